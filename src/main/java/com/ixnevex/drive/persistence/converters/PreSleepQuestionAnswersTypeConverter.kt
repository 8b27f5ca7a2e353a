/*
 * Keeps a list of PreSleepQuestionAnswer in one Room column by turning it into a JSON array string
 * and parsing that string back.
 */
package com.ixnevex.drive.persistence.converters

import androidx.room.TypeConverter
import app.util.isNullOrBlankString
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixnevex.drive.persistence.tables.PreSleepQuestionAnswer

object PreSleepQuestionAnswersTypeConverter {
    val gson = Gson()

    @TypeConverter
    @JvmStatic
    fun someObjectListToString(list: List<PreSleepQuestionAnswer>?): String {
        return gson.toJson(list)
    }

    @TypeConverter
    @JvmStatic
    fun stringToSomeObjectList(list: String?): List<PreSleepQuestionAnswer> {
        // Input that isNullOrBlankString accepts never reaches Gson and gives an empty mutable
        // list.
        if (isNullOrBlankString(list)) return mutableListOf()
        val listType = object : TypeToken<List<PreSleepQuestionAnswer>>() {}.type
        return gson.fromJson(list, listType)
    }
}
