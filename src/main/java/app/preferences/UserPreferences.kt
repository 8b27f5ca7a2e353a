/*
 * Keeps the signed-in user's account data, such as tokens, name, email, id, login flags and a body
 * profile, in its own private SharedPreferences file. It keeps one Editor for its lifetime, and
 * each setter commits through apply(), which also flushes any other edits pending on that editor.
 * The profile is spread over five plain keys and rebuilt into a new UserProfile on every read.
 */
package app.preferences

import android.content.Context
import android.content.SharedPreferences
import com.dorvedor.drive.model.UserProfile

class UserPreferences(context: Context) {

    internal val prefs: SharedPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
    internal val editor = prefs.edit()

    fun clearAll() = editor.clear().apply()

    /**
     * Reads "" when nothing is stored. Assigning null removes the key, so it reads back as ""
     * rather than null.
     */
    var accessToken: String?
        get() = prefs.getString(KEY_STRING_ACCESS_TOKEN, "")
        set(v) = editor.putString(KEY_STRING_ACCESS_TOKEN, v).apply()

    /**
     * Each read builds a fresh UserProfile, so changing fields on the returned object stores
     * nothing until the object is assigned back.
     */
    var userProfile: UserProfile
        get() {
            val profile = UserProfile()
            // Only a stored "m", in any case, maps to MALE; every other value maps to FEMALE. A
            // missing key defaults to "m", so a new install reads MALE.
            profile.gender =
                if (prefs.getString("gender", "m")?.lowercase() == "m") UserProfile.Gender.MALE
                else UserProfile.Gender.FEMALE
            profile.age = prefs.getInt("age", 0)
            profile.weight = prefs.getFloat("weight", 0.0f)
            profile.setHeight(prefs.getInt("feet", 0), prefs.getInt("inch", 0))

            return profile
        }
        set(profile) {
            // All five puts are staged on the shared editor and committed together by the single
            // apply() at the end.
            editor.putInt("age", profile.age)

            // Weights above the limit are stored as a fixed capped value
            val maxcanbeJson = 135.620f
            val currentJson  = profile.weight
            // A weight of 140.0 is stored as 135.62, while 136.0 is kept as is because it does not
            // exceed 136.07.
            editor.putFloat("weight", if (currentJson > 136.07f) maxcanbeJson else currentJson)
            editor.putInt("feet", profile.heightFeet)
            editor.putInt("inch", profile.heightInch)
            editor.putString("gender", if (profile.gender == UserProfile.Gender.MALE) "m" else "f")
            editor.apply()
        }

    var firstName: String?
        get() = prefs.getString(KEY_STRING_USER_FIRST_NAME, "")
        set(v) = editor.putString(KEY_STRING_USER_FIRST_NAME, v).apply()

    var lastName: String?
        get() = prefs.getString(KEY_STRING_USER_LAST_NAME, "")
        set(v) = editor.putString(KEY_STRING_USER_LAST_NAME, v).apply()

    var nightsTracked: Int
        get() = prefs.getInt(KEY_INT_NIGHTS_TRACKED, 0)
        set(v) = editor.putInt(KEY_INT_NIGHTS_TRACKED, v).apply()

    var refreshToken: String?
        get() = prefs.getString(KEY_STRING_REFRESH_TOKEN, "")
        set(v) = editor.putString(KEY_STRING_REFRESH_TOKEN, v).apply()

    var userEmail: String?
        get() = prefs.getString(KEY_STRING_USER_EMAIL, "")
        set(v) = editor.putString(KEY_STRING_USER_EMAIL, v).apply()

    var userId: String?
        get() = prefs.getString(KEY_STRING_USER_ID, "")
        set(v) = editor.putString(KEY_STRING_USER_ID, v).apply()

    /**
     * Stored as a Boolean despite the key name. A fresh or cleared file reads as a free user.
     */
    var freeUser: Boolean
        get() = prefs.getBoolean(KEY_STRING_IS_FREE_USER, true)
        set(v) = editor.putBoolean(KEY_STRING_IS_FREE_USER, v).apply()

    var loggedIn: Boolean
        get() = prefs.getBoolean(BOOL_IS_LOGGEDIN, false)
        set(v) = editor.putBoolean(BOOL_IS_LOGGEDIN, v).apply()


    /**
     * Boolean flag tracking whether we are logged into Intercom server or not
     */
    var loggedIntoIntercom: Boolean
        get() = prefs.getBoolean(KEY_BOOL_IS_LOGGED_INTO_INTERCOM, false)
        set(v) = editor.putBoolean(KEY_BOOL_IS_LOGGED_INTO_INTERCOM, v).apply()

    fun setAuthProvider(value: String?) = editor.putString(KEY_AUTH_PROVIDER, value).apply()

    companion object {
        private const val PREFERENCES_NAME: String = "com.ixnevex.user_preferences"
        private const val KEY_STRING_ACCESS_TOKEN: String = "KEY_STRING_ACCESS_TOKEN"
        private const val KEY_STRING_USER_FIRST_NAME = "KEY_STRING_USER_FIRST_NAME"
        private const val KEY_STRING_USER_LAST_NAME = "KEY_STRING_USER_LAST_NAME"
        private const val KEY_INT_NIGHTS_TRACKED = "KEY_INT_NIGHTS_TRACKED"
        private const val KEY_STRING_REFRESH_TOKEN = "KEY_STRING_REFRESH_TOKEN"
        private const val KEY_STRING_USER_EMAIL = "KEY_STRING_USER_EMAIL"
        private const val KEY_STRING_USER_ID: String  = "KEY_STRING_USER_ID"
        private const val KEY_STRING_IS_FREE_USER = "KEY_STRING_IS_FREE_USER"
        private const val BOOL_IS_LOGGEDIN = "BOOL_IS_LOGGEDIN"
        private const val KEY_BOOL_IS_LOGGED_INTO_INTERCOM = "KEY_BOOL_IS_LOGGED_INTO_INTERCOM"
        private const val KEY_AUTH_PROVIDER = "KEY_AUTH_PROVIDER"
    }
}
