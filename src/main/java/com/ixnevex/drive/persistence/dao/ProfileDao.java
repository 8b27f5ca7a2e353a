/*
 * Declares three operations on the Profile table: read the first row, insert with a conflicting
 * row replaced, and update; ProfileDao_Impl supplies the SQL.
 */
package com.ixnevex.drive.persistence.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.ixnevex.drive.persistence.tables.Profile;

/**
 * The one profile of the signed-in user.
 */
@Dao
public interface ProfileDao {
    @Query("SELECT * FROM Profile LIMIT 1")
    Profile getProfile();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Profile profile);

    @Update
    void update(Profile profile);
}
