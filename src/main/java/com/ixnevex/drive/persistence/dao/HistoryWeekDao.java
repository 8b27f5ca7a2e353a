/*
 * Room data-access class for HistoryWeek rows, plus one insert for SleepRecordDay rows. Room
 * implements the abstract methods from their annotations. The only concrete method forwards an int
 * id to the long lookup.
 */
package com.ixnevex.drive.persistence.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ixnevex.drive.persistence.tables.HistoryWeek;
import com.ixnevex.drive.persistence.tables.SleepRecordDay;

import java.util.List;

@Dao
public abstract class HistoryWeekDao {
    /**
     * A row that conflicts on a unique key is replaced instead of rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(HistoryWeek upload);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insetSleepRecordDays(SleepRecordDay upload);

    @Query("DELETE FROM HistoryWeek")
    public abstract void deleteAll();

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM HistoryWeek WHERE id = :id")
    public abstract HistoryWeek getCurrentWeekHistory(long id);

    /** Kotlin callers pass the week id as an Int, which Kotlin does not widen to long. */
    public HistoryWeek getCurrentWeekHistory(int id) {
        // The cast widens without loss, so 42 becomes 42L and both overloads find the same row.
        return getCurrentWeekHistory((long) id);
    }

    @Query("SELECT * FROM HistoryWeek WHERE startDate = :startDate")
    public abstract HistoryWeek getWeekHistoryByDate(String startDate);

    @Query("SELECT * FROM HistoryWeek")
    public abstract List<HistoryWeek> getAll();

    @Query("SELECT COUNT(*) from HistoryWeek")
    public abstract int numberOfWeeksDownloaded();
}
