/*
 * Room DAO for the Subscription table: inserts that replace conflicting rows, a full delete, and
 * reads of every row, either once or as a Flow that emits again after the table changes.
 */
package com.ixnevex.drive.persistence.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ixnevex.drive.persistence.tables.Subscription;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

@Dao
public interface SubscriptionDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Subscription subscription);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<? extends Subscription> subscriptions);

    @Query("DELETE FROM Subscription")
    void deleteAll();

    /**
     * The query has no LIMIT but returns one object, so Room hands back the first row, or null
     * when the table is empty.
     */
    @Query("SELECT * FROM Subscription")
    Subscription getSubscription();

    @Query("SELECT * FROM Subscription")
    Flow<List<Subscription>> getSubscriptionsAsFlow();
}
