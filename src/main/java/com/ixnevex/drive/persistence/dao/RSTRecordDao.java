/*
 * Declares the Room operations on the RSTRecord table: read every row, insert or overwrite one
 * record, delete by recordId, or empty the table. RSTRecordDao_Impl supplies the bodies that run
 * the SQL.
 */
package com.ixnevex.drive.persistence.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ixnevex.drive.persistence.tables.RSTRecord;

import java.util.List;

/**
 * Raw data files of recorded nights that still wait for upload.
 */
@Dao
public interface RSTRecordDao {
    @Query("SELECT * FROM RSTRecord")
    List<RSTRecord> getAllRecord();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(RSTRecord record);

    @Query("DELETE FROM RSTRecord WHERE recordId = :recordId")
    void deleteByRecordId(long recordId);

    @Query("DELETE FROM RSTRecord")
    void deleteAll();
}
