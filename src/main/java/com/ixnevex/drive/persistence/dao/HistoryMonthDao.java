/*
 * Declares the Room queries for HistoryMonth rows: an insert that replaces on conflict, a lookup
 * by monthIndex, a fixed lookup for index 0, and a row count.
 */
package com.ixnevex.drive.persistence.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ixnevex.drive.persistence.tables.HistoryMonth;

/**
 * Month history; monthIndex 0 is the current month, 1 the one before, and so on.
 */
@Dao
public interface HistoryMonthDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(HistoryMonth month);

    @Query("SELECT * FROM HistoryMonth WHERE monthIndex = :index")
    HistoryMonth getMonthByIndex(int index);

    @Query("SELECT * FROM HistoryMonth WHERE monthIndex = 0")
    HistoryMonth getCurrentMonth();

    /**
     * Counts every stored row, whatever its monthIndex.
     */
    @Query("SELECT COUNT(*) FROM HistoryMonth")
    int numberOfMonthsDownloaded();
}
