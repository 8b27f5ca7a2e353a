/*
 * Sends every Loggly event the local database lists as unsent, one at a time, and reports success
 * regardless of what the uploads do.
 */
package com.ixnevex.drive.workers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import api.LogglyEventUploader
import com.ixnevex.drive.DriveApplication
import com.ixnevex.drive.persistence.DriveDatabase
import com.ixnevex.drive.persistence.tables.LogglyEvent
import javax.inject.Inject

class LogglyRetryWorkManager(appContext: Context, workerParams: WorkerParameters) : Worker(appContext, workerParams) {

    @Inject
    lateinit var mDriveDatabase: DriveDatabase

    init {
        // Injection must run before doWork reads the lateinit database field.
        DriveApplication.getAppComponentOf(DriveApplication.getInstance()).inject(this)
    }

    override fun doWork(): Result {
        // A null list skips sending and still returns success.
        val logglyEvents: List<LogglyEvent>? = mDriveDatabase.logglyEventDao().unsentEvents

        logglyEvents?.let { events ->
            val logglyEventUploader = LogglyEventUploader()
            for (event in events) {
                // Each event goes through one shared uploader, in list order.
                logglyEventUploader.sendLogglyEvent(event)
            }
        }

        return Result.success()
    }

}
