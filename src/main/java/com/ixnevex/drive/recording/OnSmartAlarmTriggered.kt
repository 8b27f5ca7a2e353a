/*
 * When the smart alarm triggers, hands control to the activity's alarm screen.
 */
package com.ixnevex.drive.recording

internal fun onSmartAlarmTriggered(activity: DriveSessionRecordingActivity) {
    activity.showAlarmScreen()
}
