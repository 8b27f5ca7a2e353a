/*
 * Carries a list of PreSleepDisplayAnswer through a Room text column as JSON, with Gson doing both
 * the write and the parse.
 */
package com.ixnevex.drive.persistence.converters

import androidx.room.TypeConverter
import app.util.isNullOrBlankString
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixnevex.drive.persistence.tables.PreSleepDisplayAnswer

object DisplayAnswersTypeConverter {
    val gson = Gson()

    @TypeConverter
    @JvmStatic
    fun someObjectListToString(list: List<PreSleepDisplayAnswer>?): String {
        return gson.toJson(list)
    }

    @TypeConverter
    @JvmStatic
    fun stringToSomeObjectList(list: String?): List<PreSleepDisplayAnswer> {
        if (isNullOrBlankString(list)) return mutableListOf()
        // Without the captured List<PreSleepDisplayAnswer> type, erasure would leave Gson only
        // List, and the elements would come back as generic maps.
        val listType = object : TypeToken<List<PreSleepDisplayAnswer>>() {}.type
        return gson.fromJson(list, listType)
    }
}
