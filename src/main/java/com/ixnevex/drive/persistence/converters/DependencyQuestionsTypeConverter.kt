/*
 * Serialises a list of DependencyQuestion into a JSON string Room can store, and on read turns
 * that string back into the list.
 */
package com.ixnevex.drive.persistence.converters

import androidx.room.TypeConverter
import app.util.isNullOrBlankString
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixnevex.drive.persistence.tables.DependencyQuestion

object DependencyQuestionsTypeConverter {
    val gson = Gson()

    @TypeConverter
    @JvmStatic
    fun someObjectListToString(list: List<DependencyQuestion>?): String {
        return gson.toJson(list)
    }

    @TypeConverter
    @JvmStatic
    fun stringToSomeObjectList(list: String?): List<DependencyQuestion> {
        // Input caught by isNullOrBlankString gives a new empty mutable list, so callers get a
        // list instead of null in that case.
        if (isNullOrBlankString(list)) return mutableListOf()
        val listType = object : TypeToken<List<DependencyQuestion>>() {}.type
        return gson.fromJson(list, listType)
    }
}
