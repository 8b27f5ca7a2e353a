/*
 * Reads good-night messages one at a time by id or all of them sorted by messageID, and inserts a
 * list in one call, replacing any stored message with the same key.
 */
package com.ixnevex.drive.persistence.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ixnevex.drive.persistence.tables.GoodNightMessage;

import java.util.List;

@Dao
public interface GoodNightMessagesDao {
    /**
     * Returns null when no message has that id.
     */
    @Query("SELECT * FROM GoodNightMessage WHERE messageID = :messageId")
    GoodNightMessage getGoodNightMessage(int messageId);

    @Query("SELECT * FROM GoodNightMessage ORDER BY messageID")
    List<GoodNightMessage> getAllMessages();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<? extends GoodNightMessage> messages);
}
