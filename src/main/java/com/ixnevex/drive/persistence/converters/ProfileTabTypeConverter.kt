/*
 * Stores a list of the nested SavedAnswerResponse.Result.Tab type as one JSON string for Room and
 * rebuilds the list from that string on read.
 */
package com.ixnevex.drive.persistence.converters

import androidx.room.TypeConverter
import app.util.isNullOrBlankString
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixnevex.drive.api.responses.SavedAnswerResponse

object ProfileTabTypeConverter {
    val gson = Gson()

    @TypeConverter
    fun someObjectListToString(list: List<SavedAnswerResponse.Result.Tab>?): String {
        return gson.toJson(list)
    }

    @TypeConverter
    fun stringToSomeObjectList(list: String?): List<SavedAnswerResponse.Result.Tab> {
        if (isNullOrBlankString(list)) return mutableListOf()
        // The TypeToken must name the full nested type; with a plain List, Gson would not know to
        // build Tab elements.
        val listType = object : TypeToken<List<SavedAnswerResponse.Result.Tab>>() {}.type
        return gson.fromJson(list, listType)
    }
}
