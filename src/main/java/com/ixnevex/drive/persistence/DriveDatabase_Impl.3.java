package com.ixnevex.drive.persistence;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import com.ixnevex.drive.persistence.dao.AnswersDao;
import com.ixnevex.drive.persistence.dao.AnswersDao_Impl;
import com.ixnevex.drive.persistence.dao.CombinedProductsDao;
import com.ixnevex.drive.persistence.dao.CombinedProductsDao_Impl;
import com.ixnevex.drive.persistence.dao.ConsentQuestionDao;
import com.ixnevex.drive.persistence.dao.ConsentQuestionDao_Impl;
import com.ixnevex.drive.persistence.dao.DOBDao;
import com.ixnevex.drive.persistence.dao.DOBDao_Impl;
import com.ixnevex.drive.persistence.dao.DashboardContentDao;
import com.ixnevex.drive.persistence.dao.DashboardContentDao_Impl;
import com.ixnevex.drive.persistence.dao.DataBaseDao;
import com.ixnevex.drive.persistence.dao.DataBaseDao_Impl;
import com.ixnevex.drive.persistence.dao.DependenciesDao;
import com.ixnevex.drive.persistence.dao.DependenciesDao_Impl;
import com.ixnevex.drive.persistence.dao.DependencyQuestionDao;
import com.ixnevex.drive.persistence.dao.DependencyQuestionDao_Impl;
import com.ixnevex.drive.persistence.dao.DalviNexDao;
import com.ixnevex.drive.persistence.dao.DalviNexDao_Impl;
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
 * Generated database implementation: hands out the DAO implementations (lazily
 * created and cached), and supplies the auto-migration list and the required
 * type converter map.
 */
@SuppressWarnings({
  "unchecked",
  "deprecation",
  "all",
  "nullness:initialization.static.field.uninitialized",
  "nullness:initialization.field.uninitialized"
})
public final class DriveDatabase_Impl extends DriveDatabase {
  // Each DAO field starts null and is set at most once by its accessor. Because it is volatile, a
  // thread that sees a non-null value in the unlocked check also sees the fully constructed DAO.
  // Without volatile, a thread could get a reference before the constructor's writes are visible
  // to it.
  private volatile DOBDao _dOBDao;

  private volatile DashboardContentDao _dashboardContentDao;

  private volatile DataBaseDao _dataBaseDao;

  private volatile DependenciesDao _dependenciesDao;

  private volatile DependencyQuestionDao _dependencyQuestionDao;

  private volatile DalviNexDao _dalviNexDao;

  private volatile DriveLocationDao _driveLocationDao;

  private volatile FeatureDao _featureDao;

  private volatile GoodNightMessagesDao _goodNightMessagesDao;

  private volatile HistoryWeekDao _historyWeekDao;

  private volatile HypnogramInfoDao _hypnogramInfoDao;

  private volatile LifeStyleTrendsDao _lifeStyleTrendsDao;

  private volatile LogglyEventDao _logglyEventDao;

  private volatile LoginResponseDao _loginResponseDao;

  private volatile MobileDeviceDao _mobileDeviceDao;

  // Returns the one DashboardContentDao_Impl for this database instance, creating it on the first
  // call. Every accessor in this class follows the same double-checked pattern, so a change to one
  // should be made to all of them to keep their threading behavior the same.
  @Override
  public DashboardContentDao dashboardContentDao() {
    // Once the field is set, callers return here without taking the lock.
    if (_dashboardContentDao != null) {
      return _dashboardContentDao;
    } else {
      // This locks on the database object itself. Any other code that synchronizes on this
      // instance will wait while a DAO is being created, and DAO creation will wait for that code.
      synchronized(this) {
        // Two threads can both pass the outer null check while the field is still null. This
        // second check, made under the lock, lets only the first thread create the DAO, and the
        // second thread returns that same instance.
        if(_dashboardContentDao == null) {
          // Passing this ties the DAO to this database instance, so each database instance caches
          // its own set of DAOs.
          _dashboardContentDao = new DashboardContentDao_Impl(this);
        }
        // The return happens inside the lock, so the caller gets the value written by whichever
        // thread created the DAO.
        return _dashboardContentDao;
      }
    }
  }

  // This is the same lazy, locked creation as dashboardContentDao(). DataBaseDao also has an entry
  // in getRequiredTypeConverters(), so the converters it lists must be registered for the database
  // to build.
  @Override
  public DataBaseDao dataBaseDao() {
    if (_dataBaseDao != null) {
      return _dataBaseDao;
    } else {
      synchronized(this) {
        if(_dataBaseDao == null) {
          _dataBaseDao = new DataBaseDao_Impl(this);
        }
        return _dataBaseDao;
      }
    }
  }

  @Override
  public DependenciesDao dependenciesDao() {
    if (_dependenciesDao != null) {
      return _dependenciesDao;
    } else {
      synchronized(this) {
        if(_dependenciesDao == null) {
          _dependenciesDao = new DependenciesDao_Impl(this);
        }
        return _dependenciesDao;
      }
    }
  }

  @Override
  public DependencyQuestionDao dependencyQuestionDao() {
    if (_dependencyQuestionDao != null) {
      return _dependencyQuestionDao;
    } else {
      synchronized(this) {
        if(_dependencyQuestionDao == null) {
          _dependencyQuestionDao = new DependencyQuestionDao_Impl(this);
        }
        return _dependencyQuestionDao;
      }
    }
  }

  // The accessor is named dobDao while the field is _dOBDao. The method name overrides the one
  // declared in DriveDatabase, so renaming it means changing both.
  @Override
  public DOBDao dobDao() {
    if (_dOBDao != null) {
      return _dOBDao;
    } else {
      synchronized(this) {
        if(_dOBDao == null) {
          _dOBDao = new DOBDao_Impl(this);
        }
        return _dOBDao;
      }
    }
  }

  @Override
  public DalviNexDao dalviNexDao() {
    if (_dalviNexDao != null) {
      return _dalviNexDao;
    } else {
      synchronized(this) {
        if(_dalviNexDao == null) {
          _dalviNexDao = new DalviNexDao_Impl(this);
        }
        return _dalviNexDao;
      }
    }
  }

  // This is the same lazy, locked creation as the other accessors. FeatureDao also has an entry in
  // the required-converter map.
  @Override
  public FeatureDao featureDao() {
    if (_featureDao != null) {
      return _featureDao;
    } else {
      synchronized(this) {
        if(_featureDao == null) {
          _featureDao = new FeatureDao_Impl(this);
        }
        return _featureDao;
      }
    }
  }

  // No auto-migrations are declared, so the spec map passed in is ignored. Arrays.asList() with no
  // arguments returns a fixed-size empty list, and adding to it throws
  // UnsupportedOperationException. With this list empty, a schema version change needs a Migration
  // given to the builder; otherwise Room refuses to open the database unless destructive fallback
  // is enabled.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  // Empty because no auto-migration takes a spec. A new mutable set is returned on every call, so
  // callers can change it without affecting later calls.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Maps each DAO interface to the converter classes its implementation needs. Room checks this
  // map against the converters given to the builder when the database is initialized. If a
  // required provided converter was not added, building the database fails.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // HashMap keeps no order, so the order of these puts does not matter. Each DAO interface
    // appears once here; putting the same key again would silently replace the earlier list.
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
    // A new map is built on every call, so changes a caller makes to it do not affect later calls.
    return _typeConvertersMap;
  }

  @Override
  public GoodNightMessagesDao goodNightMessagesDao() {
    if (_goodNightMessagesDao != null) {
      return _goodNightMessagesDao;
    } else {
      synchronized(this) {
        if(_goodNightMessagesDao == null) {
          _goodNightMessagesDao = new GoodNightMessagesDao_Impl(this);
        }
        return _goodNightMessagesDao;
      }
    }
  }

  @Override
  public HistoryWeekDao historyWeekDao() {
    if (_historyWeekDao != null) {
      return _historyWeekDao;
    } else {
      synchronized(this) {
        if(_historyWeekDao == null) {
          _historyWeekDao = new HistoryWeekDao_Impl(this);
        }
        return _historyWeekDao;
      }
    }
  }

  // This is the same lazy, locked creation as the other accessors. HypnogramInfoDao is the first
  // entry in the required-converter map, but the order of that map has no effect.
  @Override
  public HypnogramInfoDao hypnogramInfoDao() {
    if (_hypnogramInfoDao != null) {
      return _hypnogramInfoDao;
    } else {
      synchronized(this) {
        if(_hypnogramInfoDao == null) {
          _hypnogramInfoDao = new HypnogramInfoDao_Impl(this);
        }
        return _hypnogramInfoDao;
      }
    }
  }

  @Override
  public LifeStyleTrendsDao lifeStyleTrendsDao() {
    if (_lifeStyleTrendsDao != null) {
      return _lifeStyleTrendsDao;
    } else {
      synchronized(this) {
        if(_lifeStyleTrendsDao == null) {
          _lifeStyleTrendsDao = new LifeStyleTrendsDao_Impl(this);
        }
        return _lifeStyleTrendsDao;
      }
    }
  }

  // The accessor is named locationDao even though it returns DriveLocationDao. It overrides the
  // name declared in DriveDatabase, so a rename has to be made in both places.
  @Override
  public DriveLocationDao locationDao() {
    if (_driveLocationDao != null) {
      return _driveLocationDao;
    } else {
      synchronized(this) {
        if(_driveLocationDao == null) {
          _driveLocationDao = new DriveLocationDao_Impl(this);
        }
        return _driveLocationDao;
      }
    }
  }

  @Override
  public LogglyEventDao logglyEventDao() {
    if (_logglyEventDao != null) {
      return _logglyEventDao;
    } else {
      synchronized(this) {
        if(_logglyEventDao == null) {
          _logglyEventDao = new LogglyEventDao_Impl(this);
        }
        return _logglyEventDao;
      }
    }
  }

  @Override
  public LoginResponseDao loginResponseDao() {
    if (_loginResponseDao != null) {
      return _loginResponseDao;
    } else {
      synchronized(this) {
        if(_loginResponseDao == null) {
          _loginResponseDao = new LoginResponseDao_Impl(this);
        }
        return _loginResponseDao;
      }
    }
  }

  @Override
  public MobileDeviceDao mobileDeviceDao() {
    if (_mobileDeviceDao != null) {
      return _mobileDeviceDao;
    } else {
      synchronized(this) {
        if(_mobileDeviceDao == null) {
          _mobileDeviceDao = new MobileDeviceDao_Impl(this);
        }
        return _mobileDeviceDao;
      }
    }
  }
}
