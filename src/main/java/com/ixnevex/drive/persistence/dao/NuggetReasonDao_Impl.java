/*
 * Writes and deletes NuggetReason rows. One shared insert adapter serves both insert and
 * insertAll. A delete adapter removes rows by reasonUid. Each call runs in its own transaction on
 * the shared database.
 */
package com.ixnevex.drive.persistence.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixnevex.drive.persistence.tables.NuggetReason;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NuggetReasonDao_Impl implements NuggetReasonDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NuggetReason> __insertionAdapterOfNuggetReason;

  private final EntityDeletionOrUpdateAdapter<NuggetReason> __deletionAdapterOfNuggetReason;

  public NuggetReasonDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNuggetReason = new EntityInsertionAdapter<NuggetReason>(__db) {
      @Override
      public String createQuery() {
        // nullif stores NULL instead of a reasonUid of 0, so an object still holding the default 0
        // does not write 0 as its key. OR REPLACE overwrites a row whose key collides.
        return "INSERT OR REPLACE INTO `NuggetReason` (`reasonUid`,`issueDetected`,`durationOfIssue`,`cause`,`stage`,`relevance`,`alternateText`,`enable`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NuggetReason value) {
        stmt.bindLong(1, value.getReasonUid());
        if (value.getIssueDetected() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIssueDetected());
        }
        if (value.getDurationOfIssue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDurationOfIssue());
        }
        if (value.getCause() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCause());
        }
        if (value.getStage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStage());
        }
        if (value.getRelevance() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRelevance());
        }
        if (value.getAlternateText() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAlternateText());
        }
        final int _tmp;
        // SQLite has no boolean type, so enable is stored as 1 for true and 0 for false.
        _tmp = value.isEnable() ? 1 : 0;
        stmt.bindLong(8, _tmp);
      }
    };
    this.__deletionAdapterOfNuggetReason = new EntityDeletionOrUpdateAdapter<NuggetReason>(__db) {
      @Override
      public String createQuery() {
        // Only reasonUid is bound; the other fields of the passed object play no part in what is
        // deleted.
        return "DELETE FROM `NuggetReason` WHERE `reasonUid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NuggetReason value) {
        stmt.bindLong(1, value.getReasonUid());
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void delete(final NuggetReason nuggetReason) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A reasonUid with no matching row deletes nothing, and the transaction still commits.
      __deletionAdapterOfNuggetReason.handle(nuggetReason);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final NuggetReason nuggetReason) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNuggetReason.insert(nuggetReason);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final NuggetReason... nuggetReasons) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole array is written in one transaction. If any row throws, the rows already
      // inserted by this call are rolled back too. An empty array writes nothing.
      __insertionAdapterOfNuggetReason.insert(nuggetReasons);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
