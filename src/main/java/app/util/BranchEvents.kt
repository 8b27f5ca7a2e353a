package app.util

import analytics.AnalyticsEvent
import com.ixnevex.drive.DriveApplication
import io.branch.indexing.BranchUniversalObject

/**
 * Sends events to Branch with an empty universal object.
 */
object BranchEvents {
    /**
     * Both methods attach an empty BranchUniversalObject and pass the application context, so no
     * Activity is needed.
     */
    @JvmStatic
    fun trackValueEvent(event: AnalyticsEvent) {
        val branchEvent = ri.c_2(event.value)
            .f(BranchUniversalObject())
        branchEvent.g(DriveApplication.getInstance().applicationContext)
    }

    @JvmStatic
    fun trackBranchEvent(branchEvent: ri.a_2) {
        val event = ri.c_2(branchEvent)
            .f(BranchUniversalObject())
        event.g(DriveApplication.getInstance().applicationContext)
    }
}
