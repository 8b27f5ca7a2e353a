/*
 * Keeps a list of Week in a single Room text column as JSON via the shared Gson; text that
 * isNullOrBlankString accepts reads back as an empty ArrayList.
 */
package com.ixnevex.drive.persistence.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixnevex.drive.persistence.tables.Week
import app.util.isNullOrBlankString

object WeekTypeConverter {

  val gson = Gson()

  @TypeConverter
  @JvmStatic
  fun someObjectListToString(list: List<Week>?): String {
    return gson.toJson(list)
  }

  @TypeConverter
  @JvmStatic
  fun stringToSomeObjectList(data: String?): List<Week> {
    if (isNullOrBlankString(data)) {
      return ArrayList()
    }

    val listType = object : TypeToken<List<Week>>() {

    }.type

    return gson.fromJson<List<Week>>(data, listType)
  }

}
