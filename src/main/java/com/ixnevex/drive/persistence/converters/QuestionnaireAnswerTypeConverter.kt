/*
 * Gives Room a way to hold a list of QuestionnaireAnswer in one column: Gson writes it as a JSON
 * array and parses it back.
 */
package com.ixnevex.drive.persistence.converters

import androidx.room.TypeConverter
import app.util.isNullOrBlankString
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixnevex.drive.persistence.tables.QuestionnaireAnswer

object QuestionnaireAnswerTypeConverter {
    val gson = Gson()

    @TypeConverter
    @JvmStatic
    fun someObjectListToString(list: List<QuestionnaireAnswer>?): String {
        return gson.toJson(list)
    }

    @TypeConverter
    @JvmStatic
    fun stringToSomeObjectList(list: String?): List<QuestionnaireAnswer> {
        if (isNullOrBlankString(list)) return mutableListOf()
        // Each element of the JSON array becomes one QuestionnaireAnswer, in the stored order.
        val listType = object : TypeToken<List<QuestionnaireAnswer>>() {}.type
        return gson.fromJson(list, listType)
    }
}
