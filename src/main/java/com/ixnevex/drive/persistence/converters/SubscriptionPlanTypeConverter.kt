/*
 * Converts one Plan to and from a JSON string for a Room column with the shared Gson; text that
 * isNullOrBlankString accepts reads back as a null Plan rather than an empty object.
 */
package com.ixnevex.drive.persistence.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixnevex.drive.persistence.tables.Plan
import app.util.isNullOrBlankString

object SubscriptionPlanTypeConverter {

  val gson = Gson()

  @TypeConverter
  @JvmStatic
  fun someObjectListToString(plan: Plan?): String {
    return gson.toJson(plan)
  }

  @TypeConverter
  @JvmStatic
  fun stringToSomeObjectList(data: String?): Plan? {
    if (isNullOrBlankString(data)) {
      return null
    }

    val listType = object : TypeToken<Plan>() {

    }.type

    return gson.fromJson<Plan>(data, listType)
  }

}
