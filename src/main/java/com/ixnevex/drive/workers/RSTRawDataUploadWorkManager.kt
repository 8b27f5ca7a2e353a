/*
 * Uploads each stored raw record file to the server and, once every upload succeeds, deletes the
 * files and their database rows. doWork checks that at least one record exists. uploadRawRecords
 * then reads each file into memory, builds one upload observable per readable file, and zips them
 * so the cleanup runs once after every upload has answered. blockingSubscribe holds the worker
 * thread until that finishes, so uploadFailed is already set when doWork chooses between retry and
 * success.
 */
package com.ixnevex.drive.workers

import android.annotation.SuppressLint
import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import io.reactivex.Observable as ObservableCall
import api.DriveApi
import com.ixnevex.drive.DriveApplication
import com.ixnevex.drive.persistence.DriveDatabase
import com.ixnevex.drive.persistence.tables.RSTRecord
import logging.Logger
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody as RequestBodyStream
import okhttp3.RequestBody.Companion.toRequestBody
import javax.inject.Inject
import retrofit2.Response
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException

class RSTRawDataUploadWorkManager(
        appContext: Context, workerParams: WorkerParameters) : Worker(
        appContext, workerParams) {
    @Inject
    lateinit var mDriveDatabase: DriveDatabase
    private val driveAPI: DriveApi = DriveApi()
    /**
     * Set only by the error handler in uploadRawRecords, and read by doWork after the blocking
     * subscribe returns.
     */
    private var uploadFailed = false
    override fun doWork(): Result {
        val allRecord: List<RSTRecord>? = mDriveDatabase.rstRecordDao().getAllRecord()
        if (allRecord != null && allRecord.isNotEmpty()) {
            uploadRawRecords()
        }
        return if (uploadFailed) Result.retry() else Result.success()
    }

    @SuppressLint("CheckResult")
    fun uploadRawRecords() {
        // If no file could be read, this list stays empty. RxJava's zip over no sources completes
        // at once without calling the zip function, so nothing is deleted and the work succeeds.
        val uploadRecords: MutableList<ObservableCall<Response<Void>>> = java.util.ArrayList()
        val sentRecords: MutableList<RSTRecord> = java.util.ArrayList()
        // The records are read again here, so this list, not the one checked in doWork, decides
        // what is sent.
        val rstRecords: List<RSTRecord>? = mDriveDatabase.rstRecordDao().getAllRecord()
        if (rstRecords != null) {
            for (rstRecord in rstRecords) {
                if (rstRecord != null) {
                    val file = File(rstRecord.filePath)
                    // The whole file is read into one array whose size is the file length cast to
                    // Int.
                    val size = file.length().toInt()
                    val bytes = ByteArray(size)
                    try {
                        val buf = BufferedInputStream(
                                FileInputStream(file))
                        buf.use { it.read(bytes, 0, bytes.size) }
                    } catch (e: IOException) {
                        Logger.error(e)
                        continue
                    }
                    val requestFile: RequestBodyStream = bytes.toRequestBody(
                            "application/octet-stream".toMediaTypeOrNull(), 0, size)
                    // The record id and the packet CRC, converted to Long, are sent along with the
                    // octet-stream body.
                    val call: ObservableCall<Response<Void>> = driveAPI.uploadRawRecord(rstRecord.recordId, rstRecord.plPacketCRC.toLong(),
                            requestFile)
                    // Each call and its record are added together, which keeps uploadRecords and
                    // sentRecords in the same order.
                    uploadRecords.add(call)
                    sentRecords.add(rstRecord)
                }
            }
        }
        // Once every upload has completed, the local files and records are removed
        val aggregate: ObservableCall<Any> = ObservableCall.zip(uploadRecords,
                { objects: Array<Any> ->
                    if (objects.any { !(it as Response<*>).isSuccessful }) throw IOException("Upload rejected")
                    // Only the records uploaded above are removed; one whose file could not be
                    // read stays for the next run.
                    for (rstRecord in sentRecords) {
                        // A rejected upload throws before this loop, so no file or row is removed
                        // unless every response was successful.
                        File(rstRecord.filePath).delete()
                        mDriveDatabase.rstRecordDao().deleteByRecordId(rstRecord.recordId)
                    }
                    // RxJava does not accept a null from the zip function, so a plain Any() is
                    // emitted to signal completion.
                    Any()
                })
        // Nothing happens on success. If an error reaches the subscriber, it is logged and the work is retried.
        aggregate.blockingSubscribe({ o: Any? -> }, { throwable: Throwable -> Logger.error(throwable); uploadFailed = true })
    }

    init {
        // Injection runs during construction, before doWork reads mDriveDatabase.
        DriveApplication.getAppComponentOf(DriveApplication.getInstance()).inject(this)
    }
}
