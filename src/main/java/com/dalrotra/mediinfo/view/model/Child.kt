/*
 * Serializable data record for one medicine entry, typed as a child Item.
 */
package com.dalrotra.mediinfo.view.model

import java.io.Serializable

data class Child(var MedicsId: Int = 0, var NIHInfoId: Int = 0, var name: String? = null, var description: String? = null,
          var full_Discription: String? = null, var about: String? = null,
          var test_Name: String? = null, var View_Count: Int = 0, var Fav_Count: Int = 0) : Item, Serializable {


    /**
     * Resolves to the package-level CHILD, 1, not the ExpandableMedModel companion value 2.
     */
    override fun getItemType(): Int = CHILD
}
