/*
 * Room DAO for MobileDevice rows: it deletes a device by matching its primary key and inserts one,
 * replacing any row with a clashing key.
 */
package com.ixnevex.drive.persistence.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;

import com.ixnevex.drive.persistence.tables.MobileDevice;

@Dao
public interface MobileDeviceDao {
    @Delete
    void delete(MobileDevice device);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(MobileDevice device);
}
