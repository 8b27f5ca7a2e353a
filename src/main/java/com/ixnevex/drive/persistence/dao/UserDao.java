/*
 * Room DAO for the User table: a replacing insert, a full delete, and updateTable, which clears
 * the table and then inserts the given user as one transaction, so a failure keeps the old row.
 */
package com.ixnevex.drive.persistence.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.ixnevex.drive.persistence.tables.User;

/**
 * The signed-in user's name and e-mail; the table holds one row.
 */
@Dao
public abstract class UserDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(User user);

    @Query("DELETE FROM User")
    public abstract void deleteAll();

    @Transaction
    public void updateTable(User user) {
        deleteAll();
        insert(user);
    }
}
