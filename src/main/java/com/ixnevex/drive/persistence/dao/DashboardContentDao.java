/*
 * Stores dashboard Content rows. getContent returns only the row with the lowest id, and
 * updateContent empties the table before inserting one row.
 */
package com.ixnevex.drive.persistence.dao;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.ixnevex.drive.persistence.tables.Content;

@Dao
public abstract class DashboardContentDao {

    @Insert(onConflict = REPLACE)
    public abstract void insert(Content contentTable);


    @Query("SELECT * FROM Content ORDER BY id LIMIT 1")
    public abstract Content getContent();


    @Query("DELETE FROM Content")
    public abstract void deleteAll();


    public final void updateContent(Content content) {
        deleteAll();
        insert(content);
    }
}
