/*
 * Holds a flag in its own private preferences file with no clear method, so clear calls on the
 * other preference classes leave it intact. Writes apply at once through one shared Editor.
 */
package app.preferences

import android.content.Context

/**
 * Shared preferences that offer no clear operation
 */
class NonClearablePreferences(context: Context) {

    private val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    private val editor = prefs.edit()

    companion object {
        private const val PREF_NAME = "com.ixnevex.non_clearable_preferences"
        private const val KEY_SHOULD_SHOW_DALVINEX_PROMO_DIALOG = "KEY_SHOULD_SHOW_DALVINEX_PROMO_DIALOG"
    }

    fun setShouldShowDalvinexPromoDialog(showDalvinexPromoDialog: Boolean) {
        editor.putBoolean(KEY_SHOULD_SHOW_DALVINEX_PROMO_DIALOG, showDalvinexPromoDialog).apply()
    }


}
