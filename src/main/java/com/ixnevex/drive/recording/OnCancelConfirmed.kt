/*
 * Runs a confirmed cancel in order: close the dialog, cancel the session through the activity,
 * then log the tap.
 */
package com.ixnevex.drive.recording

import dialogs.ConfirmDialog

internal fun onCancelConfirmed(confirmDialog: ConfirmDialog, activity: DriveSessionRecordingActivity) {
    confirmDialog.dismiss()
    activity.cancelSessionFrom()
    activity.logMessageFrom("DriveSessionRecordingActivity: Tap Yes to Cancel")
}
