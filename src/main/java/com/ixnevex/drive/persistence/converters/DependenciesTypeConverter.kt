/*
 * Maps a single Dependencies object, not a list, to JSON text for Room and back; on read, input
 * accepted by isNullOrBlankString gives null rather than an empty value.
 */
package com.ixnevex.drive.persistence.converters

import androidx.room.TypeConverter
import app.util.isNullOrBlankString
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixnevex.drive.persistence.tables.Dependencies

object DependenciesTypeConverter {
    val gson = Gson()

    @TypeConverter
    @JvmStatic
    fun someObjectListToString(dependencies: Dependencies?): String {
        return gson.toJson(dependencies)
    }

    @TypeConverter
    @JvmStatic
    fun stringToSomeObjectList(list: String?): Dependencies? {
        // Such input returns here without reaching Gson.
        if (isNullOrBlankString(list)) return null
        val listType = object : TypeToken<Dependencies>() {}.type
        return gson.fromJson(list, listType)
    }
}
