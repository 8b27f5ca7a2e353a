/*
 * Room access to SleepRecordDay rows. insertAll calls the generated insert once per item, so each
 * row is a separate insert and a failure partway keeps the rows already written.
 */
package com.ixnevex.drive.persistence.dao

import android.annotation.SuppressLint
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.ixnevex.drive.persistence.tables.SleepRecordDay

@Dao
abstract class SleepRecordDayDao {

  @Query("SELECT * FROM SleepRecordDay")
  abstract fun getAll(): List<SleepRecordDay>

  @Query("DELETE FROM SleepRecordDay")
  abstract fun deleteAll()

  @Insert
  abstract fun insert(sleepRecordDay: SleepRecordDay)

  @SuppressLint("RestrictedApi")
  fun insertAll(sleepRecordDays: List<SleepRecordDay>) {
    sleepRecordDays.forEach {
      this.insert(it)
    }
  }

  @Query("SELECT * FROM SleepRecordDay WHERE recordId = :id")
  abstract fun getSleepRecordDayById(id: Long): SleepRecordDay
}
