/*
 * Converts a single nested SavedAnswerResponse.Result to JSON for Room and back; null, empty or
 * whitespace-only text reads back as null.
 */
package com.ixnevex.drive.persistence.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixnevex.drive.api.responses.SavedAnswerResponse

object ProfileResultsTypeConverter {
    val gson = Gson()

    @TypeConverter
    fun someObjectListToString(result: SavedAnswerResponse.Result?): String {
        // A null result is written as the text null, which is not blank, so on read it goes to
        // Gson, and Gson turns it back into null.
        return gson.toJson(result)
    }

    @TypeConverter
    fun stringToSomeObjectList(list: String?): SavedAnswerResponse.Result? {
        if (list.isNullOrBlank()) return null
        val listType = object : TypeToken<SavedAnswerResponse.Result>() {}.type
        return gson.fromJson(list, listType)
    }
}
