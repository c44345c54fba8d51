/*
 * One category row: a name plus its item list, with the id generated on insert.
 */
package com.dalrotra.mediinfo.room.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

import java.io.Serializable

@Entity
class MedBean : Serializable {

	@PrimaryKey(autoGenerate = true)
	var id: Int? = null

	var categoryName: String = ""

	var itemsList: List<ItemsBean> = ArrayList()

}
