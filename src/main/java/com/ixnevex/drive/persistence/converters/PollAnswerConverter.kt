/*
 * Round-trips a list of PollAnswers through JSON text so Room can store it in a single column.
 */
package com.ixnevex.drive.persistence.converters

import androidx.room.TypeConverter
import app.util.isNullOrBlankString
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixnevex.drive.persistence.tables.PollAnswers

object PollAnswerConverter {
    val gson = Gson()

    @TypeConverter
    @JvmStatic
    fun someObjectListToString(list: List<PollAnswers>?): String {
        // An empty list is stored as [], and that text comes back as an empty list on read.
        return gson.toJson(list)
    }

    @TypeConverter
    @JvmStatic
    fun stringToSomeObjectList(list: String?): List<PollAnswers> {
        if (isNullOrBlankString(list)) return mutableListOf()
        val listType = object : TypeToken<List<PollAnswers>>() {}.type
        return gson.fromJson(list, listType)
    }
}
