package com.dalrotra.mediinfo.manager

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's settings in one SharedPreferences file. A missing string reads as "", a missing
 * number as 0 and a missing flag as false.
 */
class MedPrefManager private constructor(context: Context) {

    /**
     * Uses the application context, so every caller gets the same private file.
     */
    private val preferences: SharedPreferences =
        context.applicationContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    fun saveStringPref(key: String, value: String?) {
        // apply writes to disk later but updates memory at once, so a read straight after sees the
        // new value.
        preferences.edit().putString(key, value).apply()
    }

    /**
     * Saving null removes the key, so it also reads back as "".
     */
    fun getStringPref(key: String): String = preferences.getString(key, "") ?: ""

    fun saveIntPref(key: String, value: Int) {
        preferences.edit().putInt(key, value).apply()
    }

    fun getIntPref(key: String): Int = preferences.getInt(key, 0)

    fun setFullScreenAdsCount(count: Int, key: String) = saveIntPref(key, count)

    fun getFullScreenAdsCount(key: String): Int = getIntPref(key)

    /**
     * Writes 0 rather than removing the key. Either way a read gives 0.
     */
    fun clearFullScreenAdsCount(key: String) = saveIntPref(key, 0)

    fun setBooleanPreference(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    fun getBooleanPreference(key: String): Boolean = preferences.getBoolean(key, false)

    companion object {
        private const val PREF_NAME = "MediInfoPrefs"

        /** A light wrapper: the framework already keeps one preferences object per file. */
        fun getInstance(context: Context): MedPrefManager = MedPrefManager(context)
    }
}
