package com.ixnevex.drive.persistence.dao;

import androidx.room.Dao;

/** Declared by DriveDatabase; no caller queries it. */
@Dao
public interface LoginResponseDao {
}
