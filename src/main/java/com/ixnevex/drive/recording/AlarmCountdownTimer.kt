/*
 * Runs a countdown that ticks about once a second and shows the remaining time in the recording
 * activity's snooze timer text. Each tick reads activity.recordingStatusResponse. If its
 * sessionStatus differsFrom(6), the tick restores the alarm views, removes the timer from the
 * activity and cancels. Otherwise the tick only rewrites the remaining time. On finish, the timer
 * dismisses itself from the activity, asks the response to reset the smart alarm for snooze, and
 * shows the alarm views again. Both callbacks need recordingStatusResponse to be non-null.
 */
package com.ixnevex.drive.recording

import android.os.CountDownTimer
import android.os.RemoteException
import android.view.View
import com.ixnevex.drive.R
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * alarmText and snoozeText are used only to fill the alarm labels when the countdown stops early.
 */
internal class AlarmCountdownTimer(
    private val activity: DriveSessionRecordingActivity,
    private val alarmText: String,
    private val snoozeText: String,
    millisInFuture: Long,
): CountDownTimer(millisInFuture, 1000L) {
    override fun onFinish() {
        activity.dismissAlarmCountdownTimer()

        try {
            // The RemoteException is caught and logged, so the views below are still restored if
            // the reset call fails.
            activity.recordingStatusResponse!!.resetSmartAlarmForSnooze()
        } catch (e: RemoteException) {
            e.printStackTrace()
        }

        activity.binding.snoozeTimerText.visibility = View.GONE
        activity.binding.alarmTimeText.visibility = View.VISIBLE
        activity.binding.smartAlarmWindow.visibility = View.VISIBLE
    }

    override fun onTick(millisUntilFinished: Long) {
        try {
            val response = activity.recordingStatusResponse!!
            if (response.sessionStatus.differsFrom(6)) {
                activity.binding.snoozeTimerText.visibility = View.GONE
                activity.binding.alarmTimeText.visibility = View.VISIBLE
                activity.binding.smartAlarmWindow.visibility = View.VISIBLE
                if (activity.preferencesRepository.isAlarmEnabled()) {
                    activity.binding.alarmTimeText.text = alarmText
                    activity.binding.smartAlarmWindow.visibility = View.VISIBLE
                    // The window label shows snoozeText first and alarmText second, through the
                    // alarm_window_start_end format.
                    activity.binding.smartAlarmWindow.text = activity.getString(
                        R.string.alarm_window_start_end, snoozeText, alarmText)
                } else {
                    activity.binding.alarmTimeText.setText(R.string.no_alarm_set)
                    activity.binding.smartAlarmWindow.visibility = View.GONE
                }
                // After dismissing and cancelling, no further ticks arrive, but the rest of this
                // tick still runs and writes the snooze text once more.
                activity.dismissAlarmCountdownTimer()
                cancel()
            }
        } catch (e: RemoteException) {
            e.printStackTrace()
        }

        // Shows minutes and leftover seconds, zero-padded after a leading space. For 125000 ms
        // this gives 2 minutes and 125 − 120 = 5 seconds, so " 02:05".
        activity.binding.snoozeTimerText.text = activity.getString(R.string.waking_up_in,
            String.format(Locale.getDefault(), " %02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))
        )
    }
}
