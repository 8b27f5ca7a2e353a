/*
 * Forwards a saved-record event to the activity so it starts the post-session step.
 */
package com.ixnevex.drive.recording

internal fun onRecordSavedPostSession(activity: DriveSessionRecordingActivity) {
    activity.startPostSessionFrom()
}
