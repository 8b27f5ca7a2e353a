/*
 * Stores one Posts object as JSON text in Room and reads it back, checking input with Kotlin's
 * isNullOrBlank, so null, empty or whitespace-only text yields null.
 */
package com.ixnevex.drive.persistence.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixnevex.drive.api.objects.Posts

object PostsConverter {
    val gson = Gson()

    @TypeConverter
    fun someObjectListToString(posts: Posts?): String {
        return gson.toJson(posts)
    }

    @TypeConverter
    fun stringToSomeObjectList(list: String?): Posts? {
        if (list.isNullOrBlank()) return null
        val listType = object : TypeToken<Posts>() {}.type
        return gson.fromJson(list, listType)
    }
}
