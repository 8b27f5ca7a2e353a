/*
 * Each abstract method carries a DELETE with no WHERE clause, so it removes every row of the named
 * table while the table and its schema remain. Room checks each table name against the declared
 * entities when the project builds, so a renamed or removed entity has to change here too. The
 * calls are independent: several in a row are not atomic unless the caller wraps them in a
 * transaction, so a failure part way leaves the earlier tables emptied and the later ones intact.
 */
package com.ixnevex.drive.persistence.dao;

import androidx.room.Dao;
import androidx.room.Query;

/**
 * Empties single tables, one method per table.
 */
@Dao
public abstract class DataBaseDao {
    @Query("DELETE FROM LogglyEvent")
    public abstract void delesteLogglyEvents();

    @Query("DELETE FROM Answers")
    public abstract void deleteAnswers();

    @Query("DELETE FROM CombinedRecomendedProduct")
    public abstract void deleteCombinedRecomendedProduct();

    @Query("DELETE FROM ConsentQuestion")
    public abstract void deleteConsentQuestion();

    @Query("DELETE from DOB")
    public abstract void deleteDOB();

    @Query("DELETE FROM Dependencies")
    public abstract void deleteDependencies();

    @Query("DELETE FROM DependencyQuestion")
    public abstract void deleteDependencyQuestion();

    @Query("DELETE FROM DriveLocation")
    public abstract void deleteDriveLocation();

    @Query("DELETE FROM Feature")
    public abstract void deleteFeature();

    @Query("DELETE FROM GoodNightMessage")
    public abstract void deleteGoodNightMessage();

    @Query("DELETE FROM HypnogramInfo")
    public abstract void deleteHypnogramInfo();

    @Query("DELETE FROM LoginResponse")
    public abstract void deleteLoginResponse();

    @Query("DELETE FROM MobileDevice")
    public abstract void deleteMobileDevice();

    /**
     * Empties HistoryMonth, not Months; deleteMonths clears Months and deleteMonthsInternal clears
     * MonthInternal.
     */
    @Query("DELETE FROM HistoryMonth")
    public abstract void deleteMonth();

    @Query("DELETE FROM Months")
    public abstract void deleteMonths();

    @Query("DELETE FROM MonthInternal")
    public abstract void deleteMonthsInternal();

    @Query("DELETE FROM Nugget")
    public abstract void deleteNugget();

    @Query("DELETE FROM NuggetReason")
    public abstract void deleteNuggetReason();

    @Query("DELETE FROM PersonalizedRecommendedProducts")
    public abstract void deletePersonalizedReccomendedProducts();

    /**
     * The backticks quote the table name Plan, which is also an SQLite keyword, so SQLite always
     * reads it as an identifier.
     */
    @Query("DELETE FROM `Plan`")
    public abstract void deletePlan();

    @Query("DELETE FROM PollAnswerAttribute")
    public abstract void deletePollAnswerAttribute();

    @Query("DELETE FROM PollAnswers")
    public abstract void deletePollAnswers();

    @Query("DELETE FROM Polls")
    public abstract void deletePolls();

    @Query("DELETE FROM PreSleepAnswer")
    public abstract void deletePreSleepAnswer();

    @Query("DELETE FROM PreSleepDisplayAnswer")
    public abstract void deletePreSleepDisplayAnswer();

    @Query("DELETE FROM PreSleepQuestion")
    public abstract void deletePreSleepQuestion();

    @Query("DELETE FROM PreSleepQuestionAnswer")
    public abstract void deletePreSleepQuestionAnswer();

    @Query("DELETE FROM Product")
    public abstract void deleteProduct();

    @Query("DELETE FROM Profile")
    public abstract void deleteProfile();

    @Query("DELETE FROM Questions")
    public abstract void deleteQuestions();

    @Query("DELETE FROM RSTRecord")
    public abstract void deleteRSTRecord();

    @Query("DELETE FROM RecommendedProducts")
    public abstract void deleteRecommendedProducts();

    @Query("DELETE FROM RecommendedProductsReasons")
    public abstract void deleteRecommendedProductsReasons();

    @Query("DELETE FROM RecordPreSleepQuestion")
    public abstract void deleteRecordPreSleepQuestion();

    @Query("DELETE from SavedQuestions")
    public abstract void deleteSavedQuestions();

    @Query("DELETE FROM SleepRecord")
    public abstract void deleteSleepRecord();

    @Query("DELETE FROM SleepRecordDay")
    public abstract void deleteSleepRecordDay();

    @Query("DELETE FROM SleepTips")
    public abstract void deleteSleepTips();

    @Query("DELETE FROM SolutionsCategory")
    public abstract void deleteSolutionsCategory();

    @Query("DELETE FROM Subscription")
    public abstract void deleteSubscription();

    @Query("DELETE FROM SubscriptionData")
    public abstract void deleteSubscriptionData();

    @Query("DELETE FROM SynopsisData")
    public abstract void deleteSynopsisData();

    @Query("DELETE FROM Tabs")
    public abstract void deleteTabs();

    @Query("DELETE FROM User")
    public abstract void deleteUser();

    /**
     * Empties Week only; HistoryWeek is cleared by deleteWeekHistory below.
     */
    @Query("DELETE FROM Week")
    public abstract void deleteWeek();

    /**
     * Empties HistoryWeek, the history table that goes with the Week table cleared just above.
     */
    @Query("DELETE FROM HistoryWeek")
    public abstract void deleteWeekHistory();
}
