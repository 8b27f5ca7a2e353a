package com.ixnevex.drive.persistence;
import androidx.room.InvalidationTracker;

import com.ixnevex.drive.persistence.dao.AnswersDao;
import com.ixnevex.drive.persistence.dao.AnswersDao_Impl;
import com.ixnevex.drive.persistence.dao.CombinedProductsDao;
import com.ixnevex.drive.persistence.dao.CombinedProductsDao_Impl;
import com.ixnevex.drive.persistence.dao.ConsentQuestionDao;
import com.ixnevex.drive.persistence.dao.ConsentQuestionDao_Impl;
import com.ixnevex.drive.persistence.dao.DOBDao;
import com.ixnevex.drive.persistence.dao.DashboardContentDao;
import com.ixnevex.drive.persistence.dao.DataBaseDao;
import com.ixnevex.drive.persistence.dao.DependenciesDao;
import com.ixnevex.drive.persistence.dao.DependencyQuestionDao;
import com.ixnevex.drive.persistence.dao.DalviNexDao;
import com.ixnevex.drive.persistence.dao.DriveLocationDao;
import com.ixnevex.drive.persistence.dao.FeatureDao;
import com.ixnevex.drive.persistence.dao.GoodNightMessagesDao;
import com.ixnevex.drive.persistence.dao.HistoryMonthDao;
import com.ixnevex.drive.persistence.dao.HistoryWeekDao;
import com.ixnevex.drive.persistence.dao.HypnogramInfoDao;
import com.ixnevex.drive.persistence.dao.LifeStyleTrendsDao;
import com.ixnevex.drive.persistence.dao.LogglyEventDao;
import com.ixnevex.drive.persistence.dao.LoginResponseDao;
import com.ixnevex.drive.persistence.dao.MobileDeviceDao;
import com.ixnevex.drive.persistence.dao.MonthInternalDao;
import com.ixnevex.drive.persistence.dao.MonthsDao;
import com.ixnevex.drive.persistence.dao.NuggetDao;
import com.ixnevex.drive.persistence.dao.NuggetReasonDao;
import com.ixnevex.drive.persistence.dao.PersonalizedRecommendedProductsDao;
import com.ixnevex.drive.persistence.dao.PlanDao;
import com.ixnevex.drive.persistence.dao.PollAnswerAttributeDao;
import com.ixnevex.drive.persistence.dao.PollAnswersDao;
import com.ixnevex.drive.persistence.dao.PollsDao;
import com.ixnevex.drive.persistence.dao.PreSleepAnswerDao;
import com.ixnevex.drive.persistence.dao.PreSleepDisplayAnswersDao;
import com.ixnevex.drive.persistence.dao.PreSleepQuestionAnswersDao;
import com.ixnevex.drive.persistence.dao.PreSleepQuestionDao;
import com.ixnevex.drive.persistence.dao.ProductDao;
import com.ixnevex.drive.persistence.dao.ProfileDao;
import com.ixnevex.drive.persistence.dao.QuestionnaireAnswerDao;
import com.ixnevex.drive.persistence.dao.QuestionnaireQuestionDao;
import com.ixnevex.drive.persistence.dao.QuestionsDao;
import com.ixnevex.drive.persistence.dao.RSTRecordDao;
import com.ixnevex.drive.persistence.dao.RecommendedProductsDao;
import com.ixnevex.drive.persistence.dao.RecommendedProductsReasonsDao;
import com.ixnevex.drive.persistence.dao.RecordPreSleepQuestionDao;
import com.ixnevex.drive.persistence.dao.SavedQuestionsDao;
import com.ixnevex.drive.persistence.dao.SleepEventsDao;
import com.ixnevex.drive.persistence.dao.SleepRecordDao;
import com.ixnevex.drive.persistence.dao.SleepRecordDayDao;
import com.ixnevex.drive.persistence.dao.SleepTipsDao;
import com.ixnevex.drive.persistence.dao.SolutionsCategoryDao;
import com.ixnevex.drive.persistence.dao.SubscriptionDao;
import com.ixnevex.drive.persistence.dao.SubscriptionDataDao;
import com.ixnevex.drive.persistence.dao.SubscriptionPlanDao;
import com.ixnevex.drive.persistence.dao.SynopsisDataDao;
import com.ixnevex.drive.persistence.dao.TabsDao;
import com.ixnevex.drive.persistence.dao.UserDao;
import com.ixnevex.drive.persistence.dao.WeekDao;
import java.util.HashMap;
import java.util.Set;

import sqlite.WritableDatabase;

/**
 * Room database that hands out one lazily created instance per DAO and owns the table-wide
 * operations: clearing every table and tracking changes. All DAO getters lock on this same object,
 * so creating one DAO briefly blocks callers creating another.
 */
public final class DriveDatabase_Impl extends DriveDatabase {
  /**
   * Each cached DAO field is volatile so that the unlocked read in its getter never sees a
   * reference to a half-constructed instance.
   */
  private volatile DataBaseDao _dataBaseDao;

  private volatile HypnogramInfoDao _hypnogramInfoDao;

  private volatile DriveLocationDao _driveLocationDao;

  private volatile LoginResponseDao _loginResponseDao;

  private volatile MobileDeviceDao _mobileDeviceDao;

  private volatile NuggetDao _nuggetDao;

  private volatile NuggetReasonDao _nuggetReasonDao;

  private volatile PreSleepQuestionDao _preSleepQuestionDao;

  private volatile PreSleepDisplayAnswersDao _preSleepDisplayAnswersDao;

  private volatile PreSleepAnswerDao _preSleepAnswerDao;

  private volatile ProfileDao _profileDao;

  private volatile SleepRecordDao _sleepRecordDao;

  private volatile SynopsisDataDao _synopsisDataDao;

  private volatile HistoryMonthDao _historyMonthDao;

  private volatile WeekDao _weekDao;

  private volatile MonthsDao _monthsDao;

  private volatile MonthInternalDao _monthInternalDao;

  private volatile HistoryWeekDao _historyWeekDao;

  private volatile SleepRecordDayDao _sleepRecordDayDao;

  private volatile UserDao _userDao;

  private volatile SubscriptionDataDao _subscriptionDataDao;

  private volatile PlanDao _planDao;

  private volatile SubscriptionDao _subscriptionDao;

  private volatile FeatureDao _featureDao;

  private volatile TabsDao _tabsDao;

  private volatile QuestionsDao _questionsDao;

  private volatile DependenciesDao _dependenciesDao;

  private volatile DependencyQuestionDao _dependencyQuestionDao;

  private volatile AnswersDao _answersDao;

  private volatile DOBDao _dOBDao;

  private volatile SavedQuestionsDao _savedQuestionsDao;

  private volatile GoodNightMessagesDao _goodNightMessagesDao;

  private volatile ProductDao _productDao;

  private volatile SolutionsCategoryDao _solutionsCategoryDao;

  private volatile PersonalizedRecommendedProductsDao _personalizedRecommendedProductsDao;

  private volatile RecommendedProductsDao _recommendedProductsDao;

  private volatile RecommendedProductsReasonsDao _recommendedProductsReasonsDao;

  private volatile CombinedProductsDao _combinedProductsDao;

  private volatile PreSleepQuestionAnswersDao _preSleepQuestionAnswersDao;

  private volatile PollsDao _pollsDao;

  private volatile PollAnswersDao _pollAnswersDao;

  private volatile PollAnswerAttributeDao _pollAnswerAttributeDao;

  private volatile LogglyEventDao _logglyEventDao;

  private volatile RSTRecordDao _rSTRecordDao;

  private volatile SleepTipsDao _sleepTipsDao;

  private volatile ConsentQuestionDao _consentQuestionDao;

  private volatile RecordPreSleepQuestionDao _recordPreSleepQuestionDao;

  private volatile SleepEventsDao _sleepEventsDao;

  private volatile DashboardContentDao _dashboardContentDao;

  private volatile SubscriptionPlanDao _subscriptionPlanDao;

  private volatile QuestionnaireQuestionDao _questionnaireQuestionDao;

  private volatile QuestionnaireAnswerDao _questionnaireAnswerDao;

  private volatile DalviNexDao _dalviNexDao;

  private volatile LifeStyleTrendsDao _lifeStyleTrendsDao;

  @Override
  public AnswersDao answersDao() {
    // Fast path: once the DAO exists, callers return it without taking the lock.
    if (_answersDao != null) {
      return _answersDao;
    } else {
      synchronized(this) {
        // Checked again under the lock because two threads can both see null above; only the first
        // to enter creates the instance, so every caller shares one DAO.
        if(_answersDao == null) {
          _answersDao = new AnswersDao_Impl(this);
        }
        return _answersDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread, because deleting every table and possibly vacuuming can
    // block for a long time.
    super.assertNotMainThread();
    final WritableDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Foreign key checks are postponed until commit, so the DELETE statements below may run in
      // any order. By commit time every table is empty, so no constraint can fail.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // This list must name every entity table. A table left out keeps its rows after a clear. The
      // names must match the table names exactly as spelled, which do not always match the DAO
      // names.
      _db.execSQL("DELETE FROM `HypnogramInfo`");
      _db.execSQL("DELETE FROM `DriveLocation`");
      _db.execSQL("DELETE FROM `LoginResponse`");
      _db.execSQL("DELETE FROM `MobileDevice`");
      _db.execSQL("DELETE FROM `Nugget`");
      _db.execSQL("DELETE FROM `NuggetReason`");
      _db.execSQL("DELETE FROM `PreSleepQuestion`");
      _db.execSQL("DELETE FROM `PreSleepDisplayAnswer`");
      _db.execSQL("DELETE FROM `PreSleepAnswer`");
      _db.execSQL("DELETE FROM `Profile`");
      _db.execSQL("DELETE FROM `SleepRecord`");
      _db.execSQL("DELETE FROM `SynopsisData`");
      _db.execSQL("DELETE FROM `HistoryMonth`");
      _db.execSQL("DELETE FROM `Week`");
      _db.execSQL("DELETE FROM `Months`");
      _db.execSQL("DELETE FROM `MonthInternal`");
      _db.execSQL("DELETE FROM `HistoryWeek`");
      _db.execSQL("DELETE FROM `SleepRecordDay`");
      _db.execSQL("DELETE FROM `User`");
      _db.execSQL("DELETE FROM `SubscriptionData`");
      _db.execSQL("DELETE FROM `Plan`");
      _db.execSQL("DELETE FROM `Subscription`");
      _db.execSQL("DELETE FROM `Feature`");
      _db.execSQL("DELETE FROM `Tabs`");
      _db.execSQL("DELETE FROM `Questions`");
      _db.execSQL("DELETE FROM `Dependencies`");
      _db.execSQL("DELETE FROM `DependencyQuestion`");
      _db.execSQL("DELETE FROM `Answers`");
      _db.execSQL("DELETE FROM `DOB`");
      _db.execSQL("DELETE FROM `SavedQuestions`");
      _db.execSQL("DELETE FROM `GoodNightMessage`");
      _db.execSQL("DELETE FROM `Product`");
      _db.execSQL("DELETE FROM `SolutionsCategory`");
      _db.execSQL("DELETE FROM `PersonalizedRecommendedProducts`");
      _db.execSQL("DELETE FROM `RecommendedProducts`");
      _db.execSQL("DELETE FROM `RecommendedProductsReasons`");
      _db.execSQL("DELETE FROM `CombinedRecomendedProduct`");
      _db.execSQL("DELETE FROM `PreSleepQuestionAnswer`");
      _db.execSQL("DELETE FROM `Polls`");
      _db.execSQL("DELETE FROM `PollAnswers`");
      _db.execSQL("DELETE FROM `PollAnswerAttribute`");
      _db.execSQL("DELETE FROM `LogglyEvent`");
      _db.execSQL("DELETE FROM `RSTRecord`");
      _db.execSQL("DELETE FROM `SleepTips`");
      _db.execSQL("DELETE FROM `ConsentQuestion`");
      _db.execSQL("DELETE FROM `RecordPreSleepQuestion`");
      _db.execSQL("DELETE FROM `SleepLogEvents`");
      _db.execSQL("DELETE FROM `Content`");
      _db.execSQL("DELETE FROM `SubscriptionPlans`");
      _db.execSQL("DELETE FROM `QuestionnaireQuestion`");
      _db.execSQL("DELETE FROM `QuestionnaireAnswer`");
      _db.execSQL("DELETE FROM `Dream`");
      _db.execSQL("DELETE FROM `ExternalSourceMetadata`");
      // Without this call, endTransaction rolls back every delete, so a failure part-way leaves
      // all tables unchanged.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not the deletes succeeded; a failed clear still checkpoints and may
      // vacuum.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it has to come after endTransaction. It runs
      // only when write-ahead logging is off; with WAL on, the checkpoint above is the only
      // compaction step.
      if (!_db.isWriteAheadLoggingEnabled()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Same double-checked lazy creation as answersDao.
   */
  @Override
  public CombinedProductsDao combinedProductsDao() {
    if (_combinedProductsDao != null) {
      return _combinedProductsDao;
    } else {
      synchronized(this) {
        if(_combinedProductsDao == null) {
          _combinedProductsDao = new CombinedProductsDao_Impl(this);
        }
        return _combinedProductsDao;
      }
    }
  }

  /**
   * Same double-checked lazy creation as answersDao.
   */
  @Override
  public ConsentQuestionDao consentQuestionDao() {
    if (_consentQuestionDao != null) {
      return _consentQuestionDao;
    } else {
      synchronized(this) {
        if(_consentQuestionDao == null) {
          _consentQuestionDao = new ConsentQuestionDao_Impl(this);
        }
        return _consentQuestionDao;
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the database declares no FTS shadow tables and no views, so the
    // tracker observes only the tables named below.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The tracker reports changes only for tables in this list. It must stay in step with the
    // DELETE list in clearAllTables and with the declared entities, or observers of a missing
    // table are never told it changed.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "HypnogramInfo","DriveLocation","LoginResponse","MobileDevice","Nugget","NuggetReason","PreSleepQuestion","PreSleepDisplayAnswer","PreSleepAnswer","Profile","SleepRecord","SynopsisData","HistoryMonth","Week","Months","MonthInternal","HistoryWeek","SleepRecordDay","User","SubscriptionData","Plan","Subscription","Feature","Tabs","Questions","Dependencies","DependencyQuestion","Answers","DOB","SavedQuestions","GoodNightMessage","Product","SolutionsCategory","PersonalizedRecommendedProducts","RecommendedProducts","RecommendedProductsReasons","CombinedRecomendedProduct","PreSleepQuestionAnswer","Polls","PollAnswers","PollAnswerAttribute","LogglyEvent","RSTRecord","SleepTips","ConsentQuestion","RecordPreSleepQuestion","SleepLogEvents","Content","SubscriptionPlans","QuestionnaireQuestion","QuestionnaireAnswer","Dream","ExternalSourceMetadata");
  }
}
