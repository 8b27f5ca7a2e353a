package com.ixnevex.drive.persistence;

import com.ixnevex.drive.persistence.dao.HistoryMonthDao;
import com.ixnevex.drive.persistence.dao.HistoryMonthDao_Impl;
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

/**
 * Implementation of DriveDatabase. Each data access object is created lazily and
 * thread-safely on its first access and reused afterwards.
 */
public final class DriveDatabase_Impl extends DriveDatabase {

  /**
   * Every DAO field is volatile so that the unlocked read in its getter sees a fully constructed
   * object. Without volatile, another thread could see a non-null reference before the
   * constructor's writes are visible and then use a half-initialised DAO. Each field starts null
   * and is assigned at most once.
   */
  private volatile UserDao _userDao;

  private volatile WeekDao _weekDao;

  private volatile MonthsDao _monthsDao;

  private volatile RecommendedProductsDao _recommendedProductsDao;

  private volatile SleepRecordDao _sleepRecordDao;

  private volatile HistoryMonthDao _historyMonthDao;

  private volatile SleepTipsDao _sleepTipsDao;

  private volatile QuestionnaireQuestionDao _questionnaireQuestionDao;

  private volatile PollsDao _pollsDao;

  private volatile TabsDao _tabsDao;

  private volatile QuestionnaireAnswerDao _questionnaireAnswerDao;

  private volatile PollAnswersDao _pollAnswersDao;

  private volatile ProfileDao _profileDao;

  private volatile PollAnswerAttributeDao _pollAnswerAttributeDao;

  private volatile ProductDao _productDao;

  private volatile QuestionsDao _questionsDao;

  private volatile SleepEventsDao _sleepEventsDao;

  private volatile NuggetDao _nuggetDao;

  private volatile NuggetReasonDao _nuggetReasonDao;

  private volatile SubscriptionPlanDao _subscriptionPlanDao;

  private volatile SubscriptionDataDao _subscriptionDataDao;

  private volatile RecommendedProductsReasonsDao _recommendedProductsReasonsDao;

  private volatile PersonalizedRecommendedProductsDao _personalizedRecommendedProductsDao;

  private volatile SubscriptionDao _subscriptionDao;

  private volatile SolutionsCategoryDao _solutionsCategoryDao;

  private volatile SynopsisDataDao _synopsisDataDao;

  private volatile PlanDao _planDao;

  private volatile RecordPreSleepQuestionDao _recordPreSleepQuestionDao;

  private volatile PreSleepAnswerDao _preSleepAnswerDao;

  private volatile PreSleepDisplayAnswersDao _preSleepDisplayAnswersDao;

  private volatile PreSleepQuestionAnswersDao _preSleepQuestionAnswersDao;

  private volatile SleepRecordDayDao _sleepRecordDayDao;

  private volatile PreSleepQuestionDao _preSleepQuestionDao;

  private volatile RSTRecordDao _rSTRecordDao;

  private volatile SavedQuestionsDao _savedQuestionsDao;

  /**
   * Adding a DAO means adding a volatile field here and a getter with the same sequence: check,
   * lock, re-check, assign, return. Dropping volatile or the inner check breaks the guarantee of
   * one fully built instance per database.
   */
  private volatile MonthInternalDao _monthInternalDao;

  /**
   * Returns the single UserDao for this database and creates it on the first call. Every getter
   * below uses the same double-checked locking, so these notes apply to all of them.
   */
  @Override
  public UserDao userDao() {
    // This is the fast path. Once a field is set, nothing here reassigns it, so reading it twice
    // without the lock still returns the same non-null instance.
    if (_userDao != null) {
      return _userDao;
    } else {
      // The lock is this database object, and every getter here shares it, so first-time creation
      // of different DAOs happens one at a time. After each field has been filled, callers take
      // the fast path and never reach this lock again. Any other code that synchronizes on this
      // database competes for the same monitor.
      synchronized(this) {
        // The null test is repeated under the lock because two threads can both pass the outer
        // test. Without it, the second thread would build another instance and overwrite the
        // first, leaving callers with different DAOs for the same database.
        if(_userDao == null) {
          // The DAO is constructed with this database, so it is bound to this instance and kept
          // for as long as the database object is.
          _userDao = new UserDao_Impl(this);
        }
        // The field is read while the lock is still held, so this returns whichever instance this
        // thread or an earlier one stored, never null.
        return _userDao;
      }
    }
  }

  /**
   * Same lazy, once-only creation as userDao(): concurrent first calls all get the one WeekDao
   * stored under the lock.
   */
  @Override
  public WeekDao weekDao() {
    if (_weekDao != null) {
      return _weekDao;
    } else {
      synchronized(this) {
        if(_weekDao == null) {
          _weekDao = new WeekDao_Impl(this);
        }
        return _weekDao;
      }
    }
  }

  @Override
  public MonthsDao monthsDao() {
    if (_monthsDao != null) {
      return _monthsDao;
    } else {
      synchronized(this) {
        if(_monthsDao == null) {
          _monthsDao = new MonthsDao_Impl(this);
        }
        return _monthsDao;
      }
    }
  }

  @Override
  public RecommendedProductsDao recommendedProductsDao() {
    if (_recommendedProductsDao != null) {
      return _recommendedProductsDao;
    } else {
      synchronized(this) {
        if(_recommendedProductsDao == null) {
          _recommendedProductsDao = new RecommendedProductsDao_Impl(this);
        }
        return _recommendedProductsDao;
      }
    }
  }

  @Override
  public SleepRecordDao sleepRecordDao() {
    if (_sleepRecordDao != null) {
      return _sleepRecordDao;
    } else {
      synchronized(this) {
        if(_sleepRecordDao == null) {
          _sleepRecordDao = new SleepRecordDao_Impl(this);
        }
        return _sleepRecordDao;
      }
    }
  }

  /**
   * The getter name differs from its type. monthDao() returns the HistoryMonthDao, which is
   * separate from monthsDao() and monthInternalDao(). Each of the three caches its own instance in
   * its own field.
   */
  @Override
  public HistoryMonthDao monthDao() {
    if (_historyMonthDao != null) {
      return _historyMonthDao;
    } else {
      synchronized(this) {
        if(_historyMonthDao == null) {
          // This assignment fills _historyMonthDao, not _monthsDao. Mixing the two fields would
          // make monthDao() and monthsDao() return the wrong type or share one slot.
          _historyMonthDao = new HistoryMonthDao_Impl(this);
        }
        return _historyMonthDao;
      }
    }
  }

  @Override
  public SleepTipsDao sleepTipsDao() {
    if (_sleepTipsDao != null) {
      return _sleepTipsDao;
    } else {
      synchronized(this) {
        if(_sleepTipsDao == null) {
          _sleepTipsDao = new SleepTipsDao_Impl(this);
        }
        return _sleepTipsDao;
      }
    }
  }

  @Override
  public QuestionnaireQuestionDao questionnaireQuestionDao() {
    if (_questionnaireQuestionDao != null) {
      return _questionnaireQuestionDao;
    } else {
      synchronized(this) {
        if(_questionnaireQuestionDao == null) {
          _questionnaireQuestionDao = new QuestionnaireQuestionDao_Impl(this);
        }
        return _questionnaireQuestionDao;
      }
    }
  }

  @Override
  public PollsDao pollsDao() {
    if (_pollsDao != null) {
      return _pollsDao;
    } else {
      synchronized(this) {
        if(_pollsDao == null) {
          _pollsDao = new PollsDao_Impl(this);
        }
        return _pollsDao;
      }
    }
  }

  @Override
  public TabsDao tabsDao() {
    if (_tabsDao != null) {
      return _tabsDao;
    } else {
      synchronized(this) {
        if(_tabsDao == null) {
          _tabsDao = new TabsDao_Impl(this);
        }
        return _tabsDao;
      }
    }
  }

  @Override
  public QuestionnaireAnswerDao questionnaireAnswerDao() {
    if (_questionnaireAnswerDao != null) {
      return _questionnaireAnswerDao;
    } else {
      synchronized(this) {
        if(_questionnaireAnswerDao == null) {
          _questionnaireAnswerDao = new QuestionnaireAnswerDao_Impl(this);
        }
        return _questionnaireAnswerDao;
      }
    }
  }

  @Override
  public PollAnswersDao pollAnswersDao() {
    if (_pollAnswersDao != null) {
      return _pollAnswersDao;
    } else {
      synchronized(this) {
        if(_pollAnswersDao == null) {
          _pollAnswersDao = new PollAnswersDao_Impl(this);
        }
        return _pollAnswersDao;
      }
    }
  }

  @Override
  public ProfileDao profileDao() {
    if (_profileDao != null) {
      return _profileDao;
    } else {
      synchronized(this) {
        if(_profileDao == null) {
          _profileDao = new ProfileDao_Impl(this);
        }
        return _profileDao;
      }
    }
  }

  @Override
  public PollAnswerAttributeDao pollAnswerAttributeDao() {
    if (_pollAnswerAttributeDao != null) {
      return _pollAnswerAttributeDao;
    } else {
      synchronized(this) {
        if(_pollAnswerAttributeDao == null) {
          _pollAnswerAttributeDao = new PollAnswerAttributeDao_Impl(this);
        }
        return _pollAnswerAttributeDao;
      }
    }
  }

  @Override
  public ProductDao productDao() {
    if (_productDao != null) {
      return _productDao;
    } else {
      synchronized(this) {
        if(_productDao == null) {
          _productDao = new ProductDao_Impl(this);
        }
        return _productDao;
      }
    }
  }

  @Override
  public QuestionsDao questionsDao() {
    if (_questionsDao != null) {
      return _questionsDao;
    } else {
      synchronized(this) {
        if(_questionsDao == null) {
          _questionsDao = new QuestionsDao_Impl(this);
        }
        return _questionsDao;
      }
    }
  }

  @Override
  public SleepEventsDao sleepEventsDao() {
    if (_sleepEventsDao != null) {
      return _sleepEventsDao;
    } else {
      synchronized(this) {
        if(_sleepEventsDao == null) {
          _sleepEventsDao = new SleepEventsDao_Impl(this);
        }
        return _sleepEventsDao;
      }
    }
  }

  @Override
  public NuggetDao nuggetDao() {
    if (_nuggetDao != null) {
      return _nuggetDao;
    } else {
      synchronized(this) {
        if(_nuggetDao == null) {
          _nuggetDao = new NuggetDao_Impl(this);
        }
        return _nuggetDao;
      }
    }
  }

  @Override
  public NuggetReasonDao nuggetReasonDao() {
    if (_nuggetReasonDao != null) {
      return _nuggetReasonDao;
    } else {
      synchronized(this) {
        if(_nuggetReasonDao == null) {
          _nuggetReasonDao = new NuggetReasonDao_Impl(this);
        }
        return _nuggetReasonDao;
      }
    }
  }

  @Override
  public SubscriptionPlanDao subscriptionPlanDao() {
    if (_subscriptionPlanDao != null) {
      return _subscriptionPlanDao;
    } else {
      synchronized(this) {
        if(_subscriptionPlanDao == null) {
          _subscriptionPlanDao = new SubscriptionPlanDao_Impl(this);
        }
        return _subscriptionPlanDao;
      }
    }
  }

  @Override
  public SubscriptionDataDao subscriptionDataDao() {
    if (_subscriptionDataDao != null) {
      return _subscriptionDataDao;
    } else {
      synchronized(this) {
        if(_subscriptionDataDao == null) {
          _subscriptionDataDao = new SubscriptionDataDao_Impl(this);
        }
        return _subscriptionDataDao;
      }
    }
  }

  @Override
  public RecommendedProductsReasonsDao recommendedProductsReasonsDao() {
    if (_recommendedProductsReasonsDao != null) {
      return _recommendedProductsReasonsDao;
    } else {
      synchronized(this) {
        if(_recommendedProductsReasonsDao == null) {
          _recommendedProductsReasonsDao = new RecommendedProductsReasonsDao_Impl(this);
        }
        return _recommendedProductsReasonsDao;
      }
    }
  }

  @Override
  public PersonalizedRecommendedProductsDao personalizedReccomendedProductsDao() {
    if (_personalizedRecommendedProductsDao != null) {
      return _personalizedRecommendedProductsDao;
    } else {
      synchronized(this) {
        // The instance is stored in _personalizedRecommendedProductsDao. Both the null checks and
        // the return must refer to this field for the caching to hold.
        if(_personalizedRecommendedProductsDao == null) {
          _personalizedRecommendedProductsDao = new PersonalizedRecommendedProductsDao_Impl(this);
        }
        return _personalizedRecommendedProductsDao;
      }
    }
  }

  @Override
  public SubscriptionDao subscriptionDao() {
    if (_subscriptionDao != null) {
      return _subscriptionDao;
    } else {
      synchronized(this) {
        if(_subscriptionDao == null) {
          _subscriptionDao = new SubscriptionDao_Impl(this);
        }
        return _subscriptionDao;
      }
    }
  }

  @Override
  public SolutionsCategoryDao solutionsCategoryDao() {
    if (_solutionsCategoryDao != null) {
      return _solutionsCategoryDao;
    } else {
      synchronized(this) {
        if(_solutionsCategoryDao == null) {
          _solutionsCategoryDao = new SolutionsCategoryDao_Impl(this);
        }
        return _solutionsCategoryDao;
      }
    }
  }

  @Override
  public SynopsisDataDao synopsisDataDao() {
    if (_synopsisDataDao != null) {
      return _synopsisDataDao;
    } else {
      synchronized(this) {
        if(_synopsisDataDao == null) {
          _synopsisDataDao = new SynopsisDataDao_Impl(this);
        }
        return _synopsisDataDao;
      }
    }
  }

  @Override
  public PlanDao planDao() {
    if (_planDao != null) {
      return _planDao;
    } else {
      synchronized(this) {
        if(_planDao == null) {
          _planDao = new PlanDao_Impl(this);
        }
        return _planDao;
      }
    }
  }

  @Override
  public RecordPreSleepQuestionDao recordPreSleepQuestionDao() {
    if (_recordPreSleepQuestionDao != null) {
      return _recordPreSleepQuestionDao;
    } else {
      synchronized(this) {
        if(_recordPreSleepQuestionDao == null) {
          _recordPreSleepQuestionDao = new RecordPreSleepQuestionDao_Impl(this);
        }
        return _recordPreSleepQuestionDao;
      }
    }
  }

  @Override
  public PreSleepAnswerDao preSleepAnswerDao() {
    if (_preSleepAnswerDao != null) {
      return _preSleepAnswerDao;
    } else {
      synchronized(this) {
        if(_preSleepAnswerDao == null) {
          _preSleepAnswerDao = new PreSleepAnswerDao_Impl(this);
        }
        return _preSleepAnswerDao;
      }
    }
  }

  @Override
  public PreSleepDisplayAnswersDao preSleepDisplayAnswersDao() {
    if (_preSleepDisplayAnswersDao != null) {
      return _preSleepDisplayAnswersDao;
    } else {
      synchronized(this) {
        if(_preSleepDisplayAnswersDao == null) {
          _preSleepDisplayAnswersDao = new PreSleepDisplayAnswersDao_Impl(this);
        }
        return _preSleepDisplayAnswersDao;
      }
    }
  }

  @Override
  public PreSleepQuestionAnswersDao preSleepQuestionAnswersDao() {
    if (_preSleepQuestionAnswersDao != null) {
      return _preSleepQuestionAnswersDao;
    } else {
      synchronized(this) {
        if(_preSleepQuestionAnswersDao == null) {
          _preSleepQuestionAnswersDao = new PreSleepQuestionAnswersDao_Impl(this);
        }
        return _preSleepQuestionAnswersDao;
      }
    }
  }

  @Override
  public SleepRecordDayDao sleepRecordDayDao() {
    if (_sleepRecordDayDao != null) {
      return _sleepRecordDayDao;
    } else {
      synchronized(this) {
        if(_sleepRecordDayDao == null) {
          _sleepRecordDayDao = new SleepRecordDayDao_Impl(this);
        }
        return _sleepRecordDayDao;
      }
    }
  }

  @Override
  public PreSleepQuestionDao preSleepQuestionDao() {
    if (_preSleepQuestionDao != null) {
      return _preSleepQuestionDao;
    } else {
      synchronized(this) {
        if(_preSleepQuestionDao == null) {
          _preSleepQuestionDao = new PreSleepQuestionDao_Impl(this);
        }
        return _preSleepQuestionDao;
      }
    }
  }

  /**
   * The getter is named rstRecordDao(), while the field is _rSTRecordDao. Both checks and the
   * return use that field as written.
   */
  @Override
  public RSTRecordDao rstRecordDao() {
    if (_rSTRecordDao != null) {
      return _rSTRecordDao;
    } else {
      synchronized(this) {
        if(_rSTRecordDao == null) {
          _rSTRecordDao = new RSTRecordDao_Impl(this);
        }
        return _rSTRecordDao;
      }
    }
  }

  @Override
  public SavedQuestionsDao savedQuestionsDao() {
    if (_savedQuestionsDao != null) {
      return _savedQuestionsDao;
    } else {
      synchronized(this) {
        if(_savedQuestionsDao == null) {
          _savedQuestionsDao = new SavedQuestionsDao_Impl(this);
        }
        return _savedQuestionsDao;
      }
    }
  }

  /**
   * Like every other getter, concurrent first calls from several threads all receive the one
   * MonthInternalDao stored under the lock, and later calls return it without locking.
   */
  @Override
  public MonthInternalDao monthInternalDao() {
    if (_monthInternalDao != null) {
      return _monthInternalDao;
    } else {
      synchronized(this) {
        if(_monthInternalDao == null) {
          _monthInternalDao = new MonthInternalDao_Impl(this);
        }
        return _monthInternalDao;
      }
    }
  }
}
