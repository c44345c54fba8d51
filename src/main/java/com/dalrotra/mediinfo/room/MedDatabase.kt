/*
 * Builds a single shared Room database holding MedBean rows and hands out its MedDao, so every
 * caller works on the same connection. A locked lazy check creates the database on first request.
 */
package com.dalrotra.mediinfo.room

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.dalrotra.mediinfo.room.bean.MedBean
import com.dalrotra.mediinfo.room.dao.MedDao

@Database(
	entities = [MedBean::class],
	version = 1,
	exportSchema = false
)
/**
 * Room applies DataConverter to fields it cannot store as plain columns.
 */
@TypeConverters(DataConverter::class)
abstract class MedDatabase : RoomDatabase() {

	abstract fun medDao(): MedDao

	companion object {
		@Volatile
		private var instance: MedDatabase? = null

		/**
		 * The null check and the build both run under the companion's lock, so concurrent first
		 * calls build the database only once.
		 */
		fun getInstance(ctx: Context): MedDatabase {
			synchronized(this) {
				if (instance == null) {
					synchronized(this) {
						instance = buildDatabase(ctx)
					}
				}

				return instance!!
			}
		}

		private fun buildDatabase(context: Context): MedDatabase {
			// Using the application context keeps the database from holding on to a passed-in
			// Activity.
			return Room.databaseBuilder(
				context.applicationContext,
				MedDatabase::class.java,
				"med_database"
			)
				.build()
		}
	}

}
