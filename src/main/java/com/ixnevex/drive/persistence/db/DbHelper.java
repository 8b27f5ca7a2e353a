package com.ixnevex.drive.persistence.db;

import io.reactivex.Observable;

import androidx.lifecycle.LiveData;

import com.ixnevex.drive.persistence.tables.HistoryWeek;
import com.ixnevex.drive.persistence.tables.LifeStyleTrends;
import com.ixnevex.drive.persistence.tables.PreSleepQuestion;
import com.ixnevex.drive.persistence.tables.RecordPreSleepQuestion;
import com.ixnevex.drive.persistence.tables.SleepRecord;

import java.util.List;

/**
 * Data-access contract for sleep records, pre-sleep questions and lifestyle trends. Lookups come
 * back as Observable or LiveData, except the three that return a plain value.
 */
public interface DbHelper {

    void insertSleepRecord(SleepRecord sleepRecord);

    /**
     * Returns its result directly rather than through Observable, so the lookup has finished
     * when the call returns.
     */
    SleepRecord findRecordId(long startTime);

    void insertOrUpdateRecordPreSleepQuestion(RecordPreSleepQuestion questionRecord);

    Observable<List<PreSleepQuestion>> getAllSelectedPresleepQuestions();

    Observable<List<PreSleepQuestion>> getAllPresleepQuestions();

    /**
     * Returns a plain int, so there is no null to signal a question with no answers.
     */
    int getMaxAnswerValueByQuesID(int qId);

    LiveData<List<LifeStyleTrends>> getAllTrendsBasedOnPreSleepQuestion();

    Observable<SleepRecord> getLifeTrendBedTimeByDate(String date);

    Observable<LifeStyleTrends> getLifeTrendSleepScoreByDate(String date);


    /**
     * Writes synchronously and returns nothing, so a failure cannot be reported back to the
     * caller.
     */
    void updateSelectedTrend(int pQuestionId, boolean booleanValue);

    Observable<List<LifeStyleTrends>> getLifestyleTrendsByQuestionAndDate(int pQuestionId, String startDate, String endDate);

    /**
     * Returns a week object directly; callers get no LiveData updates when the stored week
     * changes.
     */
    HistoryWeek getCurrentWeekHistory(int yearWeek);
}
