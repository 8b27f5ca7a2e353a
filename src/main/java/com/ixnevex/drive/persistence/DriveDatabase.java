/*
 * Declares the app's abstract Room database, extending RoomDatabase with one abstract accessor for
 * each imported DAO type, from users and profiles through sleep records, history, polls, products,
 * logging and subscriptions. Callers take a database object, ask it for a DAO and run their
 * queries through that DAO. A concrete subclass supplies every accessor's implementation. A static
 * INSTANCE slot and a static lock object can hold one shared database, but neither is read or
 * written inside this class. Upgrading the tables of an existing database relies on Migration
 * objects such as those in DriveDatabaseMigration.
 */
package com.ixnevex.drive.persistence;

import androidx.room.RoomDatabase;

import com.ixnevex.drive.persistence.dao.AnswersDao;
import com.ixnevex.drive.persistence.dao.CombinedProductsDao;
import com.ixnevex.drive.persistence.dao.ConsentQuestionDao;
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

/**
 * Abstract so that every DAO accessor can stay abstract, which means an instance can only come
 * from a concrete subclass and never from new DriveDatabase.
 */
public abstract class DriveDatabase extends RoomDatabase {

    /**
     * Public, static and not final, so any code can replace the shared instance. It is null until
     * something assigns it, so readers must either check for null or make sure initialization ran
     * first.
     */
    public static DriveDatabase INSTANCE;

    /**
     * A final shared monitor, so the lock object itself can never be swapped out. Code that fills
     * INSTANCE lazily can synchronize on it so that two threads do not each build a database.
     */
    public static final Object sLock = new Object();

    /**
     * Every accessor from here down has the same shape: an abstract method with no arguments that
     * returns one DAO type. Adding a DAO means declaring another method like these.
     */
    public abstract UserDao userDao();

    public abstract LoginResponseDao loginResponseDao();

    public abstract MobileDeviceDao mobileDeviceDao();

    public abstract ProfileDao profileDao();

    public abstract PlanDao planDao();


    /**
     * Named locationDao although it returns DriveLocationDao, so search by the return type when
     * looking for callers.
     */
    public abstract DriveLocationDao locationDao();

    /**
     * monthsDao returns MonthsDao, monthDao below returns HistoryMonthDao, and monthInternalDao
     * returns MonthInternalDao. The names are close, so choose the accessor by its return type.
     */
    public abstract MonthsDao monthsDao();

    /**
     * weekDao returns WeekDao while historyWeekDao returns HistoryWeekDao; these are separate
     * types.
     */
    public abstract WeekDao weekDao();
    public abstract SleepRecordDao sleepRecordDao();

    /**
     * Despite the name, this returns HistoryMonthDao, not MonthsDao.
     */
    public abstract HistoryMonthDao monthDao();
    public abstract LifeStyleTrendsDao lifeStyleTrendsDao();

    public abstract DOBDao dobDao();

    public abstract PollAnswerAttributeDao pollAnswerAttributeDao();


    public abstract HistoryWeekDao historyWeekDao();


    public abstract GoodNightMessagesDao goodNightMessagesDao();

    public abstract DashboardContentDao dashboardContentDao();

    public abstract DalviNexDao dalviNexDao();

    public abstract SleepRecordDayDao sleepRecordDayDao();

    public abstract FeatureDao featureDao();

    public abstract SolutionsCategoryDao solutionsCategoryDao();

    public abstract TabsDao tabsDao();

    public abstract PreSleepQuestionDao preSleepQuestionDao();

    public abstract PreSleepAnswerDao preSleepAnswerDao();

    public abstract PreSleepQuestionAnswersDao preSleepQuestionAnswersDao();

    public abstract PreSleepDisplayAnswersDao preSleepDisplayAnswersDao();

    public abstract SavedQuestionsDao savedQuestionsDao();

    public abstract DependenciesDao dependenciesDao();

    public abstract QuestionnaireQuestionDao questionnaireQuestionDao();

    public abstract QuestionnaireAnswerDao questionnaireAnswerDao();

    public abstract DependencyQuestionDao dependencyQuestionDao();

    public abstract SynopsisDataDao synopsisDataDao();

    public abstract NuggetDao nuggetDao();

    public abstract NuggetReasonDao nuggetReasonDao();

    public abstract AnswersDao answersDao();

    public abstract QuestionsDao questionsDao();

    public abstract MonthInternalDao monthInternalDao();

    public abstract PollsDao pollsDao();

    public abstract PollAnswersDao pollAnswersDao();

    public abstract RecommendedProductsDao recommendedProductsDao();

    public abstract ProductDao productDao();

    public abstract RecommendedProductsReasonsDao recommendedProductsReasonsDao();

    public abstract CombinedProductsDao combinedProductsDao();

    /**
     * The method and DAO type names use the spelling Reccomended, unlike recommendedProductsDao
     * above. Renaming either one means updating every caller.
     */
    public abstract PersonalizedRecommendedProductsDao personalizedReccomendedProductsDao();


    public abstract LogglyEventDao logglyEventDao();


    /**
     * Returns DataBaseDao, a DAO type that is distinct from DriveDatabase itself.
     */
    public abstract DataBaseDao dataBaseDao();

    public abstract HypnogramInfoDao hypnogramInfoDao();

    public abstract RecordPreSleepQuestionDao  recordPreSleepQuestionDao();

    public abstract RSTRecordDao  rstRecordDao();

    public abstract SubscriptionDao subscriptionDao();

    public abstract SubscriptionDataDao  subscriptionDataDao();

    public abstract SleepTipsDao sleepTipsDao();

    public abstract SleepEventsDao sleepEventsDao();

    public abstract ConsentQuestionDao  consentQuestionDao();

    public abstract SubscriptionPlanDao  subscriptionPlanDao();
}
