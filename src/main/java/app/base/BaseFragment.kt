/*
 * Base class for fragments that need injected services. onCreate gets the app-wide component,
 * injects the annotated fields, then creates the analytics logger, so reading any of these
 * lateinit fields before onCreate throws.
 */
package app.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.dalvinex.AppPreferences
import app.util.AnalyticsLogger
import app.util.AppExecutors
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixnevex.drive.DriveApplication
import com.ixnevex.drive.persistence.DriveDatabase
import com.squareup.otto.Bus
import javax.inject.Inject

abstract class BaseFragment : Fragment() {

    @Inject
    lateinit var bus: Bus

    @Inject
    lateinit var appExecutors: AppExecutors

    @Inject
    lateinit var driveDatabase: DriveDatabase

    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    @Inject
    lateinit var preferencesRepository :AppPreferences
    lateinit var mDriveGoogleAnalytics: AnalyticsLogger
    val driveGoogleAnalytics: AnalyticsLogger get() = mDriveGoogleAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val appComponent = DriveApplication.getAppComponentOf(DriveApplication.getInstance())
        appComponent.inject(this)
        // Uses requireContext, which throws unless the fragment is attached, and runs only after
        // injection has finished.
        mDriveGoogleAnalytics = AnalyticsLogger(requireContext())
    }
}
