/*
 * Round-trips a list of Int through JSON text for a Room column; unlike the hypnogram converter,
 * input rejected by isNullOrBlankString reads back as null instead of an empty list.
 */
package com.ixnevex.drive.persistence.converters

import androidx.room.TypeConverter
import app.util.isNullOrBlankString
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object IntegerTypeConverter {
    val gson = Gson()

    @TypeConverter
    fun someObjectListToString(list: List<Int>?): String {
        return gson.toJson(list)
    }

    @TypeConverter
    fun stringToSomeObjectList(list: String?): List<Int>? {
        if (isNullOrBlankString(list)) return null
        val listType = object : TypeToken<List<Int>>() {}.type
        return gson.fromJson(list, listType)
    }
}
