/*
 * Plays one of five sleep sounds through a bound local player service, runs a ten-minute countdown
 * alongside it, and can hand over to the drive-session recording screen when the countdown ends.
 * onStart binds the service, and the connection callback stores the service reference. The sound
 * checkboxes and play/pause button then drive playSound and startCountDown, which call that
 * service. A coroutine re-reads the charging state each second while the screen is started, and
 * the auto-track checkbox is only usable while charging. Tracking also needs permissions, which
 * are requested through the plug-in warning and tracking permissions screens via activity result
 * launchers.
 */
package com.ixnevex.drive.ui.sleepsounds

import analytics.AnalyticsEvent
import analytics.AnalyticsFacade
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.os.IBinder
import android.view.View
import android.widget.CompoundButton
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ixnevex.drive.R
import com.ixnevex.drive.activities.PlugInWarningActivity
import com.ixnevex.drive.activities.onboarding.TrackingPermissionsActivity
import com.ixnevex.drive.recording.DriveSessionRecordingActivity
import com.ixnevex.drive.ui.BaseActivity
import app.databinding.SleepSoundsScreenBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.util.DeviceUtils

class SleepSoundsActivity : BaseActivity() {
    private var sleepSoundsPlayerService: SleepSoundsPlayerService? = null
    private var serviceBound = false
    private lateinit var binding: SleepSoundsScreenBinding
    /**
     * isPlaying and paused together give three states: stopped (both false), playing, and paused
     * with remainingMillis kept for resuming; startCountDown always leaves the playing state.
     */
    private var isPlaying = false
    private var paused = false
    /**
     * Last value reported by the countdown's onTick; read only when resuming from pause, and reset
     * to 0 whenever a new countdown starts.
     */
    private var remainingMillis = 0L
    private var sleepSoundCountDownTimer: CountDownTimer? = null
    /**
     * Decides whether the countdown's end opens the recording screen; updateAutoTrackUi keeps it
     * in step with the checkbox, and forces it false while not charging even if the checkbox stays
     * checked.
     */
    private var autoTrackEnabled = false

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            // The cast holds only for a binder from the same process whose service returns a
            // LocalBinder; any other binder throws ClassCastException here.
            val binder = service as SleepSoundsPlayerService.LocalBinder
            sleepSoundsPlayerService = binder.getService()
            serviceBound = true
        }

        override fun onServiceDisconnected(arg0: ComponentName) {
            // Only the flag is cleared; sleepSoundsPlayerService keeps the old reference.
            serviceBound = false
        }
    }

    private val plugInWarningLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { onPlugInWarningResult(it) }

    private val trackingPermissionsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { onTrackingPermissionsResult(it) }

    /**
     * Charging is checked before permissions, so an unplugged device sees only the plug-in warning
     * even if permissions are also missing; when both hold, nothing is launched.
     */
    private fun requestTrackingPermissions() {
        when {
            !DeviceUtils.isCharging(this) -> {
                // launch returns Unit, so overridePendingTransition inside apply resolves to this
                // activity and sets the fade right after the warning screen is launched.
                plugInWarningLauncher.launch(Intent(this, PlugInWarningActivity::class.java))
                    .apply { overridePendingTransition(R.anim.fade_in, R.anim.nothing) }
            }
            !hasRequiredPermissions()-> {
                trackingPermissionsLauncher.launch(Intent(this, TrackingPermissionsActivity::class.java))
            }
        }
    }

    /**
     * RESULT_OK only logs the analytics event; the checkbox check below runs for every result
     * code.
     */
    private fun onTrackingPermissionsResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            AnalyticsFacade.instance.logEvent(AnalyticsEvent.GOTOSLEEP_TRACK)
        }
        // Update checkbox state if required, also when the user backed out of the screen.
        if (autoTrackEnabled && !hasRequiredPermissions()) {
            binding.autoTrackCheckbox.isChecked = false
        }
    }

    /**
     * Only RESULT_OK is handled: the checkbox is unchecked if auto-track is on but the device
     * still is not charging, and any other result code leaves the UI as it is.
     */
    private fun onPlugInWarningResult(result: ActivityResult) {
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                if (autoTrackEnabled && !DeviceUtils.isCharging(this)) {
                    binding.autoTrackCheckbox.isChecked = false
                }
            }
        }
    }

    /**
     * Stops playback and unbinds before starting the recording screen; the caller decides whether
     * this activity finishes afterwards.
     */
    private fun openRecordingScreen() {
        unbindFromService()
        AnalyticsFacade.instance.logEvent(AnalyticsEvent.TRACKING_START)
        startActivity(Intent(this, DriveSessionRecordingActivity::class.java))
        overridePendingTransition(R.anim.slide_in_up, R.anim.nothing)
    }

    private fun isAnySoundSelected(): Boolean {
        return binding.soundCheckbox1.binding.checkbox.isChecked ||
                binding.soundCheckbox2.binding.checkbox.isChecked ||
                binding.soundCheckbox3.binding.checkbox.isChecked ||
                binding.soundCheckbox4.binding.checkbox.isChecked ||
                binding.soundCheckbox5.binding.checkbox.isChecked
    }

    /**
     * The loop runs on the IO dispatcher but posts each refresh to Main, since updateAutoTrackUi
     * touches views; repeatOnLifecycle cancels the loop when the screen drops below STARTED and
     * starts it again on the next start.
     */
    private fun observeData() {
        lifecycleScope.launch(Dispatchers.IO) {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Refresh the auto-track state once per second while started
                while (true) {
                    lifecycleScope.launch(Dispatchers.Main) { updateAutoTrackUi() }
                    delay(1_000)
                }
            }
        }
    }

    /**
     * Every selection restarts the full ten-minute countdown, even if one was already running;
     * startCountDown then calls startPlayback on the same service.
     */
    private fun playSound(soundIndex: Int) {
        sleepSoundsPlayerService?.playSound(soundIndex)
        startCountDown(600_000L)
    }

    /**
     * Formats as minutes, a colon and two-digit seconds: 65000 ms is 65 s, so 1 min and 5 s and
     * the text "1:05"; 600000 ms gives "10:00". Minutes are not padded.
     */
    private fun updateTimerText(millis: Long) {
        val seconds = millis / 1000
        val min = seconds / 60
        val sec = seconds % 60
        binding.timerText.text = buildString {
            if (sec >= 10) {
                append(min)
                append(':')
            } else {
                append(min)
                append(':')
                append('0')
            }
            append(sec)
        }
    }

    /**
     * Charging enables the checkbox and start button and copies the checkbox into
     * autoTrackEnabled. Unplugging disables them but leaves the checkbox state as it was, so
     * plugging in again restores auto-track if the box is still checked.
     */
    private fun updateAutoTrackUi() {
        val charging = DeviceUtils.isCharging(this)

        if (charging) {
            binding.autoTrackText.text = getString(R.string.sleep_sounds_screen_auto_track_enabled_text)
            binding.autoTrackText.setTextColor(Color.WHITE)
            binding.autoTrackCheckbox.isEnabled = true
            binding.startTrackingButton.visibility = View.VISIBLE
            autoTrackEnabled = binding.autoTrackCheckbox.isChecked
        } else {
            binding.autoTrackText.text = getString(R.string.sleep_sounds_screen_auto_track_disabled_text)
            binding.autoTrackText.setTextColor(resources.getColor(R.color.system_disabled_text_color, null))
            binding.autoTrackCheckbox.isEnabled = false
            binding.startTrackingButton.visibility = View.INVISIBLE
            autoTrackEnabled = false
        }
    }

    private fun updateSoundIcons() {
        binding.soundCheckbox1.setImageResourceForCheckbox(R.drawable.ic_sleep_sound_1)
        binding.soundCheckbox2.setImageResourceForCheckbox(R.drawable.ic_sleep_sound_2)
        binding.soundCheckbox3.setImageResourceForCheckbox(R.drawable.ic_sleep_sound_3)
        binding.soundCheckbox4.setImageResourceForCheckbox(R.drawable.ic_sleep_sound_4)
        binding.soundCheckbox5.setImageResourceForCheckbox(R.drawable.ic_sleep_sound_5)
    }

    /**
     * The five sound checkboxes have separate handlers that each clear the other four, so at most
     * one sound stays selected.
     */
    private fun setupListeners() {
        binding.closeButton.setOnClickListener(::onCloseClicked)
        binding.soundCheckbox1.binding.checkbox.setOnCheckedChangeListener { buttonView, isChecked -> onSound1Checked(buttonView, isChecked) }
        binding.soundCheckbox2.binding.checkbox.setOnCheckedChangeListener { buttonView, isChecked -> onSound2Checked(buttonView, isChecked) }
        binding.soundCheckbox3.binding.checkbox.setOnCheckedChangeListener { buttonView, isChecked -> onSound3Checked(buttonView, isChecked) }
        binding.soundCheckbox4.binding.checkbox.setOnCheckedChangeListener { buttonView, isChecked -> onSound4Checked(buttonView, isChecked) }
        binding.soundCheckbox5.binding.checkbox.setOnCheckedChangeListener { buttonView, isChecked -> onSound5Checked(buttonView, isChecked) }
        binding.playPauseButton.setOnClickListener(::onPlayPauseClicked)
        binding.autoTrackCheckbox.setOnCheckedChangeListener(::onAutoTrackToggled)
        binding.startTrackingButton.setOnClickListener(::onStartRecordingClicked)
    }

    /**
     * Checking may launch the warning or permissions screen; the result handlers can uncheck the
     * box again, which runs this method with false.
     */
    private fun onAutoTrackToggled(view: CompoundButton, checked: Boolean) {
        if (checked) {
            autoTrackEnabled = true
            binding.timerAutoTrackLabel.visibility = View.VISIBLE
            requestTrackingPermissions()
        } else {
            binding.timerAutoTrackLabel.visibility = View.INVISIBLE
            autoTrackEnabled = false
        }
    }

    /**
     * Starts recording only when charging and permitted; otherwise it asks again through the same
     * flow the auto-track checkbox uses.
     */
    private fun onStartRecordingClicked(view: View) {
        if (DeviceUtils.isCharging(this) && hasRequiredPermissions()) {
            openRecordingScreen()
            finish()
        } else {
            requestTrackingPermissions()
        }
    }

    private fun onCloseClicked(view: View) {
        unbindFromService()
        finish()
    }

    /**
     * Unchecking this box does nothing here, so playback goes on until another sound or pause is
     * chosen. Sound indexes are zero-based, so box 1 plays index 0.
     */
    private fun onSound1Checked(view: CompoundButton, checked: Boolean) {
        if (checked) {
            binding.soundCheckbox2.uncheck()
            binding.soundCheckbox3.uncheck()
            binding.soundCheckbox4.uncheck()
            binding.soundCheckbox5.uncheck()
            playSound(0)
        }
    }

    private fun onSound2Checked(view: CompoundButton, checked: Boolean) {
        if (checked) {
            binding.soundCheckbox1.uncheck()
            binding.soundCheckbox3.uncheck()
            binding.soundCheckbox4.uncheck()
            binding.soundCheckbox5.uncheck()
            playSound(1)
        }
    }

    private fun onSound3Checked(view: CompoundButton, checked: Boolean) {
        if (checked) {
            binding.soundCheckbox2.uncheck()
            binding.soundCheckbox1.uncheck()
            binding.soundCheckbox4.uncheck()
            binding.soundCheckbox5.uncheck()
            playSound(2)
        } else {
            binding.soundCheckbox3.binding.checkbox.callOnClick()
        }
    }

    private fun onSound4Checked(view: CompoundButton, checked: Boolean) {
        if (checked) {
            binding.soundCheckbox2.uncheck()
            binding.soundCheckbox3.uncheck()
            binding.soundCheckbox1.uncheck()
            binding.soundCheckbox5.uncheck()
            playSound(3)
        }
    }

    private fun onSound5Checked(view: CompoundButton, checked: Boolean) {
        if (checked) {
            binding.soundCheckbox2.uncheck()
            binding.soundCheckbox3.uncheck()
            binding.soundCheckbox4.uncheck()
            binding.soundCheckbox1.uncheck()
            playSound(4)
        }
    }

    /**
     * With no sound selected, checking box 1 fires onSound1Checked, which plays sound 0 and starts
     * the countdown, so this click leaves the play state to that handler.
     */
    private fun onPlayPauseClicked(view: View) {
        val soundSelected = isAnySoundSelected()
        when {
            !soundSelected -> {
                binding.soundCheckbox1.binding.checkbox.isChecked = true
            }
            isPlaying -> {
                // Pausing cancels the timer but keeps remainingMillis from the last tick, for
                // example 450000 after 2.5 minutes of a full countdown.
                paused = true
                isPlaying = false
                sleepSoundCountDownTimer?.cancel()
                binding.playPauseButton.setImageResource(R.drawable.ic_sleep_sound_play)
                sleepSoundsPlayerService!!.pausePlayback()
            }
            else -> {
                // Resuming continues from remainingMillis; otherwise a fresh ten-minute countdown
                // starts. startCountDown also sets isPlaying and the pause icon.
                if (paused) {
                    paused = false
                    startCountDown(remainingMillis)
                } else {
                    startCountDown(600_000L)
                }
                isPlaying = true
                binding.playPauseButton.setImageResource(R.drawable.ic_sleep_sound_pause)
            }
        }
    }

    private fun initUi() {
        updateSoundIcons()
        updateTimerText(600_000L)
    }

    /**
     * Any earlier timer is cancelled first so only one countdown ticks at a time. The service must
     * be connected by now, since startPlayback is called on it with a non-null assertion.
     */
    private fun startCountDown(millis: Long) {
        sleepSoundCountDownTimer?.cancel()
        sleepSoundCountDownTimer = object : CountDownTimer(millis, 1000L) {
            override fun onFinish() {
                // Ticks move the progress down toward 0; the finish sets it back to the full
                // value.
                binding.timerProgress.progress = 1.0f
                // Opens the recording screen without finishing this activity.
                if (autoTrackEnabled) {
                    openRecordingScreen()
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                remainingMillis = millisUntilFinished
                updateTimerText(millisUntilFinished)
                // The fraction is always taken against ten minutes, so a resumed countdown at
                // 450000 ms shows 0.75 rather than a full bar.
                binding.timerProgress.progress = millisUntilFinished / 600_000f
            }

        }
        binding.playPauseButton.setImageResource(R.drawable.ic_sleep_sound_pause)
        updateTimerText(millis)
        // Cleared here and refilled by onTick, whose first call comes as the timer starts.
        remainingMillis = 0
        isPlaying = true
        paused = false
        sleepSoundCountDownTimer!!.start()
        sleepSoundsPlayerService!!.startPlayback()
    }

    /**
     * onDestroy skips this when serviceBound is already false, because unbindService throws
     * IllegalArgumentException for a connection that is not bound.
     */
    private fun unbindFromService() {
        unbindService(serviceConnection)
        serviceBound = false
        sleepSoundsPlayerService!!.stopPlayback()
    }

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initUi and setupListeners, which both use its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sleep_sounds)
        initUi()
        setupListeners()
        observeData()
    }

    override fun onDestroy() {
        // Cancelling first keeps onFinish from opening the recording screen after this activity is
        // gone.
        sleepSoundCountDownTimer?.cancel()
        if (serviceBound) {
            unbindFromService()
        }
        super.onDestroy()
    }

    /**
     * Binds on each start while not bound; BIND_AUTO_CREATE creates the service if needed, and
     * serviceBound turns true only once onServiceConnected runs.
     */
    override fun onStart() {
        super.onStart()
        if (!serviceBound) {
            val serviceIntent = Intent(this, SleepSoundsPlayerService::class.java)
            bindService(serviceIntent, serviceConnection, BIND_AUTO_CREATE)
        }
    }
}
