/*
 * Lets Room keep a list of Answers in one text column, written as JSON by Gson and parsed back on
 * read.
 */
package com.ixnevex.drive.persistence.converters

import androidx.room.TypeConverter
import app.util.isNullOrBlankString
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixnevex.drive.persistence.tables.Answers

object AnswersTypeConverter {
    val gson = Gson()

    @TypeConverter
    @JvmStatic
    fun someObjectListToString(list: List<Answers>?): String {
        return gson.toJson(list)
    }

    @TypeConverter
    @JvmStatic
    fun stringToSomeObjectList(list: String?): List<Answers> {
        if (isNullOrBlankString(list)) return mutableListOf()
        // The anonymous TypeToken subclass keeps the element type at runtime, so Gson yields
        // Answers objects instead of generic maps.
        val listType = object : TypeToken<List<Answers>>() {}.type
        return gson.fromJson(list, listType)
    }
}
