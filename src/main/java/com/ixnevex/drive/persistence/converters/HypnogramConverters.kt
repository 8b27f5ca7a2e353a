/*
 * Stores a list of Int as a JSON array string in Room and parses such a string back into a list;
 * for example, listOf(1, 2, 3) is written as [1,2,3].
 */
package com.ixnevex.drive.persistence.converters

import androidx.room.TypeConverter
import app.util.isNullOrBlankString
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object HypnogramConverters {
    val gson = Gson()

    @TypeConverter
    @JvmStatic
    fun integerListToString(list: List<Int>?): String {
        return gson.toJson(list)
    }

    @TypeConverter
    @JvmStatic
    fun stringToIntegerList(list: String?): List<Int> {
        // That input yields an empty list, not null.
        if (isNullOrBlankString(list)) return mutableListOf()
        val listType = object : TypeToken<List<Int>>() {}.type
        return gson.fromJson(list, listType)
    }
}
