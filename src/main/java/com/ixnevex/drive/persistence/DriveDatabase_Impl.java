/*
 * Sets up the Room database behind the drive persistence package and is the single entry point to
 * its DAOs. RoomDatabase first calls createOpenHelper and createInvalidationTracker; the open
 * helper then runs createAllTables and onCreate on a new file, or migrations followed by
 * onValidateSchema on an older one, and onOpen on every open. onOpen switches on SQLite foreign
 * keys, and the ON DELETE CASCADE chains between parent and child tables only work with that
 * setting. clearAllTables, the invalidation table list, dropAllTables and the validation code each
 * name the same set of tables, so adding or renaming a table means editing all four places and the
 * DDL. Each DAO accessor builds its implementation at most once, stores it in a volatile field and
 * returns that instance from then on.
 */
package com.ixnevex.drive.persistence;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.ixnevex.drive.persistence.dao.AnswersDao;
import com.ixnevex.drive.persistence.dao.AnswersDao_Impl;
import com.ixnevex.drive.persistence.dao.CombinedProductsDao;
import com.ixnevex.drive.persistence.dao.CombinedProductsDao_Impl;
import com.ixnevex.drive.persistence.dao.ConsentQuestionDao;
import com.ixnevex.drive.persistence.dao.ConsentQuestionDao_Impl;
import com.ixnevex.drive.persistence.dao.DOBDao;
import com.ixnevex.drive.persistence.dao.DOBDao_Impl;
import com.ixnevex.drive.persistence.dao.DalviNexDao;
import com.ixnevex.drive.persistence.dao.DalviNexDao_Impl;
import com.ixnevex.drive.persistence.dao.DashboardContentDao;
import com.ixnevex.drive.persistence.dao.DashboardContentDao_Impl;
import com.ixnevex.drive.persistence.dao.DataBaseDao;
import com.ixnevex.drive.persistence.dao.DataBaseDao_Impl;
import com.ixnevex.drive.persistence.dao.DependenciesDao;
import com.ixnevex.drive.persistence.dao.DependenciesDao_Impl;
import com.ixnevex.drive.persistence.dao.DependencyQuestionDao;
import com.ixnevex.drive.persistence.dao.DependencyQuestionDao_Impl;
import com.ixnevex.drive.persistence.dao.DriveLocationDao;
import com.ixnevex.drive.persistence.dao.DriveLocationDao_Impl;
import com.ixnevex.drive.persistence.dao.FeatureDao;
import com.ixnevex.drive.persistence.dao.FeatureDao_Impl;
import com.ixnevex.drive.persistence.dao.GoodNightMessagesDao;
import com.ixnevex.drive.persistence.dao.GoodNightMessagesDao_Impl;
import com.ixnevex.drive.persistence.dao.HistoryMonthDao;
import com.ixnevex.drive.persistence.dao.HistoryMonthDao_Impl;
import com.ixnevex.drive.persistence.dao.HistoryWeekDao;
import com.ixnevex.drive.persistence.dao.HistoryWeekDao_Impl;
import com.ixnevex.drive.persistence.dao.HypnogramInfoDao;
import com.ixnevex.drive.persistence.dao.HypnogramInfoDao_Impl;
import com.ixnevex.drive.persistence.dao.LifeStyleTrendsDao;
import com.ixnevex.drive.persistence.dao.LifeStyleTrendsDao_Impl;
import com.ixnevex.drive.persistence.dao.LogglyEventDao;
import com.ixnevex.drive.persistence.dao.LogglyEventDao_Impl;
import com.ixnevex.drive.persistence.dao.LoginResponseDao;
import com.ixnevex.drive.persistence.dao.LoginResponseDao_Impl;
import com.ixnevex.drive.persistence.dao.MobileDeviceDao;
import com.ixnevex.drive.persistence.dao.MobileDeviceDao_Impl;
import com.ixnevex.drive.persistence.dao.MonthInternalDao;
import com.ixnevex.drive.persistence.dao.MonthInternalDao_Impl;
import com.ixnevex.drive.persistence.dao.MonthsDao;
import com.ixnevex.drive.persistence.dao.MonthsDao_Impl;
import com.ixnevex.drive.persistence.dao.NuggetDao;
import com.ixnevex.drive.persistence.dao.NuggetDao_Impl;
import com.ixnevex.drive.persistence.dao.NuggetReasonDao;
import com.ixnevex.drive.persistence.dao.NuggetReasonDao_Impl;
import com.ixnevex.drive.persistence.dao.PersonalizedRecommendedProductsDao;
import com.ixnevex.drive.persistence.dao.PersonalizedRecommendedProductsDao_Impl;
import com.ixnevex.drive.persistence.dao.PlanDao;
import com.ixnevex.drive.persistence.dao.PlanDao_Impl;
import com.ixnevex.drive.persistence.dao.PollAnswerAttributeDao;
import com.ixnevex.drive.persistence.dao.PollAnswerAttributeDao_Impl;
import com.ixnevex.drive.persistence.dao.PollAnswersDao;
import com.ixnevex.drive.persistence.dao.PollAnswersDao_Impl;
import com.ixnevex.drive.persistence.dao.PollsDao;
import com.ixnevex.drive.persistence.dao.PollsDao_Impl;
import com.ixnevex.drive.persistence.dao.PreSleepAnswerDao;
import com.ixnevex.drive.persistence.dao.PreSleepAnswerDao_Impl;
import com.ixnevex.drive.persistence.dao.PreSleepDisplayAnswersDao;
import com.ixnevex.drive.persistence.dao.PreSleepDisplayAnswersDao_Impl;
import com.ixnevex.drive.persistence.dao.PreSleepQuestionAnswersDao;
import com.ixnevex.drive.persistence.dao.PreSleepQuestionAnswersDao_Impl;
import com.ixnevex.drive.persistence.dao.PreSleepQuestionDao;
import com.ixnevex.drive.persistence.dao.PreSleepQuestionDao_Impl;
import com.ixnevex.drive.persistence.dao.ProductDao;
import com.ixnevex.drive.persistence.dao.ProductDao_Impl;
import com.ixnevex.drive.persistence.dao.ProfileDao;
import com.ixnevex.drive.persistence.dao.ProfileDao_Impl;
import com.ixnevex.drive.persistence.dao.QuestionnaireAnswerDao;
import com.ixnevex.drive.persistence.dao.QuestionnaireAnswerDao_Impl;
import com.ixnevex.drive.persistence.dao.QuestionnaireQuestionDao;
import com.ixnevex.drive.persistence.dao.QuestionnaireQuestionDao_Impl;
import com.ixnevex.drive.persistence.dao.QuestionsDao;
import com.ixnevex.drive.persistence.dao.QuestionsDao_Impl;
import com.ixnevex.drive.persistence.dao.RSTRecordDao;
import com.ixnevex.drive.persistence.dao.RSTRecordDao_Impl;
import com.ixnevex.drive.persistence.dao.RecommendedProductsDao;
import com.ixnevex.drive.persistence.dao.RecommendedProductsDao_Impl;
import com.ixnevex.drive.persistence.dao.RecommendedProductsReasonsDao;
import com.ixnevex.drive.persistence.dao.RecommendedProductsReasonsDao_Impl;
import com.ixnevex.drive.persistence.dao.RecordPreSleepQuestionDao;
import com.ixnevex.drive.persistence.dao.RecordPreSleepQuestionDao_Impl;
import com.ixnevex.drive.persistence.dao.SavedQuestionsDao;
import com.ixnevex.drive.persistence.dao.SavedQuestionsDao_Impl;
import com.ixnevex.drive.persistence.dao.SleepEventsDao;
import com.ixnevex.drive.persistence.dao.SleepEventsDao_Impl;
import com.ixnevex.drive.persistence.dao.SleepRecordDao;
import com.ixnevex.drive.persistence.dao.SleepRecordDao_Impl;
import com.ixnevex.drive.persistence.dao.SleepRecordDayDao;
import com.ixnevex.drive.persistence.dao.SleepRecordDayDao_Impl;
import com.ixnevex.drive.persistence.dao.SleepTipsDao;
import com.ixnevex.drive.persistence.dao.SleepTipsDao_Impl;
import com.ixnevex.drive.persistence.dao.SolutionsCategoryDao;
import com.ixnevex.drive.persistence.dao.SolutionsCategoryDao_Impl;
import com.ixnevex.drive.persistence.dao.SubscriptionDao;
import com.ixnevex.drive.persistence.dao.SubscriptionDao_Impl;
import com.ixnevex.drive.persistence.dao.SubscriptionDataDao;
import com.ixnevex.drive.persistence.dao.SubscriptionDataDao_Impl;
import com.ixnevex.drive.persistence.dao.SubscriptionPlanDao;
import com.ixnevex.drive.persistence.dao.SubscriptionPlanDao_Impl;
import com.ixnevex.drive.persistence.dao.SynopsisDataDao;
import com.ixnevex.drive.persistence.dao.SynopsisDataDao_Impl;
import com.ixnevex.drive.persistence.dao.TabsDao;
import com.ixnevex.drive.persistence.dao.TabsDao_Impl;
import com.ixnevex.drive.persistence.dao.UserDao;
import com.ixnevex.drive.persistence.dao.UserDao_Impl;
import com.ixnevex.drive.persistence.dao.WeekDao;
import com.ixnevex.drive.persistence.dao.WeekDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database that hands out one lazily created instance per DAO and owns the table-wide
 * operations: clearing every table and tracking changes. All DAO getters lock on this same object,
 * so creating one DAO briefly blocks callers creating another.
 *
 * Room database implementation. It builds the open helper that creates, drops, opens and validates
 * every table of the drive schema. The DDL in createAllTables and the expected TableInfo entries
 * in onValidateSchema describe the same tables. They must change together: any column,
 * nullability, primary key, foreign key or index edited on one side and not the other makes
 * validation fail on the next migration.
 *
 * Generated database implementation: hands out the DAO implementations (lazily
 * created and cached), and supplies the auto-migration list and the required
 * type converter map.
 *
 * Implementation of DriveDatabase. Each data access object is created lazily and
 * thread-safely on its first access and reused afterwards.
 */
@SuppressWarnings({
  "unchecked",
  "deprecation",
  "all",
  "nullness:initialization.static.field.uninitialized",
  "nullness:initialization.field.uninitialized"
})
public final class DriveDatabase_Impl extends DriveDatabase {
  // Backing field for dataBaseDao(). It is volatile so that a reader outside the lock sees either
  // null or a fully constructed DataBaseDao_Impl, never a half-built one.
  private volatile DataBaseDao _dataBaseDao;

  // Written once by hypnogramInfoDao() inside its synchronized block, and only read after that.
  private volatile HypnogramInfoDao _hypnogramInfoDao;

  // Backing field for locationDao(). The accessor's name differs from the DriveLocationDao type it
  // returns, so searching for the field name will not find the accessor.
  private volatile DriveLocationDao _driveLocationDao;

  // Null until loginResponseDao() first runs. After that it holds the one LoginResponseDao_Impl
  // this database hands out.
  private volatile LoginResponseDao _loginResponseDao;

  // Holds the MobileDeviceDao_Impl built by mobileDeviceDao(). It is assigned only while the lock
  // on this database is held.
  private volatile MobileDeviceDao _mobileDeviceDao;

  // Filled by nuggetDao(). Because the field is volatile, the lock-free first check in that
  // accessor sees the stored instance.
  private volatile NuggetDao _nuggetDao;

  // Instance returned by nuggetReasonDao(). It is created with a reference to this database.
  private volatile NuggetReasonDao _nuggetReasonDao;

  // Cache for preSleepQuestionDao(). It is never reset, so the same instance lives as long as this
  // database object.
  private volatile PreSleepQuestionDao _preSleepQuestionDao;

  // Cache for preSleepDisplayAnswersDao(). Like the other DAO fields, it is set at most once under
  // the lock.
  private volatile PreSleepDisplayAnswersDao _preSleepDisplayAnswersDao;

  // Holds what preSleepAnswerDao() returns. It stays null until that method is first called.
  private volatile PreSleepAnswerDao _preSleepAnswerDao;

  // Backing field for profileDao(), assigned under the database lock the first time it is
  // requested.
  private volatile ProfileDao _profileDao;

  // Set by sleepRecordDao() and returned on every later call without locking.
  private volatile SleepRecordDao _sleepRecordDao;

  // Cache for synopsisDataDao(). The volatile write inside the lock makes the new instance visible
  // to the unlocked fast path.
  private volatile SynopsisDataDao _synopsisDataDao;

  // Backing field for monthDao(). The accessor name says month while the type is HistoryMonthDao,
  // and monthsDao() is a different accessor backed by _monthsDao.
  private volatile HistoryMonthDao _historyMonthDao;

  // Single WeekDao_Impl handed out by weekDao().
  private volatile WeekDao _weekDao;

  // Backing field for monthsDao(). It is distinct from _historyMonthDao, which backs monthDao().
  private volatile MonthsDao _monthsDao;

  // Cached by monthInternalDao() on its first call.
  private volatile MonthInternalDao _monthInternalDao;

  // Holds the HistoryWeekDao_Impl returned by historyWeekDao().
  private volatile HistoryWeekDao _historyWeekDao;

  // Stored by sleepRecordDayDao() and reused afterwards.
  private volatile SleepRecordDayDao _sleepRecordDayDao;

  // Backing field for userDao(). It is null until that accessor first runs.
  private volatile UserDao _userDao;

  // Cached instance for subscriptionDataDao().
  private volatile SubscriptionDataDao _subscriptionDataDao;

  // Set once by planDao().
  private volatile PlanDao _planDao;

  // Cached instance for subscriptionDao(). It is separate from the subscription data and
  // subscription plan DAO fields.
  private volatile SubscriptionDao _subscriptionDao;

  // Filled by featureDao() on first use.
  private volatile FeatureDao _featureDao;

  // Holds the TabsDao_Impl returned by tabsDao().
  private volatile TabsDao _tabsDao;

  // Cached by questionsDao().
  private volatile QuestionsDao _questionsDao;

  // Backing field for dependenciesDao().
  private volatile DependenciesDao _dependenciesDao;

  // Backing field for dependencyQuestionDao().
  private volatile DependencyQuestionDao _dependencyQuestionDao;

  // Cached by answersDao(), which is the first accessor in the class body.
  private volatile AnswersDao _answersDao;

  // Backing field for dobDao(). The field keeps the DOB capitalisation while the accessor uses
  // lowercase dob.
  private volatile DOBDao _dOBDao;

  // Holds the SavedQuestionsDao_Impl returned by savedQuestionsDao().
  private volatile SavedQuestionsDao _savedQuestionsDao;

  // Set once by goodNightMessagesDao().
  private volatile GoodNightMessagesDao _goodNightMessagesDao;

  // Cache for productDao().
  private volatile ProductDao _productDao;

  // Cache for solutionsCategoryDao().
  private volatile SolutionsCategoryDao _solutionsCategoryDao;

  // Backing field for personalizedReccomendedProductsDao(). The accessor's spelling differs from
  // this field and from the type name.
  private volatile PersonalizedRecommendedProductsDao _personalizedRecommendedProductsDao;

  // Cached by recommendedProductsDao().
  private volatile RecommendedProductsDao _recommendedProductsDao;

  // Cached by recommendedProductsReasonsDao().
  private volatile RecommendedProductsReasonsDao _recommendedProductsReasonsDao;

  // Backing field for combinedProductsDao().
  private volatile CombinedProductsDao _combinedProductsDao;

  // Backing field for preSleepQuestionAnswersDao().
  private volatile PreSleepQuestionAnswersDao _preSleepQuestionAnswersDao;

  // Holds the PollsDao_Impl returned by pollsDao().
  private volatile PollsDao _pollsDao;

  // Holds the PollAnswersDao_Impl returned by pollAnswersDao().
  private volatile PollAnswersDao _pollAnswersDao;

  // Holds the instance returned by pollAnswerAttributeDao().
  private volatile PollAnswerAttributeDao _pollAnswerAttributeDao;

  // Set once by logglyEventDao().
  private volatile LogglyEventDao _logglyEventDao;

  // Backing field for rstRecordDao(). The field's capitalisation differs from the accessor's.
  private volatile RSTRecordDao _rSTRecordDao;

  // Cached by sleepTipsDao().
  private volatile SleepTipsDao _sleepTipsDao;

  // Cached by consentQuestionDao().
  private volatile ConsentQuestionDao _consentQuestionDao;

  // Cached by recordPreSleepQuestionDao().
  private volatile RecordPreSleepQuestionDao _recordPreSleepQuestionDao;

  // Backing field for sleepEventsDao().
  private volatile SleepEventsDao _sleepEventsDao;

  // Backing field for dashboardContentDao().
  private volatile DashboardContentDao _dashboardContentDao;

  // Set once by subscriptionPlanDao().
  private volatile SubscriptionPlanDao _subscriptionPlanDao;

  // Cached by questionnaireQuestionDao().
  private volatile QuestionnaireQuestionDao _questionnaireQuestionDao;

  // Cached by questionnaireAnswerDao().
  private volatile QuestionnaireAnswerDao _questionnaireAnswerDao;

  // Backing field for dalviNexDao().
  private volatile DalviNexDao _dalviNexDao;

  // Backing field for lifeStyleTrendsDao(), the last DAO field declared.
  private volatile LifeStyleTrendsDao _lifeStyleTrendsDao;

  // Double-checked lazy creation, used unchanged by every DAO accessor below. The unlocked read
  // returns at once once the field is set. Otherwise the thread takes the lock on this database,
  // checks again and constructs only if the field is still null. Two threads racing on the first
  // call therefore still receive the same AnswersDao_Impl.
  @Override
  public AnswersDao answersDao() {
    // Fast path: one volatile read and no locking once the instance exists.
    if (_answersDao != null) {
      return _answersDao;
    } else {
      // Slow path, taken only while the field is still null. It serialises creation with every
      // other accessor that locks this object.
      synchronized(this) {
        // The second check covers a thread that blocked on the lock while another thread was
        // creating and storing the instance. Without it that thread would build a second
        // AnswersDao_Impl and overwrite the first.
        if(_answersDao == null) {
          // The implementation receives this database instance. Construction happens before the
          // volatile write, so readers never see a partly built object.
          _answersDao = new AnswersDao_Impl(this);
        }
        // Returns from inside the lock, so the caller gets the value this thread just wrote or the
        // one it found already stored.
        return _answersDao;
      }
    }
  }

  // Empties every table in one transaction, then compacts the file. If any DELETE throws,
  // setTransactionSuccessful is skipped and endTransaction rolls back all deletes. The finally
  // block still runs the checkpoint and possibly VACUUM before the exception reaches the caller.
  // AUTOINCREMENT counters in sqlite_sequence are not reset: if the last LogglyEvent row had _id
  // 40, the first row inserted after a clear gets 41.
  @Override
  public void clearAllTables() {
    // assertNotMainThread throws when called on the main thread, unless main-thread queries were
    // allowed on the builder. Deleting every table and then vacuuming can block for a noticeable
    // time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction is opened through RoomDatabase rather than on _db directly. This lets Room
      // bring its invalidation triggers up to date first, and on the matching endTransaction lets
      // observers learn which tables changed.
      super.beginTransaction();
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // Each DELETE has no WHERE clause and removes all rows. This list must name the same tables
      // as createAllTables; a table left off it would keep its rows after a clear.
      _db.execSQL("DELETE FROM `HypnogramInfo`");
      _db.execSQL("DELETE FROM `DriveLocation`");
      // LoginResponse uses AUTOINCREMENT, so emptying it does not restart its key sequence.
      _db.execSQL("DELETE FROM `LoginResponse`");
      _db.execSQL("DELETE FROM `MobileDevice`");
      _db.execSQL("DELETE FROM `Nugget`");
      _db.execSQL("DELETE FROM `NuggetReason`");
      // PreSleepQuestion is the parent of PreSleepDisplayAnswer. With foreign keys on, this delete
      // already cascades the display answers, and the later DELETE on that table finds nothing
      // left.
      _db.execSQL("DELETE FROM `PreSleepQuestion`");
      _db.execSQL("DELETE FROM `PreSleepDisplayAnswer`");
      _db.execSQL("DELETE FROM `PreSleepAnswer`");
      _db.execSQL("DELETE FROM `Profile`");
      _db.execSQL("DELETE FROM `SleepRecord`");
      _db.execSQL("DELETE FROM `SynopsisData`");
      // Deleting HistoryMonth cascades to the Week rows that point at it through monthId. The
      // cascade runs immediately even though constraint checks are deferred.
      _db.execSQL("DELETE FROM `HistoryMonth`");
      _db.execSQL("DELETE FROM `Week`");
      // Months rows cascade to MonthInternal through monthsId, so the next statement clears what
      // remains.
      _db.execSQL("DELETE FROM `Months`");
      _db.execSQL("DELETE FROM `MonthInternal`");
      // HistoryWeek is the parent of SleepRecordDay through weekHistoryId. Its cascade removes the
      // day rows before the explicit DELETE reaches that table.
      _db.execSQL("DELETE FROM `HistoryWeek`");
      _db.execSQL("DELETE FROM `SleepRecordDay`");
      _db.execSQL("DELETE FROM `User`");
      _db.execSQL("DELETE FROM `SubscriptionData`");
      _db.execSQL("DELETE FROM `Plan`");
      _db.execSQL("DELETE FROM `Subscription`");
      _db.execSQL("DELETE FROM `Feature`");
      // Deleting Tabs starts the longest cascade here. Questions go via questionId, then each
      // question's Answers and Dependencies, and each dependency's DependencyQuestion and DOB
      // rows. The explicit DELETEs that follow then act on tables that are already empty.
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
      // PersonalizedRecommendedProducts owns both RecommendedProducts (ownerId) and
      // RecommendedProductsReasons (productOwnerId). Both child tables are emptied by cascade at
      // this point.
      _db.execSQL("DELETE FROM `PersonalizedRecommendedProducts`");
      _db.execSQL("DELETE FROM `RecommendedProducts`");
      _db.execSQL("DELETE FROM `RecommendedProductsReasons`");
      // The table name keeps the CombinedRecomendedProduct spelling used in its CREATE statement;
      // a corrected spelling here would target a table that does not exist.
      _db.execSQL("DELETE FROM `CombinedRecomendedProduct`");
      _db.execSQL("DELETE FROM `PreSleepQuestionAnswer`");
      // Polls cascade to PollAnswers, which in turn cascade to PollAnswerAttribute.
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
      // Dream has a TEXT primary key and no AUTOINCREMENT counter.
      _db.execSQL("DELETE FROM `Dream`");
      // ExternalSourceMetadata is the last table in the list, matching its position in
      // createAllTables and the invalidation table list.
      _db.execSQL("DELETE FROM `ExternalSourceMetadata`");
      // Marks the transaction for commit. If execution never gets here, endTransaction rolls back
      // and every table keeps its rows.
      super.setTransactionSuccessful();
    } finally {
      // Commits or rolls back. Once no transaction is left open, Room refreshes its invalidation
      // tracker, so queries observing any of these tables are re-run.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it has to come after endTransaction. It runs
      // only when no outer transaction is still open on this connection.
      if (!_db.inTransaction()) {
        // VACUUM rebuilds the database file, giving back to the filesystem the pages the deletes
        // left free. Without it the file stays at its old size.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Accessor for the combined products DAO, built with the same double-checked pattern as
  // answersDao().
  @Override
  public CombinedProductsDao combinedProductsDao() {
    // Lock-free return once _combinedProductsDao has been published.
    if (_combinedProductsDao != null) {
      return _combinedProductsDao;
    } else {
      synchronized(this) {
        // Rechecks under the lock so a waiting thread does not create a second
        // CombinedProductsDao_Impl.
        if(_combinedProductsDao == null) {
          _combinedProductsDao = new CombinedProductsDao_Impl(this);
        }
        return _combinedProductsDao;
      }
    }
  }

  // Accessor for the consent question DAO, using the same lazy creation as the other accessors.
  @Override
  public ConsentQuestionDao consentQuestionDao() {
    // After the first call this branch is always taken, and no lock is needed.
    if (_consentQuestionDao != null) {
      return _consentQuestionDao;
    } else {
      synchronized(this) {
        // A second thread that was blocked on the lock sees the field already set here and skips
        // construction.
        if(_consentQuestionDao == null) {
          _consentQuestionDao = new ConsentQuestionDao_Impl(this);
        }
        return _consentQuestionDao;
      }
    }
  }

  // Builds the tracker Room uses to tell observers which tables changed. Only tables named here
  // can be observed, and a name that matches no created table fails when the tracker sets up its
  // triggers. The list must be kept in step with createAllTables.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Shadow table mapping is for FTS tables, and the schema declares none, so the map stays
    // empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // View-to-table mapping lets observers of a view watch its base tables. No views are created,
    // so this map is empty too.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Table names follow the same order as clearAllTables and createAllTables. The tracker assigns
    // each one an internal id, and row changes in a table are reported under its name.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "HypnogramInfo","DriveLocation","LoginResponse","MobileDevice","Nugget","NuggetReason","PreSleepQuestion","PreSleepDisplayAnswer","PreSleepAnswer","Profile","SleepRecord","SynopsisData","HistoryMonth","Week","Months","MonthInternal","HistoryWeek","SleepRecordDay","User","SubscriptionData","Plan","Subscription","Feature","Tabs","Questions","Dependencies","DependencyQuestion","Answers","DOB","SavedQuestions","GoodNightMessage","Product","SolutionsCategory","PersonalizedRecommendedProducts","RecommendedProducts","RecommendedProductsReasons","CombinedRecomendedProduct","PreSleepQuestionAnswer","Polls","PollAnswers","PollAnswerAttribute","LogglyEvent","RSTRecord","SleepTips","ConsentQuestion","RecordPreSleepQuestion","SleepLogEvents","Content","SubscriptionPlans","QuestionnaireQuestion","QuestionnaireAnswer","Dream","ExternalSourceMetadata");
  }

  // Creates the SQLite open helper. RoomOpenHelper serves as the framework callback and forwards
  // create, upgrade and open events to the Delegate defined below. That helper is wrapped in the
  // SupportSQLiteOpenHelper produced by the configured factory.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
    // The Delegate is built with schema version 182. When the file on disk has a lower version,
    // RoomOpenHelper runs the registered migrations and then onValidateSchema. On a file with no
    // tables it runs createAllTables and then onCreate.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(182) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS lets this statement run against a file that already has the table without
        // raising an error. INTEGER PRIMARY KEY AUTOINCREMENT makes hypnogramInfoUid an alias for
        // the rowid, and it is never reused after a delete.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HypnogramInfo` (`hypnogramInfoUid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sleepRangeStart` INTEGER NOT NULL, `sleepRangeEnd` INTEGER NOT NULL, `zoomRangeStart` INTEGER NOT NULL, `zoomRangeEnd` INTEGER NOT NULL, `sleepScore` INTEGER NOT NULL, `highlightPrinciple` TEXT)");
        // latitude and longitude may be NULL, but timeZone is NOT NULL, so every insert into
        // DriveLocation must supply a time zone value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DriveLocation` (`locationUid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `latitude` REAL, `longitude` REAL, `timeZone` INTEGER NOT NULL)");
        // onValidateSchema expects an index with exactly this name, on locationUid, non-unique and
        // ascending. Dropping or renaming it makes validation report DriveLocation as changed.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_DriveLocation_locationUid` ON `DriveLocation` (`locationUid`)");
        // Only loginResponseUid and expiresIn are NOT NULL. Every token, name and date field may
        // be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LoginResponse` (`loginResponseUid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `accessToken` TEXT, `tokenType` TEXT, `expiresIn` INTEGER NOT NULL, `refreshToken` TEXT, `asClientId` TEXT, `email` TEXT, `name` TEXT, `lastName` TEXT, `userId` TEXT, `registrationDate` TEXT, `roles` TEXT, `issued` TEXT, `expires` TEXT)");
        // MobileDevice has its own autoincrement key named loginResponseUid. No foreign key ties
        // that column to LoginResponse, so SQLite enforces no link between the two tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MobileDevice` (`loginResponseUid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deviceId` TEXT, `deviceModel` TEXT, `deviceOS` TEXT, `deviceOSVersion` TEXT, `deviceName` TEXT, `appVersion` TEXT, `launchDateTime` TEXT, `deviceToken` TEXT)");
        // Nugget's id has no AUTOINCREMENT, so callers must supply it. The hyp_ columns repeat the
        // HypnogramInfo columns and the syn_ columns repeat the SynopsisData columns, all
        // nullable. A Nugget row can therefore carry either group, both, or neither.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Nugget` (`id` INTEGER NOT NULL, `type` TEXT, `label` TEXT, `style` TEXT, `title` TEXT, `body` TEXT, `buttonType` TEXT, `buttonText` TEXT, `buttonAction` TEXT, `imageLink` TEXT, `dateGeneratedUtc` TEXT, `scheduleDateUtc` TEXT, `recordId` INTEGER NOT NULL, `userFeedbackId` INTEGER, `isDateConverted` INTEGER, `pstTime` TEXT, `pstDate` TEXT, `reasonUid` INTEGER, `issueDetected` TEXT, `durationOfIssue` TEXT, `cause` TEXT, `stage` TEXT, `relevance` TEXT, `alternateText` TEXT, `enable` INTEGER, `hyp_hypnogramInfoUid` INTEGER, `hyp_sleepRangeStart` INTEGER, `hyp_sleepRangeEnd` INTEGER, `hyp_zoomRangeStart` INTEGER, `hyp_zoomRangeEnd` INTEGER, `hyp_sleepScore` INTEGER, `hyp_highlightPrinciple` TEXT, `syn_synopsisDataUid` INTEGER, `syn_timeInBed` REAL, `syn_remDuration` REAL, `syn_lightSleepDuration` REAL, `syn_deepSleepDuration` REAL, `syn_timeToSleep` REAL, `syn_totalRecordingTime` REAL, `syn_totalSleepTime` REAL, `syn_numberOfInterruptions` REAL, `syn_bodyScore` INTEGER, `syn_mindScore` INTEGER, `syn_sleepScore` INTEGER, `syn_signalQualityIsValid` REAL, `syn_signalQualityValue` REAL, `syn_signalQualityMean` REAL, `syn_signalQualityStd` REAL, `syn_signalQualityPercBin1` REAL, `syn_signalQualityPercBin2` REAL, `syn_signalQualityPercBin3` REAL, `syn_signalQualityPercBin4` REAL, `syn_signalQualityPercBin5` REAL, `syn_binSleepScoreDeep` REAL, `syn_binSleepScoreLight` REAL, `syn_binSleepScoreRem` REAL, `syn_binSleepScoreOnset` REAL, `syn_binSleepScoreTst` REAL, `syn_binSleepScoreWaso` REAL, `syn_totalWakeTime` REAL, `syn_alarmFireEpoch` REAL, `syn_wasoTime` REAL, `syn_averageLight` REAL, `syn_averageTemp` REAL, `syn_averageRespirationRate` REAL, `syn_sleepSessionStatus` INTEGER, `syn_falseAbsence` INTEGER, `syn_pLPacketCRC` INTEGER, PRIMARY KEY(`id`))");
        // NuggetReason has its own autoincrement key, and enable is NOT NULL here. Nugget repeats
        // the reason columns inline with enable nullable, and no foreign key joins the two tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NuggetReason` (`reasonUid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `issueDetected` TEXT, `durationOfIssue` TEXT, `cause` TEXT, `stage` TEXT, `relevance` TEXT, `alternateText` TEXT, `enable` INTEGER NOT NULL)");
        // PreSleepQuestion keeps a displayAnswers TEXT column, while PreSleepDisplayAnswer also
        // stores display answers as separate rows tied to the question.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PreSleepQuestion` (`id` INTEGER NOT NULL, `displayText` TEXT, `answerType` TEXT, `preSleepQuestionTypeId` INTEGER NOT NULL, `displayAnswers` TEXT, `unit` TEXT, `isSelected` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `isSelectedForTrends` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Deleting a PreSleepQuestion removes its display answers through ON DELETE CASCADE. ON
        // UPDATE NO ACTION means changing a referenced question id while children still point at
        // it fails the constraint check.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PreSleepDisplayAnswer` (`id` INTEGER NOT NULL, `parentId` INTEGER NOT NULL, `text` TEXT, `value` INTEGER NOT NULL, `minValue` INTEGER NOT NULL, `maxValue` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`parentId`) REFERENCES `PreSleepQuestion`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Indexes parentId so that cascades and lookups of a question's display answers do not
        // scan the whole table.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_PreSleepDisplayAnswer_parentId` ON `PreSleepDisplayAnswer` (`parentId`)");
        // questionId is the whole primary key, so PreSleepAnswer holds at most one answer per
        // question; a second insert for the same question collides on the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PreSleepAnswer` (`questionId` INTEGER NOT NULL, `answerId` INTEGER NOT NULL, `value` INTEGER NOT NULL, PRIMARY KEY(`questionId`))");
        // Profile is keyed by the text userId, which must not be NULL. profileUid is a required
        // integer but not a key, so two profiles may share it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Profile` (`profileUid` INTEGER NOT NULL, `userId` TEXT NOT NULL, `dateOfBirth` TEXT, `gender` TEXT, `height` REAL, `weight` REAL, `isLocationPermission` INTEGER NOT NULL, `isPushNotifications` INTEGER NOT NULL, `isUseMetricUnits` INTEGER NOT NULL, `isTac1` INTEGER NOT NULL, `isTac2` INTEGER NOT NULL, `isTac3` INTEGER NOT NULL, `timeToGoToSleep` INTEGER NOT NULL, `timeToWakeUp` INTEGER NOT NULL, `goalId` INTEGER NOT NULL, `locationUid` INTEGER, `latitude` REAL, `longitude` REAL, `timeZone` INTEGER, PRIMARY KEY(`userId`))");
        // SleepRecord keys on recordId, supplied by the caller. Its location, synopsis and
        // external-source columns copy those of DriveLocation, SynopsisData and
        // ExternalSourceMetadata, but as nullable columns with no foreign keys.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SleepRecord` (`recordId` INTEGER NOT NULL, `startDate` TEXT, `convertedDate` TEXT, `endDate` TEXT, `startDateTimeZoneOffset` INTEGER NOT NULL, `endDateTimeZoneOffset` INTEGER NOT NULL, `hypnogramSamplePeriod` INTEGER NOT NULL, `movementSamplePeriod` INTEGER NOT NULL, `lightSamplePeriod` INTEGER NOT NULL, `temperatureSamplePeriod` INTEGER NOT NULL, `firmwareVersion` TEXT, `bluetoothVersion` TEXT, `rM20Version` TEXT, `sdkVersion` TEXT, `source` TEXT, `isDeleted` INTEGER, `autoStart` INTEGER, `uploaded` INTEGER NOT NULL, `hypnogram` TEXT, `movement` TEXT, `movementRaw` TEXT, `startDateMills` INTEGER NOT NULL, `endDateMills` INTEGER NOT NULL, `preSleepQuestions` TEXT, `hardwareFailure` INTEGER NOT NULL, `interferenceFailure` INTEGER NOT NULL, `locationUid` INTEGER, `latitude` REAL, `longitude` REAL, `timeZone` INTEGER, `synopsisDataUid` INTEGER, `timeInBed` REAL, `remDuration` REAL, `lightSleepDuration` REAL, `deepSleepDuration` REAL, `timeToSleep` REAL, `totalRecordingTime` REAL, `totalSleepTime` REAL, `numberOfInterruptions` REAL, `bodyScore` INTEGER, `mindScore` INTEGER, `sleepScore` INTEGER, `signalQualityIsValid` REAL, `signalQualityValue` REAL, `signalQualityMean` REAL, `signalQualityStd` REAL, `signalQualityPercBin1` REAL, `signalQualityPercBin2` REAL, `signalQualityPercBin3` REAL, `signalQualityPercBin4` REAL, `signalQualityPercBin5` REAL, `binSleepScoreDeep` REAL, `binSleepScoreLight` REAL, `binSleepScoreRem` REAL, `binSleepScoreOnset` REAL, `binSleepScoreTst` REAL, `binSleepScoreWaso` REAL, `totalWakeTime` REAL, `alarmFireEpoch` REAL, `wasoTime` REAL, `averageLight` REAL, `averageTemp` REAL, `averageRespirationRate` REAL, `sleepSessionStatus` INTEGER, `falseAbsence` INTEGER, `pLPacketCRC` INTEGER, `externalSourceMetadataId` INTEGER, `deviceLevel` INTEGER, `sourceDeviceId` TEXT, `sourceAppId` TEXT, `hostDevice` TEXT, PRIMARY KEY(`recordId`))");
        // Every SynopsisData metric is NOT NULL here, unlike the nullable copies of the same
        // columns inside SleepRecord and Nugget.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SynopsisData` (`synopsisDataUid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timeInBed` REAL NOT NULL, `remDuration` REAL NOT NULL, `lightSleepDuration` REAL NOT NULL, `deepSleepDuration` REAL NOT NULL, `timeToSleep` REAL NOT NULL, `totalRecordingTime` REAL NOT NULL, `totalSleepTime` REAL NOT NULL, `numberOfInterruptions` REAL NOT NULL, `bodyScore` INTEGER NOT NULL, `mindScore` INTEGER NOT NULL, `sleepScore` INTEGER NOT NULL, `signalQualityIsValid` REAL NOT NULL, `signalQualityValue` REAL NOT NULL, `signalQualityMean` REAL NOT NULL, `signalQualityStd` REAL NOT NULL, `signalQualityPercBin1` REAL NOT NULL, `signalQualityPercBin2` REAL NOT NULL, `signalQualityPercBin3` REAL NOT NULL, `signalQualityPercBin4` REAL NOT NULL, `signalQualityPercBin5` REAL NOT NULL, `binSleepScoreDeep` REAL NOT NULL, `binSleepScoreLight` REAL NOT NULL, `binSleepScoreRem` REAL NOT NULL, `binSleepScoreOnset` REAL NOT NULL, `binSleepScoreTst` REAL NOT NULL, `binSleepScoreWaso` REAL NOT NULL, `totalWakeTime` REAL NOT NULL, `alarmFireEpoch` REAL NOT NULL, `wasoTime` REAL NOT NULL, `averageLight` REAL NOT NULL, `averageTemp` REAL NOT NULL, `averageRespirationRate` REAL NOT NULL, `sleepSessionStatus` INTEGER NOT NULL, `falseAbsence` INTEGER NOT NULL, `pLPacketCRC` INTEGER NOT NULL)");
        // HistoryMonth stores its weeks as a TEXT column and also owns child rows in Week through
        // the foreign key declared next.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HistoryMonth` (`id` INTEGER NOT NULL, `date` TEXT, `monthAvg` INTEGER NOT NULL, `avgSleepScore` TEXT, `avgOnset` INTEGER NOT NULL, `avgWaso` INTEGER NOT NULL, `avgLight` INTEGER NOT NULL, `avgDeep` INTEGER NOT NULL, `avgRem` INTEGER NOT NULL, `avgTst` INTEGER NOT NULL, `avgTrt` INTEGER NOT NULL, `weeks` TEXT, `monthIndex` INTEGER NOT NULL, `isDirty` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Week references HistoryMonth through monthId with cascading delete. Its key is
        // weekOfTheYear alone, so a given week number can exist only once across all months:
        // inserting week 14 under month 3 and again under month 4 collides on the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Week` (`monthId` INTEGER NOT NULL, `weekOfTheYear` INTEGER NOT NULL, `startDate` TEXT, `endDate` TEXT, `avgSleepScore` INTEGER NOT NULL, `avgBodyScore` INTEGER NOT NULL, `avgMindScore` INTEGER NOT NULL, `avgTrt` INTEGER NOT NULL, `monthIndex` INTEGER NOT NULL, `weekIdIndex` INTEGER NOT NULL, PRIMARY KEY(`weekOfTheYear`), FOREIGN KEY(`monthId`) REFERENCES `HistoryMonth`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Index on the foreign key column monthId, which validation expects by this exact name.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Week_monthId` ON `Week` (`monthId`)");
        // Months has an explicit id key and keeps its month entries in a TEXT column, alongside
        // the MonthInternal child table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Months` (`id` INTEGER NOT NULL, `date` TEXT, `semesterAvg` INTEGER NOT NULL, `avgSleepScore` TEXT, `avgOnset` INTEGER NOT NULL, `avgWaso` INTEGER NOT NULL, `avgLight` INTEGER NOT NULL, `avgDeep` INTEGER NOT NULL, `avgRem` INTEGER NOT NULL, `avgTst` INTEGER NOT NULL, `avgTrt` INTEGER NOT NULL, `monthIdIndex` INTEGER NOT NULL, `monthInternals` TEXT, PRIMARY KEY(`id`))");
        // MonthInternal is keyed by its date text, which must not be NULL. It references Months
        // through monthsId, so deleting a Months row removes its MonthInternal rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MonthInternal` (`monthsId` INTEGER NOT NULL, `date` TEXT NOT NULL, `startDate` TEXT, `avgSleepScore` INTEGER NOT NULL, `avgBodyScore` INTEGER NOT NULL, `avgMindScore` INTEGER NOT NULL, `avgSleepScoreTrt` INTEGER NOT NULL, `monthIdIndex` INTEGER NOT NULL, PRIMARY KEY(`date`), FOREIGN KEY(`monthsId`) REFERENCES `Months`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Index on monthsId, checked by name in onValidateSchema.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_MonthInternal_monthsId` ON `MonthInternal` (`monthsId`)");
        // HistoryWeek keeps its days in a TEXT column and is the parent table for SleepRecordDay
        // rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HistoryWeek` (`id` INTEGER NOT NULL, `startDate` TEXT, `endDate` TEXT, `avgSleepScore` TEXT, `avgOnset` INTEGER NOT NULL, `avgWaso` INTEGER NOT NULL, `avgLight` INTEGER NOT NULL, `avgDeep` INTEGER NOT NULL, `avgRem` INTEGER NOT NULL, `avgTst` INTEGER NOT NULL, `avgTrt` INTEGER NOT NULL, `sleepRecordDays` TEXT, `weekIdIndex` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // This is the only foreign key declared DEFERRABLE INITIALLY DEFERRED. Within a
        // transaction, a SleepRecordDay row may be written before its HistoryWeek parent, provided
        // the parent exists by commit; otherwise the commit fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SleepRecordDay` (`weekHistoryId` INTEGER NOT NULL, `id` INTEGER NOT NULL, `recordId` INTEGER, `convertedDate` TEXT, `startDate` TEXT, `endDate` TEXT, `sleepScore` INTEGER NOT NULL, `bodyScore` INTEGER NOT NULL, `mindScore` INTEGER NOT NULL, `totalRecordingTime` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `source` TEXT, `utcTimeOffset` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`weekHistoryId`) REFERENCES `HistoryWeek`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        // Index on weekHistoryId, matching the expected index in validation.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_SleepRecordDay_weekHistoryId` ON `SleepRecordDay` (`weekHistoryId`)");
        // User has an autoincrement key and four nullable text columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`userUid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `firstName` TEXT, `lastName` TEXT, `emailAddress` TEXT, `lastDevice` TEXT)");
        // SubscriptionData is keyed by appStoreUserToken, which is required. appStorePlanToken may
        // be NULL and has no foreign key to Plan.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SubscriptionData` (`uploaded` INTEGER NOT NULL, `appStorePlanToken` TEXT, `appStoreUserToken` TEXT NOT NULL, PRIMARY KEY(`appStoreUserToken`))");
        // Every Plan column is NOT NULL, so inserts must fill all six values.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Plan` (`appStorePlanToken` TEXT NOT NULL, `interval` TEXT NOT NULL, `intervalCount` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `price` REAL NOT NULL, PRIMARY KEY(`appStorePlanToken`))");
        // Subscription is keyed by appStoreTransactionToken, and its plan is stored as plain TEXT,
        // not as a reference to Plan.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Subscription` (`appStoreName` TEXT, `appStoreTransactionToken` TEXT NOT NULL, `appStoreReceipt` TEXT, `startDate` TEXT, `endDate` TEXT, `price` REAL NOT NULL, `reasonOfTermination` TEXT, `status` TEXT, `plan` TEXT, PRIMARY KEY(`appStoreTransactionToken`))");
        // Feature rows are keyed by their code text, so reinserting the same code collides with
        // the existing row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Feature` (`code` TEXT NOT NULL, `name` TEXT, PRIMARY KEY(`code`))");
        // Tabs has an explicit id and is the root of the questionnaire cascade chain: Tabs, then
        // Questions, then Answers and Dependencies.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Tabs` (`id` INTEGER NOT NULL, `displayText` TEXT, `displayIndex` INTEGER NOT NULL, `introText` TEXT, `type` TEXT, `questions` TEXT, PRIMARY KEY(`id`))");
        // In Questions, the column named questionId holds the owning tab's id through the foreign
        // key, and id is the question's own key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Questions` (`questionId` INTEGER NOT NULL, `id` INTEGER NOT NULL, `displayText` TEXT, `isRequired` INTEGER NOT NULL, `answerType` TEXT, `answers` TEXT, `dependencies` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`questionId`) REFERENCES `Tabs`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Index on Questions.questionId, the column that points at Tabs.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Questions_questionId` ON `Questions` (`questionId`)");
        // Dependencies.dependencyId is both the key and a reference to Questions.id, so each
        // question has at most one Dependencies row, with the same id as the question.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Dependencies` (`dependencyId` INTEGER NOT NULL, `gender` TEXT, `dob` TEXT, `questions` TEXT, PRIMARY KEY(`dependencyId`), FOREIGN KEY(`dependencyId`) REFERENCES `Questions`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // DependencyQuestion.questionId is its key and references Dependencies.dependencyId,
        // allowing one row per dependency. It is removed when that dependency, or its question or
        // tab, is deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DependencyQuestion` (`questionId` INTEGER NOT NULL, `comparisonType` TEXT, `answerId` INTEGER NOT NULL, PRIMARY KEY(`questionId`), FOREIGN KEY(`questionId`) REFERENCES `Dependencies`(`dependencyId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // In Answers, the answerId column holds the owning question's id through the foreign key,
        // and id is the answer's key. Deleting question 12 removes every answer whose answerId is
        // 12.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Answers` (`answerId` INTEGER NOT NULL, `id` INTEGER NOT NULL, `displayText` TEXT, `value` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`answerId`) REFERENCES `Questions`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Index on Answers.answerId, the foreign key column.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Answers_answerId` ON `Answers` (`answerId`)");
        // DOB.id is both key and reference to Dependencies. No extra index is declared because the
        // primary key already covers that column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DOB` (`id` INTEGER NOT NULL, `comparisonType` TEXT, `valueInYears` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`id`) REFERENCES `Dependencies`(`dependencyId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // SavedQuestions has an autoincrement id, a required Question_Id and a nullable Answer_Id,
        // with no foreign keys to the questionnaire tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SavedQuestions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tabId` INTEGER NOT NULL, `Question_Id` INTEGER NOT NULL, `Answer_Id` INTEGER)");
        // The unique pair index rejects a second row with the same Question_Id and Answer_Id.
        // SQLite treats NULLs as distinct, so two rows with Question_Id 5 and a NULL Answer_Id are
        // both accepted.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_SavedQuestions_Question_Id_Answer_Id` ON `SavedQuestions` (`Question_Id`, `Answer_Id`)");
        // GoodNightMessage is keyed by an explicit messageID.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GoodNightMessage` (`messageID` INTEGER NOT NULL, `messageType` TEXT, `subject` TEXT, `body` TEXT, PRIMARY KEY(`messageID`))");
        // Product has its own autoincrement id and a separate nullable productId, so the same
        // productId can appear in more than one row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Product` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productId` INTEGER, `name` TEXT, `description` TEXT, `directions` TEXT, `imageUrl` TEXT, `infoText` TEXT, `infoUrl` TEXT)");
        // SolutionsCategory stores a required selected flag for each explicitly keyed category.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SolutionsCategory` (`categoryId` INTEGER NOT NULL, `name` TEXT, `selected` INTEGER NOT NULL, PRIMARY KEY(`categoryId`))");
        // PersonalizedRecommendedProducts repeats the RecommendedProducts and
        // RecommendedProductsReasons columns as nullable fields. It is also the parent both of
        // those tables reference.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PersonalizedRecommendedProducts` (`recommendedId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `introText` TEXT, `recommendedProductId` INTEGER, `ownerId` INTEGER, `productCategory` TEXT, `companyName` TEXT, `description` TEXT, `image` TEXT, `name` TEXT, `ctaLink` TEXT, `ctaText` TEXT, `productReasonid` INTEGER, `productOwnerId` INTEGER, `strIntroReasonText` TEXT)");
        // RecommendedProducts references PersonalizedRecommendedProducts through ownerId, with
        // cascading delete.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RecommendedProducts` (`recommendedProductId` INTEGER NOT NULL, `ownerId` INTEGER NOT NULL, `productCategory` TEXT, `companyName` TEXT, `description` TEXT, `image` TEXT, `name` TEXT, `ctaLink` TEXT, `ctaText` TEXT, PRIMARY KEY(`recommendedProductId`), FOREIGN KEY(`ownerId`) REFERENCES `PersonalizedRecommendedProducts`(`recommendedId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Index on ownerId, the foreign key column.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_RecommendedProducts_ownerId` ON `RecommendedProducts` (`ownerId`)");
        // RecommendedProductsReasons uses its own autoincrement key and references the same parent
        // through productOwnerId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RecommendedProductsReasons` (`productReasonid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productOwnerId` INTEGER NOT NULL, `strIntroReasonText` TEXT, FOREIGN KEY(`productOwnerId`) REFERENCES `PersonalizedRecommendedProducts`(`recommendedId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Index on productOwnerId, expected by validation.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_RecommendedProductsReasons_productOwnerId` ON `RecommendedProductsReasons` (`productOwnerId`)");
        // productName and productDescription are NOT NULL here. The remaining descriptive columns
        // may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CombinedRecomendedProduct` (`combined_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productCategoryID` INTEGER NOT NULL, `productID` INTEGER NOT NULL, `productName` TEXT NOT NULL, `productDescription` TEXT NOT NULL, `productImageURL` TEXT, `productDetailDescription` TEXT, `productDetailInfoText` TEXT, `productDetailInfoURL` TEXT, `productInfoText` TEXT, `productInfoURL` TEXT)");
        // PreSleepQuestionAnswer, like PreSleepAnswer, allows one row per questionId, and adds a
        // nullable questionCode.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PreSleepQuestionAnswer` (`questionId` INTEGER NOT NULL, `answerId` INTEGER NOT NULL, `value` INTEGER NOT NULL, `questionCode` TEXT, PRIMARY KEY(`questionId`))");
        // Polls keeps its answers both as a TEXT column and as PollAnswers rows that reference it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Polls` (`pollId` INTEGER NOT NULL, `pollType` TEXT, `title` TEXT, `question` TEXT, `startDate` TEXT, `endDate` TEXT, `answers` TEXT, PRIMARY KEY(`pollId`))");
        // PollAnswers rows belong to a poll through parentPollId and are deleted with it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PollAnswers` (`answerId` INTEGER NOT NULL, `parentPollId` INTEGER NOT NULL, `text` TEXT, `attributes` TEXT, PRIMARY KEY(`answerId`), FOREIGN KEY(`parentPollId`) REFERENCES `Polls`(`pollId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Index on parentPollId for the cascade and per-poll lookups.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_PollAnswers_parentPollId` ON `PollAnswers` (`parentPollId`)");
        // PollAnswerAttribute has its own autoincrement id. attributeId is not unique, so the same
        // attributeId may appear under several answers, and all of them go when their answer is
        // deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PollAnswerAttribute` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `attributeId` INTEGER NOT NULL, `parentPollAnswerId` INTEGER NOT NULL, `field` TEXT, `function` TEXT, `explanation` TEXT, FOREIGN KEY(`parentPollAnswerId`) REFERENCES `PollAnswers`(`answerId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Index on parentPollAnswerId, the foreign key column.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_PollAnswerAttribute_parentPollAnswerId` ON `PollAnswerAttribute` (`parentPollAnswerId`)");
        // _id is declared without NOT NULL, and validation expects exactly that. As an INTEGER
        // PRIMARY KEY it still receives the next id when an insert leaves it NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LogglyEvent` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `platform` TEXT, `appVersion` TEXT, `deviceModel` TEXT, `appName` TEXT, `environment` TEXT, `lang` TEXT, `sessionId` TEXT, `message` TEXT, `event` TEXT, `rawErrorText` TEXT, `responseHeaders` TEXT, `sDKVersion` TEXT, `requestHeaders` TEXT, `sourcelocation` TEXT, `level` TEXT, `requestBody` TEXT, `userTime` TEXT, `responseBody` TEXT, `requestUrl` TEXT, `userId` TEXT, `oSVersion` TEXT, `deviceName` TEXT, `buildNumber` TEXT, `sleepRecordId` TEXT)");
        // RSTRecord is keyed by recordId, which is supplied by the caller, not generated.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RSTRecord` (`recordId` INTEGER NOT NULL, `fileName` TEXT, `filePath` TEXT, `record_PLPacketCRC` INTEGER, PRIMARY KEY(`recordId`))");
        // SleepTips is keyed by tipId with nullable body and image text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SleepTips` (`tipId` INTEGER NOT NULL, `body` TEXT, `image` TEXT, PRIMARY KEY(`tipId`))");
        // ConsentQuestion requires text and three integer flags. Only questionId is the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ConsentQuestion` (`questionId` INTEGER NOT NULL, `text` TEXT NOT NULL, `optOut` INTEGER NOT NULL, `required` INTEGER NOT NULL, `userAnswer` INTEGER NOT NULL, PRIMARY KEY(`questionId`))");
        // RecordPreSleepQuestion has no foreign key on parentRecordID, so deleting a SleepRecord
        // does not cascade to these rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RecordPreSleepQuestion` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentRecordID` INTEGER NOT NULL, `questionId` INTEGER NOT NULL, `answerId` INTEGER NOT NULL, `answerValue` INTEGER NOT NULL, `questionCode` TEXT)");
        // SleepLogEvents numbers entries with an autoincrement key. Its recordId is nullable and
        // unconstrained.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SleepLogEvents` (`entryNumber` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `recordId` INTEGER, `timeStamp` TEXT, `message` TEXT)");
        // Content is a single posts TEXT column behind an autoincrement id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Content` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `posts` TEXT)");
        // SubscriptionPlans likewise stores one TEXT value per autoincrement row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SubscriptionPlans` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `subscriptionPlan` TEXT)");
        // QuestionnaireQuestion requires displayText, answerType and answers. explanationText and
        // isRequired may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `QuestionnaireQuestion` (`id` INTEGER NOT NULL, `displayText` TEXT NOT NULL, `explanationText` TEXT, `isRequired` INTEGER, `answerType` TEXT NOT NULL, `answers` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // QuestionnaireAnswer has no link to QuestionnaireQuestion at the database level.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `QuestionnaireAnswer` (`id` INTEGER NOT NULL, `displayText` TEXT NOT NULL, `value` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Dream is keyed by its url text, and both columns are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Dream` (`url` TEXT NOT NULL, `description` TEXT NOT NULL, PRIMARY KEY(`url`))");
        // Like LogglyEvent, this AUTOINCREMENT key omits NOT NULL, which matches the expected
        // column in validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ExternalSourceMetadata` (`externalSourceMetadataId` INTEGER PRIMARY KEY AUTOINCREMENT, `deviceLevel` INTEGER, `sourceDeviceId` TEXT, `sourceAppId` TEXT, `hostDevice` TEXT)");
        // Room keeps schema identity in this table. The id key lets the next statement replace the
        // single row rather than add another.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash. The same string is passed to RoomOpenHelper below, and on each
        // open RoomOpenHelper compares it with this stored value, throwing IllegalStateException
        // if they differ.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5ab2b730e42f6603b9f61e3d12de94f8')");
      }

      // Drops every table, then notifies callbacks of a destructive migration. RoomOpenHelper
      // calls this when it may discard data, such as an upgrade with no migration path when
      // destructive fallback is enabled, and then calls createAllTables.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // IF EXISTS keeps dropping going when the file is missing some tables, such as one left
        // from an older schema.
        _db.execSQL("DROP TABLE IF EXISTS `HypnogramInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `DriveLocation`");
        _db.execSQL("DROP TABLE IF EXISTS `LoginResponse`");
        _db.execSQL("DROP TABLE IF EXISTS `MobileDevice`");
        _db.execSQL("DROP TABLE IF EXISTS `Nugget`");
        _db.execSQL("DROP TABLE IF EXISTS `NuggetReason`");
        _db.execSQL("DROP TABLE IF EXISTS `PreSleepQuestion`");
        _db.execSQL("DROP TABLE IF EXISTS `PreSleepDisplayAnswer`");
        _db.execSQL("DROP TABLE IF EXISTS `PreSleepAnswer`");
        _db.execSQL("DROP TABLE IF EXISTS `Profile`");
        _db.execSQL("DROP TABLE IF EXISTS `SleepRecord`");
        _db.execSQL("DROP TABLE IF EXISTS `SynopsisData`");
        _db.execSQL("DROP TABLE IF EXISTS `HistoryMonth`");
        _db.execSQL("DROP TABLE IF EXISTS `Week`");
        _db.execSQL("DROP TABLE IF EXISTS `Months`");
        _db.execSQL("DROP TABLE IF EXISTS `MonthInternal`");
        _db.execSQL("DROP TABLE IF EXISTS `HistoryWeek`");
        _db.execSQL("DROP TABLE IF EXISTS `SleepRecordDay`");
        _db.execSQL("DROP TABLE IF EXISTS `User`");
        _db.execSQL("DROP TABLE IF EXISTS `SubscriptionData`");
        _db.execSQL("DROP TABLE IF EXISTS `Plan`");
        _db.execSQL("DROP TABLE IF EXISTS `Subscription`");
        _db.execSQL("DROP TABLE IF EXISTS `Feature`");
        _db.execSQL("DROP TABLE IF EXISTS `Tabs`");
        _db.execSQL("DROP TABLE IF EXISTS `Questions`");
        _db.execSQL("DROP TABLE IF EXISTS `Dependencies`");
        _db.execSQL("DROP TABLE IF EXISTS `DependencyQuestion`");
        _db.execSQL("DROP TABLE IF EXISTS `Answers`");
        _db.execSQL("DROP TABLE IF EXISTS `DOB`");
        _db.execSQL("DROP TABLE IF EXISTS `SavedQuestions`");
        _db.execSQL("DROP TABLE IF EXISTS `GoodNightMessage`");
        _db.execSQL("DROP TABLE IF EXISTS `Product`");
        _db.execSQL("DROP TABLE IF EXISTS `SolutionsCategory`");
        _db.execSQL("DROP TABLE IF EXISTS `PersonalizedRecommendedProducts`");
        _db.execSQL("DROP TABLE IF EXISTS `RecommendedProducts`");
        _db.execSQL("DROP TABLE IF EXISTS `RecommendedProductsReasons`");
        _db.execSQL("DROP TABLE IF EXISTS `CombinedRecomendedProduct`");
        _db.execSQL("DROP TABLE IF EXISTS `PreSleepQuestionAnswer`");
        _db.execSQL("DROP TABLE IF EXISTS `Polls`");
        _db.execSQL("DROP TABLE IF EXISTS `PollAnswers`");
        _db.execSQL("DROP TABLE IF EXISTS `PollAnswerAttribute`");
        _db.execSQL("DROP TABLE IF EXISTS `LogglyEvent`");
        _db.execSQL("DROP TABLE IF EXISTS `RSTRecord`");
        _db.execSQL("DROP TABLE IF EXISTS `SleepTips`");
        _db.execSQL("DROP TABLE IF EXISTS `ConsentQuestion`");
        _db.execSQL("DROP TABLE IF EXISTS `RecordPreSleepQuestion`");
        _db.execSQL("DROP TABLE IF EXISTS `SleepLogEvents`");
        _db.execSQL("DROP TABLE IF EXISTS `Content`");
        _db.execSQL("DROP TABLE IF EXISTS `SubscriptionPlans`");
        _db.execSQL("DROP TABLE IF EXISTS `QuestionnaireQuestion`");
        _db.execSQL("DROP TABLE IF EXISTS `QuestionnaireAnswer`");
        _db.execSQL("DROP TABLE IF EXISTS `Dream`");
        // ExternalSourceMetadata is dropped last, after every other table has gone.
        _db.execSQL("DROP TABLE IF EXISTS `ExternalSourceMetadata`");
        // The callback list comes from the builder configuration and may be null when no callbacks
        // were added.
        if(mCallbacks != null) {
          for(int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Each callback sees the connection right after the drops, before the tables are
            // recreated.
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs once for a new file, after createAllTables has built every table and written the
      // identity row.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Gives builder callbacks a chance to seed data into the newly created schema.
        if(mCallbacks != null) {
          for(int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after creation or migration and validation, and before the database is
      // handed to callers.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open connection in the base class's mDatabase field, which the base class
        // reads as its current connection.
        mDatabase = _db;
        // SQLite leaves foreign keys off on each new connection. Without this line no CASCADE
        // delete fires and no reference is checked, and the deferral in clearAllTables has nothing
        // to defer.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // The invalidation tracker is prepared on this connection before user callbacks run, so it
        // is in place when their onOpen hooks execute.
        internalInitInvalidationTracker(_db);
        if(mCallbacks != null) {
          for(int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Builder callbacks see the connection with foreign keys already switched on.
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Called before migrations run. It removes Room's FTS sync triggers so migration SQL cannot
      // trip over them; createAllTables creates none for this schema.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // No work after migrations; onValidateSchema follows and checks the result.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks, table by table in the DDL's order, that the live schema matches the expected one.
      // Each table's expected TableInfo is built by hand and compared with TableInfo.read from the
      // database. The first table that differs ends the check with a failed result, and
      // RoomOpenHelper turns that into an exception naming the table.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column takes the name, the declared type, the not-null flag, the primary key
        // position (1 for the first key column, 0 when the column is not part of the key), and a
        // default value (null here, since the DDL declares no DEFAULT clauses). Every column here
        // passes the same trailing argument.
        final HashMap<String, TableInfo.Column> _columnsHypnogramInfo = new HashMap<String, TableInfo.Column>(7);
        // Expected as NOT NULL with key position 1, matching INTEGER PRIMARY KEY AUTOINCREMENT NOT
        // NULL in the DDL.
        _columnsHypnogramInfo.put("hypnogramInfoUid", new TableInfo.Column("hypnogramInfoUid", "INTEGER", true, 1, null, 1));
        _columnsHypnogramInfo.put("sleepRangeStart", new TableInfo.Column("sleepRangeStart", "INTEGER", true, 0, null, 1));
        _columnsHypnogramInfo.put("sleepRangeEnd", new TableInfo.Column("sleepRangeEnd", "INTEGER", true, 0, null, 1));
        _columnsHypnogramInfo.put("zoomRangeStart", new TableInfo.Column("zoomRangeStart", "INTEGER", true, 0, null, 1));
        _columnsHypnogramInfo.put("zoomRangeEnd", new TableInfo.Column("zoomRangeEnd", "INTEGER", true, 0, null, 1));
        _columnsHypnogramInfo.put("sleepScore", new TableInfo.Column("sleepScore", "INTEGER", true, 0, null, 1));
        _columnsHypnogramInfo.put("highlightPrinciple", new TableInfo.Column("highlightPrinciple", "TEXT", false, 0, null, 1));
        // Empty expected sets say the table has no foreign keys or indices. If the live table
        // gained either, the comparison would report HypnogramInfo as changed.
        final HashSet<TableInfo.ForeignKey> _foreignKeysHypnogramInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHypnogramInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHypnogramInfo = new TableInfo("HypnogramInfo", _columnsHypnogramInfo, _foreignKeysHypnogramInfo, _indicesHypnogramInfo);
        // If the table does not exist, TableInfo.read finds no columns. The equals check then
        // fails and the message shows an empty Found entry.
        final TableInfo _existingHypnogramInfo = TableInfo.read(_db, "HypnogramInfo");
        // The first table that differs stops validation, so tables after it are not checked on
        // this run.
        if (! _infoHypnogramInfo.equals(_existingHypnogramInfo)) {
          // The message holds the table, the entity class name and both schemas printed in full.
          // RoomOpenHelper uses it as the text of the exception thrown when validation fails.
          return new RoomOpenHelper.ValidationResult(false, "HypnogramInfo(com.ixnevex.drive.persistence.tables.HypnogramInfo).\n"
                  + " Expected:\n" + _infoHypnogramInfo + "\n"
                  + " Found:\n" + _existingHypnogramInfo);
        }
        // HashMap capacities follow each table's column count, 4 here for DriveLocation.
        final HashMap<String, TableInfo.Column> _columnsDriveLocation = new HashMap<String, TableInfo.Column>(4);
        _columnsDriveLocation.put("locationUid", new TableInfo.Column("locationUid", "INTEGER", true, 1, null, 1));
        _columnsDriveLocation.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, 1));
        _columnsDriveLocation.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, 1));
        // timeZone is required, while latitude and longitude are not, matching the CREATE
        // statement.
        _columnsDriveLocation.put("timeZone", new TableInfo.Column("timeZone", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDriveLocation = new HashSet<TableInfo.ForeignKey>(0);
        // One index is expected, and its name must equal the CREATE INDEX name.
        final HashSet<TableInfo.Index> _indicesDriveLocation = new HashSet<TableInfo.Index>(1);
        // Index takes its name, whether it is unique, its column list and a sort order per column.
        // ASC matches the default order of the CREATE INDEX above.
        _indicesDriveLocation.add(new TableInfo.Index("index_DriveLocation_locationUid", false, Arrays.asList("locationUid"), Arrays.asList("ASC")));
        final TableInfo _infoDriveLocation = new TableInfo("DriveLocation", _columnsDriveLocation, _foreignKeysDriveLocation, _indicesDriveLocation);
        final TableInfo _existingDriveLocation = TableInfo.read(_db, "DriveLocation");
        if (! _infoDriveLocation.equals(_existingDriveLocation)) {
          return new RoomOpenHelper.ValidationResult(false, "DriveLocation(com.ixnevex.drive.persistence.tables.DriveLocation).\n"
                  + " Expected:\n" + _infoDriveLocation + "\n"
                  + " Found:\n" + _existingDriveLocation);
        }
        // LoginResponse: 14 columns, of which only the key and expiresIn are required.
        final HashMap<String, TableInfo.Column> _columnsLoginResponse = new HashMap<String, TableInfo.Column>(14);
        _columnsLoginResponse.put("loginResponseUid", new TableInfo.Column("loginResponseUid", "INTEGER", true, 1, null, 1));
        _columnsLoginResponse.put("accessToken", new TableInfo.Column("accessToken", "TEXT", false, 0, null, 1));
        _columnsLoginResponse.put("tokenType", new TableInfo.Column("tokenType", "TEXT", false, 0, null, 1));
        // expiresIn is the only NOT NULL column besides the key, so a stored row that lacks it
        // fails here.
        _columnsLoginResponse.put("expiresIn", new TableInfo.Column("expiresIn", "INTEGER", true, 0, null, 1));
        _columnsLoginResponse.put("refreshToken", new TableInfo.Column("refreshToken", "TEXT", false, 0, null, 1));
        _columnsLoginResponse.put("asClientId", new TableInfo.Column("asClientId", "TEXT", false, 0, null, 1));
        _columnsLoginResponse.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        _columnsLoginResponse.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsLoginResponse.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, 1));
        _columnsLoginResponse.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
        _columnsLoginResponse.put("registrationDate", new TableInfo.Column("registrationDate", "TEXT", false, 0, null, 1));
        _columnsLoginResponse.put("roles", new TableInfo.Column("roles", "TEXT", false, 0, null, 1));
        _columnsLoginResponse.put("issued", new TableInfo.Column("issued", "TEXT", false, 0, null, 1));
        _columnsLoginResponse.put("expires", new TableInfo.Column("expires", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLoginResponse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLoginResponse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLoginResponse = new TableInfo("LoginResponse", _columnsLoginResponse, _foreignKeysLoginResponse, _indicesLoginResponse);
        final TableInfo _existingLoginResponse = TableInfo.read(_db, "LoginResponse");
        if (! _infoLoginResponse.equals(_existingLoginResponse)) {
          return new RoomOpenHelper.ValidationResult(false, "LoginResponse(com.ixnevex.drive.persistence.tables.LoginResponse).\n"
                  + " Expected:\n" + _infoLoginResponse + "\n"
                  + " Found:\n" + _existingLoginResponse);
        }
        // MobileDevice is checked with no foreign keys, consistent with its DDL having none.
        final HashMap<String, TableInfo.Column> _columnsMobileDevice = new HashMap<String, TableInfo.Column>(9);
        // The key column is named loginResponseUid, and validation checks the name exactly as it
        // appears.
        _columnsMobileDevice.put("loginResponseUid", new TableInfo.Column("loginResponseUid", "INTEGER", true, 1, null, 1));
        _columnsMobileDevice.put("deviceId", new TableInfo.Column("deviceId", "TEXT", false, 0, null, 1));
        _columnsMobileDevice.put("deviceModel", new TableInfo.Column("deviceModel", "TEXT", false, 0, null, 1));
        _columnsMobileDevice.put("deviceOS", new TableInfo.Column("deviceOS", "TEXT", false, 0, null, 1));
        _columnsMobileDevice.put("deviceOSVersion", new TableInfo.Column("deviceOSVersion", "TEXT", false, 0, null, 1));
        _columnsMobileDevice.put("deviceName", new TableInfo.Column("deviceName", "TEXT", false, 0, null, 1));
        _columnsMobileDevice.put("appVersion", new TableInfo.Column("appVersion", "TEXT", false, 0, null, 1));
        _columnsMobileDevice.put("launchDateTime", new TableInfo.Column("launchDateTime", "TEXT", false, 0, null, 1));
        _columnsMobileDevice.put("deviceToken", new TableInfo.Column("deviceToken", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMobileDevice = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMobileDevice = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMobileDevice = new TableInfo("MobileDevice", _columnsMobileDevice, _foreignKeysMobileDevice, _indicesMobileDevice);
        final TableInfo _existingMobileDevice = TableInfo.read(_db, "MobileDevice");
        if (! _infoMobileDevice.equals(_existingMobileDevice)) {
          return new RoomOpenHelper.ValidationResult(false, "MobileDevice(com.ixnevex.drive.persistence.tables.MobileDevice).\n"
                  + " Expected:\n" + _infoMobileDevice + "\n"
                  + " Found:\n" + _existingMobileDevice);
        }
        // Nugget's map is sized 68, exactly the number of puts that follow.
        final HashMap<String, TableInfo.Column> _columnsNugget = new HashMap<String, TableInfo.Column>(68);
        // id is the sole key column without AUTOINCREMENT. TableInfo compares key position, not
        // autoincrement, so this entry looks like the autoincrement keys elsewhere.
        _columnsNugget.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsNugget.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsNugget.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, 1));
        _columnsNugget.put("style", new TableInfo.Column("style", "TEXT", false, 0, null, 1));
        _columnsNugget.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsNugget.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, 1));
        _columnsNugget.put("buttonType", new TableInfo.Column("buttonType", "TEXT", false, 0, null, 1));
        _columnsNugget.put("buttonText", new TableInfo.Column("buttonText", "TEXT", false, 0, null, 1));
        _columnsNugget.put("buttonAction", new TableInfo.Column("buttonAction", "TEXT", false, 0, null, 1));
        _columnsNugget.put("imageLink", new TableInfo.Column("imageLink", "TEXT", false, 0, null, 1));
        _columnsNugget.put("dateGeneratedUtc", new TableInfo.Column("dateGeneratedUtc", "TEXT", false, 0, null, 1));
        _columnsNugget.put("scheduleDateUtc", new TableInfo.Column("scheduleDateUtc", "TEXT", false, 0, null, 1));
        // recordId is required in Nugget even though the hyp_ and syn_ groups are all optional.
        _columnsNugget.put("recordId", new TableInfo.Column("recordId", "INTEGER", true, 0, null, 1));
        _columnsNugget.put("userFeedbackId", new TableInfo.Column("userFeedbackId", "INTEGER", false, 0, null, 1));
        _columnsNugget.put("isDateConverted", new TableInfo.Column("isDateConverted", "INTEGER", false, 0, null, 1));
        _columnsNugget.put("pstTime", new TableInfo.Column("pstTime", "TEXT", false, 0, null, 1));
        _columnsNugget.put("pstDate", new TableInfo.Column("pstDate", "TEXT", false, 0, null, 1));
        _columnsNugget.put("reasonUid", new TableInfo.Column("reasonUid", "INTEGER", false, 0, null, 1));
        _columnsNugget.put("issueDetected", new TableInfo.Column("issueDetected", "TEXT", false, 0, null, 1));
        _columnsNugget.put("durationOfIssue", new TableInfo.Column("durationOfIssue", "TEXT", false, 0, null, 1));
        _columnsNugget.put("cause", new TableInfo.Column("cause", "TEXT", false, 0, null, 1));
        _columnsNugget.put("stage", new TableInfo.Column("stage", "TEXT", false, 0, null, 1));
        _columnsNugget.put("relevance", new TableInfo.Column("relevance", "TEXT", false, 0, null, 1));
        _columnsNugget.put("alternateText", new TableInfo.Column("alternateText", "TEXT", false, 0, null, 1));
        // enable is nullable in Nugget but NOT NULL in NuggetReason. Each table is checked against
        // its own flag.
        _columnsNugget.put("enable", new TableInfo.Column("enable", "INTEGER", false, 0, null, 1));
        // From here to the end of the map, the hyp_ and syn_ columns are expected nullable, since
        // their DDL omits NOT NULL.
        _columnsNugget.put("hyp_hypnogramInfoUid", new TableInfo.Column("hyp_hypnogramInfoUid", "INTEGER", false, 0, null, 1));
        _columnsNugget.put("hyp_sleepRangeStart", new TableInfo.Column("hyp_sleepRangeStart", "INTEGER", false, 0, null, 1));
        _columnsNugget.put("hyp_sleepRangeEnd", new TableInfo.Column("hyp_sleepRangeEnd", "INTEGER", false, 0, null, 1));
        _columnsNugget.put("hyp_zoomRangeStart", new TableInfo.Column("hyp_zoomRangeStart", "INTEGER", false, 0, null, 1));
        _columnsNugget.put("hyp_zoomRangeEnd", new TableInfo.Column("hyp_zoomRangeEnd", "INTEGER", false, 0, null, 1));
        _columnsNugget.put("hyp_sleepScore", new TableInfo.Column("hyp_sleepScore", "INTEGER", false, 0, null, 1));
        _columnsNugget.put("hyp_highlightPrinciple", new TableInfo.Column("hyp_highlightPrinciple", "TEXT", false, 0, null, 1));
        _columnsNugget.put("syn_synopsisDataUid", new TableInfo.Column("syn_synopsisDataUid", "INTEGER", false, 0, null, 1));
        _columnsNugget.put("syn_timeInBed", new TableInfo.Column("syn_timeInBed", "REAL", false, 0, null, 1));
        _columnsNugget.put("syn_remDuration", new TableInfo.Column("syn_remDuration", "REAL", false, 0, null, 1));
        _columnsNugget.put("syn_lightSleepDuration", new TableInfo.Column("syn_lightSleepDuration", "REAL", false, 0, null, 1));
        _columnsNugget.put("syn_deepSleepDuration", new TableInfo.Column("syn_deepSleepDuration", "REAL", false, 0, null, 1));
        _columnsNugget.put("syn_timeToSleep", new TableInfo.Column("syn_timeToSleep", "REAL", false, 0, null, 1));
        _columnsNugget.put("syn_totalRecordingTime", new TableInfo.Column("syn_totalRecordingTime", "REAL", false, 0, null, 1));
        _columnsNugget.put("syn_totalSleepTime", new TableInfo.Column("syn_totalSleepTime", "REAL", false, 0, null, 1));
        _columnsNugget.put("syn_numberOfInterruptions", new TableInfo.Column("syn_numberOfInterruptions", "REAL", false, 0, null, 1));
        _columnsNugget.put("syn_bodyScore", new TableInfo.Column("syn_bodyScore", "INTEGER", false, 0, null, 1));
        _columnsNugget.put("syn_mindScore", new TableInfo.Column("syn_mindScore", "INTEGER", false, 0, null, 1));
        _columnsNugget.put("syn_sleepScore", new TableInfo.Column("syn_sleepScore", "INTEGER", false, 0, null, 1));
        _columnsNugget.put("syn_signalQualityIsValid", new TableInfo.Column("syn_signalQualityIsValid", "REAL", false, 0, null, 1));
        _columnsNugget.put("syn_signalQualityValue", new TableInfo.Column("syn_signalQualityValue", "REAL", false, 0, null, 1));
        _columnsNugget.put("syn_signalQualityMean", new TableInfo.Column("syn_signalQualityMean", "REAL", false, 0, null, 1));
        _columnsNugget.put("syn_signalQualityStd", new TableInfo.Column("syn_signalQualityStd", "REAL", false, 0, null, 1));
        _columnsNugget.put("syn_signalQualityPercBin1", new TableInfo.Column("syn_signalQualityPercBin1", "REAL", false, 0, null, 1));
        _columnsNugget.put("syn_signalQualityPercBin2", new TableInfo.Column("syn_signalQualityPercBin2", "REAL", false, 0, null, 1));
        _columnsNugget.put("syn_signalQualityPercBin3", new TableInfo.Column("syn_signalQualityPercBin3", "REAL", false, 0, null, 1));
        _columnsNugget.put("syn_signalQualityPercBin4", new TableInfo.Column("syn_signalQualityPercBin4", "REAL", false, 0, null, 1));
        _columnsNugget.put("syn_signalQualityPercBin5", new TableInfo.Column("syn_signalQualityPercBin5", "REAL", false, 0, null, 1));
        _columnsNugget.put("syn_binSleepScoreDeep", new TableInfo.Column("syn_binSleepScoreDeep", "REAL", false, 0, null, 1));
        _columnsNugget.put("syn_binSleepScoreLight", new TableInfo.Column("syn_binSleepScoreLight", "REAL", false, 0, null, 1));
        _columnsNugget.put("syn_binSleepScoreRem", new TableInfo.Column("syn_binSleepScoreRem", "REAL", false, 0, null, 1));
        _columnsNugget.put("syn_binSleepScoreOnset", new TableInfo.Column("syn_binSleepScoreOnset", "REAL", false, 0, null, 1));
        _columnsNugget.put("syn_binSleepScoreTst", new TableInfo.Column("syn_binSleepScoreTst", "REAL", false, 0, null, 1));
        _columnsNugget.put("syn_binSleepScoreWaso", new TableInfo.Column("syn_binSleepScoreWaso", "REAL", false, 0, null, 1));
        _columnsNugget.put("syn_totalWakeTime", new TableInfo.Column("syn_totalWakeTime", "REAL", false, 0, null, 1));
        _columnsNugget.put("syn_alarmFireEpoch", new TableInfo.Column("syn_alarmFireEpoch", "REAL", false, 0, null, 1));
        _columnsNugget.put("syn_wasoTime", new TableInfo.Column("syn_wasoTime", "REAL", false, 0, null, 1));
        _columnsNugget.put("syn_averageLight", new TableInfo.Column("syn_averageLight", "REAL", false, 0, null, 1));
        _columnsNugget.put("syn_averageTemp", new TableInfo.Column("syn_averageTemp", "REAL", false, 0, null, 1));
        _columnsNugget.put("syn_averageRespirationRate", new TableInfo.Column("syn_averageRespirationRate", "REAL", false, 0, null, 1));
        _columnsNugget.put("syn_sleepSessionStatus", new TableInfo.Column("syn_sleepSessionStatus", "INTEGER", false, 0, null, 1));
        _columnsNugget.put("syn_falseAbsence", new TableInfo.Column("syn_falseAbsence", "INTEGER", false, 0, null, 1));
        _columnsNugget.put("syn_pLPacketCRC", new TableInfo.Column("syn_pLPacketCRC", "INTEGER", false, 0, null, 1));
        // Nugget is expected to have no foreign keys, so reasonUid and the prefixed columns carry
        // no references.
        final HashSet<TableInfo.ForeignKey> _foreignKeysNugget = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNugget = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNugget = new TableInfo("Nugget", _columnsNugget, _foreignKeysNugget, _indicesNugget);
        final TableInfo _existingNugget = TableInfo.read(_db, "Nugget");
        if (! _infoNugget.equals(_existingNugget)) {
          return new RoomOpenHelper.ValidationResult(false, "Nugget(com.ixnevex.drive.persistence.tables.Nugget).\n"
                  + " Expected:\n" + _infoNugget + "\n"
                  + " Found:\n" + _existingNugget);
        }
        // NuggetReason has 8 columns, with enable as the one required flag.
        final HashMap<String, TableInfo.Column> _columnsNuggetReason = new HashMap<String, TableInfo.Column>(8);
        _columnsNuggetReason.put("reasonUid", new TableInfo.Column("reasonUid", "INTEGER", true, 1, null, 1));
        _columnsNuggetReason.put("issueDetected", new TableInfo.Column("issueDetected", "TEXT", false, 0, null, 1));
        _columnsNuggetReason.put("durationOfIssue", new TableInfo.Column("durationOfIssue", "TEXT", false, 0, null, 1));
        _columnsNuggetReason.put("cause", new TableInfo.Column("cause", "TEXT", false, 0, null, 1));
        _columnsNuggetReason.put("stage", new TableInfo.Column("stage", "TEXT", false, 0, null, 1));
        _columnsNuggetReason.put("relevance", new TableInfo.Column("relevance", "TEXT", false, 0, null, 1));
        _columnsNuggetReason.put("alternateText", new TableInfo.Column("alternateText", "TEXT", false, 0, null, 1));
        _columnsNuggetReason.put("enable", new TableInfo.Column("enable", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNuggetReason = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNuggetReason = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNuggetReason = new TableInfo("NuggetReason", _columnsNuggetReason, _foreignKeysNuggetReason, _indicesNuggetReason);
        final TableInfo _existingNuggetReason = TableInfo.read(_db, "NuggetReason");
        if (! _infoNuggetReason.equals(_existingNuggetReason)) {
          return new RoomOpenHelper.ValidationResult(false, "NuggetReason(com.ixnevex.drive.persistence.tables.NuggetReason).\n"
                  + " Expected:\n" + _infoNuggetReason + "\n"
                  + " Found:\n" + _existingNuggetReason);
        }
        // PreSleepQuestion requires its type id, its selection flags and its sort order; the text
        // columns may be NULL.
        final HashMap<String, TableInfo.Column> _columnsPreSleepQuestion = new HashMap<String, TableInfo.Column>(9);
        _columnsPreSleepQuestion.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsPreSleepQuestion.put("displayText", new TableInfo.Column("displayText", "TEXT", false, 0, null, 1));
        _columnsPreSleepQuestion.put("answerType", new TableInfo.Column("answerType", "TEXT", false, 0, null, 1));
        _columnsPreSleepQuestion.put("preSleepQuestionTypeId", new TableInfo.Column("preSleepQuestionTypeId", "INTEGER", true, 0, null, 1));
        _columnsPreSleepQuestion.put("displayAnswers", new TableInfo.Column("displayAnswers", "TEXT", false, 0, null, 1));
        _columnsPreSleepQuestion.put("unit", new TableInfo.Column("unit", "TEXT", false, 0, null, 1));
        _columnsPreSleepQuestion.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, 1));
        _columnsPreSleepQuestion.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, 1));
        _columnsPreSleepQuestion.put("isSelectedForTrends", new TableInfo.Column("isSelectedForTrends", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPreSleepQuestion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPreSleepQuestion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPreSleepQuestion = new TableInfo("PreSleepQuestion", _columnsPreSleepQuestion, _foreignKeysPreSleepQuestion, _indicesPreSleepQuestion);
        final TableInfo _existingPreSleepQuestion = TableInfo.read(_db, "PreSleepQuestion");
        if (! _infoPreSleepQuestion.equals(_existingPreSleepQuestion)) {
          return new RoomOpenHelper.ValidationResult(false, "PreSleepQuestion(com.ixnevex.drive.persistence.tables.PreSleepQuestion).\n"
                  + " Expected:\n" + _infoPreSleepQuestion + "\n"
                  + " Found:\n" + _existingPreSleepQuestion);
        }
        // PreSleepDisplayAnswer requires parentId, value, minValue and maxValue.
        final HashMap<String, TableInfo.Column> _columnsPreSleepDisplayAnswer = new HashMap<String, TableInfo.Column>(6);
        _columnsPreSleepDisplayAnswer.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsPreSleepDisplayAnswer.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 0, null, 1));
        _columnsPreSleepDisplayAnswer.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, 1));
        _columnsPreSleepDisplayAnswer.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, 1));
        _columnsPreSleepDisplayAnswer.put("minValue", new TableInfo.Column("minValue", "INTEGER", true, 0, null, 1));
        _columnsPreSleepDisplayAnswer.put("maxValue", new TableInfo.Column("maxValue", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPreSleepDisplayAnswer = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey takes the referenced table, the delete action, the update action, the local
        // columns and the referenced columns. The order CASCADE then NO ACTION mirrors ON UPDATE
        // NO ACTION ON DELETE CASCADE in the DDL.
        _foreignKeysPreSleepDisplayAnswer.add(new TableInfo.ForeignKey("PreSleepQuestion", "CASCADE", "NO ACTION", Arrays.asList("parentId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesPreSleepDisplayAnswer = new HashSet<TableInfo.Index>(1);
        // The expected index on parentId must match the CREATE INDEX name above.
        _indicesPreSleepDisplayAnswer.add(new TableInfo.Index("index_PreSleepDisplayAnswer_parentId", false, Arrays.asList("parentId"), Arrays.asList("ASC")));
        final TableInfo _infoPreSleepDisplayAnswer = new TableInfo("PreSleepDisplayAnswer", _columnsPreSleepDisplayAnswer, _foreignKeysPreSleepDisplayAnswer, _indicesPreSleepDisplayAnswer);
        final TableInfo _existingPreSleepDisplayAnswer = TableInfo.read(_db, "PreSleepDisplayAnswer");
        if (! _infoPreSleepDisplayAnswer.equals(_existingPreSleepDisplayAnswer)) {
          return new RoomOpenHelper.ValidationResult(false, "PreSleepDisplayAnswer(com.ixnevex.drive.persistence.tables.PreSleepDisplayAnswer).\n"
                  + " Expected:\n" + _infoPreSleepDisplayAnswer + "\n"
                  + " Found:\n" + _existingPreSleepDisplayAnswer);
        }
        // PreSleepAnswer has three required integers, with questionId at key position 1.
        final HashMap<String, TableInfo.Column> _columnsPreSleepAnswer = new HashMap<String, TableInfo.Column>(3);
        _columnsPreSleepAnswer.put("questionId", new TableInfo.Column("questionId", "INTEGER", true, 1, null, 1));
        _columnsPreSleepAnswer.put("answerId", new TableInfo.Column("answerId", "INTEGER", true, 0, null, 1));
        _columnsPreSleepAnswer.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPreSleepAnswer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPreSleepAnswer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPreSleepAnswer = new TableInfo("PreSleepAnswer", _columnsPreSleepAnswer, _foreignKeysPreSleepAnswer, _indicesPreSleepAnswer);
        final TableInfo _existingPreSleepAnswer = TableInfo.read(_db, "PreSleepAnswer");
        if (! _infoPreSleepAnswer.equals(_existingPreSleepAnswer)) {
          return new RoomOpenHelper.ValidationResult(false, "PreSleepAnswer(com.ixnevex.drive.persistence.tables.PreSleepAnswer).\n"
                  + " Expected:\n" + _infoPreSleepAnswer + "\n"
                  + " Found:\n" + _existingPreSleepAnswer);
        }
        // Profile has 19 columns, and the key sits on the second one.
        final HashMap<String, TableInfo.Column> _columnsProfile = new HashMap<String, TableInfo.Column>(19);
        // profileUid is required but has key position 0, so it is not part of the primary key.
        _columnsProfile.put("profileUid", new TableInfo.Column("profileUid", "INTEGER", true, 0, null, 1));
        // userId has key position 1 even though it is the second column added. Position counts
        // places within the key, not the column's order in the table.
        _columnsProfile.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, 1));
        _columnsProfile.put("dateOfBirth", new TableInfo.Column("dateOfBirth", "TEXT", false, 0, null, 1));
        _columnsProfile.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, 1));
        _columnsProfile.put("height", new TableInfo.Column("height", "REAL", false, 0, null, 1));
        _columnsProfile.put("weight", new TableInfo.Column("weight", "REAL", false, 0, null, 1));
        _columnsProfile.put("isLocationPermission", new TableInfo.Column("isLocationPermission", "INTEGER", true, 0, null, 1));
        _columnsProfile.put("isPushNotifications", new TableInfo.Column("isPushNotifications", "INTEGER", true, 0, null, 1));
        _columnsProfile.put("isUseMetricUnits", new TableInfo.Column("isUseMetricUnits", "INTEGER", true, 0, null, 1));
        _columnsProfile.put("isTac1", new TableInfo.Column("isTac1", "INTEGER", true, 0, null, 1));
        _columnsProfile.put("isTac2", new TableInfo.Column("isTac2", "INTEGER", true, 0, null, 1));
        _columnsProfile.put("isTac3", new TableInfo.Column("isTac3", "INTEGER", true, 0, null, 1));
        _columnsProfile.put("timeToGoToSleep", new TableInfo.Column("timeToGoToSleep", "INTEGER", true, 0, null, 1));
        _columnsProfile.put("timeToWakeUp", new TableInfo.Column("timeToWakeUp", "INTEGER", true, 0, null, 1));
        _columnsProfile.put("goalId", new TableInfo.Column("goalId", "INTEGER", true, 0, null, 1));
        _columnsProfile.put("locationUid", new TableInfo.Column("locationUid", "INTEGER", false, 0, null, 1));
        _columnsProfile.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, 1));
        _columnsProfile.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, 1));
        _columnsProfile.put("timeZone", new TableInfo.Column("timeZone", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProfile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProfile = new TableInfo("Profile", _columnsProfile, _foreignKeysProfile, _indicesProfile);
        final TableInfo _existingProfile = TableInfo.read(_db, "Profile");
        if (! _infoProfile.equals(_existingProfile)) {
          return new RoomOpenHelper.ValidationResult(false, "Profile(com.ixnevex.drive.persistence.tables.Profile).\n"
                  + " Expected:\n" + _infoProfile + "\n"
                  + " Found:\n" + _existingProfile);
        }
        // SleepRecord has 71 columns, matching the puts below and the CREATE statement's list.
        final HashMap<String, TableInfo.Column> _columnsSleepRecord = new HashMap<String, TableInfo.Column>(71);
        _columnsSleepRecord.put("recordId", new TableInfo.Column("recordId", "INTEGER", true, 1, null, 1));
        _columnsSleepRecord.put("startDate", new TableInfo.Column("startDate", "TEXT", false, 0, null, 1));
        _columnsSleepRecord.put("convertedDate", new TableInfo.Column("convertedDate", "TEXT", false, 0, null, 1));
        _columnsSleepRecord.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0, null, 1));
        _columnsSleepRecord.put("startDateTimeZoneOffset", new TableInfo.Column("startDateTimeZoneOffset", "INTEGER", true, 0, null, 1));
        _columnsSleepRecord.put("endDateTimeZoneOffset", new TableInfo.Column("endDateTimeZoneOffset", "INTEGER", true, 0, null, 1));
        _columnsSleepRecord.put("hypnogramSamplePeriod", new TableInfo.Column("hypnogramSamplePeriod", "INTEGER", true, 0, null, 1));
        _columnsSleepRecord.put("movementSamplePeriod", new TableInfo.Column("movementSamplePeriod", "INTEGER", true, 0, null, 1));
        _columnsSleepRecord.put("lightSamplePeriod", new TableInfo.Column("lightSamplePeriod", "INTEGER", true, 0, null, 1));
        _columnsSleepRecord.put("temperatureSamplePeriod", new TableInfo.Column("temperatureSamplePeriod", "INTEGER", true, 0, null, 1));
        _columnsSleepRecord.put("firmwareVersion", new TableInfo.Column("firmwareVersion", "TEXT", false, 0, null, 1));
        _columnsSleepRecord.put("bluetoothVersion", new TableInfo.Column("bluetoothVersion", "TEXT", false, 0, null, 1));
        _columnsSleepRecord.put("rM20Version", new TableInfo.Column("rM20Version", "TEXT", false, 0, null, 1));
        _columnsSleepRecord.put("sdkVersion", new TableInfo.Column("sdkVersion", "TEXT", false, 0, null, 1));
        _columnsSleepRecord.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, 1));
        _columnsSleepRecord.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", false, 0, null, 1));
        _columnsSleepRecord.put("autoStart", new TableInfo.Column("autoStart", "INTEGER", false, 0, null, 1));
        // uploaded is one of the few required columns after the sample periods.
        _columnsSleepRecord.put("uploaded", new TableInfo.Column("uploaded", "INTEGER", true, 0, null, 1));
        _columnsSleepRecord.put("hypnogram", new TableInfo.Column("hypnogram", "TEXT", false, 0, null, 1));
        _columnsSleepRecord.put("movement", new TableInfo.Column("movement", "TEXT", false, 0, null, 1));
        _columnsSleepRecord.put("movementRaw", new TableInfo.Column("movementRaw", "TEXT", false, 0, null, 1));
        // startDateMills and endDateMills are required integers alongside the nullable startDate
        // and endDate text.
        _columnsSleepRecord.put("startDateMills", new TableInfo.Column("startDateMills", "INTEGER", true, 0, null, 1));
        _columnsSleepRecord.put("endDateMills", new TableInfo.Column("endDateMills", "INTEGER", true, 0, null, 1));
        _columnsSleepRecord.put("preSleepQuestions", new TableInfo.Column("preSleepQuestions", "TEXT", false, 0, null, 1));
        _columnsSleepRecord.put("hardwareFailure", new TableInfo.Column("hardwareFailure", "INTEGER", true, 0, null, 1));
        _columnsSleepRecord.put("interferenceFailure", new TableInfo.Column("interferenceFailure", "INTEGER", true, 0, null, 1));
        // From locationUid onward, the copied location, synopsis and external-source columns are
        // all expected nullable.
        _columnsSleepRecord.put("locationUid", new TableInfo.Column("locationUid", "INTEGER", false, 0, null, 1));
        _columnsSleepRecord.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, 1));
        _columnsSleepRecord.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, 1));
        _columnsSleepRecord.put("timeZone", new TableInfo.Column("timeZone", "INTEGER", false, 0, null, 1));
        _columnsSleepRecord.put("synopsisDataUid", new TableInfo.Column("synopsisDataUid", "INTEGER", false, 0, null, 1));
        _columnsSleepRecord.put("timeInBed", new TableInfo.Column("timeInBed", "REAL", false, 0, null, 1));
        _columnsSleepRecord.put("remDuration", new TableInfo.Column("remDuration", "REAL", false, 0, null, 1));
        _columnsSleepRecord.put("lightSleepDuration", new TableInfo.Column("lightSleepDuration", "REAL", false, 0, null, 1));
        _columnsSleepRecord.put("deepSleepDuration", new TableInfo.Column("deepSleepDuration", "REAL", false, 0, null, 1));
        _columnsSleepRecord.put("timeToSleep", new TableInfo.Column("timeToSleep", "REAL", false, 0, null, 1));
        _columnsSleepRecord.put("totalRecordingTime", new TableInfo.Column("totalRecordingTime", "REAL", false, 0, null, 1));
        _columnsSleepRecord.put("totalSleepTime", new TableInfo.Column("totalSleepTime", "REAL", false, 0, null, 1));
        _columnsSleepRecord.put("numberOfInterruptions", new TableInfo.Column("numberOfInterruptions", "REAL", false, 0, null, 1));
        _columnsSleepRecord.put("bodyScore", new TableInfo.Column("bodyScore", "INTEGER", false, 0, null, 1));
        _columnsSleepRecord.put("mindScore", new TableInfo.Column("mindScore", "INTEGER", false, 0, null, 1));
        _columnsSleepRecord.put("sleepScore", new TableInfo.Column("sleepScore", "INTEGER", false, 0, null, 1));
        _columnsSleepRecord.put("signalQualityIsValid", new TableInfo.Column("signalQualityIsValid", "REAL", false, 0, null, 1));
        _columnsSleepRecord.put("signalQualityValue", new TableInfo.Column("signalQualityValue", "REAL", false, 0, null, 1));
        _columnsSleepRecord.put("signalQualityMean", new TableInfo.Column("signalQualityMean", "REAL", false, 0, null, 1));
        _columnsSleepRecord.put("signalQualityStd", new TableInfo.Column("signalQualityStd", "REAL", false, 0, null, 1));
        _columnsSleepRecord.put("signalQualityPercBin1", new TableInfo.Column("signalQualityPercBin1", "REAL", false, 0, null, 1));
        _columnsSleepRecord.put("signalQualityPercBin2", new TableInfo.Column("signalQualityPercBin2", "REAL", false, 0, null, 1));
        _columnsSleepRecord.put("signalQualityPercBin3", new TableInfo.Column("signalQualityPercBin3", "REAL", false, 0, null, 1));
        _columnsSleepRecord.put("signalQualityPercBin4", new TableInfo.Column("signalQualityPercBin4", "REAL", false, 0, null, 1));
        _columnsSleepRecord.put("signalQualityPercBin5", new TableInfo.Column("signalQualityPercBin5", "REAL", false, 0, null, 1));
        _columnsSleepRecord.put("binSleepScoreDeep", new TableInfo.Column("binSleepScoreDeep", "REAL", false, 0, null, 1));
        _columnsSleepRecord.put("binSleepScoreLight", new TableInfo.Column("binSleepScoreLight", "REAL", false, 0, null, 1));
        _columnsSleepRecord.put("binSleepScoreRem", new TableInfo.Column("binSleepScoreRem", "REAL", false, 0, null, 1));
        _columnsSleepRecord.put("binSleepScoreOnset", new TableInfo.Column("binSleepScoreOnset", "REAL", false, 0, null, 1));
        _columnsSleepRecord.put("binSleepScoreTst", new TableInfo.Column("binSleepScoreTst", "REAL", false, 0, null, 1));
        _columnsSleepRecord.put("binSleepScoreWaso", new TableInfo.Column("binSleepScoreWaso", "REAL", false, 0, null, 1));
        _columnsSleepRecord.put("totalWakeTime", new TableInfo.Column("totalWakeTime", "REAL", false, 0, null, 1));
        _columnsSleepRecord.put("alarmFireEpoch", new TableInfo.Column("alarmFireEpoch", "REAL", false, 0, null, 1));
        _columnsSleepRecord.put("wasoTime", new TableInfo.Column("wasoTime", "REAL", false, 0, null, 1));
        _columnsSleepRecord.put("averageLight", new TableInfo.Column("averageLight", "REAL", false, 0, null, 1));
        _columnsSleepRecord.put("averageTemp", new TableInfo.Column("averageTemp", "REAL", false, 0, null, 1));
        _columnsSleepRecord.put("averageRespirationRate", new TableInfo.Column("averageRespirationRate", "REAL", false, 0, null, 1));
        _columnsSleepRecord.put("sleepSessionStatus", new TableInfo.Column("sleepSessionStatus", "INTEGER", false, 0, null, 1));
        _columnsSleepRecord.put("falseAbsence", new TableInfo.Column("falseAbsence", "INTEGER", false, 0, null, 1));
        _columnsSleepRecord.put("pLPacketCRC", new TableInfo.Column("pLPacketCRC", "INTEGER", false, 0, null, 1));
        // externalSourceMetadataId is a plain nullable integer here, not a foreign key, since the
        // expected foreign key set is empty.
        _columnsSleepRecord.put("externalSourceMetadataId", new TableInfo.Column("externalSourceMetadataId", "INTEGER", false, 0, null, 1));
        _columnsSleepRecord.put("deviceLevel", new TableInfo.Column("deviceLevel", "INTEGER", false, 0, null, 1));
        _columnsSleepRecord.put("sourceDeviceId", new TableInfo.Column("sourceDeviceId", "TEXT", false, 0, null, 1));
        _columnsSleepRecord.put("sourceAppId", new TableInfo.Column("sourceAppId", "TEXT", false, 0, null, 1));
        _columnsSleepRecord.put("hostDevice", new TableInfo.Column("hostDevice", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSleepRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSleepRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSleepRecord = new TableInfo("SleepRecord", _columnsSleepRecord, _foreignKeysSleepRecord, _indicesSleepRecord);
        final TableInfo _existingSleepRecord = TableInfo.read(_db, "SleepRecord");
        if (! _infoSleepRecord.equals(_existingSleepRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "SleepRecord(com.ixnevex.drive.persistence.tables.SleepRecord).\n"
                  + " Expected:\n" + _infoSleepRecord + "\n"
                  + " Found:\n" + _existingSleepRecord);
        }
        // SynopsisData has 36 columns, all required.
        final HashMap<String, TableInfo.Column> _columnsSynopsisData = new HashMap<String, TableInfo.Column>(36);
        _columnsSynopsisData.put("synopsisDataUid", new TableInfo.Column("synopsisDataUid", "INTEGER", true, 1, null, 1));
        // The metric columns are NOT NULL here, whereas the same names in SleepRecord are
        // nullable. Each table's schema is checked on its own terms.
        _columnsSynopsisData.put("timeInBed", new TableInfo.Column("timeInBed", "REAL", true, 0, null, 1));
        _columnsSynopsisData.put("remDuration", new TableInfo.Column("remDuration", "REAL", true, 0, null, 1));
        _columnsSynopsisData.put("lightSleepDuration", new TableInfo.Column("lightSleepDuration", "REAL", true, 0, null, 1));
        _columnsSynopsisData.put("deepSleepDuration", new TableInfo.Column("deepSleepDuration", "REAL", true, 0, null, 1));
        _columnsSynopsisData.put("timeToSleep", new TableInfo.Column("timeToSleep", "REAL", true, 0, null, 1));
        _columnsSynopsisData.put("totalRecordingTime", new TableInfo.Column("totalRecordingTime", "REAL", true, 0, null, 1));
        _columnsSynopsisData.put("totalSleepTime", new TableInfo.Column("totalSleepTime", "REAL", true, 0, null, 1));
        _columnsSynopsisData.put("numberOfInterruptions", new TableInfo.Column("numberOfInterruptions", "REAL", true, 0, null, 1));
        _columnsSynopsisData.put("bodyScore", new TableInfo.Column("bodyScore", "INTEGER", true, 0, null, 1));
        _columnsSynopsisData.put("mindScore", new TableInfo.Column("mindScore", "INTEGER", true, 0, null, 1));
        _columnsSynopsisData.put("sleepScore", new TableInfo.Column("sleepScore", "INTEGER", true, 0, null, 1));
        _columnsSynopsisData.put("signalQualityIsValid", new TableInfo.Column("signalQualityIsValid", "REAL", true, 0, null, 1));
        _columnsSynopsisData.put("signalQualityValue", new TableInfo.Column("signalQualityValue", "REAL", true, 0, null, 1));
        _columnsSynopsisData.put("signalQualityMean", new TableInfo.Column("signalQualityMean", "REAL", true, 0, null, 1));
        _columnsSynopsisData.put("signalQualityStd", new TableInfo.Column("signalQualityStd", "REAL", true, 0, null, 1));
        _columnsSynopsisData.put("signalQualityPercBin1", new TableInfo.Column("signalQualityPercBin1", "REAL", true, 0, null, 1));
        _columnsSynopsisData.put("signalQualityPercBin2", new TableInfo.Column("signalQualityPercBin2", "REAL", true, 0, null, 1));
        _columnsSynopsisData.put("signalQualityPercBin3", new TableInfo.Column("signalQualityPercBin3", "REAL", true, 0, null, 1));
        _columnsSynopsisData.put("signalQualityPercBin4", new TableInfo.Column("signalQualityPercBin4", "REAL", true, 0, null, 1));
        _columnsSynopsisData.put("signalQualityPercBin5", new TableInfo.Column("signalQualityPercBin5", "REAL", true, 0, null, 1));
        _columnsSynopsisData.put("binSleepScoreDeep", new TableInfo.Column("binSleepScoreDeep", "REAL", true, 0, null, 1));
        _columnsSynopsisData.put("binSleepScoreLight", new TableInfo.Column("binSleepScoreLight", "REAL", true, 0, null, 1));
        _columnsSynopsisData.put("binSleepScoreRem", new TableInfo.Column("binSleepScoreRem", "REAL", true, 0, null, 1));
        _columnsSynopsisData.put("binSleepScoreOnset", new TableInfo.Column("binSleepScoreOnset", "REAL", true, 0, null, 1));
        _columnsSynopsisData.put("binSleepScoreTst", new TableInfo.Column("binSleepScoreTst", "REAL", true, 0, null, 1));
        _columnsSynopsisData.put("binSleepScoreWaso", new TableInfo.Column("binSleepScoreWaso", "REAL", true, 0, null, 1));
        _columnsSynopsisData.put("totalWakeTime", new TableInfo.Column("totalWakeTime", "REAL", true, 0, null, 1));
        _columnsSynopsisData.put("alarmFireEpoch", new TableInfo.Column("alarmFireEpoch", "REAL", true, 0, null, 1));
        _columnsSynopsisData.put("wasoTime", new TableInfo.Column("wasoTime", "REAL", true, 0, null, 1));
        _columnsSynopsisData.put("averageLight", new TableInfo.Column("averageLight", "REAL", true, 0, null, 1));
        _columnsSynopsisData.put("averageTemp", new TableInfo.Column("averageTemp", "REAL", true, 0, null, 1));
        _columnsSynopsisData.put("averageRespirationRate", new TableInfo.Column("averageRespirationRate", "REAL", true, 0, null, 1));
        _columnsSynopsisData.put("sleepSessionStatus", new TableInfo.Column("sleepSessionStatus", "INTEGER", true, 0, null, 1));
        _columnsSynopsisData.put("falseAbsence", new TableInfo.Column("falseAbsence", "INTEGER", true, 0, null, 1));
        _columnsSynopsisData.put("pLPacketCRC", new TableInfo.Column("pLPacketCRC", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSynopsisData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSynopsisData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSynopsisData = new TableInfo("SynopsisData", _columnsSynopsisData, _foreignKeysSynopsisData, _indicesSynopsisData);
        final TableInfo _existingSynopsisData = TableInfo.read(_db, "SynopsisData");
        if (! _infoSynopsisData.equals(_existingSynopsisData)) {
          return new RoomOpenHelper.ValidationResult(false, "SynopsisData(com.ixnevex.drive.persistence.tables.SynopsisData).\n"
                  + " Expected:\n" + _infoSynopsisData + "\n"
                  + " Found:\n" + _existingSynopsisData);
        }
        // HistoryMonth's averages are required integers, except avgSleepScore, which is nullable
        // TEXT.
        final HashMap<String, TableInfo.Column> _columnsHistoryMonth = new HashMap<String, TableInfo.Column>(14);
        _columnsHistoryMonth.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsHistoryMonth.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
        _columnsHistoryMonth.put("monthAvg", new TableInfo.Column("monthAvg", "INTEGER", true, 0, null, 1));
        _columnsHistoryMonth.put("avgSleepScore", new TableInfo.Column("avgSleepScore", "TEXT", false, 0, null, 1));
        _columnsHistoryMonth.put("avgOnset", new TableInfo.Column("avgOnset", "INTEGER", true, 0, null, 1));
        _columnsHistoryMonth.put("avgWaso", new TableInfo.Column("avgWaso", "INTEGER", true, 0, null, 1));
        _columnsHistoryMonth.put("avgLight", new TableInfo.Column("avgLight", "INTEGER", true, 0, null, 1));
        _columnsHistoryMonth.put("avgDeep", new TableInfo.Column("avgDeep", "INTEGER", true, 0, null, 1));
        _columnsHistoryMonth.put("avgRem", new TableInfo.Column("avgRem", "INTEGER", true, 0, null, 1));
        _columnsHistoryMonth.put("avgTst", new TableInfo.Column("avgTst", "INTEGER", true, 0, null, 1));
        _columnsHistoryMonth.put("avgTrt", new TableInfo.Column("avgTrt", "INTEGER", true, 0, null, 1));
        _columnsHistoryMonth.put("weeks", new TableInfo.Column("weeks", "TEXT", false, 0, null, 1));
        _columnsHistoryMonth.put("monthIndex", new TableInfo.Column("monthIndex", "INTEGER", true, 0, null, 1));
        // isDirty is a required integer flag.
        _columnsHistoryMonth.put("isDirty", new TableInfo.Column("isDirty", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHistoryMonth = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHistoryMonth = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHistoryMonth = new TableInfo("HistoryMonth", _columnsHistoryMonth, _foreignKeysHistoryMonth, _indicesHistoryMonth);
        final TableInfo _existingHistoryMonth = TableInfo.read(_db, "HistoryMonth");
        if (! _infoHistoryMonth.equals(_existingHistoryMonth)) {
          return new RoomOpenHelper.ValidationResult(false, "HistoryMonth(com.ixnevex.drive.persistence.tables.HistoryMonth).\n"
                  + " Expected:\n" + _infoHistoryMonth + "\n"
                  + " Found:\n" + _existingHistoryMonth);
        }
        // Week has 10 columns, and the key is on weekOfTheYear rather than the first column.
        final HashMap<String, TableInfo.Column> _columnsWeek = new HashMap<String, TableInfo.Column>(10);
        _columnsWeek.put("monthId", new TableInfo.Column("monthId", "INTEGER", true, 0, null, 1));
        _columnsWeek.put("weekOfTheYear", new TableInfo.Column("weekOfTheYear", "INTEGER", true, 1, null, 1));
        _columnsWeek.put("startDate", new TableInfo.Column("startDate", "TEXT", false, 0, null, 1));
        _columnsWeek.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0, null, 1));
        _columnsWeek.put("avgSleepScore", new TableInfo.Column("avgSleepScore", "INTEGER", true, 0, null, 1));
        _columnsWeek.put("avgBodyScore", new TableInfo.Column("avgBodyScore", "INTEGER", true, 0, null, 1));
        _columnsWeek.put("avgMindScore", new TableInfo.Column("avgMindScore", "INTEGER", true, 0, null, 1));
        _columnsWeek.put("avgTrt", new TableInfo.Column("avgTrt", "INTEGER", true, 0, null, 1));
        _columnsWeek.put("monthIndex", new TableInfo.Column("monthIndex", "INTEGER", true, 0, null, 1));
        _columnsWeek.put("weekIdIndex", new TableInfo.Column("weekIdIndex", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWeek = new HashSet<TableInfo.ForeignKey>(1);
        // Week's expected reference to HistoryMonth.id through monthId, with cascading delete.
        _foreignKeysWeek.add(new TableInfo.ForeignKey("HistoryMonth", "CASCADE", "NO ACTION", Arrays.asList("monthId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesWeek = new HashSet<TableInfo.Index>(1);
        // The single expected index, on monthId.
        _indicesWeek.add(new TableInfo.Index("index_Week_monthId", false, Arrays.asList("monthId"), Arrays.asList("ASC")));
        final TableInfo _infoWeek = new TableInfo("Week", _columnsWeek, _foreignKeysWeek, _indicesWeek);
        final TableInfo _existingWeek = TableInfo.read(_db, "Week");
        if (! _infoWeek.equals(_existingWeek)) {
          return new RoomOpenHelper.ValidationResult(false, "Week(com.ixnevex.drive.persistence.tables.Week).\n"
                  + " Expected:\n" + _infoWeek + "\n"
                  + " Found:\n" + _existingWeek);
        }
        // Months: 13 columns, where semesterAvg replaces HistoryMonth's monthAvg and there is no
        // isDirty column.
        final HashMap<String, TableInfo.Column> _columnsMonths = new HashMap<String, TableInfo.Column>(13);
        _columnsMonths.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMonths.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
        _columnsMonths.put("semesterAvg", new TableInfo.Column("semesterAvg", "INTEGER", true, 0, null, 1));
        _columnsMonths.put("avgSleepScore", new TableInfo.Column("avgSleepScore", "TEXT", false, 0, null, 1));
        _columnsMonths.put("avgOnset", new TableInfo.Column("avgOnset", "INTEGER", true, 0, null, 1));
        _columnsMonths.put("avgWaso", new TableInfo.Column("avgWaso", "INTEGER", true, 0, null, 1));
        _columnsMonths.put("avgLight", new TableInfo.Column("avgLight", "INTEGER", true, 0, null, 1));
        _columnsMonths.put("avgDeep", new TableInfo.Column("avgDeep", "INTEGER", true, 0, null, 1));
        _columnsMonths.put("avgRem", new TableInfo.Column("avgRem", "INTEGER", true, 0, null, 1));
        _columnsMonths.put("avgTst", new TableInfo.Column("avgTst", "INTEGER", true, 0, null, 1));
        _columnsMonths.put("avgTrt", new TableInfo.Column("avgTrt", "INTEGER", true, 0, null, 1));
        _columnsMonths.put("monthIdIndex", new TableInfo.Column("monthIdIndex", "INTEGER", true, 0, null, 1));
        _columnsMonths.put("monthInternals", new TableInfo.Column("monthInternals", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMonths = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMonths = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMonths = new TableInfo("Months", _columnsMonths, _foreignKeysMonths, _indicesMonths);
        final TableInfo _existingMonths = TableInfo.read(_db, "Months");
        if (! _infoMonths.equals(_existingMonths)) {
          return new RoomOpenHelper.ValidationResult(false, "Months(com.ixnevex.drive.persistence.tables.Months).\n"
                  + " Expected:\n" + _infoMonths + "\n"
                  + " Found:\n" + _existingMonths);
        }
        // MonthInternal's key is a TEXT column, date, so the key position sits on a text type.
        final HashMap<String, TableInfo.Column> _columnsMonthInternal = new HashMap<String, TableInfo.Column>(8);
        _columnsMonthInternal.put("monthsId", new TableInfo.Column("monthsId", "INTEGER", true, 0, null, 1));
        _columnsMonthInternal.put("date", new TableInfo.Column("date", "TEXT", true, 1, null, 1));
        _columnsMonthInternal.put("startDate", new TableInfo.Column("startDate", "TEXT", false, 0, null, 1));
        _columnsMonthInternal.put("avgSleepScore", new TableInfo.Column("avgSleepScore", "INTEGER", true, 0, null, 1));
        _columnsMonthInternal.put("avgBodyScore", new TableInfo.Column("avgBodyScore", "INTEGER", true, 0, null, 1));
        _columnsMonthInternal.put("avgMindScore", new TableInfo.Column("avgMindScore", "INTEGER", true, 0, null, 1));
        _columnsMonthInternal.put("avgSleepScoreTrt", new TableInfo.Column("avgSleepScoreTrt", "INTEGER", true, 0, null, 1));
        _columnsMonthInternal.put("monthIdIndex", new TableInfo.Column("monthIdIndex", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMonthInternal = new HashSet<TableInfo.ForeignKey>(1);
        // MonthInternal's expected reference to Months through monthsId.
        _foreignKeysMonthInternal.add(new TableInfo.ForeignKey("Months", "CASCADE", "NO ACTION", Arrays.asList("monthsId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesMonthInternal = new HashSet<TableInfo.Index>(1);
        _indicesMonthInternal.add(new TableInfo.Index("index_MonthInternal_monthsId", false, Arrays.asList("monthsId"), Arrays.asList("ASC")));
        final TableInfo _infoMonthInternal = new TableInfo("MonthInternal", _columnsMonthInternal, _foreignKeysMonthInternal, _indicesMonthInternal);
        final TableInfo _existingMonthInternal = TableInfo.read(_db, "MonthInternal");
        if (! _infoMonthInternal.equals(_existingMonthInternal)) {
          return new RoomOpenHelper.ValidationResult(false, "MonthInternal(com.ixnevex.drive.persistence.tables.MonthInternal).\n"
                  + " Expected:\n" + _infoMonthInternal + "\n"
                  + " Found:\n" + _existingMonthInternal);
        }
        // HistoryWeek mirrors HistoryMonth's averages, with weekIdIndex in place of monthIndex.
        final HashMap<String, TableInfo.Column> _columnsHistoryWeek = new HashMap<String, TableInfo.Column>(13);
        _columnsHistoryWeek.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsHistoryWeek.put("startDate", new TableInfo.Column("startDate", "TEXT", false, 0, null, 1));
        _columnsHistoryWeek.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0, null, 1));
        _columnsHistoryWeek.put("avgSleepScore", new TableInfo.Column("avgSleepScore", "TEXT", false, 0, null, 1));
        _columnsHistoryWeek.put("avgOnset", new TableInfo.Column("avgOnset", "INTEGER", true, 0, null, 1));
        _columnsHistoryWeek.put("avgWaso", new TableInfo.Column("avgWaso", "INTEGER", true, 0, null, 1));
        _columnsHistoryWeek.put("avgLight", new TableInfo.Column("avgLight", "INTEGER", true, 0, null, 1));
        _columnsHistoryWeek.put("avgDeep", new TableInfo.Column("avgDeep", "INTEGER", true, 0, null, 1));
        _columnsHistoryWeek.put("avgRem", new TableInfo.Column("avgRem", "INTEGER", true, 0, null, 1));
        _columnsHistoryWeek.put("avgTst", new TableInfo.Column("avgTst", "INTEGER", true, 0, null, 1));
        _columnsHistoryWeek.put("avgTrt", new TableInfo.Column("avgTrt", "INTEGER", true, 0, null, 1));
        _columnsHistoryWeek.put("sleepRecordDays", new TableInfo.Column("sleepRecordDays", "TEXT", false, 0, null, 1));
        _columnsHistoryWeek.put("weekIdIndex", new TableInfo.Column("weekIdIndex", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHistoryWeek = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHistoryWeek = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHistoryWeek = new TableInfo("HistoryWeek", _columnsHistoryWeek, _foreignKeysHistoryWeek, _indicesHistoryWeek);
        final TableInfo _existingHistoryWeek = TableInfo.read(_db, "HistoryWeek");
        if (! _infoHistoryWeek.equals(_existingHistoryWeek)) {
          return new RoomOpenHelper.ValidationResult(false, "HistoryWeek(com.ixnevex.drive.persistence.tables.HistoryWeek).\n"
                  + " Expected:\n" + _infoHistoryWeek + "\n"
                  + " Found:\n" + _existingHistoryWeek);
        }
        // SleepRecordDay: 13 columns, keyed by id, with recordId nullable.
        final HashMap<String, TableInfo.Column> _columnsSleepRecordDay = new HashMap<String, TableInfo.Column>(13);
        _columnsSleepRecordDay.put("weekHistoryId", new TableInfo.Column("weekHistoryId", "INTEGER", true, 0, null, 1));
        _columnsSleepRecordDay.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSleepRecordDay.put("recordId", new TableInfo.Column("recordId", "INTEGER", false, 0, null, 1));
        _columnsSleepRecordDay.put("convertedDate", new TableInfo.Column("convertedDate", "TEXT", false, 0, null, 1));
        _columnsSleepRecordDay.put("startDate", new TableInfo.Column("startDate", "TEXT", false, 0, null, 1));
        _columnsSleepRecordDay.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0, null, 1));
        _columnsSleepRecordDay.put("sleepScore", new TableInfo.Column("sleepScore", "INTEGER", true, 0, null, 1));
        _columnsSleepRecordDay.put("bodyScore", new TableInfo.Column("bodyScore", "INTEGER", true, 0, null, 1));
        _columnsSleepRecordDay.put("mindScore", new TableInfo.Column("mindScore", "INTEGER", true, 0, null, 1));
        _columnsSleepRecordDay.put("totalRecordingTime", new TableInfo.Column("totalRecordingTime", "INTEGER", true, 0, null, 1));
        _columnsSleepRecordDay.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, 1));
        _columnsSleepRecordDay.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, 1));
        _columnsSleepRecordDay.put("utcTimeOffset", new TableInfo.Column("utcTimeOffset", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSleepRecordDay = new HashSet<TableInfo.ForeignKey>(1);
        // The expected key lists only table, actions and columns, with no deferrable flag. It
        // therefore matches the live INITIALLY DEFERRED reference just as it would an immediate
        // one.
        _foreignKeysSleepRecordDay.add(new TableInfo.ForeignKey("HistoryWeek", "CASCADE", "NO ACTION", Arrays.asList("weekHistoryId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesSleepRecordDay = new HashSet<TableInfo.Index>(1);
        // Expected index on weekHistoryId.
        _indicesSleepRecordDay.add(new TableInfo.Index("index_SleepRecordDay_weekHistoryId", false, Arrays.asList("weekHistoryId"), Arrays.asList("ASC")));
        final TableInfo _infoSleepRecordDay = new TableInfo("SleepRecordDay", _columnsSleepRecordDay, _foreignKeysSleepRecordDay, _indicesSleepRecordDay);
        final TableInfo _existingSleepRecordDay = TableInfo.read(_db, "SleepRecordDay");
        if (! _infoSleepRecordDay.equals(_existingSleepRecordDay)) {
          return new RoomOpenHelper.ValidationResult(false, "SleepRecordDay(com.ixnevex.drive.persistence.tables.SleepRecordDay).\n"
                  + " Expected:\n" + _infoSleepRecordDay + "\n"
                  + " Found:\n" + _existingSleepRecordDay);
        }
        // User: 5 columns, with only the key required.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(5);
        _columnsUser.put("userUid", new TableInfo.Column("userUid", "INTEGER", true, 1, null, 1));
        _columnsUser.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, 1));
        _columnsUser.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, 1));
        _columnsUser.put("emailAddress", new TableInfo.Column("emailAddress", "TEXT", false, 0, null, 1));
        _columnsUser.put("lastDevice", new TableInfo.Column("lastDevice", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(_db, "User");
        if (! _infoUser.equals(_existingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "User(com.ixnevex.drive.persistence.tables.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // SubscriptionData: 3 columns, keyed by the last one.
        final HashMap<String, TableInfo.Column> _columnsSubscriptionData = new HashMap<String, TableInfo.Column>(3);
        _columnsSubscriptionData.put("uploaded", new TableInfo.Column("uploaded", "INTEGER", true, 0, null, 1));
        _columnsSubscriptionData.put("appStorePlanToken", new TableInfo.Column("appStorePlanToken", "TEXT", false, 0, null, 1));
        // Key position 1 on the third column; a NULL token cannot be stored here.
        _columnsSubscriptionData.put("appStoreUserToken", new TableInfo.Column("appStoreUserToken", "TEXT", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubscriptionData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubscriptionData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubscriptionData = new TableInfo("SubscriptionData", _columnsSubscriptionData, _foreignKeysSubscriptionData, _indicesSubscriptionData);
        final TableInfo _existingSubscriptionData = TableInfo.read(_db, "SubscriptionData");
        if (! _infoSubscriptionData.equals(_existingSubscriptionData)) {
          return new RoomOpenHelper.ValidationResult(false, "SubscriptionData(com.ixnevex.drive.persistence.tables.SubscriptionData).\n"
                  + " Expected:\n" + _infoSubscriptionData + "\n"
                  + " Found:\n" + _existingSubscriptionData);
        }
        // Plan: all six columns expected NOT NULL, as declared.
        final HashMap<String, TableInfo.Column> _columnsPlan = new HashMap<String, TableInfo.Column>(6);
        _columnsPlan.put("appStorePlanToken", new TableInfo.Column("appStorePlanToken", "TEXT", true, 1, null, 1));
        _columnsPlan.put("interval", new TableInfo.Column("interval", "TEXT", true, 0, null, 1));
        _columnsPlan.put("intervalCount", new TableInfo.Column("intervalCount", "INTEGER", true, 0, null, 1));
        _columnsPlan.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsPlan.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsPlan.put("price", new TableInfo.Column("price", "REAL", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlan = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlan = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlan = new TableInfo("Plan", _columnsPlan, _foreignKeysPlan, _indicesPlan);
        final TableInfo _existingPlan = TableInfo.read(_db, "Plan");
        if (! _infoPlan.equals(_existingPlan)) {
          return new RoomOpenHelper.ValidationResult(false, "Plan(com.ixnevex.drive.persistence.tables.Plan).\n"
                  + " Expected:\n" + _infoPlan + "\n"
                  + " Found:\n" + _existingPlan);
        }
        // Subscription requires only its token key and price.
        final HashMap<String, TableInfo.Column> _columnsSubscription = new HashMap<String, TableInfo.Column>(9);
        _columnsSubscription.put("appStoreName", new TableInfo.Column("appStoreName", "TEXT", false, 0, null, 1));
        _columnsSubscription.put("appStoreTransactionToken", new TableInfo.Column("appStoreTransactionToken", "TEXT", true, 1, null, 1));
        _columnsSubscription.put("appStoreReceipt", new TableInfo.Column("appStoreReceipt", "TEXT", false, 0, null, 1));
        _columnsSubscription.put("startDate", new TableInfo.Column("startDate", "TEXT", false, 0, null, 1));
        _columnsSubscription.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0, null, 1));
        _columnsSubscription.put("price", new TableInfo.Column("price", "REAL", true, 0, null, 1));
        _columnsSubscription.put("reasonOfTermination", new TableInfo.Column("reasonOfTermination", "TEXT", false, 0, null, 1));
        _columnsSubscription.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        _columnsSubscription.put("plan", new TableInfo.Column("plan", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubscription = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubscription = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubscription = new TableInfo("Subscription", _columnsSubscription, _foreignKeysSubscription, _indicesSubscription);
        final TableInfo _existingSubscription = TableInfo.read(_db, "Subscription");
        if (! _infoSubscription.equals(_existingSubscription)) {
          return new RoomOpenHelper.ValidationResult(false, "Subscription(com.ixnevex.drive.persistence.tables.Subscription).\n"
                  + " Expected:\n" + _infoSubscription + "\n"
                  + " Found:\n" + _existingSubscription);
        }
        // Feature: a text key plus a nullable name.
        final HashMap<String, TableInfo.Column> _columnsFeature = new HashMap<String, TableInfo.Column>(2);
        _columnsFeature.put("code", new TableInfo.Column("code", "TEXT", true, 1, null, 1));
        _columnsFeature.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeature = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFeature = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFeature = new TableInfo("Feature", _columnsFeature, _foreignKeysFeature, _indicesFeature);
        final TableInfo _existingFeature = TableInfo.read(_db, "Feature");
        if (! _infoFeature.equals(_existingFeature)) {
          return new RoomOpenHelper.ValidationResult(false, "Feature(com.ixnevex.drive.persistence.tables.Feature).\n"
                  + " Expected:\n" + _infoFeature + "\n"
                  + " Found:\n" + _existingFeature);
        }
        // Tabs: displayIndex is the only required column besides the key.
        final HashMap<String, TableInfo.Column> _columnsTabs = new HashMap<String, TableInfo.Column>(6);
        _columnsTabs.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTabs.put("displayText", new TableInfo.Column("displayText", "TEXT", false, 0, null, 1));
        _columnsTabs.put("displayIndex", new TableInfo.Column("displayIndex", "INTEGER", true, 0, null, 1));
        _columnsTabs.put("introText", new TableInfo.Column("introText", "TEXT", false, 0, null, 1));
        _columnsTabs.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsTabs.put("questions", new TableInfo.Column("questions", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTabs = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTabs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTabs = new TableInfo("Tabs", _columnsTabs, _foreignKeysTabs, _indicesTabs);
        final TableInfo _existingTabs = TableInfo.read(_db, "Tabs");
        if (! _infoTabs.equals(_existingTabs)) {
          return new RoomOpenHelper.ValidationResult(false, "Tabs(com.ixnevex.drive.persistence.tables.Tabs).\n"
                  + " Expected:\n" + _infoTabs + "\n"
                  + " Found:\n" + _existingTabs);
        }
        // Questions: both questionId and id are required, and id alone is the key.
        final HashMap<String, TableInfo.Column> _columnsQuestions = new HashMap<String, TableInfo.Column>(7);
        _columnsQuestions.put("questionId", new TableInfo.Column("questionId", "INTEGER", true, 0, null, 1));
        _columnsQuestions.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsQuestions.put("displayText", new TableInfo.Column("displayText", "TEXT", false, 0, null, 1));
        _columnsQuestions.put("isRequired", new TableInfo.Column("isRequired", "INTEGER", true, 0, null, 1));
        _columnsQuestions.put("answerType", new TableInfo.Column("answerType", "TEXT", false, 0, null, 1));
        _columnsQuestions.put("answers", new TableInfo.Column("answers", "TEXT", false, 0, null, 1));
        _columnsQuestions.put("dependencies", new TableInfo.Column("dependencies", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuestions = new HashSet<TableInfo.ForeignKey>(1);
        // Expected reference from Questions.questionId to Tabs.id. This is the first link in the
        // Tabs cascade.
        _foreignKeysQuestions.add(new TableInfo.ForeignKey("Tabs", "CASCADE", "NO ACTION", Arrays.asList("questionId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesQuestions = new HashSet<TableInfo.Index>(1);
        // Index on questionId, the column pointing at Tabs.
        _indicesQuestions.add(new TableInfo.Index("index_Questions_questionId", false, Arrays.asList("questionId"), Arrays.asList("ASC")));
        final TableInfo _infoQuestions = new TableInfo("Questions", _columnsQuestions, _foreignKeysQuestions, _indicesQuestions);
        final TableInfo _existingQuestions = TableInfo.read(_db, "Questions");
        if (! _infoQuestions.equals(_existingQuestions)) {
          return new RoomOpenHelper.ValidationResult(false, "Questions(com.ixnevex.drive.persistence.tables.Questions).\n"
                  + " Expected:\n" + _infoQuestions + "\n"
                  + " Found:\n" + _existingQuestions);
        }
        // Dependencies: 4 columns, keyed by dependencyId.
        final HashMap<String, TableInfo.Column> _columnsDependencies = new HashMap<String, TableInfo.Column>(4);
        _columnsDependencies.put("dependencyId", new TableInfo.Column("dependencyId", "INTEGER", true, 1, null, 1));
        _columnsDependencies.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, 1));
        _columnsDependencies.put("dob", new TableInfo.Column("dob", "TEXT", false, 0, null, 1));
        _columnsDependencies.put("questions", new TableInfo.Column("questions", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDependencies = new HashSet<TableInfo.ForeignKey>(1);
        // dependencyId references Questions.id, so a dependency row shares its question's id.
        _foreignKeysDependencies.add(new TableInfo.ForeignKey("Questions", "CASCADE", "NO ACTION", Arrays.asList("dependencyId"), Arrays.asList("id")));
        // No index is expected, since the key column itself is the foreign key column.
        final HashSet<TableInfo.Index> _indicesDependencies = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDependencies = new TableInfo("Dependencies", _columnsDependencies, _foreignKeysDependencies, _indicesDependencies);
        final TableInfo _existingDependencies = TableInfo.read(_db, "Dependencies");
        if (! _infoDependencies.equals(_existingDependencies)) {
          return new RoomOpenHelper.ValidationResult(false, "Dependencies(com.ixnevex.drive.persistence.tables.Dependencies).\n"
                  + " Expected:\n" + _infoDependencies + "\n"
                  + " Found:\n" + _existingDependencies);
        }
        // DependencyQuestion: 3 columns, with answerId required.
        final HashMap<String, TableInfo.Column> _columnsDependencyQuestion = new HashMap<String, TableInfo.Column>(3);
        _columnsDependencyQuestion.put("questionId", new TableInfo.Column("questionId", "INTEGER", true, 1, null, 1));
        _columnsDependencyQuestion.put("comparisonType", new TableInfo.Column("comparisonType", "TEXT", false, 0, null, 1));
        _columnsDependencyQuestion.put("answerId", new TableInfo.Column("answerId", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDependencyQuestion = new HashSet<TableInfo.ForeignKey>(1);
        // The local column questionId points at Dependencies.dependencyId, not at Questions.
        _foreignKeysDependencyQuestion.add(new TableInfo.ForeignKey("Dependencies", "CASCADE", "NO ACTION", Arrays.asList("questionId"), Arrays.asList("dependencyId")));
        final HashSet<TableInfo.Index> _indicesDependencyQuestion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDependencyQuestion = new TableInfo("DependencyQuestion", _columnsDependencyQuestion, _foreignKeysDependencyQuestion, _indicesDependencyQuestion);
        final TableInfo _existingDependencyQuestion = TableInfo.read(_db, "DependencyQuestion");
        if (! _infoDependencyQuestion.equals(_existingDependencyQuestion)) {
          return new RoomOpenHelper.ValidationResult(false, "DependencyQuestion(com.ixnevex.drive.persistence.tables.DependencyQuestion).\n"
                  + " Expected:\n" + _infoDependencyQuestion + "\n"
                  + " Found:\n" + _existingDependencyQuestion);
        }
        // Answers: 5 columns, with answerId as the foreign key and id as the key.
        final HashMap<String, TableInfo.Column> _columnsAnswers = new HashMap<String, TableInfo.Column>(5);
        _columnsAnswers.put("answerId", new TableInfo.Column("answerId", "INTEGER", true, 0, null, 1));
        _columnsAnswers.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsAnswers.put("displayText", new TableInfo.Column("displayText", "TEXT", false, 0, null, 1));
        _columnsAnswers.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, 1));
        _columnsAnswers.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAnswers = new HashSet<TableInfo.ForeignKey>(1);
        // answerId references Questions.id with cascading delete.
        _foreignKeysAnswers.add(new TableInfo.ForeignKey("Questions", "CASCADE", "NO ACTION", Arrays.asList("answerId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesAnswers = new HashSet<TableInfo.Index>(1);
        _indicesAnswers.add(new TableInfo.Index("index_Answers_answerId", false, Arrays.asList("answerId"), Arrays.asList("ASC")));
        final TableInfo _infoAnswers = new TableInfo("Answers", _columnsAnswers, _foreignKeysAnswers, _indicesAnswers);
        final TableInfo _existingAnswers = TableInfo.read(_db, "Answers");
        if (! _infoAnswers.equals(_existingAnswers)) {
          return new RoomOpenHelper.ValidationResult(false, "Answers(com.ixnevex.drive.persistence.tables.Answers).\n"
                  + " Expected:\n" + _infoAnswers + "\n"
                  + " Found:\n" + _existingAnswers);
        }
        // DOB: 3 columns, with only the key required.
        final HashMap<String, TableInfo.Column> _columnsDOB = new HashMap<String, TableInfo.Column>(3);
        _columnsDOB.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsDOB.put("comparisonType", new TableInfo.Column("comparisonType", "TEXT", false, 0, null, 1));
        _columnsDOB.put("valueInYears", new TableInfo.Column("valueInYears", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDOB = new HashSet<TableInfo.ForeignKey>(1);
        // DOB.id references Dependencies.dependencyId, forming a one-to-one link.
        _foreignKeysDOB.add(new TableInfo.ForeignKey("Dependencies", "CASCADE", "NO ACTION", Arrays.asList("id"), Arrays.asList("dependencyId")));
        final HashSet<TableInfo.Index> _indicesDOB = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDOB = new TableInfo("DOB", _columnsDOB, _foreignKeysDOB, _indicesDOB);
        final TableInfo _existingDOB = TableInfo.read(_db, "DOB");
        if (! _infoDOB.equals(_existingDOB)) {
          return new RoomOpenHelper.ValidationResult(false, "DOB(com.ixnevex.drive.persistence.tables.DOB).\n"
                  + " Expected:\n" + _infoDOB + "\n"
                  + " Found:\n" + _existingDOB);
        }
        // SavedQuestions: Answer_Id is the only nullable column.
        final HashMap<String, TableInfo.Column> _columnsSavedQuestions = new HashMap<String, TableInfo.Column>(4);
        _columnsSavedQuestions.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSavedQuestions.put("tabId", new TableInfo.Column("tabId", "INTEGER", true, 0, null, 1));
        _columnsSavedQuestions.put("Question_Id", new TableInfo.Column("Question_Id", "INTEGER", true, 0, null, 1));
        _columnsSavedQuestions.put("Answer_Id", new TableInfo.Column("Answer_Id", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSavedQuestions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSavedQuestions = new HashSet<TableInfo.Index>(1);
        // Expected as unique, over Question_Id then Answer_Id, both ascending. The column order in
        // the list must match the CREATE UNIQUE INDEX.
        _indicesSavedQuestions.add(new TableInfo.Index("index_SavedQuestions_Question_Id_Answer_Id", true, Arrays.asList("Question_Id", "Answer_Id"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoSavedQuestions = new TableInfo("SavedQuestions", _columnsSavedQuestions, _foreignKeysSavedQuestions, _indicesSavedQuestions);
        final TableInfo _existingSavedQuestions = TableInfo.read(_db, "SavedQuestions");
        if (! _infoSavedQuestions.equals(_existingSavedQuestions)) {
          return new RoomOpenHelper.ValidationResult(false, "SavedQuestions(com.ixnevex.drive.persistence.tables.SavedQuestions).\n"
                  + " Expected:\n" + _infoSavedQuestions + "\n"
                  + " Found:\n" + _existingSavedQuestions);
        }
        // GoodNightMessage: 4 columns, with only messageID required.
        final HashMap<String, TableInfo.Column> _columnsGoodNightMessage = new HashMap<String, TableInfo.Column>(4);
        _columnsGoodNightMessage.put("messageID", new TableInfo.Column("messageID", "INTEGER", true, 1, null, 1));
        _columnsGoodNightMessage.put("messageType", new TableInfo.Column("messageType", "TEXT", false, 0, null, 1));
        _columnsGoodNightMessage.put("subject", new TableInfo.Column("subject", "TEXT", false, 0, null, 1));
        _columnsGoodNightMessage.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGoodNightMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGoodNightMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGoodNightMessage = new TableInfo("GoodNightMessage", _columnsGoodNightMessage, _foreignKeysGoodNightMessage, _indicesGoodNightMessage);
        final TableInfo _existingGoodNightMessage = TableInfo.read(_db, "GoodNightMessage");
        if (! _infoGoodNightMessage.equals(_existingGoodNightMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "GoodNightMessage(com.ixnevex.drive.persistence.tables.GoodNightMessage).\n"
                  + " Expected:\n" + _infoGoodNightMessage + "\n"
                  + " Found:\n" + _existingGoodNightMessage);
        }
        // Product: 8 columns. The autoincrement id is required, while productId is not.
        final HashMap<String, TableInfo.Column> _columnsProduct = new HashMap<String, TableInfo.Column>(8);
        _columnsProduct.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsProduct.put("productId", new TableInfo.Column("productId", "INTEGER", false, 0, null, 1));
        _columnsProduct.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsProduct.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsProduct.put("directions", new TableInfo.Column("directions", "TEXT", false, 0, null, 1));
        _columnsProduct.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, 1));
        _columnsProduct.put("infoText", new TableInfo.Column("infoText", "TEXT", false, 0, null, 1));
        _columnsProduct.put("infoUrl", new TableInfo.Column("infoUrl", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProduct = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProduct = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProduct = new TableInfo("Product", _columnsProduct, _foreignKeysProduct, _indicesProduct);
        final TableInfo _existingProduct = TableInfo.read(_db, "Product");
        if (! _infoProduct.equals(_existingProduct)) {
          return new RoomOpenHelper.ValidationResult(false, "Product(com.ixnevex.drive.persistence.tables.Product).\n"
                  + " Expected:\n" + _infoProduct + "\n"
                  + " Found:\n" + _existingProduct);
        }
        // SolutionsCategory: 3 columns, with selected required.
        final HashMap<String, TableInfo.Column> _columnsSolutionsCategory = new HashMap<String, TableInfo.Column>(3);
        _columnsSolutionsCategory.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 1, null, 1));
        _columnsSolutionsCategory.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsSolutionsCategory.put("selected", new TableInfo.Column("selected", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSolutionsCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSolutionsCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSolutionsCategory = new TableInfo("SolutionsCategory", _columnsSolutionsCategory, _foreignKeysSolutionsCategory, _indicesSolutionsCategory);
        final TableInfo _existingSolutionsCategory = TableInfo.read(_db, "SolutionsCategory");
        if (! _infoSolutionsCategory.equals(_existingSolutionsCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "SolutionsCategory(com.ixnevex.drive.persistence.tables.SolutionsCategory).\n"
                  + " Expected:\n" + _infoSolutionsCategory + "\n"
                  + " Found:\n" + _existingSolutionsCategory);
        }
        // PersonalizedRecommendedProducts: 14 columns, all optional except the key.
        final HashMap<String, TableInfo.Column> _columnsPersonalizedRecommendedProducts = new HashMap<String, TableInfo.Column>(14);
        _columnsPersonalizedRecommendedProducts.put("recommendedId", new TableInfo.Column("recommendedId", "INTEGER", true, 1, null, 1));
        _columnsPersonalizedRecommendedProducts.put("introText", new TableInfo.Column("introText", "TEXT", false, 0, null, 1));
        _columnsPersonalizedRecommendedProducts.put("recommendedProductId", new TableInfo.Column("recommendedProductId", "INTEGER", false, 0, null, 1));
        _columnsPersonalizedRecommendedProducts.put("ownerId", new TableInfo.Column("ownerId", "INTEGER", false, 0, null, 1));
        _columnsPersonalizedRecommendedProducts.put("productCategory", new TableInfo.Column("productCategory", "TEXT", false, 0, null, 1));
        _columnsPersonalizedRecommendedProducts.put("companyName", new TableInfo.Column("companyName", "TEXT", false, 0, null, 1));
        _columnsPersonalizedRecommendedProducts.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsPersonalizedRecommendedProducts.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
        _columnsPersonalizedRecommendedProducts.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsPersonalizedRecommendedProducts.put("ctaLink", new TableInfo.Column("ctaLink", "TEXT", false, 0, null, 1));
        _columnsPersonalizedRecommendedProducts.put("ctaText", new TableInfo.Column("ctaText", "TEXT", false, 0, null, 1));
        _columnsPersonalizedRecommendedProducts.put("productReasonid", new TableInfo.Column("productReasonid", "INTEGER", false, 0, null, 1));
        _columnsPersonalizedRecommendedProducts.put("productOwnerId", new TableInfo.Column("productOwnerId", "INTEGER", false, 0, null, 1));
        _columnsPersonalizedRecommendedProducts.put("strIntroReasonText", new TableInfo.Column("strIntroReasonText", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPersonalizedRecommendedProducts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPersonalizedRecommendedProducts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPersonalizedRecommendedProducts = new TableInfo("PersonalizedRecommendedProducts", _columnsPersonalizedRecommendedProducts, _foreignKeysPersonalizedRecommendedProducts, _indicesPersonalizedRecommendedProducts);
        final TableInfo _existingPersonalizedRecommendedProducts = TableInfo.read(_db, "PersonalizedRecommendedProducts");
        if (! _infoPersonalizedRecommendedProducts.equals(_existingPersonalizedRecommendedProducts)) {
          return new RoomOpenHelper.ValidationResult(false, "PersonalizedRecommendedProducts(com.ixnevex.drive.persistence.tables.PersonalizedRecommendedProducts).\n"
                  + " Expected:\n" + _infoPersonalizedRecommendedProducts + "\n"
                  + " Found:\n" + _existingPersonalizedRecommendedProducts);
        }
        // RecommendedProducts: ownerId is required, unlike the same-named nullable column in the
        // parent table.
        final HashMap<String, TableInfo.Column> _columnsRecommendedProducts = new HashMap<String, TableInfo.Column>(9);
        _columnsRecommendedProducts.put("recommendedProductId", new TableInfo.Column("recommendedProductId", "INTEGER", true, 1, null, 1));
        _columnsRecommendedProducts.put("ownerId", new TableInfo.Column("ownerId", "INTEGER", true, 0, null, 1));
        _columnsRecommendedProducts.put("productCategory", new TableInfo.Column("productCategory", "TEXT", false, 0, null, 1));
        _columnsRecommendedProducts.put("companyName", new TableInfo.Column("companyName", "TEXT", false, 0, null, 1));
        _columnsRecommendedProducts.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsRecommendedProducts.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
        _columnsRecommendedProducts.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsRecommendedProducts.put("ctaLink", new TableInfo.Column("ctaLink", "TEXT", false, 0, null, 1));
        _columnsRecommendedProducts.put("ctaText", new TableInfo.Column("ctaText", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecommendedProducts = new HashSet<TableInfo.ForeignKey>(1);
        // Expected reference from ownerId to PersonalizedRecommendedProducts.recommendedId.
        _foreignKeysRecommendedProducts.add(new TableInfo.ForeignKey("PersonalizedRecommendedProducts", "CASCADE", "NO ACTION", Arrays.asList("ownerId"), Arrays.asList("recommendedId")));
        final HashSet<TableInfo.Index> _indicesRecommendedProducts = new HashSet<TableInfo.Index>(1);
        _indicesRecommendedProducts.add(new TableInfo.Index("index_RecommendedProducts_ownerId", false, Arrays.asList("ownerId"), Arrays.asList("ASC")));
        final TableInfo _infoRecommendedProducts = new TableInfo("RecommendedProducts", _columnsRecommendedProducts, _foreignKeysRecommendedProducts, _indicesRecommendedProducts);
        final TableInfo _existingRecommendedProducts = TableInfo.read(_db, "RecommendedProducts");
        if (! _infoRecommendedProducts.equals(_existingRecommendedProducts)) {
          return new RoomOpenHelper.ValidationResult(false, "RecommendedProducts(com.ixnevex.drive.persistence.tables.RecommendedProducts).\n"
                  + " Expected:\n" + _infoRecommendedProducts + "\n"
                  + " Found:\n" + _existingRecommendedProducts);
        }
        // RecommendedProductsReasons: 3 columns, with productOwnerId required.
        final HashMap<String, TableInfo.Column> _columnsRecommendedProductsReasons = new HashMap<String, TableInfo.Column>(3);
        _columnsRecommendedProductsReasons.put("productReasonid", new TableInfo.Column("productReasonid", "INTEGER", true, 1, null, 1));
        _columnsRecommendedProductsReasons.put("productOwnerId", new TableInfo.Column("productOwnerId", "INTEGER", true, 0, null, 1));
        _columnsRecommendedProductsReasons.put("strIntroReasonText", new TableInfo.Column("strIntroReasonText", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecommendedProductsReasons = new HashSet<TableInfo.ForeignKey>(1);
        // The second child of PersonalizedRecommendedProducts, linked through productOwnerId.
        _foreignKeysRecommendedProductsReasons.add(new TableInfo.ForeignKey("PersonalizedRecommendedProducts", "CASCADE", "NO ACTION", Arrays.asList("productOwnerId"), Arrays.asList("recommendedId")));
        final HashSet<TableInfo.Index> _indicesRecommendedProductsReasons = new HashSet<TableInfo.Index>(1);
        _indicesRecommendedProductsReasons.add(new TableInfo.Index("index_RecommendedProductsReasons_productOwnerId", false, Arrays.asList("productOwnerId"), Arrays.asList("ASC")));
        final TableInfo _infoRecommendedProductsReasons = new TableInfo("RecommendedProductsReasons", _columnsRecommendedProductsReasons, _foreignKeysRecommendedProductsReasons, _indicesRecommendedProductsReasons);
        final TableInfo _existingRecommendedProductsReasons = TableInfo.read(_db, "RecommendedProductsReasons");
        if (! _infoRecommendedProductsReasons.equals(_existingRecommendedProductsReasons)) {
          return new RoomOpenHelper.ValidationResult(false, "RecommendedProductsReasons(com.ixnevex.drive.persistence.tables.RecommendedProductsReasons).\n"
                  + " Expected:\n" + _infoRecommendedProductsReasons + "\n"
                  + " Found:\n" + _existingRecommendedProductsReasons);
        }
        // CombinedRecomendedProduct: 11 columns, four of them required besides the key.
        final HashMap<String, TableInfo.Column> _columnsCombinedRecomendedProduct = new HashMap<String, TableInfo.Column>(11);
        _columnsCombinedRecomendedProduct.put("combined_id", new TableInfo.Column("combined_id", "INTEGER", true, 1, null, 1));
        _columnsCombinedRecomendedProduct.put("productCategoryID", new TableInfo.Column("productCategoryID", "INTEGER", true, 0, null, 1));
        _columnsCombinedRecomendedProduct.put("productID", new TableInfo.Column("productID", "INTEGER", true, 0, null, 1));
        _columnsCombinedRecomendedProduct.put("productName", new TableInfo.Column("productName", "TEXT", true, 0, null, 1));
        _columnsCombinedRecomendedProduct.put("productDescription", new TableInfo.Column("productDescription", "TEXT", true, 0, null, 1));
        _columnsCombinedRecomendedProduct.put("productImageURL", new TableInfo.Column("productImageURL", "TEXT", false, 0, null, 1));
        _columnsCombinedRecomendedProduct.put("productDetailDescription", new TableInfo.Column("productDetailDescription", "TEXT", false, 0, null, 1));
        _columnsCombinedRecomendedProduct.put("productDetailInfoText", new TableInfo.Column("productDetailInfoText", "TEXT", false, 0, null, 1));
        _columnsCombinedRecomendedProduct.put("productDetailInfoURL", new TableInfo.Column("productDetailInfoURL", "TEXT", false, 0, null, 1));
        _columnsCombinedRecomendedProduct.put("productInfoText", new TableInfo.Column("productInfoText", "TEXT", false, 0, null, 1));
        _columnsCombinedRecomendedProduct.put("productInfoURL", new TableInfo.Column("productInfoURL", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCombinedRecomendedProduct = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCombinedRecomendedProduct = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCombinedRecomendedProduct = new TableInfo("CombinedRecomendedProduct", _columnsCombinedRecomendedProduct, _foreignKeysCombinedRecomendedProduct, _indicesCombinedRecomendedProduct);
        final TableInfo _existingCombinedRecomendedProduct = TableInfo.read(_db, "CombinedRecomendedProduct");
        if (! _infoCombinedRecomendedProduct.equals(_existingCombinedRecomendedProduct)) {
          return new RoomOpenHelper.ValidationResult(false, "CombinedRecomendedProduct(com.ixnevex.drive.persistence.tables.CombinedRecomendedProduct).\n"
                  + " Expected:\n" + _infoCombinedRecomendedProduct + "\n"
                  + " Found:\n" + _existingCombinedRecomendedProduct);
        }
        // PreSleepQuestionAnswer: questionCode is the only nullable column.
        final HashMap<String, TableInfo.Column> _columnsPreSleepQuestionAnswer = new HashMap<String, TableInfo.Column>(4);
        _columnsPreSleepQuestionAnswer.put("questionId", new TableInfo.Column("questionId", "INTEGER", true, 1, null, 1));
        _columnsPreSleepQuestionAnswer.put("answerId", new TableInfo.Column("answerId", "INTEGER", true, 0, null, 1));
        _columnsPreSleepQuestionAnswer.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, 1));
        _columnsPreSleepQuestionAnswer.put("questionCode", new TableInfo.Column("questionCode", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPreSleepQuestionAnswer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPreSleepQuestionAnswer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPreSleepQuestionAnswer = new TableInfo("PreSleepQuestionAnswer", _columnsPreSleepQuestionAnswer, _foreignKeysPreSleepQuestionAnswer, _indicesPreSleepQuestionAnswer);
        final TableInfo _existingPreSleepQuestionAnswer = TableInfo.read(_db, "PreSleepQuestionAnswer");
        if (! _infoPreSleepQuestionAnswer.equals(_existingPreSleepQuestionAnswer)) {
          return new RoomOpenHelper.ValidationResult(false, "PreSleepQuestionAnswer(com.ixnevex.drive.persistence.tables.PreSleepQuestionAnswer).\n"
                  + " Expected:\n" + _infoPreSleepQuestionAnswer + "\n"
                  + " Found:\n" + _existingPreSleepQuestionAnswer);
        }
        // Polls: 7 columns, keyed by pollId.
        final HashMap<String, TableInfo.Column> _columnsPolls = new HashMap<String, TableInfo.Column>(7);
        _columnsPolls.put("pollId", new TableInfo.Column("pollId", "INTEGER", true, 1, null, 1));
        _columnsPolls.put("pollType", new TableInfo.Column("pollType", "TEXT", false, 0, null, 1));
        _columnsPolls.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsPolls.put("question", new TableInfo.Column("question", "TEXT", false, 0, null, 1));
        _columnsPolls.put("startDate", new TableInfo.Column("startDate", "TEXT", false, 0, null, 1));
        _columnsPolls.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0, null, 1));
        _columnsPolls.put("answers", new TableInfo.Column("answers", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPolls = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPolls = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPolls = new TableInfo("Polls", _columnsPolls, _foreignKeysPolls, _indicesPolls);
        final TableInfo _existingPolls = TableInfo.read(_db, "Polls");
        if (! _infoPolls.equals(_existingPolls)) {
          return new RoomOpenHelper.ValidationResult(false, "Polls(com.ixnevex.drive.persistence.tables.Polls).\n"
                  + " Expected:\n" + _infoPolls + "\n"
                  + " Found:\n" + _existingPolls);
        }
        // PollAnswers: 4 columns, with parentPollId required.
        final HashMap<String, TableInfo.Column> _columnsPollAnswers = new HashMap<String, TableInfo.Column>(4);
        _columnsPollAnswers.put("answerId", new TableInfo.Column("answerId", "INTEGER", true, 1, null, 1));
        _columnsPollAnswers.put("parentPollId", new TableInfo.Column("parentPollId", "INTEGER", true, 0, null, 1));
        _columnsPollAnswers.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, 1));
        _columnsPollAnswers.put("attributes", new TableInfo.Column("attributes", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPollAnswers = new HashSet<TableInfo.ForeignKey>(1);
        // Expected cascade from Polls to PollAnswers.
        _foreignKeysPollAnswers.add(new TableInfo.ForeignKey("Polls", "CASCADE", "NO ACTION", Arrays.asList("parentPollId"), Arrays.asList("pollId")));
        final HashSet<TableInfo.Index> _indicesPollAnswers = new HashSet<TableInfo.Index>(1);
        _indicesPollAnswers.add(new TableInfo.Index("index_PollAnswers_parentPollId", false, Arrays.asList("parentPollId"), Arrays.asList("ASC")));
        final TableInfo _infoPollAnswers = new TableInfo("PollAnswers", _columnsPollAnswers, _foreignKeysPollAnswers, _indicesPollAnswers);
        final TableInfo _existingPollAnswers = TableInfo.read(_db, "PollAnswers");
        if (! _infoPollAnswers.equals(_existingPollAnswers)) {
          return new RoomOpenHelper.ValidationResult(false, "PollAnswers(com.ixnevex.drive.persistence.tables.PollAnswers).\n"
                  + " Expected:\n" + _infoPollAnswers + "\n"
                  + " Found:\n" + _existingPollAnswers);
        }
        // PollAnswerAttribute: 6 columns. attributeId and parentPollAnswerId are required.
        final HashMap<String, TableInfo.Column> _columnsPollAnswerAttribute = new HashMap<String, TableInfo.Column>(6);
        _columnsPollAnswerAttribute.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsPollAnswerAttribute.put("attributeId", new TableInfo.Column("attributeId", "INTEGER", true, 0, null, 1));
        _columnsPollAnswerAttribute.put("parentPollAnswerId", new TableInfo.Column("parentPollAnswerId", "INTEGER", true, 0, null, 1));
        _columnsPollAnswerAttribute.put("field", new TableInfo.Column("field", "TEXT", false, 0, null, 1));
        _columnsPollAnswerAttribute.put("function", new TableInfo.Column("function", "TEXT", false, 0, null, 1));
        _columnsPollAnswerAttribute.put("explanation", new TableInfo.Column("explanation", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPollAnswerAttribute = new HashSet<TableInfo.ForeignKey>(1);
        // Expected reference to PollAnswers.answerId, the second step of the poll cascade.
        _foreignKeysPollAnswerAttribute.add(new TableInfo.ForeignKey("PollAnswers", "CASCADE", "NO ACTION", Arrays.asList("parentPollAnswerId"), Arrays.asList("answerId")));
        final HashSet<TableInfo.Index> _indicesPollAnswerAttribute = new HashSet<TableInfo.Index>(1);
        _indicesPollAnswerAttribute.add(new TableInfo.Index("index_PollAnswerAttribute_parentPollAnswerId", false, Arrays.asList("parentPollAnswerId"), Arrays.asList("ASC")));
        final TableInfo _infoPollAnswerAttribute = new TableInfo("PollAnswerAttribute", _columnsPollAnswerAttribute, _foreignKeysPollAnswerAttribute, _indicesPollAnswerAttribute);
        final TableInfo _existingPollAnswerAttribute = TableInfo.read(_db, "PollAnswerAttribute");
        if (! _infoPollAnswerAttribute.equals(_existingPollAnswerAttribute)) {
          return new RoomOpenHelper.ValidationResult(false, "PollAnswerAttribute(com.ixnevex.drive.persistence.tables.PollAnswerAttribute).\n"
                  + " Expected:\n" + _infoPollAnswerAttribute + "\n"
                  + " Found:\n" + _existingPollAnswerAttribute);
        }
        // LogglyEvent: 25 columns, every one nullable, including the key.
        final HashMap<String, TableInfo.Column> _columnsLogglyEvent = new HashMap<String, TableInfo.Column>(25);
        // notNull is false while the key position is 1, matching the DDL that declares this key
        // without NOT NULL.
        _columnsLogglyEvent.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, 1));
        _columnsLogglyEvent.put("platform", new TableInfo.Column("platform", "TEXT", false, 0, null, 1));
        _columnsLogglyEvent.put("appVersion", new TableInfo.Column("appVersion", "TEXT", false, 0, null, 1));
        _columnsLogglyEvent.put("deviceModel", new TableInfo.Column("deviceModel", "TEXT", false, 0, null, 1));
        _columnsLogglyEvent.put("appName", new TableInfo.Column("appName", "TEXT", false, 0, null, 1));
        _columnsLogglyEvent.put("environment", new TableInfo.Column("environment", "TEXT", false, 0, null, 1));
        _columnsLogglyEvent.put("lang", new TableInfo.Column("lang", "TEXT", false, 0, null, 1));
        _columnsLogglyEvent.put("sessionId", new TableInfo.Column("sessionId", "TEXT", false, 0, null, 1));
        _columnsLogglyEvent.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, 1));
        _columnsLogglyEvent.put("event", new TableInfo.Column("event", "TEXT", false, 0, null, 1));
        _columnsLogglyEvent.put("rawErrorText", new TableInfo.Column("rawErrorText", "TEXT", false, 0, null, 1));
        _columnsLogglyEvent.put("responseHeaders", new TableInfo.Column("responseHeaders", "TEXT", false, 0, null, 1));
        _columnsLogglyEvent.put("sDKVersion", new TableInfo.Column("sDKVersion", "TEXT", false, 0, null, 1));
        _columnsLogglyEvent.put("requestHeaders", new TableInfo.Column("requestHeaders", "TEXT", false, 0, null, 1));
        _columnsLogglyEvent.put("sourcelocation", new TableInfo.Column("sourcelocation", "TEXT", false, 0, null, 1));
        _columnsLogglyEvent.put("level", new TableInfo.Column("level", "TEXT", false, 0, null, 1));
        _columnsLogglyEvent.put("requestBody", new TableInfo.Column("requestBody", "TEXT", false, 0, null, 1));
        _columnsLogglyEvent.put("userTime", new TableInfo.Column("userTime", "TEXT", false, 0, null, 1));
        _columnsLogglyEvent.put("responseBody", new TableInfo.Column("responseBody", "TEXT", false, 0, null, 1));
        _columnsLogglyEvent.put("requestUrl", new TableInfo.Column("requestUrl", "TEXT", false, 0, null, 1));
        _columnsLogglyEvent.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
        _columnsLogglyEvent.put("oSVersion", new TableInfo.Column("oSVersion", "TEXT", false, 0, null, 1));
        _columnsLogglyEvent.put("deviceName", new TableInfo.Column("deviceName", "TEXT", false, 0, null, 1));
        _columnsLogglyEvent.put("buildNumber", new TableInfo.Column("buildNumber", "TEXT", false, 0, null, 1));
        _columnsLogglyEvent.put("sleepRecordId", new TableInfo.Column("sleepRecordId", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLogglyEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLogglyEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLogglyEvent = new TableInfo("LogglyEvent", _columnsLogglyEvent, _foreignKeysLogglyEvent, _indicesLogglyEvent);
        final TableInfo _existingLogglyEvent = TableInfo.read(_db, "LogglyEvent");
        if (! _infoLogglyEvent.equals(_existingLogglyEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "LogglyEvent(com.ixnevex.drive.persistence.tables.LogglyEvent).\n"
                  + " Expected:\n" + _infoLogglyEvent + "\n"
                  + " Found:\n" + _existingLogglyEvent);
        }
        // RSTRecord: 4 columns. record_PLPacketCRC is a nullable integer.
        final HashMap<String, TableInfo.Column> _columnsRSTRecord = new HashMap<String, TableInfo.Column>(4);
        _columnsRSTRecord.put("recordId", new TableInfo.Column("recordId", "INTEGER", true, 1, null, 1));
        _columnsRSTRecord.put("fileName", new TableInfo.Column("fileName", "TEXT", false, 0, null, 1));
        _columnsRSTRecord.put("filePath", new TableInfo.Column("filePath", "TEXT", false, 0, null, 1));
        _columnsRSTRecord.put("record_PLPacketCRC", new TableInfo.Column("record_PLPacketCRC", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRSTRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRSTRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRSTRecord = new TableInfo("RSTRecord", _columnsRSTRecord, _foreignKeysRSTRecord, _indicesRSTRecord);
        final TableInfo _existingRSTRecord = TableInfo.read(_db, "RSTRecord");
        if (! _infoRSTRecord.equals(_existingRSTRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "RSTRecord(com.ixnevex.drive.persistence.tables.RSTRecord).\n"
                  + " Expected:\n" + _infoRSTRecord + "\n"
                  + " Found:\n" + _existingRSTRecord);
        }
        // SleepTips: 3 columns, with only the key required.
        final HashMap<String, TableInfo.Column> _columnsSleepTips = new HashMap<String, TableInfo.Column>(3);
        _columnsSleepTips.put("tipId", new TableInfo.Column("tipId", "INTEGER", true, 1, null, 1));
        _columnsSleepTips.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, 1));
        _columnsSleepTips.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSleepTips = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSleepTips = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSleepTips = new TableInfo("SleepTips", _columnsSleepTips, _foreignKeysSleepTips, _indicesSleepTips);
        final TableInfo _existingSleepTips = TableInfo.read(_db, "SleepTips");
        if (! _infoSleepTips.equals(_existingSleepTips)) {
          return new RoomOpenHelper.ValidationResult(false, "SleepTips(com.ixnevex.drive.persistence.tables.SleepTips).\n"
                  + " Expected:\n" + _infoSleepTips + "\n"
                  + " Found:\n" + _existingSleepTips);
        }
        // ConsentQuestion: every column is required, text included.
        final HashMap<String, TableInfo.Column> _columnsConsentQuestion = new HashMap<String, TableInfo.Column>(5);
        _columnsConsentQuestion.put("questionId", new TableInfo.Column("questionId", "INTEGER", true, 1, null, 1));
        _columnsConsentQuestion.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
        _columnsConsentQuestion.put("optOut", new TableInfo.Column("optOut", "INTEGER", true, 0, null, 1));
        _columnsConsentQuestion.put("required", new TableInfo.Column("required", "INTEGER", true, 0, null, 1));
        _columnsConsentQuestion.put("userAnswer", new TableInfo.Column("userAnswer", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConsentQuestion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConsentQuestion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConsentQuestion = new TableInfo("ConsentQuestion", _columnsConsentQuestion, _foreignKeysConsentQuestion, _indicesConsentQuestion);
        final TableInfo _existingConsentQuestion = TableInfo.read(_db, "ConsentQuestion");
        if (! _infoConsentQuestion.equals(_existingConsentQuestion)) {
          return new RoomOpenHelper.ValidationResult(false, "ConsentQuestion(com.ixnevex.drive.persistence.tables.ConsentQuestion).\n"
                  + " Expected:\n" + _infoConsentQuestion + "\n"
                  + " Found:\n" + _existingConsentQuestion);
        }
        // RecordPreSleepQuestion: 6 columns with no expected foreign keys, so parentRecordID is
        // unconstrained.
        final HashMap<String, TableInfo.Column> _columnsRecordPreSleepQuestion = new HashMap<String, TableInfo.Column>(6);
        _columnsRecordPreSleepQuestion.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsRecordPreSleepQuestion.put("parentRecordID", new TableInfo.Column("parentRecordID", "INTEGER", true, 0, null, 1));
        _columnsRecordPreSleepQuestion.put("questionId", new TableInfo.Column("questionId", "INTEGER", true, 0, null, 1));
        _columnsRecordPreSleepQuestion.put("answerId", new TableInfo.Column("answerId", "INTEGER", true, 0, null, 1));
        _columnsRecordPreSleepQuestion.put("answerValue", new TableInfo.Column("answerValue", "INTEGER", true, 0, null, 1));
        _columnsRecordPreSleepQuestion.put("questionCode", new TableInfo.Column("questionCode", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecordPreSleepQuestion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecordPreSleepQuestion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecordPreSleepQuestion = new TableInfo("RecordPreSleepQuestion", _columnsRecordPreSleepQuestion, _foreignKeysRecordPreSleepQuestion, _indicesRecordPreSleepQuestion);
        final TableInfo _existingRecordPreSleepQuestion = TableInfo.read(_db, "RecordPreSleepQuestion");
        if (! _infoRecordPreSleepQuestion.equals(_existingRecordPreSleepQuestion)) {
          return new RoomOpenHelper.ValidationResult(false, "RecordPreSleepQuestion(com.ixnevex.drive.persistence.tables.RecordPreSleepQuestion).\n"
                  + " Expected:\n" + _infoRecordPreSleepQuestion + "\n"
                  + " Found:\n" + _existingRecordPreSleepQuestion);
        }
        // SleepLogEvents: 4 columns, with recordId nullable.
        final HashMap<String, TableInfo.Column> _columnsSleepLogEvents = new HashMap<String, TableInfo.Column>(4);
        _columnsSleepLogEvents.put("entryNumber", new TableInfo.Column("entryNumber", "INTEGER", true, 1, null, 1));
        _columnsSleepLogEvents.put("recordId", new TableInfo.Column("recordId", "INTEGER", false, 0, null, 1));
        _columnsSleepLogEvents.put("timeStamp", new TableInfo.Column("timeStamp", "TEXT", false, 0, null, 1));
        _columnsSleepLogEvents.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSleepLogEvents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSleepLogEvents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSleepLogEvents = new TableInfo("SleepLogEvents", _columnsSleepLogEvents, _foreignKeysSleepLogEvents, _indicesSleepLogEvents);
        final TableInfo _existingSleepLogEvents = TableInfo.read(_db, "SleepLogEvents");
        if (! _infoSleepLogEvents.equals(_existingSleepLogEvents)) {
          return new RoomOpenHelper.ValidationResult(false, "SleepLogEvents(com.ixnevex.drive.persistence.tables.SleepLogEvents).\n"
                  + " Expected:\n" + _infoSleepLogEvents + "\n"
                  + " Found:\n" + _existingSleepLogEvents);
        }
        // Content: 2 columns.
        final HashMap<String, TableInfo.Column> _columnsContent = new HashMap<String, TableInfo.Column>(2);
        _columnsContent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsContent.put("posts", new TableInfo.Column("posts", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContent = new TableInfo("Content", _columnsContent, _foreignKeysContent, _indicesContent);
        final TableInfo _existingContent = TableInfo.read(_db, "Content");
        if (! _infoContent.equals(_existingContent)) {
          return new RoomOpenHelper.ValidationResult(false, "Content(com.ixnevex.drive.persistence.tables.Content).\n"
                  + " Expected:\n" + _infoContent + "\n"
                  + " Found:\n" + _existingContent);
        }
        // SubscriptionPlans: 2 columns.
        final HashMap<String, TableInfo.Column> _columnsSubscriptionPlans = new HashMap<String, TableInfo.Column>(2);
        _columnsSubscriptionPlans.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSubscriptionPlans.put("subscriptionPlan", new TableInfo.Column("subscriptionPlan", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubscriptionPlans = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubscriptionPlans = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubscriptionPlans = new TableInfo("SubscriptionPlans", _columnsSubscriptionPlans, _foreignKeysSubscriptionPlans, _indicesSubscriptionPlans);
        final TableInfo _existingSubscriptionPlans = TableInfo.read(_db, "SubscriptionPlans");
        if (! _infoSubscriptionPlans.equals(_existingSubscriptionPlans)) {
          return new RoomOpenHelper.ValidationResult(false, "SubscriptionPlans(com.ixnevex.drive.persistence.tables.SubscriptionPlans).\n"
                  + " Expected:\n" + _infoSubscriptionPlans + "\n"
                  + " Found:\n" + _existingSubscriptionPlans);
        }
        // QuestionnaireQuestion: isRequired is an optional integer, unlike the required isRequired
        // in Questions.
        final HashMap<String, TableInfo.Column> _columnsQuestionnaireQuestion = new HashMap<String, TableInfo.Column>(6);
        _columnsQuestionnaireQuestion.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsQuestionnaireQuestion.put("displayText", new TableInfo.Column("displayText", "TEXT", true, 0, null, 1));
        _columnsQuestionnaireQuestion.put("explanationText", new TableInfo.Column("explanationText", "TEXT", false, 0, null, 1));
        _columnsQuestionnaireQuestion.put("isRequired", new TableInfo.Column("isRequired", "INTEGER", false, 0, null, 1));
        _columnsQuestionnaireQuestion.put("answerType", new TableInfo.Column("answerType", "TEXT", true, 0, null, 1));
        _columnsQuestionnaireQuestion.put("answers", new TableInfo.Column("answers", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuestionnaireQuestion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuestionnaireQuestion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuestionnaireQuestion = new TableInfo("QuestionnaireQuestion", _columnsQuestionnaireQuestion, _foreignKeysQuestionnaireQuestion, _indicesQuestionnaireQuestion);
        final TableInfo _existingQuestionnaireQuestion = TableInfo.read(_db, "QuestionnaireQuestion");
        if (! _infoQuestionnaireQuestion.equals(_existingQuestionnaireQuestion)) {
          return new RoomOpenHelper.ValidationResult(false, "QuestionnaireQuestion(com.ixnevex.drive.persistence.tables.QuestionnaireQuestion).\n"
                  + " Expected:\n" + _infoQuestionnaireQuestion + "\n"
                  + " Found:\n" + _existingQuestionnaireQuestion);
        }
        // QuestionnaireAnswer: 3 columns, all required.
        final HashMap<String, TableInfo.Column> _columnsQuestionnaireAnswer = new HashMap<String, TableInfo.Column>(3);
        _columnsQuestionnaireAnswer.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsQuestionnaireAnswer.put("displayText", new TableInfo.Column("displayText", "TEXT", true, 0, null, 1));
        _columnsQuestionnaireAnswer.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuestionnaireAnswer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuestionnaireAnswer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuestionnaireAnswer = new TableInfo("QuestionnaireAnswer", _columnsQuestionnaireAnswer, _foreignKeysQuestionnaireAnswer, _indicesQuestionnaireAnswer);
        final TableInfo _existingQuestionnaireAnswer = TableInfo.read(_db, "QuestionnaireAnswer");
        if (! _infoQuestionnaireAnswer.equals(_existingQuestionnaireAnswer)) {
          return new RoomOpenHelper.ValidationResult(false, "QuestionnaireAnswer(com.ixnevex.drive.persistence.tables.QuestionnaireAnswer).\n"
                  + " Expected:\n" + _infoQuestionnaireAnswer + "\n"
                  + " Found:\n" + _existingQuestionnaireAnswer);
        }
        // Dream: a text key plus a required description.
        final HashMap<String, TableInfo.Column> _columnsDream = new HashMap<String, TableInfo.Column>(2);
        _columnsDream.put("url", new TableInfo.Column("url", "TEXT", true, 1, null, 1));
        _columnsDream.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDream = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDream = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDream = new TableInfo("Dream", _columnsDream, _foreignKeysDream, _indicesDream);
        final TableInfo _existingDream = TableInfo.read(_db, "Dream");
        if (! _infoDream.equals(_existingDream)) {
          return new RoomOpenHelper.ValidationResult(false, "Dream(com.ixnevex.drive.persistence.tables.Dream).\n"
                  + " Expected:\n" + _infoDream + "\n"
                  + " Found:\n" + _existingDream);
        }
        // ExternalSourceMetadata: 5 columns, all nullable.
        final HashMap<String, TableInfo.Column> _columnsExternalSourceMetadata = new HashMap<String, TableInfo.Column>(5);
        // Same pattern as LogglyEvent._id: key position 1 with notNull false.
        _columnsExternalSourceMetadata.put("externalSourceMetadataId", new TableInfo.Column("externalSourceMetadataId", "INTEGER", false, 1, null, 1));
        _columnsExternalSourceMetadata.put("deviceLevel", new TableInfo.Column("deviceLevel", "INTEGER", false, 0, null, 1));
        _columnsExternalSourceMetadata.put("sourceDeviceId", new TableInfo.Column("sourceDeviceId", "TEXT", false, 0, null, 1));
        _columnsExternalSourceMetadata.put("sourceAppId", new TableInfo.Column("sourceAppId", "TEXT", false, 0, null, 1));
        _columnsExternalSourceMetadata.put("hostDevice", new TableInfo.Column("hostDevice", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExternalSourceMetadata = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExternalSourceMetadata = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExternalSourceMetadata = new TableInfo("ExternalSourceMetadata", _columnsExternalSourceMetadata, _foreignKeysExternalSourceMetadata, _indicesExternalSourceMetadata);
        final TableInfo _existingExternalSourceMetadata = TableInfo.read(_db, "ExternalSourceMetadata");
        if (! _infoExternalSourceMetadata.equals(_existingExternalSourceMetadata)) {
          return new RoomOpenHelper.ValidationResult(false, "ExternalSourceMetadata(com.ixnevex.drive.models.ExternalSourceMetadata).\n"
                  + " Expected:\n" + _infoExternalSourceMetadata + "\n"
                  + " Found:\n" + _existingExternalSourceMetadata);
        }
        // Reached only when every table matched. Validation succeeds and has no message to report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5ab2b730e42f6603b9f61e3d12de94f8", "93487ce8b6698e04da9ffac005a7f7c8");
    // Builds the framework-level configuration from the context supplied in Room's configuration.
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    // A null name from the builder gives an in-memory database. The RoomOpenHelper above becomes
    // the callback that receives create, upgrade and open events.
    _sqliteConfigBuilder.name(configuration.name).callback(_openHelper);
    // The factory is whatever the Room builder configured. This class depends only on the
    // SupportSQLiteOpenHelper interface it returns.
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfigBuilder.build());
  }


  // Dashboard content accessor, with the same once-only construction as the other DAOs.
  @Override
  public DashboardContentDao dashboardContentDao() {
    // Unlocked fast path once the instance has been stored.
    if (_dashboardContentDao != null) {
      return _dashboardContentDao;
    } else {
      synchronized(this) {
        // Checked again under the lock to avoid a duplicate DashboardContentDao_Impl.
        if(_dashboardContentDao == null) {
          _dashboardContentDao = new DashboardContentDao_Impl(this);
        }
        return _dashboardContentDao;
      }
    }
  }

  // Accessor for the general DataBaseDao, following the shared lazy pattern.
  @Override
  public DataBaseDao dataBaseDao() {
    // Returns the cached instance without synchronising.
    if (_dataBaseDao != null) {
      return _dataBaseDao;
    } else {
      synchronized(this) {
        // Only the first thread to reach this check under the lock constructs the instance.
        if(_dataBaseDao == null) {
          _dataBaseDao = new DataBaseDao_Impl(this);
        }
        return _dataBaseDao;
      }
    }
  }

  // Dependencies DAO accessor.
  @Override
  public DependenciesDao dependenciesDao() {
    // Cached path, which skips the monitor entirely.
    if (_dependenciesDao != null) {
      return _dependenciesDao;
    } else {
      synchronized(this) {
        // A thread that raced here finds the instance already set and skips construction.
        if(_dependenciesDao == null) {
          _dependenciesDao = new DependenciesDao_Impl(this);
        }
        return _dependenciesDao;
      }
    }
  }

  // Dependency question DAO accessor.
  @Override
  public DependencyQuestionDao dependencyQuestionDao() {
    // No lock once the field is non-null.
    if (_dependencyQuestionDao != null) {
      return _dependencyQuestionDao;
    } else {
      synchronized(this) {
        // Second check inside the synchronized block prevents double construction.
        if(_dependencyQuestionDao == null) {
          _dependencyQuestionDao = new DependencyQuestionDao_Impl(this);
        }
        return _dependencyQuestionDao;
      }
    }
  }

  // Returns the DOB DAO, which is stored in the _dOBDao field.
  @Override
  public DOBDao dobDao() {
    // Fast return of the cached DOBDao_Impl.
    if (_dOBDao != null) {
      return _dOBDao;
    } else {
      synchronized(this) {
        // Built at most once, under the lock on this database.
        if(_dOBDao == null) {
          _dOBDao = new DOBDao_Impl(this);
        }
        return _dOBDao;
      }
    }
  }

  // DalviNex DAO accessor, lazily built like the rest.
  @Override
  public DalviNexDao dalviNexDao() {
    // Lock-free read after the first creation.
    if (_dalviNexDao != null) {
      return _dalviNexDao;
    } else {
      synchronized(this) {
        // Recheck under the lock before constructing.
        if(_dalviNexDao == null) {
          _dalviNexDao = new DalviNexDao_Impl(this);
        }
        return _dalviNexDao;
      }
    }
  }

  // Feature DAO accessor.
  @Override
  public FeatureDao featureDao() {
    // Cached instance path.
    if (_featureDao != null) {
      return _featureDao;
    } else {
      synchronized(this) {
        // Guarded construction of FeatureDao_Impl.
        if(_featureDao == null) {
          _featureDao = new FeatureDao_Impl(this);
        }
        return _featureDao;
      }
    }
  }

  // No auto-migrations are declared, so the builder's specs map goes unused. Moving from an older
  // schema version relies on Migration objects registered on the builder, or on destructive
  // fallback through dropAllTables.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Arrays.asList with no arguments yields an empty list, meaning RoomOpenHelper gets no
    // automatic steps from this class.
    return Arrays.asList();
  }

  // No AutoMigrationSpec classes are required, since there are no auto-migrations to configure.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // A new empty set is returned on each call.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Maps each DAO interface to the converter classes its implementation reports through
  // getRequiredConverters. Room reads the map while initialising the database to match converter
  // instances supplied on the builder with the DAOs that need them.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // A DAO interface added without an entry here would not have its required converters
    // registered with Room.
    _typeConvertersMap.put(HypnogramInfoDao.class, HypnogramInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DriveLocationDao.class, DriveLocationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LoginResponseDao.class, LoginResponseDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MobileDeviceDao.class, MobileDeviceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NuggetDao.class, NuggetDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NuggetReasonDao.class, NuggetReasonDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PreSleepQuestionDao.class, PreSleepQuestionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PreSleepAnswerDao.class, PreSleepAnswerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProfileDao.class, ProfileDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SleepRecordDao.class, SleepRecordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SynopsisDataDao.class, SynopsisDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DataBaseDao.class, DataBaseDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WeekDao.class, WeekDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HistoryMonthDao.class, HistoryMonthDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MonthsDao.class, MonthsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MonthInternalDao.class, MonthInternalDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HistoryWeekDao.class, HistoryWeekDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SleepRecordDayDao.class, SleepRecordDayDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SubscriptionDataDao.class, SubscriptionDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PlanDao.class, PlanDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SubscriptionDao.class, SubscriptionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SubscriptionPlanDao.class, SubscriptionPlanDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FeatureDao.class, FeatureDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TabsDao.class, TabsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QuestionsDao.class, QuestionsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AnswersDao.class, AnswersDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DependenciesDao.class, DependenciesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DependencyQuestionDao.class, DependencyQuestionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DOBDao.class, DOBDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SavedQuestionsDao.class, SavedQuestionsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GoodNightMessagesDao.class, GoodNightMessagesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProductDao.class, ProductDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SolutionsCategoryDao.class, SolutionsCategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PersonalizedRecommendedProductsDao.class, PersonalizedRecommendedProductsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RecommendedProductsDao.class, RecommendedProductsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RecommendedProductsReasonsDao.class, RecommendedProductsReasonsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CombinedProductsDao.class, CombinedProductsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PreSleepQuestionAnswersDao.class, PreSleepQuestionAnswersDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PollsDao.class, PollsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PollAnswersDao.class, PollAnswersDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PollAnswerAttributeDao.class, PollAnswerAttributeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PreSleepDisplayAnswersDao.class, PreSleepDisplayAnswersDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LogglyEventDao.class, LogglyEventDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RSTRecordDao.class, RSTRecordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SleepTipsDao.class, SleepTipsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ConsentQuestionDao.class, ConsentQuestionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RecordPreSleepQuestionDao.class, RecordPreSleepQuestionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LifeStyleTrendsDao.class, LifeStyleTrendsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SleepEventsDao.class, SleepEventsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DashboardContentDao.class, DashboardContentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QuestionnaireQuestionDao.class, QuestionnaireQuestionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QuestionnaireAnswerDao.class, QuestionnaireAnswerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DalviNexDao.class, DalviNexDao_Impl.getRequiredConverters());
    // The map is built fresh on each call and handed back to RoomDatabase.
    return _typeConvertersMap;
  }

  // Good night messages DAO accessor.
  @Override
  public GoodNightMessagesDao goodNightMessagesDao() {
    // Skips the lock once the instance exists.
    if (_goodNightMessagesDao != null) {
      return _goodNightMessagesDao;
    } else {
      synchronized(this) {
        // Constructed only while the field is still null under the lock.
        if(_goodNightMessagesDao == null) {
          _goodNightMessagesDao = new GoodNightMessagesDao_Impl(this);
        }
        return _goodNightMessagesDao;
      }
    }
  }

  // History week DAO accessor.
  @Override
  public HistoryWeekDao historyWeekDao() {
    // Fast path for the cached HistoryWeekDao_Impl.
    if (_historyWeekDao != null) {
      return _historyWeekDao;
    } else {
      synchronized(this) {
        // Guarded first construction.
        if(_historyWeekDao == null) {
          _historyWeekDao = new HistoryWeekDao_Impl(this);
        }
        return _historyWeekDao;
      }
    }
  }

  // Hypnogram info DAO accessor.
  @Override
  public HypnogramInfoDao hypnogramInfoDao() {
    // Returns without locking after the first call.
    if (_hypnogramInfoDao != null) {
      return _hypnogramInfoDao;
    } else {
      synchronized(this) {
        // Inner check that keeps creation to one instance.
        if(_hypnogramInfoDao == null) {
          _hypnogramInfoDao = new HypnogramInfoDao_Impl(this);
        }
        return _hypnogramInfoDao;
      }
    }
  }

  // Lifestyle trends DAO accessor.
  @Override
  public LifeStyleTrendsDao lifeStyleTrendsDao() {
    // Cached return.
    if (_lifeStyleTrendsDao != null) {
      return _lifeStyleTrendsDao;
    } else {
      synchronized(this) {
        // Built at most once, under the lock.
        if(_lifeStyleTrendsDao == null) {
          _lifeStyleTrendsDao = new LifeStyleTrendsDao_Impl(this);
        }
        return _lifeStyleTrendsDao;
      }
    }
  }

  // Returns DriveLocationDao under the shorter name locationDao, backed by _driveLocationDao.
  @Override
  public DriveLocationDao locationDao() {
    // Lock-free path once the location DAO has been created.
    if (_driveLocationDao != null) {
      return _driveLocationDao;
    } else {
      synchronized(this) {
        // Second null check under the lock.
        if(_driveLocationDao == null) {
          _driveLocationDao = new DriveLocationDao_Impl(this);
        }
        return _driveLocationDao;
      }
    }
  }

  // Loggly event DAO accessor.
  @Override
  public LogglyEventDao logglyEventDao() {
    // Cached instance path.
    if (_logglyEventDao != null) {
      return _logglyEventDao;
    } else {
      synchronized(this) {
        // Guarded construction of LogglyEventDao_Impl.
        if(_logglyEventDao == null) {
          _logglyEventDao = new LogglyEventDao_Impl(this);
        }
        return _logglyEventDao;
      }
    }
  }

  // Login response DAO accessor.
  @Override
  public LoginResponseDao loginResponseDao() {
    // Returns the stored instance without synchronising.
    if (_loginResponseDao != null) {
      return _loginResponseDao;
    } else {
      synchronized(this) {
        // A thread that waited on the lock sees the stored value here and skips construction.
        if(_loginResponseDao == null) {
          _loginResponseDao = new LoginResponseDao_Impl(this);
        }
        return _loginResponseDao;
      }
    }
  }

  // Mobile device DAO accessor.
  @Override
  public MobileDeviceDao mobileDeviceDao() {
    // Fast path after the first creation.
    if (_mobileDeviceDao != null) {
      return _mobileDeviceDao;
    } else {
      synchronized(this) {
        // Recheck before building MobileDeviceDao_Impl.
        if(_mobileDeviceDao == null) {
          _mobileDeviceDao = new MobileDeviceDao_Impl(this);
        }
        return _mobileDeviceDao;
      }
    }
  }


  // User DAO accessor.
  @Override
  public UserDao userDao() {
    // Cached UserDao_Impl returned directly.
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        // Created at most once under the lock.
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  // Week DAO accessor.
  @Override
  public WeekDao weekDao() {
    // No synchronisation once the field is set.
    if (_weekDao != null) {
      return _weekDao;
    } else {
      synchronized(this) {
        // Guarded creation.
        if(_weekDao == null) {
          _weekDao = new WeekDao_Impl(this);
        }
        return _weekDao;
      }
    }
  }

  // Months DAO accessor, separate from monthDao(), which returns the history month DAO.
  @Override
  public MonthsDao monthsDao() {
    // Lock-free read of _monthsDao.
    if (_monthsDao != null) {
      return _monthsDao;
    } else {
      synchronized(this) {
        // Second check under the lock.
        if(_monthsDao == null) {
          _monthsDao = new MonthsDao_Impl(this);
        }
        return _monthsDao;
      }
    }
  }

  // Recommended products DAO accessor.
  @Override
  public RecommendedProductsDao recommendedProductsDao() {
    // Cached path.
    if (_recommendedProductsDao != null) {
      return _recommendedProductsDao;
    } else {
      synchronized(this) {
        // Constructs RecommendedProductsDao_Impl only if it is still missing.
        if(_recommendedProductsDao == null) {
          _recommendedProductsDao = new RecommendedProductsDao_Impl(this);
        }
        return _recommendedProductsDao;
      }
    }
  }

  // Sleep record DAO accessor.
  @Override
  public SleepRecordDao sleepRecordDao() {
    // Returns the existing instance without locking.
    if (_sleepRecordDao != null) {
      return _sleepRecordDao;
    } else {
      synchronized(this) {
        // Inner check prevents a second SleepRecordDao_Impl.
        if(_sleepRecordDao == null) {
          _sleepRecordDao = new SleepRecordDao_Impl(this);
        }
        return _sleepRecordDao;
      }
    }
  }

  // Returns HistoryMonthDao under the name monthDao. monthsDao() returns the separate MonthsDao.
  @Override
  public HistoryMonthDao monthDao() {
    // Fast path for the history month DAO.
    if (_historyMonthDao != null) {
      return _historyMonthDao;
    } else {
      synchronized(this) {
        // Guarded construction into _historyMonthDao.
        if(_historyMonthDao == null) {
          _historyMonthDao = new HistoryMonthDao_Impl(this);
        }
        return _historyMonthDao;
      }
    }
  }

  // Sleep tips DAO accessor.
  @Override
  public SleepTipsDao sleepTipsDao() {
    // Cached instance path.
    if (_sleepTipsDao != null) {
      return _sleepTipsDao;
    } else {
      synchronized(this) {
        // Built once under the lock.
        if(_sleepTipsDao == null) {
          _sleepTipsDao = new SleepTipsDao_Impl(this);
        }
        return _sleepTipsDao;
      }
    }
  }

  // Questionnaire question DAO accessor.
  @Override
  public QuestionnaireQuestionDao questionnaireQuestionDao() {
    // No lock after the first creation.
    if (_questionnaireQuestionDao != null) {
      return _questionnaireQuestionDao;
    } else {
      synchronized(this) {
        // Second check before constructing.
        if(_questionnaireQuestionDao == null) {
          _questionnaireQuestionDao = new QuestionnaireQuestionDao_Impl(this);
        }
        return _questionnaireQuestionDao;
      }
    }
  }

  // Polls DAO accessor.
  @Override
  public PollsDao pollsDao() {
    // Lock-free return.
    if (_pollsDao != null) {
      return _pollsDao;
    } else {
      synchronized(this) {
        // Guarded creation of PollsDao_Impl.
        if(_pollsDao == null) {
          _pollsDao = new PollsDao_Impl(this);
        }
        return _pollsDao;
      }
    }
  }

  // Tabs DAO accessor.
  @Override
  public TabsDao tabsDao() {
    // Cached path.
    if (_tabsDao != null) {
      return _tabsDao;
    } else {
      synchronized(this) {
        // Created at most once.
        if(_tabsDao == null) {
          _tabsDao = new TabsDao_Impl(this);
        }
        return _tabsDao;
      }
    }
  }

  // Questionnaire answer DAO accessor.
  @Override
  public QuestionnaireAnswerDao questionnaireAnswerDao() {
    // Fast return once set.
    if (_questionnaireAnswerDao != null) {
      return _questionnaireAnswerDao;
    } else {
      synchronized(this) {
        // Recheck under the lock.
        if(_questionnaireAnswerDao == null) {
          _questionnaireAnswerDao = new QuestionnaireAnswerDao_Impl(this);
        }
        return _questionnaireAnswerDao;
      }
    }
  }

  // Poll answers DAO accessor.
  @Override
  public PollAnswersDao pollAnswersDao() {
    // Cached instance path.
    if (_pollAnswersDao != null) {
      return _pollAnswersDao;
    } else {
      synchronized(this) {
        // Guarded construction.
        if(_pollAnswersDao == null) {
          _pollAnswersDao = new PollAnswersDao_Impl(this);
        }
        return _pollAnswersDao;
      }
    }
  }

  // Profile DAO accessor.
  @Override
  public ProfileDao profileDao() {
    // No synchronisation after the first call.
    if (_profileDao != null) {
      return _profileDao;
    } else {
      synchronized(this) {
        // Inner null check that keeps ProfileDao_Impl to one instance.
        if(_profileDao == null) {
          _profileDao = new ProfileDao_Impl(this);
        }
        return _profileDao;
      }
    }
  }

  // Poll answer attribute DAO accessor.
  @Override
  public PollAnswerAttributeDao pollAnswerAttributeDao() {
    // Cached return.
    if (_pollAnswerAttributeDao != null) {
      return _pollAnswerAttributeDao;
    } else {
      synchronized(this) {
        // Built once under the lock.
        if(_pollAnswerAttributeDao == null) {
          _pollAnswerAttributeDao = new PollAnswerAttributeDao_Impl(this);
        }
        return _pollAnswerAttributeDao;
      }
    }
  }

  // Product DAO accessor.
  @Override
  public ProductDao productDao() {
    // Lock-free fast path.
    if (_productDao != null) {
      return _productDao;
    } else {
      synchronized(this) {
        // Second check before constructing ProductDao_Impl.
        if(_productDao == null) {
          _productDao = new ProductDao_Impl(this);
        }
        return _productDao;
      }
    }
  }

  // Questions DAO accessor.
  @Override
  public QuestionsDao questionsDao() {
    // Cached instance path.
    if (_questionsDao != null) {
      return _questionsDao;
    } else {
      synchronized(this) {
        // Guarded creation.
        if(_questionsDao == null) {
          _questionsDao = new QuestionsDao_Impl(this);
        }
        return _questionsDao;
      }
    }
  }

  // Sleep events DAO accessor.
  @Override
  public SleepEventsDao sleepEventsDao() {
    // Returns without locking after creation.
    if (_sleepEventsDao != null) {
      return _sleepEventsDao;
    } else {
      synchronized(this) {
        // Recheck inside the synchronized block.
        if(_sleepEventsDao == null) {
          _sleepEventsDao = new SleepEventsDao_Impl(this);
        }
        return _sleepEventsDao;
      }
    }
  }

  // Nugget DAO accessor.
  @Override
  public NuggetDao nuggetDao() {
    // Cached NuggetDao_Impl path.
    if (_nuggetDao != null) {
      return _nuggetDao;
    } else {
      synchronized(this) {
        // Created at most once.
        if(_nuggetDao == null) {
          _nuggetDao = new NuggetDao_Impl(this);
        }
        return _nuggetDao;
      }
    }
  }

  // Nugget reason DAO accessor.
  @Override
  public NuggetReasonDao nuggetReasonDao() {
    // Fast path.
    if (_nuggetReasonDao != null) {
      return _nuggetReasonDao;
    } else {
      synchronized(this) {
        // Guarded construction.
        if(_nuggetReasonDao == null) {
          _nuggetReasonDao = new NuggetReasonDao_Impl(this);
        }
        return _nuggetReasonDao;
      }
    }
  }

  // Subscription plan DAO accessor.
  @Override
  public SubscriptionPlanDao subscriptionPlanDao() {
    // Lock-free return once set.
    if (_subscriptionPlanDao != null) {
      return _subscriptionPlanDao;
    } else {
      synchronized(this) {
        // Second null check under the lock.
        if(_subscriptionPlanDao == null) {
          _subscriptionPlanDao = new SubscriptionPlanDao_Impl(this);
        }
        return _subscriptionPlanDao;
      }
    }
  }

  // Subscription data DAO accessor.
  @Override
  public SubscriptionDataDao subscriptionDataDao() {
    // Cached path.
    if (_subscriptionDataDao != null) {
      return _subscriptionDataDao;
    } else {
      synchronized(this) {
        // Built at most once.
        if(_subscriptionDataDao == null) {
          _subscriptionDataDao = new SubscriptionDataDao_Impl(this);
        }
        return _subscriptionDataDao;
      }
    }
  }

  // Recommended products reasons DAO accessor.
  @Override
  public RecommendedProductsReasonsDao recommendedProductsReasonsDao() {
    // No lock after the first creation.
    if (_recommendedProductsReasonsDao != null) {
      return _recommendedProductsReasonsDao;
    } else {
      synchronized(this) {
        // Guarded construction.
        if(_recommendedProductsReasonsDao == null) {
          _recommendedProductsReasonsDao = new RecommendedProductsReasonsDao_Impl(this);
        }
        return _recommendedProductsReasonsDao;
      }
    }
  }

  // Personalized recommended products accessor. It keeps the personalizedReccomendedProductsDao
  // spelling that callers use, and the field and type spell the word differently.
  @Override
  public PersonalizedRecommendedProductsDao personalizedReccomendedProductsDao() {
    // Cached instance path.
    if (_personalizedRecommendedProductsDao != null) {
      return _personalizedRecommendedProductsDao;
    } else {
      synchronized(this) {
        // Recheck before building the implementation.
        if(_personalizedRecommendedProductsDao == null) {
          _personalizedRecommendedProductsDao = new PersonalizedRecommendedProductsDao_Impl(this);
        }
        return _personalizedRecommendedProductsDao;
      }
    }
  }

  // Subscription DAO accessor.
  @Override
  public SubscriptionDao subscriptionDao() {
    // Lock-free return.
    if (_subscriptionDao != null) {
      return _subscriptionDao;
    } else {
      synchronized(this) {
        // Guarded creation.
        if(_subscriptionDao == null) {
          _subscriptionDao = new SubscriptionDao_Impl(this);
        }
        return _subscriptionDao;
      }
    }
  }

  // Solutions category DAO accessor.
  @Override
  public SolutionsCategoryDao solutionsCategoryDao() {
    // Fast path.
    if (_solutionsCategoryDao != null) {
      return _solutionsCategoryDao;
    } else {
      synchronized(this) {
        // Second check under the lock.
        if(_solutionsCategoryDao == null) {
          _solutionsCategoryDao = new SolutionsCategoryDao_Impl(this);
        }
        return _solutionsCategoryDao;
      }
    }
  }

  // Synopsis data DAO accessor.
  @Override
  public SynopsisDataDao synopsisDataDao() {
    // Cached return.
    if (_synopsisDataDao != null) {
      return _synopsisDataDao;
    } else {
      synchronized(this) {
        // Created at most once.
        if(_synopsisDataDao == null) {
          _synopsisDataDao = new SynopsisDataDao_Impl(this);
        }
        return _synopsisDataDao;
      }
    }
  }

  // Plan DAO accessor.
  @Override
  public PlanDao planDao() {
    // No synchronisation once set.
    if (_planDao != null) {
      return _planDao;
    } else {
      synchronized(this) {
        // Guarded construction of PlanDao_Impl.
        if(_planDao == null) {
          _planDao = new PlanDao_Impl(this);
        }
        return _planDao;
      }
    }
  }

  // Record pre-sleep question DAO accessor.
  @Override
  public RecordPreSleepQuestionDao recordPreSleepQuestionDao() {
    // Cached instance path.
    if (_recordPreSleepQuestionDao != null) {
      return _recordPreSleepQuestionDao;
    } else {
      synchronized(this) {
        // Recheck before constructing.
        if(_recordPreSleepQuestionDao == null) {
          _recordPreSleepQuestionDao = new RecordPreSleepQuestionDao_Impl(this);
        }
        return _recordPreSleepQuestionDao;
      }
    }
  }

  // Pre-sleep answer DAO accessor.
  @Override
  public PreSleepAnswerDao preSleepAnswerDao() {
    // Fast return.
    if (_preSleepAnswerDao != null) {
      return _preSleepAnswerDao;
    } else {
      synchronized(this) {
        // Built at most once under the lock.
        if(_preSleepAnswerDao == null) {
          _preSleepAnswerDao = new PreSleepAnswerDao_Impl(this);
        }
        return _preSleepAnswerDao;
      }
    }
  }

  // Pre-sleep display answers DAO accessor.
  @Override
  public PreSleepDisplayAnswersDao preSleepDisplayAnswersDao() {
    // Lock-free path.
    if (_preSleepDisplayAnswersDao != null) {
      return _preSleepDisplayAnswersDao;
    } else {
      synchronized(this) {
        // Guarded creation.
        if(_preSleepDisplayAnswersDao == null) {
          _preSleepDisplayAnswersDao = new PreSleepDisplayAnswersDao_Impl(this);
        }
        return _preSleepDisplayAnswersDao;
      }
    }
  }

  // Pre-sleep question answers DAO accessor.
  @Override
  public PreSleepQuestionAnswersDao preSleepQuestionAnswersDao() {
    // Cached return.
    if (_preSleepQuestionAnswersDao != null) {
      return _preSleepQuestionAnswersDao;
    } else {
      synchronized(this) {
        // Second null check under the lock.
        if(_preSleepQuestionAnswersDao == null) {
          _preSleepQuestionAnswersDao = new PreSleepQuestionAnswersDao_Impl(this);
        }
        return _preSleepQuestionAnswersDao;
      }
    }
  }

  // Sleep record day DAO accessor.
  @Override
  public SleepRecordDayDao sleepRecordDayDao() {
    // No lock after the first call.
    if (_sleepRecordDayDao != null) {
      return _sleepRecordDayDao;
    } else {
      synchronized(this) {
        // Guarded construction.
        if(_sleepRecordDayDao == null) {
          _sleepRecordDayDao = new SleepRecordDayDao_Impl(this);
        }
        return _sleepRecordDayDao;
      }
    }
  }

  // Pre-sleep question DAO accessor.
  @Override
  public PreSleepQuestionDao preSleepQuestionDao() {
    // Cached path.
    if (_preSleepQuestionDao != null) {
      return _preSleepQuestionDao;
    } else {
      synchronized(this) {
        // Created at most once.
        if(_preSleepQuestionDao == null) {
          _preSleepQuestionDao = new PreSleepQuestionDao_Impl(this);
        }
        return _preSleepQuestionDao;
      }
    }
  }

  // Returns RSTRecordDao under the lowercase name rstRecordDao, backed by _rSTRecordDao.
  @Override
  public RSTRecordDao rstRecordDao() {
    // Lock-free return of the cached instance.
    if (_rSTRecordDao != null) {
      return _rSTRecordDao;
    } else {
      synchronized(this) {
        // Recheck before constructing RSTRecordDao_Impl.
        if(_rSTRecordDao == null) {
          _rSTRecordDao = new RSTRecordDao_Impl(this);
        }
        return _rSTRecordDao;
      }
    }
  }

  // Saved questions DAO accessor.
  @Override
  public SavedQuestionsDao savedQuestionsDao() {
    // Fast path.
    if (_savedQuestionsDao != null) {
      return _savedQuestionsDao;
    } else {
      synchronized(this) {
        // Guarded creation.
        if(_savedQuestionsDao == null) {
          _savedQuestionsDao = new SavedQuestionsDao_Impl(this);
        }
        return _savedQuestionsDao;
      }
    }
  }

  // Month internal DAO accessor, the last of the lazily built DAOs.
  @Override
  public MonthInternalDao monthInternalDao() {
    // Cached instance path, with no lock once set.
    if (_monthInternalDao != null) {
      return _monthInternalDao;
    } else {
      synchronized(this) {
        // Second check under the lock keeps MonthInternalDao_Impl to a single instance.
        if(_monthInternalDao == null) {
          _monthInternalDao = new MonthInternalDao_Impl(this);
        }
        return _monthInternalDao;
      }
    }
  }
}
