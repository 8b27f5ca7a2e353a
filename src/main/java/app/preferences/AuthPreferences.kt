/*
 * Keeps OAuth authorization state for the AppAuth library in a private SharedPreferences file. The
 * service configuration and the authorization request are saved as JSON text from their AppAuth
 * serializers, while the redirect URL and authorization code are saved as plain strings. The
 * request is rebuilt from its stored JSON on read, and every write goes through one shared Editor
 * with an immediate apply.
 */
package app.preferences

import android.content.Context
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationServiceConfiguration
import org.json.JSONException

/**
 * A class to get/set Auth SharedPreferences
 */
class AuthPreferences(context: Context) {

    /**
     * Private, so all access to this file goes through the methods here.
     */
    private val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    private val editor = prefs.edit()

    fun clear() {
        editor.clear().apply()
    }

    companion object {
        private const val PREF_NAME = "com.ixnevex.auth_preferences"
        private const val KEY_AUTH_REQUEST = "KEY_AUTH_REQUEST"
        private const val KEY_AUTH_CONFIGURATION = "KEY_AUTH_CONFIGURATION"
        private const val KEY_REDIRECT_URL = "KEY_REDIRECT_URL"
        private const val KEY_AUTHORIZATION_CODE = "KEY_AUTHORIZATION_CODE"
    }

    fun setAuthConfiguration(authConfiguration: AuthorizationServiceConfiguration?) {
        // A null configuration makes the safe call yield null, and putString with null removes the
        // key.
        editor.putString(KEY_AUTH_CONFIGURATION, authConfiguration?.toJsonString()).apply()
    }

    fun setAuthRequest(registrationRequest: AuthorizationRequest?) {
        editor.putString(KEY_AUTH_REQUEST, registrationRequest?.jsonSerializeString()).apply()
    }

    @Throws(JSONException::class)
    fun getAuthRequest(): AuthorizationRequest? {
        // A missing key becomes an empty string rather than null, so the parser gets empty text
        // and fails with the declared JSONException instead of returning null.
        return AuthorizationRequest.jsonDeserialize(prefs.getString(KEY_AUTH_REQUEST, "") ?: "")
    }

    fun setRedirectUrl(redirectUrl: String?) {
        editor.putString(KEY_REDIRECT_URL, redirectUrl).apply()
    }

    fun getRedirectUrl(): String? {
        return prefs.getString(KEY_REDIRECT_URL, "")
    }

    fun setAuthorizationCode(authorizationCode: String?) {
        editor.putString(KEY_AUTHORIZATION_CODE, authorizationCode).apply()
    }

    fun getAuthorizationCode(): String? {
        // Null default, unlike getRedirectUrl's empty string, so an unset code reads as null.
        return prefs.getString(KEY_AUTHORIZATION_CODE, null)
    }

}
