/*
 * Turns a list of Feature into JSON for storage in one Room column and rebuilds the list from that
 * JSON when rows are read.
 */
package com.ixnevex.drive.persistence.converters

import androidx.room.TypeConverter
import app.util.isNullOrBlankString
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixnevex.drive.persistence.tables.Feature

object FeatureConverter {
    val gson = Gson()

    @TypeConverter
    @JvmStatic
    fun someObjectListToString(list: List<Feature>?): String {
        return gson.toJson(list)
    }

    @TypeConverter
    @JvmStatic
    fun stringToSomeObjectList(list: String?): List<Feature> {
        if (isNullOrBlankString(list)) return mutableListOf()
        val listType = object : TypeToken<List<Feature>>() {}.type
        // Gson throws a JsonSyntaxException if the stored text is not valid JSON; nothing here
        // catches it.
        return gson.fromJson(list, listType)
    }
}
