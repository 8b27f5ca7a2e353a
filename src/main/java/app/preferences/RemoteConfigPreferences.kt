/*
 * Caches remote configuration values as raw strings in a private SharedPreferences file, one key
 * per value, written through a single shared Editor with an immediate apply. Getters return the
 * stored string or an empty string when the key is absent, so an unset value and one stored empty
 * read the same. A null passed to a setter removes the key, which also reads back as empty. There
 * is no clear method, so the clear calls in the other preference classes leave these values in
 * place.
 */
package app.preferences

import android.content.Context

/**
 * A class to get/set Remote Config SharedPreferences
 */
class RemoteConfigPreferences(context: Context) {

    private val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    private val editor = prefs.edit()

    companion object {
        private const val PREF_NAME = "com.ixnevex.remote_config_shared_preferences"
        private const val KEY_STRING_REMOTE_CONFIG_FORCE_UPDATE_JSON = "KEY_STRING_REMOTE_CONFIG_FORCE_UPDATE_JSON"
        private const val KEY_STRING_REMOTE_CONFIG_GENDER_TEXT = "KEY_STRING_REMOTE_CONFIG_GENDER_TEXT"
        private const val KEY_STRING_REMOTE_CONFIG_TRACK_IMPROVE_TONIGHT = "KEY_STRING_REMOTE_CONFIG_TRACK_IMPROVE_TONIGHT"
        private const val KEY_STRING_REMOTE_CONFIG_LOGIN_BUTTON_CONTAINER = "KEY_STRING_REMOTE_CONFIG_LOGIN_BUTTON_CONTAINER"
        private const val KEY_STRING_REMOTE_CONFIG_LOGIN_CAROUSEL = "KEY_STRING_REMOTE_CONFIG_LOGIN_CAROUSEL"
        private const val KEY_STRING_REMOTE_CONFIG_TOKEN = "KEY_STRING_REMOTE_CONFIG_TOKEN"
    }

    fun setForceUpdateJson(forceUpdateJson: String?) {
        // The text is stored as given; nothing here parses or checks it as JSON.
        editor.putString(KEY_STRING_REMOTE_CONFIG_FORCE_UPDATE_JSON, forceUpdateJson).apply()
    }

    fun setGenderText(genderText: String?) {
        editor.putString(KEY_STRING_REMOTE_CONFIG_GENDER_TEXT, genderText).apply()
    }

    fun setTrackImproveTonight(trackImproveTonight: String?) {
        editor.putString(KEY_STRING_REMOTE_CONFIG_TRACK_IMPROVE_TONIGHT, trackImproveTonight).apply()
    }

    fun setLoginButtonContainer(loginButtonContainer: String?) {
        editor.putString(KEY_STRING_REMOTE_CONFIG_LOGIN_BUTTON_CONTAINER, loginButtonContainer).apply()
    }

    fun setLoginCarousel(loginCarousel: String?) {
        editor.putString(KEY_STRING_REMOTE_CONFIG_LOGIN_CAROUSEL, loginCarousel).apply()
    }

    fun setConfigToken(configToken: String?) {
        editor.putString(KEY_STRING_REMOTE_CONFIG_TOKEN, configToken).apply()
    }


    fun getForceUpdateJson(): String? {
        // Returns an empty string when nothing is stored; callers that parse it as JSON must
        // handle that case.
        return prefs.getString(KEY_STRING_REMOTE_CONFIG_FORCE_UPDATE_JSON, "")
    }

    fun getGenderText(): String? {
        return prefs.getString(KEY_STRING_REMOTE_CONFIG_GENDER_TEXT, "")
    }

    fun getTrackImproveTonight(): String? {
        return prefs.getString(KEY_STRING_REMOTE_CONFIG_TRACK_IMPROVE_TONIGHT, "")
    }

    fun getLoginButtonContainer(): String? {
        return prefs.getString(KEY_STRING_REMOTE_CONFIG_LOGIN_BUTTON_CONTAINER, "")
    }

    fun getLoginCarousel(): String? {
        return prefs.getString(KEY_STRING_REMOTE_CONFIG_LOGIN_CAROUSEL, "")
    }

}
