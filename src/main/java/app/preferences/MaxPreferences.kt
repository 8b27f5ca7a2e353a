/*
 * Owns a private SharedPreferences file that clear can wipe, and defines no keys of its own.
 */
package app.preferences

import android.content.Context

class MaxPreferences(context: Context) {

    private val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    private val editor = prefs.edit()

    fun clear() {
        editor.clear().apply()
    }

    companion object {
        private const val PREF_NAME = "com.ixnevex.max_preferences"
    }
}
