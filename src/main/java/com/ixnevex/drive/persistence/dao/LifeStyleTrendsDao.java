/*
 * Declares the LifeStyleTrends queries: load all, look one up by date or id, filter by question
 * and date, and an observable LiveData list.
 */
package com.ixnevex.drive.persistence.dao;

import androidx.lifecycle.LiveData;

import com.ixnevex.drive.persistence.tables.LifeStyleTrends;

import java.util.List;

public abstract class LifeStyleTrendsDao {
    public abstract List<LifeStyleTrends> loadLifeStyleTrends();

    public abstract LifeStyleTrends getSleepScoreByDate(String givenstartDate);

    public abstract LifeStyleTrends getLifeStyleTrendByID(long id);

    /**
     * Returns LiveData, so callers observe the list and receive new values rather than reading it
     * once.
     */
    public abstract LiveData<List<LifeStyleTrends>> getJoinQueryByID();

    public abstract List<LifeStyleTrends> getTrendsByQuestionAndDate(int question, String givenDate);

}
