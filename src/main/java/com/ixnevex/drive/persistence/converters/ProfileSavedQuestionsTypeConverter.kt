/*
 * Saves a list of SavedQuestions as JSON text in a Room column and parses it back into the list
 * when the column is read.
 */
package com.ixnevex.drive.persistence.converters

import androidx.room.TypeConverter
import app.util.isNullOrBlankString
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixnevex.drive.persistence.tables.SavedQuestions

object ProfileSavedQuestionsTypeConverter {
    val gson = Gson()

    @TypeConverter
    fun someObjectListToString(list: List<SavedQuestions>?): String {
        return gson.toJson(list)
    }

    @TypeConverter
    fun stringToSomeObjectList(list: String?): List<SavedQuestions> {
        // Input rejected by isNullOrBlankString gives an empty list without any parse attempt.
        if (isNullOrBlankString(list)) return mutableListOf()
        val listType = object : TypeToken<List<SavedQuestions>>() {}.type
        return gson.fromJson(list, listType)
    }
}
