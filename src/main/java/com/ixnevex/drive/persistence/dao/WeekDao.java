/*
 * Room DAO whose only write inserts a Week, replacing any conflicting row.
 */
package com.ixnevex.drive.persistence.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;

import com.ixnevex.drive.persistence.tables.Week;

@Dao
public interface WeekDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Week week);
}
