/*
 * Appends timestamped JSON log events to files in the app's private files directory. initLogFile
 * writes an opening array prefix only when TrackingSleepLog is newly created. Each later event is
 * serialised with Gson and appended with a trailing comma, and nothing here writes a closing
 * bracket. logRecordMessage also copies the event into a per-record file, while logMessage and
 * appendLogEvent write only to the shared log.
 */
package app.util

import android.content.Context
import com.google.gson.Gson
import com.ixnevex.drive.persistence.tables.SleepLogEvents
import com.ixnevex.drive.persistence.tables.SleepRecord
import logging.Logger
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object SleepLogWriter {

    @JvmStatic
    fun logAppStartup(context: Context) {
        // Called first so the prefix leads the file. An event appended earlier would create the
        // file without a prefix, and initLogFile would then skip it.
        initLogFile(context)
        logMessage(context, DateUtils2.currentDateString())
        logMessage(context, "AppVersion Code: 533")
        logMessage(context, "AppVersion Name: 2.42.0")
    }

    @JvmStatic
    fun initLogFile(context: Context) {
        try {
            val file = File(context.filesDir, "TrackingSleepLog")
            // createNewFile returns false when the file already exists, so the prefix is written
            // at most once per file.
            if (file.createNewFile()) {
                val mWriter = BufferedWriter(FileWriter(file, true))
                mWriter.write("{ \"events\": [")
                mWriter.close()
            }
        } catch (e: IOException) {
            Logger.error("File write failed: %s", e.toString())
        }
    }

    /**
     * These will only be logged to TrackingSleepLog (live log).
     *
     * @param context Context
     * @param message Message
     */
    @JvmStatic
    fun logMessage(context: Context, message: String?) {
        appendLogEvent(context, message, null)
    }

    /**
     * This method will log to both TrackingSleepLog (live log) and
     * log_{recordId}.
     *
     * @param context Context
     * @param message Message
     * @param record  sleep record
     */
    @JvmStatic
    fun logRecordMessage(context: Context, message: String?, record: SleepRecord?) {

        // Timestamps hold only the time of day, in the default locale, with no date.
        val df = SimpleDateFormat("HH:mm:ss.SSS", Locale.getDefault())
        val dateString = df.format(Date(System.currentTimeMillis()))

        val event = SleepLogEvents()

        // Without a record, recordId keeps whatever default SleepLogEvents gives it.
        if (record != null) {
            event.recordId = record.recordId
        }

        event.timeStamp = dateString
        event.message = message

        val gson = Gson()
        val json = gson.toJson(event)

        try {
            val file = File(context.filesDir, "TrackingSleepLog")
            // With a null record, the string concatenation yields the file name log_null.
            val recordFile = File(context.filesDir, "log_" + record?.recordId)
            file.createNewFile()
            // Per-record files get no array prefix, since only initLogFile writes one.
            recordFile.createNewFile()
            val mWriter = BufferedWriter(FileWriter(file, true))
            val mRecordWriter = BufferedWriter(FileWriter(recordFile, true))
            mWriter.write(json)
            mRecordWriter.write(json)
            mWriter.write(",")
            mRecordWriter.write(",")
            mWriter.close()
            mRecordWriter.close()
        } catch (e: IOException) {
            Logger.error("File write failed: %s", e.toString())
        }
    }

    @JvmStatic
    fun appendLogEvent(context: Context, message: String?, recordId: Long?) {
        val df = SimpleDateFormat("HH:mm:ss.SSS", Locale.getDefault())
        val dateString = df.format(Date(System.currentTimeMillis()))

        val event = SleepLogEvents()
        event.timeStamp = dateString
        event.message = message
        if (recordId != null) {
            event.recordId = recordId
        }

        val gson = Gson()
        val json = gson.toJson(event)

        try {
            val file = File(context.filesDir, "TrackingSleepLog")
            file.createNewFile()
            val mWriter = BufferedWriter(FileWriter(file, true))
            mWriter.write(json)
            // The trailing comma separates this entry from the next appended one.
            mWriter.write(",")
            mWriter.close()
        } catch (e: IOException) {
            Logger.error("File write failed: %s", e.toString())
        }
    }
}
