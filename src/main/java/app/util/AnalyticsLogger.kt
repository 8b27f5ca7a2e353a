/*
 * Sends analytics events and screen views to Firebase Analytics, adding a suffix taken from
 * injected preferences to each name. The constructor injects preferencesRepository, and the lazy
 * suffix reads it on first use. The suffix is computed only once per instance, so a later profile
 * or language change does not reach an existing logger. Every track, send and set method, and the
 * screenName setter, ends in logEvent or logScreen.
 */
package app.util

import android.content.Context
import android.os.Bundle
import app.dalvinex.AppPreferences
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixnevex.drive.DriveApplication

class AnalyticsLogger(context: Context) {
    lateinit var preferencesRepository: AppPreferences

    private val analytics: FirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(context)
    }

    /**
     * Either an empty string, or an underscore followed by the app language when a profile is set
     * (for example "de" turns category "home" into "home_de").
     */
    private val suffix by lazy {
        if (preferencesRepository.isAppProfileSet)
            "_" + preferencesRepository.appLanguage
        else
            ""
    }

    /**
     * Injection must run before the first log call, because the suffix reads preferencesRepository
     * and that lateinit field throws if it was never set.
     */
    init {
        DriveApplication.getInstance().appComponent.inject(this)
    }

    fun logEvent(label: String, category: String, action: String) {
        val bundle = Bundle().apply {
            putString("action", "$action$suffix")
            putString("label", "$label$suffix")
        }
        analytics.logEvent("$category$suffix", bundle)
    }

    /**
     * A screen view is sent as an event named after the screen, with no parameters.
     */
    fun logScreen(screenName: String) {
        analytics.logEvent("$screenName$suffix", null)
    }

    fun trackEvent(label: String, category: String, action: String) = logEvent(label, category, action)
    fun track(label: String, category: String, action: String) = logEvent(label, category, action)
    fun trackScreen(screenName: String) = logScreen(screenName)
    fun setScreen(screenName: String) = logScreen(screenName)
    fun sendEvent(label: String, category: String, action: String) = logEvent(label, category, action)

    /** Setting a screen name logs that screen. */
    var screenName: String? = null
        set(value) {
            field = value
            value?.let { logScreen(it) }
        }
}
