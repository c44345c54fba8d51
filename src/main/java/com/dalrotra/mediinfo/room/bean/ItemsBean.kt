/*
 * Describes one item that Gson reads from JSON keys and Room can also store as a table row with a
 * generated key.
 */
package com.dalrotra.mediinfo.room.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Entity
class ItemsBean : Serializable {

	@PrimaryKey(autoGenerate = true)
	var id: Int? = null

	/**
	 * The Gson keys differ from the Kotlin names, so renaming a property is safe but changing a
	 * key string is not.
	 */
	@Expose
	@SerializedName("Test_Name")
	var test_Name: String? = ""

	@Expose
	@SerializedName("Description")
	var description: String? = ""

	@Expose
	@SerializedName("View_Count")
	var View_Count: Int = 0

	@Expose
	@SerializedName("Fav_Count")
	var Fav_Count: Int = 0

	@Expose
	@SerializedName("Name")
	var name: String? = ""

	@Expose
	@SerializedName("About")
	var about: String? = ""

	@Expose
	@SerializedName("Full_Discription")
	var full_Discription: String? = ""

	@Expose
	@SerializedName("NIHInfoId")
	var NIHInfoId: Int = 0


	@Expose
	@SerializedName("MedicsId")
	var MedicsId: Int = 0
}
