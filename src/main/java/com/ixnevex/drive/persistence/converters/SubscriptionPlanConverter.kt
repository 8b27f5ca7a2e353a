/*
 * Converts one SubscriptionPlan to and from JSON for a Room column, using PostsConverter's gson
 * for both directions; null or blank text reads back as a null plan.
 */
package com.ixnevex.drive.persistence.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixnevex.drive.api.objects.SubscriptionPlan

object SubscriptionPlanConverter {

  val gson = Gson()

  @TypeConverter
  fun someObjectListToString(plan: SubscriptionPlan?): String {
    return PostsConverter.gson.toJson(plan)
  }

  @TypeConverter
  fun stringToSomeObjectList(data: String?): SubscriptionPlan? {
    if (data == null || data.isBlank()) {
      return null
    }

    val listType = object : TypeToken<SubscriptionPlan>() {
    }.type

    return PostsConverter.gson.fromJson<SubscriptionPlan>(data, listType)
  }

}
