/*
 * Lets a list of MonthInternal live in a single Room column by writing it as JSON text and parsing
 * it back with the same Gson.
 */
package com.ixnevex.drive.persistence.converters

import androidx.room.TypeConverter
import app.util.isNullOrBlankString
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixnevex.drive.persistence.tables.MonthInternal

object MonthsInternalTypeConverter {
    val gson = Gson()

    @TypeConverter
    @JvmStatic
    fun someObjectListToString(list: List<MonthInternal>?): String {
        return gson.toJson(list)
    }

    @TypeConverter
    @JvmStatic
    fun stringToSomeObjectList(list: String?): List<MonthInternal> {
        // A fresh mutable list is returned on each such call, so callers may add to it without
        // affecting other results.
        if (isNullOrBlankString(list)) return mutableListOf()
        val listType = object : TypeToken<List<MonthInternal>>() {}.type
        return gson.fromJson(list, listType)
    }
}
