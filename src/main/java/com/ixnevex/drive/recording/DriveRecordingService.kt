package com.ixnevex.drive.recording

import android.Manifest
import android.annotation.SuppressLint
import android.app.Notification
import android.app.Service
import android.content.BroadcastReceiver
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.LocationManager
import android.media.AudioManager
import android.os.CountDownTimer
import android.os.IBinder
import android.os.Looper
import android.os.RemoteCallbackList
import android.os.RemoteException
import android.util.SparseIntArray
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.dorvedor.drive.Drive
import com.dorvedor.drive.common.DriveException
import com.dorvedor.drive.common.InterruptionReason
import com.dorvedor.drive.common.SessionError
import com.dorvedor.drive.common.SessionState
import com.dorvedor.drive.manager.RecordingSessionListener
import com.dorvedor.drive.manager.SmartAlarmListener
import com.dorvedor.drive.model.SleepSynopsis
import com.ixnevex.drive.DriveApplication
import com.ixnevex.drive.R
import com.ixnevex.drive.models.ExternalSourceMetadata
import com.ixnevex.drive.persistence.tables.DriveLocation
import com.ixnevex.drive.persistence.tables.LogglyEvent
import com.ixnevex.drive.persistence.tables.RSTRecord
import com.ixnevex.drive.persistence.tables.SleepLogEvents
import com.ixnevex.drive.persistence.tables.SleepRecord
import com.ixnevex.drive.persistence.tables.SynopsisData
import com.ixnevex.drive.recording.communication.IDriveRecordingBinder
import com.ixnevex.drive.recording.communication.IDriveRecordingEventListener
import com.ixnevex.drive.typedefs.SleepScoreSessionStatus
import app.dalvinex.AppPreferences
import app.models.BetaStatus
import analytics.AnalyticsEvent
import analytics.AnalyticsFacade
import api.LogglyEventUploader
import app.util.BranchEvents
import app.util.DoubleDeserializer
import app.util.NotificationHelper
import app.util.SleepLogWriter
import app.util.VolumeFader
import app.util.intOrZero
import app.util.longOrZero
import app.util.parseSafely
import logging.Logger
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.sqrt

/**
 * Bound service that runs a sleep recording session through the Drive SDK. Recording begins on
 * receiving a command from the UI and continues until the session timer expires, a command to end
 * the session is received from the UI or the task is removed.
 *
 * This Service implements the SDK's recording session and smart alarm callbacks and forwards them
 * to the registered [IDriveRecordingEventListener]s.
 */
class DriveRecordingService : Service(), RecordingSessionListener, SmartAlarmListener, SensorEventListener {
    /**
     * Remote listeners registered by bound clients. Every broadcast is wrapped in
     * synchronized(eventListeners) because RemoteCallbackList does not allow a second
     * beginBroadcast before finishBroadcast of the first, and callbacks arrive from the binder,
     * SDK, timer and receiver.
     */
    private val eventListeners = RemoteCallbackList<IDriveRecordingEventListener>()
    private lateinit var drive: Drive
    private var sleepRecord: SleepRecord? = null
    /**
     * Raw packet bytes from the last synopsis, kept so writeDatFile can write them to the record's
     * .dat file after saveSleepSession. They are set only when isAppFlagB() is false.
     */
    private var plDataPacket: ByteArray? = null
    /**
     * Latest start id from onStartCommand. endSession passes it to stopSelf, which stops the
     * service only if no newer start command has arrived since.
     */
    private var startId = 0
    /**
     * Guard against overlapping SDK start and stop calls. It is cleared just before a start, stop
     * or demo call to the SDK, and set true again in onStarted, onFinished or when the call
     * throws, so a repeated request in between is ignored.
     */
    private var sessionReady = true
    /**
     * Null until onCreate sets it to status 0. Until then binder.getSessionStatus() hands out a
     * fresh status of -1 on each call, so any setStatus on it is lost.
     */
    private var sessionStatus: SleepScoreSessionStatus? = null
    private val maxSessionMillis = 50100000L // 13:55:00
    private val sessionTimer = SessionTimer()
    /**
     * Its time zone is set to UTC in onCreate, so start and end dates written by onStarted and
     * onDataAvailable are UTC strings, while their offset fields carry the local offset in
     * minutes.
     */
    private val isoDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault())
    private lateinit var audioManager: AudioManager
    /**
     * Offset handed to every drive.setSmartAlarm call. It is refreshed from preferences as a side
     * effect of reading wakeTimeString, so it is current only after minutesUntilWakeTime has been
     * read.
     */
    private var alarmOffset = 0
    private var ringtonePlayer: VolumeFader? = null
    private var smartAlarmActive = false // A flag indicating whether or not the ringtone player is active
    private val smartAlarmReceiver = SmartAlarmReceiver()
    /**
     * Wall-clock start of an open audio interruption, or 0 when none is open. onAutoResumeSession
     * and isInterruptionExcessive close it into interruptionMillis.
     */
    private var interruptionStartMillis = 0L
    /**
     * Total milliseconds of audio interruption in the current session. It is reset to 0 when
     * onStarted moves status 5 to 6.
     */
    private var interruptionMillis = 0L
    private lateinit var sensorManager: SensorManager
    /**
     * Alarm stream volume read once in onCreate and passed to VolumeFader.stop when the ringtone
     * is released.
     */
    private var originalVolume = 0f
    @Inject
    lateinit var preferencesRepository: AppPreferences

    /**
     * Binder returned to every client in onBind. Its methods change the shared session state that
     * the SDK callbacks below also read and write. getSessionStatus here is the single accessor
     * the rest of the class uses for the status.
     */
    private val binder: IDriveRecordingBinder.Stub = object : IDriveRecordingBinder.Stub() {
        /**
         * If the session is idle, mark it as starting and start the SDK's recording session.
         */
        override fun startSession() {
            AnalyticsFacade.instance.track(AnalyticsEvent.TRACKING_SESSION_START)
            BranchEvents.trackValueEvent(AnalyticsEvent.TRACKING_SESSION_START)

            // Only status 0 may start. The status then becomes 4, and startRecordingSession turns
            // 4 into 5 before calling the SDK.
            if (getSessionStatus().matches(0)) {
                logEvent("log_tracking_service_startingSession", "Session Recording Service: Starting new Recording Session")
                getSessionStatus().setStatus(4)
                logEvent("log_tracking_service_callToSdk_stopRecording(demo)", "Session Recording Service: Trying end Demo Recording")
                logDebug("DriveRecordingService: Starting new Recording Session")
                // If sessionReady is false at this point, startRecordingSession does nothing and
                // the status stays at 4.
                startRecordingSession()
            } else {
                logDebug("DriveRecordingService: Improper state for starting session")
                logDebug("DriveRecordingService: Session status: ${getSessionStatus()}")
            }
        }

        /**
         * End the current recording session.
         */
        override fun stopSession() {
            AnalyticsFacade.instance.track(AnalyticsEvent.TRACKING_SESSION_STOP)
            logDebug("DriveRecordingService: Stop Session")
            endSession()
        }

        // Statuses 4, 5, 6 and 8 count as in session, which covers the steps from a start request
        // through a running session and a retry after a failed check. Demo statuses 2 and 3 and
        // status 7 return false.
        override fun inSession(): Boolean {
            return getSessionStatus().matches(6) ||
                    getSessionStatus().matches(5) ||
                    getSessionStatus().matches(4) ||
                    getSessionStatus().matches(8)
        }

        /**
         * Invalidate [sessionReady] so as to discard any successive Cancel Session requests, and
         * update the session status. Then stop the SDK's Recording Session.
         */
        override fun cancelSession() {
            // Cancel acts only on a running session (status 6). Status 7 makes onFinished cancel
            // the session timer and return to 0 when the SDK confirms the stop.
            if (sessionReady && getSessionStatus().matches(6)) {
                sessionReady = false
                getSessionStatus().setStatus(7)
                try {
                    logEvent("log_tracking_service_callToSdk_cancelRecording", "Session Recording Service: Trying to cancel session")
                    drive.stopRecording()
                } catch (e: DriveException) {
                    logEvent("log_tracking_service_callToSdk_cancelRecording", "cancelSession Threw: " + e.message)
                    Logger.instance.exception(e)
                }
                logDebug("DriveRecordingService: Cancel recording")
            } else {
                logDebug("DriveRecordingService: Improper state for cancel session")
                logDebug("DriveRecordingService: Session status: ${getSessionStatus()}")
            }
        }

        /**
         * If the current session status is idle, start a Demo Recording Session.
         */
        override fun startDemo() {
            // The demo needs status 0 and a free sessionReady. The status becomes 2 only after
            // startDemoRecording returns, and onStarted later moves 2 to 3. If the SDK throws, the
            // flag is restored and the status stays 0.
            if (sessionReady && getSessionStatus().matches(0)) {
                try {
                    logDebug("DriveRecordingService: Start Demo")
                    sessionReady = false
                    logEvent("log_tracking_service_callToSdk_startDemo", "Session Recording Service: Trying to start Demo")
                    drive.startDemoRecording()
                    getSessionStatus().setStatus(2)
                } catch (e: DriveException) {
                    sessionReady = true
                    logEvent("startDemo", "startDemoRecording Threw: " + e.message)
                    logDebug("DriveRecordingService: Start Demo Failed: " + e.message)
                }
            }
        }

        /**
         * Stop the SDK's Demo Session.
         */
        override fun stopDemo() {
            logDebug("DriveRecordingService: Stop Demo")

            // A demo that onStarted has confirmed (status 3) is stopped in the SDK and moved to 7,
            // and onFinished later returns it to 0. If the SDK throws, the status is set to -1 and
            // sessionReady is released.
            if (sessionReady && getSessionStatus().matches(3)) {
                sessionReady = false
                getSessionStatus().setStatus(7)
                try {
                    drive.stopRecording()
                } catch (e: DriveException) {
                    sessionReady = true
                    getSessionStatus().setStatus(-1)
                    Logger.instance.exception(e)
                }
                logDebug("DriveRecordingService: Cancel demo")
            } else if (getSessionStatus().matches(2)) {
                getSessionStatus().setStatus(0)
            } else {
                logDebug("DriveRecordingService: Improper state for cancelling demo")
                logDebug("DriveRecordingService: Session status: ${getSessionStatus()}")
            }
        }

        override fun setSmartAlarm() {
            setSmartAlarmInSdk()
        }

        override fun stopSmartAlarm() {
            stopRingingAlarm()
        }

        // Snoozing replaces any pending SDK alarm with one due one second from now and the current
        // alarmOffset. A failed remove is logged and the new alarm is still set.
        override fun resetSmartAlarmForSnooze() {
            try {
                drive.removeSmartAlarm()
            } catch (e: DriveException) {
                logEvent("resetSmartAlarmForSnooze", "removeSmartAlarm Threw: " + e.message)
                Logger.instance.exception(e)
            }
            val snoozeAlarm = Calendar.getInstance(Locale.getDefault())
            snoozeAlarm.timeInMillis = System.currentTimeMillis()
            snoozeAlarm.add(Calendar.SECOND, 1)
            try {
                drive.setSmartAlarm(snoozeAlarm.timeInMillis, alarmOffset, R.raw.alarm3)
                logDebug("DriveRecordingService: Set SmartAlarm time")
                Logger.instance.tag("SMART_ALARM").debug("Drive.setSmartAlarm(%s,%s, R.raw.alarm3)",
                        snoozeAlarm.getTimeInMillis(), alarmOffset)
            } catch (e: DriveException) {
                logEvent("resetSmartAlarmForSnooze", "setSmartAlarm Threw: " + e.message)
                Logger.instance.exception(e)
            }
        }

        override fun getRecordStartTime(): Long {
            // Both getters return -1 while no record exists. getRecordId() is also the key used in
            // every file name written by this service.
            return if (sleepRecord != null) sleepRecord!!.getStartDateMills() else -1
        }

        override fun getRecordId(): Long {
            return if (sleepRecord != null) sleepRecord!!.recordId else -1
        }

        override fun getSessionStatus(): SleepScoreSessionStatus {
            // The fallback status -1 is a new object on each call, so it matches none of the
            // states checked elsewhere and stores nothing.
            return this@DriveRecordingService.sessionStatus ?: SleepScoreSessionStatus(-1)
        }

        override fun registerEventListener(listener: IDriveRecordingEventListener) {
            // RemoteCallbackList tracks each listener by its binder and drops it when the client
            // process dies, so dead clients do not need to be unregistered.
            eventListeners.register(listener)
        }

        override fun unregisterEventListener(listener: IDriveRecordingEventListener) {
            eventListeners.unregister(listener)
        }
    }

    /**
     * Complete the Sleep Record with the final synopsis data. GSON is used to serialise the Sleep
     * Record to a String which is then appended to an Internal Storage file named after the record.
     */
    private fun saveSleepSession(synopsisData: SynopsisData) {
        logDebug("DriveRecordingService: " + "Saving Sleep Session Data")
        logEvent("log_tracking_activity_saveSleepSession", "Session Activity: Adding final synopsis data to sleep record and saving it to the database")

        // This formatter, in UTC, is used only to parse and rewrite the start date when
        // isAppFlagB() is true.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault())
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")

        preferencesRepository.setSessionSpanB(Date().time)
        preferencesRepository.setSessionFlagAD(true)
        preferencesRepository.setSessionSpanD(0)
        preferencesRepository.setSessionCount(synopsisData.sleepScore.toInt())
        preferencesRepository.setSessionStepB(preferencesRepository.getSessionLevel() + 1)
        preferencesRepository.setInstallDate("")
        // Recording time in whole minutes, truncated. For example, start 22:00 and end 06:30 give
        // 30,600,000 ms, which is 510 minutes. A missing record gives 0 through longOrZero.
        synopsisData.totalRecordingTime =
                TimeUnit.MILLISECONDS.toMinutes(longOrZero(sleepRecord?.getEndDateMills()) - longOrZero(sleepRecord?.getStartDateMills())).toDouble()

        sleepRecord?.setSynopsisData(synopsisData)

        // When isAppFlagB() is true, the recording time is fixed at 510.0 and the start is moved
        // back from the stored start date by the record's synopsis recording time. If the start
        // date cannot be parsed, the calendar keeps the current time as its base.
        if (preferencesRepository.isAppFlagB()) {
            synopsisData.totalRecordingTime = 510.0
            dateFormat.timeZone = TimeZone.getTimeZone("UTC")

            val calendar = Calendar.getInstance(Locale.getDefault())
            val isoDate = dateFormat.parseSafely(sleepRecord?.getStartDate() ?: "")
            if (isoDate != null) {
                calendar.time = isoDate
            }
            calendar.add(Calendar.MINUTE, -intOrZero(sleepRecord?.getSynopsisData()?.getTotalRecordingTime()?.toInt()))
            sleepRecord?.setStartDateMills(calendar.timeInMillis)
            // The offset is the local zone's offset from UTC in minutes at this moment, for
            // example 120 for UTC+2.
            sleepRecord?.setStartDateTimeZoneOffset(
                    TimeZone.getDefault().getOffset(Date().time) / 60000
            )
            sleepRecord?.setStartDate(dateFormat.format(calendar.time))
        }

        // If any of the sleep, mind or body scores is above 100, both signal-quality fields are
        // zeroed, which sends broadcastRecordSaved down its first branch.
        if (!isScoreInRange(synopsisData)) {
            sleepRecord?.synopsisData?.setSignalQualityValue(0.0)
            sleepRecord?.synopsisData?.setSignalQualityIsValid(0.0)
        }

        // When interruption is judged excessive and the sleep score is 0, a signal quality of
        // 100.0 selects the second branch of broadcastRecordSaved, unless the validity field was
        // already zeroed above.
        if (isInterruptionExcessive()) {
            if (sleepRecord?.synopsisData?.getSleepScore() == 0) {
                sleepRecord?.synopsisData?.setSignalQualityValue(100.0)
            }
        }

        val dateFormatYMDHMS = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        val cal1 = Calendar.getInstance(Locale.getDefault())
        val cal2 = Calendar.getInstance(Locale.getDefault())
        cal1.time = Date(longOrZero(sleepRecord?.getStartDateMills()))

        cal1.set(Calendar.HOUR_OF_DAY, 0)
        cal1.set(Calendar.MINUTE, 0)
        cal1.set(Calendar.SECOND, 0)

        // A session ending before noon belongs to the previous night
        cal2.time = Date(longOrZero(sleepRecord?.getEndDateMills()))
        val hour = cal2.get(Calendar.HOUR_OF_DAY)
        cal2.set(Calendar.HOUR_OF_DAY, 0)
        cal2.set(Calendar.MINUTE, 0)
        cal2.set(Calendar.SECOND, 0)
        // Worked example: an end at 06:30 on the 15th gives the 14th at 00:00:00, and an end at
        // 13:00 on the 15th gives the 15th. Milliseconds are not reset, but this format does not
        // print them.
        if (hour < 12) {
            cal2.add(Calendar.DAY_OF_MONTH, -1)
        }
        val dateToUse: String = dateFormatYMDHMS.format(cal2.time)
        sleepRecord?.convertedDate = dateToUse

        // DoubleDeserializer is registered for Double, and serializeSpecialFloatingPointValues
        // lets Gson write NaN or Infinity scores instead of throwing.
        val sleepRecordJson = GsonBuilder().registerTypeAdapter(Double::class.java, DoubleDeserializer()).serializeSpecialFloatingPointValues().create().toJson(sleepRecord)
        try {
            // The file is opened in append mode and createNewFile does nothing when the file
            // exists, so saving the same record id again appends a second JSON object to the file.
            val out = File(filesDir, "sleep_record_" + binder.getRecordId())
            out.createNewFile()
            val writer = BufferedWriter(FileWriter(out, true))
            writer.write(sleepRecordJson)
            writer.close()
        } catch (e: IOException) {
            logEvent("saveSleepSession", "file write Threw: " + e.message)
            Logger.instance.error("File write failed: %s", e.toString())
        }
        // The broadcast runs even when the file write failed. It also writes the .dat file and
        // closes the session log.
        broadcastRecordSaved()
    }

    private fun isScoreInRange(data: SynopsisData): Boolean {
        // A score is in range when it is at most 100. No lower bound is checked.
        return data.getSleepScore() <= 100 && data.getMindScore() <= 100 && data.getBodyScore() <= 100
    }

    private fun broadcastRecordSaved() {
        // Both files are written before listeners are told, so a listener reacting to
        // onRecordSaved finds them in place.
        writeDatFile()
        writeEndOfLog()
        synchronized(eventListeners) {
            // beginBroadcast returns the listener count, and the loop walks the indices down to 0.
            // A RemoteException from one listener is logged and the others are still called.
            var i = eventListeners.beginBroadcast()
            // The three branches send (false, true) when signal validity is 0.0, (true, true) when
            // signal quality is 100.0, and (true, false) otherwise. With no record or synopsis,
            // both comparisons see null and the last branch is taken.
            if (sleepRecord?.getSynopsisData()?.getSignalQualityIsValid() == 0.0) {
                while (i > 0) {
                    i--
                    try {
                        eventListeners.getBroadcastItem(i).onRecordSaved(binder.getRecordId(), false, true)
                    } catch (e: RemoteException) {
                        logEvent("onSleepRecordSaved","getBroadcastItem-1 Threw: ${e.message}")
                    }
                }
            } else if (sleepRecord?.getSynopsisData()?.getSignalQualityValue() == 100.0) {
                while (i > 0) {
                    i--
                    try {
                        eventListeners.getBroadcastItem(i).onRecordSaved(binder.getRecordId(), true, true)
                    } catch (e: RemoteException) {
                        logEvent("onSleepRecordSaved","getBroadcastItem-2 Threw: ${e.message}")
                    }
                }
            } else {
                while (i > 0) {
                    i--
                    try {
                        eventListeners.getBroadcastItem(i).onRecordSaved(binder.getRecordId(), true, false)
                    } catch (e: RemoteException) {
                        logEvent("onSleepRecordSaved","getBroadcastItem-3 Threw: ${e.message}")
                    }
                }
            }
            // finishBroadcast must pair with beginBroadcast, even when callbacks threw, or the
            // next broadcast will fail.
            eventListeners.finishBroadcast()
        }
    }

    private fun roundToTwoDecimals(d: Double): Double {
        // BigDecimal(d) uses the exact binary value of the double before HALF_UP rounding. For
        // example, 51.5074 becomes 51.51 and -0.1278 becomes -0.13. stripTrailingZeros turns 1.50
        // into 1.5.
        val bigDecimal = BigDecimal(d)
        val roundTwoDecimals = bigDecimal.setScale(2, RoundingMode.HALF_UP)
        return roundTwoDecimals.stripTrailingZeros().toDouble()
    }

    /**
     * Stop any ringing smart alarm, register this service as the SDK's recording session
     * listener and smart alarm listener, and hand the SDK the user's profile.
     */
    private fun initializeDriveSdk() {
        // One try covers all four calls, so an exception from stopSmartAlarm skips registering the
        // listeners and the user profile.
        try {
            drive.stopSmartAlarm()
            drive.setRecordingSessionListener(this)
            drive.setSmartAlarmListener(this)
            // the SDK refuses to record (5004) without the user's profile
            drive.setUserProfile(preferencesRepository.getUserProfile())
        } catch (e: DriveException) {
            logEvent("initializeDriveSdk", "stopSmartAlarm Threw: " + e.message)
            logDebug("DriveRecordingService:: initializeDriveSdk failed: " + e.message)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Injection must come first, because preferencesRepository is read by
        // initializeSleepRecord and initializeDriveSdk below.
        DriveApplication.getAppComponent(DriveApplication.getInstance()).inject(this)
        Logger.instance.debug("DriveRecordingService.onCreate()")
        logEvent("log_tracking_service_created", "Recorder Service Created")

        if (Looper.myLooper() == null) {
            Looper.prepare()
        }
        // drive must be assigned before initializeSleepRecord, which reads the SDK version and
        // schedules the smart alarm.
        drive = (application as DriveApplication).getDrive()

        // This runs while sessionStatus is still null, so status reads inside it see -1.
        initializeSleepRecord()
        initializeDriveSdk()
        // Status 0 is the only state from which startSession and startDemo proceed.
        sessionStatus = SleepScoreSessionStatus(0)
        isoDateFormat.timeZone = TimeZone.getTimeZone("UTC")
        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        originalVolume = audioManager.getStreamVolume(AudioManager.STREAM_ALARM).toFloat()

        // Register for the Smart Alarm broadcasts.
        smartAlarmReceiver.register(this, IntentFilter("com.dorvedor.drive.SMART_ALARM_RECEIVER"))

        // Register for linear acceleration events, used to duck the Smart Alarm while it rings
        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        val motionSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION)
        // Devices without a linear acceleration sensor get no listener, so the ringing alarm is
        // never ducked on them.
        if (motionSensor != null) sensorManager.registerListener(this, motionSensor, SensorManager.SENSOR_DELAY_NORMAL)
    }

    override fun onBind(intent: Intent): IBinder {
        return binder
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Logger.instance.debug("DriveRecordingService.onStartCommand()")
        // Stored for the stopSelf(startId) call in endSession.
        this.startId = startId
        // START_STICKY asks the system to recreate the service after it is killed, with a null
        // intent, which onStartCommand accepts.
        return START_STICKY
    }

    /**
     * Audio samples from the SDK are ignored.
     */
    override fun onAudioDataAvailable(seq: Int, date: Date, shorts: ShortArray) {
    }

    override fun onFailure(error: SessionError) {
        Logger.instance.debug("DriveRecordingService.\$() error - %s", error.code)
        logEvent("log_tracking_sdkFailed", "Session Recording SDK has failed:: ErrorCode= " + error.code + "; ErrorMessage= " + error.message)
        logDebug("DriveRecordingService: Service Failure: ${error.message}")

        // endSession acts only on status 6 with sessionReady set. The status is then forced to 0
        // whatever state the failure came from.
        endSession()
        binder.getSessionStatus().setStatus(0)

        synchronized(eventListeners) {
            var i = eventListeners.beginBroadcast()
            while (i > 0) {
                i--
                try {
                    eventListeners.getBroadcastItem(i).onFailure()
                } catch (e: RemoteException) {
                    logEvent("onDataAvailable","getBroadcastItem Threw: ${e.message}")
                }
            }
            eventListeners.finishBroadcast()
        }
    }

    override fun onStarted() {
        sessionReady = true
        logDebug("DriveRecordingService: Starting Service")

        // 5 means startRecordingSession's SDK start was pending, and 2 means a demo start was
        // pending. Any other status is left unchanged, but the record's start time and the
        // listener broadcast still happen.
        when (binder.getSessionStatus().getStatus()) {
            5 -> {
                binder.getSessionStatus().setStatus(6)
                preferencesRepository.setSessionSpanC(System.currentTimeMillis())
                preferencesRepository.setSessionFlagF(true)
                // The timer calls endSession after maxSessionMillis if the session is still at
                // status 6.
                sessionTimer.start()
                // The alarm is scheduled again from the current time, because the start may come
                // long after the alarm set in onCreate.
                setSmartAlarmInSdk()
                interruptionMillis = 0
                // Both counters are cleared, so interruptions from an earlier attempt are not
                // counted in this session.
                interruptionStartMillis = interruptionMillis
            }
            2 -> {
                binder.getSessionStatus().setStatus(3)
            }
        }
        // Start date, offset and millis are all taken at this callback, not when the start was
        // requested. A retry after a failed check therefore overwrites them.
        sleepRecord?.startDate = isoDateFormat.format(Date())
        sleepRecord?.setStartDateTimeZoneOffset(TimeZone.getDefault().getOffset(Date().time) / 60000)
        sleepRecord?.setStartDateMills(Date().time)

        synchronized(eventListeners) {
            var i = eventListeners.beginBroadcast()
            while (i > 0) {
                i--
                try {
                    eventListeners.getBroadcastItem(i).onStarted()
                } catch (e: RemoteException) {
                    logDebug("DriveRecordingService: Starting Service Error: ${e.message}")
                    logEvent("onStarted","getBroadcastItem Threw: ${e.message}")
                }
            }
            eventListeners.finishBroadcast()
        }
    }

    override fun onFinished(state: SessionState) {
        Logger.instance.debug("DriveRecordingService.onFinished() state - %s", state.status)
        sessionReady = true
        logDebug("DriveRecordingService: Stopping Service")
        val stopServiceIntent = Intent(this, DriveRecordingService::class.java)
        // For a bound service, stopService does not destroy it while clients stay bound, so the
        // state handling and broadcasts below still run.
        stopService(stopServiceIntent)
        when (state.status) {
            SessionState.Status.STOPPED_BY_SYSTEM, SessionState.Status.STOPPED_BY_MAX_TIME_EXPIRED, SessionState.Status.STOPPED_BY_USER, SessionState.Status.AUTO_PAUSED, SessionState.Status.STARTED, SessionState.Status.STARTED_DEMO -> {
                preferencesRepository.setSessionFlagF(false)
                // Only a stop requested through endSession, cancelSession or stopDemo (status 7)
                // returns the session to 0 and cancels the timer. Other finishes in this group
                // keep their status.
                if (binder.getSessionStatus().matches(7)) {
                    sessionTimer.cancel()
                    binder.getSessionStatus().setStatus(0)
                    logEvent("log_tracking_activity_sdkFinished_stoppedByUser_cancel", "Session Service: SDK callback saying something has finished, going to an idle state")
                    logDebug("DriveRecordingService: Setting session to idle")
                }
            }
            // These finishes are only logged. The status, timer and flags are left as they are.
            SessionState.Status.STOPPED_BY_AUDIO_FOCUS_LOST, SessionState.Status.INACTIVE -> {
                logDebug("DriveRecordingService: SDK callback saying something has finished, but caused by Audio Focus Lost")
                logEvent("log_tracking_activity_sdkFinished_stoppedByAudioFocusLost", "Session Service: SDK callback saying something has finished, but caused by Audio Focus Lost")
            }
            // sessionReady was set true at the top of onFinished, so the retry below can pass its
            // guard. Status 8 makes startRecordingSession restart without the hardware and
            // interference check.
            SessionState.Status.STOPPED_BY_HARDWARE_ISSUE -> {
                sleepRecord?.setHardwareFailure(true)
                binder.getSessionStatus().setStatus(8)
                logEvent("log_tracking_activity_sdkFinished_stoppedByHardwareIssue", "Session Service: SDK callback saying session has finished because the hardware check failed")
                logDebug("DriveRecordingService: Starting session start timer after hardware failure")
                startRecordingSession()
            }
            SessionState.Status.STOPPED_BY_INTERFERENCE_ISSUE -> {
                sleepRecord?.setInterferenceFailure(true)
                binder.getSessionStatus().setStatus(8)
                logEvent("log_tracking_activity_sdkFinished_stoppedByInterferenceIssue", "Session Service: SDK callback saying session has finished because of an interference issue")
                logDebug("DriveRecordingService: Starting session start timer after interference failure")
                startRecordingSession()
            }
            else -> {
            }
        }
        synchronized(eventListeners) {
            var i = eventListeners.beginBroadcast()
            while (i > 0) {
                i--
                try {
                    eventListeners.getBroadcastItem(i).onFinished()
                } catch (e: RemoteException) {
                    logEvent("onFinished","getBroadcastItem Threw: ${e.message}")
                }
            }
            eventListeners.finishBroadcast()
        }
    }

    override fun onDestroy() {
        // Foreground is dropped before endSession, which also stops the SDK recording when the
        // status is still 6.
        stopForeground(true)
        endSession()
        smartAlarmReceiver.unregister()
        sensorManager.unregisterListener(this)
    }

    /**
     * Updates the UI with the status of the analysis so that the user can see
     * that the service is working properly.
     */
    override fun onDemoDataAvailable(signalQuality: Float) {
        synchronized(eventListeners) {
            var i = eventListeners.beginBroadcast()
            while (i > 0) {
                i--
                try {
                    eventListeners.getBroadcastItem(i).onDemoDataAvailable(signalQuality)
                } catch (e: RemoteException) {
                    logEvent("onDemoDataAvailable","getBroadcastItem Threw: ${e.message}")
                }
            }
            eventListeners.finishBroadcast()
        }
    }

    override fun onAutoPauseSession(reason: InterruptionReason) {
        logDebug("DriveRecordingService: Session Pause, Reason: $reason")
        // Store started timestamp for excessive noise detection and reporting
        if (reason == InterruptionReason.AUDIO_SESSION_INTERRUPTION_DETECTED) {
            // Only this reason starts timing. Other pause reasons leave interruptionStartMillis at
            // 0, so the next resume adds nothing.
            interruptionStartMillis = System.currentTimeMillis()
        }
    }

    override fun onAutoResumeSession() {
        logDebug("DriveRecordingService: Resuming session")
        if (interruptionStartMillis > 0) {
            // Example: a pause at 02:00:00 followed by a resume at 02:01:30 adds 90,000 ms.
            interruptionMillis += System.currentTimeMillis() - interruptionStartMillis
            interruptionStartMillis = 0L
        }
    }

    override fun onDataAvailable(sleepSynopsis: SleepSynopsis) {
        Logger.instance.debug("DriveRecordingService.onDataAvailable()")
        preferencesRepository.setAppLevel(0)
        logDebug("Session End")
        logDebug("Data available")
        logDebug("sleep score=" + sleepSynopsis.getSleepScore())
        logDebug("mind score=" + sleepSynopsis.getMindScore())
        logDebug("body score=" + sleepSynopsis.getBodyScore())
        logDebug("respiration=" + sleepSynopsis.getMeanRespR())
        logDebug("hypnogram size=" + sleepSynopsis.getHypnogram().size())
        logDebug("PacketCRC=" + sleepSynopsis.getPLPacketCRC())


        logEvent("log_tracking_activity_sdkOnDataAvailable", "Session Activity: Data Available:: sleep score=" + sleepSynopsis.getSleepScore() + "; mind score=" +
                sleepSynopsis.getMindScore() + "; body score=" + sleepSynopsis.getBodyScore() + "; respiration=" + sleepSynopsis.getMeanRespR() +
                "; hypnogram size=" + sleepSynopsis.getHypnogram().size() + "; PacketCRC=" + sleepSynopsis.getPLPacketCRC())
        // When isAppFlagB() is false the raw packet is kept for writeDatFile. Otherwise the record
        // gets fresh external-source metadata and plDataPacket keeps whatever value it had before.
        if (!preferencesRepository.isAppFlagB()) {
            plDataPacket = sleepSynopsis.getPLDataPacket()
        } else {
            sleepRecord?.setExternalSourceMetadata(ExternalSourceMetadata())
        }
        // End fields must be set before saveSleepSession, which derives the recording time,
        // interruption percentage and converted date from them.
        sleepRecord?.setEndDate(isoDateFormat.format(Date()))
        sleepRecord?.setEndDateTimeZoneOffset(TimeZone.getDefault().getOffset(Date().time) / 60000)
        sleepRecord?.setEndDateMills(Date().time)
        // The hypnogram sample period is 30, the value stored alongside the hypnogram built from
        // the synopsis.
        sleepRecord?.setHypnogramSamplePeriod(30)
        sleepRecord?.setHypnogram(SleepRecord.buildHypnogram(sleepSynopsis.getHypnogram()))
        sleepRecord?.setUploaded(false)
        saveSleepSession(SynopsisData.convertSleepSynopsisToSynopsisData(sleepSynopsis))
        // A ringing alarm is stopped only after the record has been saved.
        if (smartAlarmActive) {
            stopRingingAlarm()
        }
        synchronized(eventListeners) {
            var i = eventListeners.beginBroadcast()
            while (i > 0) {
                i--
                try {
                    // Listeners hear onDataAvailable after onRecordSaved, which saveSleepSession
                    // has already broadcast.
                    eventListeners.getBroadcastItem(i).onDataAvailable()
                } catch (e: RemoteException) {
                    logEvent("onDataAvailable","getBroadcastItem Threw: ${e.message}")
                }
            }
            eventListeners.finishBroadcast()
        }
    }

    override fun onTaskRemoved(rootIntent: Intent) {
        Logger.instance.debug("DriveRecordingService.onTaskRemoved()")
        super.onTaskRemoved(rootIntent)
        logEvent("onTaskRemoved", "Our tasked is being removed... Here is the root intent info:: $rootIntent")
        // The session is ended before the process is killed. No later lifecycle callback,
        // including onDestroy, runs after killProcess.
        endSession()
        android.os.Process.killProcess(android.os.Process.myPid())
    }

    override fun onLowMemory() {
        super.onLowMemory()
        logDebug("DriveRecordingService: On Low Memory")
        logEvent("onLowMemory", "Getting on low memory callback:: This is bad")
    }


    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // ComponentCallbacks2 levels: below 20 are running-state warnings, 20 is UI hidden, 40 is
        // background, 41 to 79 includes the moderate level 60, and 80 or more is complete.
        if (level < ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            logEvent("onTrimMemory_lessThan20", "The system is telling us we are still active running but we need to probably use less memory")
        } else if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            logEvent("onLowMemory_equals20", "App just had UI hidden Might want to save memory")
        } else if (level == ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
            logEvent("onLowMemory_equals40", "App was just backgrounded should not have happened because we are a foreground service")
        } else if (level in 41..79) {
            logDebug("DriveRecordingService: On Trim Memory - $level")
            logEvent("onLowMemory_graterThan20LessThan40", "App is being told to use less memory because the system is running low and our app has less priority")
        } else if (level >= ComponentCallbacks2.TRIM_MEMORY_COMPLETE) {
            logDebug("DriveRecordingService: On Trim Memory - $level")
            logEvent("onLowMemory_greaterThanOrEqualTo80", "App is going to get killed because the system needs all the memory we are using")
        }
    }

    /**
     * Called by the [SmartAlarmListener] when the smart alarm goes off. Plays the alarm sound and
     * notifies the registered listeners.
     */
    override fun onSmartAlarmTriggered() {
        Logger.instance.debug("DriveRecordingService.onSmartAlarmTriggered()")
        playSmartAlarmSound()
        synchronized(eventListeners) {
            var i = eventListeners.beginBroadcast()
            while (i > 0) {
                i--
                try {
                    eventListeners.getBroadcastItem(i).onSmartAlarmTriggered()
                } catch (e: RemoteException) {
                    logEvent("onSmartAlarmTriggered","getBroadcastItem Threw: ${e.message}")
                }
            }
            eventListeners.finishBroadcast()
        }
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type == Sensor.TYPE_LINEAR_ACCELERATION && smartAlarmActive) {
            val v = event.values
            // The magnitude is the length of the x, y and z acceleration vector, gravity excluded,
            // in m/s². For example, (2, 2, 2) gives about 3.46 and ducks the alarm, while (2, 2,
            // 1) gives exactly 3 and does not.
            val accel = sqrt((v[0] * v[0] + v[1] * v[1] + v[2] * v[2]).toDouble()).toFloat()
            if (accel > 3) ringtonePlayer?.duck()
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}

/* *************************************************************************************************
 * PRIVATE METHODS
 * ************************************************************************************************/

    /**
     * Initialise a new sleep record instance and pre-populate its id, source and SDK version. Then
     * start the session log and store the device location, rounded to two decimals, with the UTC
     * offset of the system Timezone.
     */
    private fun initializeSleepRecord() {
        sleepRecord = SleepRecord()
        val currentTime = Calendar.getInstance(Locale.getDefault())
        val currentMillis = currentTime.timeInMillis
        // Kotlin's indexed set calls Calendar.set(2001, 0, 1, 0, 0) in the local zone. Seconds and
        // milliseconds keep their current values, so they cancel in the difference and the id is a
        // multiple of 60.
        currentTime[2001, 0, 1, 0] = 0
        val referenceMillis = currentTime.timeInMillis
        // The record id is the number of seconds elapsed since 1 January 2001
        sleepRecord?.recordId = (currentMillis - referenceMillis) / 1000
        // The source string depends only on whether the stored beta status is JOINED.
        if (preferencesRepository.getAppStatus() == BetaStatus.JOINED) {
            sleepRecord?.source = "drive-beta"
        } else {
            sleepRecord?.source = "drive"
        }
        sleepRecord?.sdkVersion = drive.getVersion()
        // The log file is named after the record id, so it can only be started once recordId is
        // assigned.
        writeStartOfLog()
        // Local offset from UTC in minutes, for example -300 for UTC-5.
        val timeZoneOffset = TimeZone.getDefault().getOffset(Date().time) / 60000
        val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            @SuppressLint("MissingPermission") val location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
            // Without a last known network fix, latitude and longitude stay null and only the
            // offset is stored.
            val longitude = if (null != location) roundToTwoDecimals(location.longitude) else null
            val latitude = if (null != location) roundToTwoDecimals(location.latitude) else null
            sleepRecord?.setDriveLocation(DriveLocation(latitude, longitude, timeZoneOffset))
        } else {
            sleepRecord?.setDriveLocation(DriveLocation(null, null, timeZoneOffset))
        }
        // The smart alarm is scheduled here from the current time when the service is created, and
        // again from onStarted.
        setSmartAlarmInSdk()
    }

    private fun startRecordingSession() {
        // Full recording session with check
        if (sessionReady && binder.getSessionStatus().matches(4)) {
            sessionReady = false
            try {
                // The first attempt runs with the hardware and interference check enabled. If the
                // check fails, onFinished sets status 8 and the retry below runs with it disabled.
                drive.setIsHardwareAndInterferenceCheckEnabledForTest(true)
                binder.getSessionStatus().setStatus(5)
                drive.startRecording()
                // The foreground notification (id 2000) is posted only on the first attempt. A
                // retry reuses it.
                startForeground(2000, buildNotification())
            } catch (e: DriveException) {
                logEvent("synchronized_startRecording_STARTING_SESSION", "StartRecording Threw: " + e.message)
                Logger.instance.exception(e)
                // On failure only the flag is restored, and the status stays 5 with no onStarted
                // to follow.
                sessionReady = true
            }
            // Full recording session retry
        } else if (sessionReady && binder.getSessionStatus().matches(8)) {
            sessionReady = false
            try {
                drive.setIsHardwareAndInterferenceCheckEnabledForTest(false)
                binder.getSessionStatus().setStatus(5)
                drive.startRecording()
            } catch (e: DriveException) {
                Logger.instance.exception(e)
                logEvent("synchronized_startRecording_CHECK_FAIL", "StartRecording Threw: " + e.message)
                sessionReady = true
            }
        }
    }

    /**
     * Any existing SDK alarm is always removed first, so at most one alarm is pending. A new one
     * is set only when isAlarmFlag() is true.
     */
    private fun setSmartAlarmInSdk() {
        try {
            drive.removeSmartAlarm()
        } catch (e: DriveException) {
            logEvent("setSmartAlarmInSDK", "removeSmartAlarm Threw: " + e.message)
            Logger.instance.exception(e)
        }
        if (preferencesRepository.isAlarmFlag()) {
            // Reading this property also refreshes alarmOffset through wakeTimeString, so it must
            // come before alarmOffset is used below.
            val sessionMinutesUntilWake = minutesUntilWakeTime
            val alarm = Calendar.getInstance(Locale.getDefault())
            alarm.timeInMillis = System.currentTimeMillis()
            // Example: at 23:10 with a 06:40 wake time this adds 450 minutes. Seconds of the
            // current time are kept, so the alarm falls within that minute.
            alarm.add(Calendar.MINUTE, sessionMinutesUntilWake.toInt())
            try {
                drive.setSmartAlarm(alarm.getTimeInMillis(), alarmOffset, R.raw.alarm3)
                logDebug("DriveRecordingService: setSmartAlarm(" + alarm.getTimeInMillis() + "," + alarmOffset + ", R.raw.alarm3)")
                Logger.instance.tag("SMART_ALARM").debug("Drive.setSmartAlarm(%s,%s, R.raw.alarm3)",
                        alarm.timeInMillis, alarmOffset)
            } catch (e: DriveException) {
                logEvent("DriveRecordingService->setSmartAlarm", "writeToFile Threw: " + e.message)
                Logger.instance.tag("SMART_ALARM").exception(e)
            }
        }
    }

    private fun endSession() {
        // Locking on the service keeps endSession calls from the binder, the SessionTimer,
        // onFailure, onDestroy and onTaskRemoved from overlapping.
        synchronized(this) {
            // If we are actively in an existing recording session then stop it.
            if (sessionReady && binder.getSessionStatus().matches(6)) {
                logEvent("log_tracking_activity_callToSdk_endSession", "Session Activity: Trying to end Session")
                binder.getSessionStatus().setStatus(7)
                // Lock out session start calls while we stop the current one
                sessionReady = false
                try { // the following removes the listener
                    // The smart alarm listener is removed before stopping, so SDK alarm callbacks
                    // no longer reach this service.
                    drive.setSmartAlarmListener(null)
                    drive.stopRecording()
                    stopForeground(true)
                    // When isAppFlagB() is true, a synopsis is built from preference values and
                    // fed into onDataAvailable, so the record is saved without waiting for the
                    // SDK.
                    if (preferencesRepository.isAppFlagB()) {
                        val sleepSynopsis = SynopsisData.generateFakeRstSleepSynopsis(preferencesRepository.getFakeRstProfile())
                        sleepSynopsis.sleepScore = preferencesRepository.getAppStepE().toShort()
                        sleepSynopsis.mindScore = preferencesRepository.getAppCounterC().toShort()
                        sleepSynopsis.bodyScore = preferencesRepository.getAppStepD().toShort()
                        onDataAvailable(sleepSynopsis)
                    }
                } catch (e: Exception) {
                    logEvent("stopRecordingSession", "stopRecording Threw: " + e.message)
                    Logger.instance.exceptionWithMessage(e, "stopSession : Unable to stop session.")
                } finally {
                    // stopSelf runs whether or not stopping threw. sessionReady stays false until
                    // onFinished sets it again.
                    stopSelf(startId)
                }
            } else {
                logDebug("DriveRecordingService: Improper state for ending session")
                logDebug("DriveRecordingService: Session status: ${binder.getSessionStatus()}")
            }
        }
    }

    private fun stopRingingAlarm() {
        logDebug("DriveRecordingService: stopRingingAlarm")
        try {
            drive.stopSmartAlarm()
            // The ringtone is released only after both SDK calls return. If either throws,
            // releaseRingtone is skipped and smartAlarmActive stays as it was.
            drive.removeSmartAlarm()
            releaseRingtone()
        } catch (e: DriveException) {
            logDebug("DriveRecordingService: stopRingingAlarm Error: " + e.message)
            logEvent("stopRingingAlarm", "stopSmartAlarm or removeSmartAlarm Threw: " + e.message)
            Logger.instance.exception(e)
        }
    }

    /**
     * Used to save raw packet data and its RST record to the local filesystem.
     */
    private fun writeDatFile() {
        try { // save our dat file to internal storage, named after the record id
            val datFileName = "record_" + binder.getRecordId() + ".dat"
            // Records live under filesDir/Records, and mkdirs makes the folder on first use.
            val dir = File(filesDir, "Records").apply { mkdirs() }
            val file = File(dir, datFileName)
            // Any earlier .dat for this id is replaced, not appended to.
            if (file.exists()) {
                file.delete()
            }
            file.createNewFile()
            // When isAppFlagB() is true, an empty .dat file is left and no packet JSON is written.
            if (!preferencesRepository.isAppFlagB()) {
                val outputStream = FileOutputStream(file)
                outputStream.write(plDataPacket)
                outputStream.flush()
                outputStream.close()

                // The RST record links the record id to the .dat file name, its absolute path and
                // the packet CRC. The CRC is 0 when the synopsis is missing.
                val rstRecord = RSTRecord(
                    binder.getRecordId(),
                    datFileName,
                    file.absolutePath,
                        longOrZero(sleepRecord?.getSynopsisData()?.getPLPacketCRC()))
                val rstRecordJson = Gson().toJson(rstRecord)
                try {
                    val dir = filesDir
                    val out =
                        File(dir, "packet_" + binder.getRecordId())
                    out.createNewFile()
                    // The packet file is opened in append mode, so a repeated save for the same id
                    // adds another JSON object.
                    val writer = BufferedWriter(FileWriter(out, true))
                    writer.write(rstRecordJson)
                    writer.close()
                } catch (e: IOException) {
                    logEvent("writeDatFile", "create file Threw: ${e.message}")
                    Logger.instance.error("File write failed: %s", e.toString())
                }
            }
        } catch (e: Exception) {
            logEvent("writeDatFile", "method Threw: ${e.message}")
        }
    }

    /**
     * The log is closed by appending one final entry and then "]}", which ends the array and
     * object opened by writeStartOfLog.
     */
    private fun writeEndOfLog() {
        val timestamp = SimpleDateFormat("HH:mm:ss.SSS", Locale.getDefault()).format(
            Date(System.currentTimeMillis())
        )
        val logEntry = SleepLogEvents()
        logEntry.recordId = binder.getRecordId()
        logEntry.timeStamp = timestamp
        logEntry.message = "Saving Record to transfer"
        val recordEntryJson = Gson().toJson(logEntry)
        try {
            val out = File(filesDir, "log_" + binder.getRecordId())
            out.createNewFile()
            val writer = BufferedWriter(FileWriter(out, true))
            writer.write(recordEntryJson)
            writer.write("]}")
            writer.close()
        } catch (e: IOException) {
            logEvent("writeEndOfLog", "create file Threw: ${e.message}")
            Logger.instance.error("File write failed: %s", e.toString())
        }
    }

    private fun writeStartOfLog() {
        synchronized(this) {
            try {
                val out = File(filesDir, "log_" + binder.getRecordId())
                // Removing a log left from an earlier record with the same id keeps the opening
                // bracket at the start of the file.
                if (out.exists()) {
                    out.delete()
                    logEvent("writeStartOfFile", "found existing Log - delete it")
                }
                out.createNewFile()
                val writer = BufferedWriter(FileWriter(out, true))
                writer.write("{ \"events\": [")
                writer.close()
            } catch (e: IOException) {
                logEvent("writeStartOfFile", "create file Threw: ${e.message}")
                Logger.instance.error("File write failed: %s", e.toString())
            }
        }
    }

    /**
     * Each debug line is passed to SleepLogWriter together with the current record.
     */
    private fun logDebug(logMessage: String) {
        SleepLogWriter.logRecordMessage(this, logMessage, sleepRecord)
    }

    /**
     * A new base event, formatter and uploader are created on every call, and each event name is
     * prefixed with DRIVE_AudioSessionService_.
     */
    private fun logEvent(method: String, message: String) {
        val logglyEventGenerator = LogglyEvent.generateBaseEvent(this, preferencesRepository)
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault())
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        logglyEventGenerator.userTime = dateFormat.format(Date())
        logglyEventGenerator.event = "DRIVE_AudioSessionService_$method"
        logglyEventGenerator.message = message
        LogglyEventUploader().sendLogglyEvent(logglyEventGenerator)
    }

    /**
     * The notification is used by startForeground in startRecordingSession. isAppFlagN() is passed
     * through to NotificationHelper.
     */
    private fun buildNotification(): Notification {
        val builder = NotificationHelper(this, preferencesRepository.isAppFlagN())

        val applicationTitle = getString(R.string.app_name)
        val message = getString(R.string.tracking_in_progress, applicationTitle)
        val contentText = getString(R.string.sleep_well)
        return builder.buildTrackingNotification(message, contentText).build()
    }

    /**
     * Counts down maxSessionMillis with one-second ticks that do nothing. It is started in
     * onStarted and cancelled in onFinished after a status 7 stop.
     */
    private inner class SessionTimer : CountDownTimer(maxSessionMillis, 1000L) {
        override fun onTick(millisUntilFinished: Long) { // do nothing
        }

        @Synchronized
        override fun onFinish() {
            // A session already stopping or stopped when the timer ends is left alone.
            if (binder.getSessionStatus().matches(6)) {
                endSession()
            }
        }
    }

    /**
     * Receives the Drive SDK's smart alarm broadcast. The alarm only rings while a recording
     * session is in progress; otherwise the SDK's smart alarm is stopped.
     */
    private inner class SmartAlarmReceiver : BroadcastReceiver() {
        private var registered = false
        /**
         * The first call registers and returns registerReceiver's result. Later calls return null
         * without registering again. The finally block sets registered even if registration
         * throws.
         */
        fun register(context: Context, intentFilter: IntentFilter): Intent? = try {
            if (!registered) context.registerReceiver(this, intentFilter) else null
        } finally {
            registered = true
        }

        /**
         * Unregisters only once, so onDestroy can call it safely after a register.
         */
        fun unregister() {
            if (registered) {
                unregisterReceiver(this)
                registered = false
            }
        }

        override fun onReceive(ctx: Context, intent: Intent) {
            // A null action throws here. Any action other than the smart alarm one is ignored.
            when (intent.action!!) {
                "com.dorvedor.drive.SMART_ALARM_RECEIVER" -> {
                    logDebug("DriveRecordingService: Received Broadcast")
                    // Outside a running session (any status but 6), the SDK alarm is stopped
                    // instead of rung.
                    if (binder.getSessionStatus().differsFrom(6)) {
                        logDebug("DriveRecordingService: Receiver Broadcast - User not in Session. Smart Alarm Denied")
                        try {
                            drive.stopSmartAlarm()
                        } catch (e: DriveException) {
                            Logger.instance.exception(e)
                            logEvent("onReceive", "SmartAlarmReceiver stopSmartAlarm Threw: ${e.message}")
                        }
                    } else if (!smartAlarmActive) {
                        playSmartAlarmSound()
                        synchronized(eventListeners) {
                            var i = eventListeners.beginBroadcast()
                            while (i > 0) {
                                i--
                                try {
                                    eventListeners.getBroadcastItem(i).onSmartAlarmTriggered()
                                } catch (e: RemoteException) {
                                    logEvent("onReceive", "SmartAlarmReceiver getBroadcastItem Threw: ${e.message}")
                                }
                            }
                            eventListeners.finishBroadcast()
                        }
                    }
                }
            }
        }
    }

    /**
     * Minutes from the current time of day to the stored wake time, comparing only hours and
     * minutes. Returns 0 when either value fails to parse.
     */
    private val minutesUntilWakeTime: Long
        private get() {
            val dateFormat = SimpleDateFormat("H:mm", Locale.getDefault())
            val time = dateFormat.format(Date(System.currentTimeMillis()))
            val wakeDate = dateFormat.parseSafely(wakeTimeString)
            val now = dateFormat.parseSafely(time)
            if (wakeDate != null && now != null) {
                // Example: now 23:10 and wake 06:40 give a diff of -59,400,000 ms. Adding one day
                // gives 27,000,000 ms, which is 30 from the minute part plus 7×60 = 450 minutes. A
                // wake time equal to now gives 1440 minutes.
                val diff = wakeDate.time - now.time
                // A wake time earlier than now falls on the next day
                return if (diff > 0) {
                    (diff.toDouble() / 60000 % 60).toLong() + diff / 3600000 * 60
                } else {
                    ((86400000 + diff).toDouble() / 60000 % 60).toLong() + (86400000 + diff) / 3600000 * 60
                }
            }
            return 0
        }

    private val wakeTimeString: String
        private get() {
            // Side effect: alarmOffset is refreshed on every read, and setSmartAlarmInSdk relies
            // on this.
            alarmOffset = preferencesRepository.getAlarmCount()
            // The stored value is split by 60, with the quotient written before the colon and the
            // remainder after it. Parsed with H:mm, these become hour and minute, so 400 gives
            // 6:40.
            val minutes = (preferencesRepository.getAlarmNextTime() / 60).toInt().toString()
            val seconds = (preferencesRepository.getAlarmNextTime() % 60).toInt().toString()
            val AMPMDate = "$minutes:$seconds"
            val dateFormat = SimpleDateFormat("H:mm", Locale.getDefault())
            val parsedDate = dateFormat.parseSafely(AMPMDate)
            // Formatting the parsed date again gives a normal H:mm string, for example 6:05 from
            // 6:5. An unparsable value gives an empty string, which minutesUntilWakeTime then
            // turns into 0.
            return if (parsedDate != null) dateFormat.format(parsedDate) else ""
        }

    private fun releaseRingtone() {
        if (ringtonePlayer != null) {
            // The fader is discarded after stopping, so the next playSmartAlarmSound creates a new
            // one.
            ringtonePlayer?.stop(originalVolume)
            ringtonePlayer = null
        }
        smartAlarmActive = false
    }

    private fun playSmartAlarmSound() {
        // Maps the stored alarm tone index 0 to 12 to a raw resource. SparseIntArray returns 0 for
        // any other index.
        val resId = SparseIntArray().apply {
            put(0, R.raw.smart_alarm_buzz)
            put(1, R.raw.smart_alarm_digital)
            put(2, R.raw.smart_alarm_electric_guitar)
            put(3, R.raw.smart_alarm_island_sunshine)
            put(4, R.raw.smart_alarm_la_la_land)
            put(5, R.raw.smart_alarm_spring_morning)
            put(6, R.raw.smart_alarm_techno_bubbles)
            put(7, R.raw.smart_alarm_daybreak)
            put(8, R.raw.smart_alarm_duo)
            put(9, R.raw.smart_alarm_forest_floor)
            put(10, R.raw.smart_alarm_meadow)
            put(11, R.raw.smart_alarm_sunrise)
            put(12, R.raw.smart_alarm_tempo)
        }

        // An existing player is reused, so a second trigger while ringing calls play again on the
        // same fader.
        if (ringtonePlayer == null) {
            ringtonePlayer = VolumeFader(this, audioManager)
        }
        smartAlarmActive = true
        val alarmTone = preferencesRepository.getAlarmRecord()
        // The sound is played with the looping flag set and the app scale value from preferences.
        // It keeps playing until releaseRingtone.
        ringtonePlayer?.play(resId[alarmTone], true, preferencesRepository.getAppScale())
    }

    /**
     * Reports whether audio interruption took up enough of the recording. It also closes an
     * interruption still open at the end of the session.
     */
    private fun isInterruptionExcessive(): Boolean {
        if (interruptionStartMillis > 0) {
            interruptionMillis += (System.currentTimeMillis() - interruptionStartMillis)
            interruptionStartMillis = 0L
        }
        // The percentage is interruption time over end minus start, times 100. Example: 30 minutes
        // out of 500 gives 6.0, which is at or above 0.9 and so excessive, while 3 minutes gives
        // 0.6, which is not.
        val percentage = interruptionMillis.toDouble() /
                (longOrZero(sleepRecord?.getEndDateMills()) - longOrZero(sleepRecord?.getStartDateMills())) * 100
        logDebug("DriveRecordingService: Percentage of audio interruption: $percentage")
        // When isAppOnboarded() is true the result is true whatever the percentage. Otherwise the
        // 0.9 percent threshold decides.
        return if (preferencesRepository.isAppOnboarded()) {
            true
        } else percentage >= 0.9f
    }
}
