/*
 * Lets Room keep a list of Questions in one text column by writing it as JSON with the shared Gson
 * and parsing it back; text that isNullOrBlankString accepts reads back as an empty ArrayList, not
 * null.
 */
package com.ixnevex.drive.persistence.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixnevex.drive.persistence.tables.Questions
import app.util.isNullOrBlankString

object QuestionsTypeConverter {

  val gson = Gson()

  @TypeConverter
  @JvmStatic
  fun someObjectListToString(list: List<Questions>?): String {
    return gson.toJson(list)
  }

  @TypeConverter
  @JvmStatic
  fun stringToSomeObjectList(data: String?): List<Questions> {
    if (isNullOrBlankString(data)) {
      return ArrayList()
    }

    val listType = object : TypeToken<List<Questions>>() {

    }.type

    return gson.fromJson<List<Questions>>(data, listType)
  }

}
