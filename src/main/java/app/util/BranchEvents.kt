/*
 * Both methods build a BranchEvent, one from an analytics event's value and one from a standard
 * event type. Each logs it with the application's context rather than a caller's.
 */
package app.util

import analytics.AnalyticsEvent
import com.ixnevex.drive.DriveApplication
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.BRANCH_STANDARD_EVENT
import io.branch.referral.util.BranchEvent

/**
 * Sends events to Branch with an empty universal object.
 */
object BranchEvents {
    @JvmStatic
    fun trackValueEvent(event: AnalyticsEvent) {
        // The event name is the AnalyticsEvent's value.
        val branchEvent = BranchEvent(event.value)
            .addContentItems(BranchUniversalObject())
        branchEvent.logEvent(DriveApplication.getInstance().applicationContext)
    }

    @JvmStatic
    fun trackBranchEvent(branchEvent: BRANCH_STANDARD_EVENT) {
        val event = BranchEvent(branchEvent)
            .addContentItems(BranchUniversalObject())
        event.logEvent(DriveApplication.getInstance().applicationContext)
    }
}
