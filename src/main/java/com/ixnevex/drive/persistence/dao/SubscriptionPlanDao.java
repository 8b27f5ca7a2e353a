/*
 * Declares database access for SubscriptionPlans: list all stored rows, insert one with replace on
 * conflict, and remove every row.
 */
package com.ixnevex.drive.persistence.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ixnevex.drive.persistence.tables.SubscriptionPlans;

import java.util.List;

@Dao
public abstract class SubscriptionPlanDao {

    @Query("Select * from SubscriptionPlans")
    public abstract List<SubscriptionPlans> getSubscriptionPlans();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(SubscriptionPlans subscriptionPlans);

    @Query("DELETE FROM SubscriptionPlans")
    public abstract void deleteAll();
}
