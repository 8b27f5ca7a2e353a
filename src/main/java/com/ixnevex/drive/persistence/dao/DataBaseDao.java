package com.ixnevex.drive.persistence.dao;

import androidx.room.Dao;

/**
 * Empties single tables, one method per table.
 */
@Dao
public abstract class DataBaseDao {
    public abstract void delesteLogglyEvents();

    public abstract void deleteAnswers();

    public abstract void deleteCombinedRecomendedProduct();

    public abstract void deleteConsentQuestion();

    public abstract void deleteDOB();

    public abstract void deleteDependencies();

    public abstract void deleteDependencyQuestion();

    public abstract void deleteDriveLocation();

    public abstract void deleteFeature();

    public abstract void deleteGoodNightMessage();

    public abstract void deleteHypnogramInfo();

    public abstract void deleteLoginResponse();

    public abstract void deleteMobileDevice();

    public abstract void deleteMonth();

    public abstract void deleteMonths();

    public abstract void deleteMonthsInternal();

    public abstract void deleteNugget();

    public abstract void deleteNuggetReason();

    public abstract void deletePersonalizedReccomendedProducts();

    public abstract void deletePlan();

    public abstract void deletePollAnswerAttribute();

    public abstract void deletePollAnswers();

    public abstract void deletePolls();

    public abstract void deletePreSleepAnswer();

    public abstract void deletePreSleepDisplayAnswer();

    public abstract void deletePreSleepQuestion();

    public abstract void deletePreSleepQuestionAnswer();

    public abstract void deleteProduct();

    public abstract void deleteProfile();

    public abstract void deleteQuestions();

    public abstract void deleteRSTRecord();

    public abstract void deleteRecommendedProducts();

    public abstract void deleteRecommendedProductsReasons();

    public abstract void deleteRecordPreSleepQuestion();

    public abstract void deleteSavedQuestions();

    public abstract void deleteSleepRecord();

    public abstract void deleteSleepRecordDay();

    public abstract void deleteSleepTips();

    public abstract void deleteSolutionsCategory();

    public abstract void deleteSubscription();

    public abstract void deleteSubscriptionData();

    public abstract void deleteSynopsisData();

    public abstract void deleteTabs();

    public abstract void deleteUser();

    public abstract void deleteWeek();

    public abstract void deleteWeekHistory();
}
