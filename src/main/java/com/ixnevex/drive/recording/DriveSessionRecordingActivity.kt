/*
 * Runs the screen shown while a drive session is being recorded. It starts and binds
 * DriveRecordingService, reads session state through the IDriveRecordingBinder, and receives the
 * service's callbacks through an IDriveRecordingEventListener that it registers once connected.
 * The user ends a session by swiping the card up past a third of the screen, can page through
 * sleep tips, and can set, snooze or dismiss the smart alarm; a countdown dims the window five
 * seconds after each reset, and touches restore the brightness. When the service reports a saved
 * record, the JSON files it left in filesDir are parsed, stored, and filed into a weekly history
 * row, and the activity then opens the summary screen or queues a worker before it finishes.
 * onCreate must run first because it sets binding and the Loggly uploader that nearly every method
 * uses; onResume binds the service and restarts the dim countdown each time the screen returns.
 */
package com.ixnevex.drive.recording

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.IBinder
import android.os.PowerManager
import android.os.RemoteException
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.bumptech.glide.Glide
import com.google.gson.GsonBuilder
import com.dorvedor.drive.model.SleepSynopsis
import com.ixnevex.drive.DriveApplication
import com.ixnevex.drive.R
import com.ixnevex.drive.activities.ProcessingAndSummaryActivity
import com.ixnevex.drive.activities.SmartAlarmActivity
import com.ixnevex.drive.activities.navigation.GuideActivity
import com.ixnevex.drive.models.User
import com.ixnevex.drive.persistence.tables.HistoryWeek
import com.ixnevex.drive.persistence.tables.LogglyEvent
import com.ixnevex.drive.persistence.tables.RSTRecord
import com.ixnevex.drive.persistence.tables.RecordPreSleepQuestion
import com.ixnevex.drive.persistence.tables.SleepLogEvents
import com.ixnevex.drive.persistence.tables.SleepRecord
import com.ixnevex.drive.persistence.tables.SleepRecordDay
import com.ixnevex.drive.persistence.tables.SleepTips
import com.ixnevex.drive.persistence.tables.SynopsisData
import com.ixnevex.drive.persistence.trasnslators.SleepLogEventsTranslator
import com.ixnevex.drive.recording.communication.IDriveRecordingBinder
import com.ixnevex.drive.recording.communication.IDriveRecordingEventListener
import com.ixnevex.drive.typedefs.SleepScoreSessionStatus
import com.ixnevex.drive.ui.BaseActivity
import com.ixnevex.drive.workers.DatabaseUpdateWorkManager
import app.databinding.SmartAlarmRingingBinding as ActivityRecordingBinding
import scoredetails.ScoreDetailsFragment
import app.util.BranchEvents
import app.util.DateUtils2
import app.util.DisplayUtils
import app.util.DoubleDeserializer
import app.util.SleepLogWriter
import app.util.ValueHelper
import analytics.AnalyticsEvent
import analytics.AnalyticsFacade
import api.LogglyEventUploader
import api.SleepScoreRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.io.InputStreamReader
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Random
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import dialogs.ConfirmDialog

/**
 * Keeps the session's screen state in plain fields that are touched from the main thread, from
 * binder callbacks and from animation listeners. The internal bridge members further down give the
 * separate helper classes access to private steps of this activity.
 */
class DriveSessionRecordingActivity : BaseActivity() {
    companion object

    /**
     * Set by DataBindingUtil in onCreate. Because it is lateinit, any access before that throws,
     * so every view helper depends on onCreate having run.
     */
    internal lateinit var binding: ActivityRecordingBinding
    /**
     * Created only when the smart alarm fires; onDismissAlarmClick releases it with a non-null
     * assertion, so a dismiss is expected to follow an alarm.
     */
    private var wakeLock: PowerManager.WakeLock? = null
    /**
     * Built in initializeComponents; logLogglyEvent asserts that it is non-null, so Loggly events
     * can only be sent after onCreate.
     */
    private var logglyLogger: LogglyEventUploader? = null
    /**
     * Stays null until onServiceConnected assigns the binder proxy. Most callers dereference it
     * with !!, so they rely on the service having connected first; only showAlarmTime's alarm
     * branch, onBackPressed and onPause check it for null.
     */
    private var recordingBinder: IDriveRecordingBinder? = null
    private lateinit var vibrator: Vibrator
    /**
     * Starts as an empty list, so showCantSleepTip shows nothing until the IO coroutine in
     * initializeComponents replaces it with the rows from the database.
     */
    private var sleepTips: List<SleepTips>? = ArrayList()
    /**
     * Reset to 0 when the tips panel opens and raised by one on each Next tap. It is read only by
     * the analytics label sent when the panel closes: two Next taps and then Close send "Sleep
     * Tips2".
     */
    var cantSleepTipIndex: Int = 0
        private set
    /**
     * serviceBound records that bindService succeeded, which decides whether
     * unbindRecordingService calls unbindService. serviceConnected tracks the live connection and
     * keeps bindRecordingService from binding again.
     */
    private var serviceBound: Boolean = false
    private var serviceConnected: Boolean = false
    private var use24HourClock = false

    /**
     * Becomes true once the user snoozes. showAlarmTime then shows the snooze countdown instead of
     * the alarm window, and the flag is cleared on dismiss or cancel.
     */
    private var wakeUpMode: Boolean = false
    /**
     * Reloaded from getSmartAlarmTime on every onResume; showAlarmTime splits it by 60 into two
     * parts of a clock string.
     */
    private var sessionDuration: Long = 0
    private var alarmCountdownTimer: CountDownTimer? = null
    /**
     * The window brightness captured in configureWindow before any dimming; stopDim and resetDim
     * write it back.
     */
    internal var savedScreenBrightness: Float = 0f
    /**
     * The raw Y position at ACTION_DOWN; each move measures its distance from this point.
     */
    private var touchStartY: Int = 0
    /**
     * The translation applied by the previous move event, compared against the new one to decide
     * whether the card fades or brightens.
     */
    private var lastTranslationY: Float = 0f
    /**
     * True while an animation on the swipe card runs; move events are ignored meanwhile so a drag
     * cannot fight the animation.
     */
    private var swiping = false
    /**
     * Set during a drag once the card has moved up more than a third of the screen height; read on
     * ACTION_UP to decide whether the session may end.
     */
    private var swipedUp: Boolean = false
    /**
     * Copied from the service on connect and stamped on Loggly events and local log lines; it is 0
     * until then.
     */
    private var recordId: Long = 0
    /**
     * Set by onSnoozeClick so the next dismiss skips its analytics event and clears the flag.
     */
    private var snoozing: Boolean = false
    private var cantSleepVisible: Boolean = false
    /**
     * Guards the early demo return in onRecordSaved; the demo swipe path sets it to false just
     * before calling onRecordSaved itself.
     */
    private var shouldSaveRecord: Boolean = true;
    /**
     * Makes the device-model warning dialog in onResume appear at most once for each instance of
     * the activity.
     */
    private var firstResume: Boolean = true

    /**
     * Registered in a property initializer, so registration happens while the activity is being
     * constructed, before it is started, as the Activity Result API requires.
     */
    private val smartAlarmLauncher: ActivityResultLauncher<Intent> =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                handleSmartAlarmResult(result)
            }

    /**
     * Registered in onCreate and unregistered in onDestroy; it keeps the clock and the day/night
     * background current.
     */
    private val timeTickReceiver: TimeTickReceiver = TimeTickReceiver()

    /**
     * An initial timer is created but not started; onResume, startDimCountdown and resetDim
     * replace it with a running one.
     */
    private var dimTimer: DimCountdownTimer? = DimCountdownTimer()
    /**
     * Used as the swipe card's alpha during a drag; animateBackToRoot resets it to 1.
     */
    internal var brightness = 1f

    /**
     * The pattern holds a literal T00:00:00, so any moment on a given day formats to that day at
     * midnight; this turns a week's Sunday into the key used to look up HistoryWeek rows.
     */
    private val timeFormat = SimpleDateFormat("yyyy-MM-dd'T'00:00:00", Locale.getDefault())

    /**
     * Remembers whether it is registered so onDestroy only unregisters a receiver that was
     * registered, since unregisterReceiver throws for a receiver the context does not hold.
     */
    private inner class TimeTickReceiver : BroadcastReceiver() {
        private var registered = false

        // Returns the result of registerReceiver on the first call; later calls skip registration
        // and return null. The flag is set in the finally block, so it reads true after the first
        // call whichever way that call ends.
        fun register(context: Context, intentFilter: IntentFilter): Intent? {
            try {
                if (!registered) {
                    return context.registerReceiver(this, intentFilter)
                }
            } finally {
                registered = true
            }
            return null
        }

        fun isRegistered(): Boolean {
            return registered
        }

        fun unregister(context: Context): Boolean {
            // Short-circuits, so unregisterSelf runs, and the flag is cleared, only when the
            // receiver is marked registered.
            return registered && unregisterSelf(context)
        }

        private fun unregisterSelf(context: Context): Boolean {
            context.unregisterReceiver(this)
            registered = false
            return true
        }

        // ACTION_TIME_TICK arrives once a minute, and only to receivers registered from code,
        // which is why this receiver is registered in onCreate rather than declared in the
        // manifest.
        override fun onReceive(ctx: Context, intent: Intent) {
            when (intent.action) {
                Intent.ACTION_TIME_TICK -> {
                    binding.currentTime.text = DateUtils2.formatCurrentTime(use24HourClock)
                    val c = Calendar.getInstance(Locale.getDefault())
                    val hh = c[Calendar.HOUR_OF_DAY]
                    val mm = c[Calendar.MINUTE]

                    // Each window spans two consecutive minutes, 04:45–04:46 and 18:00–18:01, so
                    // updateTimeBackground runs on either tick; at other minutes only the clock
                    // text changes.
                    if (hh == 4 && (mm == 45 || mm == 46) || hh == 18 && (mm == 0 || mm == 1)) {
                        updateTimeBackground()
                    }
                }
            }
        }
    }

    // Entry points of the split-out helpers (AlarmCountdownTimer, UpdateDimmerBrightness,
    // OnCancelConfirmed, OnRecordSaved*, OnSmartAlarmTriggered) onto this activity's own steps.
    internal val recordingStatusResponse: IDriveRecordingBinder? get() = recordingBinder
    internal fun isWakeUpMode(): Boolean = wakeUpMode
    /**
     * Cancels and clears the snooze countdown. Clearing matters because showAlarmTime starts a new
     * AlarmCountdownTimer only when this field is null.
     */
    internal fun dismissAlarmCountdownTimer() {
        alarmCountdownTimer?.cancel()
        alarmCountdownTimer = null
    }
    internal fun cancelSessionFrom() = cancelSessionLocked()
    internal fun logMessageFrom(message: String) = logMessage(message)
    internal fun startPostSessionFrom() = startPostSession()
    internal fun onRecordSavedProcessedFrom(sessionId: Long, processed: Boolean, demo: Boolean) =
        onRecordProcessed(sessionId, processed, demo)
    internal fun showAlarmScreen() = showAlarmControls()

    /**
     * A single 500 ms pulse at the default amplitude, used on alarm start and when a session is
     * stopped.
     */
    private fun vibrateBriefly() {
        vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
    }

    /**
     * Connects the activity to DriveRecordingService. On connection it reads the session state,
     * starts a session if the service is idle, and shows the alarm time; a disconnect only clears
     * the connection flag.
     */
    private val serviceConnection: ServiceConnection =
            object : ServiceConnection {
                override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
                    serviceConnected = true
                    // The AIDL proxy is stored here, and from this point the rest of the activity
                    // can talk to the service.
                    recordingBinder = IDriveRecordingBinder.Stub.asInterface(iBinder)

                    // -1 is the fallback used when the remote calls fail, which sends the when
                    // below to the incorrect-state branch.
                    var status = SleepScoreSessionStatus(-1)
                    // The status read, the recordId copy and the listener registration share one
                    // try, so if the status read throws, recordId keeps its old value and no
                    // listener is registered for this connection.
                    try {
                        status = recordingBinder!!.sessionStatus
                        recordId = recordingBinder!!.recordId
                        recordingBinder?.registerEventListener(eventListener)
                    } catch (ex: RemoteException) {
                        ex.printStackTrace()
                    }

                    when (status.status) {
                        // Status 0, which the log text labels idle, is the only case that tells
                        // the service to start a session.
                        0 -> {
                            try {
                                recordingBinder?.startSession()
                            } catch (e: RemoteException) {
                                e.printStackTrace()
                            }
                            logLogglyEvent(
                                    "log_tracking_serviceConnected_sdkStatus_idle",
                                    "Connected to service, session idle"
                            )
                            logMessage("DriveSessionRecordingActivity: Service Connected, idle")
                        }
                        // Status 6, which the log labels as a session already started, is only
                        // logged, so reconnecting mid-session leaves the recording running.
                        6 -> {
                            logLogglyEvent(
                                    "log_tracking_serviceConnected_sdkStatus_started",
                                    "Session Connected SDK session already started"
                            )
                            logMessage("DriveSessionRecordingActivity: Service Connected, SDK in Session")
                        }
                        -1, 2, 3, 4, 5, 8, 7 -> {
                            logLogglyEvent(
                                    "log_tracking_serviceConnected_serviceStatus_incorrect",
                                    "Connected to recording service with the service in an incorrect state. State = $status"
                            )
                            logMessage(
                                    "DriveSessionRecordingActivity: Connected to recording service with the service in an incorrect state. State = $status"
                            )
                        }
                        else -> {
                            logLogglyEvent(
                                    "log_tracking_serviceConnected_serviceStatus_incorrect",
                                    "Connected to recording service with the service in an incorrect state. State = $status"
                            )
                            logMessage(
                                    "DriveSessionRecordingActivity: Connected to recording service with the service in an incorrect state. State = $status"
                            )
                        }
                    }

                    // Runs whichever branch was taken, so the alarm text reflects the preferences
                    // and the smart alarm is set or cleared in the service.
                    showAlarmTime()
                }

                // Only the connection flag changes; recordingBinder keeps the old proxy, and
                // serviceBound stays true until unbindRecordingService runs.
                override fun onServiceDisconnected(componentName: ComponentName) {
                    serviceConnected = false
                }
            }

    /**
     * The callbacks the service invokes. UI work in them is posted through lifecycleScope on
     * Dispatchers.Main because binder calls can arrive off the main thread; the database work in
     * onRecordSaved runs on whichever thread makes the call.
     */
    private val eventListener: IDriveRecordingEventListener =
            object : IDriveRecordingEventListener.Stub() {
                // Wakes the device for the alarm. It takes a wake lock held for up to 12 hours,
                // restores brightness, lets the activity show over the lock screen, and then shows
                // the alarm controls and vibrates on the main thread.
                override fun onSmartAlarmTriggered() {
                    logLogglyEvent(
                            "log_tracking_smartAlarmTriggered",
                            "Session Recording Smart Alarmed Triggered"
                    )
                    val powerManager: PowerManager =
                            getSystemService(Context.POWER_SERVICE) as PowerManager

                    // A bright-screen lock that switches the display on and keeps it lit a moment
                    // after release (SCREEN_BRIGHT | ACQUIRE_CAUSES_WAKEUP | ON_AFTER_RELEASE)
                    wakeLock = powerManager.newWakeLock(805306378, "MyWakeLock:wakelock")

                    // Acquire the wake lock with a timeout of 12 hours
                    wakeLock?.acquire(12 * 60 * 60 * 1000L)

                    // Restores the saved brightness so the alarm controls are not left at the
                    // dimmed 0.01 level.
                    stopDim()
                    logMessage("DriveSessionRecordingActivity: DriveSessionRecordingActivity smart alarm triggered")

                    // Let the activity appear above the keyguard and turn the screen on while the
                    // alarm rings.
                    setShowWhenLocked(true)
                    setTurnScreenOn(true)

                    lifecycleScope.launch(Dispatchers.Main) {
                        showAlarmTime()
                        showAlarmControls()
                        vibrateBriefly()
                    }
                }

                // Demo progress is received but not acted on here.
                override fun onDemoDataAvailable(progress: Float) {}

                // New data from the service restores the screen brightness.
                override fun onDataAvailable() {
                    stopDim()
                }

                // Reads the status again to learn what kind of start this was; a failed read falls
                // back to -1, which takes the silent branch.
                override fun onStarted() {
                    var status: SleepScoreSessionStatus
                    try {
                        status = recordingBinder!!.sessionStatus
                    } catch (e: RemoteException) {
                        status = SleepScoreSessionStatus(-1)
                    }

                    // -1, 0, 3, 4, 5, 7 and 8 are ignored on purpose; 6 and 2 are logged, and any
                    // other code is logged as unexpected.
                    when (status.status) {
                        -1, 3, 4, 5, 8, 7, 0 -> {}
                        6 -> {
                            logLogglyEvent(
                                    "log_tracking_activity_sdkStarted_session",
                                    "Session Activity: SDK callback saying session started"
                            )
                            logMessage("DriveSessionRecordingActivity: Session Recording Started")
                            // Only a real session start, status 6, clears the bedtime reminder
                            // from the notification tray.
                            User.Sleep.removeBedtimeNotificationFromTray(this@DriveSessionRecordingActivity)
                        }
                        2 -> {
                            logLogglyEvent(
                                    "log_tracking_activity_sdkStarted_demo",
                                    "Session Activity: SDK callback saying demo started"
                            )
                            logMessage("DriveSessionRecordingActivity: Demo Session Started")
                        }
                        else -> {
                            logLogglyEvent(
                                    "log_tracking_activity_sdkStarted_unknown",
                                    "Session Activity: SDK callback saying the sdk started but we don't know why (unexpected state)"
                            )
                            logMessage(
                                    "DriveSessionRecordingActivity: Trying to start from improper state: $status"
                            )
                        }
                    }
                }

                // Imports a finished recording. It reads the log, record and, outside demo mode,
                // packet JSON files that the service wrote for recordOffset; stores the log events
                // and packet; trims the Records directory; files the record under the day it
                // belongs to in the current or previous HistoryWeek; and finally hands the outcome
                // to onRecordProcessed on the main thread while uploads start on IO.
                override fun onRecordSaved(recordOffset: Long, status: Boolean, demo: Boolean) {
                    val isDemo = preferencesRepository.isDemoMode()
                    // In demo mode the service's own call is dropped; the demo swipe path clears
                    // shouldSaveRecord first and then calls this method directly, so that call
                    // gets through.
                    if (isDemo && shouldSaveRecord) return;

                    // All three files are keyed by the same offset: offset 7 reads log_7, packet_7
                    // and sleep_record_7 from filesDir.
                    val logFile = File(filesDir, "log_$recordOffset")
                    val packetFile = File(filesDir, "packet_$recordOffset")
                    val recordFile = File(filesDir, "sleep_record_$recordOffset")

                    var record: SleepRecord? = null

                    var sleepLogEventsTranslator: SleepLogEventsTranslator? = null
                    var rstRecord: RSTRecord? =
                            null // if demo do not create an instance of the sleep pkt

                    var recordString: String? = null
                    var logString: String? = null

                    try {
                        // The registered adapter handles primitive doubles, special floating-point
                        // values are allowed, and lenient parsing accepts JSON that strict parsing
                        // would reject.
                        val gson =
                                GsonBuilder()
                                        .registerTypeAdapter(Double::class.javaPrimitiveType, DoubleDeserializer())
                                        .serializeSpecialFloatingPointValues()
                                        .setLenient()
                                        .create()

                        val logInputStream: InputStream = FileInputStream(logFile)
                        val recordInputStream: InputStream = FileInputStream(recordFile)
                        // readStream keeps every line and adds a newline after each one, so the
                        // parsed text matches the file line for line.
                        logString = readStream(logInputStream)
                        recordString = readStream(recordInputStream)
                        logInputStream.close()
                        recordInputStream.close()

                        // The packet file is read only outside demo mode, so rstRecord stays null
                        // for a demo and no packet row is inserted.
                        if (!isDemo) {
                            val packetInputStream: InputStream = FileInputStream(packetFile)
                            val packetString = readStream(packetInputStream)
                            packetInputStream.close()
                            rstRecord = gson.fromJson(packetString, RSTRecord::class.java)
                        }

                        sleepLogEventsTranslator =
                                gson.fromJson(logString, SleepLogEventsTranslator::class.java)

                        record = gson.fromJson(recordString, SleepRecord::class.java)
                    } catch (e: Exception) {
                        if (recordString != null) {
                            logLogglyEvent(
                                    "DriveSessionRecordingActivity: onRecordSaved threw. RecordString:",
                                    recordString
                            )
                        }
                        if (logString != null) {
                            logLogglyEvent(
                                    "DriveSessionRecordingActivity: onRecordSaved threw. LogString:",
                                    logString
                            )
                        }
                        logMessage(
                                "DriveSessionRecordingActivity: onRecordSaved threw: ${e.message ?: ""}"
                        )
                        logLogglyEvent(
                                "DriveSessionRecordingActivity: onRecordSaved threw:",
                                e.message ?: ""
                        )

                        // The record could not be read, so it is not stored
                        record = null
                    }

                    // The log events go in as one transaction. This runs even when the record
                    // itself failed to parse, as long as the log file parsed first.
                    if (sleepLogEventsTranslator != null) {
                        driveDatabase.runInTransaction {
                            val events: List<SleepLogEvents> =
                                    sleepLogEventsTranslator!!.events
                            driveDatabase.sleepEventsDao().insertAll(events)
                        }
                    }
                    if (rstRecord != null) {
                        driveDatabase.rstRecordDao().insert(rstRecord)
                    }
                    // Created on first use so that listFiles below has a directory to read.
                    val fileDirectory = File(filesDir, "Records")
                    if (!fileDirectory.exists()) {
                        fileDirectory.mkdirs()
                    }

                    // Delete the first stored record when more than 30 record files exist
                    val allFiles = fileDirectory.listFiles()
                    // listFiles returns null if the directory cannot be read, so no trimming
                    // happens then. With more than 30 entries, for example 31, the file path held
                    // by the first row of allRecord is deleted and that row removed, one per saved
                    // record.
                    if (allFiles != null && allFiles.size > 30) {
                        val fileName = driveDatabase.rstRecordDao().allRecord!!
                        val filePath = fileName[0]!!.filePath
                        File(filePath).delete()
                        driveDatabase.rstRecordDao().deleteByRecordId(fileName[0]!!.recordId)
                    }

                    // Everything from here on needs a parsed record; without one only the UI
                    // hand-off at the end runs.
                    if (record != null) {
                        // Stored pre-sleep answers, if any, are attached before the first insert,
                        // so the saved record carries them.
                        val sleepQuestionsList = driveDatabase.preSleepQuestionAnswersDao().quesAns
                        if (sleepQuestionsList != null) {
                            record.setPreSleepQuestions(sleepQuestionsList)
                        }

                        // A val copy gives the transaction lambda a fixed reference to the record.
                        val finalSleepRecord = record
                        driveDatabase.runInTransaction {
                            driveDatabase.sleepRecordDao().insert(finalSleepRecord)
                        }

                        // The record's start at midnight, with milliseconds left as they were; it
                        // is used only if the week has no days and buildWeekDays has to create
                        // them.
                        val recordDateCal =
                                Calendar.getInstance(Locale.getDefault())
                                        .apply {
                                            this.time = Date(record.startDateMills)
                                            set(Calendar.HOUR_OF_DAY, 0)
                                            set(Calendar.MINUTE, 0)
                                            set(Calendar.SECOND, 0)
                                        }

                        val recordEndDateCal =
                                Calendar.getInstance(Locale.getDefault())
                                        .apply { this.time = Date(record.endDateMills) }

                        val hour = recordEndDateCal[Calendar.HOUR_OF_DAY]
                        recordEndDateCal.set(Calendar.HOUR_OF_DAY, 0)
                        recordEndDateCal.set(Calendar.MINUTE, 0)
                        recordEndDateCal.set(Calendar.SECOND, 0)
                        // A night that ends before noon belongs to the previous day: an end at
                        // 07:30 is filed under the day before at 00:00:00, while an end at 13:00
                        // stays on its own day.
                        if (hour < 12) {
                            recordEndDateCal.add(Calendar.DATE, -1)
                        }
                        val dateFormat =
                                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                        // cursorTime is the key matched against each day's convertedDate below.
                        val cursorTime: String = dateFormat.format(recordEndDateCal.time)

                        // Moves the current time, not the record's time, to Sunday of the current
                        // week as the Calendar's locale defines that week.
                        val calWeekNow = Calendar.getInstance(Locale.getDefault())
                                .apply { this[Calendar.DAY_OF_WEEK] = Calendar.SUNDAY }

                        // Formatted with timeFormat, so the key is that Sunday at midnight
                        // whatever the current hour is.
                        val weekStartDateId = timeFormat.format(calWeekNow.time)

                        var week: HistoryWeek? = driveDatabase.historyWeekDao().getWeekHistoryByDate(weekStartDateId)
                        // If there is no row for this week yet, one is built for the current date
                        // with seven empty days and inserted before the record is matched.
                        if (week == null) {
                            val dateStartEndFormat =
                                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                            val cal = Calendar.getInstance(Locale.getDefault())
                            // The id is made from today's week of the year and year, taken before
                            // cal is moved to Sunday.
                            val weekId =
                                    HistoryWeek.formatWeekId(
                                            cal[Calendar.WEEK_OF_YEAR],
                                            cal[Calendar.YEAR]
                                    )
                            week = HistoryWeek()
                            week.id = weekId

                            // Start of the week: Sunday 00:00:00 with milliseconds cleared.
                            cal[Calendar.DAY_OF_WEEK] = Calendar.SUNDAY
                            cal[Calendar.HOUR_OF_DAY] = 0
                            cal.clear(Calendar.MINUTE)
                            cal.clear(Calendar.SECOND)
                            cal.clear(Calendar.MILLISECOND)

                            week.startDate = dateStartEndFormat.format(cal.time)
                            // Six days after Sunday, at 23:59:59, is the inclusive end of the
                            // week.
                            cal.add(Calendar.DAY_OF_WEEK, 6)
                            cal.set(Calendar.HOUR_OF_DAY, 23)
                            cal.set(Calendar.MINUTE, 59)
                            cal.set(Calendar.SECOND, 59)

                            week.endDate = dateStartEndFormat.format(cal.time)
                            // The week's index is derived from its formatted start date.
                            week.setWeekIdIndex(week.startDate)

                            val days: MutableList<SleepRecordDay> = ArrayList()
                            // The time fields are reset because the end-of-week step above left
                            // cal at 23:59:59.
                            cal[Calendar.HOUR_OF_DAY] = 0
                            cal.clear(Calendar.MINUTE)
                            cal.clear(Calendar.SECOND)
                            cal.clear(Calendar.MILLISECOND)

                            for (i in 0..6) {
                                val day = SleepRecordDay()
                                // Placeholder days get recordId 0 to 6 in order. This matters for
                                // the matching rule below, where only a day whose recordId is 0 is
                                // replaced in place.
                                day.recordId = i.toLong()
                                day.sleepScore = 0
                                day.bodyScore = 0
                                day.mindScore = 0
                                day.setDeleted(false)
                                day.weekHistoryId = weekId
                                // Day ids combine the week id with a 1-based position, so Sunday
                                // is position 1 and Saturday position 7.
                                day.id =
                                        SleepRecordDay.formatSleepRecordDayId(
                                                weekId,
                                                i + 1
                                        ).toLong()

                                // cal is set back to Sunday on every pass before adding i, so day
                                // i is always Sunday plus i, not an accumulating offset.
                                cal[Calendar.DAY_OF_WEEK] =
                                        (Calendar.SUNDAY)
                                cal.add(Calendar.DAY_OF_WEEK, i)
                                val dayDate = dateStartEndFormat.format(cal.time)
                                day.convertedDate = dayDate
                                day.startDate = dayDate
                                // The zone offset is converted from milliseconds to minutes:
                                // UTC+05:30 gives 19800000 / 60000 = 330.
                                day.utcTimeOffset =
                                        (TimeZone.getDefault().getOffset(Date().time) / (1000 * 60))

                                day.endDate = dayDate
                                days.add(day)
                            }
                            week.setSleepRecordDays(days)
                            driveDatabase.historyWeekDao().insert(week)
                        }

                        // If the stored week has no day list, one is built from the record's start
                        // week instead.
                        val daysCopy = week.getSleepRecordDays() ?: buildWeekDays(recordDateCal, week)

                        // The entry for this record: scored from its synopsis, keyed to
                        // cursorTime, and given the current millisecond time as its id.
                        val day = SleepRecordDay().apply {
                            recordId = record.getRecordId()
                            startDate = dateFormat.format(Date(record.getStartDateMills()))
                            utcTimeOffset = TimeZone.getDefault().getOffset(Date().time) / (1000 * 60)
                            endDate = record.getEndDate()
                            // The non-null assertion requires every parsed record to carry
                            // synopsis data.
                            sleepScore = record.synopsisData!!.sleepScore
                            convertedDate = cursorTime

                            weekHistoryId = week.id
                            id = System.currentTimeMillis()
                        }

                        // Despite its name, this becomes true when any existing day matches
                        // cursorTime; without a match, the previous week is tried instead.
                        var isUnique = false
                        val finalDays = ArrayList(daysCopy)

                        // Works on a copy so that finalDays can be changed while the original list
                        // is scanned.
                        for (i in daysCopy.indices) {
                            if (daysCopy[i].convertedDate.equals(cursorTime, ignoreCase = true)) {
                                if (!finalDays.contains(day)) {
                                    val dayRecordId = daysCopy[i].recordId

                                    // A matching day whose recordId is 0 is replaced at the same
                                    // index, and any other match gets the new entry appended. With
                                    // the placeholders above, a Sunday match replaces index 0,
                                    // while a Wednesday match, recordId 3, appends. The contains
                                    // check keeps the same entry from being added twice.
                                    if (dayRecordId == null || dayRecordId != 0L) {
                                        finalDays.add(day)
                                    } else {
                                        finalDays[i] = day
                                    }
                                }
                                isUnique = true
                            }
                        }
                        // On a match the week, the day, the record and its answers are written;
                        // the record is inserted a second time here, after the transaction above.
                        if (isUnique) {
                            week.setSleepRecordDays(finalDays)
                            driveDatabase.historyWeekDao().insert(week)
                            driveDatabase.sleepRecordDayDao().insert(day)
                            driveDatabase.sleepRecordDao().insert(record)
                            // Each answer becomes one RecordPreSleepQuestion row keyed by the
                            // record id.
                            if (record.preSleepQuestions.size != 0) {
                                for (preSleepQuestion in record.preSleepQuestions) {
                                    val recordPreQues: RecordPreSleepQuestion =
                                            RecordPreSleepQuestion(
                                                    record.recordId,
                                                    preSleepQuestion.questionId,
                                                    preSleepQuestion.answerId,
                                                    preSleepQuestion.value,
                                                    preSleepQuestion.questionCode
                                            )
                                    driveDatabase.recordPreSleepQuestionDao()
                                            .insertOrUpdate(recordPreQues)
                                }
                            } else {
                                // With no answers, one row of zeros and an empty code is still
                                // written for the record.
                                val recordPreQues: RecordPreSleepQuestion =
                                        RecordPreSleepQuestion(
                                                record.recordId,
                                                0,
                                                0,
                                                0,
                                                ""
                                        )
                                driveDatabase.recordPreSleepQuestionDao()
                                        .insertOrUpdate(recordPreQues)
                            }
                        } else {
                            // No day in the current week matched, so the record is filed under the
                            // week before: one week back, moved to Sunday.
                            calWeekNow.add(Calendar.WEEK_OF_YEAR, -1)
                            calWeekNow[Calendar.DAY_OF_WEEK] = Calendar.SUNDAY
                            val previousDateId = timeFormat.format(calWeekNow.time)

                            week = driveDatabase.historyWeekDao().getWeekHistoryByDate(previousDateId)
                            if (week == null) {
                                val dateStartEndFormat =
                                        SimpleDateFormat(
                                                "yyyy-MM-dd'T'HH:mm:ss",
                                                Locale.getDefault()
                                        )
                                val cal = Calendar.getInstance(Locale.getDefault())
                                // When the previous week is missing, it is built the same way as
                                // above but from a calendar moved back one week, so both its id
                                // and its dates belong to that week.
                                cal.add(Calendar.WEEK_OF_YEAR, -1)
                                val weekId =
                                        HistoryWeek.formatWeekId(
                                                cal[Calendar.WEEK_OF_YEAR],
                                                cal[Calendar.YEAR]
                                        )
                                week = HistoryWeek()
                                week.id = weekId

                                cal[Calendar.DAY_OF_WEEK] = Calendar.SUNDAY
                                cal[Calendar.HOUR_OF_DAY] = 0
                                cal.clear(Calendar.MINUTE)
                                cal.clear(Calendar.SECOND)
                                cal.clear(Calendar.MILLISECOND)

                                week.startDate = dateStartEndFormat.format(cal.time)
                                cal.add(Calendar.DAY_OF_WEEK, 6)
                                cal[Calendar.HOUR_OF_DAY] = 23
                                cal[Calendar.MINUTE] = 59
                                cal[Calendar.SECOND] = 59

                                week.endDate = dateStartEndFormat.format(cal.time)
                                week.setWeekIdIndex(week.startDate)

                                val days: MutableList<SleepRecordDay> = ArrayList()
                                cal[Calendar.HOUR_OF_DAY] = 0
                                cal.clear(Calendar.MINUTE)
                                cal.clear(Calendar.SECOND)
                                cal.clear(Calendar.MILLISECOND)

                                // The same seven placeholders as above, Sunday to Saturday,
                                // numbered 0 to 6.
                                for (i in 0..6) {
                                    val emptyDay = SleepRecordDay().apply {
                                        recordId = i.toLong()
                                        sleepScore = 0
                                        bodyScore = 0
                                        mindScore = 0
                                        setDeleted(false)
                                        weekHistoryId = weekId
                                    }

                                    emptyDay.id =
                                            SleepRecordDay.formatSleepRecordDayId(
                                                    weekId,
                                                    i + 1
                                            ).toLong()

                                    cal[Calendar.DAY_OF_WEEK] =
                                            (Calendar.SUNDAY)
                                    cal.add(Calendar.DAY_OF_WEEK, i)
                                    val dayDate = dateStartEndFormat.format(cal.time)
                                    emptyDay.convertedDate = dayDate
                                    emptyDay.startDate = dayDate
                                    emptyDay.utcTimeOffset =
                                            (TimeZone.getDefault()
                                                    .getOffset(Date().time) / (1000 * 60))

                                    emptyDay.endDate = dayDate
                                    days.add(emptyDay)
                                }
                                week.setSleepRecordDays(days)
                                driveDatabase.historyWeekDao().insert(week)
                            }

                            // Unlike the current-week path, this one writes the week, day and
                            // record whether or not any day matched.
                            val daysCopyToMutate = week.getSleepRecordDays()

                            val finalDaysToMutate = ArrayList(daysCopyToMutate)

                            // Same rule as above: replace a matched day whose recordId is 0,
                            // otherwise append.
                            for (i in daysCopyToMutate.indices) {
                                if (daysCopyToMutate[i]
                                                .convertedDate
                                                .equals(cursorTime, ignoreCase = true) &&
                                        !finalDaysToMutate.contains(day)
                                ) {
                                    val dayRecordId = daysCopyToMutate[i].recordId
                                    if (dayRecordId == null || dayRecordId != 0L) {
                                        finalDaysToMutate.add(day)
                                    } else {
                                        finalDaysToMutate[i] = day
                                    }
                                }
                            }

                            week.setSleepRecordDays(finalDaysToMutate)
                            driveDatabase.historyWeekDao().insert((week))
                            driveDatabase.sleepRecordDayDao().insert((day))
                            driveDatabase.sleepRecordDao().insert(record)
                            // Answer rows are written as in the current-week path, with the
                            // placeholder row when there are none.
                            val hasQuestions =
                                    ValueHelper.isNotEmptyCollection(record.preSleepQuestions)
                            if (hasQuestions) {
                                for (preSleepQuestion in record.preSleepQuestions) {
                                    val recordPreQues: RecordPreSleepQuestion =
                                            RecordPreSleepQuestion(
                                                    record.recordId,
                                                    preSleepQuestion.questionId,
                                                    preSleepQuestion.answerId,
                                                    preSleepQuestion.value,
                                                    preSleepQuestion.questionCode
                                            )
                                    driveDatabase.recordPreSleepQuestionDao()
                                            .insertOrUpdate(recordPreQues)
                                }
                            } else {
                                val recordPreQues: RecordPreSleepQuestion =
                                        RecordPreSleepQuestion(
                                                record.recordId,
                                                0,
                                                0,
                                                0,
                                                ""
                                        )
                                driveDatabase.recordPreSleepQuestionDao().insertOrUpdate(recordPreQues)
                            }
                        }
                    }

                    // Navigation and finish run on the main thread whatever thread delivered the
                    // callback.
                    lifecycleScope.launch(Dispatchers.Main) {
                        onRecordProcessed(recordOffset, status, demo)
                    }
                    // Uploading of stored records starts on the IO dispatcher, alongside the
                    // navigation above.
                    lifecycleScope.launch(Dispatchers.IO) { startPostSession() }
                }

                // The status is read only for the log line; a failed read logs the -1 fallback.
                override fun onFinished() {
                    var status: SleepScoreSessionStatus
                    try {
                        status = recordingBinder!!.sessionStatus
                    } catch (e: RemoteException) {
                        status = SleepScoreSessionStatus(-1)
                        e.printStackTrace()
                    }

                    stopDim()
                    logMessage("DriveSessionRecordingActivity: Finishing Session - State: $status")
                }

                // Marks the session as failed and leaves through onBackPressed, which finishes the
                // activity unless the service still reports a running session; an
                // IllegalStateException from that path is caught and printed.
                override fun onFailure() {
                    preferencesRepository.setSessionFailed(true)
                    try {
                        onBackPressed()
                    } catch (e: IllegalStateException) {
                        e.printStackTrace()
                    }
                }

                // Reads the whole stream line by line, adding a newline after each line, and
                // closes the reader, which closes the stream under it as well.
                @Throws(Exception::class)
                private fun readStream(inputStream: InputStream): String {
                    val bufferedReader = BufferedReader(InputStreamReader(inputStream))
                    val stringBuilder = StringBuilder()
                    var line: String?

                    while (bufferedReader.readLine().also { line = it } != null) {
                        stringBuilder.append(line)
                        stringBuilder.append("\n")
                    }
                    bufferedReader.close()
                    return stringBuilder.toString()
                }
            }

    /**
     * Builds seven empty days, Sunday to Saturday, for the week that contains recordDateCal. It
     * moves the calendar it is given, so the caller's calendar is left on the last day built.
     */
    private fun buildWeekDays(recordDateCal: Calendar, week: HistoryWeek): List<SleepRecordDay> {
        val dateStartEndFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        val days: MutableList<SleepRecordDay> = ArrayList()

        // Hour 0 and cleared minute, second and millisecond give each day a midnight timestamp.
        recordDateCal.set(Calendar.HOUR_OF_DAY, 0)
        recordDateCal.clear(Calendar.MINUTE)
        recordDateCal.clear(Calendar.SECOND)
        recordDateCal.clear(Calendar.MILLISECOND)

        for (i in 0..6) {
            val day = SleepRecordDay().apply {
                recordId = i.toLong()
                sleepScore = 0
                bodyScore = 0
                mindScore = 0
                setDeleted(false)
                weekHistoryId = week.id
            }

            day.id = SleepRecordDay.formatSleepRecordDayId(week.id, i + 1).toLong()

            // Set back to Sunday before each offset, so day i is Sunday plus i.
            recordDateCal[Calendar.DAY_OF_WEEK] = Calendar.SUNDAY
            recordDateCal.add(Calendar.DAY_OF_WEEK, i)
            val dayDate = dateStartEndFormat.format(recordDateCal.time)
            day.convertedDate = dayDate
            day.startDate = dayDate
            day.utcTimeOffset = TimeZone.getDefault().getOffset(Date().time) / (1000 * 60)
            day.endDate = dayDate
            days.add(day)
        }

        return days
    }

    /**
     * Any touch on the dim overlay is consumed, and the screen brightness is restored when the
     * finger lifts.
     */
    private val dimTouchListener by lazy {
        @SuppressLint("ClickableViewAccessibility")
        View.OnTouchListener { _, event ->
            if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                stopDim()
            }

            true
        }
    }

    /**
     * Fires once, five seconds after start; onTick is empty, and the work is done in onFinish.
     */
    private inner class DimCountdownTimer : CountDownTimer(5000L, 1000L) {

        override fun onTick(l: Long) {}

        @Synchronized
        override fun onFinish() {
            lifecycleScope.launch(Dispatchers.Main) {
                // Skips the change if the activity is already finishing when the coroutine runs.
                if (isFinishing) return@launch

                val lp = window.attributes
                // 0.01 sets the window itself almost dark; stopDim and resetDim restore the saved
                // value.
                lp.screenBrightness = 0.01f
                window.attributes = lp
            }
        }
    }

    /**
     * Starts a fresh five-second countdown; the dialog argument is not used.
     */
    private fun startDimCountdown(dialog: DialogInterface) {
        dimTimer = DimCountdownTimer()
        dimTimer!!.start()
    }

    /**
     * Shows the night set from 00:00 to 04:14 and from 18:00 onward, and the day set otherwise:
     * 04:14 is night, 04:15 is day. backgroundCard is assigned twice, and the dim drawable
     * assigned last is the one that stays.
     */
    private fun updateTimeBackground() {
        val c = Calendar.getInstance(Locale.getDefault())
        val hh = c[Calendar.HOUR_OF_DAY]
        val mm = c[Calendar.MINUTE]

        if (hh <= 4 && (hh != 4 || mm < 15) || hh >= 18) {
            binding.backgroundImage.background = ContextCompat.getDrawable(this, R.drawable.recording_background_night)
            binding.backgroundCard.background = ContextCompat.getDrawable(this, R.drawable.recording_card_night)
            binding.backgroundCard.background = ContextCompat.getDrawable(this, R.drawable.recording_card_night_dim)
        } else {
            binding.backgroundImage.background = ContextCompat.getDrawable(this, R.drawable.recording_background_day)
            binding.backgroundCard.background = ContextCompat.getDrawable(this, R.drawable.recording_card_day)
            binding.backgroundCard.background = ContextCompat.getDrawable(this, R.drawable.recording_card_day_dim)
        }
    }

    private fun setUse24HourClock() {
        // Follows the device's 24-hour setting, read once in onCreate and used for the clock and
        // the alarm times.
        use24HourClock = android.text.format.DateFormat.is24HourFormat(this)
    }

    /**
     * Saves the brightness before any dimming and hides the system bars, which reappear briefly
     * when the user swipes from an edge.
     */
    private fun configureWindow() {
        // Read before any dim step runs, so the value restored later is the window's brightness as
        // it was at creation.
        savedScreenBrightness = window.attributes.screenBrightness

        val window = this.window

        window.addFlags(Int.Companion.MIN_VALUE)

        window.statusBarColor = Color.TRANSPARENT

        WindowCompat.setDecorFitsSystemWindows(window, true)

        // The controller is tied to the root layout of the inflated view, which is why
        // configureWindow must run after binding is set.
        val windowInsetsController = WindowInsetsControllerCompat(window, binding.rootLayout)
        windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())

        windowInsetsController.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }

    /**
     * After the tips panel slides out, it restarts the dim countdown, hides the panel, shows the
     * swipe card again, and reports which tip index was reached.
     */
    private val slideOutListener: Animation.AnimationListener by lazy {
        object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                resetDim()
                cantSleepVisible = false

                binding.cantSleepDialog.visibility = View.GONE
                binding.swipeAnimate.visibility = View.VISIBLE
                binding.cantSleepDialog.clearAnimation()

                driveGoogleAnalytics.trackEvent("Sleep Tips" + cantSleepTipIndex, "SleepTracking", "ButtonPress")
            }

            override fun onAnimationRepeat(animation: Animation) {}
        }
    }

    /**
     * Drives the swipe-to-end gesture. ACTION_DOWN stores the start point, ACTION_MOVE drags the
     * card upward only and fades it, and ACTION_UP hands off to onSessionEnding, which decides
     * whether the swipe ends the session.
     */
    private val slideTouchListener by lazy {
        @SuppressLint("ClickableViewAccessibility")
        View.OnTouchListener { _: View?, event: MotionEvent ->
            val y = event.rawY.toInt()
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    stopDim()
                    touchStartY = y
                }
                // Every lift goes to onSessionEnding, which snaps the card back unless swipedUp is
                // set.
                MotionEvent.ACTION_UP -> onSessionEnding()

                MotionEvent.ACTION_MOVE ->
                        if (!swiping) {
                            var delta: Float = (y - touchStartY).toFloat()

                            // Only upward movement is applied to the view
                            if (delta > 0) {
                                delta = 0f
                            }

                            binding.swipeAnimate.translationY = delta

                            // Moving further up than the last event lowers alpha by 0.015, and any
                            // other move raises it by the same step; ten upward moves from 1 leave
                            // it at 0.85.
                            if (lastTranslationY > delta) {
                                brightness -= 0.015f
                                binding.swipeAnimate.alpha = brightness
                            } else {
                                brightness += 0.015f
                                binding.swipeAnimate.alpha = brightness
                            }

                            // The threshold is one third of the screen height: with 2400 px, a
                            // drag of more than 800 px upward sets swipedUp.
                            swipedUp = -1 * delta >
                                            DisplayUtils.getOneThirdScreenHeight(
                                                    this@DriveSessionRecordingActivity
                                            )
                            lastTranslationY = delta
                        }
            }
            // The root is redrawn after every event, and the listener always returns true, so it
            // owns the whole gesture.
            binding.rootLayout.invalidate()
            true
        }
    }

    /**
     * Creates the Loggly uploader and vibrator synchronously and loads the sleep tips on IO; tips
     * are empty until that load finishes.
     */
    @SuppressLint("WrongConstant")
    private fun initializeComponents() {
        // Initialize Loggly Logger
        logglyLogger = LogglyEventUploader()

        // From API 31 the vibrator comes from VibratorManager; older releases use
        // VIBRATOR_SERVICE.
        vibrator =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    (getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
                } else {
                    getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                }

        // Load sleep tips
        lifecycleScope.launch(Dispatchers.IO) {
            sleepTips = this@DriveSessionRecordingActivity.driveDatabase.sleepTipsDao().getAllSleepTips()
        }
    }

    /**
     * Wires the buttons, the swipe card and the dim overlay; it must run after binding is set, and
     * the Next button lookup asserts that the button exists in the tips panel.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupClickListeners() {
        binding.alarmTimeText.setOnClickListener { onSmartAlarmAccessClick(it) }
        binding.snoozeText.setOnClickListener { onSnoozeClick(it) }
        binding.dismissAlarmButton.setOnClickListener { onDismissAlarmClick(it) }
        binding.swipeAnimate.setOnTouchListener(slideTouchListener)
        binding.dimOverlay.setOnTouchListener(dimTouchListener)
        binding.cantSleepButton.setOnClickListener { onCantSleepClick(it) }

        // Setup cant sleep dialog listeners
        val nextBtn = binding.cantSleepDialog.findViewById<Button>(R.id.btnNextCantSleepTips)!!
        nextBtn.setOnClickListener { onNextTipClick(it) }

        val closeBtn = binding.cantSleepDialog.findViewById<Button>(R.id.btnCantSleepClose)
        closeBtn.setOnClickListener { onCloseTipClick(it) }
    }

    /**
     * Stops the alarm in the service, releases the wake lock, and hides all alarm controls. The
     * analytics event depends on the mode: after a snooze no event is sent and the snooze flag is
     * cleared; otherwise the event name follows wakeUpMode.
     */
    private fun onDismissAlarmClick(view: View?) {
        try {
            recordingBinder!!.stopSmartAlarm()
        } catch (e: RemoteException) {
            e.printStackTrace()
        }

        wakeLock!!.release()
        logMessage("DriveSessionRecordingActivity: Dismiss alarm")
        if (!snoozing) {
            if (wakeUpMode) {
                driveGoogleAnalytics.trackEvent("WakeupDismiss", "SmartAlarm", "ButtonPress")
            } else {
                driveGoogleAnalytics.trackEvent("SnoozeDismiss", "SmartAlarm", "ButtonPress")
            }
        } else {
            snoozing = false
        }
        wakeUpMode = false
        binding.smartAlarmWindow.visibility = View.GONE
        binding.snoozeText.visibility = View.GONE
        binding.dismissAlarmButton.visibility = View.GONE
    }

    @Synchronized
    private fun stopSession() {
        try {
            recordingBinder!!.stopSession()
        } catch (e: RemoteException) {
            e.printStackTrace()
        }

        // Posted to the UI thread because this method can be reached from binder and animation
        // callbacks.
        runOnUiThread { showSessionView() }

        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragment_container, ScoreDetailsFragment.newInstance(-1, "drive"), "")
        transaction.commit()
        logMessage("DriveSessionRecordingActivity: Ending session")
    }

    /**
     * ContextCompat uses startForegroundService on API 26 and later and startService before that,
     * so the service must promote itself to the foreground soon after it starts.
     */
    private fun startRecordingService() {
        BranchEvents.trackValueEvent(AnalyticsEvent.TRACKING_SESSION_START)
        logMessage("DriveSessionRecordingActivity: Starting Service")
        ContextCompat.startForegroundService(this, Intent(this, DriveRecordingService::class.java))
    }

    /**
     * Restores the saved brightness on the main thread. The dim countdown, if one is running, is
     * left as it is and can still dim the screen when it ends.
     */
    private fun stopDim() {
        lifecycleScope.launch(Dispatchers.Main) {
            val lp = window.attributes
            lp.screenBrightness = savedScreenBrightness
            window.attributes = lp
        }
    }

    /**
     * Cancels the current countdown, restores brightness, and starts a new five-second countdown,
     * so each interaction pushes the dimming back. The non-null assertion requires a timer to
     * exist, which the field initializer and onResume provide.
     */
    private fun resetDim() {
        lifecycleScope.launch(Dispatchers.Main) {
            dimTimer!!.cancel()
            dimTimer = null

            val lp = window.attributes
            lp.screenBrightness = savedScreenBrightness
            window.attributes = lp

            dimTimer = DimCountdownTimer()
            dimTimer!!.start()
        }
    }

    /**
     * Ends the screen once a record has been handled. A processed record raises the
     * completed-session count and opens the summary; otherwise the session is marked failed and a
     * DatabaseUpdateWorkManager job is queued. In both cases the activity finishes and unbinds.
     */
    private fun onRecordProcessed(recordId: Long, processed: Boolean, demo: Boolean) {
        if (processed) {
            logMessage("DriveSessionRecordingActivity: Finished processing showing Summary")
            // The count goes up by one for each processed session, so a stored 2 becomes 3.
            val trialCounter = preferencesRepository.getCompletedSessionCount() + 1
            preferencesRepository.setCompletedSessionCount(trialCounter)

            val processingSummaryActivityIntent =
                    Intent(this, ProcessingAndSummaryActivity::class.java)

            // The demo flag is passed under this key, and the record id under RECORD_ID.
            processingSummaryActivityIntent.putExtra("KEY_INTENT_EXCEEDS_AUDIO_INTERRUPTED_THRESHOLD", demo)
            processingSummaryActivityIntent.putExtra("RECORD_ID", recordId)
            processingSummaryActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            this@DriveSessionRecordingActivity.startActivity(processingSummaryActivityIntent)
            this@DriveSessionRecordingActivity.overridePendingTransition(
                    0,
                    R.anim.fade_out_activity
            )
        } else {
            logMessage("DriveSessionRecordingActivity: Finished processing Showing Error")
            preferencesRepository.setSessionFailed(true)
            // The input data switches on only the upload flag; the day, history and update flags
            // are all set to false.
            val dbWorker = OneTimeWorkRequest.Builder(DatabaseUpdateWorkManager::class.java)
            val data = Data.Builder()
            data.putBoolean("_is_upload_sleep_record_call", true)
            data.putBoolean("_is_sleep_record_day_update", false)
            data.putBoolean("_is_history_update", false)
            data.putBoolean("is_update_call", false)
            val inputData = data.build()
            dbWorker.setInputData(inputData)
            WorkManager.getInstance(this).enqueue(dbWorker.build())
        }

        // Both branches end here, so the service is unbound even when no summary is shown.
        finish()
        unbindRecordingService()
    }

    /**
     * Builds a new repository on each call and asks it to upload the records not yet sent.
     */
    private fun startPostSession() {
        SleepScoreRepository().uploadUnloadedSleepRecords()
    }

    /**
     * Runs on every lift of the swipe card. Without a full swipe the card animates back; with one
     * it slides off and then, depending on the service status read here, snaps back, stops the
     * session, or asks whether to stop a short session. The status is read once before the
     * animation starts, so the animation end acts on that earlier value.
     */
    private fun onSessionEnding() {
        resetDim()
        var status: SleepScoreSessionStatus
        try {
            status = recordingBinder!!.sessionStatus
        } catch (e: Exception) {
            status = SleepScoreSessionStatus(-1)
            e.printStackTrace()
        }

        val isDemo: Boolean = preferencesRepository.isDemoMode()
        if (isDemo) {
            // In demo mode no minimum length applies, and a full swipe with status 6 ends the demo
            // straight away.
            if (swipedUp) {
                // Handle demo mode swipe
                binding.swipeAnimate
                        .animate()
                        .setDuration(300)
                        .translationY((binding.swipeAnimate.height * -1).toFloat())
                        .setListener(
                                object : Animator.AnimatorListener {
                                    override fun onAnimationStart(animation: Animator) {
                                        swiping = true
                                    }

                                    override fun onAnimationEnd(animation: Animator) {
                                        swiping = false
                                        binding.swipeAnimate.translationY = (binding.swipeAnimate.height * -1).toFloat()
                                        swipedUp = false

                                        // Statuses 2 and 5 return the card, as does any status
                                        // other than 6.
                                        if (status.matches(2) || status.matches(5)) {
                                            animateBackToRoot()
                                        } else if (status.matches(6)) {
                                            this@DriveSessionRecordingActivity.stopDim()
                                            vibrateBriefly()
                                            stopSession()
                                            logMessage(
                                                    "DriveSessionRecordingActivity: Session is long enough; Stopping Session"
                                            )
                                            val si: SleepSynopsis =
                                                    SynopsisData.generateFakeRstSleepSynopsis(preferencesRepository.getDemoRecordId())
                                            si.setSleepScore(preferencesRepository.getDemoSleepScore().toShort())
                                            si.setMindScore(preferencesRepository.getDemoMindScore().toShort())
                                            si.setBodyScore(preferencesRepository.getDemoBodyScore().toShort())
                                            try {
                                                // Cleared before the direct call, so onRecordSaved
                                                // skips its demo early return for this one save.
                                                shouldSaveRecord = false;
                                                eventListener.onRecordSaved(recordId, true, false)
                                            } catch (e: RemoteException) {
                                                e.printStackTrace()
                                            }
                                        } else {
                                            animateBackToRoot()
                                        }
                                    }

                                    override fun onAnimationCancel(animation: Animator) {}
                                    override fun onAnimationRepeat(animation: Animator) {}
                                }
                        )
            } else {
                animateBackToRoot()
            }
        } else {
            // Outside demo mode the same animation runs, but status 6 stops the session only when
            // it has lasted long enough.
            if (swipedUp) {
                binding.swipeAnimate
                        .animate()
                        .setDuration(300)
                        .translationY((binding.swipeAnimate.height * -1).toFloat())
                        .setListener(
                                object : Animator.AnimatorListener {
                                    override fun onAnimationStart(animation: Animator) {
                                        swiping = true
                                    }

                                    override fun onAnimationEnd(animation: Animator) {
                                        swiping = false
                                        binding.swipeAnimate.translationY = (binding.swipeAnimate.height * -1).toFloat()
                                        swipedUp = false

                                        logMessage("DriveSessionRecordingActivity: SessionControlButton onSwipeUp")

                                        if (status.matches(2) || status.matches(5)) {
                                            animateBackToRoot()
                                            logMessage(
                                                    "DriveSessionRecordingActivity: Currently Transitioning ignoring; Status: $status"
                                            )
                                        } else if (status.matches(6)) {
                                            // isSessionTooShort asks the service again, so its
                                            // answer reflects the moment the animation ends.
                                            if (!isSessionTooShort()) {
                                                this@DriveSessionRecordingActivity.stopDim()
                                                driveGoogleAnalytics.trackEvent(
                                                        "Sleep Tracking Hold to wake",
                                                        "SleepTracking",
                                                        "ButtonPress"
                                                )
                                                vibrateBriefly()
                                                stopSession()
                                                logMessage(
                                                        "DriveSessionRecordingActivity: Session is long enough; Stopping Session"
                                                )
                                            } else {
                                                // A second query; the toast shows only if the answer
                                                // changed between the two calls, otherwise the
                                                // confirm dialog lets the user continue or stop.
                                                if (isSessionTooShort()) {
                                                    val title =
                                                            getString(
                                                                    R.string.want_to_end_title
                                                            )
                                                    val message =
                                                            getString(
                                                                    R.string.session_length_too_short
                                                            )
                                                    showShortSessionDialog(title, message)
                                                } else {
                                                    Toast.makeText(
                                                                    this@DriveSessionRecordingActivity,
                                                                    R.string.please_hold_to_end,
                                                                    Toast.LENGTH_SHORT
                                                            )
                                                            .show()
                                                }
                                                logMessage(
                                                        "DriveSessionRecordingActivity: Session too short ignoring"
                                                )
                                            }
                                        } else {
                                            animateBackToRoot()
                                        }
                                    }

                                    override fun onAnimationCancel(animation: Animator) {}
                                    override fun onAnimationRepeat(animation: Animator) {}
                                }
                        )
            } else {
                animateBackToRoot()
            }
        }
    }

    /**
     * Returns the swipe card to its rest position at full alpha on the main thread, holding
     * swiping true until the animation ends.
     */
    private fun animateBackToRoot() {
        lifecycleScope.launch(Dispatchers.Main) {
            brightness = 1f
            binding.swipeAnimate.visibility = View.VISIBLE

            val animator: ViewPropertyAnimator =
                    binding.swipeAnimate.animate().translationY(0f).alpha(1f)
            // A card within 10 px of rest takes 100 ms; farther away takes 300 ms, so a card at
            // -400 returns in 300 ms.
            val duration: Long =
                    if (binding.swipeAnimate.translationY <= 10f && binding.swipeAnimate.translationY >= -10f) {
                        100
                    } else {
                        300
                    }
            animator.setDuration(duration)
                    .setListener(
                            object : Animator.AnimatorListener {
                                override fun onAnimationStart(animation: Animator) {
                                    swiping = true
                                }

                                override fun onAnimationEnd(animation: Animator) {
                                    swiping = false
                                }

                                override fun onAnimationCancel(animation: Animator) {}
                                override fun onAnimationRepeat(animation: Animator) {}
                            }
                    )
        }
    }

    /**
     * Keeps recording: the card returns, dimming restarts, and the dialog closes.
     */
    private fun onContinueClicked(customAlertDialog: ConfirmDialog, v: View?) {
        animateBackToRoot()

        resetDim()
        logMessage("DriveSessionRecordingActivity: Continuing session recording")
        customAlertDialog.dismiss()
        driveGoogleAnalytics.trackEvent(
                "Sleep Tracking Tap To Cancel Continue",
                "SleepTracking",
                "Cancel"
        )
    }

    /**
     * Cancels the session on the main thread after dismissing the dialog; the analytics call runs
     * right away, before that coroutine.
     */
    private fun onStopClicked(customAlertDialog: ConfirmDialog, v: View?) {
        stopDim()
        lifecycleScope.launch(Dispatchers.Main) {
            customAlertDialog.dismiss()
            cancelSessionLocked()
        }
        driveGoogleAnalytics.trackEvent("Sleep Tracking Tap To Cancel Sure", "SleepTracking", "Continue")
    }

    /**
     * Cancels the session in the service, marks it as not running, clears wake-up mode, and leaves
     * through onBackPressed, which finishes only if the service no longer reports a session.
     */
    @Synchronized
    private fun cancelSessionLocked() {
        try {
            recordingBinder!!.cancelSession()
        } catch (e: RemoteException) {
            e.printStackTrace()
        }

        preferencesRepository.setSessionRunning(false)
        wakeUpMode = false

        onBackPressed()
    }

    /**
     * Binds only while no connection is live. BIND_AUTO_CREATE creates the service if needed, and
     * serviceBound is set only when bindService reports success.
     */
    private fun bindRecordingService() {
        if (!serviceConnected) {
            if (bindService(
                            Intent(baseContext, DriveRecordingService::class.java),
                            serviceConnection,
                            BIND_IMPORTANT or BIND_AUTO_CREATE
                    )
            ) {
                serviceBound = true
            }
        }
    }

    /**
     * unbindService throws for a connection that is not bound, so the flag check lets this be
     * called from several exit paths in a row.
     */
    private fun unbindRecordingService() {
        if (serviceBound) {
            unbindService(serviceConnection)
            serviceBound = false
        }
    }

    /**
     * Shows one random tip from the loaded list; with an empty list nothing changes.
     * cantSleepTipIndex plays no part in which tip is picked.
     */
    fun showCantSleepTip(startAnimation: Boolean) {
        stopDim()

        if (sleepTips!!.isNotEmpty()) {
            // The bound works out to size, so the index runs from 0 to size - 1: with five tips, 0
            // to 4.
            val sleepTip =
                    sleepTips!![Random().nextInt(sleepTips!!.size - 1 - 0 + 1) + 0]

            // Glide loads the image into the panel and shows the placeholder while loading and on
            // error.
            Glide.with(this)
                    .load(sleepTip.image)
                    .placeholder(R.drawable.placeholder_image)
                    .error(R.drawable.placeholder_image)
                    .centerCrop()
                    .into(binding.cantSleepDialog.findViewById<ImageView>(R.id.imgCantSleepTips))

            binding.cantSleepDialog.findViewById<TextView>(R.id.txtCantSleepTips).text = sleepTip.body

            // The tip text shrinks from 18 sp to as low as 10 sp, in 1 sp steps, to fit its box.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                    binding.cantSleepDialog.findViewById<TextView>(R.id.txtCantSleepTips),
                    10,
                    18,
                    1,
                    TypedValue.COMPLEX_UNIT_SP
            )

            // The first tip appears with the panel's own slide-in; later tips animate only the
            // content group.
            if (startAnimation) {
                val slideTopAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_top)
                val cantSleepContent: Group = binding.cantSleepDialog.findViewById(R.id.cant_sleep_content_group)
                cantSleepContent.startAnimation(slideTopAnimation)
            }
        }
    }

    /**
     * Loops the bird animation forever and shows the alarm window with its dismiss button; the
     * snooze option appears only before a snooze.
     */
    private fun showAlarmControls() {
        binding.lottieBird.setAnimation(R.raw.bird_snooze)

        binding.lottieBird.repeatMode = ValueAnimator.RESTART
        binding.lottieBird.repeatCount = ValueAnimator.INFINITE
        binding.lottieBird.playAnimation()

        binding.smartAlarmWindow.visibility = View.VISIBLE
        binding.dismissAlarmButton.visibility = View.VISIBLE

        if (wakeUpMode) {
            driveGoogleAnalytics.trackScreen("WakeUpViewController")
        } else {
            driveGoogleAnalytics.trackScreen("SnoozeViewController")
            binding.snoozeText.visibility = View.VISIBLE
        }
    }

    /**
     * Formats the alarm window from sessionDuration and the alarm-window preference and, outside
     * wake-up mode, sets or stops the smart alarm in the service to match the preference. In
     * wake-up mode it stops the alarm and starts the snooze countdown once.
     */
    private fun showAlarmTime() {
        lifecycleScope.launch(Dispatchers.Main) {
            // sessionDuration is split by 60: a value of 450 gives 7 and 30.
            val minutes = (sessionDuration / 60).toInt()
            val seconds = (sessionDuration % 60).toInt()

            val alarmWindow = preferencesRepository.getSmartAlarmWindow()
            val lastSmartAlarmMinutes =
                    ((sessionDuration - alarmWindow) / 60).toInt()
            val lastSmartAlarmSeconds =
                    ((sessionDuration - alarmWindow) % 60).toInt()

            // The parts are joined as "7:30" and parsed with HH:mm as 07:30; with an alarm window
            // of 30 the other string is "7:0", read as 07:00.
            val minStr = "$minutes:$seconds"
            val maxStr = "$lastSmartAlarmMinutes:$lastSmartAlarmSeconds"

            val df = SimpleDateFormat("HH:mm", Locale.getDefault())

            val min = DateUtils2.parseSafely(df, minStr)
            val max = DateUtils2.parseSafely(df, maxStr)

            val alarmTimeMin = DateUtils2.formatClockTime(min, use24HourClock)
            val alarmTimeMax = DateUtils2.formatClockTime(max, use24HourClock)

            // In wake-up mode the alarm time and title give way to the snooze timer text.
            if (wakeUpMode) {
                binding.alarmTimeText.visibility = View.GONE
                binding.smartAlarmRingingTitle.visibility = View.GONE

                binding.snoozeTimerText.visibility = View.VISIBLE

                try {
                    recordingBinder!!.stopSmartAlarm()
                } catch (e: RemoteException) {
                    e.printStackTrace()
                }

                // Started only once; dismissAlarmCountdownTimer clears the field so a later snooze
                // can start a new one. It runs for 10 minutes, 600000 ms.
                if (alarmCountdownTimer == null) {
                    val snoozeTime = TimeUnit.MINUTES.toMillis(10)
                    alarmCountdownTimer =
                            AlarmCountdownTimer(this@DriveSessionRecordingActivity, alarmTimeMin, alarmTimeMax, snoozeTime).start()
                }
            } else {
                binding.snoozeTimerText.visibility = View.GONE
                binding.alarmTimeText.visibility = View.VISIBLE
                binding.smartAlarmRingingTitle.visibility = View.VISIBLE

                val alarmEnabled = preferencesRepository.isSmartAlarmEnabled()

                // The title shows the window as its earlier bound (alarmTimeMax) to its later
                // bound (alarmTimeMin), and the service is told to set the alarm if connected.
                if (alarmEnabled) {
                    binding.alarmTimeText.text = alarmTimeMin
                    binding.smartAlarmRingingTitle.visibility = View.VISIBLE
                    binding.smartAlarmRingingTitle.text =
                            getString(R.string.alarm_window_start_end, alarmTimeMax, alarmTimeMin)

                    try {
                        if (recordingBinder != null) {
                            recordingBinder!!.setSmartAlarm()
                        }
                    } catch (e: RemoteException) {
                        logMessage("DriveSessionRecordingActivity: Set Alarm crashed")
                    }
                } else {
                    // With the alarm off, the text says so and any alarm in the service is
                    // stopped.
                    binding.alarmTimeText.setText(R.string.no_alarm_set)
                    binding.smartAlarmRingingTitle.visibility = View.GONE

                    try {
                        if (recordingBinder != null) {
                            recordingBinder!!.stopSmartAlarm()
                        }
                    } catch (e: RemoteException) {
                        logMessage(
                                "DriveSessionRecordingActivity: Stop Alarm by dismissing alarm generates crash"
                        )
                    }
                }
            }
        }
    }

    private fun showSessionView() {
        binding.fragmentContainer.visibility = View.VISIBLE
    }

    /**
     * Slides the tips panel out; slideOutListener hides it and restores the swipe card.
     */
    private fun onCloseTipClick(view: View) {
        val slideOutTopAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_out_bottom)

        slideOutTopAnimation.setAnimationListener(slideOutListener)
        binding.cantSleepDialog.startAnimation(slideOutTopAnimation)
    }

    /**
     * Counts the step, slides the current tip out after 400 ms, and loads another random tip with
     * its slide-in once that ends.
     */
    private fun onNextTipClick(view: View) {
        stopDim()

        cantSleepTipIndex++

        val slideOutTopAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_out_bottom)
        slideOutTopAnimation.startOffset = 400
        slideOutTopAnimation.setAnimationListener(
                object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {}

                    override fun onAnimationEnd(animation: Animation) {
                        showCantSleepTip(true)
                    }

                    override fun onAnimationRepeat(animation: Animation) {}
                }
        )

        val cantSleepContent: Group = binding.cantSleepDialog.findViewById(R.id.cant_sleep_content_group)
        cantSleepContent.startAnimation(slideOutTopAnimation)
    }

    /**
     * True only outside demo mode, when the service reports status 6 and less than 630000 ms, 10.5
     * minutes, have passed since recording started. A remote failure returns false.
     */
    fun isSessionTooShort(): Boolean {
        var tooShort = false

        val demo: Boolean = preferencesRepository.isDemoMode()
        if (!demo) {
            try {
                val status: SleepScoreSessionStatus = recordingBinder!!.sessionStatus
                if (status.matches(6)) {
                    val now = Date().time
                    // Ten minutes in, 600000 ms, counts as too short; eleven minutes, 660000 ms,
                    // does not.
                    if (now - recordingBinder!!.recordStartTime < 630000L) {
                        tooShort = true
                    }
                }
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }

        return tooShort
    }

    /**
     * Enters wake-up mode, which makes showAlarmTime stop the alarm and start the 10-minute snooze
     * countdown, then hides the alarm window and restarts dimming.
     */
    private fun onSnoozeClick(v: View?) {
        snoozing = true
        logMessage("DriveSessionRecordingActivity: Snooze alarm")
        driveGoogleAnalytics.trackEvent("Snooze", "SmartAlarm", "ButtonPress")
        wakeUpMode = true
        showAlarmTime()

        resetDim()
        binding.smartAlarmWindow.visibility = View.GONE
        binding.snoozeText.visibility = View.GONE
    }

    /**
     * Opens alarm settings unless in wake-up mode or while the service reports status 2, 4 or 5; a
     * failed status read gives -1, which is allowed.
     */
    private fun onSmartAlarmAccessClick(v: View) {
        if (wakeUpMode) {
            // no-op
        } else {
            var status: SleepScoreSessionStatus
            try {
                status = recordingBinder!!.sessionStatus
            } catch (e: Exception) {
                status = SleepScoreSessionStatus(-1)
                e.printStackTrace()
            }

            // Status 6 also restarts the dim countdown before the settings screen opens.
            if (status.differsFrom(2) && status.differsFrom(4) && status.differsFrom(5)) {
                logMessage("DriveSessionRecordingActivity: SmartAlarmAccessButton onClick")

                if (status.matches(6)) {
                    resetDim()
                }

                driveGoogleAnalytics.trackEvent("Smart Alarm", "SleepTracking", "ButtonPress")
                val intent = Intent(this, SmartAlarmActivity::class.java)
                intent.putExtra("KEY_BOOLEAN_EXPECT_RESULT", true)
                smartAlarmLauncher.launch(intent)
            }
        }
    }

    /**
     * Only RESULT_OK refreshes the alarm time and the service's alarm; cancelling leaves both as
     * they were.
     */
    private fun handleSmartAlarmResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            showAlarmTime()
        }
    }

    /**
     * Asks whether to stop a short session. The dialog cannot be dismissed by back or an outside
     * touch, so one of its two buttons decides, and it is not shown at all if the activity is
     * finishing.
     */
    private fun showShortSessionDialog(title: String, message: String) {
        if (this@DriveSessionRecordingActivity.isFinishing) {
            return
        }

        logMessage("DriveSessionRecordingActivity: RecordingActivityDrive Session too short asking to continue")
        driveGoogleAnalytics.trackEvent("Sleep Tracking Tap To Cancel", "SleepTracking", "ButtonPress")
        val dialog: ConfirmDialog =
                ConfirmDialog(
                        this,
                        title,
                        message,
                        getString(R.string.continue_button),
                        getString(R.string.stop_tracking)
                )
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        dialog.setOnPositiveClickListener { v -> onContinueClicked(dialog, v) }
        dialog.setOnNegativeClickListener { v -> onStopClicked(dialog, v) }

        dialog.show()
    }

    /**
     * Resets the tip count, swaps the swipe card for the tips panel, slides it in over 500 ms, and
     * fills it with a tip.
     */
    private fun onCantSleepClick(v: View) {
        stopDim()
        cantSleepTipIndex = 0

        binding.swipeAnimate.visibility = View.INVISIBLE
        binding.cantSleepDialog.visibility = View.VISIBLE
        cantSleepVisible = true

        val slideTopAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_bottom)
        slideTopAnimation.duration = 500L
        binding.cantSleepDialog.startAnimation(slideTopAnimation)

        showCantSleepTip(false)
    }

    /**
     * Sends the key direction, "UP" or "DOWN", as a local broadcast under
     * ACTION_AUDIO_VOLUME_KEY_PRESSED.
     */
    private fun broadcastVolumeKey(keyDirection: String) {
        val intent = Intent("ACTION_AUDIO_VOLUME_KEY_PRESSED")
        intent.putExtra("VOLUME", keyDirection)
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    /**
     * Both volume keys are consumed on press and release, so they never reach the default
     * handling; only the press sends a broadcast. Every other key goes to the normal dispatch.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean { // To know when a key is pressed
        val action: Int = event.action
        val keyCode: Int = event.keyCode
        val handled: Boolean
        when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP -> {
                handled = true
                if (action == KeyEvent.ACTION_DOWN) {
                    broadcastVolumeKey("UP")
                }
            }
            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                handled = true
                if (action == KeyEvent.ACTION_DOWN) {
                    broadcastVolumeKey("DOWN")
                }
            }
            else -> {
                handled = super.dispatchKeyEvent(event)
            }
        }
        return handled
    }

    /**
     * Builds a base event, stamps the record id and the current UTC time with milliseconds, and
     * prefixes the type with DRIVE_: a type of onDestroy is sent as DRIVE_onDestroy.
     */
    private fun logLogglyEvent(typeStr: String, message: String) {
        val event = LogglyEvent.generateBaseEvent(this, preferencesRepository)
        event.sleepRecordId = (recordId.toString())

        val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault())
        dateFormat.timeZone = (TimeZone.getTimeZone("UTC"))

        event.userTime = (dateFormat.format(Date()))
        event.setEvent("DRIVE_$typeStr")
        event.message = (message)
        logglyLogger!!.sendLogglyEvent(event)
    }

    /**
     * Local log lines are written under the current recordId, which stays 0 until the service
     * connects.
     */
    private fun logMessage(message: String) {
        SleepLogWriter.appendLogEvent(this, message, recordId)
    }

    /**
     * Binds to the service, logs that the screen is in view, refreshes the clock, reloads
     * sessionDuration, and starts dimming, either right away or after the one-time device warning
     * is dismissed.
     */
    override fun onResume() {
        super.onResume()

        bindRecordingService()
        logLogglyEvent("log_tracking_activityCreated", "Session Recording Screen In View")
        AnalyticsFacade.logEvent(AnalyticsEvent.TRACKING_SCREEN, arrayOf("Flow", "Tracking"))
        driveGoogleAnalytics.trackScreen("SleepTrackingViewController")
        logMessage("DriveSessionRecordingActivity: Resumed...")

        binding.currentTime.text = DateUtils2.formatCurrentTime(use24HourClock)
        sessionDuration = preferencesRepository.getSmartAlarmTime()

        // For this device model the warning is shown once per instance, and dimming waits until it
        // closes.
        if (preferencesRepository.getDeviceModel().equals("Pixel 2 XL", ignoreCase = true) && firstResume) {
            firstResume = false
            val dialog: Dialog =
                    ConfirmDialog(
                            this,
                            null,
                            getString(R.string.disabled_ringer_warning_text),
                            getString(R.string.ok),
                            null
                    )
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.setOnDismissListener { dialogInterface -> startDimCountdown(dialogInterface) }
            dialog.show()
        } else {
            // A new timer replaces the field each resume and is started right away.
            dimTimer = DimCountdownTimer()
            dimTimer!!.start()
        }
    }

    /**
     * Closes the tips panel if it is open. Otherwise, while the service reports a session, it only
     * shows a toast, so recording cannot be left by back. With no session it cancels out, first
     * opening GuideActivity as a new task when launched from a notification or trends.
     */
    override fun onBackPressed() {
        logMessage("DriveSessionRecordingActivity: onBackPressed()")

        var inSession: Boolean
        try {
            // With no binder, or a failed call, the screen counts as not in session, so back
            // exits.
            inSession = if (recordingBinder != null) recordingBinder!!.inSession() else false
        } catch (e: RemoteException) {
            e.printStackTrace()
            inSession = false
        }

        if (cantSleepVisible) {
            val slideOutTopAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_out_bottom)

            slideOutTopAnimation.setAnimationListener(slideOutListener)
            binding.cantSleepDialog.startAnimation(slideOutTopAnimation)
        } else if (inSession) {
            Toast.makeText(this, R.string.session_running, Toast.LENGTH_SHORT).show()
        } else {
            driveGoogleAnalytics.trackEvent("Sleep Tracking Page Cancel", "SleepTracking", "Cancel")
            if (getIntent().getBooleanExtra("EXTRA_FROM_NOTIFICATION", false) ||
                            getIntent().getBooleanExtra("EXTRA_FROM_TRENDS", false)
            ) {
                // NEW_TASK with CLEAR_TASK makes GuideActivity the only activity in a fresh task.
                val backIntent = Intent(this, GuideActivity::class.java)
                backIntent.flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(backIntent)

                finish()
            }
            // The result is set even on the GuideActivity path; the close animation then runs and
            // the service is unbound.
            setResult(RESULT_CANCELED)
            finish()

            overridePendingTransition(R.anim.nothing, R.anim.slide_out_down)
            unbindRecordingService()
        }
    }

    /**
     * Order matters: binding must exist before the window, background and listener setup, and
     * initializeComponents must create the Loggly uploader before anything logs to it.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // Inflates the layout and keeps the binding that the later setup calls use.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_recording)

        // Injection runs before the setup calls that follow.
        DriveApplication.getAppComponent(DriveApplication.getInstance()).inject(this)

        initializeComponents()
        setUse24HourClock()
        configureWindow()
        updateTimeBackground()
        setupClickListeners()
        // The service is started here, but it is bound only in onResume.
        startRecordingService()
        // Registered once per instance; the receiver's own flag lets onDestroy unregister it.
        timeTickReceiver.register(this, IntentFilter(Intent.ACTION_TIME_TICK))

        logMessage("DriveSessionRecordingActivity: Started...")
    }

    /**
     * Tells the service to stop any demo when it reports no running session; a real session keeps
     * running while the screen is away.
     */
    override fun onPause() {
        super.onPause()
        logMessage("DriveSessionRecordingActivity: Paused...")
        try {
            if (recordingBinder != null) {
                if (!recordingBinder!!.inSession()) {
                    recordingBinder!!.stopDemo()
                }
            }
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

    /**
     * Unregisters the clock receiver if registered, logs the teardown, and unbinds; the lifecycle
     * coroutines are cancelled along with the activity.
     */
    override fun onDestroy() {
        super.onDestroy()

        if (timeTickReceiver.isRegistered()) {
            timeTickReceiver.unregister(this)
        }

        logMessage("DriveSessionRecordingActivity: Destroyed...")
        logLogglyEvent("onDestroy", "Session recording activity is being killed")

        unbindRecordingService()
    }

    /**
     * Only sends Loggly events, grouped by level: below 20, exactly 20, exactly 40, 41 to 79, and
     * 80 or more. Levels 21 to 39 match no branch and log nothing.
     */
    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        if (level < 20) {
            logLogglyEvent(
                    "onTrimMemory_lessThan20",
                    "The system is telling us we are still activity running but we need to probably use less memory"
            )
        } else if (level == 20) {
            logLogglyEvent("onLowMemory_equals20", "App just had UI hidden Might want to save memory")
        } else if (level == 40) {
            // Being backgrounded is unexpected while the foreground service is running
            logLogglyEvent(
                    "onLowMemory_equals40",
                    "App was just backgrounded should not have happened because we are a foreground service"
            )
        } else if (41 <= level && level < 80) {
            logLogglyEvent(
                    "onLowMemory_graterThan20LessThan40",
                    "App is being told to use less memory because the system is running low and our app has less priority"
            )
        } else if (level >= 80) {
            logLogglyEvent(
                    "onLowMemory_greaterThanOrEqualTo80",
                    "App is going to get killed because the system needs all the memory we are using"
            )
        }
    }

    /**
     * Logs the low-memory callback; nothing is released here.
     */
    override fun onLowMemory() {
        super.onLowMemory()
        logLogglyEvent("onLowMemory", "Getting on low memory callback:: This is bad")
    }
}
