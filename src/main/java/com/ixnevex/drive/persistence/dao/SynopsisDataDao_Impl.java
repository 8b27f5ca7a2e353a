/*
 * Writes and deletes SynopsisData rows of 36 columns. An insertion adapter binds each entity field
 * to its placeholder in column order. A deletion adapter binds only synopsisDataUid, to remove the
 * row with that uid. Each public method makes one adapter call inside its own transaction, so a
 * bulk insert commits all its rows or none.
 */
package com.ixnevex.drive.persistence.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.ixnevex.drive.persistence.tables.SynopsisData;

import java.util.Collections;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class SynopsisDataDao_Impl implements SynopsisDataDao {
  private final RoomDatabase __db;

  /**
   * Shared by insert and insertAll; the one compiled statement is bound again for each entity.
   */
  private final EntityInsertionAdapter<SynopsisData> __insertionAdapterOfSynopsisData;

  /**
   * Deletes by synopsisDataUid alone, so the other fields of the passed entity are ignored.
   */
  private final EntityDeletionOrUpdateAdapter<SynopsisData> __deletionAdapterOfSynopsisData;

  public SynopsisDataDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSynopsisData = new EntityInsertionAdapter<SynopsisData>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The first placeholder goes through nullif, so a uid of 0 is stored as NULL. If
        // synopsisDataUid is the integer primary key, SQLite then assigns a new uid, while a
        // non-zero uid replaces the existing row with that uid.
        return "INSERT OR REPLACE INTO `SynopsisData` (`synopsisDataUid`,`timeInBed`,`remDuration`,`lightSleepDuration`,`deepSleepDuration`,`timeToSleep`,`totalRecordingTime`,`totalSleepTime`,`numberOfInterruptions`,`bodyScore`,`mindScore`,`sleepScore`,`signalQualityIsValid`,`signalQualityValue`,`signalQualityMean`,`signalQualityStd`,`signalQualityPercBin1`,`signalQualityPercBin2`,`signalQualityPercBin3`,`signalQualityPercBin4`,`signalQualityPercBin5`,`binSleepScoreDeep`,`binSleepScoreLight`,`binSleepScoreRem`,`binSleepScoreOnset`,`binSleepScoreTst`,`binSleepScoreWaso`,`totalWakeTime`,`alarmFireEpoch`,`wasoTime`,`averageLight`,`averageTemp`,`averageRespirationRate`,`sleepSessionStatus`,`falseAbsence`,`pLPacketCRC`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SynopsisData entity) {
        // Placeholder numbers must follow the column list above, from the uid as 1 to pLPacketCRC
        // as 36. Adding a column means adding it to both places at the same position.
        statement.bindLong(1, entity.getSynopsisDataUid());
        statement.bindDouble(2, entity.getTimeInBed());
        statement.bindDouble(3, entity.getRemDuration());
        statement.bindDouble(4, entity.getLightSleepDuration());
        statement.bindDouble(5, entity.getDeepSleepDuration());
        statement.bindDouble(6, entity.getTimeToSleep());
        statement.bindDouble(7, entity.getTotalRecordingTime());
        statement.bindDouble(8, entity.getTotalSleepTime());
        statement.bindDouble(9, entity.getNumberOfInterruptions());
        // The three scores here and the last three fields use bindLong and are passed as integers.
        // Every other field is passed as a floating-point value through bindDouble.
        statement.bindLong(10, entity.getBodyScore());
        statement.bindLong(11, entity.getMindScore());
        statement.bindLong(12, entity.getSleepScore());
        statement.bindDouble(13, entity.getSignalQualityIsValid());
        statement.bindDouble(14, entity.getSignalQualityValue());
        statement.bindDouble(15, entity.getSignalQualityMean());
        statement.bindDouble(16, entity.getSignalQualityStd());
        statement.bindDouble(17, entity.getSignalQualityPercBin1());
        statement.bindDouble(18, entity.getSignalQualityPercBin2());
        statement.bindDouble(19, entity.getSignalQualityPercBin3());
        statement.bindDouble(20, entity.getSignalQualityPercBin4());
        statement.bindDouble(21, entity.getSignalQualityPercBin5());
        statement.bindDouble(22, entity.getBinSleepScoreDeep());
        statement.bindDouble(23, entity.getBinSleepScoreLight());
        statement.bindDouble(24, entity.getBinSleepScoreRem());
        statement.bindDouble(25, entity.getBinSleepScoreOnset());
        statement.bindDouble(26, entity.getBinSleepScoreTst());
        statement.bindDouble(27, entity.getBinSleepScoreWaso());
        statement.bindDouble(28, entity.getTotalWakeTime());
        statement.bindDouble(29, entity.getAlarmFireEpoch());
        statement.bindDouble(30, entity.getWasoTime());
        statement.bindDouble(31, entity.getAverageLight());
        statement.bindDouble(32, entity.getAverageTemp());
        statement.bindDouble(33, entity.getAverageRespirationRate());
        statement.bindLong(34, entity.getSleepSessionStatus());
        statement.bindLong(35, entity.getFalseAbsence());
        statement.bindLong(36, entity.getPLPacketCRC());
      }
    };
    this.__deletionAdapterOfSynopsisData = new EntityDeletionOrUpdateAdapter<SynopsisData>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `SynopsisData` WHERE `synopsisDataUid` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SynopsisData entity) {
        // Only the uid is bound. A uid with no matching row deletes nothing and raises no error.
        statement.bindLong(1, entity.getSynopsisDataUid());
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertAll(@NonNull final SynopsisData... synopsisData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All varargs entities are inserted in one transaction, so if one fails the whole batch is
      // rolled back. Passing zero arguments inserts nothing.
      __insertionAdapterOfSynopsisData.insert(synopsisData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(@NonNull final SynopsisData synopsisData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSynopsisData.insert(synopsisData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(@NonNull final SynopsisData synopsisData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the uid and executes the delete; the count of removed rows is discarded.
      __deletionAdapterOfSynopsisData.handle(synopsisData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
