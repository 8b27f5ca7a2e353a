/*
 * Declares database access for SubscriptionData: read a record, insert one with replace on
 * conflict, and set the uploaded flag on rows that have a given user token.
 */
package com.ixnevex.drive.persistence.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ixnevex.drive.persistence.tables.SubscriptionData;

@Dao
public abstract class SubscriptionDataDao {

    @Query("Select * from SubscriptionData")
    public abstract SubscriptionData getSubscriptionData();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(SubscriptionData subscriptionData);

    @Query("UPDATE SubscriptionData SET uploaded = :uploaded WHERE appStoreUserToken == :appStoreUserToken")
    public abstract void update(boolean uploaded, String appStoreUserToken);
}
