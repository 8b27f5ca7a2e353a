/*
 * Lets the user turn a smart alarm on or off, set a wake-up time, choose one of thirteen alarm
 * sounds, pick a wake window of 15, 20, 25 or 30 minutes and set the alarm stream volume, then
 * saves these settings to preferences and the profile. onCreate first builds the sound and window
 * view lists and reads the stored settings into the views, and only then binds listeners, so
 * restoring values does not fire the change handlers. A time change flows from the picker into
 * alarmTime, then militaryTime, then timeToWakeSec. Saving turns militaryTime into milliseconds
 * and minutes, stores the profile and enqueues a background profile update before leaving. The
 * sound and wake-window panels take the place of the main panel one at a time, tracked by
 * panelVisible. On Android 12 and later, onResume checks whether exact alarms may be scheduled.
 */
package com.ixnevex.drive.activities

import android.app.AlarmManager
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TimePicker
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.databinding.SmartAlarmLayoutBinding
import app.dialog.SmartAlarmPermissionDialog
import app.util.DateUtils2
import app.util.SleepLogWriter
import app.util.VolumeFader
import app.util.setGone
import app.util.setVisible
import analytics.AnalyticsEvent
import analytics.AnalyticsFacade
import com.ixnevex.drive.R
import com.ixnevex.drive.activities.navigation.GuideActivity
import com.ixnevex.drive.models.User
import com.ixnevex.drive.ui.BaseActivity
import com.ixnevex.drive.workers.DatabaseUpdateWorkManager
import logging.Logger
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Choices being edited live in fields; the sound and wake window are written to preferences when
 * their panels are confirmed, and everything else is written only by onSaveClick.
 */
class SmartAlarmActivity : BaseActivity() {

    private lateinit var binding: SmartAlarmLayoutBinding

    /**
     * Preview player for the sound panel, created lazily by playSelectedSound; stopSoundPreview,
     * onDestroy and onBackPressed release it only while it is playing.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Plays a preview while the volume seek bar is dragged; it must be created in onCreate before
     * setupVolumeSeekBar, whose listener uses it, and it is stopped in onStop.
     */
    private lateinit var smartAlarmMediaPlayer: VolumeFader

    /**
     * Read from the KEY_BOOLEAN_EXPECT_RESULT extra; when true, finishWithResult returns the alarm
     * settings to the caller.
     */
    private var expectResult = false
    /**
     * True while a sound or wake-window panel takes the place of the main panel; togglePanel flips
     * it and the two restore methods clear it.
     */
    private var panelVisible = false
    /**
     * Read from KEY_BOOLEAN_IS_DEEPLINK; finishing then relaunches GuideActivity, and back with no
     * panel open does nothing.
     */
    private var openedFromDeeplink = false
    /**
     * Set once formatMilitaryTime has run, whether or not parsing succeeded; onSaveClick ignores
     * taps until then.
     */
    private var timeParsed = false
    private var alarmPermitted = true
    /**
     * Set by the settings-screen callback whatever the result code; onResume then finishes instead
     * of asking again if exact alarms are still not allowed.
     */
    private var permissionGranted = false
    /**
     * Alarm stream volume read in onCreate and passed to smartAlarmMediaPlayer.stop in onStop.
     */
    private var originalVolume = 0f
    /**
     * elapsedRealtime of the last accepted seek bar touch, used for a 500 ms debounce.
     */
    private var lastTouchTime = 0L
    /**
     * Seconds from now until the alarm time of day. After computeSecondsUntilAlarm it is in
     * 1..86400, and it is returned to the caller as TIME_TO_WAKE_SEC.
     */
    private var timeToWakeSec = 0L
    /**
     * elapsedRealtime of the last accepted save tap, used for a 1500 ms debounce.
     */
    private var lastSaveTime = 0L

    /**
     * Selection marks in sound-index order 0..12, so soundViews[selectedSound] is the mark for the
     * current sound.
     */
    private var soundViews: MutableList<ImageView> = ArrayList()
    /**
     * Marks for the windows in the order 15, 20, 25, 30; highlightWindowView uses each mark's list
     * position as the label index.
     */
    private var windowViews: MutableList<ImageView> = ArrayList()
    /**
     * Maps a sound index 0..12 to its raw audio resource; populateSoundLists fills it.
     */
    private val soundResIds: MutableMap<Int, Int> = HashMap()

    /**
     * Index of the chosen sound, 0..12, shared by soundResIds, soundViews and showSoundName.
     */
    private var selectedSound = 1
    /**
     * Wake window in minutes; the panel handlers set only 15, 20, 25 or 30.
     */
    private var wakeWindow = 30
    /**
     * Alarm time as text. loadAlarmSettings writes it as "h:mm a", such as "6:00 AM".
     * onTimeChanged writes the picker hour unchanged, such as "14:05 PM", or "14:05 " with an
     * empty marker in 24-hour mode.
     */
    private var alarmTime = ""
    /**
     * Alarm time in "H:mm" form, such as "6:30", derived from alarmTime; onSaveClick splits it
     * into hours and minutes.
     */
    private var militaryTime = ""

    /**
     * Registered in a property initializer because registerForActivityResult must be called before
     * the activity is started; the permission dialog's yes choice launches it.
     */
    private val exactAlarmLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        permissionGranted = true
    }

    // --- Helpers ---

    private fun setAlarmControlsEnabled(enabled: Boolean) {
        // Called with the switch state both when settings load and on each switch change, so the
        // time, sound, window, start row and volume can only be edited while the alarm is on.
        binding.timePickerContainer.isEnabled = enabled
        binding.timePicker.isEnabled = enabled
        binding.alarmRowFourth.isEnabled = enabled
        binding.alarmRowFifth.isEnabled = enabled
        binding.alarmRowStart.isEnabled = enabled
        binding.alarmVolumeSeekBar.isEnabled = enabled
    }

    /**
     * Shows the mark of the given view and hides every other mark, so exactly one sound is marked
     * when the view is in soundViews.
     */
    private fun highlightSoundView(view: ImageView) {
        for (soundView in soundViews) {
            if (soundView === view) soundView.setVisible() else soundView.setGone()
        }
    }

    /**
     * The list position of the matched view picks the header label: ivWakeWindow25, at position 2,
     * shows the 25 label. A view not in the list hides every mark and leaves the header unchanged.
     */
    private fun highlightWindowView(view: ImageView) {
        var index = 0
        for (windowView in windowViews) {
            if (windowView === view) {
                updateWindowLabel(index)
                windowView.setVisible()
            } else {
                windowView.setGone()
            }
            index++
        }
    }

    /**
     * Used by togglePanel when opening: the panel holder becomes visible and the main root is
     * hidden.
     */
    private fun showSoundPanelLayout(view: View) {
        view.setVisible()
        binding.llSmartAlarmRoot.setGone()
    }

    /**
     * Hides the passed view through showView, brings back the main root and confirm button, and
     * clears panelVisible so the next togglePanel opens a panel again.
     */
    private fun restoreMainPanel(view: View) {
        panelVisible = false
        binding.llSmartAlarmRoot.setVisible()
        binding.btnConfirm.setVisible()
        showView(view)
    }

    private fun restoreMainPanelFromWindow(view: View) {
        panelVisible = false
        binding.llSmartAlarmRoot.setVisible()
        binding.btnConfirm.setVisible()
        showView(view)
    }

    /**
     * Hides the given view with setGone; the callers use it to close the panel holder.
     */
    private fun showView(view: View) {
        view.setGone()
    }

    /**
     * Reverts the sound selection to the stored alarmRecord after back; the stored index must be
     * within 0..12, or the soundViews lookup throws.
     */
    private fun resetSoundPanel() {
        for (soundView in soundViews) {
            soundView.setGone()
        }
        selectedSound = preferencesRepository.alarmRecord
        soundViews[selectedSound].setVisible()
        showSoundName(selectedSound)
    }

    /**
     * Reverts wakeWindow to the stored alarmCount and marks it again; a stored value other than
     * 15, 20, 25 or 30 marks the 15 view.
     */
    private fun resetWindowPanel() {
        wakeWindow = preferencesRepository.alarmCount
        highlightWakeWindow()
    }

    /**
     * The index is a position in windowViews: 0 to 3 map to the 15, 20, 25 and 30 labels, and any
     * other index shows the 15 label.
     */
    private fun updateWindowLabel(selected: Int) {
        when (selected) {
            0 -> binding.headerText.setText(R.string.label_selected_wake_window15)
            1 -> binding.headerText.setText(R.string.label_selected_wake_window20)
            2 -> binding.headerText.setText(R.string.label_selected_wake_window25)
            3 -> binding.headerText.setText(R.string.label_selected_wake_window30)
            else -> binding.headerText.setText(R.string.label_selected_wake_window15)
        }
    }

    // --- Sound playback ---

    private fun stopSoundPreview() {
        // An idle player is kept so playSelectedSound can reuse it; only a playing one is stopped
        // and released.
        if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
            mediaPlayer!!.stop()
            mediaPlayer!!.release()
            mediaPlayer = null
        }
    }

    /**
     * Creates or reuses the player, sets alarm usage, a fixed 0.75 volume on both channels and
     * looping, then loads and starts the raw resource for selectedSound. Nothing plays when
     * soundResIds has no entry for the index.
     */
    private fun playSelectedSound() {
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer()
        }
        val resId = soundResIds[selectedSound]
        if (resId != null) {
            val afd = resources.openRawResourceFd(resId)
            mediaPlayer?.run {
                // reset returns a used player to the idle state, which setDataSource requires.
                reset()
                setAudioAttributes(
                    AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_ALARM)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build()
                )
                setVolume(0.75f, 0.75f)
                isLooping = true
                try {
                    // The raw resource is read through its file descriptor, start offset and
                    // length.
                    setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
                    prepare()
                } catch (e: IOException) {
                    Logger.logError(e)
                }
                start()
            }
        }
    }

    /**
     * Cases follow the same index order as soundResIds and soundViews; an unknown index shows the
     * buzz name.
     */
    private fun showSoundName(soundIndex: Int) {
        val resources = resources
        when (soundIndex) {
            0 -> binding.wakeWindowText.setText(resources.getString(R.string.smart_alarm_sound_buzz))
            1 -> binding.wakeWindowText.setText(resources.getString(R.string.smart_alarm_sound_digital))
            2 -> binding.wakeWindowText.setText(resources.getString(R.string.smart_alarm_sound_electric_guitar))
            3 -> binding.wakeWindowText.setText(resources.getString(R.string.smart_alarm_sound_island_sunrise))
            4 -> binding.wakeWindowText.setText(resources.getString(R.string.smart_alarm_sound_la_la_land))
            5 -> binding.wakeWindowText.setText(resources.getString(R.string.smart_alarm_sound_spring_morning))
            6 -> binding.wakeWindowText.setText(resources.getString(R.string.smart_alarm_sound_techno_bubble))
            7 -> binding.wakeWindowText.setText(resources.getString(R.string.Daybreak))
            8 -> binding.wakeWindowText.setText(resources.getString(R.string.duo))
            9 -> binding.wakeWindowText.setText(resources.getString(R.string.forest_floor))
            10 -> binding.wakeWindowText.setText(resources.getString(R.string.meadow))
            11 -> binding.wakeWindowText.setText(resources.getString(R.string.sunrise))
            12 -> binding.wakeWindowText.setText(resources.getString(R.string.tempo))
            else -> binding.wakeWindowText.setText(resources.getString(R.string.smart_alarm_sound_buzz))
        }
    }

    /**
     * Any value other than 15, 20, 25 or 30 marks the 15 view, while wakeWindow itself keeps that
     * value.
     */
    private fun highlightWakeWindow() {
        when (wakeWindow) {
            15 -> highlightWindowView(binding.wakeWindow.ivWakeWindow15)
            20 -> highlightWindowView(binding.wakeWindow.ivWakeWindow20)
            25 -> highlightWindowView(binding.wakeWindow.ivWakeWindow25)
            30 -> highlightWindowView(binding.wakeWindow.ivWakeWindow30)
            else -> highlightWindowView(binding.wakeWindow.ivWakeWindow15)
        }
    }

    // --- Time management ---

    private fun onTimeChanged(view: TimePicker, hours: Int, minutes: Int) {
        // The picker reports hours 0..23. In 12-hour mode, hours 0..11 get the AM label and 12..23
        // the PM label; in 24-hour mode the marker is empty.
        val ampmStr: String = if (android.text.format.DateFormat.is24HourFormat(this)) {
            ""
        } else if (hours == 0 || hours in 1..11) {
            getString(R.string.am_label)
        } else {
            getString(R.string.pm_label)
        }
        // Minutes below 10 get a leading zero, so hour 7 and minute 5 give "7:05 " followed by the
        // marker.
        alarmTime = if (minutes in 0..9) {
            "$hours:0$minutes $ampmStr"
        } else {
            "$hours:$minutes $ampmStr"
        }
        // Order matters: both militaryTime and timeToWakeSec are derived from the alarmTime just
        // built.
        formatMilitaryTime()
        computeSecondsUntilAlarm()
    }

    /**
     * Parses alarmTime with the "H:mm" pattern and formats it back in the same pattern. If parsing
     * yields null, militaryTime keeps its old value; timeParsed is set either way.
     */
    private fun formatMilitaryTime() {
        val parser = SimpleDateFormat("H:mm", Locale.ENGLISH)
        val dateLabeler = SimpleDateFormat("H:mm", Locale.ENGLISH)
        val parsed = DateUtils2.parseSafely(parser, alarmTime)
        if (parsed != null) {
            militaryTime = dateLabeler.format(parsed)
        }
        timeParsed = true
    }

    /**
     * Formats the current time as "h:mm a" and parses it back, which drops the date, so both
     * values fall on the same base day. A difference that is not positive is moved into the next
     * day. At 7:00 AM with an alarm at 6:30 AM the difference is -1800 s, giving 84600. If either
     * parse yields null, the difference stays 0 and the result is 86400.
     */
    private fun computeSecondsUntilAlarm() {
        val parser = SimpleDateFormat("h:mm a", Locale.ENGLISH)
        val fmtTime = SimpleDateFormat("h:mm a", Locale.ENGLISH)
        val currentStr = fmtTime.format(Date())
        val nowDate = DateUtils2.parseSafely(parser, currentStr)
        val alarmDate = DateUtils2.parseSafely(parser, alarmTime)
        var diffMs: Long = 0
        if (nowDate != null && alarmDate != null) {
            diffMs = alarmDate.time - nowDate.time
        }
        val diffSec = TimeUnit.MILLISECONDS.toSeconds(diffMs)
        timeToWakeSec = diffSec
        if (timeToWakeSec <= 0) {
            timeToWakeSec += 86400
        }
    }

    /**
     * Returns the number before the first colon, 6 for "6:30", or 0 when there is no colon or that
     * part is not a number.
     */
    private fun parseHours(time: String): Int {
        if (time.contains(":")) {
            val parts = time.split(":".toRegex())
            try {
                return parts[0].toInt()
            } catch (e: Exception) {
                // unparseable
            }
        }
        return 0
    }

    /**
     * Returns the number after the first colon, 30 for "6:30", or 0 when there is no colon; unlike
     * parseHours it does not catch a non-numeric part.
     */
    private fun parseMinutes(time: String): Int {
        var min = 0
        if (time.contains(":")) {
            val parts = time.split(":".toRegex())
            min = parts[1].toInt()
        }
        return min
    }

    // --- Sound / window selection ---

    private fun selectSunrise(view: View) {
        // Each sound handler follows the same steps: set the index, stop any running preview, play
        // the new sound and move the mark. Each index must match the order in populateSoundLists.
        selectedSound = 11
        stopSoundPreview()
        playSelectedSound()
        highlightSoundView(binding.alarmSounds.ivSunrise)
    }

    private fun selectTempo(view: View) {
        selectedSound = 12
        stopSoundPreview()
        playSelectedSound()
        highlightSoundView(binding.alarmSounds.ivTempo)
    }

    private fun selectBuzz(view: View) {
        selectedSound = 0
        stopSoundPreview()
        playSelectedSound()
        highlightSoundView(binding.alarmSounds.ivBuzzAlarm)
    }

    private fun selectDigital(view: View) {
        selectedSound = 1
        stopSoundPreview()
        playSelectedSound()
        highlightSoundView(binding.alarmSounds.ivDigitalAlarm)
    }

    private fun selectElectricGuitar(view: View) {
        selectedSound = 2
        stopSoundPreview()
        playSelectedSound()
        highlightSoundView(binding.alarmSounds.ivElectricGuitar)
    }

    private fun selectIslandSunrise(view: View) {
        selectedSound = 3
        stopSoundPreview()
        playSelectedSound()
        highlightSoundView(binding.alarmSounds.ivIslandSunrise)
    }

    private fun selectLaLaLand(view: View) {
        selectedSound = 4
        stopSoundPreview()
        playSelectedSound()
        highlightSoundView(binding.alarmSounds.ivLaLaLand)
    }

    private fun selectSpringMorning(view: View) {
        selectedSound = 5
        stopSoundPreview()
        playSelectedSound()
        highlightSoundView(binding.alarmSounds.ivSpringMorning)
    }

    private fun selectTechnoBubbles(view: View) {
        selectedSound = 6
        stopSoundPreview()
        playSelectedSound()
        highlightSoundView(binding.alarmSounds.ivTechnoBubbles)
    }

    private fun selectDaybreak(view: View) {
        selectedSound = 7
        stopSoundPreview()
        playSelectedSound()
        highlightSoundView(binding.alarmSounds.ivDaybreak)
    }

    private fun selectDuo(view: View) {
        selectedSound = 8
        stopSoundPreview()
        playSelectedSound()
        highlightSoundView(binding.alarmSounds.ivDuo)
    }

    private fun selectForestFloor(view: View) {
        selectedSound = 9
        stopSoundPreview()
        playSelectedSound()
        highlightSoundView(binding.alarmSounds.ivForestFloor)
    }

    private fun selectMeadow(view: View) {
        selectedSound = 10
        stopSoundPreview()
        playSelectedSound()
        highlightSoundView(binding.alarmSounds.ivMeadow)
    }

    private fun selectWindow15(view: View) {
        // The window handlers only update the field and the mark; the value is stored by
        // onWakeWindowConfirmClick or onSaveClick.
        wakeWindow = 15
        highlightWindowView(binding.wakeWindow.ivWakeWindow15)
    }

    private fun selectWindow20(view: View) {
        wakeWindow = 20
        highlightWindowView(binding.wakeWindow.ivWakeWindow20)
    }

    private fun selectWindow25(view: View) {
        wakeWindow = 25
        highlightWindowView(binding.wakeWindow.ivWakeWindow25)
    }

    private fun selectWindow30(view: View) {
        wakeWindow = 30
        highlightWindowView(binding.wakeWindow.ivWakeWindow30)
    }

    // --- Confirmations ---

    private fun confirmSoundSelection() {
        // The preview is stopped before the panel closes, so it does not keep playing behind the
        // main panel.
        stopSoundPreview()
        driveGoogleAnalytics.trackEvent(
            "Alarm Sounds  - position of sleep sound selected : $selectedSound ",
            "SmartAlarm",
            "ButtonPress"
        )
        // The chosen index is stored under alarmScoreB as soon as the panel is confirmed, before
        // any save.
        preferencesRepository.alarmScoreB = selectedSound
        showSoundName(selectedSound)
        binding.llAlarmSounds.setGone()
        restoreMainPanel(binding.alarmContainer)
    }

    /**
     * Closes the window panel without storing wakeWindow; only onWakeWindowConfirmClick stores
     * alarmLevel before calling this.
     */
    private fun confirmWakeWindow() {
        driveGoogleAnalytics.trackEvent("Smart Alarm Window Done", "SmartAlarm", "ButtonPress")
        binding.llWakeWindowsContainer.setGone()
        restoreMainPanelFromWindow(binding.alarmContainer)
    }

    /**
     * expectResult is checked first, so it wins when both extras are set. From a deeplink,
     * GuideActivity is started with FLAG_ACTIVITY_CLEAR_TOP, which brings an existing instance
     * forward and clears the activities above it.
     */
    private fun finishWithResult() {
        if (expectResult) {
            val result = Intent()
            result.putExtra("ALARM_ON", binding.alarmSwitch.isChecked)
            result.putExtra("TIME_TO_WAKE_SEC", timeToWakeSec)
            result.putExtra("WAKE_WINDOW", wakeWindow)
            result.putExtra("ALARM_TIME", alarmTime)
            setResult(RESULT_OK, result)
            finish()
            overridePendingTransition(R.anim.nothing, R.anim.slide_out_down)
        } else if (openedFromDeeplink) {
            val relaunch = Intent(this, GuideActivity::class.java)
            relaunch.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(relaunch)
            finish()
        } else {
            finish()
        }
    }

    // --- Alarm scheduling ---

    private fun scheduleProfileUpdate() {
        // Runs on the IO dispatcher. The worker receives two flags and the profile uid as input
        // data, and finishWithResult runs only after the request is enqueued, so a save always
        // ends by leaving the screen.
        lifecycleScope.launch(Dispatchers.IO) {
            val request = OneTimeWorkRequestBuilder<DatabaseUpdateWorkManager>()
                .setInputData(
                    Data.Builder().apply {
                        putBoolean("is_update_call", false)
                        putBoolean("_is_update_user_profile", true)
                        putString("KEY_USER_PROFILE", profile.profileUid.toString())
                    }.build()
                )
                .build()
            WorkManager.getInstance(this@SmartAlarmActivity).enqueue(request)
            finishWithResult()
        }
    }

    private fun onSaveClick(view: View) {
        // Ignores taps within 1500 ms of the last accepted one, and any tap before timeParsed is
        // set; lastSaveTime is updated only after both checks pass.
        if (SystemClock.elapsedRealtime() - lastSaveTime < 1500 || !timeParsed) {
            return
        }
        AnalyticsFacade.track(AnalyticsEvent.SET_ALARM_SCREEN)
        lastSaveTime = SystemClock.elapsedRealtime()
        preferencesRepository.alarmFlag = binding.alarmSwitch.isChecked
        preferencesRepository.alarmLevel = wakeWindow
        preferencesRepository.alarmTime = alarmTime

        // Milliseconds after midnight: "6:30" gives 21,600,000 + 1,800,000 = 23,400,000.
        val alarmMs = TimeUnit.HOURS.toMillis(parseHours(militaryTime).toLong()) +
                TimeUnit.MINUTES.toMillis(parseMinutes(militaryTime).toLong())
        preferencesRepository.alarmTimeA = alarmMs

        // 30 minutes gives 1,800,000 ms, stored as alarmDuration and again as alarmNext.
        val windowMs = TimeUnit.MINUTES.toMillis(wakeWindow.toLong())
        preferencesRepository.alarmDuration = windowMs

        // Builds the next occurrence of the alarm: start of today plus alarmMs, moved one day
        // ahead when that moment has already passed.
        val target = DateUtils2.startOfToday()
        target.add(Calendar.MILLISECOND, alarmMs.toInt())
        if (target.timeInMillis < System.currentTimeMillis()) {
            target.add(Calendar.DAY_OF_YEAR, 1)
        }
        preferencesRepository.alarmNext = windowMs
        preferencesRepository.appScale = binding.alarmVolumeSeekBar.progress.toFloat()

        // The same time in minutes after midnight, 390 for "6:30"; it is written to preferences
        // and profile.timeToWakeUp before the bedtime notification is set from the profile and the
        // profile is inserted.
        val alarmMinutes = (parseHours(militaryTime) * 60L + parseMinutes(militaryTime))
        preferencesRepository.alarmTimeC = alarmMinutes
        profile.timeToWakeUp = alarmMinutes
        User.Sleep.setBedTimeNotification(profile, applicationContext)
        driveDatabase.profileDao().insert(profile)
        scheduleProfileUpdate()
    }

    // --- Volume seek bar ---

    private fun setupVolumeSeekBar(audioManager: AudioManager) {
        // The seek bar range matches the alarm stream's maximum volume, and it starts at the
        // stored appScale.
        binding.alarmVolumeSeekBar.max = audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM)
        binding.alarmVolumeSeekBar.progress = preferencesRepository.appScale.toInt()
        binding.alarmVolumeSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Every change, whether made by the user or set in code, is passed to
                // smartAlarmMediaPlayer.setVolume.
                smartAlarmMediaPlayer.setVolume(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // Touches within 500 ms of the last accepted one are ignored; otherwise the
                // selected sound starts at the stored appScale, unless the fader's state is 1.
                if (android.os.SystemClock.elapsedRealtime() - lastTouchTime < 500) return
                lastTouchTime = android.os.SystemClock.elapsedRealtime()
                if (smartAlarmMediaPlayer.state != 1) {
                    val resId = soundResIds[selectedSound]
                    if (resId != null) {
                        smartAlarmMediaPlayer.play(resId, false, preferencesRepository.appScale)
                    }
                }
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // On release, the fader is reset unless its state is 3.
                if (smartAlarmMediaPlayer.state != 3) {
                    smartAlarmMediaPlayer.reset()
                }
            }
        })
    }

    // --- Setup ---

    private fun populateSoundLists() {
        // Keys 0..12 must line up with soundViews below, showSoundName and the select handlers.
        soundResIds[0] = R.raw.smart_alarm_buzz
        soundResIds[1] = R.raw.smart_alarm_digital
        soundResIds[2] = R.raw.smart_alarm_electric_guitar
        soundResIds[3] = R.raw.smart_alarm_sunrise
        soundResIds[4] = R.raw.smart_alarm_la_la_land
        soundResIds[5] = R.raw.smart_alarm_spring_morning
        soundResIds[6] = R.raw.smart_alarm_techno_bubbles
        soundResIds[7] = R.raw.smart_alarm_daybreak
        soundResIds[8] = R.raw.smart_alarm_duo
        soundResIds[9] = R.raw.smart_alarm_forest_floor
        soundResIds[10] = R.raw.smart_alarm_meadow
        soundResIds[11] = R.raw.smart_alarm_sunrise
        soundResIds[12] = R.raw.smart_alarm_tempo

        // Added in index order, so soundViews[i] is the mark for sound i.
        soundViews.add(binding.alarmSounds.ivBuzzAlarm)
        soundViews.add(binding.alarmSounds.ivDigitalAlarm)
        soundViews.add(binding.alarmSounds.ivElectricGuitar)
        soundViews.add(binding.alarmSounds.ivIslandSunrise)
        soundViews.add(binding.alarmSounds.ivLaLaLand)
        soundViews.add(binding.alarmSounds.ivSpringMorning)
        soundViews.add(binding.alarmSounds.ivTechnoBubbles)
        soundViews.add(binding.alarmSounds.ivDaybreak)
        soundViews.add(binding.alarmSounds.ivDuo)
        soundViews.add(binding.alarmSounds.ivForestFloor)
        soundViews.add(binding.alarmSounds.ivMeadow)
        soundViews.add(binding.alarmSounds.ivSunrise)
        soundViews.add(binding.alarmSounds.ivTempo)

        // The order 15, 20, 25, 30 gives the positions 0..3 that updateWindowLabel expects.
        windowViews.add(binding.wakeWindow.ivWakeWindow15)
        windowViews.add(binding.wakeWindow.ivWakeWindow20)
        windowViews.add(binding.wakeWindow.ivWakeWindow25)
        windowViews.add(binding.wakeWindow.ivWakeWindow30)
    }

    /**
     * Called last in onCreate, after loadAlarmSettings, so setting the switch and picker from
     * stored values does not run onAlarmSwitchChanged or onTimeChanged.
     */
    private fun bindListeners() {
        binding.alarmIcon.setOnClickListener { onCancelClick(it) }
        binding.alarmSwitch.setOnCheckedChangeListener { button, isChecked -> onAlarmSwitchChanged(button, isChecked) }
        binding.alarmRowFourth.setOnClickListener { onAlarmSoundsClick(it) }
        binding.alarmRowFifth.setOnClickListener { onWakeWindowsClick(it) }
        binding.alarmSounds.daybreakRow.setOnClickListener { selectDaybreak(it) }
        binding.alarmSounds.duoRow.setOnClickListener { selectDuo(it) }
        binding.alarmSounds.forestFloorRow.setOnClickListener { selectForestFloor(it) }
        binding.alarmSounds.meadowRow.setOnClickListener { selectMeadow(it) }
        binding.alarmSounds.sunriseRow.setOnClickListener { selectSunrise(it) }
        binding.alarmSounds.tempoRow.setOnClickListener { selectTempo(it) }
        binding.alarmSounds.buzzRow.setOnClickListener { selectBuzz(it) }
        binding.alarmSounds.digitalRow.setOnClickListener { selectDigital(it) }
        binding.alarmSounds.electricGuitarRow.setOnClickListener { selectElectricGuitar(it) }
        binding.alarmSounds.islandSunriseRow.setOnClickListener { selectIslandSunrise(it) }
        binding.alarmSounds.laLaLandRow.setOnClickListener { selectLaLaLand(it) }
        binding.alarmSounds.springMorningRow.setOnClickListener { selectSpringMorning(it) }
        binding.alarmSounds.technoBubblesRow.setOnClickListener { selectTechnoBubbles(it) }
        binding.wakeWindow.wakeWindow15Row.setOnClickListener { selectWindow15(it) }
        binding.wakeWindow.wakeWindow20Row.setOnClickListener { selectWindow20(it) }
        binding.wakeWindow.wakeWindow25Row.setOnClickListener { selectWindow25(it) }
        binding.wakeWindow.wakeWindow30Row.setOnClickListener { selectWindow30(it) }
        binding.timePicker.setOnTimeChangedListener { picker, hours, minutes -> onTimeChanged(picker, hours, minutes) }
        binding.btnConfirm.setOnClickListener { onSaveClick(it) }
        // confirmButton only hides the help layout.
        binding.confirmButton.setOnClickListener { onHelpCloseClick(it) }
        // The window confirm button stores the choice, while the done button below only closes the
        // panel.
        binding.wakeWindow.wakeWindowConfirmButton.setOnClickListener { onWakeWindowConfirmClick(it) }
        // The sound panel's confirm and back buttons both keep the selection through
        // confirmSoundSelection.
        binding.alarmSounds.soundConfirmButton.setOnClickListener { onSoundConfirmClick(it) }
        binding.wakeWindow.wakeWindowDoneButton.setOnClickListener { onWindowDoneClick(it) }
        binding.alarmSounds.soundPanelBackButton.setOnClickListener { onSoundPanelBackClick(it) }
    }

    private fun loadAlarmSettings() {
        // The profile holds times as minutes after midnight; when both wake time and bedtime are
        // 0, 360 minutes, which is 6:00, is used.
        var targetMinutes = profile.timeToWakeUp
        val bedtimeMinutes = profile.timeToGoToSleep
        if (targetMinutes == 0L && bedtimeMinutes == 0L) {
            targetMinutes = 360
        }

        val hour = (targetMinutes / 60).toInt()
        val minute = (targetMinutes % 60).toInt()
        // No zero padding is added, so 6:05 gives "6:5"; a successful parse is formatted back as
        // "h:mm a" into alarmTime.
        val timeStr = "$hour:$minute"

        val military = SimpleDateFormat("H:mm", Locale.ENGLISH)
        val home = SimpleDateFormat("h:mm a", Locale.ENGLISH)
        val parsed = DateUtils2.parseSafely(military, timeStr)
        if (parsed != null) {
            alarmTime = home.format(parsed)
        }

        binding.alarmSwitch.isChecked = preferencesRepository.isAlarmFlag
        // The wake window is read from alarmCount and marked at once.
        wakeWindow = preferencesRepository.alarmCount
        highlightWakeWindow()

        // The picker is set before listeners are bound, so onTimeChanged does not run, and the two
        // derivations below are called directly.
        binding.timePicker.hour = hour
        binding.timePicker.minute = minute

        formatMilitaryTime()
        computeSecondsUntilAlarm()

        selectedSound = preferencesRepository.alarmRecord
        // The stored index must be within 0..12, or this lookup throws.
        soundViews[selectedSound].setVisible()
        showSoundName(selectedSound)

        // The switch listener is not attached yet, so the label and control state are set here to
        // match the loaded switch.
        if (binding.alarmSwitch.isChecked) {
            binding.soundSelectionText.setText(R.string.alarm_0n)
            setAlarmControlsEnabled(true)
        } else {
            binding.soundSelectionText.setText(R.string.alarm_off)
            setAlarmControlsEnabled(false)
        }
    }

    /**
     * The no choice turns the switch off and disables it; because the dialog is shown from
     * onResume after listeners are bound, turning it off also runs onAlarmSwitchChanged. The yes
     * choice opens the system screen for REQUEST_SCHEDULE_EXACT_ALARM through exactAlarmLauncher.
     */
    private fun requestExactAlarmPermission() {
        val dialog = SmartAlarmPermissionDialog()
        dialog.setListener(object : SmartAlarmPermissionDialog.SmartAlarmPermissionListener {
            override fun onNo() {
                binding.alarmSwitch.isChecked = false
                binding.alarmSwitch.isEnabled = false
            }

            override fun onYes() {
                val permissionIntent = Intent()
                permissionIntent.action = "android.settings.REQUEST_SCHEDULE_EXACT_ALARM"
                exactAlarmLauncher.launch(permissionIntent)
            }
        })
        dialog.show(supportFragmentManager, "SmartAlarmPermissionDialog")
    }

    // --- Listeners ---

    private fun onCancelClick(view: View) {
        // Leaves without saving; when the switch is off, the stored alarmFlag is cleared, and
        // otherwise preferences stay as they were.
        if (!binding.alarmSwitch.isChecked) {
            preferencesRepository.alarmFlag = false
        }
        finish()
    }

    private fun onAlarmSwitchChanged(button: CompoundButton, checked: Boolean) {
        // Only the label, control state and logs change here; nothing is stored until onSaveClick.
        if (checked) {
            AnalyticsFacade.track(AnalyticsEvent.SMART_ALARM_ON)
            driveGoogleAnalytics.trackEvent("SmartAlarm On", "SmartAlarm", "ButtonPress")
            binding.soundSelectionText.setText(R.string.alarm_0n)
            setAlarmControlsEnabled(true)
            SleepLogWriter.logMessage(this, "SmartAlarmActivity: Smart Alarm On")
        } else {
            setAlarmControlsEnabled(false)
            SleepLogWriter.logMessage(this, "SmartAlarmActivity: Smart Alarm Off")
            binding.soundSelectionText.setText(R.string.alarm_off)
        }
    }

    /**
     * Shows the sound list; then togglePanel, with panelVisible false, shows alarmContainer and
     * hides the main root and confirm button.
     */
    private fun onAlarmSoundsClick(view: View) {
        driveGoogleAnalytics.trackEvent("Alarm Sound", "SmartAlarm", "ButtonPress")
        binding.llAlarmSounds.setVisible()
        togglePanel(binding.alarmContainer)
    }

    private fun onWakeWindowsClick(view: View) {
        driveGoogleAnalytics.trackEvent("Smart Alarm Window", "SmartAlarm", "ButtonPress")
        binding.llWakeWindowsContainer.setVisible()
        togglePanel(binding.alarmContainer)
    }

    /**
     * Acts only while the window panel is visible: it stores wakeWindow as alarmLevel and then
     * closes the panel.
     */
    private fun onWakeWindowConfirmClick(view: View) {
        if (binding.llWakeWindowsContainer.visibility == View.VISIBLE) {
            preferencesRepository.alarmLevel = wakeWindow
            driveGoogleAnalytics.trackEvent("Smart Alarm Window $wakeWindow", "SmartAlarm", "ButtonPress")
            confirmWakeWindow()
        }
    }

    private fun onSoundConfirmClick(view: View) {
        if (binding.llAlarmSounds.visibility == View.VISIBLE) {
            confirmSoundSelection()
        }
    }

    /**
     * Closes the window panel without storing the choice or checking visibility.
     */
    private fun onWindowDoneClick(view: View) {
        confirmWakeWindow()
    }

    /**
     * This in-panel back button keeps the chosen sound, unlike system back, which reverts it to
     * the stored value.
     */
    private fun onSoundPanelBackClick(view: View) {
        if (binding.llAlarmSounds.visibility == View.VISIBLE) {
            confirmSoundSelection()
        }
    }

    private fun onHelpCloseClick(view: View) {
        binding.llHelp.setGone()
    }

    // --- Panel toggle ---

    private fun togglePanel(scaleLayout: View) {
        // Opens when panelVisible is false and closes otherwise; the flag is flipped after either
        // branch.
        if (!panelVisible) {
            showSoundPanelLayout(scaleLayout)
            binding.btnConfirm.setGone()
        } else {
            binding.llSmartAlarmRoot.setVisible()
            binding.btnConfirm.setVisible()
            showView(scaleLayout)
        }
        panelVisible = !panelVisible
    }

    // --- Lifecycle ---

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setContentView returns a generic binding, cast to SmartAlarmLayoutBinding for typed view
        // access.
        val contentBinding = DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_smart_alarm)
        binding = contentBinding as SmartAlarmLayoutBinding
        var extras = intent.extras
        if (extras != null) {
            expectResult = extras.getBoolean("KEY_BOOLEAN_EXPECT_RESULT", false)
            openedFromDeeplink = extras.getBoolean("KEY_BOOLEAN_IS_DEEPLINK", false)
        }
        val use24h = android.text.format.DateFormat.is24HourFormat(this)
        // Order matters: the lists must exist before loadAlarmSettings indexes them, the fader
        // before setupVolumeSeekBar, and listeners come last.
        populateSoundLists()
        binding.timePicker.setIs24HourView(android.text.format.DateFormat.is24HourFormat(this))
        // "audio" is the value of the AUDIO_SERVICE constant.
        val audioManager = getSystemService("audio") as AudioManager
        smartAlarmMediaPlayer = VolumeFader(this, audioManager)
        originalVolume = audioManager.getStreamVolume(AudioManager.STREAM_ALARM).toFloat()
        setupVolumeSeekBar(audioManager)
        loadAlarmSettings()
        bindListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the preview player only if it is still playing.
        if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
            mediaPlayer!!.stop()
            mediaPlayer!!.reset()
            mediaPlayer!!.release()
            mediaPlayer = null
        }
    }

    /**
     * Stops a playing preview, then closes an open panel and reverts its choice to the stored
     * value. With no panel open, default back runs unless the screen was opened from a deeplink,
     * in which case back does nothing.
     */
    override fun onBackPressed() {
        if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
            mediaPlayer!!.stop()
            mediaPlayer!!.reset()
            mediaPlayer!!.release()
            mediaPlayer = null
        }
        if (binding.llAlarmSounds.visibility == View.VISIBLE) {
            driveGoogleAnalytics.trackEvent("Alarm Sounds Back", "SmartAlarm", "ButtonPress")
            binding.llAlarmSounds.setGone()
            restoreMainPanel(binding.alarmContainer)
            resetSoundPanel()
        } else if (binding.llWakeWindowsContainer.visibility == View.VISIBLE) {
            driveGoogleAnalytics.trackEvent("Smart Alarm Window Back", "SmartAlarm", "ButtonPress")
            binding.llWakeWindowsContainer.setGone()
            restoreMainPanel(binding.alarmContainer)
            resetWindowPanel()
        } else if (!openedFromDeeplink) {
            super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        driveGoogleAnalytics.trackScreen("SmartAlarmViewController")
        // Checked on every resume on Android 12 and later: if exact alarms are allowed, the screen
        // stays open; after a return from the settings screen without permission, it finishes;
        // otherwise the permission dialog is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // "alarm" is the value of the ALARM_SERVICE constant.
            val alarmManager = getSystemService("alarm") as AlarmManager
            if (alarmManager.canScheduleExactAlarms()) {
                alarmPermitted = true
            } else if (permissionGranted) {
                finish()
            } else {
                requestExactAlarmPermission()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Stops the fader's preview, passing the alarm stream volume read in onCreate.
        smartAlarmMediaPlayer.stop(originalVolume)
    }
}
