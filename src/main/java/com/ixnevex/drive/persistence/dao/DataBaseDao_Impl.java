/*
 * Empties whole tables of a Room database, one table per method. The constructor pairs each
 * statement holder with a fixed DELETE that has no WHERE clause, and the SQL is compiled only when
 * a method first acquires it. Every delete method runs the same steps: check the transaction
 * context, acquire the shared statement, run it inside a transaction, mark success, then end the
 * transaction and hand the statement back. The only state shared across calls is the database
 * handle and these holders. Methods may therefore be called in any order and more than once, and a
 * repeat call on an emptied table removes zero rows.
 */
package com.ixnevex.drive.persistence.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.Collections;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Subclasses DataBaseDao and overrides its table-clearing methods, backing each with a shared
 * statement holder; no method here reads or returns rows.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DataBaseDao_Impl extends DataBaseDao {
  // Database handle passed in by the caller; every holder compiles against it, and every method
  // uses it to open, mark and end the transaction around its delete.
  private final RoomDatabase __db;

  // Each holder like this one caches one compiled statement for its fixed SQL. acquire hands out
  // the cached copy when it is free and compiles a fresh one when another caller holds it, so
  // concurrent calls never share one statement object.
  private final SharedSQLiteStatement __preparedStmtOfDeleteDriveLocation;

  private final SharedSQLiteStatement __preparedStmtOfDeleteHypnogramInfo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteLoginResponse;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMobileDevice;

  private final SharedSQLiteStatement __preparedStmtOfDeleteNugget;

  private final SharedSQLiteStatement __preparedStmtOfDeleteNuggetReason;

  private final SharedSQLiteStatement __preparedStmtOfDeletePreSleepQuestion;

  private final SharedSQLiteStatement __preparedStmtOfDeleteProfile;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSleepRecord;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSynopsisData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMonths;

  // Backs deleteMonthsInternal; its SQL names the MonthInternal table, so the field name and the
  // table name differ.
  private final SharedSQLiteStatement __preparedStmtOfDeleteMonthsInternal;

  // Backs deleteWeekHistory, whose SQL targets the HistoryWeek table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteWeekHistory;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSleepRecordDay;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUser;

  // Backs deleteMonth, which clears HistoryMonth; the Months and MonthInternal tables are cleared
  // by other holders.
  private final SharedSQLiteStatement __preparedStmtOfDeleteMonth;

  // Backs deleteWeek and clears the Week table, distinct from the HistoryWeek table cleared
  // through the week-history holder.
  private final SharedSQLiteStatement __preparedStmtOfDeleteWeek;

  private final SharedSQLiteStatement __preparedStmtOfDeletePreSleepAnswer;

  private final SharedSQLiteStatement __preparedStmtOfDeletePreSleepDisplayAnswer;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTabs;

  private final SharedSQLiteStatement __preparedStmtOfDeleteQuestions;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAnswers;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDependencies;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDependencyQuestion;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDOB;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSavedQuestions;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSolutionsCategory;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCombinedRecomendedProduct;

  private final SharedSQLiteStatement __preparedStmtOfDeletePersonalizedReccomendedProducts;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRecommendedProducts;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRecommendedProductsReasons;

  private final SharedSQLiteStatement __preparedStmtOfDeletePolls;

  private final SharedSQLiteStatement __preparedStmtOfDeletePollAnswers;

  private final SharedSQLiteStatement __preparedStmtOfDeletePollAnswerAttribute;

  private final SharedSQLiteStatement __preparedStmtOfDeletePreSleepQuestionAnswer;

  private final SharedSQLiteStatement __preparedStmtOfDeleteProduct;

  private final SharedSQLiteStatement __preparedStmtOfDeleteGoodNightMessage;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFeature;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSubscription;

  // Its SQL quotes the Plan table name; see the statement built in the constructor.
  private final SharedSQLiteStatement __preparedStmtOfDeletePlan;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSubscriptionData;

  private final SharedSQLiteStatement __preparedStmtOfDelesteLogglyEvents;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRSTRecord;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSleepTips;

  private final SharedSQLiteStatement __preparedStmtOfDeleteConsentQuestion;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRecordPreSleepQuestion;

  // Builds every statement holder up front but compiles no SQL. Each createQuery below runs only
  // when its holder first compiles a statement, so constructing this object does not touch the
  // database.
  public DataBaseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // An anonymous subclass is how a holder learns its SQL: createQuery supplies the text, and the
    // base class does the compiling and caching.
    this.__preparedStmtOfDeleteDriveLocation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause the statement removes every row; on an empty table it changes
        // nothing and raises no error.
        final String _sql = "DELETE FROM DriveLocation";
        return _sql;
      }
    };
    this.__preparedStmtOfDeleteHypnogramInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _sql = "DELETE FROM HypnogramInfo";
        return _sql;
      }
    };
    this.__preparedStmtOfDeleteLoginResponse = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _sql = "DELETE FROM LoginResponse";
        return _sql;
      }
    };
    this.__preparedStmtOfDeleteMobileDevice = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _sql = "DELETE FROM MobileDevice";
        return _sql;
      }
    };
    this.__preparedStmtOfDeleteNugget = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _sql = "DELETE FROM Nugget";
        return _sql;
      }
    };
    this.__preparedStmtOfDeleteNuggetReason = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _sql = "DELETE FROM NuggetReason";
        return _sql;
      }
    };
    this.__preparedStmtOfDeletePreSleepQuestion = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _sql = "DELETE FROM PreSleepQuestion";
        return _sql;
      }
    };
    this.__preparedStmtOfDeleteProfile = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _sql = "DELETE FROM Profile";
        return _sql;
      }
    };
    this.__preparedStmtOfDeleteSleepRecord = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _sql = "DELETE FROM SleepRecord";
        return _sql;
      }
    };
    this.__preparedStmtOfDeleteSynopsisData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _sql = "DELETE FROM SynopsisData";
        return _sql;
      }
    };
    this.__preparedStmtOfDeleteMonths = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _sql = "DELETE FROM Months";
        return _sql;
      }
    };
    this.__preparedStmtOfDeleteMonthsInternal = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The table name here is MonthInternal; changing the entity's table name without this
        // string would make the statement fail to compile at first use.
        final String _sql = "DELETE FROM MonthInternal";
        return _sql;
      }
    };
    this.__preparedStmtOfDeleteWeekHistory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears HistoryWeek; the plain Week table is emptied by a different holder further down.
        final String _sql = "DELETE FROM HistoryWeek";
        return _sql;
      }
    };
    this.__preparedStmtOfDeleteSleepRecordDay = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _sql = "DELETE FROM SleepRecordDay";
        return _sql;
      }
    };
    this.__preparedStmtOfDeleteUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _sql = "DELETE FROM User";
        return _sql;
      }
    };
    this.__preparedStmtOfDeleteMonth = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears HistoryMonth, which is separate from the Months table above.
        final String _sql = "DELETE FROM HistoryMonth";
        return _sql;
      }
    };
    this.__preparedStmtOfDeleteWeek = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _sql = "DELETE FROM Week";
        return _sql;
      }
    };
    this.__preparedStmtOfDeletePreSleepAnswer = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _sql = "DELETE FROM PreSleepAnswer";
        return _sql;
      }
    };
    this.__preparedStmtOfDeletePreSleepDisplayAnswer = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _sql = "DELETE FROM PreSleepDisplayAnswer";
        return _sql;
      }
    };
    this.__preparedStmtOfDeleteTabs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _sql = "DELETE FROM Tabs";
        return _sql;
      }
    };
    this.__preparedStmtOfDeleteQuestions = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _sql = "DELETE FROM Questions";
        return _sql;
      }
    };
    this.__preparedStmtOfDeleteAnswers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _sql = "DELETE FROM Answers";
        return _sql;
      }
    };
    this.__preparedStmtOfDeleteDependencies = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _sql = "DELETE FROM Dependencies";
        return _sql;
      }
    };
    this.__preparedStmtOfDeleteDependencyQuestion = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _sql = "DELETE FROM DependencyQuestion";
        return _sql;
      }
    };
    this.__preparedStmtOfDeleteDOB = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQL keywords are case-insensitive, so the lowercase from here behaves the same as FROM
        // elsewhere.
        final String _sql = "DELETE from DOB";
        return _sql;
      }
    };
    this.__preparedStmtOfDeleteSavedQuestions = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _sql = "DELETE from SavedQuestions";
        return _sql;
      }
    };
    this.__preparedStmtOfDeleteSolutionsCategory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _sql = "DELETE FROM SolutionsCategory";
        return _sql;
      }
    };
    this.__preparedStmtOfDeleteCombinedRecomendedProduct = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The table name must match the entity's table name exactly as written here, or the
        // statement fails to compile when first acquired.
        final String _sql = "DELETE FROM CombinedRecomendedProduct";
        return _sql;
      }
    };
    this.__preparedStmtOfDeletePersonalizedReccomendedProducts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The SQL string, not the field name, decides what is cleared: this empties
        // PersonalizedRecommendedProducts.
        final String _sql = "DELETE FROM PersonalizedRecommendedProducts";
        return _sql;
      }
    };
    this.__preparedStmtOfDeleteRecommendedProducts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _sql = "DELETE FROM RecommendedProducts";
        return _sql;
      }
    };
    this.__preparedStmtOfDeleteRecommendedProductsReasons = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _sql = "DELETE FROM RecommendedProductsReasons";
        return _sql;
      }
    };
    this.__preparedStmtOfDeletePolls = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _sql = "DELETE FROM Polls";
        return _sql;
      }
    };
    this.__preparedStmtOfDeletePollAnswers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _sql = "DELETE FROM PollAnswers";
        return _sql;
      }
    };
    this.__preparedStmtOfDeletePollAnswerAttribute = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _sql = "DELETE FROM PollAnswerAttribute";
        return _sql;
      }
    };
    this.__preparedStmtOfDeletePreSleepQuestionAnswer = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _sql = "DELETE FROM PreSleepQuestionAnswer";
        return _sql;
      }
    };
    this.__preparedStmtOfDeleteProduct = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _sql = "DELETE FROM Product";
        return _sql;
      }
    };
    this.__preparedStmtOfDeleteGoodNightMessage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _sql = "DELETE FROM GoodNightMessage";
        return _sql;
      }
    };
    this.__preparedStmtOfDeleteFeature = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _sql = "DELETE FROM Feature";
        return _sql;
      }
    };
    this.__preparedStmtOfDeleteSubscription = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _sql = "DELETE FROM Subscription";
        return _sql;
      }
    };
    this.__preparedStmtOfDeletePlan = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // PLAN is in SQLite's keyword list; the backticks make sure it is parsed as a table
        // identifier.
        final String _sql = "DELETE FROM `Plan`";
        return _sql;
      }
    };
    this.__preparedStmtOfDeleteSubscriptionData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _sql = "DELETE FROM SubscriptionData";
        return _sql;
      }
    };
    this.__preparedStmtOfDelesteLogglyEvents = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _sql = "DELETE FROM LogglyEvent";
        return _sql;
      }
    };
    this.__preparedStmtOfDeleteRSTRecord = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _sql = "DELETE FROM RSTRecord";
        return _sql;
      }
    };
    this.__preparedStmtOfDeleteSleepTips = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _sql = "DELETE FROM SleepTips";
        return _sql;
      }
    };
    this.__preparedStmtOfDeleteConsentQuestion = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _sql = "DELETE FROM ConsentQuestion";
        return _sql;
      }
    };
    this.__preparedStmtOfDeleteRecordPreSleepQuestion = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _sql = "DELETE FROM RecordPreSleepQuestion";
        return _sql;
      }
    };
  }

  // Reports no type converters because no statement here binds or reads a value; every query is
  // fixed text with no parameters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Empties the table named in its holder's SQL. The steps below set the pattern that every other
  // delete method repeats, with only the holder changed.
  @Override
  public void delesteLogglyEvents() {
    // Throws if the calling context inherited a suspending transaction that this thread is not
    // actually inside, since a blocking delete there would run outside that transaction.
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction opens. If compiling fails, for example because the table
    // does not exist, the exception leaves before any transaction starts, so nothing needs ending.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelesteLogglyEvents.acquire();
    // Opens a transaction, or nests inside the caller's. Room rejects this on the main thread
    // unless main-thread queries were allowed when the database was built.
    __db.beginTransaction();
    try {
      // Returns the number of rows removed, which is dropped here: clearing a table of 12 rows
      // returns 12, and an empty table returns 0.
      _stmt.executeUpdateDelete();
      // Reached only if the delete did not throw; without this mark, endTransaction rolls the
      // delete back.
      __db.setTransactionSuccessful();
    } finally {
      // Commits when marked successful and rolls back otherwise. In a nested call the commit waits
      // for the outermost transaction, and one unmarked inner call makes the whole outer
      // transaction roll back.
      __db.endTransaction();
      // Released after the transaction ends and even on failure, so the cached statement is free
      // for the next caller; skipping this would make every later call compile a new statement.
      __preparedStmtOfDelesteLogglyEvents.release(_stmt);
    }
  }

  // Clears the Answers table in its own transaction. To clear it together with Questions
  // atomically, a caller must wrap both calls in one outer transaction.
  @Override
  public void deleteAnswers() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAnswers.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAnswers.release(_stmt);
    }
  }

  // Clears CombinedRecomendedProduct; calling it twice in a row is harmless, because the second
  // run finds no rows and executeUpdateDelete reports 0.
  @Override
  public void deleteCombinedRecomendedProduct() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCombinedRecomendedProduct.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCombinedRecomendedProduct.release(_stmt);
    }
  }

  // Clears ConsentQuestion. If executeUpdateDelete throws, setTransactionSuccessful is skipped,
  // the finally block rolls back and releases the statement, and the exception reaches the caller.
  @Override
  public void deleteConsentQuestion() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteConsentQuestion.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteConsentQuestion.release(_stmt);
    }
  }

  // Clears the DOB table through the statement with lowercase from; it behaves the same as the
  // other deletes.
  @Override
  public void deleteDOB() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDOB.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDOB.release(_stmt);
    }
  }

  // Clears Dependencies. Two threads calling this at once get two statement objects, the second
  // compiled fresh, while SQLite lets only one write transaction proceed at a time.
  @Override
  public void deleteDependencies() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDependencies.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDependencies.release(_stmt);
    }
  }

  // Clears DependencyQuestion only; Dependencies has its own method and keeps its rows.
  @Override
  public void deleteDependencyQuestion() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDependencyQuestion.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDependencyQuestion.release(_stmt);
    }
  }

  // Clears DriveLocation. The first call compiles the statement from createQuery, and later calls
  // reuse it while no other caller holds it.
  @Override
  public void deleteDriveLocation() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDriveLocation.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDriveLocation.release(_stmt);
    }
  }

  // Clears Feature; it returns nothing, so a caller cannot learn how many rows were removed.
  @Override
  public void deleteFeature() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFeature.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFeature.release(_stmt);
    }
  }

  // Clears GoodNightMessage in a single statement, so either every row goes or, on failure, every
  // row stays.
  @Override
  public void deleteGoodNightMessage() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGoodNightMessage.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteGoodNightMessage.release(_stmt);
    }
  }

  // Clears HypnogramInfo; observers of this table see the change only after the outermost
  // transaction has ended.
  @Override
  public void deleteHypnogramInfo() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteHypnogramInfo.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteHypnogramInfo.release(_stmt);
    }
  }

  // Clears LoginResponse; like the other methods here, it must run off the main thread unless the
  // database allows main-thread queries.
  @Override
  public void deleteLoginResponse() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLoginResponse.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteLoginResponse.release(_stmt);
    }
  }

  // Clears MobileDevice. Inside a caller's outer transaction, the delete is visible to that caller
  // at once but commits only when the outer transaction is marked successful and ended.
  @Override
  public void deleteMobileDevice() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMobileDevice.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMobileDevice.release(_stmt);
    }
  }

  // Clears HistoryMonth, not Months or MonthInternal; clearing all three month tables takes
  // deleteMonth, deleteMonths and deleteMonthsInternal.
  @Override
  public void deleteMonth() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMonth.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMonth.release(_stmt);
    }
  }

  // Clears the Months table; HistoryMonth and MonthInternal keep their rows.
  @Override
  public void deleteMonths() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMonths.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMonths.release(_stmt);
    }
  }

  // Clears MonthInternal, the table named in its holder's SQL.
  @Override
  public void deleteMonthsInternal() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMonthsInternal.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMonthsInternal.release(_stmt);
    }
  }

  // Clears Nugget; NuggetReason is a separate table with its own method and is left untouched.
  @Override
  public void deleteNugget() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNugget.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteNugget.release(_stmt);
    }
  }

  // Clears NuggetReason. Nothing in this class links this delete to deleteNugget or fixes their
  // order.
  @Override
  public void deleteNuggetReason() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNuggetReason.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteNuggetReason.release(_stmt);
    }
  }

  // Clears PersonalizedRecommendedProducts, the table named in the holder's SQL.
  @Override
  public void deletePersonalizedReccomendedProducts() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePersonalizedReccomendedProducts.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePersonalizedReccomendedProducts.release(_stmt);
    }
  }

  // Clears the Plan table through the backtick-quoted statement; Subscription and SubscriptionData
  // are cleared by their own methods.
  @Override
  public void deletePlan() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePlan.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePlan.release(_stmt);
    }
  }

  // Clears PollAnswerAttribute only; Polls and PollAnswers each need their own call.
  @Override
  public void deletePollAnswerAttribute() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePollAnswerAttribute.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePollAnswerAttribute.release(_stmt);
    }
  }

  // Clears PollAnswers. A call on a table with no rows still opens and commits a transaction.
  @Override
  public void deletePollAnswers() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePollAnswers.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePollAnswers.release(_stmt);
    }
  }

  // Clears Polls; an exception from a failed statement reaches the caller unchanged after the
  // rollback.
  @Override
  public void deletePolls() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePolls.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePolls.release(_stmt);
    }
  }

  // Clears PreSleepAnswer; PreSleepDisplayAnswer and PreSleepQuestionAnswer are distinct tables
  // cleared elsewhere.
  @Override
  public void deletePreSleepAnswer() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePreSleepAnswer.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePreSleepAnswer.release(_stmt);
    }
  }

  // Clears PreSleepDisplayAnswer. Because release sits in the finally block after endTransaction,
  // the statement returns to its holder whether the transaction committed or rolled back.
  @Override
  public void deletePreSleepDisplayAnswer() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePreSleepDisplayAnswer.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePreSleepDisplayAnswer.release(_stmt);
    }
  }

  // Clears PreSleepQuestion; RecordPreSleepQuestion and SavedQuestions are separate tables.
  @Override
  public void deletePreSleepQuestion() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePreSleepQuestion.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePreSleepQuestion.release(_stmt);
    }
  }

  // Clears PreSleepQuestionAnswer. For example, with 5 rows present, one call removes all 5 and a
  // second call removes 0; both commit normally.
  @Override
  public void deletePreSleepQuestionAnswer() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePreSleepQuestionAnswer.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePreSleepQuestionAnswer.release(_stmt);
    }
  }

  // Clears Product; the recommended-product tables are not affected.
  @Override
  public void deleteProduct() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProduct.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteProduct.release(_stmt);
    }
  }

  // Clears Profile; User and LoginResponse keep their rows unless their own methods are called.
  @Override
  public void deleteProfile() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProfile.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteProfile.release(_stmt);
    }
  }

  // Clears Questions; rows in Answers, Dependencies and DependencyQuestion are not removed by this
  // call.
  @Override
  public void deleteQuestions() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteQuestions.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteQuestions.release(_stmt);
    }
  }

  // Clears RSTRecord; if the process dies between begin and end, SQLite discards the uncommitted
  // delete, so no partial delete remains.
  @Override
  public void deleteRSTRecord() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRSTRecord.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRSTRecord.release(_stmt);
    }
  }

  // Clears RecommendedProducts; RecommendedProductsReasons is a separate table.
  @Override
  public void deleteRecommendedProducts() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecommendedProducts.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRecommendedProducts.release(_stmt);
    }
  }

  // Clears RecommendedProductsReasons. Calling this and deleteRecommendedProducts within one outer
  // transaction makes both deletes commit or roll back together.
  @Override
  public void deleteRecommendedProductsReasons() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecommendedProductsReasons.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRecommendedProductsReasons.release(_stmt);
    }
  }

  // Clears RecordPreSleepQuestion, a table distinct from PreSleepQuestion.
  @Override
  public void deleteRecordPreSleepQuestion() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecordPreSleepQuestion.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRecordPreSleepQuestion.release(_stmt);
    }
  }

  // Clears SavedQuestions through the statement written with lowercase from.
  @Override
  public void deleteSavedQuestions() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSavedQuestions.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSavedQuestions.release(_stmt);
    }
  }

  // Clears SleepRecord; SleepRecordDay keeps its rows.
  @Override
  public void deleteSleepRecord() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSleepRecord.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSleepRecord.release(_stmt);
    }
  }

  // Clears SleepRecordDay only. Running it before or after deleteSleepRecord gives the same end
  // state, since neither method reads the other's table.
  @Override
  public void deleteSleepRecordDay() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSleepRecordDay.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSleepRecordDay.release(_stmt);
    }
  }

  // Clears SleepTips; it does not return until the transaction has ended and the statement is back
  // in its holder.
  @Override
  public void deleteSleepTips() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSleepTips.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSleepTips.release(_stmt);
    }
  }

  // Clears SolutionsCategory as one committed change, so another connection reading the table sees
  // either all its rows or none.
  @Override
  public void deleteSolutionsCategory() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSolutionsCategory.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSolutionsCategory.release(_stmt);
    }
  }

  // Clears Subscription; its holder is created once in the constructor and reused across calls for
  // the life of this object.
  @Override
  public void deleteSubscription() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSubscription.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSubscription.release(_stmt);
    }
  }

  // Clears SubscriptionData, separate from Subscription and Plan; clearing all three takes three
  // calls.
  @Override
  public void deleteSubscriptionData() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSubscriptionData.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSubscriptionData.release(_stmt);
    }
  }

  // Clears SynopsisData. If called inside an outer transaction whose later work fails, this delete
  // is rolled back with it.
  @Override
  public void deleteSynopsisData() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSynopsisData.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSynopsisData.release(_stmt);
    }
  }

  // Clears Tabs; the method takes no arguments, so there is nothing to bind and no parameter to
  // clear between uses.
  @Override
  public void deleteTabs() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTabs.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTabs.release(_stmt);
    }
  }

  // Clears User; Profile, DOB and LoginResponse are distinct tables cleared by their own methods.
  @Override
  public void deleteUser() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUser.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUser.release(_stmt);
    }
  }

  // Clears the Week table, not HistoryWeek, as its holder's SQL shows.
  @Override
  public void deleteWeek() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWeek.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteWeek.release(_stmt);
    }
  }

  // Clears HistoryWeek through the holder whose SQL names that table.
  @Override
  public void deleteWeekHistory() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWeekHistory.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteWeekHistory.release(_stmt);
    }
  }
}
