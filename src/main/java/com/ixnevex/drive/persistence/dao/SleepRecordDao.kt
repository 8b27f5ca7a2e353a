/*
 * Room access to SleepRecord rows, plus helpers on top of the generated queries. getWeeksRecords
 * turns a Week's date strings into a millisecond range, stretches the end to Saturday, fetches
 * records not yet uploaded and groups them by day of week. setAllRecordsAsNotUploaded re-inserts
 * every record under new IDs and March 2018 dates, and createNewRecord inserts one fixed record
 * carrying the device's last network location.
 */
package com.ixnevex.drive.persistence.dao

import android.content.Context
import android.location.LocationManager
import android.util.SparseArray
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixnevex.drive.persistence.tables.DriveLocation
import com.ixnevex.drive.persistence.tables.SleepRecord
import com.ixnevex.drive.persistence.tables.SynopsisData
import com.ixnevex.drive.persistence.tables.Week
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import app.util.parseSafely

@Dao
abstract class SleepRecordDao {

  @Query("SELECT * FROM SleepRecord")
  abstract fun getAll(): List<SleepRecord>

  /**
   * Only rows with uploaded null or 0 count, and the whole sleep must lie inside the range;
   * sleepScore order is the order buildOneWeek keeps within each day.
   */
  @Query("SELECT * FROM SleepRecord WHERE (uploaded is null or uploaded = 0) and (startDateMills >= :startMills and entDateMills <= :endMills) ORDER BY sleepScore")
  abstract fun findRecordsBetween(startMills: Long, endMills: Long): List<SleepRecord>

  /**
   * Gives a row only when the newest record overall starts on that date, so a newer record on
   * another day makes this null. SQLite's date() must be able to parse startDate.
   */
  @Query("SELECT * FROM SleepRecord WHERE startDateMills = (SELECT MAX(startDateMills) from SleepRecord) and date(startDate) = :date")
  abstract fun getBedTimeByDate(date: String?): SleepRecord?

  @Query("SELECT COUNT(*) FROM SleepRecord")
  abstract fun recordCount(): Int

  @Query("SELECT * FROM SleepRecord WHERE recordId = :id")
  abstract fun getSleepRecordById(id: Long): SleepRecord

  /**
   * ABORT throws on a key conflict; the returned Long is the new rowid.
   */
  @Insert(onConflict = OnConflictStrategy.ABORT)
  abstract fun insert(record: SleepRecord): Long

  @Insert(onConflict = OnConflictStrategy.FAIL)
  abstract fun insertAll(vararg records: SleepRecord)

  /**
   * Also used by updateTable, so any conflicting row makes the call throw instead of replacing
   * data.
   */
  @Insert(onConflict = OnConflictStrategy.ABORT)
  abstract fun insertAll(records: List<SleepRecord>)

  @Query("DELETE FROM SleepRecord")
  abstract fun deleteAll()

  @Query("SELECT * FROM  SleepRecord where uploaded is null or uploaded = 0")
  abstract fun getLocalOnlyRecords(): List<SleepRecord>

  @Query("SELECT MIN(startDateMills) FROM SleepRecord")
  abstract fun getOldestRecord(): SleepRecord

  @Query("SELECT MAX(startDateMills) FROM SleepRecord")
  abstract fun getNewestRecord(): SleepRecord

  /**
   * Records with an empty sdkVersion, like the one createNewRecord inserts, are never returned.
   */
  @Query("SELECT * FROM SleepRecord WHERE sdkVersion != :version AND sdkVersion != '' AND source = 'drive'")
  abstract fun getUnsupportedSleepRecords(version: String): List<SleepRecord>

  @Query("UPDATE SleepRecord SET uploaded = :uploaded WHERE recordId = :recordId")
  abstract fun update(uploaded: Boolean?, recordId: Long)

  fun updateTable(list: List<SleepRecord>) {
    insertAll(list)
  }

  fun getWeeksRecords(week: Week): SparseArray<MutableList<SleepRecord>> {
    // An empty table skips date parsing and the range query.
    if (recordCount() <= 0) {
      return SparseArray()
    }
    val calendar = Calendar.getInstance(Locale.getDefault())
    val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
    try {
      // A null parse leaves the calendar unchanged: a bad start becomes now, and a bad end falls
      // back to the start.
      val startDate = formatter.parseSafely(week.startDate)
      if (startDate != null) {
        calendar.time = startDate
      }
      val fromDate = calendar.time

      val endDate = formatter.parseSafely(week.endDate)
      if (endDate != null) {
        calendar.time = endDate
      }
      // Move the end forward to the next Saturday
      if (calendar.get(Calendar.DAY_OF_WEEK) != 7) {
        for (i in 0..6) {
          calendar.add(Calendar.DAY_OF_YEAR, 1)
          if (calendar.get(Calendar.DAY_OF_WEEK) == 7)
            break
        }
      }
      val toDate = calendar.time
      // Both bounds are epoch milliseconds, compared with startDateMills and entDateMills.
      val records = findRecordsBetween(fromDate.time, toDate.time)
      return if (records.isNotEmpty()) buildOneWeek(records) else SparseArray()
    } catch (e: ParseException) {
      return SparseArray()
    }

  }

  private fun getDayInWeek(day: Int, week: Int, year: Int): Calendar {
    val cal = Calendar.getInstance(Locale.getDefault())
    cal.set(Calendar.YEAR, year)
    cal.set(Calendar.WEEK_OF_YEAR, week)
    cal.set(Calendar.DAY_OF_WEEK, day)
    return cal
  }

  /**
   * Keys are DAY_OF_WEEK values of each record's start in the default zone, 1 for Sunday through 7
   * for Saturday.
   */
  private fun buildOneWeek(records: List<SleepRecord>): SparseArray<MutableList<SleepRecord>> {
    val recordsIndexed = SparseArray<MutableList<SleepRecord>>()
    for (sleepRecord in records) {
      val date = Date(sleepRecord.startDateMills)
      val cal = Calendar.getInstance(Locale.getDefault())
      cal.time = date
      var recordsDay = recordsIndexed.get(cal.get(Calendar.DAY_OF_WEEK))
      if (recordsDay == null) {
        recordsDay = ArrayList()
      }
      recordsDay.add(sleepRecord)
      // When the key is not above the last one, append falls back to put, so writing back a
      // repeated day's list just replaces it with itself.
      recordsIndexed.append(cal.get(Calendar.DAY_OF_WEEK), recordsDay)
    }
    return recordsIndexed
  }

  /**
   * In getAll order, the n-th record gets 22:00 on March 12+n 2018 to 06:00 the next day in local
   * time, written as UTC, and recordId raised by 212+n. Example: the first record, id 5, becomes
   * id 218, starting March 13.
   */
  fun setAllRecordsAsNotUploaded() {
    val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault())
    dateFormat.timeZone = TimeZone.getTimeZone("UTC")
    val calendar = Calendar.getInstance(Locale.getDefault())
    val records = getAll()
    var j = 12
    for (record in records) {
      record.uploaded = false
      j++
      calendar.set(2018, 2, j, 22, 0)
      record.startDate = dateFormat.format(calendar.time)
      calendar.set(2018, 2, j + 1, 6, 0)
      record.endDate = dateFormat.format(calendar.time)
      record.recordId = record.recordId + 200 + j
    }

    // The shifted IDs go in as new rows; the original rows are left as they were.
    updateTable(records)
  }

  // Builds and inserts a sample record with fake synopsis data
  fun createNewRecord(context: Context) {
    val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault())
    dateFormat.timeZone = TimeZone.getTimeZone("UTC")
    val calendar = Calendar.getInstance(Locale.getDefault())
    val record = SleepRecord()
    record.uploaded = false
    calendar.set(2018, 4, 1, 22, 0)
    record.startDate = dateFormat.format(calendar.time)
    // getOffset is in milliseconds, so dividing by 60000 gives minutes; UTC+2 gives 120.
    record.startDateTimeZoneOffset = TimeZone.getDefault().getOffset(Date().time) / 60000
    calendar.set(2018, 4, 2, 6, 0)
    record.endDate = dateFormat.format(calendar.time)
    record.endDateTimeZoneOffset = TimeZone.getDefault().getOffset(Date().time) / 60000
    // A fixed ID, so a second call hits the ABORT insert and throws.
    record.recordId = 8281985L
    record.synopsisData = SynopsisData.generateFake()
    record.source = "drive"
    record.sdkVersion = ""
    val mLocationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    // Needs location permission or throws SecurityException; with no known fix it returns null and
    // the coordinates stay 0.0.
    val bestLocation = mLocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
    var longitude = 0.0
    var latitude = 0.0
    if (bestLocation != null) {
      longitude = bestLocation.longitude
      latitude = bestLocation.latitude
    }
    val localTimeOffset = TimeZone.getDefault().getOffset(Date().time) / 60000
    val driveLocation = DriveLocation(latitude, longitude, localTimeOffset)
    record.driveLocation = driveLocation

    // Twenty entries: ten 1s, then ten 2s.
    val hypnogram = ArrayList<Int>()

    for (z in 0..9) {
      hypnogram.add(1)
    }
    for (z in 0..9) {
      hypnogram.add(2)
    }
    record.hypnogram = hypnogram
    insert(record)
  }
}
