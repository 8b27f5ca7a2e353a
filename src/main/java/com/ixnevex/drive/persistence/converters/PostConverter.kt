/*
 * Converts a list of Post from the api objects package to JSON text for a Room column and parses
 * it back on read.
 */
package com.ixnevex.drive.persistence.converters

import androidx.room.TypeConverter
import app.util.isNullOrBlankString
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixnevex.drive.api.objects.Post

object PostConverter {
    val gson = Gson()

    @TypeConverter
    @JvmStatic
    fun someObjectListToString(list: List<Post>?): String {
        return gson.toJson(list)
    }

    @TypeConverter
    @JvmStatic
    fun stringToSomeObjectList(list: String?): List<Post> {
        if (isNullOrBlankString(list)) return mutableListOf()
        val listType = object : TypeToken<List<Post>>() {}.type
        // Malformed stored text makes Gson throw a JsonSyntaxException here.
        return gson.fromJson(list, listType)
    }
}
