/*
 * Writes a list of PollAnswerAttribute to JSON so Room can keep it in one column, and rebuilds the
 * list from that JSON on read.
 */
package com.ixnevex.drive.persistence.converters

import androidx.room.TypeConverter
import app.util.isNullOrBlankString
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixnevex.drive.persistence.tables.PollAnswerAttribute

object PollAnswerAttributeConverter {
    val gson = Gson()

    @TypeConverter
    @JvmStatic
    fun someObjectListToString(list: List<PollAnswerAttribute>?): String {
        return gson.toJson(list)
    }

    @TypeConverter
    @JvmStatic
    fun stringToSomeObjectList(list: String?): List<PollAnswerAttribute> {
        if (isNullOrBlankString(list)) return mutableListOf()
        // The type comes from an anonymous TypeToken subclass because a Kotlin class literal for
        // List cannot carry the PollAnswerAttribute type argument.
        val listType = object : TypeToken<List<PollAnswerAttribute>>() {}.type
        return gson.fromJson(list, listType)
    }
}
