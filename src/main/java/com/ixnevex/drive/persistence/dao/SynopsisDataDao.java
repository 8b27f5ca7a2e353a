/*
 * Declares insert, bulk insert and delete for SynopsisData rows. Both inserts replace a clashing
 * row instead of failing.
 */
package com.ixnevex.drive.persistence.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;

import com.ixnevex.drive.persistence.tables.SynopsisData;

@Dao
public interface SynopsisDataDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(SynopsisData... synopsisData);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(SynopsisData synopsisData);

    @Delete
    void delete(SynopsisData synopsisData);
}
