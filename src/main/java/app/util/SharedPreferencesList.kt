/*
 * Writes the list as one Gson JSON string under the key and returns the editor, which the caller
 * still has to commit or apply.
 */
package app.util

import android.content.SharedPreferences
import com.google.gson.Gson

fun <T> SharedPreferences.Editor.putListAsJson(spListKey: String, list: ArrayList<T>)
    : SharedPreferences.Editor {
        val gson = Gson()
        this.putString(spListKey, gson.toJson(list))

    return this
}
