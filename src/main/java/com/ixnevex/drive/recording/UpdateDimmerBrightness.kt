/*
 * Sets the window's screen brightness from the session status held in
 * activity.recordingStatusResponse, which must be non-null. When sessionStatus matches(6), wake-up
 * mode gets brightness 0.5 and other modes get BRIGHTNESS_OVERRIDE_OFF. In every other case,
 * including a RemoteException, the activity's savedScreenBrightness is put back. Each branch reads
 * the window attributes, changes screenBrightness and assigns them back.
 */
package com.ixnevex.drive.recording

import android.os.RemoteException
import android.view.WindowManager

internal fun updateDimmerBrightness(activity: DriveSessionRecordingActivity) {
    if (activity.isWakeUpMode()) {
        try {
            val dimmerResponse = activity.recordingStatusResponse!!

            if (dimmerResponse.sessionStatus.matches(6)) {
                activity.window.attributes.let { layoutParams ->
                    layoutParams.screenBrightness = 0.5f
                    // The change takes effect only once the modified attributes are assigned back
                    // to the window.
                    activity.window.attributes = layoutParams
                }
            } else {
                activity.window.attributes.let { layoutParams ->
                    layoutParams.screenBrightness = activity.savedScreenBrightness
                    activity.window.attributes = layoutParams
                }
            }
        } catch (e: RemoteException) {
            // If the status cannot be read, brightness falls back to the saved value rather than
            // staying at its current level.
            e.printStackTrace()
            activity.window.attributes.let { layoutParams ->
                layoutParams.screenBrightness = activity.savedScreenBrightness
                activity.window.attributes = layoutParams
            }
        }
    } else {
        try {
            val dimmerResponse = activity.recordingStatusResponse!!

            if (dimmerResponse.sessionStatus.matches(6)) {
                // BRIGHTNESS_OVERRIDE_OFF sets the backlight to its lowest level while this window
                // is in front.
                activity.window.attributes.let { layoutParams ->
                    layoutParams.screenBrightness =
                        WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_OFF
                    activity.window.attributes = layoutParams
                }
            } else {
                activity.window.attributes.let { layoutParams ->
                    layoutParams.screenBrightness = activity.savedScreenBrightness
                    activity.window.attributes = layoutParams
                }
            }
        } catch (e: RemoteException) {
            // This fallback is the same as in wake-up mode: log the error and restore
            // savedScreenBrightness.
            e.printStackTrace()
            activity.window.attributes.let { layoutParams ->
                layoutParams.screenBrightness = activity.savedScreenBrightness
                activity.window.attributes = layoutParams
            }
        }
    }
}
