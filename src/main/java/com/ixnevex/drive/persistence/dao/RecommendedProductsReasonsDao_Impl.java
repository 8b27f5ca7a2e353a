/*
 * Implements the RecommendedProductsReasons DAO on a RoomDatabase. The constructor builds two
 * adapters, one holding an insert-or-replace statement and one a delete-by-id statement. Each
 * public method runs its adapter inside a transaction that commits only when the adapter returns
 * without throwing. The entity's id, owner id and intro text getters decide what is written.
 */
package com.ixnevex.drive.persistence.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.ixnevex.drive.persistence.tables.RecommendedProductsReasons;

import java.util.Collections;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class RecommendedProductsReasonsDao_Impl implements RecommendedProductsReasonsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RecommendedProductsReasons> __insertionAdapterOfRecommendedProductsReasons;

  private final EntityDeletionOrUpdateAdapter<RecommendedProductsReasons> __deletionAdapterOfRecommendedProductsReasons;

  public RecommendedProductsReasonsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecommendedProductsReasons = new EntityInsertionAdapter<RecommendedProductsReasons>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so 0 marks an object with no key yet, while OR
        // REPLACE lets a nonzero id that matches an existing row overwrite that row.
        return "INSERT OR REPLACE INTO `RecommendedProductsReasons` (`productReasonid`,`productOwnerId`,`strIntroReasonText`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecommendedProductsReasons value) {
        stmt.bindLong(1, value.getProductReasonid());
        stmt.bindLong(2, value.getProductOwnerId());
        // A null intro text is stored as SQL NULL rather than as some other value.
        if (value.getStrIntroReasonText() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStrIntroReasonText());
        }
      }
    };
    this.__deletionAdapterOfRecommendedProductsReasons = new EntityDeletionOrUpdateAdapter<RecommendedProductsReasons>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches the id alone, so the other fields of the passed object are ignored, and
        // an id with no row deletes nothing.
        return "DELETE FROM `RecommendedProductsReasons` WHERE `productReasonid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecommendedProductsReasons value) {
        stmt.bindLong(1, value.getProductReasonid());
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void delete(RecommendedProductsReasons user) {
    // Checks that no suspending Room transaction is active on this thread before the blocking
    // transaction starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfRecommendedProductsReasons.handle(user);
      // Marked successful only after handle returns; if handle throws, endTransaction rolls the
      // work back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(RecommendedProductsReasons RecommendedProductsReasons) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecommendedProductsReasons.insert(RecommendedProductsReasons);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(RecommendedProductsReasons... products) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All objects are written in one transaction, so a failure on any of them rolls back the
      // whole batch.
      __insertionAdapterOfRecommendedProductsReasons.insert(products);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
