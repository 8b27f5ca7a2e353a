/*
 * Runs a foreground service that reads recent sleep sessions through Byod and hands them to
 * dayZeroReportRepository for report generation, then stops itself. onCreate injects dependencies,
 * loads the last sync time into startEpochDay and creates the notification channel. onStartCommand
 * posts the foreground notification and launches an IO coroutine. That coroutine checks Health
 * Connect permissions, skips the run if the last sync falls within the past hour, then fetches and
 * uploads sessions. uploadSessions collects the repository's stream and, when a report was
 * requested, broadcasts success or failure before stopping.
 */
package com.ixnevex.drive.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationCompat
import app.byod.Byod
import app.byod.HealthConnectUtils
import app.dalvinex.DayZeroReportRepository
import app.data.Resource
import app.util.ValueHelper
import com.ixnevex.drive.DriveApplication
import com.ixnevex.drive.R
import com.ixnevex.drive.models.SleepSessionData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.time.ZoneId
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

class BYODUploadDataForegroundService : Service() {

    @Inject
    lateinit var dayZeroReportRepository: DayZeroReportRepository


    /**
     * Start of the fetch window, compared against epoch milliseconds; a value of 0 makes
     * fetchRecentSessions fall back to a 30-day default.
     */
    private var startEpochDay: Long = 0

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        DriveApplication.getInstance()
            .appComponent
            .inject(this)

        // Read only here, so each service instance works from the sync time stored when it was
        // created.
        startEpochDay = dayZeroReportRepository.lastSyncTime


        createNotificationChannel()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val notification: Notification = buildForegroundNotification()

        // Promotes the service to the foreground with notification id 1 before the background work
        // begins.
        startForeground(1, notification)

        // A fresh scope on the IO dispatcher keeps the Health Connect reads and the upload off the
        // main thread.
        CoroutineScope(Dispatchers.IO).launch {

            // Check health connect permissions
            if (!HealthConnectUtils.checkPermissionsAreGranted(this@BYODUploadDataForegroundService)) {
                stopSelf()
                return@launch
            }


            // Null when no intent is delivered; only an explicit true counts as a report request
            // further down.
            val requestReport = intent?.getBooleanExtra(REQUEST_REPORT, false)
            Log.d(TAG, "requestReport: $requestReport")

            // Example: at 12:00 the cutoff is 11:00, so a last sync at 11:30 skips the run, while
            // one at 10:30 lets it proceed.
            val rightNow = Calendar.getInstance(Locale.getDefault())
            rightNow.add(Calendar.MINUTE, -60)
            Log.d(TAG, "${startEpochDay} < ${rightNow.getTimeInMillis()}")

            if (startEpochDay >= rightNow.timeInMillis) {
                stopSelf()
                return@launch
            }

            val sleepSessionDataList = fetchRecentSessions()

            val sampleSize: Int = ValueHelper.intOrZero(sleepSessionDataList.size)
            Log.d(TAG, "sample size: $sampleSize")

            // An empty list means there is nothing to upload, so the service stops without calling
            // the repository.
            if (ValueHelper.isNotEmptyCollection(sleepSessionDataList)) {
                // The request flag is passed on to the upload below
                requestReport?.let {
                    if (it) {
                    }
                }
                // Passes the request flag, so a result broadcast is sent when it was set.
                uploadSessions(sleepSessionDataList, requestReport == true)
            } else {
                stopSelf()
            }

        }

        // If the process is killed, the system does not recreate the service until a new start
        // request arrives.
        return START_NOT_STICKY
    }


    /**
     * Uses the channel created in onCreate, which must exist before this notification is posted on
     * newer Android versions.
     */
    private fun buildForegroundNotification(): Notification {
        val notificationBuilder =
            NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)

        return notificationBuilder.setContentTitle("Foreground Service")
            .setContentText("Running...")
            .setSmallIcon(R.mipmap.ic_launcher_ssl)
            .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
            .build()
    }

    /**
     * Creating a channel with an existing ID leaves the current one in place, so calling this on
     * each onCreate does not duplicate it.
     */
    private fun createNotificationChannel() {
        val serviceChannel =
            NotificationChannel(
                NOTIFICATION_CHANNEL_ID,
                "Foreground Service Channel",
                NotificationManager.IMPORTANCE_DEFAULT
            )
        val manager = getSystemService(
            NotificationManager::class.java
        )
        manager.createNotificationChannel(serviceChannel)
    }


    /**
     * When startEpochDay is 0, the window starts at local midnight 30 days ago; on the 31st, for
     * example, that is midnight on the 1st. This value is written back to startEpochDay for the
     * rest of the instance. A null result from Byod becomes an empty list.
     */
    private suspend fun fetchRecentSessions(): List<SleepSessionData> {
        if (startEpochDay == 0L) {
            // Use default 30 days
            val startDate: LocalDate = LocalDate.now().minusDays(30)
            startEpochDay = startDate.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        }
        return Byod.getSleepSessionsOnDate(applicationContext, startEpochDay).orEmpty()
    }

    private fun broadcastDzrResult(success: Boolean) {
        // The extra uses the action string as its key, so receivers read the boolean with
        // BROADCAST_SEND_DZR_SUCCESS.
        val resultIntent = Intent(BROADCAST_SEND_DZR_SUCCESS)
        resultIntent.putExtra(BROADCAST_SEND_DZR_SUCCESS, success)

        sendBroadcast(resultIntent)
    }

    private suspend fun uploadSessions(
        sleepSessionDataList: List<SleepSessionData>,
        requestReport: Boolean
    ) {

        val liveDataFlow =
            dayZeroReportRepository.triggerSleepReportGeneration(sleepSessionDataList, requestReport)
        // collect suspends while the stream emits. Loading is ignored, and either Success or Error
        // stops the service; a broadcast is sent only when requestReport is true.
        liveDataFlow.collect {
            when (it) {
                is Resource.Loading -> {
                }

                is Resource.Success -> {
                    if (requestReport) {
                        broadcastDzrResult(true)
                    }
                    stopSelf()
                }

                is Resource.Error -> {
                    if (requestReport) {
                        broadcastDzrResult(false)
                    }
                    stopSelf()
                }
            }
        }
    }

    /**
     * REQUEST_REPORT is the boolean extra key read in onStartCommand; only
     * BROADCAST_SEND_DZR_SUCCESS is public, for receivers of the result.
     */
    companion object {
        private const val TAG = "BYODUploadDataForegroundService"
        private const val NOTIFICATION_CHANNEL_ID = "BYODUploadDataForegroundServiceChannel"
        private const val REQUEST_REPORT = "requestReport"
        const val BROADCAST_SEND_DZR_SUCCESS = "BROADCAST_SEND_DZR_SUCCESS"
    }

}
