/*
 * Three nested data classes: a top list of alphabet groups, each with a label string and its
 * medicine entries.
 */
package com.dalrotra.mediinfo.view.model

data class MedBaseModel (val countries: MutableList<MedAlphabet>){
    data class MedAlphabet(val alphabets: String, val entity: MutableList<EntityModel>) {
        data class EntityModel(var MedicsId: Int = 0, var Name: String? = null, var Description: String? = null, var View_Count: Int = 0, var Fav_Count: Int = 0)
    }
}
