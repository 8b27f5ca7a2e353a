/*
 * Declares Room access to the SleepTips table: fetch every tip, or save a batch in which each
 * conflicting row is replaced by the incoming one.
 */
package com.ixnevex.drive.persistence.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ixnevex.drive.persistence.tables.SleepTips;

import java.util.List;

@Dao
public interface SleepTipsDao {
    @Query("SELECT * FROM SleepTips")
    List<SleepTips> getAllSleepTips();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<? extends SleepTips> tips);
}
