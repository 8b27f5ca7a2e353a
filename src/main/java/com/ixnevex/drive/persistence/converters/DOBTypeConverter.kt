/*
 * Converts a list of DOB to JSON text for a Room column and back, using one Gson instance held by
 * the object for both directions.
 */
package com.ixnevex.drive.persistence.converters

import androidx.room.TypeConverter
import app.util.isNullOrBlankString
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixnevex.drive.persistence.tables.DOB

object DOBTypeConverter {
    val gson = Gson()

    @TypeConverter
    @JvmStatic
    fun someObjectListToString(list: List<DOB>?): String {
        // A null list is written as the JSON text null, not as an empty array.
        return gson.toJson(list)
    }

    @TypeConverter
    @JvmStatic
    fun stringToSomeObjectList(list: String?): List<DOB> {
        if (isNullOrBlankString(list)) return mutableListOf()
        val listType = object : TypeToken<List<DOB>>() {}.type
        return gson.fromJson(list, listType)
    }
}
