package com.dalrotra.mediinfo.room

import androidx.room.TypeConverter
import com.dalrotra.mediinfo.room.bean.ItemsBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Stores a category's item list in one column as JSON.
 */
class DataConverter {

    @TypeConverter
    fun fromItemsList(items: List<ItemsBean>): String = Gson().toJson(items)

    /**
     * The TypeToken keeps the element type, so the list holds ItemsBean rather than maps.
     */
    @TypeConverter
    fun toItemsList(json: String): List<ItemsBean> =
        Gson().fromJson(json, object : TypeToken<List<ItemsBean>>() {}.type)
}
