/*
 * Stores a list of SleepRecordDay in one Room text column as JSON through the shared Gson and
 * parses it back; text that isNullOrBlankString accepts becomes an empty ArrayList rather than
 * null.
 */
package com.ixnevex.drive.persistence.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixnevex.drive.persistence.tables.SleepRecordDay
import app.util.isNullOrBlankString

object SleepRecordDayTypeConverter {

  val gson = Gson()

  @TypeConverter
  @JvmStatic
  fun someObjectListToString(list: List<SleepRecordDay>?): String {
    return gson.toJson(list)
  }

  @TypeConverter
  @JvmStatic
  fun stringToSomeObjectList(data: String?): List<SleepRecordDay> {
    if (isNullOrBlankString(data)) {
      return ArrayList()
    }

    val listType = object : TypeToken<List<SleepRecordDay>>() {

    }.type

    return gson.fromJson<List<SleepRecordDay>>(data, listType)
  }

}
