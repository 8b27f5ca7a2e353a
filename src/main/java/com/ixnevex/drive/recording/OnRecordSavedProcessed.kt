/*
 * Passes the saved session's id, manual-end flag and time-up flag unchanged to the activity's
 * handler.
 */
package com.ixnevex.drive.recording

internal fun onRecordSavedProcessed(
    activity: DriveSessionRecordingActivity,
    sessionId: Long,
    isSessionManuallyEnded: Boolean,
    isTimeUp: Boolean,
) {
    activity.onRecordSavedProcessedFrom(
        sessionId, isSessionManuallyEnded, isTimeUp)
}
