/*
 * Declares the data-access contract by extending DbHelper and redeclaring ten of its methods with
 * the same signatures, so it adds no new operation. The two insert methods are still inherited, so
 * an implementation of this interface must provide all twelve DbHelper methods.
 */
package com.ixnevex.drive.persistence.db;

import io.reactivex.Observable;

import androidx.lifecycle.LiveData;

import com.ixnevex.drive.persistence.tables.HistoryWeek;
import com.ixnevex.drive.persistence.tables.LifeStyleTrends;
import com.ixnevex.drive.persistence.tables.PreSleepQuestion;
import com.ixnevex.drive.persistence.tables.SleepRecord;

import java.util.List;

/**
 * Any DataManager can be passed wherever a DbHelper is expected.
 */
public interface DataManager extends DbHelper {
    @Override
    SleepRecord findRecordId(long startTime);

    @Override
    Observable<List<PreSleepQuestion>> getAllPresleepQuestions();

    @Override
    Observable<List<PreSleepQuestion>> getAllSelectedPresleepQuestions();

    @Override
    LiveData<List<LifeStyleTrends>> getAllTrendsBasedOnPreSleepQuestion();

    @Override
    HistoryWeek getCurrentWeekHistory(int yearWeek);

    @Override
    Observable<SleepRecord> getLifeTrendBedTimeByDate(String date);

    @Override
    Observable<LifeStyleTrends> getLifeTrendSleepScoreByDate(String date);

    @Override
    Observable<List<LifeStyleTrends>> getLifestyleTrendsByQuestionAndDate(int pQuestionId, String startDate, String endDate);

    @Override
    int getMaxAnswerValueByQuesID(int qId);

    @Override
    void updateSelectedTrend(int pQuestionId, boolean booleanValue);
}
