/*
 * Room queries for category rows: a live stream of all rows, lookup by name, replace-on-insert,
 * and an existence check.
 */
package com.dalrotra.mediinfo.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.dalrotra.mediinfo.room.bean.MedBean

import kotlinx.coroutines.flow.Flow

@Dao
interface MedDao {

	// fetch all data
	@Query("SELECT * FROM MedBean")
	fun getAllData(): Flow<List<MedBean>>

	/**
	 * LIKE without wildcards matches the exact name, though case-insensitively for ASCII, unlike
	 * the = in isCheckDataExist.
	 */
	@Query("SELECT * FROM MedBean where categoryName Like :categoryName")
	fun getCatWiseAllData(categoryName: String): MedBean

	/**
	 * A row with the same id is overwritten; a null id inserts a new row.
	 */
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	fun insertCatData(medBean: MedBean)


	/**
	 * EXISTS yields 0 or 1, which Room maps to the Boolean.
	 */
	@Query("SELECT EXISTS(SELECT * FROM MedBean WHERE categoryName = :categoryName)")
	fun isCheckDataExist(categoryName: String): Boolean

}
