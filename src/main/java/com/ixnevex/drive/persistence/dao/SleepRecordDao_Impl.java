/*
 * Stores SleepRecord rows in one SQLite table through Room and reads them back, flattening each
 * record and its three nested objects (a DriveLocation, a SynopsisData and an
 * ExternalSourceMetadata) into 71 columns. Writes go through one INSERT OR REPLACE adapter, one
 * shared DELETE statement and one shared UPDATE of the uploaded flag, each run inside its own
 * database transaction. Every read runs a pooled RoomSQLiteQuery, looks up column positions by
 * name once, then rebuilds SleepRecord objects row by row. On the way back, stored 0/1 integers
 * become booleans, and stored strings become lists through HypnogramConverters and
 * PreSleepQuestionAnswersTypeConverter. Each read closes its cursor and releases its query object
 * in a finally block, so no method depends on an earlier call having been made.
 */
package com.ixnevex.drive.persistence.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.ixnevex.drive.models.ExternalSourceMetadata;
import com.ixnevex.drive.persistence.converters.HypnogramConverters;
import com.ixnevex.drive.persistence.converters.PreSleepQuestionAnswersTypeConverter;
import com.ixnevex.drive.persistence.tables.DriveLocation;
import com.ixnevex.drive.persistence.tables.SleepRecord;
import com.ixnevex.drive.persistence.tables.SynopsisData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Concrete SleepRecordDao backed by the RoomDatabase passed to the constructor. All of its state
 * sits in four final fields set once there. Every method runs its SQL synchronously and holds the
 * calling thread until the work is done.
 */
public final class SleepRecordDao_Impl extends SleepRecordDao {
  /**
   * The database behind every transaction and query in this class. It is also handed to the
   * insertion adapter and to both shared statements, so they compile their SQL against this same
   * database.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole SleepRecord objects. It is reused by insert and by both insertAll overloads, so
   * all three share one column list, one binding order and one conflict rule.
   */
  private final EntityInsertionAdapter<SleepRecord> __insertionAdapterOfSleepRecord;

  /**
   * Holds the compiled DELETE used by deleteAll. A SharedSQLiteStatement lets the compiled
   * statement be reused between calls, which is why every acquire below is paired with a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Holds the compiled UPDATE that update uses to rewrite the uploaded flag of one record by id.
   * Its two parameters are bound again on every call.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  /**
   * Only builds the adapter and the two shared statements and does not touch the database. Room
   * compiles each SQL string the first time that statement is acquired.
   */
  public SleepRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // An anonymous adapter subclass. Room calls createQuery to get the INSERT text, then calls
    // bind once per record before running the statement.
    this.__insertionAdapterOfSleepRecord = new EntityInsertionAdapter<SleepRecord>(__db) {
      @Override
      public String createQuery() {
        // Lists 71 columns and 71 placeholders in the same order. bind below fills placeholder N
        // with the value for column N, so adding, removing or reordering a column means editing
        // this string and every bind index after the change. OR REPLACE means that a record which
        // collides with an existing row on a unique key has the old row deleted and takes its
        // place, instead of the insert failing.
        return "INSERT OR REPLACE INTO `SleepRecord` (`recordId`,`startDate`,`convertedDate`,`endDate`,`startDateTimeZoneOffset`,`endDateTimeZoneOffset`,`hypnogramSamplePeriod`,`movementSamplePeriod`,`lightSamplePeriod`,`temperatureSamplePeriod`,`firmwareVersion`,`bluetoothVersion`,`rM20Version`,`sdkVersion`,`source`,`isDeleted`,`autoStart`,`uploaded`,`hypnogram`,`movement`,`movementRaw`,`startDateMills`,`endDateMills`,`preSleepQuestions`,`hardwareFailure`,`interferenceFailure`,`locationUid`,`latitude`,`longitude`,`timeZone`,`synopsisDataUid`,`timeInBed`,`remDuration`,`lightSleepDuration`,`deepSleepDuration`,`timeToSleep`,`totalRecordingTime`,`totalSleepTime`,`numberOfInterruptions`,`bodyScore`,`mindScore`,`sleepScore`,`signalQualityIsValid`,`signalQualityValue`,`signalQualityMean`,`signalQualityStd`,`signalQualityPercBin1`,`signalQualityPercBin2`,`signalQualityPercBin3`,`signalQualityPercBin4`,`signalQualityPercBin5`,`binSleepScoreDeep`,`binSleepScoreLight`,`binSleepScoreRem`,`binSleepScoreOnset`,`binSleepScoreTst`,`binSleepScoreWaso`,`totalWakeTime`,`alarmFireEpoch`,`wasoTime`,`averageLight`,`averageTemp`,`averageRespirationRate`,`sleepSessionStatus`,`falseAbsence`,`pLPacketCRC`,`externalSourceMetadataId`,`deviceLevel`,`sourceDeviceId`,`sourceAppId`,`hostDevice`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills all 71 placeholders for one record, nested objects included. Each optional value has
      // an explicit NULL branch, so every position gets a value for this record whichever branch
      // runs.
      @Override
      public void bind(SupportSQLiteStatement statement, SleepRecord value) {
        // Position 1 is the record id, bound unconditionally as a long. The caller's value is
        // therefore what ends up under recordId, and it is the key that getSleepRecordById and
        // update later match on.
        statement.bindLong(1, value.getRecordId());
        // Nullable text columns follow one pattern: a null getter result becomes SQL NULL, and
        // anything else is stored unchanged as a string. The pattern repeats for convertedDate and
        // endDate right after.
        if (value.getStartDate() == null) {
          statement.bindNull(2);
        } else {
          // startDate is kept as text, separate from startDateMills. Only the millisecond column
          // takes part in the range and ordering queries below.
          statement.bindString(2, value.getStartDate());
        }
        if (value.getConvertedDate() == null) {
          statement.bindNull(3);
        } else {
          // convertedDate is the text column that getBedTimeByDate reduces with SQLite's date()
          // function. Whatever format is written here decides whether that later day match can
          // succeed.
          statement.bindString(3, value.getConvertedDate());
        }
        if (value.getEndDate() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getEndDate());
        }
        // Positions 5 to 10 come straight from int getters with no null check, so these six
        // columns get a number on every insert. The read paths fetch them back with getInt.
        statement.bindLong(5, value.getStartDateTimeZoneOffset());
        statement.bindLong(6, value.getEndDateTimeZoneOffset());
        statement.bindLong(7, value.getHypnogramSamplePeriod());
        statement.bindLong(8, value.getMovementSamplePeriod());
        statement.bindLong(9, value.getLightSamplePeriod());
        statement.bindLong(10, value.getTemperatureSamplePeriod());
        // Positions 11 to 15 hold optional text: the firmware, bluetooth, rM20 and sdk versions,
        // then source. Each one is written as NULL when its getter returns null.
        if (value.getFirmwareVersion() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getFirmwareVersion());
        }
        if (value.getBluetoothVersion() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getBluetoothVersion());
        }
        if (value.getRM20Version() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getRM20Version());
        }
        if (value.getSdkVersion() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getSdkVersion());
        }
        // source is the column that getUnsupportedSleepRecords filters on with source = ?. A
        // record saved here with a null source can't be returned by that query, because an
        // equality test against NULL is never true in SQL.
        if (value.getSource() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getSource());
        }
        // isDeleted is a three-state Boolean. Null is kept as SQL NULL rather than folded into
        // false, TRUE becomes 1 and FALSE becomes 0, so a reader can tell "unknown" apart from
        // "not deleted".
        final Integer _tmp;
        _tmp = value.getIsDeleted() == null ? null : (value.getIsDeleted() ? 1 : 0);
        if (_tmp == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, _tmp);
        }
        // autoStart uses the same mapping at position 17: Boolean.TRUE to 1, Boolean.FALSE to 0
        // and null to NULL.
        final Integer _tmp_1;
        _tmp_1 = value.getAutoStart() == null ? null : (value.getAutoStart() ? 1 : 0);
        if (_tmp_1 == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, _tmp_1);
        }
        // uploaded is a primitive boolean, so position 18 always gets 0 or 1 from this path.
        // getLocalOnlyRecords later selects rows where it is 0, and update rewrites it afterwards.
        final int _tmp_2;
        _tmp_2 = value.isUploaded() ? 1 : 0;
        statement.bindLong(18, _tmp_2);
        // The hypnogram list is turned into a single string by HypnogramConverters before binding.
        // If the converter returns null, position 19 gets NULL, and the read paths pass that null
        // back into stringToIntegerList.
        final String _tmp_3;
        _tmp_3 = HypnogramConverters.integerListToString(value.getHypnogram());
        if (_tmp_3 == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, _tmp_3);
        }
        // Movement samples use the same list-to-string converter as the hypnogram and land in
        // position 20. movementRaw, which follows, is a separate plain string column that goes
        // through no converter.
        final String _tmp_4;
        _tmp_4 = HypnogramConverters.integerListToString(value.getMovement());
        if (_tmp_4 == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, _tmp_4);
        }
        // movementRaw is stored exactly as given, unlike the two list columns before it, and comes
        // back with a plain getString.
        if (value.getMovementRaw() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, value.getMovementRaw());
        }
        // Start and end times in milliseconds are bound as plain longs at positions 22 and 23.
        // startDateMills drives findRecordsBetween and the newest, oldest and local-only
        // orderings, so its value decides where a record shows up in those queries.
        statement.bindLong(22, value.getStartDateMills());
        statement.bindLong(23, value.getEndDateMills());
        // The pre-sleep answers are serialized into position 24 by
        // PreSleepQuestionAnswersTypeConverter, and a null result is written as NULL. On read, the
        // stored string (or null) goes back through stringToSomeObjectList.
        final String _tmp_5;
        _tmp_5 = PreSleepQuestionAnswersTypeConverter.someObjectListToString(value.getPreSleepQuestions());
        if (_tmp_5 == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, _tmp_5);
        }
        // The two failure flags are primitive booleans written as 1 or 0 at positions 25 and 26.
        // The read paths turn any non-zero value back into true.
        final int _tmp_6;
        _tmp_6 = value.isHardwareFailure() ? 1 : 0;
        statement.bindLong(25, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.isInterferenceFailure() ? 1 : 0;
        statement.bindLong(26, _tmp_7);
        // DriveLocation is embedded in the same row rather than kept in another table. When it is
        // present it fills positions 27 to 30; when it is absent all four positions get NULL,
        // which is exactly the pattern the read paths treat as no location.
        final DriveLocation _tmp_8;
        _tmp_8 = value.getDriveLocation();
        if (_tmp_8 != null) {
          statement.bindLong(27, _tmp_8.getLocationUid());
          // Latitude and longitude are nullable Doubles, so a location can exist with unknown
          // coordinates. Its uid and time zone are still written, and that keeps such a location
          // from reading back as null.
          if (_tmp_8.getLatitude() == null) {
            statement.bindNull(28);
          } else {
            statement.bindDouble(28, _tmp_8.getLatitude());
          }
          if (_tmp_8.getLongitude() == null) {
            statement.bindNull(29);
          } else {
            statement.bindDouble(29, _tmp_8.getLongitude());
          }
          // timeZone is bound as a long at position 30, with no null check.
          statement.bindLong(30, _tmp_8.getTimeZone());
        } else {
          // No location: all four embedded columns get NULL, so a later read sets the record's
          // location to null.
          statement.bindNull(27);
          statement.bindNull(28);
          statement.bindNull(29);
          statement.bindNull(30);
        }
        // SynopsisData fills positions 31 to 66, thirty-six summary columns. Each field is bound
        // with bindDouble or bindLong and no null checks, so a present SynopsisData writes a
        // number into every one of those columns and reads back as an object.
        final SynopsisData _tmp_9;
        _tmp_9 = value.getSynopsisData();
        if (_tmp_9 != null) {
          statement.bindLong(31, _tmp_9.getSynopsisDataUid());
          statement.bindDouble(32, _tmp_9.getTimeInBed());
          statement.bindDouble(33, _tmp_9.getRemDuration());
          statement.bindDouble(34, _tmp_9.getLightSleepDuration());
          statement.bindDouble(35, _tmp_9.getDeepSleepDuration());
          statement.bindDouble(36, _tmp_9.getTimeToSleep());
          statement.bindDouble(37, _tmp_9.getTotalRecordingTime());
          statement.bindDouble(38, _tmp_9.getTotalSleepTime());
          statement.bindDouble(39, _tmp_9.getNumberOfInterruptions());
          // Body, mind and sleep scores are bound as whole numbers, while the durations around
          // them are doubles. The read paths mirror this by using getInt for the scores.
          statement.bindLong(40, _tmp_9.getBodyScore());
          statement.bindLong(41, _tmp_9.getMindScore());
          statement.bindLong(42, _tmp_9.getSleepScore());
          // signalQualityIsValid is stored as a double, not as a 0/1 flag, and read back with
          // getDouble. Changing its type means changing both the write and the read side.
          statement.bindDouble(43, _tmp_9.getSignalQualityIsValid());
          statement.bindDouble(44, _tmp_9.getSignalQualityValue());
          statement.bindDouble(45, _tmp_9.getSignalQualityMean());
          statement.bindDouble(46, _tmp_9.getSignalQualityStd());
          statement.bindDouble(47, _tmp_9.getSignalQualityPercBin1());
          statement.bindDouble(48, _tmp_9.getSignalQualityPercBin2());
          statement.bindDouble(49, _tmp_9.getSignalQualityPercBin3());
          statement.bindDouble(50, _tmp_9.getSignalQualityPercBin4());
          statement.bindDouble(51, _tmp_9.getSignalQualityPercBin5());
          statement.bindDouble(52, _tmp_9.getBinSleepScoreDeep());
          statement.bindDouble(53, _tmp_9.getBinSleepScoreLight());
          statement.bindDouble(54, _tmp_9.getBinSleepScoreRem());
          statement.bindDouble(55, _tmp_9.getBinSleepScoreOnset());
          statement.bindDouble(56, _tmp_9.getBinSleepScoreTst());
          statement.bindDouble(57, _tmp_9.getBinSleepScoreWaso());
          statement.bindDouble(58, _tmp_9.getTotalWakeTime());
          statement.bindDouble(59, _tmp_9.getAlarmFireEpoch());
          statement.bindDouble(60, _tmp_9.getWasoTime());
          statement.bindDouble(61, _tmp_9.getAverageLight());
          statement.bindDouble(62, _tmp_9.getAverageTemp());
          statement.bindDouble(63, _tmp_9.getAverageRespirationRate());
          // sleepSessionStatus and falseAbsence are written as longs but read back with getInt.
          // pLPacketCRC is read back with getLong, so only that last column keeps a value above
          // the int range intact, for example 4294967295.
          statement.bindLong(64, _tmp_9.getSleepSessionStatus());
          statement.bindLong(65, _tmp_9.getFalseAbsence());
          statement.bindLong(66, _tmp_9.getPLPacketCRC());
        } else {
          // Absent synopsis: all 36 summary columns, positions 31 through 66, get NULL. That is
          // the one pattern the read paths map back to a null SynopsisData.
          statement.bindNull(31);
          statement.bindNull(32);
          statement.bindNull(33);
          statement.bindNull(34);
          statement.bindNull(35);
          statement.bindNull(36);
          statement.bindNull(37);
          statement.bindNull(38);
          statement.bindNull(39);
          statement.bindNull(40);
          statement.bindNull(41);
          statement.bindNull(42);
          statement.bindNull(43);
          statement.bindNull(44);
          statement.bindNull(45);
          statement.bindNull(46);
          statement.bindNull(47);
          statement.bindNull(48);
          statement.bindNull(49);
          statement.bindNull(50);
          statement.bindNull(51);
          statement.bindNull(52);
          statement.bindNull(53);
          statement.bindNull(54);
          statement.bindNull(55);
          statement.bindNull(56);
          statement.bindNull(57);
          statement.bindNull(58);
          statement.bindNull(59);
          statement.bindNull(60);
          statement.bindNull(61);
          statement.bindNull(62);
          statement.bindNull(63);
          statement.bindNull(64);
          statement.bindNull(65);
          statement.bindNull(66);
        }
        // ExternalSourceMetadata takes the last five positions, 67 to 71. Every one of its fields
        // is nullable, so a present object whose five fields are all null is written the same way
        // as a missing one and reads back as null.
        final ExternalSourceMetadata _tmp_10;
        _tmp_10 = value.getExternalSourceMetadata();
        if (_tmp_10 != null) {
          // The metadata id and device level are nullable Integers, bound as longs when set and as
          // NULL otherwise.
          if (_tmp_10.getExternalSourceMetadataId() == null) {
            statement.bindNull(67);
          } else {
            statement.bindLong(67, _tmp_10.getExternalSourceMetadataId());
          }
          if (_tmp_10.getDeviceLevel() == null) {
            statement.bindNull(68);
          } else {
            statement.bindLong(68, _tmp_10.getDeviceLevel());
          }
          // The three string fields of the metadata (source device, source app and host device)
          // each become NULL when unset.
          if (_tmp_10.getSourceDeviceId() == null) {
            statement.bindNull(69);
          } else {
            statement.bindString(69, _tmp_10.getSourceDeviceId());
          }
          if (_tmp_10.getSourceAppId() == null) {
            statement.bindNull(70);
          } else {
            statement.bindString(70, _tmp_10.getSourceAppId());
          }
          if (_tmp_10.getHostDevice() == null) {
            statement.bindNull(71);
          } else {
            statement.bindString(71, _tmp_10.getHostDevice());
          }
        } else {
          // Missing metadata: NULL goes into all five of its columns.
          statement.bindNull(67);
          statement.bindNull(68);
          statement.bindNull(69);
          statement.bindNull(70);
          statement.bindNull(71);
        }
      }
    };
    // DELETE FROM SleepRecord has no WHERE clause, so every row is removed. The statement takes no
    // parameters, so the shared copy can be reused without rebinding.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SleepRecord";
        return _query;
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets uploaded for the row whose recordId matches. Parameter 1 is the flag and parameter
        // 2 the id, in the order update binds them.
        final String _query = "UPDATE SleepRecord SET uploaded = ? WHERE recordId =?";
        return _query;
      }
    };
  }

  /**
   * The converters in this class are called as static methods, and this list of required converter
   * classes is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Inserts any number of records in one transaction. Either every record is written, or, if any
   * insert throws, endTransaction rolls the whole batch back. An empty array runs no insert and
   * commits an empty transaction.
   */
  @Override
  public void insertAll(final SleepRecord... records) {
    // Room's guard against running this blocking call inside a suspending transaction; it throws
    // rather than carry on.
    __db.assertNotSuspendingTransaction();
    // The transaction is opened before any row is written, so the batch commits as one unit.
    __db.beginTransaction();
    try {
      // Binds and runs the adapter's INSERT once per record, in array order. If two records in one
      // batch collide on a unique key, the later one wins, because OR REPLACE applies row by row.
      __insertionAdapterOfSleepRecord.insert(records);
      // Success is marked only after every insert has returned. An exception skips this line, so
      // the finally block ends the transaction without committing.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure alike: it commits if the transaction was marked successful
      // and rolls back otherwise.
      __db.endTransaction();
    }
  }

  /**
   * Same as the varargs overload but takes a List; records are written in the list's iteration
   * order inside one transaction.
   */
  @Override
  public void insertAll(final List<? extends SleepRecord> records) {
    // The same suspending-transaction guard as the varargs overload, checked before any
    // transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter walks the list itself; a failure on record N leaves records 1 to N-1
      // uncommitted, because the transaction is rolled back.
      __insertionAdapterOfSleepRecord.insert(records);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes every SleepRecord row in one transaction. The shared DELETE statement is acquired
   * before the transaction begins and released only after it ends.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // acquire returns the shared compiled statement, or a fresh one if the shared one is already
    // in use, so it has to be handed back with release in the finally block.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of deleted rows, but the number is dropped here, so
      // callers can't tell an empty table from a full one.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Gives the statement back even when the delete threw, so the next deleteAll can reuse it.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Returns every record whose startDateMills lies in the closed range from startDate to endDate,
   * since BETWEEN includes both ends. Example: with startDate 1000 and endDate 2000, records
   * starting at 1000, 1500 and 2000 match and one starting at 2001 does not. If startDate is
   * greater than endDate no row can match, and an empty list comes back. endDateMills is not
   * consulted, so a session that starts inside the range but ends after it is still included.
   * There is no ORDER BY, so rows arrive in whatever order SQLite produces.
   */
  @Override
  public List<SleepRecord> findRecordsBetween(final long startDate, final long endDate) {
    final String _sql = "SELECT * FROM SleepRecord WHERE startDateMills BETWEEN ? AND ?";
    // Borrows a pooled query object with room for two arguments; release in the finally block
    // returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Argument 1 is the lower bound and argument 2 the upper bound, matching the two question
    // marks from left to right.
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endDate);
    // Checked after binding but before the database is touched, so a call from inside a suspending
    // transaction fails before any cursor is opened.
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal; the cursor is
    // closed in the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column position is looked up by name once, before the row loop. getColumnIndexOrThrow
      // throws if the result has no column of that name, so a missing column fails fast instead of
      // being read at the wrong position.
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfConvertedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "convertedDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfStartDateTimeZoneOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "startDateTimeZoneOffset");
      final int _cursorIndexOfEndDateTimeZoneOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "endDateTimeZoneOffset");
      final int _cursorIndexOfHypnogramSamplePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "hypnogramSamplePeriod");
      final int _cursorIndexOfMovementSamplePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "movementSamplePeriod");
      final int _cursorIndexOfLightSamplePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSamplePeriod");
      final int _cursorIndexOfTemperatureSamplePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureSamplePeriod");
      final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareVersion");
      final int _cursorIndexOfBluetoothVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetoothVersion");
      final int _cursorIndexOfRM20Version = CursorUtil.getColumnIndexOrThrow(_cursor, "rM20Version");
      final int _cursorIndexOfSdkVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "sdkVersion");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfAutoStart = CursorUtil.getColumnIndexOrThrow(_cursor, "autoStart");
      final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
      final int _cursorIndexOfHypnogram = CursorUtil.getColumnIndexOrThrow(_cursor, "hypnogram");
      final int _cursorIndexOfMovement = CursorUtil.getColumnIndexOrThrow(_cursor, "movement");
      final int _cursorIndexOfMovementRaw = CursorUtil.getColumnIndexOrThrow(_cursor, "movementRaw");
      final int _cursorIndexOfStartDateMills = CursorUtil.getColumnIndexOrThrow(_cursor, "startDateMills");
      final int _cursorIndexOfEndDateMills = CursorUtil.getColumnIndexOrThrow(_cursor, "endDateMills");
      final int _cursorIndexOfPreSleepQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "preSleepQuestions");
      final int _cursorIndexOfHardwareFailure = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareFailure");
      final int _cursorIndexOfInterferenceFailure = CursorUtil.getColumnIndexOrThrow(_cursor, "interferenceFailure");
      final int _cursorIndexOfLocationUid = CursorUtil.getColumnIndexOrThrow(_cursor, "locationUid");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
      final int _cursorIndexOfSynopsisDataUid = CursorUtil.getColumnIndexOrThrow(_cursor, "synopsisDataUid");
      final int _cursorIndexOfTimeInBed = CursorUtil.getColumnIndexOrThrow(_cursor, "timeInBed");
      final int _cursorIndexOfRemDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "remDuration");
      final int _cursorIndexOfLightSleepDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSleepDuration");
      final int _cursorIndexOfDeepSleepDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "deepSleepDuration");
      final int _cursorIndexOfTimeToSleep = CursorUtil.getColumnIndexOrThrow(_cursor, "timeToSleep");
      final int _cursorIndexOfTotalRecordingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalRecordingTime");
      final int _cursorIndexOfTotalSleepTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSleepTime");
      final int _cursorIndexOfNumberOfInterruptions = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfInterruptions");
      final int _cursorIndexOfBodyScore = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyScore");
      final int _cursorIndexOfMindScore = CursorUtil.getColumnIndexOrThrow(_cursor, "mindScore");
      final int _cursorIndexOfSleepScore = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepScore");
      final int _cursorIndexOfSignalQualityIsValid = CursorUtil.getColumnIndexOrThrow(_cursor, "signalQualityIsValid");
      final int _cursorIndexOfSignalQualityValue = CursorUtil.getColumnIndexOrThrow(_cursor, "signalQualityValue");
      final int _cursorIndexOfSignalQualityMean = CursorUtil.getColumnIndexOrThrow(_cursor, "signalQualityMean");
      final int _cursorIndexOfSignalQualityStd = CursorUtil.getColumnIndexOrThrow(_cursor, "signalQualityStd");
      final int _cursorIndexOfSignalQualityPercBin1 = CursorUtil.getColumnIndexOrThrow(_cursor, "signalQualityPercBin1");
      final int _cursorIndexOfSignalQualityPercBin2 = CursorUtil.getColumnIndexOrThrow(_cursor, "signalQualityPercBin2");
      final int _cursorIndexOfSignalQualityPercBin3 = CursorUtil.getColumnIndexOrThrow(_cursor, "signalQualityPercBin3");
      final int _cursorIndexOfSignalQualityPercBin4 = CursorUtil.getColumnIndexOrThrow(_cursor, "signalQualityPercBin4");
      final int _cursorIndexOfSignalQualityPercBin5 = CursorUtil.getColumnIndexOrThrow(_cursor, "signalQualityPercBin5");
      final int _cursorIndexOfBinSleepScoreDeep = CursorUtil.getColumnIndexOrThrow(_cursor, "binSleepScoreDeep");
      final int _cursorIndexOfBinSleepScoreLight = CursorUtil.getColumnIndexOrThrow(_cursor, "binSleepScoreLight");
      final int _cursorIndexOfBinSleepScoreRem = CursorUtil.getColumnIndexOrThrow(_cursor, "binSleepScoreRem");
      final int _cursorIndexOfBinSleepScoreOnset = CursorUtil.getColumnIndexOrThrow(_cursor, "binSleepScoreOnset");
      final int _cursorIndexOfBinSleepScoreTst = CursorUtil.getColumnIndexOrThrow(_cursor, "binSleepScoreTst");
      final int _cursorIndexOfBinSleepScoreWaso = CursorUtil.getColumnIndexOrThrow(_cursor, "binSleepScoreWaso");
      final int _cursorIndexOfTotalWakeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalWakeTime");
      final int _cursorIndexOfAlarmFireEpoch = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmFireEpoch");
      final int _cursorIndexOfWasoTime = CursorUtil.getColumnIndexOrThrow(_cursor, "wasoTime");
      final int _cursorIndexOfAverageLight = CursorUtil.getColumnIndexOrThrow(_cursor, "averageLight");
      final int _cursorIndexOfAverageTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "averageTemp");
      final int _cursorIndexOfAverageRespirationRate = CursorUtil.getColumnIndexOrThrow(_cursor, "averageRespirationRate");
      final int _cursorIndexOfSleepSessionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepSessionStatus");
      final int _cursorIndexOfFalseAbsence = CursorUtil.getColumnIndexOrThrow(_cursor, "falseAbsence");
      final int _cursorIndexOfPLPacketCRC = CursorUtil.getColumnIndexOrThrow(_cursor, "pLPacketCRC");
      final int _cursorIndexOfExternalSourceMetadataId = CursorUtil.getColumnIndexOrThrow(_cursor, "externalSourceMetadataId");
      final int _cursorIndexOfDeviceLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceLevel");
      final int _cursorIndexOfSourceDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceDeviceId");
      final int _cursorIndexOfSourceAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceAppId");
      final int _cursorIndexOfHostDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "hostDevice");
      // The list is presized to the cursor's row count so it doesn't grow while rows are added.
      final List<SleepRecord> _result = new ArrayList<SleepRecord>(_cursor.getCount());
      // moveToNext starts before the first row, so each pass handles exactly one row. An empty
      // result leaves the list empty, never null.
      while (_cursor.moveToNext()) {
        final SleepRecord _item;
        final long _tmpRecordId;
        // recordId is read with getLong to match the long it was bound as. Every later field uses
        // its own cached index, so the order of the reads here doesn't affect the result.
        _tmpRecordId = _cursor.getLong(_cursorIndexOfRecordId);
        final String _tmpStartDate;
        // Text columns are checked with isNull first, so a stored NULL becomes Java null and is
        // never passed to getString.
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmpStartDate = null;
        } else {
          _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
        }
        final String _tmpConvertedDate;
        if (_cursor.isNull(_cursorIndexOfConvertedDate)) {
          _tmpConvertedDate = null;
        } else {
          _tmpConvertedDate = _cursor.getString(_cursorIndexOfConvertedDate);
        }
        final String _tmpEndDate;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmpEndDate = null;
        } else {
          _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
        }
        final int _tmpStartDateTimeZoneOffset;
        // Columns whose Java fields are primitive ints are read straight through getInt, with no
        // null check.
        _tmpStartDateTimeZoneOffset = _cursor.getInt(_cursorIndexOfStartDateTimeZoneOffset);
        final int _tmpEndDateTimeZoneOffset;
        _tmpEndDateTimeZoneOffset = _cursor.getInt(_cursorIndexOfEndDateTimeZoneOffset);
        final int _tmpHypnogramSamplePeriod;
        // The four sample-period columns are plain ints on both the write and the read side.
        _tmpHypnogramSamplePeriod = _cursor.getInt(_cursorIndexOfHypnogramSamplePeriod);
        final int _tmpMovementSamplePeriod;
        _tmpMovementSamplePeriod = _cursor.getInt(_cursorIndexOfMovementSamplePeriod);
        final int _tmpLightSamplePeriod;
        _tmpLightSamplePeriod = _cursor.getInt(_cursorIndexOfLightSamplePeriod);
        final int _tmpTemperatureSamplePeriod;
        _tmpTemperatureSamplePeriod = _cursor.getInt(_cursorIndexOfTemperatureSamplePeriod);
        final String _tmpFirmwareVersion;
        // The four version strings each keep a stored NULL as Java null, exactly as they were
        // bound.
        if (_cursor.isNull(_cursorIndexOfFirmwareVersion)) {
          _tmpFirmwareVersion = null;
        } else {
          _tmpFirmwareVersion = _cursor.getString(_cursorIndexOfFirmwareVersion);
        }
        final String _tmpBluetoothVersion;
        if (_cursor.isNull(_cursorIndexOfBluetoothVersion)) {
          _tmpBluetoothVersion = null;
        } else {
          _tmpBluetoothVersion = _cursor.getString(_cursorIndexOfBluetoothVersion);
        }
        final String _tmpRM20Version;
        if (_cursor.isNull(_cursorIndexOfRM20Version)) {
          _tmpRM20Version = null;
        } else {
          _tmpRM20Version = _cursor.getString(_cursorIndexOfRM20Version);
        }
        final String _tmpSdkVersion;
        if (_cursor.isNull(_cursorIndexOfSdkVersion)) {
          _tmpSdkVersion = null;
        } else {
          _tmpSdkVersion = _cursor.getString(_cursorIndexOfSdkVersion);
        }
        final String _tmpSource;
        // source comes back as stored; this is the same column that getUnsupportedSleepRecords
        // filters on.
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        final Integer _tmpIsDeleted;
        // isDeleted is rebuilt in two steps. The raw integer is read only when the column is not
        // NULL, and then turned into a Boolean below.
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmpIsDeleted = null;
        } else {
          _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        final Boolean _tmpIsDeleted_1;
        // NULL stays null; otherwise any non-zero integer becomes TRUE. So 1 reads as TRUE, 0 as
        // FALSE, and a stray 2 would also read as TRUE.
        if (_tmpIsDeleted == null) {
          _tmpIsDeleted_1 = null;
        } else {
          _tmpIsDeleted_1 = _tmpIsDeleted != 0;
        }
        final Integer _tmpAutoStart;
        // autoStart goes through the same two-step rebuild: null, or a Boolean that is TRUE for
        // any non-zero value.
        if (_cursor.isNull(_cursorIndexOfAutoStart)) {
          _tmpAutoStart = null;
        } else {
          _tmpAutoStart = _cursor.getInt(_cursorIndexOfAutoStart);
        }
        final Boolean _tmpAutoStart_1;
        if (_tmpAutoStart == null) {
          _tmpAutoStart_1 = null;
        } else {
          _tmpAutoStart_1 = _tmpAutoStart != 0;
        }
        final boolean _tmpUploaded;
        final int _tmp;
        // uploaded becomes a primitive boolean: 0 means false and any other stored integer means
        // true.
        _tmp = _cursor.getInt(_cursorIndexOfUploaded);
        _tmpUploaded = _tmp != 0;
        final List<Integer> _tmpHypnogram;
        final String _tmp_1;
        // The hypnogram string, or null when the column is NULL, is captured first and then handed
        // to the converter.
        if (_cursor.isNull(_cursorIndexOfHypnogram)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfHypnogram);
        }
        // stringToIntegerList reverses the integerListToString call made on insert, and it
        // receives null when the column held NULL.
        _tmpHypnogram = HypnogramConverters.stringToIntegerList(_tmp_1);
        final List<Integer> _tmpMovement;
        final String _tmp_2;
        // The movement list goes through the same capture-then-convert steps as the hypnogram,
        // using the same converter.
        if (_cursor.isNull(_cursorIndexOfMovement)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfMovement);
        }
        _tmpMovement = HypnogramConverters.stringToIntegerList(_tmp_2);
        final String _tmpMovementRaw;
        // movementRaw needs no converter, only the usual null check.
        if (_cursor.isNull(_cursorIndexOfMovementRaw)) {
          _tmpMovementRaw = null;
        } else {
          _tmpMovementRaw = _cursor.getString(_cursorIndexOfMovementRaw);
        }
        final long _tmpStartDateMills;
        // startDateMills, the value this query filtered on, is read back as a long, so every
        // returned record has it within the requested range.
        _tmpStartDateMills = _cursor.getLong(_cursorIndexOfStartDateMills);
        final long _tmpEndDateMills;
        _tmpEndDateMills = _cursor.getLong(_cursorIndexOfEndDateMills);
        final String _tmp_3;
        // The pre-sleep answers string is only captured here; it is converted when the record is
        // assembled further down.
        if (_cursor.isNull(_cursorIndexOfPreSleepQuestions)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfPreSleepQuestions);
        }
        final boolean _tmpHardwareFailure;
        final int _tmp_4;
        // Failure flags come back as booleans: 0 is false and any other value is true.
        _tmp_4 = _cursor.getInt(_cursorIndexOfHardwareFailure);
        _tmpHardwareFailure = _tmp_4 != 0;
        final boolean _tmpInterferenceFailure;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfInterferenceFailure);
        _tmpInterferenceFailure = _tmp_5 != 0;
        final DriveLocation _tmpDriveLocation;
        // A location is built only if at least one of its four columns is non-NULL. Example: a row
        // saved with no location has all four NULL, so the record gets a null location. A row
        // saved with a location but unknown coordinates still has a uid and a time zone, so an
        // object is built with null latitude and longitude.
        if (!(_cursor.isNull(_cursorIndexOfLocationUid) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfTimeZone))) {
          _tmpDriveLocation = new DriveLocation();
          final int _tmpLocationUid;
          // Once the location object exists, its uid is read with getInt and no null check.
          _tmpLocationUid = _cursor.getInt(_cursorIndexOfLocationUid);
          _tmpDriveLocation.setLocationUid(_tmpLocationUid);
          final Double _tmpLatitude;
          // Coordinates are nullable Doubles, so each one is checked and kept as null instead of
          // becoming 0.0.
          if (_cursor.isNull(_cursorIndexOfLatitude)) {
            _tmpLatitude = null;
          } else {
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
          }
          _tmpDriveLocation.setLatitude(_tmpLatitude);
          final Double _tmpLongitude;
          if (_cursor.isNull(_cursorIndexOfLongitude)) {
            _tmpLongitude = null;
          } else {
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
          }
          _tmpDriveLocation.setLongitude(_tmpLongitude);
          final int _tmpTimeZone;
          // timeZone is read with getInt, mirroring the bindLong used on insert.
          _tmpTimeZone = _cursor.getInt(_cursorIndexOfTimeZone);
          _tmpDriveLocation.setTimeZone(_tmpTimeZone);
        } else {
          // All four location columns are NULL, so the record gets no location object.
          _tmpDriveLocation = null;
        }
        final SynopsisData _tmpSynopsisData;
        // The same all-NULL test, applied to the 36 summary columns. A single non-NULL column is
        // enough to build a SynopsisData and read every field into it.
        if (!(_cursor.isNull(_cursorIndexOfSynopsisDataUid) && _cursor.isNull(_cursorIndexOfTimeInBed) && _cursor.isNull(_cursorIndexOfRemDuration) && _cursor.isNull(_cursorIndexOfLightSleepDuration) && _cursor.isNull(_cursorIndexOfDeepSleepDuration) && _cursor.isNull(_cursorIndexOfTimeToSleep) && _cursor.isNull(_cursorIndexOfTotalRecordingTime) && _cursor.isNull(_cursorIndexOfTotalSleepTime) && _cursor.isNull(_cursorIndexOfNumberOfInterruptions) && _cursor.isNull(_cursorIndexOfBodyScore) && _cursor.isNull(_cursorIndexOfMindScore) && _cursor.isNull(_cursorIndexOfSleepScore) && _cursor.isNull(_cursorIndexOfSignalQualityIsValid) && _cursor.isNull(_cursorIndexOfSignalQualityValue) && _cursor.isNull(_cursorIndexOfSignalQualityMean) && _cursor.isNull(_cursorIndexOfSignalQualityStd) && _cursor.isNull(_cursorIndexOfSignalQualityPercBin1) && _cursor.isNull(_cursorIndexOfSignalQualityPercBin2) && _cursor.isNull(_cursorIndexOfSignalQualityPercBin3) && _cursor.isNull(_cursorIndexOfSignalQualityPercBin4) && _cursor.isNull(_cursorIndexOfSignalQualityPercBin5) && _cursor.isNull(_cursorIndexOfBinSleepScoreDeep) && _cursor.isNull(_cursorIndexOfBinSleepScoreLight) && _cursor.isNull(_cursorIndexOfBinSleepScoreRem) && _cursor.isNull(_cursorIndexOfBinSleepScoreOnset) && _cursor.isNull(_cursorIndexOfBinSleepScoreTst) && _cursor.isNull(_cursorIndexOfBinSleepScoreWaso) && _cursor.isNull(_cursorIndexOfTotalWakeTime) && _cursor.isNull(_cursorIndexOfAlarmFireEpoch) && _cursor.isNull(_cursorIndexOfWasoTime) && _cursor.isNull(_cursorIndexOfAverageLight) && _cursor.isNull(_cursorIndexOfAverageTemp) && _cursor.isNull(_cursorIndexOfAverageRespirationRate) && _cursor.isNull(_cursorIndexOfSleepSessionStatus) && _cursor.isNull(_cursorIndexOfFalseAbsence) && _cursor.isNull(_cursorIndexOfPLPacketCRC))) {
          _tmpSynopsisData = new SynopsisData();
          final int _tmpSynopsisDataUid;
          // Inside the synopsis block each field is read with the getter that matches how it was
          // bound: getInt for the uid, the scores and the two status fields; getLong for
          // pLPacketCRC; getDouble for the rest.
          _tmpSynopsisDataUid = _cursor.getInt(_cursorIndexOfSynopsisDataUid);
          _tmpSynopsisData.setSynopsisDataUid(_tmpSynopsisDataUid);
          final double _tmpTimeInBed;
          // Durations such as time in bed are doubles on both sides, so fractional values
          // round-trip as written.
          _tmpTimeInBed = _cursor.getDouble(_cursorIndexOfTimeInBed);
          _tmpSynopsisData.setTimeInBed(_tmpTimeInBed);
          final double _tmpRemDuration;
          _tmpRemDuration = _cursor.getDouble(_cursorIndexOfRemDuration);
          _tmpSynopsisData.setRemDuration(_tmpRemDuration);
          final double _tmpLightSleepDuration;
          _tmpLightSleepDuration = _cursor.getDouble(_cursorIndexOfLightSleepDuration);
          _tmpSynopsisData.setLightSleepDuration(_tmpLightSleepDuration);
          final double _tmpDeepSleepDuration;
          _tmpDeepSleepDuration = _cursor.getDouble(_cursorIndexOfDeepSleepDuration);
          _tmpSynopsisData.setDeepSleepDuration(_tmpDeepSleepDuration);
          final double _tmpTimeToSleep;
          _tmpTimeToSleep = _cursor.getDouble(_cursorIndexOfTimeToSleep);
          _tmpSynopsisData.setTimeToSleep(_tmpTimeToSleep);
          final double _tmpTotalRecordingTime;
          _tmpTotalRecordingTime = _cursor.getDouble(_cursorIndexOfTotalRecordingTime);
          _tmpSynopsisData.setTotalRecordingTime(_tmpTotalRecordingTime);
          final double _tmpTotalSleepTime;
          _tmpTotalSleepTime = _cursor.getDouble(_cursorIndexOfTotalSleepTime);
          _tmpSynopsisData.setTotalSleepTime(_tmpTotalSleepTime);
          final double _tmpNumberOfInterruptions;
          _tmpNumberOfInterruptions = _cursor.getDouble(_cursorIndexOfNumberOfInterruptions);
          _tmpSynopsisData.setNumberOfInterruptions(_tmpNumberOfInterruptions);
          final int _tmpBodyScore;
          // The three scores are ints here, mirroring the bindLong calls on insert.
          _tmpBodyScore = _cursor.getInt(_cursorIndexOfBodyScore);
          _tmpSynopsisData.setBodyScore(_tmpBodyScore);
          final int _tmpMindScore;
          _tmpMindScore = _cursor.getInt(_cursorIndexOfMindScore);
          _tmpSynopsisData.setMindScore(_tmpMindScore);
          final int _tmpSleepScore;
          _tmpSleepScore = _cursor.getInt(_cursorIndexOfSleepScore);
          _tmpSynopsisData.setSleepScore(_tmpSleepScore);
          final double _tmpSignalQualityIsValid;
          // signalQualityIsValid comes back as a double, not a boolean.
          _tmpSignalQualityIsValid = _cursor.getDouble(_cursorIndexOfSignalQualityIsValid);
          _tmpSynopsisData.setSignalQualityIsValid(_tmpSignalQualityIsValid);
          final double _tmpSignalQualityValue;
          _tmpSignalQualityValue = _cursor.getDouble(_cursorIndexOfSignalQualityValue);
          _tmpSynopsisData.setSignalQualityValue(_tmpSignalQualityValue);
          final double _tmpSignalQualityMean;
          _tmpSignalQualityMean = _cursor.getDouble(_cursorIndexOfSignalQualityMean);
          _tmpSynopsisData.setSignalQualityMean(_tmpSignalQualityMean);
          final double _tmpSignalQualityStd;
          _tmpSignalQualityStd = _cursor.getDouble(_cursorIndexOfSignalQualityStd);
          _tmpSynopsisData.setSignalQualityStd(_tmpSignalQualityStd);
          final double _tmpSignalQualityPercBin1;
          _tmpSignalQualityPercBin1 = _cursor.getDouble(_cursorIndexOfSignalQualityPercBin1);
          _tmpSynopsisData.setSignalQualityPercBin1(_tmpSignalQualityPercBin1);
          final double _tmpSignalQualityPercBin2;
          _tmpSignalQualityPercBin2 = _cursor.getDouble(_cursorIndexOfSignalQualityPercBin2);
          _tmpSynopsisData.setSignalQualityPercBin2(_tmpSignalQualityPercBin2);
          final double _tmpSignalQualityPercBin3;
          _tmpSignalQualityPercBin3 = _cursor.getDouble(_cursorIndexOfSignalQualityPercBin3);
          _tmpSynopsisData.setSignalQualityPercBin3(_tmpSignalQualityPercBin3);
          final double _tmpSignalQualityPercBin4;
          _tmpSignalQualityPercBin4 = _cursor.getDouble(_cursorIndexOfSignalQualityPercBin4);
          _tmpSynopsisData.setSignalQualityPercBin4(_tmpSignalQualityPercBin4);
          final double _tmpSignalQualityPercBin5;
          _tmpSignalQualityPercBin5 = _cursor.getDouble(_cursorIndexOfSignalQualityPercBin5);
          _tmpSynopsisData.setSignalQualityPercBin5(_tmpSignalQualityPercBin5);
          final double _tmpBinSleepScoreDeep;
          _tmpBinSleepScoreDeep = _cursor.getDouble(_cursorIndexOfBinSleepScoreDeep);
          _tmpSynopsisData.setBinSleepScoreDeep(_tmpBinSleepScoreDeep);
          final double _tmpBinSleepScoreLight;
          _tmpBinSleepScoreLight = _cursor.getDouble(_cursorIndexOfBinSleepScoreLight);
          _tmpSynopsisData.setBinSleepScoreLight(_tmpBinSleepScoreLight);
          final double _tmpBinSleepScoreRem;
          _tmpBinSleepScoreRem = _cursor.getDouble(_cursorIndexOfBinSleepScoreRem);
          _tmpSynopsisData.setBinSleepScoreRem(_tmpBinSleepScoreRem);
          final double _tmpBinSleepScoreOnset;
          _tmpBinSleepScoreOnset = _cursor.getDouble(_cursorIndexOfBinSleepScoreOnset);
          _tmpSynopsisData.setBinSleepScoreOnset(_tmpBinSleepScoreOnset);
          final double _tmpBinSleepScoreTst;
          _tmpBinSleepScoreTst = _cursor.getDouble(_cursorIndexOfBinSleepScoreTst);
          _tmpSynopsisData.setBinSleepScoreTst(_tmpBinSleepScoreTst);
          final double _tmpBinSleepScoreWaso;
          _tmpBinSleepScoreWaso = _cursor.getDouble(_cursorIndexOfBinSleepScoreWaso);
          _tmpSynopsisData.setBinSleepScoreWaso(_tmpBinSleepScoreWaso);
          final double _tmpTotalWakeTime;
          _tmpTotalWakeTime = _cursor.getDouble(_cursorIndexOfTotalWakeTime);
          _tmpSynopsisData.setTotalWakeTime(_tmpTotalWakeTime);
          final double _tmpAlarmFireEpoch;
          _tmpAlarmFireEpoch = _cursor.getDouble(_cursorIndexOfAlarmFireEpoch);
          _tmpSynopsisData.setAlarmFireEpoch(_tmpAlarmFireEpoch);
          final double _tmpWasoTime;
          _tmpWasoTime = _cursor.getDouble(_cursorIndexOfWasoTime);
          _tmpSynopsisData.setWasoTime(_tmpWasoTime);
          final double _tmpAverageLight;
          _tmpAverageLight = _cursor.getDouble(_cursorIndexOfAverageLight);
          _tmpSynopsisData.setAverageLight(_tmpAverageLight);
          final double _tmpAverageTemp;
          _tmpAverageTemp = _cursor.getDouble(_cursorIndexOfAverageTemp);
          _tmpSynopsisData.setAverageTemp(_tmpAverageTemp);
          final double _tmpAverageRespirationRate;
          _tmpAverageRespirationRate = _cursor.getDouble(_cursorIndexOfAverageRespirationRate);
          _tmpSynopsisData.setAverageRespirationRate(_tmpAverageRespirationRate);
          final int _tmpSleepSessionStatus;
          // sleepSessionStatus and falseAbsence are read as ints even though they were bound as
          // longs.
          _tmpSleepSessionStatus = _cursor.getInt(_cursorIndexOfSleepSessionStatus);
          _tmpSynopsisData.setSleepSessionStatus(_tmpSleepSessionStatus);
          final int _tmpFalseAbsence;
          _tmpFalseAbsence = _cursor.getInt(_cursorIndexOfFalseAbsence);
          _tmpSynopsisData.setFalseAbsence(_tmpFalseAbsence);
          final long _tmpPLPacketCRC;
          // pLPacketCRC is the only summary field read as a long, which keeps values beyond the
          // int range.
          _tmpPLPacketCRC = _cursor.getLong(_cursorIndexOfPLPacketCRC);
          _tmpSynopsisData.setPLPacketCRC(_tmpPLPacketCRC);
        } else {
          // All 36 summary columns are NULL, so the record gets a null SynopsisData.
          _tmpSynopsisData = null;
        }
        final ExternalSourceMetadata _tmpExternalSourceMetadata;
        // Metadata is built when any of its five columns is non-NULL. Each field then keeps its
        // own NULL as Java null, because all five fields are nullable types.
        if (!(_cursor.isNull(_cursorIndexOfExternalSourceMetadataId) && _cursor.isNull(_cursorIndexOfDeviceLevel) && _cursor.isNull(_cursorIndexOfSourceDeviceId) && _cursor.isNull(_cursorIndexOfSourceAppId) && _cursor.isNull(_cursorIndexOfHostDevice))) {
          _tmpExternalSourceMetadata = new ExternalSourceMetadata();
          final Integer _tmpExternalSourceMetadataId;
          // The metadata id is a nullable Integer, so NULL stays null instead of becoming 0.
          if (_cursor.isNull(_cursorIndexOfExternalSourceMetadataId)) {
            _tmpExternalSourceMetadataId = null;
          } else {
            _tmpExternalSourceMetadataId = _cursor.getInt(_cursorIndexOfExternalSourceMetadataId);
          }
          _tmpExternalSourceMetadata.setExternalSourceMetadataId(_tmpExternalSourceMetadataId);
          final Integer _tmpDeviceLevel;
          // Device level follows the same nullable Integer rule as the metadata id.
          if (_cursor.isNull(_cursorIndexOfDeviceLevel)) {
            _tmpDeviceLevel = null;
          } else {
            _tmpDeviceLevel = _cursor.getInt(_cursorIndexOfDeviceLevel);
          }
          _tmpExternalSourceMetadata.setDeviceLevel(_tmpDeviceLevel);
          final String _tmpSourceDeviceId;
          // The three metadata strings are null-checked one by one, mirroring how they were bound.
          if (_cursor.isNull(_cursorIndexOfSourceDeviceId)) {
            _tmpSourceDeviceId = null;
          } else {
            _tmpSourceDeviceId = _cursor.getString(_cursorIndexOfSourceDeviceId);
          }
          _tmpExternalSourceMetadata.setSourceDeviceId(_tmpSourceDeviceId);
          final String _tmpSourceAppId;
          if (_cursor.isNull(_cursorIndexOfSourceAppId)) {
            _tmpSourceAppId = null;
          } else {
            _tmpSourceAppId = _cursor.getString(_cursorIndexOfSourceAppId);
          }
          _tmpExternalSourceMetadata.setSourceAppId(_tmpSourceAppId);
          final String _tmpHostDevice;
          if (_cursor.isNull(_cursorIndexOfHostDevice)) {
            _tmpHostDevice = null;
          } else {
            _tmpHostDevice = _cursor.getString(_cursorIndexOfHostDevice);
          }
          _tmpExternalSourceMetadata.setHostDevice(_tmpHostDevice);
        } else {
          // All five metadata columns are NULL, so the record gets null metadata, whether it was
          // saved with none or with an all-null object.
          _tmpExternalSourceMetadata = null;
        }
        // Assembly starts only after every column has been read: a fresh SleepRecord is filled
        // through its setters, one per stored field plus the three nested objects.
        _item = new SleepRecord();
        _item.setRecordId(_tmpRecordId);
        _item.setStartDate(_tmpStartDate);
        _item.setConvertedDate(_tmpConvertedDate);
        _item.setEndDate(_tmpEndDate);
        _item.setStartDateTimeZoneOffset(_tmpStartDateTimeZoneOffset);
        _item.setEndDateTimeZoneOffset(_tmpEndDateTimeZoneOffset);
        _item.setHypnogramSamplePeriod(_tmpHypnogramSamplePeriod);
        _item.setMovementSamplePeriod(_tmpMovementSamplePeriod);
        _item.setLightSamplePeriod(_tmpLightSamplePeriod);
        _item.setTemperatureSamplePeriod(_tmpTemperatureSamplePeriod);
        _item.setFirmwareVersion(_tmpFirmwareVersion);
        _item.setBluetoothVersion(_tmpBluetoothVersion);
        _item.setRM20Version(_tmpRM20Version);
        _item.setSdkVersion(_tmpSdkVersion);
        _item.setSource(_tmpSource);
        // The Boolean rebuilt above is set as is, so a stored NULL reaches the record as null
        // rather than false.
        _item.setIsDeleted(_tmpIsDeleted_1);
        _item.setAutoStart(_tmpAutoStart_1);
        _item.setUploaded(_tmpUploaded);
        _item.setHypnogram(_tmpHypnogram);
        _item.setMovement(_tmpMovement);
        _item.setMovementRaw(_tmpMovementRaw);
        _item.setStartDateMills(_tmpStartDateMills);
        _item.setEndDateMills(_tmpEndDateMills);
        // The pre-sleep string captured earlier is converted back into its list here, at the point
        // where it is set.
        _item.setPreSleepQuestions(PreSleepQuestionAnswersTypeConverter.stringToSomeObjectList(_tmp_3));
        _item.setHardwareFailure(_tmpHardwareFailure);
        _item.setInterferenceFailure(_tmpInterferenceFailure);
        // The nested objects are attached last; each one is either fully read from the row or
        // null.
        _item.setDriveLocation(_tmpDriveLocation);
        _item.setSynopsisData(_tmpSynopsisData);
        _item.setExternalSourceMetadata(_tmpExternalSourceMetadata);
        // Records are appended in cursor order.
        _result.add(_item);
      }
      // Returned only after the last row is mapped; an exception while mapping means no partial
      // list is returned.
      return _result;
    } finally {
      // The cursor is closed and the query returned to the pool whether mapping succeeded or
      // threw.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads every SleepRecord row with no filter and no ORDER BY, mapping columns to fields the same
   * way as findRecordsBetween. The whole table is built in memory, so the list length equals the
   * row count at the moment of the query; an empty table gives an empty list.
   */
  @Override
  public List<SleepRecord> getAll() {
    final String _sql = "SELECT * FROM SleepRecord";
    // Zero arguments, since the query text has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The same suspending-transaction guard as the other reads, checked before the query runs.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name rather than assumed from the insert column list, so
      // the mapping doesn't depend on how SELECT * orders the table's columns.
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfConvertedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "convertedDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfStartDateTimeZoneOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "startDateTimeZoneOffset");
      final int _cursorIndexOfEndDateTimeZoneOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "endDateTimeZoneOffset");
      final int _cursorIndexOfHypnogramSamplePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "hypnogramSamplePeriod");
      final int _cursorIndexOfMovementSamplePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "movementSamplePeriod");
      final int _cursorIndexOfLightSamplePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSamplePeriod");
      final int _cursorIndexOfTemperatureSamplePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureSamplePeriod");
      final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareVersion");
      final int _cursorIndexOfBluetoothVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetoothVersion");
      final int _cursorIndexOfRM20Version = CursorUtil.getColumnIndexOrThrow(_cursor, "rM20Version");
      final int _cursorIndexOfSdkVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "sdkVersion");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfAutoStart = CursorUtil.getColumnIndexOrThrow(_cursor, "autoStart");
      final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
      final int _cursorIndexOfHypnogram = CursorUtil.getColumnIndexOrThrow(_cursor, "hypnogram");
      final int _cursorIndexOfMovement = CursorUtil.getColumnIndexOrThrow(_cursor, "movement");
      final int _cursorIndexOfMovementRaw = CursorUtil.getColumnIndexOrThrow(_cursor, "movementRaw");
      final int _cursorIndexOfStartDateMills = CursorUtil.getColumnIndexOrThrow(_cursor, "startDateMills");
      final int _cursorIndexOfEndDateMills = CursorUtil.getColumnIndexOrThrow(_cursor, "endDateMills");
      final int _cursorIndexOfPreSleepQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "preSleepQuestions");
      final int _cursorIndexOfHardwareFailure = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareFailure");
      final int _cursorIndexOfInterferenceFailure = CursorUtil.getColumnIndexOrThrow(_cursor, "interferenceFailure");
      final int _cursorIndexOfLocationUid = CursorUtil.getColumnIndexOrThrow(_cursor, "locationUid");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
      final int _cursorIndexOfSynopsisDataUid = CursorUtil.getColumnIndexOrThrow(_cursor, "synopsisDataUid");
      final int _cursorIndexOfTimeInBed = CursorUtil.getColumnIndexOrThrow(_cursor, "timeInBed");
      final int _cursorIndexOfRemDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "remDuration");
      final int _cursorIndexOfLightSleepDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSleepDuration");
      final int _cursorIndexOfDeepSleepDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "deepSleepDuration");
      final int _cursorIndexOfTimeToSleep = CursorUtil.getColumnIndexOrThrow(_cursor, "timeToSleep");
      final int _cursorIndexOfTotalRecordingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalRecordingTime");
      final int _cursorIndexOfTotalSleepTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSleepTime");
      final int _cursorIndexOfNumberOfInterruptions = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfInterruptions");
      final int _cursorIndexOfBodyScore = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyScore");
      final int _cursorIndexOfMindScore = CursorUtil.getColumnIndexOrThrow(_cursor, "mindScore");
      final int _cursorIndexOfSleepScore = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepScore");
      final int _cursorIndexOfSignalQualityIsValid = CursorUtil.getColumnIndexOrThrow(_cursor, "signalQualityIsValid");
      final int _cursorIndexOfSignalQualityValue = CursorUtil.getColumnIndexOrThrow(_cursor, "signalQualityValue");
      final int _cursorIndexOfSignalQualityMean = CursorUtil.getColumnIndexOrThrow(_cursor, "signalQualityMean");
      final int _cursorIndexOfSignalQualityStd = CursorUtil.getColumnIndexOrThrow(_cursor, "signalQualityStd");
      final int _cursorIndexOfSignalQualityPercBin1 = CursorUtil.getColumnIndexOrThrow(_cursor, "signalQualityPercBin1");
      final int _cursorIndexOfSignalQualityPercBin2 = CursorUtil.getColumnIndexOrThrow(_cursor, "signalQualityPercBin2");
      final int _cursorIndexOfSignalQualityPercBin3 = CursorUtil.getColumnIndexOrThrow(_cursor, "signalQualityPercBin3");
      final int _cursorIndexOfSignalQualityPercBin4 = CursorUtil.getColumnIndexOrThrow(_cursor, "signalQualityPercBin4");
      final int _cursorIndexOfSignalQualityPercBin5 = CursorUtil.getColumnIndexOrThrow(_cursor, "signalQualityPercBin5");
      final int _cursorIndexOfBinSleepScoreDeep = CursorUtil.getColumnIndexOrThrow(_cursor, "binSleepScoreDeep");
      final int _cursorIndexOfBinSleepScoreLight = CursorUtil.getColumnIndexOrThrow(_cursor, "binSleepScoreLight");
      final int _cursorIndexOfBinSleepScoreRem = CursorUtil.getColumnIndexOrThrow(_cursor, "binSleepScoreRem");
      final int _cursorIndexOfBinSleepScoreOnset = CursorUtil.getColumnIndexOrThrow(_cursor, "binSleepScoreOnset");
      final int _cursorIndexOfBinSleepScoreTst = CursorUtil.getColumnIndexOrThrow(_cursor, "binSleepScoreTst");
      final int _cursorIndexOfBinSleepScoreWaso = CursorUtil.getColumnIndexOrThrow(_cursor, "binSleepScoreWaso");
      final int _cursorIndexOfTotalWakeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalWakeTime");
      final int _cursorIndexOfAlarmFireEpoch = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmFireEpoch");
      final int _cursorIndexOfWasoTime = CursorUtil.getColumnIndexOrThrow(_cursor, "wasoTime");
      final int _cursorIndexOfAverageLight = CursorUtil.getColumnIndexOrThrow(_cursor, "averageLight");
      final int _cursorIndexOfAverageTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "averageTemp");
      final int _cursorIndexOfAverageRespirationRate = CursorUtil.getColumnIndexOrThrow(_cursor, "averageRespirationRate");
      final int _cursorIndexOfSleepSessionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepSessionStatus");
      final int _cursorIndexOfFalseAbsence = CursorUtil.getColumnIndexOrThrow(_cursor, "falseAbsence");
      final int _cursorIndexOfPLPacketCRC = CursorUtil.getColumnIndexOrThrow(_cursor, "pLPacketCRC");
      final int _cursorIndexOfExternalSourceMetadataId = CursorUtil.getColumnIndexOrThrow(_cursor, "externalSourceMetadataId");
      final int _cursorIndexOfDeviceLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceLevel");
      final int _cursorIndexOfSourceDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceDeviceId");
      final int _cursorIndexOfSourceAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceAppId");
      final int _cursorIndexOfHostDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "hostDevice");
      // Presizing uses getCount, so for a full-table read the list is allocated once at the size
      // of the whole table.
      final List<SleepRecord> _result = new ArrayList<SleepRecord>(_cursor.getCount());
      // One pass per stored record; the loop simply ends when the table is empty.
      while (_cursor.moveToNext()) {
        final SleepRecord _item;
        final long _tmpRecordId;
        // The id is read first; for a full-table read, each returned id belongs to a distinct
        // stored row.
        _tmpRecordId = _cursor.getLong(_cursorIndexOfRecordId);
        final String _tmpStartDate;
        // Date strings come back exactly as stored, or as null when they were stored as NULL.
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmpStartDate = null;
        } else {
          _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
        }
        final String _tmpConvertedDate;
        if (_cursor.isNull(_cursorIndexOfConvertedDate)) {
          _tmpConvertedDate = null;
        } else {
          _tmpConvertedDate = _cursor.getString(_cursorIndexOfConvertedDate);
        }
        final String _tmpEndDate;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmpEndDate = null;
        } else {
          _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
        }
        final int _tmpStartDateTimeZoneOffset;
        // The time zone offsets are primitive ints, read without a null check.
        _tmpStartDateTimeZoneOffset = _cursor.getInt(_cursorIndexOfStartDateTimeZoneOffset);
        final int _tmpEndDateTimeZoneOffset;
        _tmpEndDateTimeZoneOffset = _cursor.getInt(_cursorIndexOfEndDateTimeZoneOffset);
        final int _tmpHypnogramSamplePeriod;
        _tmpHypnogramSamplePeriod = _cursor.getInt(_cursorIndexOfHypnogramSamplePeriod);
        final int _tmpMovementSamplePeriod;
        _tmpMovementSamplePeriod = _cursor.getInt(_cursorIndexOfMovementSamplePeriod);
        final int _tmpLightSamplePeriod;
        _tmpLightSamplePeriod = _cursor.getInt(_cursorIndexOfLightSamplePeriod);
        final int _tmpTemperatureSamplePeriod;
        _tmpTemperatureSamplePeriod = _cursor.getInt(_cursorIndexOfTemperatureSamplePeriod);
        final String _tmpFirmwareVersion;
        // Each version string keeps NULL as null, so a missing firmware version stays
        // distinguishable from an empty string.
        if (_cursor.isNull(_cursorIndexOfFirmwareVersion)) {
          _tmpFirmwareVersion = null;
        } else {
          _tmpFirmwareVersion = _cursor.getString(_cursorIndexOfFirmwareVersion);
        }
        final String _tmpBluetoothVersion;
        if (_cursor.isNull(_cursorIndexOfBluetoothVersion)) {
          _tmpBluetoothVersion = null;
        } else {
          _tmpBluetoothVersion = _cursor.getString(_cursorIndexOfBluetoothVersion);
        }
        final String _tmpRM20Version;
        if (_cursor.isNull(_cursorIndexOfRM20Version)) {
          _tmpRM20Version = null;
        } else {
          _tmpRM20Version = _cursor.getString(_cursorIndexOfRM20Version);
        }
        final String _tmpSdkVersion;
        if (_cursor.isNull(_cursorIndexOfSdkVersion)) {
          _tmpSdkVersion = null;
        } else {
          _tmpSdkVersion = _cursor.getString(_cursorIndexOfSdkVersion);
        }
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        final Integer _tmpIsDeleted;
        // isDeleted: stored NULL gives null, 0 gives FALSE and 1 gives TRUE after the conversion
        // just below.
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmpIsDeleted = null;
        } else {
          _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        final Boolean _tmpIsDeleted_1;
        if (_tmpIsDeleted == null) {
          _tmpIsDeleted_1 = null;
        } else {
          _tmpIsDeleted_1 = _tmpIsDeleted != 0;
        }
        final Integer _tmpAutoStart;
        // autoStart is rebuilt the same way, keeping the three states apart.
        if (_cursor.isNull(_cursorIndexOfAutoStart)) {
          _tmpAutoStart = null;
        } else {
          _tmpAutoStart = _cursor.getInt(_cursorIndexOfAutoStart);
        }
        final Boolean _tmpAutoStart_1;
        if (_tmpAutoStart == null) {
          _tmpAutoStart_1 = null;
        } else {
          _tmpAutoStart_1 = _tmpAutoStart != 0;
        }
        final boolean _tmpUploaded;
        final int _tmp;
        // uploaded: this full-table read returns uploaded and not-yet-uploaded records together,
        // told apart only by this flag.
        _tmp = _cursor.getInt(_cursorIndexOfUploaded);
        _tmpUploaded = _tmp != 0;
        final List<Integer> _tmpHypnogram;
        final String _tmp_1;
        // The hypnogram text is captured, or null for NULL, before conversion.
        if (_cursor.isNull(_cursorIndexOfHypnogram)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfHypnogram);
        }
        // Converts the stored hypnogram text back into a List<Integer>.
        _tmpHypnogram = HypnogramConverters.stringToIntegerList(_tmp_1);
        final List<Integer> _tmpMovement;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfMovement)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfMovement);
        }
        // The movement text goes through the same converter as the hypnogram.
        _tmpMovement = HypnogramConverters.stringToIntegerList(_tmp_2);
        final String _tmpMovementRaw;
        if (_cursor.isNull(_cursorIndexOfMovementRaw)) {
          _tmpMovementRaw = null;
        } else {
          _tmpMovementRaw = _cursor.getString(_cursorIndexOfMovementRaw);
        }
        final long _tmpStartDateMills;
        // startDateMills and endDateMills are read back as longs, unchanged from what insert
        // bound.
        _tmpStartDateMills = _cursor.getLong(_cursorIndexOfStartDateMills);
        final long _tmpEndDateMills;
        _tmpEndDateMills = _cursor.getLong(_cursorIndexOfEndDateMills);
        final String _tmp_3;
        // The pre-sleep text waits here until the record is assembled.
        if (_cursor.isNull(_cursorIndexOfPreSleepQuestions)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfPreSleepQuestions);
        }
        final boolean _tmpHardwareFailure;
        final int _tmp_4;
        // The two failure flags are decoded as non-zero means true.
        _tmp_4 = _cursor.getInt(_cursorIndexOfHardwareFailure);
        _tmpHardwareFailure = _tmp_4 != 0;
        final boolean _tmpInterferenceFailure;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfInterferenceFailure);
        _tmpInterferenceFailure = _tmp_5 != 0;
        final DriveLocation _tmpDriveLocation;
        // The location is rebuilt only when some location column holds a value; a row written with
        // no location yields null here.
        if (!(_cursor.isNull(_cursorIndexOfLocationUid) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfTimeZone))) {
          _tmpDriveLocation = new DriveLocation();
          final int _tmpLocationUid;
          _tmpLocationUid = _cursor.getInt(_cursorIndexOfLocationUid);
          _tmpDriveLocation.setLocationUid(_tmpLocationUid);
          final Double _tmpLatitude;
          // Latitude stays null when unknown, so callers can tell a missing coordinate from zero.
          if (_cursor.isNull(_cursorIndexOfLatitude)) {
            _tmpLatitude = null;
          } else {
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
          }
          _tmpDriveLocation.setLatitude(_tmpLatitude);
          final Double _tmpLongitude;
          if (_cursor.isNull(_cursorIndexOfLongitude)) {
            _tmpLongitude = null;
          } else {
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
          }
          _tmpDriveLocation.setLongitude(_tmpLongitude);
          final int _tmpTimeZone;
          // The location's time zone is read as an int.
          _tmpTimeZone = _cursor.getInt(_cursorIndexOfTimeZone);
          _tmpDriveLocation.setTimeZone(_tmpTimeZone);
        } else {
          _tmpDriveLocation = null;
        }
        final SynopsisData _tmpSynopsisData;
        // SynopsisData is rebuilt if any of its 36 columns is non-NULL, otherwise it is left null.
        if (!(_cursor.isNull(_cursorIndexOfSynopsisDataUid) && _cursor.isNull(_cursorIndexOfTimeInBed) && _cursor.isNull(_cursorIndexOfRemDuration) && _cursor.isNull(_cursorIndexOfLightSleepDuration) && _cursor.isNull(_cursorIndexOfDeepSleepDuration) && _cursor.isNull(_cursorIndexOfTimeToSleep) && _cursor.isNull(_cursorIndexOfTotalRecordingTime) && _cursor.isNull(_cursorIndexOfTotalSleepTime) && _cursor.isNull(_cursorIndexOfNumberOfInterruptions) && _cursor.isNull(_cursorIndexOfBodyScore) && _cursor.isNull(_cursorIndexOfMindScore) && _cursor.isNull(_cursorIndexOfSleepScore) && _cursor.isNull(_cursorIndexOfSignalQualityIsValid) && _cursor.isNull(_cursorIndexOfSignalQualityValue) && _cursor.isNull(_cursorIndexOfSignalQualityMean) && _cursor.isNull(_cursorIndexOfSignalQualityStd) && _cursor.isNull(_cursorIndexOfSignalQualityPercBin1) && _cursor.isNull(_cursorIndexOfSignalQualityPercBin2) && _cursor.isNull(_cursorIndexOfSignalQualityPercBin3) && _cursor.isNull(_cursorIndexOfSignalQualityPercBin4) && _cursor.isNull(_cursorIndexOfSignalQualityPercBin5) && _cursor.isNull(_cursorIndexOfBinSleepScoreDeep) && _cursor.isNull(_cursorIndexOfBinSleepScoreLight) && _cursor.isNull(_cursorIndexOfBinSleepScoreRem) && _cursor.isNull(_cursorIndexOfBinSleepScoreOnset) && _cursor.isNull(_cursorIndexOfBinSleepScoreTst) && _cursor.isNull(_cursorIndexOfBinSleepScoreWaso) && _cursor.isNull(_cursorIndexOfTotalWakeTime) && _cursor.isNull(_cursorIndexOfAlarmFireEpoch) && _cursor.isNull(_cursorIndexOfWasoTime) && _cursor.isNull(_cursorIndexOfAverageLight) && _cursor.isNull(_cursorIndexOfAverageTemp) && _cursor.isNull(_cursorIndexOfAverageRespirationRate) && _cursor.isNull(_cursorIndexOfSleepSessionStatus) && _cursor.isNull(_cursorIndexOfFalseAbsence) && _cursor.isNull(_cursorIndexOfPLPacketCRC))) {
          _tmpSynopsisData = new SynopsisData();
          final int _tmpSynopsisDataUid;
          // Once the synopsis exists, every field is read without its own null check.
          _tmpSynopsisDataUid = _cursor.getInt(_cursorIndexOfSynopsisDataUid);
          _tmpSynopsisData.setSynopsisDataUid(_tmpSynopsisDataUid);
          final double _tmpTimeInBed;
          _tmpTimeInBed = _cursor.getDouble(_cursorIndexOfTimeInBed);
          _tmpSynopsisData.setTimeInBed(_tmpTimeInBed);
          final double _tmpRemDuration;
          _tmpRemDuration = _cursor.getDouble(_cursorIndexOfRemDuration);
          _tmpSynopsisData.setRemDuration(_tmpRemDuration);
          final double _tmpLightSleepDuration;
          _tmpLightSleepDuration = _cursor.getDouble(_cursorIndexOfLightSleepDuration);
          _tmpSynopsisData.setLightSleepDuration(_tmpLightSleepDuration);
          final double _tmpDeepSleepDuration;
          _tmpDeepSleepDuration = _cursor.getDouble(_cursorIndexOfDeepSleepDuration);
          _tmpSynopsisData.setDeepSleepDuration(_tmpDeepSleepDuration);
          final double _tmpTimeToSleep;
          _tmpTimeToSleep = _cursor.getDouble(_cursorIndexOfTimeToSleep);
          _tmpSynopsisData.setTimeToSleep(_tmpTimeToSleep);
          final double _tmpTotalRecordingTime;
          _tmpTotalRecordingTime = _cursor.getDouble(_cursorIndexOfTotalRecordingTime);
          _tmpSynopsisData.setTotalRecordingTime(_tmpTotalRecordingTime);
          final double _tmpTotalSleepTime;
          _tmpTotalSleepTime = _cursor.getDouble(_cursorIndexOfTotalSleepTime);
          _tmpSynopsisData.setTotalSleepTime(_tmpTotalSleepTime);
          final double _tmpNumberOfInterruptions;
          _tmpNumberOfInterruptions = _cursor.getDouble(_cursorIndexOfNumberOfInterruptions);
          _tmpSynopsisData.setNumberOfInterruptions(_tmpNumberOfInterruptions);
          final int _tmpBodyScore;
          // The body, mind and sleep scores come back as ints.
          _tmpBodyScore = _cursor.getInt(_cursorIndexOfBodyScore);
          _tmpSynopsisData.setBodyScore(_tmpBodyScore);
          final int _tmpMindScore;
          _tmpMindScore = _cursor.getInt(_cursorIndexOfMindScore);
          _tmpSynopsisData.setMindScore(_tmpMindScore);
          final int _tmpSleepScore;
          _tmpSleepScore = _cursor.getInt(_cursorIndexOfSleepScore);
          _tmpSynopsisData.setSleepScore(_tmpSleepScore);
          final double _tmpSignalQualityIsValid;
          // The signal-quality figures, the percentage bins and the bin scores are all doubles.
          _tmpSignalQualityIsValid = _cursor.getDouble(_cursorIndexOfSignalQualityIsValid);
          _tmpSynopsisData.setSignalQualityIsValid(_tmpSignalQualityIsValid);
          final double _tmpSignalQualityValue;
          _tmpSignalQualityValue = _cursor.getDouble(_cursorIndexOfSignalQualityValue);
          _tmpSynopsisData.setSignalQualityValue(_tmpSignalQualityValue);
          final double _tmpSignalQualityMean;
          _tmpSignalQualityMean = _cursor.getDouble(_cursorIndexOfSignalQualityMean);
          _tmpSynopsisData.setSignalQualityMean(_tmpSignalQualityMean);
          final double _tmpSignalQualityStd;
          _tmpSignalQualityStd = _cursor.getDouble(_cursorIndexOfSignalQualityStd);
          _tmpSynopsisData.setSignalQualityStd(_tmpSignalQualityStd);
          final double _tmpSignalQualityPercBin1;
          _tmpSignalQualityPercBin1 = _cursor.getDouble(_cursorIndexOfSignalQualityPercBin1);
          _tmpSynopsisData.setSignalQualityPercBin1(_tmpSignalQualityPercBin1);
          final double _tmpSignalQualityPercBin2;
          _tmpSignalQualityPercBin2 = _cursor.getDouble(_cursorIndexOfSignalQualityPercBin2);
          _tmpSynopsisData.setSignalQualityPercBin2(_tmpSignalQualityPercBin2);
          final double _tmpSignalQualityPercBin3;
          _tmpSignalQualityPercBin3 = _cursor.getDouble(_cursorIndexOfSignalQualityPercBin3);
          _tmpSynopsisData.setSignalQualityPercBin3(_tmpSignalQualityPercBin3);
          final double _tmpSignalQualityPercBin4;
          _tmpSignalQualityPercBin4 = _cursor.getDouble(_cursorIndexOfSignalQualityPercBin4);
          _tmpSynopsisData.setSignalQualityPercBin4(_tmpSignalQualityPercBin4);
          final double _tmpSignalQualityPercBin5;
          _tmpSignalQualityPercBin5 = _cursor.getDouble(_cursorIndexOfSignalQualityPercBin5);
          _tmpSynopsisData.setSignalQualityPercBin5(_tmpSignalQualityPercBin5);
          final double _tmpBinSleepScoreDeep;
          _tmpBinSleepScoreDeep = _cursor.getDouble(_cursorIndexOfBinSleepScoreDeep);
          _tmpSynopsisData.setBinSleepScoreDeep(_tmpBinSleepScoreDeep);
          final double _tmpBinSleepScoreLight;
          _tmpBinSleepScoreLight = _cursor.getDouble(_cursorIndexOfBinSleepScoreLight);
          _tmpSynopsisData.setBinSleepScoreLight(_tmpBinSleepScoreLight);
          final double _tmpBinSleepScoreRem;
          _tmpBinSleepScoreRem = _cursor.getDouble(_cursorIndexOfBinSleepScoreRem);
          _tmpSynopsisData.setBinSleepScoreRem(_tmpBinSleepScoreRem);
          final double _tmpBinSleepScoreOnset;
          _tmpBinSleepScoreOnset = _cursor.getDouble(_cursorIndexOfBinSleepScoreOnset);
          _tmpSynopsisData.setBinSleepScoreOnset(_tmpBinSleepScoreOnset);
          final double _tmpBinSleepScoreTst;
          _tmpBinSleepScoreTst = _cursor.getDouble(_cursorIndexOfBinSleepScoreTst);
          _tmpSynopsisData.setBinSleepScoreTst(_tmpBinSleepScoreTst);
          final double _tmpBinSleepScoreWaso;
          _tmpBinSleepScoreWaso = _cursor.getDouble(_cursorIndexOfBinSleepScoreWaso);
          _tmpSynopsisData.setBinSleepScoreWaso(_tmpBinSleepScoreWaso);
          final double _tmpTotalWakeTime;
          _tmpTotalWakeTime = _cursor.getDouble(_cursorIndexOfTotalWakeTime);
          _tmpSynopsisData.setTotalWakeTime(_tmpTotalWakeTime);
          final double _tmpAlarmFireEpoch;
          _tmpAlarmFireEpoch = _cursor.getDouble(_cursorIndexOfAlarmFireEpoch);
          _tmpSynopsisData.setAlarmFireEpoch(_tmpAlarmFireEpoch);
          final double _tmpWasoTime;
          _tmpWasoTime = _cursor.getDouble(_cursorIndexOfWasoTime);
          _tmpSynopsisData.setWasoTime(_tmpWasoTime);
          final double _tmpAverageLight;
          _tmpAverageLight = _cursor.getDouble(_cursorIndexOfAverageLight);
          _tmpSynopsisData.setAverageLight(_tmpAverageLight);
          final double _tmpAverageTemp;
          _tmpAverageTemp = _cursor.getDouble(_cursorIndexOfAverageTemp);
          _tmpSynopsisData.setAverageTemp(_tmpAverageTemp);
          final double _tmpAverageRespirationRate;
          _tmpAverageRespirationRate = _cursor.getDouble(_cursorIndexOfAverageRespirationRate);
          _tmpSynopsisData.setAverageRespirationRate(_tmpAverageRespirationRate);
          final int _tmpSleepSessionStatus;
          // The status fields are ints; the CRC after them is a long.
          _tmpSleepSessionStatus = _cursor.getInt(_cursorIndexOfSleepSessionStatus);
          _tmpSynopsisData.setSleepSessionStatus(_tmpSleepSessionStatus);
          final int _tmpFalseAbsence;
          _tmpFalseAbsence = _cursor.getInt(_cursorIndexOfFalseAbsence);
          _tmpSynopsisData.setFalseAbsence(_tmpFalseAbsence);
          final long _tmpPLPacketCRC;
          // Read as a long, matching its wider range.
          _tmpPLPacketCRC = _cursor.getLong(_cursorIndexOfPLPacketCRC);
          _tmpSynopsisData.setPLPacketCRC(_tmpPLPacketCRC);
        } else {
          _tmpSynopsisData = null;
        }
        final ExternalSourceMetadata _tmpExternalSourceMetadata;
        // The metadata object exists only if at least one of its five columns has a value.
        if (!(_cursor.isNull(_cursorIndexOfExternalSourceMetadataId) && _cursor.isNull(_cursorIndexOfDeviceLevel) && _cursor.isNull(_cursorIndexOfSourceDeviceId) && _cursor.isNull(_cursorIndexOfSourceAppId) && _cursor.isNull(_cursorIndexOfHostDevice))) {
          _tmpExternalSourceMetadata = new ExternalSourceMetadata();
          final Integer _tmpExternalSourceMetadataId;
          // Every metadata field keeps NULL as null, since all five are nullable.
          if (_cursor.isNull(_cursorIndexOfExternalSourceMetadataId)) {
            _tmpExternalSourceMetadataId = null;
          } else {
            _tmpExternalSourceMetadataId = _cursor.getInt(_cursorIndexOfExternalSourceMetadataId);
          }
          _tmpExternalSourceMetadata.setExternalSourceMetadataId(_tmpExternalSourceMetadataId);
          final Integer _tmpDeviceLevel;
          if (_cursor.isNull(_cursorIndexOfDeviceLevel)) {
            _tmpDeviceLevel = null;
          } else {
            _tmpDeviceLevel = _cursor.getInt(_cursorIndexOfDeviceLevel);
          }
          _tmpExternalSourceMetadata.setDeviceLevel(_tmpDeviceLevel);
          final String _tmpSourceDeviceId;
          if (_cursor.isNull(_cursorIndexOfSourceDeviceId)) {
            _tmpSourceDeviceId = null;
          } else {
            _tmpSourceDeviceId = _cursor.getString(_cursorIndexOfSourceDeviceId);
          }
          _tmpExternalSourceMetadata.setSourceDeviceId(_tmpSourceDeviceId);
          final String _tmpSourceAppId;
          if (_cursor.isNull(_cursorIndexOfSourceAppId)) {
            _tmpSourceAppId = null;
          } else {
            _tmpSourceAppId = _cursor.getString(_cursorIndexOfSourceAppId);
          }
          _tmpExternalSourceMetadata.setSourceAppId(_tmpSourceAppId);
          final String _tmpHostDevice;
          if (_cursor.isNull(_cursorIndexOfHostDevice)) {
            _tmpHostDevice = null;
          } else {
            _tmpHostDevice = _cursor.getString(_cursorIndexOfHostDevice);
          }
          _tmpExternalSourceMetadata.setHostDevice(_tmpHostDevice);
        } else {
          _tmpExternalSourceMetadata = null;
        }
        // A new record is filled field by field from the values read above.
        _item = new SleepRecord();
        _item.setRecordId(_tmpRecordId);
        _item.setStartDate(_tmpStartDate);
        _item.setConvertedDate(_tmpConvertedDate);
        _item.setEndDate(_tmpEndDate);
        _item.setStartDateTimeZoneOffset(_tmpStartDateTimeZoneOffset);
        _item.setEndDateTimeZoneOffset(_tmpEndDateTimeZoneOffset);
        _item.setHypnogramSamplePeriod(_tmpHypnogramSamplePeriod);
        _item.setMovementSamplePeriod(_tmpMovementSamplePeriod);
        _item.setLightSamplePeriod(_tmpLightSamplePeriod);
        _item.setTemperatureSamplePeriod(_tmpTemperatureSamplePeriod);
        _item.setFirmwareVersion(_tmpFirmwareVersion);
        _item.setBluetoothVersion(_tmpBluetoothVersion);
        _item.setRM20Version(_tmpRM20Version);
        _item.setSdkVersion(_tmpSdkVersion);
        _item.setSource(_tmpSource);
        // The three-state Booleans are set as decoded, so null passes through.
        _item.setIsDeleted(_tmpIsDeleted_1);
        _item.setAutoStart(_tmpAutoStart_1);
        _item.setUploaded(_tmpUploaded);
        _item.setHypnogram(_tmpHypnogram);
        _item.setMovement(_tmpMovement);
        _item.setMovementRaw(_tmpMovementRaw);
        _item.setStartDateMills(_tmpStartDateMills);
        _item.setEndDateMills(_tmpEndDateMills);
        // The pre-sleep list is produced by the converter at the moment it is set.
        _item.setPreSleepQuestions(PreSleepQuestionAnswersTypeConverter.stringToSomeObjectList(_tmp_3));
        _item.setHardwareFailure(_tmpHardwareFailure);
        _item.setInterferenceFailure(_tmpInterferenceFailure);
        // The nested location, synopsis and metadata objects are each either fully built or null.
        _item.setDriveLocation(_tmpDriveLocation);
        _item.setSynopsisData(_tmpSynopsisData);
        _item.setExternalSourceMetadata(_tmpExternalSourceMetadata);
        // Each mapped row is appended, keeping SQLite's row order.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup runs in finally, so an exception while mapping still closes the cursor and
      // releases the query.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Picks one record for a given day. The WHERE keeps rows whose convertedDate falls on the same
   * calendar day as the argument, with both sides reduced to a day by SQLite's date() function.
   * max(totalRecordingTime) makes SQLite fold the matching rows into one row whose other columns
   * come from the row holding the largest totalRecordingTime. A time string with a time-of-day
   * part still matches a bare day argument for the same day.
   */
  @Override
  public SleepRecord getBedTimeByDate(final String date) {
    // date() accepts SQLite time strings; a convertedDate it can't parse yields NULL and that row
    // is skipped. The extra max(totalRecordingTime) column appears in the cursor, but no field
    // reads it.
    final String _sql = "Select *, max(totalRecordingTime) FROM SleepRecord where Date(convertedDate) = Date(?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null date is bound as SQL NULL rather than rejected; date(NULL) is NULL, so the WHERE then
    // matches no stored row.
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    // The same suspending-transaction guard, checked before the single-row query runs.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Named lookups skip the extra aggregate column, because only the table's own column names
      // are requested.
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfConvertedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "convertedDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfStartDateTimeZoneOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "startDateTimeZoneOffset");
      final int _cursorIndexOfEndDateTimeZoneOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "endDateTimeZoneOffset");
      final int _cursorIndexOfHypnogramSamplePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "hypnogramSamplePeriod");
      final int _cursorIndexOfMovementSamplePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "movementSamplePeriod");
      final int _cursorIndexOfLightSamplePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSamplePeriod");
      final int _cursorIndexOfTemperatureSamplePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureSamplePeriod");
      final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareVersion");
      final int _cursorIndexOfBluetoothVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetoothVersion");
      final int _cursorIndexOfRM20Version = CursorUtil.getColumnIndexOrThrow(_cursor, "rM20Version");
      final int _cursorIndexOfSdkVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "sdkVersion");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfAutoStart = CursorUtil.getColumnIndexOrThrow(_cursor, "autoStart");
      final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
      final int _cursorIndexOfHypnogram = CursorUtil.getColumnIndexOrThrow(_cursor, "hypnogram");
      final int _cursorIndexOfMovement = CursorUtil.getColumnIndexOrThrow(_cursor, "movement");
      final int _cursorIndexOfMovementRaw = CursorUtil.getColumnIndexOrThrow(_cursor, "movementRaw");
      final int _cursorIndexOfStartDateMills = CursorUtil.getColumnIndexOrThrow(_cursor, "startDateMills");
      final int _cursorIndexOfEndDateMills = CursorUtil.getColumnIndexOrThrow(_cursor, "endDateMills");
      final int _cursorIndexOfPreSleepQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "preSleepQuestions");
      final int _cursorIndexOfHardwareFailure = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareFailure");
      final int _cursorIndexOfInterferenceFailure = CursorUtil.getColumnIndexOrThrow(_cursor, "interferenceFailure");
      final int _cursorIndexOfLocationUid = CursorUtil.getColumnIndexOrThrow(_cursor, "locationUid");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
      final int _cursorIndexOfSynopsisDataUid = CursorUtil.getColumnIndexOrThrow(_cursor, "synopsisDataUid");
      final int _cursorIndexOfTimeInBed = CursorUtil.getColumnIndexOrThrow(_cursor, "timeInBed");
      final int _cursorIndexOfRemDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "remDuration");
      final int _cursorIndexOfLightSleepDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSleepDuration");
      final int _cursorIndexOfDeepSleepDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "deepSleepDuration");
      final int _cursorIndexOfTimeToSleep = CursorUtil.getColumnIndexOrThrow(_cursor, "timeToSleep");
      final int _cursorIndexOfTotalRecordingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalRecordingTime");
      final int _cursorIndexOfTotalSleepTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSleepTime");
      final int _cursorIndexOfNumberOfInterruptions = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfInterruptions");
      final int _cursorIndexOfBodyScore = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyScore");
      final int _cursorIndexOfMindScore = CursorUtil.getColumnIndexOrThrow(_cursor, "mindScore");
      final int _cursorIndexOfSleepScore = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepScore");
      final int _cursorIndexOfSignalQualityIsValid = CursorUtil.getColumnIndexOrThrow(_cursor, "signalQualityIsValid");
      final int _cursorIndexOfSignalQualityValue = CursorUtil.getColumnIndexOrThrow(_cursor, "signalQualityValue");
      final int _cursorIndexOfSignalQualityMean = CursorUtil.getColumnIndexOrThrow(_cursor, "signalQualityMean");
      final int _cursorIndexOfSignalQualityStd = CursorUtil.getColumnIndexOrThrow(_cursor, "signalQualityStd");
      final int _cursorIndexOfSignalQualityPercBin1 = CursorUtil.getColumnIndexOrThrow(_cursor, "signalQualityPercBin1");
      final int _cursorIndexOfSignalQualityPercBin2 = CursorUtil.getColumnIndexOrThrow(_cursor, "signalQualityPercBin2");
      final int _cursorIndexOfSignalQualityPercBin3 = CursorUtil.getColumnIndexOrThrow(_cursor, "signalQualityPercBin3");
      final int _cursorIndexOfSignalQualityPercBin4 = CursorUtil.getColumnIndexOrThrow(_cursor, "signalQualityPercBin4");
      final int _cursorIndexOfSignalQualityPercBin5 = CursorUtil.getColumnIndexOrThrow(_cursor, "signalQualityPercBin5");
      final int _cursorIndexOfBinSleepScoreDeep = CursorUtil.getColumnIndexOrThrow(_cursor, "binSleepScoreDeep");
      final int _cursorIndexOfBinSleepScoreLight = CursorUtil.getColumnIndexOrThrow(_cursor, "binSleepScoreLight");
      final int _cursorIndexOfBinSleepScoreRem = CursorUtil.getColumnIndexOrThrow(_cursor, "binSleepScoreRem");
      final int _cursorIndexOfBinSleepScoreOnset = CursorUtil.getColumnIndexOrThrow(_cursor, "binSleepScoreOnset");
      final int _cursorIndexOfBinSleepScoreTst = CursorUtil.getColumnIndexOrThrow(_cursor, "binSleepScoreTst");
      final int _cursorIndexOfBinSleepScoreWaso = CursorUtil.getColumnIndexOrThrow(_cursor, "binSleepScoreWaso");
      final int _cursorIndexOfTotalWakeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalWakeTime");
      final int _cursorIndexOfAlarmFireEpoch = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmFireEpoch");
      final int _cursorIndexOfWasoTime = CursorUtil.getColumnIndexOrThrow(_cursor, "wasoTime");
      final int _cursorIndexOfAverageLight = CursorUtil.getColumnIndexOrThrow(_cursor, "averageLight");
      final int _cursorIndexOfAverageTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "averageTemp");
      final int _cursorIndexOfAverageRespirationRate = CursorUtil.getColumnIndexOrThrow(_cursor, "averageRespirationRate");
      final int _cursorIndexOfSleepSessionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepSessionStatus");
      final int _cursorIndexOfFalseAbsence = CursorUtil.getColumnIndexOrThrow(_cursor, "falseAbsence");
      final int _cursorIndexOfPLPacketCRC = CursorUtil.getColumnIndexOrThrow(_cursor, "pLPacketCRC");
      final int _cursorIndexOfExternalSourceMetadataId = CursorUtil.getColumnIndexOrThrow(_cursor, "externalSourceMetadataId");
      final int _cursorIndexOfDeviceLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceLevel");
      final int _cursorIndexOfSourceDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceDeviceId");
      final int _cursorIndexOfSourceAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceAppId");
      final int _cursorIndexOfHostDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "hostDevice");
      // Holds either the mapped record or null.
      final SleepRecord _result;
      // moveToFirst replaces a loop, because the aggregate yields at most one row and only that
      // row is mapped.
      if (_cursor.moveToFirst()) {
        final SleepRecord _item;
        final long _tmpRecordId;
        // The id of the chosen record, the one with the longest recording on that day among the
        // matches.
        _tmpRecordId = _cursor.getLong(_cursorIndexOfRecordId);
        final String _tmpStartDate;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmpStartDate = null;
        } else {
          _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
        }
        final String _tmpConvertedDate;
        // convertedDate is read back as stored; it is the column the day match compared.
        if (_cursor.isNull(_cursorIndexOfConvertedDate)) {
          _tmpConvertedDate = null;
        } else {
          _tmpConvertedDate = _cursor.getString(_cursorIndexOfConvertedDate);
        }
        final String _tmpEndDate;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmpEndDate = null;
        } else {
          _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
        }
        final int _tmpStartDateTimeZoneOffset;
        // Plain int columns are copied without null checks.
        _tmpStartDateTimeZoneOffset = _cursor.getInt(_cursorIndexOfStartDateTimeZoneOffset);
        final int _tmpEndDateTimeZoneOffset;
        _tmpEndDateTimeZoneOffset = _cursor.getInt(_cursorIndexOfEndDateTimeZoneOffset);
        final int _tmpHypnogramSamplePeriod;
        _tmpHypnogramSamplePeriod = _cursor.getInt(_cursorIndexOfHypnogramSamplePeriod);
        final int _tmpMovementSamplePeriod;
        _tmpMovementSamplePeriod = _cursor.getInt(_cursorIndexOfMovementSamplePeriod);
        final int _tmpLightSamplePeriod;
        _tmpLightSamplePeriod = _cursor.getInt(_cursorIndexOfLightSamplePeriod);
        final int _tmpTemperatureSamplePeriod;
        _tmpTemperatureSamplePeriod = _cursor.getInt(_cursorIndexOfTemperatureSamplePeriod);
        final String _tmpFirmwareVersion;
        // Version and source strings keep their stored NULLs as null.
        if (_cursor.isNull(_cursorIndexOfFirmwareVersion)) {
          _tmpFirmwareVersion = null;
        } else {
          _tmpFirmwareVersion = _cursor.getString(_cursorIndexOfFirmwareVersion);
        }
        final String _tmpBluetoothVersion;
        if (_cursor.isNull(_cursorIndexOfBluetoothVersion)) {
          _tmpBluetoothVersion = null;
        } else {
          _tmpBluetoothVersion = _cursor.getString(_cursorIndexOfBluetoothVersion);
        }
        final String _tmpRM20Version;
        if (_cursor.isNull(_cursorIndexOfRM20Version)) {
          _tmpRM20Version = null;
        } else {
          _tmpRM20Version = _cursor.getString(_cursorIndexOfRM20Version);
        }
        final String _tmpSdkVersion;
        if (_cursor.isNull(_cursorIndexOfSdkVersion)) {
          _tmpSdkVersion = null;
        } else {
          _tmpSdkVersion = _cursor.getString(_cursorIndexOfSdkVersion);
        }
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        final Integer _tmpIsDeleted;
        // The raw isDeleted integer is captured only when the column is not NULL.
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmpIsDeleted = null;
        } else {
          _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        final Boolean _tmpIsDeleted_1;
        // The same three-state rule as elsewhere, written as a conditional expression: NULL stays
        // null, otherwise non-zero means TRUE.
        _tmpIsDeleted_1 = _tmpIsDeleted == null ? null : _tmpIsDeleted != 0;
        final Integer _tmpAutoStart;
        if (_cursor.isNull(_cursorIndexOfAutoStart)) {
          _tmpAutoStart = null;
        } else {
          _tmpAutoStart = _cursor.getInt(_cursorIndexOfAutoStart);
        }
        final Boolean _tmpAutoStart_1;
        // autoStart uses the same conditional form: null, or a Boolean that is TRUE for non-zero.
        _tmpAutoStart_1 = _tmpAutoStart == null ? null : _tmpAutoStart != 0;
        final boolean _tmpUploaded;
        final int _tmp;
        // uploaded becomes true for any non-zero stored value.
        _tmp = _cursor.getInt(_cursorIndexOfUploaded);
        _tmpUploaded = _tmp != 0;
        final List<Integer> _tmpHypnogram;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfHypnogram)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfHypnogram);
        }
        // The hypnogram text is converted back into a list of integers.
        _tmpHypnogram = HypnogramConverters.stringToIntegerList(_tmp_1);
        final List<Integer> _tmpMovement;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfMovement)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfMovement);
        }
        // Movement goes through the same list converter.
        _tmpMovement = HypnogramConverters.stringToIntegerList(_tmp_2);
        final String _tmpMovementRaw;
        if (_cursor.isNull(_cursorIndexOfMovementRaw)) {
          _tmpMovementRaw = null;
        } else {
          _tmpMovementRaw = _cursor.getString(_cursorIndexOfMovementRaw);
        }
        final long _tmpStartDateMills;
        // The millisecond timestamps come back as longs.
        _tmpStartDateMills = _cursor.getLong(_cursorIndexOfStartDateMills);
        final long _tmpEndDateMills;
        _tmpEndDateMills = _cursor.getLong(_cursorIndexOfEndDateMills);
        final String _tmp_3;
        // The pre-sleep text is held for conversion at assembly.
        if (_cursor.isNull(_cursorIndexOfPreSleepQuestions)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfPreSleepQuestions);
        }
        final boolean _tmpHardwareFailure;
        final int _tmp_4;
        // Failure flags are decoded as non-zero means true.
        _tmp_4 = _cursor.getInt(_cursorIndexOfHardwareFailure);
        _tmpHardwareFailure = _tmp_4 != 0;
        final boolean _tmpInterferenceFailure;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfInterferenceFailure);
        _tmpInterferenceFailure = _tmp_5 != 0;
        final DriveLocation _tmpDriveLocation;
        // A location exists only when at least one of its four columns has a value; all NULL means
        // none.
        if (!(_cursor.isNull(_cursorIndexOfLocationUid) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfTimeZone))) {
          _tmpDriveLocation = new DriveLocation();
          final int _tmpLocationUid;
          _tmpLocationUid = _cursor.getInt(_cursorIndexOfLocationUid);
          _tmpDriveLocation.setLocationUid(_tmpLocationUid);
          final Double _tmpLatitude;
          // Nullable coordinates stay null when not stored.
          if (_cursor.isNull(_cursorIndexOfLatitude)) {
            _tmpLatitude = null;
          } else {
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
          }
          _tmpDriveLocation.setLatitude(_tmpLatitude);
          final Double _tmpLongitude;
          if (_cursor.isNull(_cursorIndexOfLongitude)) {
            _tmpLongitude = null;
          } else {
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
          }
          _tmpDriveLocation.setLongitude(_tmpLongitude);
          final int _tmpTimeZone;
          _tmpTimeZone = _cursor.getInt(_cursorIndexOfTimeZone);
          _tmpDriveLocation.setTimeZone(_tmpTimeZone);
        } else {
          _tmpDriveLocation = null;
        }
        final SynopsisData _tmpSynopsisData;
        // The 36-column all-NULL test decides between a SynopsisData object and null.
        if (!(_cursor.isNull(_cursorIndexOfSynopsisDataUid) && _cursor.isNull(_cursorIndexOfTimeInBed) && _cursor.isNull(_cursorIndexOfRemDuration) && _cursor.isNull(_cursorIndexOfLightSleepDuration) && _cursor.isNull(_cursorIndexOfDeepSleepDuration) && _cursor.isNull(_cursorIndexOfTimeToSleep) && _cursor.isNull(_cursorIndexOfTotalRecordingTime) && _cursor.isNull(_cursorIndexOfTotalSleepTime) && _cursor.isNull(_cursorIndexOfNumberOfInterruptions) && _cursor.isNull(_cursorIndexOfBodyScore) && _cursor.isNull(_cursorIndexOfMindScore) && _cursor.isNull(_cursorIndexOfSleepScore) && _cursor.isNull(_cursorIndexOfSignalQualityIsValid) && _cursor.isNull(_cursorIndexOfSignalQualityValue) && _cursor.isNull(_cursorIndexOfSignalQualityMean) && _cursor.isNull(_cursorIndexOfSignalQualityStd) && _cursor.isNull(_cursorIndexOfSignalQualityPercBin1) && _cursor.isNull(_cursorIndexOfSignalQualityPercBin2) && _cursor.isNull(_cursorIndexOfSignalQualityPercBin3) && _cursor.isNull(_cursorIndexOfSignalQualityPercBin4) && _cursor.isNull(_cursorIndexOfSignalQualityPercBin5) && _cursor.isNull(_cursorIndexOfBinSleepScoreDeep) && _cursor.isNull(_cursorIndexOfBinSleepScoreLight) && _cursor.isNull(_cursorIndexOfBinSleepScoreRem) && _cursor.isNull(_cursorIndexOfBinSleepScoreOnset) && _cursor.isNull(_cursorIndexOfBinSleepScoreTst) && _cursor.isNull(_cursorIndexOfBinSleepScoreWaso) && _cursor.isNull(_cursorIndexOfTotalWakeTime) && _cursor.isNull(_cursorIndexOfAlarmFireEpoch) && _cursor.isNull(_cursorIndexOfWasoTime) && _cursor.isNull(_cursorIndexOfAverageLight) && _cursor.isNull(_cursorIndexOfAverageTemp) && _cursor.isNull(_cursorIndexOfAverageRespirationRate) && _cursor.isNull(_cursorIndexOfSleepSessionStatus) && _cursor.isNull(_cursorIndexOfFalseAbsence) && _cursor.isNull(_cursorIndexOfPLPacketCRC))) {
          _tmpSynopsisData = new SynopsisData();
          final int _tmpSynopsisDataUid;
          // Fields are read without individual null checks once the object is built.
          _tmpSynopsisDataUid = _cursor.getInt(_cursorIndexOfSynopsisDataUid);
          _tmpSynopsisData.setSynopsisDataUid(_tmpSynopsisDataUid);
          final double _tmpTimeInBed;
          // totalRecordingTime, read a few lines below, is the value the query maximized to pick
          // this row.
          _tmpTimeInBed = _cursor.getDouble(_cursorIndexOfTimeInBed);
          _tmpSynopsisData.setTimeInBed(_tmpTimeInBed);
          final double _tmpRemDuration;
          _tmpRemDuration = _cursor.getDouble(_cursorIndexOfRemDuration);
          _tmpSynopsisData.setRemDuration(_tmpRemDuration);
          final double _tmpLightSleepDuration;
          _tmpLightSleepDuration = _cursor.getDouble(_cursorIndexOfLightSleepDuration);
          _tmpSynopsisData.setLightSleepDuration(_tmpLightSleepDuration);
          final double _tmpDeepSleepDuration;
          _tmpDeepSleepDuration = _cursor.getDouble(_cursorIndexOfDeepSleepDuration);
          _tmpSynopsisData.setDeepSleepDuration(_tmpDeepSleepDuration);
          final double _tmpTimeToSleep;
          _tmpTimeToSleep = _cursor.getDouble(_cursorIndexOfTimeToSleep);
          _tmpSynopsisData.setTimeToSleep(_tmpTimeToSleep);
          final double _tmpTotalRecordingTime;
          _tmpTotalRecordingTime = _cursor.getDouble(_cursorIndexOfTotalRecordingTime);
          _tmpSynopsisData.setTotalRecordingTime(_tmpTotalRecordingTime);
          final double _tmpTotalSleepTime;
          _tmpTotalSleepTime = _cursor.getDouble(_cursorIndexOfTotalSleepTime);
          _tmpSynopsisData.setTotalSleepTime(_tmpTotalSleepTime);
          final double _tmpNumberOfInterruptions;
          _tmpNumberOfInterruptions = _cursor.getDouble(_cursorIndexOfNumberOfInterruptions);
          _tmpSynopsisData.setNumberOfInterruptions(_tmpNumberOfInterruptions);
          final int _tmpBodyScore;
          // Scores come back as ints.
          _tmpBodyScore = _cursor.getInt(_cursorIndexOfBodyScore);
          _tmpSynopsisData.setBodyScore(_tmpBodyScore);
          final int _tmpMindScore;
          _tmpMindScore = _cursor.getInt(_cursorIndexOfMindScore);
          _tmpSynopsisData.setMindScore(_tmpMindScore);
          final int _tmpSleepScore;
          _tmpSleepScore = _cursor.getInt(_cursorIndexOfSleepScore);
          _tmpSynopsisData.setSleepScore(_tmpSleepScore);
          final double _tmpSignalQualityIsValid;
          _tmpSignalQualityIsValid = _cursor.getDouble(_cursorIndexOfSignalQualityIsValid);
          _tmpSynopsisData.setSignalQualityIsValid(_tmpSignalQualityIsValid);
          final double _tmpSignalQualityValue;
          _tmpSignalQualityValue = _cursor.getDouble(_cursorIndexOfSignalQualityValue);
          _tmpSynopsisData.setSignalQualityValue(_tmpSignalQualityValue);
          final double _tmpSignalQualityMean;
          _tmpSignalQualityMean = _cursor.getDouble(_cursorIndexOfSignalQualityMean);
          _tmpSynopsisData.setSignalQualityMean(_tmpSignalQualityMean);
          final double _tmpSignalQualityStd;
          _tmpSignalQualityStd = _cursor.getDouble(_cursorIndexOfSignalQualityStd);
          _tmpSynopsisData.setSignalQualityStd(_tmpSignalQualityStd);
          final double _tmpSignalQualityPercBin1;
          _tmpSignalQualityPercBin1 = _cursor.getDouble(_cursorIndexOfSignalQualityPercBin1);
          _tmpSynopsisData.setSignalQualityPercBin1(_tmpSignalQualityPercBin1);
          final double _tmpSignalQualityPercBin2;
          _tmpSignalQualityPercBin2 = _cursor.getDouble(_cursorIndexOfSignalQualityPercBin2);
          _tmpSynopsisData.setSignalQualityPercBin2(_tmpSignalQualityPercBin2);
          final double _tmpSignalQualityPercBin3;
          _tmpSignalQualityPercBin3 = _cursor.getDouble(_cursorIndexOfSignalQualityPercBin3);
          _tmpSynopsisData.setSignalQualityPercBin3(_tmpSignalQualityPercBin3);
          final double _tmpSignalQualityPercBin4;
          _tmpSignalQualityPercBin4 = _cursor.getDouble(_cursorIndexOfSignalQualityPercBin4);
          _tmpSynopsisData.setSignalQualityPercBin4(_tmpSignalQualityPercBin4);
          final double _tmpSignalQualityPercBin5;
          _tmpSignalQualityPercBin5 = _cursor.getDouble(_cursorIndexOfSignalQualityPercBin5);
          _tmpSynopsisData.setSignalQualityPercBin5(_tmpSignalQualityPercBin5);
          final double _tmpBinSleepScoreDeep;
          _tmpBinSleepScoreDeep = _cursor.getDouble(_cursorIndexOfBinSleepScoreDeep);
          _tmpSynopsisData.setBinSleepScoreDeep(_tmpBinSleepScoreDeep);
          final double _tmpBinSleepScoreLight;
          _tmpBinSleepScoreLight = _cursor.getDouble(_cursorIndexOfBinSleepScoreLight);
          _tmpSynopsisData.setBinSleepScoreLight(_tmpBinSleepScoreLight);
          final double _tmpBinSleepScoreRem;
          _tmpBinSleepScoreRem = _cursor.getDouble(_cursorIndexOfBinSleepScoreRem);
          _tmpSynopsisData.setBinSleepScoreRem(_tmpBinSleepScoreRem);
          final double _tmpBinSleepScoreOnset;
          _tmpBinSleepScoreOnset = _cursor.getDouble(_cursorIndexOfBinSleepScoreOnset);
          _tmpSynopsisData.setBinSleepScoreOnset(_tmpBinSleepScoreOnset);
          final double _tmpBinSleepScoreTst;
          _tmpBinSleepScoreTst = _cursor.getDouble(_cursorIndexOfBinSleepScoreTst);
          _tmpSynopsisData.setBinSleepScoreTst(_tmpBinSleepScoreTst);
          final double _tmpBinSleepScoreWaso;
          _tmpBinSleepScoreWaso = _cursor.getDouble(_cursorIndexOfBinSleepScoreWaso);
          _tmpSynopsisData.setBinSleepScoreWaso(_tmpBinSleepScoreWaso);
          final double _tmpTotalWakeTime;
          _tmpTotalWakeTime = _cursor.getDouble(_cursorIndexOfTotalWakeTime);
          _tmpSynopsisData.setTotalWakeTime(_tmpTotalWakeTime);
          final double _tmpAlarmFireEpoch;
          _tmpAlarmFireEpoch = _cursor.getDouble(_cursorIndexOfAlarmFireEpoch);
          _tmpSynopsisData.setAlarmFireEpoch(_tmpAlarmFireEpoch);
          final double _tmpWasoTime;
          _tmpWasoTime = _cursor.getDouble(_cursorIndexOfWasoTime);
          _tmpSynopsisData.setWasoTime(_tmpWasoTime);
          final double _tmpAverageLight;
          _tmpAverageLight = _cursor.getDouble(_cursorIndexOfAverageLight);
          _tmpSynopsisData.setAverageLight(_tmpAverageLight);
          final double _tmpAverageTemp;
          _tmpAverageTemp = _cursor.getDouble(_cursorIndexOfAverageTemp);
          _tmpSynopsisData.setAverageTemp(_tmpAverageTemp);
          final double _tmpAverageRespirationRate;
          _tmpAverageRespirationRate = _cursor.getDouble(_cursorIndexOfAverageRespirationRate);
          _tmpSynopsisData.setAverageRespirationRate(_tmpAverageRespirationRate);
          final int _tmpSleepSessionStatus;
          _tmpSleepSessionStatus = _cursor.getInt(_cursorIndexOfSleepSessionStatus);
          _tmpSynopsisData.setSleepSessionStatus(_tmpSleepSessionStatus);
          final int _tmpFalseAbsence;
          _tmpFalseAbsence = _cursor.getInt(_cursorIndexOfFalseAbsence);
          _tmpSynopsisData.setFalseAbsence(_tmpFalseAbsence);
          final long _tmpPLPacketCRC;
          // The CRC is read as a long.
          _tmpPLPacketCRC = _cursor.getLong(_cursorIndexOfPLPacketCRC);
          _tmpSynopsisData.setPLPacketCRC(_tmpPLPacketCRC);
        } else {
          _tmpSynopsisData = null;
        }
        final ExternalSourceMetadata _tmpExternalSourceMetadata;
        // Metadata is built when any of its five columns is non-NULL.
        if (!(_cursor.isNull(_cursorIndexOfExternalSourceMetadataId) && _cursor.isNull(_cursorIndexOfDeviceLevel) && _cursor.isNull(_cursorIndexOfSourceDeviceId) && _cursor.isNull(_cursorIndexOfSourceAppId) && _cursor.isNull(_cursorIndexOfHostDevice))) {
          _tmpExternalSourceMetadata = new ExternalSourceMetadata();
          final Integer _tmpExternalSourceMetadataId;
          // Each metadata field keeps NULL as null.
          if (_cursor.isNull(_cursorIndexOfExternalSourceMetadataId)) {
            _tmpExternalSourceMetadataId = null;
          } else {
            _tmpExternalSourceMetadataId = _cursor.getInt(_cursorIndexOfExternalSourceMetadataId);
          }
          _tmpExternalSourceMetadata.setExternalSourceMetadataId(_tmpExternalSourceMetadataId);
          final Integer _tmpDeviceLevel;
          if (_cursor.isNull(_cursorIndexOfDeviceLevel)) {
            _tmpDeviceLevel = null;
          } else {
            _tmpDeviceLevel = _cursor.getInt(_cursorIndexOfDeviceLevel);
          }
          _tmpExternalSourceMetadata.setDeviceLevel(_tmpDeviceLevel);
          final String _tmpSourceDeviceId;
          if (_cursor.isNull(_cursorIndexOfSourceDeviceId)) {
            _tmpSourceDeviceId = null;
          } else {
            _tmpSourceDeviceId = _cursor.getString(_cursorIndexOfSourceDeviceId);
          }
          _tmpExternalSourceMetadata.setSourceDeviceId(_tmpSourceDeviceId);
          final String _tmpSourceAppId;
          if (_cursor.isNull(_cursorIndexOfSourceAppId)) {
            _tmpSourceAppId = null;
          } else {
            _tmpSourceAppId = _cursor.getString(_cursorIndexOfSourceAppId);
          }
          _tmpExternalSourceMetadata.setSourceAppId(_tmpSourceAppId);
          final String _tmpHostDevice;
          if (_cursor.isNull(_cursorIndexOfHostDevice)) {
            _tmpHostDevice = null;
          } else {
            _tmpHostDevice = _cursor.getString(_cursorIndexOfHostDevice);
          }
          _tmpExternalSourceMetadata.setHostDevice(_tmpHostDevice);
        } else {
          _tmpExternalSourceMetadata = null;
        }
        // The record is assembled from the values read above.
        _item = new SleepRecord();
        _item.setRecordId(_tmpRecordId);
        _item.setStartDate(_tmpStartDate);
        _item.setConvertedDate(_tmpConvertedDate);
        _item.setEndDate(_tmpEndDate);
        _item.setStartDateTimeZoneOffset(_tmpStartDateTimeZoneOffset);
        _item.setEndDateTimeZoneOffset(_tmpEndDateTimeZoneOffset);
        _item.setHypnogramSamplePeriod(_tmpHypnogramSamplePeriod);
        _item.setMovementSamplePeriod(_tmpMovementSamplePeriod);
        _item.setLightSamplePeriod(_tmpLightSamplePeriod);
        _item.setTemperatureSamplePeriod(_tmpTemperatureSamplePeriod);
        _item.setFirmwareVersion(_tmpFirmwareVersion);
        _item.setBluetoothVersion(_tmpBluetoothVersion);
        _item.setRM20Version(_tmpRM20Version);
        _item.setSdkVersion(_tmpSdkVersion);
        _item.setSource(_tmpSource);
        _item.setIsDeleted(_tmpIsDeleted_1);
        _item.setAutoStart(_tmpAutoStart_1);
        _item.setUploaded(_tmpUploaded);
        _item.setHypnogram(_tmpHypnogram);
        _item.setMovement(_tmpMovement);
        _item.setMovementRaw(_tmpMovementRaw);
        _item.setStartDateMills(_tmpStartDateMills);
        _item.setEndDateMills(_tmpEndDateMills);
        // Pre-sleep answers are converted while being set.
        _item.setPreSleepQuestions(PreSleepQuestionAnswersTypeConverter.stringToSomeObjectList(_tmp_3));
        _item.setHardwareFailure(_tmpHardwareFailure);
        _item.setInterferenceFailure(_tmpInterferenceFailure);
        _item.setDriveLocation(_tmpDriveLocation);
        _item.setSynopsisData(_tmpSynopsisData);
        _item.setExternalSourceMetadata(_tmpExternalSourceMetadata);
        // The single mapped row becomes the result.
        _result = _item;
      } else {
        // The cursor had no row, so null is returned.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released on every path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Records still waiting to be uploaded: rows whose uploaded column is 0, latest start first. A
   * row whose uploaded column is NULL is not selected, because NULL = 0 is not true in SQL. A
   * record set by update(true, id) leaves this list; update(false, id) brings it back.
   */
  @Override
  public List<SleepRecord> getLocalOnlyRecords() {
    // DESC on startDateMills puts the largest millisecond value, the latest start, first. Ties
    // come back in an order SQLite does not fix.
    final String _sql = "SELECT * FROM SleepRecord WHERE uploaded = 0 ORDER BY startDateMills DESC";
    // No arguments: the filter value 0 is written into the SQL text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once by name before iterating.
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfConvertedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "convertedDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfStartDateTimeZoneOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "startDateTimeZoneOffset");
      final int _cursorIndexOfEndDateTimeZoneOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "endDateTimeZoneOffset");
      final int _cursorIndexOfHypnogramSamplePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "hypnogramSamplePeriod");
      final int _cursorIndexOfMovementSamplePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "movementSamplePeriod");
      final int _cursorIndexOfLightSamplePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSamplePeriod");
      final int _cursorIndexOfTemperatureSamplePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureSamplePeriod");
      final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareVersion");
      final int _cursorIndexOfBluetoothVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetoothVersion");
      final int _cursorIndexOfRM20Version = CursorUtil.getColumnIndexOrThrow(_cursor, "rM20Version");
      final int _cursorIndexOfSdkVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "sdkVersion");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfAutoStart = CursorUtil.getColumnIndexOrThrow(_cursor, "autoStart");
      final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
      final int _cursorIndexOfHypnogram = CursorUtil.getColumnIndexOrThrow(_cursor, "hypnogram");
      final int _cursorIndexOfMovement = CursorUtil.getColumnIndexOrThrow(_cursor, "movement");
      final int _cursorIndexOfMovementRaw = CursorUtil.getColumnIndexOrThrow(_cursor, "movementRaw");
      final int _cursorIndexOfStartDateMills = CursorUtil.getColumnIndexOrThrow(_cursor, "startDateMills");
      final int _cursorIndexOfEndDateMills = CursorUtil.getColumnIndexOrThrow(_cursor, "endDateMills");
      final int _cursorIndexOfPreSleepQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "preSleepQuestions");
      final int _cursorIndexOfHardwareFailure = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareFailure");
      final int _cursorIndexOfInterferenceFailure = CursorUtil.getColumnIndexOrThrow(_cursor, "interferenceFailure");
      final int _cursorIndexOfLocationUid = CursorUtil.getColumnIndexOrThrow(_cursor, "locationUid");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
      final int _cursorIndexOfSynopsisDataUid = CursorUtil.getColumnIndexOrThrow(_cursor, "synopsisDataUid");
      final int _cursorIndexOfTimeInBed = CursorUtil.getColumnIndexOrThrow(_cursor, "timeInBed");
      final int _cursorIndexOfRemDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "remDuration");
      final int _cursorIndexOfLightSleepDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSleepDuration");
      final int _cursorIndexOfDeepSleepDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "deepSleepDuration");
      final int _cursorIndexOfTimeToSleep = CursorUtil.getColumnIndexOrThrow(_cursor, "timeToSleep");
      final int _cursorIndexOfTotalRecordingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalRecordingTime");
      final int _cursorIndexOfTotalSleepTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSleepTime");
      final int _cursorIndexOfNumberOfInterruptions = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfInterruptions");
      final int _cursorIndexOfBodyScore = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyScore");
      final int _cursorIndexOfMindScore = CursorUtil.getColumnIndexOrThrow(_cursor, "mindScore");
      final int _cursorIndexOfSleepScore = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepScore");
      final int _cursorIndexOfSignalQualityIsValid = CursorUtil.getColumnIndexOrThrow(_cursor, "signalQualityIsValid");
      final int _cursorIndexOfSignalQualityValue = CursorUtil.getColumnIndexOrThrow(_cursor, "signalQualityValue");
      final int _cursorIndexOfSignalQualityMean = CursorUtil.getColumnIndexOrThrow(_cursor, "signalQualityMean");
      final int _cursorIndexOfSignalQualityStd = CursorUtil.getColumnIndexOrThrow(_cursor, "signalQualityStd");
      final int _cursorIndexOfSignalQualityPercBin1 = CursorUtil.getColumnIndexOrThrow(_cursor, "signalQualityPercBin1");
      final int _cursorIndexOfSignalQualityPercBin2 = CursorUtil.getColumnIndexOrThrow(_cursor, "signalQualityPercBin2");
      final int _cursorIndexOfSignalQualityPercBin3 = CursorUtil.getColumnIndexOrThrow(_cursor, "signalQualityPercBin3");
      final int _cursorIndexOfSignalQualityPercBin4 = CursorUtil.getColumnIndexOrThrow(_cursor, "signalQualityPercBin4");
      final int _cursorIndexOfSignalQualityPercBin5 = CursorUtil.getColumnIndexOrThrow(_cursor, "signalQualityPercBin5");
      final int _cursorIndexOfBinSleepScoreDeep = CursorUtil.getColumnIndexOrThrow(_cursor, "binSleepScoreDeep");
      final int _cursorIndexOfBinSleepScoreLight = CursorUtil.getColumnIndexOrThrow(_cursor, "binSleepScoreLight");
      final int _cursorIndexOfBinSleepScoreRem = CursorUtil.getColumnIndexOrThrow(_cursor, "binSleepScoreRem");
      final int _cursorIndexOfBinSleepScoreOnset = CursorUtil.getColumnIndexOrThrow(_cursor, "binSleepScoreOnset");
      final int _cursorIndexOfBinSleepScoreTst = CursorUtil.getColumnIndexOrThrow(_cursor, "binSleepScoreTst");
      final int _cursorIndexOfBinSleepScoreWaso = CursorUtil.getColumnIndexOrThrow(_cursor, "binSleepScoreWaso");
      final int _cursorIndexOfTotalWakeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalWakeTime");
      final int _cursorIndexOfAlarmFireEpoch = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmFireEpoch");
      final int _cursorIndexOfWasoTime = CursorUtil.getColumnIndexOrThrow(_cursor, "wasoTime");
      final int _cursorIndexOfAverageLight = CursorUtil.getColumnIndexOrThrow(_cursor, "averageLight");
      final int _cursorIndexOfAverageTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "averageTemp");
      final int _cursorIndexOfAverageRespirationRate = CursorUtil.getColumnIndexOrThrow(_cursor, "averageRespirationRate");
      final int _cursorIndexOfSleepSessionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepSessionStatus");
      final int _cursorIndexOfFalseAbsence = CursorUtil.getColumnIndexOrThrow(_cursor, "falseAbsence");
      final int _cursorIndexOfPLPacketCRC = CursorUtil.getColumnIndexOrThrow(_cursor, "pLPacketCRC");
      final int _cursorIndexOfExternalSourceMetadataId = CursorUtil.getColumnIndexOrThrow(_cursor, "externalSourceMetadataId");
      final int _cursorIndexOfDeviceLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceLevel");
      final int _cursorIndexOfSourceDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceDeviceId");
      final int _cursorIndexOfSourceAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceAppId");
      final int _cursorIndexOfHostDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "hostDevice");
      // Sized from the number of pending rows.
      final List<SleepRecord> _result = new ArrayList<SleepRecord>(_cursor.getCount());
      // Rows are visited in the query's descending start order, so the list is newest first.
      while (_cursor.moveToNext()) {
        final SleepRecord _item;
        final long _tmpRecordId;
        // The id of each pending record, usable with update to mark it uploaded later.
        _tmpRecordId = _cursor.getLong(_cursorIndexOfRecordId);
        final String _tmpStartDate;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmpStartDate = null;
        } else {
          _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
        }
        final String _tmpConvertedDate;
        // Date strings come back as stored or as null.
        if (_cursor.isNull(_cursorIndexOfConvertedDate)) {
          _tmpConvertedDate = null;
        } else {
          _tmpConvertedDate = _cursor.getString(_cursorIndexOfConvertedDate);
        }
        final String _tmpEndDate;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmpEndDate = null;
        } else {
          _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
        }
        final int _tmpStartDateTimeZoneOffset;
        // The primitive int columns are read directly.
        _tmpStartDateTimeZoneOffset = _cursor.getInt(_cursorIndexOfStartDateTimeZoneOffset);
        final int _tmpEndDateTimeZoneOffset;
        _tmpEndDateTimeZoneOffset = _cursor.getInt(_cursorIndexOfEndDateTimeZoneOffset);
        final int _tmpHypnogramSamplePeriod;
        _tmpHypnogramSamplePeriod = _cursor.getInt(_cursorIndexOfHypnogramSamplePeriod);
        final int _tmpMovementSamplePeriod;
        _tmpMovementSamplePeriod = _cursor.getInt(_cursorIndexOfMovementSamplePeriod);
        final int _tmpLightSamplePeriod;
        _tmpLightSamplePeriod = _cursor.getInt(_cursorIndexOfLightSamplePeriod);
        final int _tmpTemperatureSamplePeriod;
        _tmpTemperatureSamplePeriod = _cursor.getInt(_cursorIndexOfTemperatureSamplePeriod);
        final String _tmpFirmwareVersion;
        // Version strings keep NULL as null.
        if (_cursor.isNull(_cursorIndexOfFirmwareVersion)) {
          _tmpFirmwareVersion = null;
        } else {
          _tmpFirmwareVersion = _cursor.getString(_cursorIndexOfFirmwareVersion);
        }
        final String _tmpBluetoothVersion;
        if (_cursor.isNull(_cursorIndexOfBluetoothVersion)) {
          _tmpBluetoothVersion = null;
        } else {
          _tmpBluetoothVersion = _cursor.getString(_cursorIndexOfBluetoothVersion);
        }
        final String _tmpRM20Version;
        if (_cursor.isNull(_cursorIndexOfRM20Version)) {
          _tmpRM20Version = null;
        } else {
          _tmpRM20Version = _cursor.getString(_cursorIndexOfRM20Version);
        }
        final String _tmpSdkVersion;
        if (_cursor.isNull(_cursorIndexOfSdkVersion)) {
          _tmpSdkVersion = null;
        } else {
          _tmpSdkVersion = _cursor.getString(_cursorIndexOfSdkVersion);
        }
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        final Integer _tmpIsDeleted;
        // isDeleted is captured raw and converted just below.
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmpIsDeleted = null;
        } else {
          _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        final Boolean _tmpIsDeleted_1;
        // NULL stays null and non-zero becomes TRUE.
        if (_tmpIsDeleted == null) {
          _tmpIsDeleted_1 = null;
        } else {
          _tmpIsDeleted_1 = _tmpIsDeleted != 0;
        }
        final Integer _tmpAutoStart;
        if (_cursor.isNull(_cursorIndexOfAutoStart)) {
          _tmpAutoStart = null;
        } else {
          _tmpAutoStart = _cursor.getInt(_cursorIndexOfAutoStart);
        }
        final Boolean _tmpAutoStart_1;
        // autoStart uses the same three-state conversion.
        if (_tmpAutoStart == null) {
          _tmpAutoStart_1 = null;
        } else {
          _tmpAutoStart_1 = _tmpAutoStart != 0;
        }
        final boolean _tmpUploaded;
        final int _tmp;
        // Because the query keeps only rows with uploaded = 0, every record in this list decodes
        // to uploaded false.
        _tmp = _cursor.getInt(_cursorIndexOfUploaded);
        _tmpUploaded = _tmp != 0;
        final List<Integer> _tmpHypnogram;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfHypnogram)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfHypnogram);
        }
        // The hypnogram text becomes an integer list.
        _tmpHypnogram = HypnogramConverters.stringToIntegerList(_tmp_1);
        final List<Integer> _tmpMovement;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfMovement)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfMovement);
        }
        // Movement text becomes an integer list.
        _tmpMovement = HypnogramConverters.stringToIntegerList(_tmp_2);
        final String _tmpMovementRaw;
        if (_cursor.isNull(_cursorIndexOfMovementRaw)) {
          _tmpMovementRaw = null;
        } else {
          _tmpMovementRaw = _cursor.getString(_cursorIndexOfMovementRaw);
        }
        final long _tmpStartDateMills;
        // startDateMills is the sort key of this list.
        _tmpStartDateMills = _cursor.getLong(_cursorIndexOfStartDateMills);
        final long _tmpEndDateMills;
        _tmpEndDateMills = _cursor.getLong(_cursorIndexOfEndDateMills);
        final String _tmp_3;
        // The pre-sleep text is captured for later conversion.
        if (_cursor.isNull(_cursorIndexOfPreSleepQuestions)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfPreSleepQuestions);
        }
        final boolean _tmpHardwareFailure;
        final int _tmp_4;
        // Failure flags: non-zero means true.
        _tmp_4 = _cursor.getInt(_cursorIndexOfHardwareFailure);
        _tmpHardwareFailure = _tmp_4 != 0;
        final boolean _tmpInterferenceFailure;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfInterferenceFailure);
        _tmpInterferenceFailure = _tmp_5 != 0;
        final DriveLocation _tmpDriveLocation;
        // Location is built only if any of its four columns has a value.
        if (!(_cursor.isNull(_cursorIndexOfLocationUid) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfTimeZone))) {
          _tmpDriveLocation = new DriveLocation();
          final int _tmpLocationUid;
          _tmpLocationUid = _cursor.getInt(_cursorIndexOfLocationUid);
          _tmpDriveLocation.setLocationUid(_tmpLocationUid);
          final Double _tmpLatitude;
          // Latitude and longitude stay null when absent.
          if (_cursor.isNull(_cursorIndexOfLatitude)) {
            _tmpLatitude = null;
          } else {
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
          }
          _tmpDriveLocation.setLatitude(_tmpLatitude);
          final Double _tmpLongitude;
          if (_cursor.isNull(_cursorIndexOfLongitude)) {
            _tmpLongitude = null;
          } else {
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
          }
          _tmpDriveLocation.setLongitude(_tmpLongitude);
          final int _tmpTimeZone;
          _tmpTimeZone = _cursor.getInt(_cursorIndexOfTimeZone);
          _tmpDriveLocation.setTimeZone(_tmpTimeZone);
        } else {
          _tmpDriveLocation = null;
        }
        final SynopsisData _tmpSynopsisData;
        // SynopsisData exists unless all 36 summary columns are NULL.
        if (!(_cursor.isNull(_cursorIndexOfSynopsisDataUid) && _cursor.isNull(_cursorIndexOfTimeInBed) && _cursor.isNull(_cursorIndexOfRemDuration) && _cursor.isNull(_cursorIndexOfLightSleepDuration) && _cursor.isNull(_cursorIndexOfDeepSleepDuration) && _cursor.isNull(_cursorIndexOfTimeToSleep) && _cursor.isNull(_cursorIndexOfTotalRecordingTime) && _cursor.isNull(_cursorIndexOfTotalSleepTime) && _cursor.isNull(_cursorIndexOfNumberOfInterruptions) && _cursor.isNull(_cursorIndexOfBodyScore) && _cursor.isNull(_cursorIndexOfMindScore) && _cursor.isNull(_cursorIndexOfSleepScore) && _cursor.isNull(_cursorIndexOfSignalQualityIsValid) && _cursor.isNull(_cursorIndexOfSignalQualityValue) && _cursor.isNull(_cursorIndexOfSignalQualityMean) && _cursor.isNull(_cursorIndexOfSignalQualityStd) && _cursor.isNull(_cursorIndexOfSignalQualityPercBin1) && _cursor.isNull(_cursorIndexOfSignalQualityPercBin2) && _cursor.isNull(_cursorIndexOfSignalQualityPercBin3) && _cursor.isNull(_cursorIndexOfSignalQualityPercBin4) && _cursor.isNull(_cursorIndexOfSignalQualityPercBin5) && _cursor.isNull(_cursorIndexOfBinSleepScoreDeep) && _cursor.isNull(_cursorIndexOfBinSleepScoreLight) && _cursor.isNull(_cursorIndexOfBinSleepScoreRem) && _cursor.isNull(_cursorIndexOfBinSleepScoreOnset) && _cursor.isNull(_cursorIndexOfBinSleepScoreTst) && _cursor.isNull(_cursorIndexOfBinSleepScoreWaso) && _cursor.isNull(_cursorIndexOfTotalWakeTime) && _cursor.isNull(_cursorIndexOfAlarmFireEpoch) && _cursor.isNull(_cursorIndexOfWasoTime) && _cursor.isNull(_cursorIndexOfAverageLight) && _cursor.isNull(_cursorIndexOfAverageTemp) && _cursor.isNull(_cursorIndexOfAverageRespirationRate) && _cursor.isNull(_cursorIndexOfSleepSessionStatus) && _cursor.isNull(_cursorIndexOfFalseAbsence) && _cursor.isNull(_cursorIndexOfPLPacketCRC))) {
          _tmpSynopsisData = new SynopsisData();
          final int _tmpSynopsisDataUid;
          // Each summary field is read with the getter that matches its type.
          _tmpSynopsisDataUid = _cursor.getInt(_cursorIndexOfSynopsisDataUid);
          _tmpSynopsisData.setSynopsisDataUid(_tmpSynopsisDataUid);
          final double _tmpTimeInBed;
          _tmpTimeInBed = _cursor.getDouble(_cursorIndexOfTimeInBed);
          _tmpSynopsisData.setTimeInBed(_tmpTimeInBed);
          final double _tmpRemDuration;
          _tmpRemDuration = _cursor.getDouble(_cursorIndexOfRemDuration);
          _tmpSynopsisData.setRemDuration(_tmpRemDuration);
          final double _tmpLightSleepDuration;
          _tmpLightSleepDuration = _cursor.getDouble(_cursorIndexOfLightSleepDuration);
          _tmpSynopsisData.setLightSleepDuration(_tmpLightSleepDuration);
          final double _tmpDeepSleepDuration;
          _tmpDeepSleepDuration = _cursor.getDouble(_cursorIndexOfDeepSleepDuration);
          _tmpSynopsisData.setDeepSleepDuration(_tmpDeepSleepDuration);
          final double _tmpTimeToSleep;
          _tmpTimeToSleep = _cursor.getDouble(_cursorIndexOfTimeToSleep);
          _tmpSynopsisData.setTimeToSleep(_tmpTimeToSleep);
          final double _tmpTotalRecordingTime;
          _tmpTotalRecordingTime = _cursor.getDouble(_cursorIndexOfTotalRecordingTime);
          _tmpSynopsisData.setTotalRecordingTime(_tmpTotalRecordingTime);
          final double _tmpTotalSleepTime;
          _tmpTotalSleepTime = _cursor.getDouble(_cursorIndexOfTotalSleepTime);
          _tmpSynopsisData.setTotalSleepTime(_tmpTotalSleepTime);
          final double _tmpNumberOfInterruptions;
          _tmpNumberOfInterruptions = _cursor.getDouble(_cursorIndexOfNumberOfInterruptions);
          _tmpSynopsisData.setNumberOfInterruptions(_tmpNumberOfInterruptions);
          final int _tmpBodyScore;
          // Score columns are read as ints.
          _tmpBodyScore = _cursor.getInt(_cursorIndexOfBodyScore);
          _tmpSynopsisData.setBodyScore(_tmpBodyScore);
          final int _tmpMindScore;
          _tmpMindScore = _cursor.getInt(_cursorIndexOfMindScore);
          _tmpSynopsisData.setMindScore(_tmpMindScore);
          final int _tmpSleepScore;
          _tmpSleepScore = _cursor.getInt(_cursorIndexOfSleepScore);
          _tmpSynopsisData.setSleepScore(_tmpSleepScore);
          final double _tmpSignalQualityIsValid;
          _tmpSignalQualityIsValid = _cursor.getDouble(_cursorIndexOfSignalQualityIsValid);
          _tmpSynopsisData.setSignalQualityIsValid(_tmpSignalQualityIsValid);
          final double _tmpSignalQualityValue;
          _tmpSignalQualityValue = _cursor.getDouble(_cursorIndexOfSignalQualityValue);
          _tmpSynopsisData.setSignalQualityValue(_tmpSignalQualityValue);
          final double _tmpSignalQualityMean;
          _tmpSignalQualityMean = _cursor.getDouble(_cursorIndexOfSignalQualityMean);
          _tmpSynopsisData.setSignalQualityMean(_tmpSignalQualityMean);
          final double _tmpSignalQualityStd;
          _tmpSignalQualityStd = _cursor.getDouble(_cursorIndexOfSignalQualityStd);
          _tmpSynopsisData.setSignalQualityStd(_tmpSignalQualityStd);
          final double _tmpSignalQualityPercBin1;
          _tmpSignalQualityPercBin1 = _cursor.getDouble(_cursorIndexOfSignalQualityPercBin1);
          _tmpSynopsisData.setSignalQualityPercBin1(_tmpSignalQualityPercBin1);
          final double _tmpSignalQualityPercBin2;
          _tmpSignalQualityPercBin2 = _cursor.getDouble(_cursorIndexOfSignalQualityPercBin2);
          _tmpSynopsisData.setSignalQualityPercBin2(_tmpSignalQualityPercBin2);
          final double _tmpSignalQualityPercBin3;
          _tmpSignalQualityPercBin3 = _cursor.getDouble(_cursorIndexOfSignalQualityPercBin3);
          _tmpSynopsisData.setSignalQualityPercBin3(_tmpSignalQualityPercBin3);
          final double _tmpSignalQualityPercBin4;
          _tmpSignalQualityPercBin4 = _cursor.getDouble(_cursorIndexOfSignalQualityPercBin4);
          _tmpSynopsisData.setSignalQualityPercBin4(_tmpSignalQualityPercBin4);
          final double _tmpSignalQualityPercBin5;
          _tmpSignalQualityPercBin5 = _cursor.getDouble(_cursorIndexOfSignalQualityPercBin5);
          _tmpSynopsisData.setSignalQualityPercBin5(_tmpSignalQualityPercBin5);
          final double _tmpBinSleepScoreDeep;
          _tmpBinSleepScoreDeep = _cursor.getDouble(_cursorIndexOfBinSleepScoreDeep);
          _tmpSynopsisData.setBinSleepScoreDeep(_tmpBinSleepScoreDeep);
          final double _tmpBinSleepScoreLight;
          _tmpBinSleepScoreLight = _cursor.getDouble(_cursorIndexOfBinSleepScoreLight);
          _tmpSynopsisData.setBinSleepScoreLight(_tmpBinSleepScoreLight);
          final double _tmpBinSleepScoreRem;
          _tmpBinSleepScoreRem = _cursor.getDouble(_cursorIndexOfBinSleepScoreRem);
          _tmpSynopsisData.setBinSleepScoreRem(_tmpBinSleepScoreRem);
          final double _tmpBinSleepScoreOnset;
          _tmpBinSleepScoreOnset = _cursor.getDouble(_cursorIndexOfBinSleepScoreOnset);
          _tmpSynopsisData.setBinSleepScoreOnset(_tmpBinSleepScoreOnset);
          final double _tmpBinSleepScoreTst;
          _tmpBinSleepScoreTst = _cursor.getDouble(_cursorIndexOfBinSleepScoreTst);
          _tmpSynopsisData.setBinSleepScoreTst(_tmpBinSleepScoreTst);
          final double _tmpBinSleepScoreWaso;
          _tmpBinSleepScoreWaso = _cursor.getDouble(_cursorIndexOfBinSleepScoreWaso);
          _tmpSynopsisData.setBinSleepScoreWaso(_tmpBinSleepScoreWaso);
          final double _tmpTotalWakeTime;
          _tmpTotalWakeTime = _cursor.getDouble(_cursorIndexOfTotalWakeTime);
          _tmpSynopsisData.setTotalWakeTime(_tmpTotalWakeTime);
          final double _tmpAlarmFireEpoch;
          _tmpAlarmFireEpoch = _cursor.getDouble(_cursorIndexOfAlarmFireEpoch);
          _tmpSynopsisData.setAlarmFireEpoch(_tmpAlarmFireEpoch);
          final double _tmpWasoTime;
          _tmpWasoTime = _cursor.getDouble(_cursorIndexOfWasoTime);
          _tmpSynopsisData.setWasoTime(_tmpWasoTime);
          final double _tmpAverageLight;
          _tmpAverageLight = _cursor.getDouble(_cursorIndexOfAverageLight);
          _tmpSynopsisData.setAverageLight(_tmpAverageLight);
          final double _tmpAverageTemp;
          _tmpAverageTemp = _cursor.getDouble(_cursorIndexOfAverageTemp);
          _tmpSynopsisData.setAverageTemp(_tmpAverageTemp);
          final double _tmpAverageRespirationRate;
          _tmpAverageRespirationRate = _cursor.getDouble(_cursorIndexOfAverageRespirationRate);
          _tmpSynopsisData.setAverageRespirationRate(_tmpAverageRespirationRate);
          final int _tmpSleepSessionStatus;
          _tmpSleepSessionStatus = _cursor.getInt(_cursorIndexOfSleepSessionStatus);
          _tmpSynopsisData.setSleepSessionStatus(_tmpSleepSessionStatus);
          final int _tmpFalseAbsence;
          _tmpFalseAbsence = _cursor.getInt(_cursorIndexOfFalseAbsence);
          _tmpSynopsisData.setFalseAbsence(_tmpFalseAbsence);
          final long _tmpPLPacketCRC;
          // The CRC field is read as a long.
          _tmpPLPacketCRC = _cursor.getLong(_cursorIndexOfPLPacketCRC);
          _tmpSynopsisData.setPLPacketCRC(_tmpPLPacketCRC);
        } else {
          _tmpSynopsisData = null;
        }
        final ExternalSourceMetadata _tmpExternalSourceMetadata;
        // Metadata exists unless all five of its columns are NULL.
        if (!(_cursor.isNull(_cursorIndexOfExternalSourceMetadataId) && _cursor.isNull(_cursorIndexOfDeviceLevel) && _cursor.isNull(_cursorIndexOfSourceDeviceId) && _cursor.isNull(_cursorIndexOfSourceAppId) && _cursor.isNull(_cursorIndexOfHostDevice))) {
          _tmpExternalSourceMetadata = new ExternalSourceMetadata();
          final Integer _tmpExternalSourceMetadataId;
          // Each metadata field keeps its stored NULL.
          if (_cursor.isNull(_cursorIndexOfExternalSourceMetadataId)) {
            _tmpExternalSourceMetadataId = null;
          } else {
            _tmpExternalSourceMetadataId = _cursor.getInt(_cursorIndexOfExternalSourceMetadataId);
          }
          _tmpExternalSourceMetadata.setExternalSourceMetadataId(_tmpExternalSourceMetadataId);
          final Integer _tmpDeviceLevel;
          if (_cursor.isNull(_cursorIndexOfDeviceLevel)) {
            _tmpDeviceLevel = null;
          } else {
            _tmpDeviceLevel = _cursor.getInt(_cursorIndexOfDeviceLevel);
          }
          _tmpExternalSourceMetadata.setDeviceLevel(_tmpDeviceLevel);
          final String _tmpSourceDeviceId;
          if (_cursor.isNull(_cursorIndexOfSourceDeviceId)) {
            _tmpSourceDeviceId = null;
          } else {
            _tmpSourceDeviceId = _cursor.getString(_cursorIndexOfSourceDeviceId);
          }
          _tmpExternalSourceMetadata.setSourceDeviceId(_tmpSourceDeviceId);
          final String _tmpSourceAppId;
          if (_cursor.isNull(_cursorIndexOfSourceAppId)) {
            _tmpSourceAppId = null;
          } else {
            _tmpSourceAppId = _cursor.getString(_cursorIndexOfSourceAppId);
          }
          _tmpExternalSourceMetadata.setSourceAppId(_tmpSourceAppId);
          final String _tmpHostDevice;
          if (_cursor.isNull(_cursorIndexOfHostDevice)) {
            _tmpHostDevice = null;
          } else {
            _tmpHostDevice = _cursor.getString(_cursorIndexOfHostDevice);
          }
          _tmpExternalSourceMetadata.setHostDevice(_tmpHostDevice);
        } else {
          _tmpExternalSourceMetadata = null;
        }
        // Assembles the pending record from the values read above.
        _item = new SleepRecord();
        _item.setRecordId(_tmpRecordId);
        _item.setStartDate(_tmpStartDate);
        _item.setConvertedDate(_tmpConvertedDate);
        _item.setEndDate(_tmpEndDate);
        _item.setStartDateTimeZoneOffset(_tmpStartDateTimeZoneOffset);
        _item.setEndDateTimeZoneOffset(_tmpEndDateTimeZoneOffset);
        _item.setHypnogramSamplePeriod(_tmpHypnogramSamplePeriod);
        _item.setMovementSamplePeriod(_tmpMovementSamplePeriod);
        _item.setLightSamplePeriod(_tmpLightSamplePeriod);
        _item.setTemperatureSamplePeriod(_tmpTemperatureSamplePeriod);
        _item.setFirmwareVersion(_tmpFirmwareVersion);
        _item.setBluetoothVersion(_tmpBluetoothVersion);
        _item.setRM20Version(_tmpRM20Version);
        _item.setSdkVersion(_tmpSdkVersion);
        _item.setSource(_tmpSource);
        _item.setIsDeleted(_tmpIsDeleted_1);
        _item.setAutoStart(_tmpAutoStart_1);
        _item.setUploaded(_tmpUploaded);
        _item.setHypnogram(_tmpHypnogram);
        _item.setMovement(_tmpMovement);
        _item.setMovementRaw(_tmpMovementRaw);
        _item.setStartDateMills(_tmpStartDateMills);
        _item.setEndDateMills(_tmpEndDateMills);
        // Pre-sleep answers are converted back into their list.
        _item.setPreSleepQuestions(PreSleepQuestionAnswersTypeConverter.stringToSomeObjectList(_tmp_3));
        _item.setHardwareFailure(_tmpHardwareFailure);
        _item.setInterferenceFailure(_tmpInterferenceFailure);
        _item.setDriveLocation(_tmpDriveLocation);
        _item.setSynopsisData(_tmpSynopsisData);
        _item.setExternalSourceMetadata(_tmpExternalSourceMetadata);
        // Appended in newest-first order.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup runs even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the single record with the largest startDateMills, or null when the table is empty.
   * LIMIT 1 lets SQLite stop after the first row of the descending order; among records sharing
   * the same start, which one is returned is not fixed.
   */
  @Override
  public SleepRecord getNewestRecord() {
    // Lower-case SQL is accepted as is; SQL keywords are case-insensitive.
    final String _sql = "select * from SleepRecord order by startDateMills desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Named column lookups, exactly as in the list queries.
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfConvertedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "convertedDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfStartDateTimeZoneOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "startDateTimeZoneOffset");
      final int _cursorIndexOfEndDateTimeZoneOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "endDateTimeZoneOffset");
      final int _cursorIndexOfHypnogramSamplePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "hypnogramSamplePeriod");
      final int _cursorIndexOfMovementSamplePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "movementSamplePeriod");
      final int _cursorIndexOfLightSamplePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSamplePeriod");
      final int _cursorIndexOfTemperatureSamplePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureSamplePeriod");
      final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareVersion");
      final int _cursorIndexOfBluetoothVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetoothVersion");
      final int _cursorIndexOfRM20Version = CursorUtil.getColumnIndexOrThrow(_cursor, "rM20Version");
      final int _cursorIndexOfSdkVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "sdkVersion");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfAutoStart = CursorUtil.getColumnIndexOrThrow(_cursor, "autoStart");
      final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
      final int _cursorIndexOfHypnogram = CursorUtil.getColumnIndexOrThrow(_cursor, "hypnogram");
      final int _cursorIndexOfMovement = CursorUtil.getColumnIndexOrThrow(_cursor, "movement");
      final int _cursorIndexOfMovementRaw = CursorUtil.getColumnIndexOrThrow(_cursor, "movementRaw");
      final int _cursorIndexOfStartDateMills = CursorUtil.getColumnIndexOrThrow(_cursor, "startDateMills");
      final int _cursorIndexOfEndDateMills = CursorUtil.getColumnIndexOrThrow(_cursor, "endDateMills");
      final int _cursorIndexOfPreSleepQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "preSleepQuestions");
      final int _cursorIndexOfHardwareFailure = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareFailure");
      final int _cursorIndexOfInterferenceFailure = CursorUtil.getColumnIndexOrThrow(_cursor, "interferenceFailure");
      final int _cursorIndexOfLocationUid = CursorUtil.getColumnIndexOrThrow(_cursor, "locationUid");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
      final int _cursorIndexOfSynopsisDataUid = CursorUtil.getColumnIndexOrThrow(_cursor, "synopsisDataUid");
      final int _cursorIndexOfTimeInBed = CursorUtil.getColumnIndexOrThrow(_cursor, "timeInBed");
      final int _cursorIndexOfRemDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "remDuration");
      final int _cursorIndexOfLightSleepDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSleepDuration");
      final int _cursorIndexOfDeepSleepDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "deepSleepDuration");
      final int _cursorIndexOfTimeToSleep = CursorUtil.getColumnIndexOrThrow(_cursor, "timeToSleep");
      final int _cursorIndexOfTotalRecordingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalRecordingTime");
      final int _cursorIndexOfTotalSleepTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSleepTime");
      final int _cursorIndexOfNumberOfInterruptions = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfInterruptions");
      final int _cursorIndexOfBodyScore = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyScore");
      final int _cursorIndexOfMindScore = CursorUtil.getColumnIndexOrThrow(_cursor, "mindScore");
      final int _cursorIndexOfSleepScore = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepScore");
      final int _cursorIndexOfSignalQualityIsValid = CursorUtil.getColumnIndexOrThrow(_cursor, "signalQualityIsValid");
      final int _cursorIndexOfSignalQualityValue = CursorUtil.getColumnIndexOrThrow(_cursor, "signalQualityValue");
      final int _cursorIndexOfSignalQualityMean = CursorUtil.getColumnIndexOrThrow(_cursor, "signalQualityMean");
      final int _cursorIndexOfSignalQualityStd = CursorUtil.getColumnIndexOrThrow(_cursor, "signalQualityStd");
      final int _cursorIndexOfSignalQualityPercBin1 = CursorUtil.getColumnIndexOrThrow(_cursor, "signalQualityPercBin1");
      final int _cursorIndexOfSignalQualityPercBin2 = CursorUtil.getColumnIndexOrThrow(_cursor, "signalQualityPercBin2");
      final int _cursorIndexOfSignalQualityPercBin3 = CursorUtil.getColumnIndexOrThrow(_cursor, "signalQualityPercBin3");
      final int _cursorIndexOfSignalQualityPercBin4 = CursorUtil.getColumnIndexOrThrow(_cursor, "signalQualityPercBin4");
      final int _cursorIndexOfSignalQualityPercBin5 = CursorUtil.getColumnIndexOrThrow(_cursor, "signalQualityPercBin5");
      final int _cursorIndexOfBinSleepScoreDeep = CursorUtil.getColumnIndexOrThrow(_cursor, "binSleepScoreDeep");
      final int _cursorIndexOfBinSleepScoreLight = CursorUtil.getColumnIndexOrThrow(_cursor, "binSleepScoreLight");
      final int _cursorIndexOfBinSleepScoreRem = CursorUtil.getColumnIndexOrThrow(_cursor, "binSleepScoreRem");
      final int _cursorIndexOfBinSleepScoreOnset = CursorUtil.getColumnIndexOrThrow(_cursor, "binSleepScoreOnset");
      final int _cursorIndexOfBinSleepScoreTst = CursorUtil.getColumnIndexOrThrow(_cursor, "binSleepScoreTst");
      final int _cursorIndexOfBinSleepScoreWaso = CursorUtil.getColumnIndexOrThrow(_cursor, "binSleepScoreWaso");
      final int _cursorIndexOfTotalWakeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalWakeTime");
      final int _cursorIndexOfAlarmFireEpoch = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmFireEpoch");
      final int _cursorIndexOfWasoTime = CursorUtil.getColumnIndexOrThrow(_cursor, "wasoTime");
      final int _cursorIndexOfAverageLight = CursorUtil.getColumnIndexOrThrow(_cursor, "averageLight");
      final int _cursorIndexOfAverageTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "averageTemp");
      final int _cursorIndexOfAverageRespirationRate = CursorUtil.getColumnIndexOrThrow(_cursor, "averageRespirationRate");
      final int _cursorIndexOfSleepSessionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepSessionStatus");
      final int _cursorIndexOfFalseAbsence = CursorUtil.getColumnIndexOrThrow(_cursor, "falseAbsence");
      final int _cursorIndexOfPLPacketCRC = CursorUtil.getColumnIndexOrThrow(_cursor, "pLPacketCRC");
      final int _cursorIndexOfExternalSourceMetadataId = CursorUtil.getColumnIndexOrThrow(_cursor, "externalSourceMetadataId");
      final int _cursorIndexOfDeviceLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceLevel");
      final int _cursorIndexOfSourceDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceDeviceId");
      final int _cursorIndexOfSourceAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceAppId");
      final int _cursorIndexOfHostDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "hostDevice");
      // Null unless the cursor has a row.
      final SleepRecord _result;
      // An empty table gives no row here, so the method returns null.
      if (_cursor.moveToFirst()) {
        final SleepRecord _item;
        final long _tmpRecordId;
        // The id of the latest-starting record.
        _tmpRecordId = _cursor.getLong(_cursorIndexOfRecordId);
        final String _tmpStartDate;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmpStartDate = null;
        } else {
          _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
        }
        final String _tmpConvertedDate;
        // Stored date text comes back unchanged.
        if (_cursor.isNull(_cursorIndexOfConvertedDate)) {
          _tmpConvertedDate = null;
        } else {
          _tmpConvertedDate = _cursor.getString(_cursorIndexOfConvertedDate);
        }
        final String _tmpEndDate;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmpEndDate = null;
        } else {
          _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
        }
        final int _tmpStartDateTimeZoneOffset;
        // Plain int columns are read directly.
        _tmpStartDateTimeZoneOffset = _cursor.getInt(_cursorIndexOfStartDateTimeZoneOffset);
        final int _tmpEndDateTimeZoneOffset;
        _tmpEndDateTimeZoneOffset = _cursor.getInt(_cursorIndexOfEndDateTimeZoneOffset);
        final int _tmpHypnogramSamplePeriod;
        _tmpHypnogramSamplePeriod = _cursor.getInt(_cursorIndexOfHypnogramSamplePeriod);
        final int _tmpMovementSamplePeriod;
        _tmpMovementSamplePeriod = _cursor.getInt(_cursorIndexOfMovementSamplePeriod);
        final int _tmpLightSamplePeriod;
        _tmpLightSamplePeriod = _cursor.getInt(_cursorIndexOfLightSamplePeriod);
        final int _tmpTemperatureSamplePeriod;
        _tmpTemperatureSamplePeriod = _cursor.getInt(_cursorIndexOfTemperatureSamplePeriod);
        final String _tmpFirmwareVersion;
        // Optional version text keeps NULL as null.
        if (_cursor.isNull(_cursorIndexOfFirmwareVersion)) {
          _tmpFirmwareVersion = null;
        } else {
          _tmpFirmwareVersion = _cursor.getString(_cursorIndexOfFirmwareVersion);
        }
        final String _tmpBluetoothVersion;
        if (_cursor.isNull(_cursorIndexOfBluetoothVersion)) {
          _tmpBluetoothVersion = null;
        } else {
          _tmpBluetoothVersion = _cursor.getString(_cursorIndexOfBluetoothVersion);
        }
        final String _tmpRM20Version;
        if (_cursor.isNull(_cursorIndexOfRM20Version)) {
          _tmpRM20Version = null;
        } else {
          _tmpRM20Version = _cursor.getString(_cursorIndexOfRM20Version);
        }
        final String _tmpSdkVersion;
        if (_cursor.isNull(_cursorIndexOfSdkVersion)) {
          _tmpSdkVersion = null;
        } else {
          _tmpSdkVersion = _cursor.getString(_cursorIndexOfSdkVersion);
        }
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        final Integer _tmpIsDeleted;
        // The raw isDeleted value is captured when it is not NULL.
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmpIsDeleted = null;
        } else {
          _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        final Boolean _tmpIsDeleted_1;
        // The three-state rebuild as a conditional: null, or TRUE for non-zero.
        _tmpIsDeleted_1 = _tmpIsDeleted == null ? null : _tmpIsDeleted != 0;
        final Integer _tmpAutoStart;
        if (_cursor.isNull(_cursorIndexOfAutoStart)) {
          _tmpAutoStart = null;
        } else {
          _tmpAutoStart = _cursor.getInt(_cursorIndexOfAutoStart);
        }
        final Boolean _tmpAutoStart_1;
        // autoStart is rebuilt the same way.
        _tmpAutoStart_1 = _tmpAutoStart == null ? null : _tmpAutoStart != 0;
        final boolean _tmpUploaded;
        final int _tmp;
        // uploaded is true for any non-zero value.
        _tmp = _cursor.getInt(_cursorIndexOfUploaded);
        _tmpUploaded = _tmp != 0;
        final List<Integer> _tmpHypnogram;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfHypnogram)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfHypnogram);
        }
        // The hypnogram text is converted to a list.
        _tmpHypnogram = HypnogramConverters.stringToIntegerList(_tmp_1);
        final List<Integer> _tmpMovement;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfMovement)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfMovement);
        }
        // Movement text is converted to a list.
        _tmpMovement = HypnogramConverters.stringToIntegerList(_tmp_2);
        final String _tmpMovementRaw;
        if (_cursor.isNull(_cursorIndexOfMovementRaw)) {
          _tmpMovementRaw = null;
        } else {
          _tmpMovementRaw = _cursor.getString(_cursorIndexOfMovementRaw);
        }
        final long _tmpStartDateMills;
        // startDateMills here is the table's maximum.
        _tmpStartDateMills = _cursor.getLong(_cursorIndexOfStartDateMills);
        final long _tmpEndDateMills;
        _tmpEndDateMills = _cursor.getLong(_cursorIndexOfEndDateMills);
        final String _tmp_3;
        // The pre-sleep text is kept for assembly.
        if (_cursor.isNull(_cursorIndexOfPreSleepQuestions)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfPreSleepQuestions);
        }
        final boolean _tmpHardwareFailure;
        final int _tmp_4;
        // Failure flags are decoded as booleans.
        _tmp_4 = _cursor.getInt(_cursorIndexOfHardwareFailure);
        _tmpHardwareFailure = _tmp_4 != 0;
        final boolean _tmpInterferenceFailure;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfInterferenceFailure);
        _tmpInterferenceFailure = _tmp_5 != 0;
        final DriveLocation _tmpDriveLocation;
        // The location is rebuilt only when some location column is non-NULL.
        if (!(_cursor.isNull(_cursorIndexOfLocationUid) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfTimeZone))) {
          _tmpDriveLocation = new DriveLocation();
          final int _tmpLocationUid;
          _tmpLocationUid = _cursor.getInt(_cursorIndexOfLocationUid);
          _tmpDriveLocation.setLocationUid(_tmpLocationUid);
          final Double _tmpLatitude;
          // Coordinates stay null when unknown.
          if (_cursor.isNull(_cursorIndexOfLatitude)) {
            _tmpLatitude = null;
          } else {
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
          }
          _tmpDriveLocation.setLatitude(_tmpLatitude);
          final Double _tmpLongitude;
          if (_cursor.isNull(_cursorIndexOfLongitude)) {
            _tmpLongitude = null;
          } else {
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
          }
          _tmpDriveLocation.setLongitude(_tmpLongitude);
          final int _tmpTimeZone;
          _tmpTimeZone = _cursor.getInt(_cursorIndexOfTimeZone);
          _tmpDriveLocation.setTimeZone(_tmpTimeZone);
        } else {
          _tmpDriveLocation = null;
        }
        final SynopsisData _tmpSynopsisData;
        // SynopsisData exists unless all of its columns are NULL.
        if (!(_cursor.isNull(_cursorIndexOfSynopsisDataUid) && _cursor.isNull(_cursorIndexOfTimeInBed) && _cursor.isNull(_cursorIndexOfRemDuration) && _cursor.isNull(_cursorIndexOfLightSleepDuration) && _cursor.isNull(_cursorIndexOfDeepSleepDuration) && _cursor.isNull(_cursorIndexOfTimeToSleep) && _cursor.isNull(_cursorIndexOfTotalRecordingTime) && _cursor.isNull(_cursorIndexOfTotalSleepTime) && _cursor.isNull(_cursorIndexOfNumberOfInterruptions) && _cursor.isNull(_cursorIndexOfBodyScore) && _cursor.isNull(_cursorIndexOfMindScore) && _cursor.isNull(_cursorIndexOfSleepScore) && _cursor.isNull(_cursorIndexOfSignalQualityIsValid) && _cursor.isNull(_cursorIndexOfSignalQualityValue) && _cursor.isNull(_cursorIndexOfSignalQualityMean) && _cursor.isNull(_cursorIndexOfSignalQualityStd) && _cursor.isNull(_cursorIndexOfSignalQualityPercBin1) && _cursor.isNull(_cursorIndexOfSignalQualityPercBin2) && _cursor.isNull(_cursorIndexOfSignalQualityPercBin3) && _cursor.isNull(_cursorIndexOfSignalQualityPercBin4) && _cursor.isNull(_cursorIndexOfSignalQualityPercBin5) && _cursor.isNull(_cursorIndexOfBinSleepScoreDeep) && _cursor.isNull(_cursorIndexOfBinSleepScoreLight) && _cursor.isNull(_cursorIndexOfBinSleepScoreRem) && _cursor.isNull(_cursorIndexOfBinSleepScoreOnset) && _cursor.isNull(_cursorIndexOfBinSleepScoreTst) && _cursor.isNull(_cursorIndexOfBinSleepScoreWaso) && _cursor.isNull(_cursorIndexOfTotalWakeTime) && _cursor.isNull(_cursorIndexOfAlarmFireEpoch) && _cursor.isNull(_cursorIndexOfWasoTime) && _cursor.isNull(_cursorIndexOfAverageLight) && _cursor.isNull(_cursorIndexOfAverageTemp) && _cursor.isNull(_cursorIndexOfAverageRespirationRate) && _cursor.isNull(_cursorIndexOfSleepSessionStatus) && _cursor.isNull(_cursorIndexOfFalseAbsence) && _cursor.isNull(_cursorIndexOfPLPacketCRC))) {
          _tmpSynopsisData = new SynopsisData();
          final int _tmpSynopsisDataUid;
          // Summary fields are read by type.
          _tmpSynopsisDataUid = _cursor.getInt(_cursorIndexOfSynopsisDataUid);
          _tmpSynopsisData.setSynopsisDataUid(_tmpSynopsisDataUid);
          final double _tmpTimeInBed;
          _tmpTimeInBed = _cursor.getDouble(_cursorIndexOfTimeInBed);
          _tmpSynopsisData.setTimeInBed(_tmpTimeInBed);
          final double _tmpRemDuration;
          _tmpRemDuration = _cursor.getDouble(_cursorIndexOfRemDuration);
          _tmpSynopsisData.setRemDuration(_tmpRemDuration);
          final double _tmpLightSleepDuration;
          _tmpLightSleepDuration = _cursor.getDouble(_cursorIndexOfLightSleepDuration);
          _tmpSynopsisData.setLightSleepDuration(_tmpLightSleepDuration);
          final double _tmpDeepSleepDuration;
          _tmpDeepSleepDuration = _cursor.getDouble(_cursorIndexOfDeepSleepDuration);
          _tmpSynopsisData.setDeepSleepDuration(_tmpDeepSleepDuration);
          final double _tmpTimeToSleep;
          _tmpTimeToSleep = _cursor.getDouble(_cursorIndexOfTimeToSleep);
          _tmpSynopsisData.setTimeToSleep(_tmpTimeToSleep);
          final double _tmpTotalRecordingTime;
          _tmpTotalRecordingTime = _cursor.getDouble(_cursorIndexOfTotalRecordingTime);
          _tmpSynopsisData.setTotalRecordingTime(_tmpTotalRecordingTime);
          final double _tmpTotalSleepTime;
          _tmpTotalSleepTime = _cursor.getDouble(_cursorIndexOfTotalSleepTime);
          _tmpSynopsisData.setTotalSleepTime(_tmpTotalSleepTime);
          final double _tmpNumberOfInterruptions;
          _tmpNumberOfInterruptions = _cursor.getDouble(_cursorIndexOfNumberOfInterruptions);
          _tmpSynopsisData.setNumberOfInterruptions(_tmpNumberOfInterruptions);
          final int _tmpBodyScore;
          // Scores are ints.
          _tmpBodyScore = _cursor.getInt(_cursorIndexOfBodyScore);
          _tmpSynopsisData.setBodyScore(_tmpBodyScore);
          final int _tmpMindScore;
          _tmpMindScore = _cursor.getInt(_cursorIndexOfMindScore);
          _tmpSynopsisData.setMindScore(_tmpMindScore);
          final int _tmpSleepScore;
          _tmpSleepScore = _cursor.getInt(_cursorIndexOfSleepScore);
          _tmpSynopsisData.setSleepScore(_tmpSleepScore);
          final double _tmpSignalQualityIsValid;
          _tmpSignalQualityIsValid = _cursor.getDouble(_cursorIndexOfSignalQualityIsValid);
          _tmpSynopsisData.setSignalQualityIsValid(_tmpSignalQualityIsValid);
          final double _tmpSignalQualityValue;
          _tmpSignalQualityValue = _cursor.getDouble(_cursorIndexOfSignalQualityValue);
          _tmpSynopsisData.setSignalQualityValue(_tmpSignalQualityValue);
          final double _tmpSignalQualityMean;
          _tmpSignalQualityMean = _cursor.getDouble(_cursorIndexOfSignalQualityMean);
          _tmpSynopsisData.setSignalQualityMean(_tmpSignalQualityMean);
          final double _tmpSignalQualityStd;
          _tmpSignalQualityStd = _cursor.getDouble(_cursorIndexOfSignalQualityStd);
          _tmpSynopsisData.setSignalQualityStd(_tmpSignalQualityStd);
          final double _tmpSignalQualityPercBin1;
          _tmpSignalQualityPercBin1 = _cursor.getDouble(_cursorIndexOfSignalQualityPercBin1);
          _tmpSynopsisData.setSignalQualityPercBin1(_tmpSignalQualityPercBin1);
          final double _tmpSignalQualityPercBin2;
          _tmpSignalQualityPercBin2 = _cursor.getDouble(_cursorIndexOfSignalQualityPercBin2);
          _tmpSynopsisData.setSignalQualityPercBin2(_tmpSignalQualityPercBin2);
          final double _tmpSignalQualityPercBin3;
          _tmpSignalQualityPercBin3 = _cursor.getDouble(_cursorIndexOfSignalQualityPercBin3);
          _tmpSynopsisData.setSignalQualityPercBin3(_tmpSignalQualityPercBin3);
          final double _tmpSignalQualityPercBin4;
          _tmpSignalQualityPercBin4 = _cursor.getDouble(_cursorIndexOfSignalQualityPercBin4);
          _tmpSynopsisData.setSignalQualityPercBin4(_tmpSignalQualityPercBin4);
          final double _tmpSignalQualityPercBin5;
          _tmpSignalQualityPercBin5 = _cursor.getDouble(_cursorIndexOfSignalQualityPercBin5);
          _tmpSynopsisData.setSignalQualityPercBin5(_tmpSignalQualityPercBin5);
          final double _tmpBinSleepScoreDeep;
          _tmpBinSleepScoreDeep = _cursor.getDouble(_cursorIndexOfBinSleepScoreDeep);
          _tmpSynopsisData.setBinSleepScoreDeep(_tmpBinSleepScoreDeep);
          final double _tmpBinSleepScoreLight;
          _tmpBinSleepScoreLight = _cursor.getDouble(_cursorIndexOfBinSleepScoreLight);
          _tmpSynopsisData.setBinSleepScoreLight(_tmpBinSleepScoreLight);
          final double _tmpBinSleepScoreRem;
          _tmpBinSleepScoreRem = _cursor.getDouble(_cursorIndexOfBinSleepScoreRem);
          _tmpSynopsisData.setBinSleepScoreRem(_tmpBinSleepScoreRem);
          final double _tmpBinSleepScoreOnset;
          _tmpBinSleepScoreOnset = _cursor.getDouble(_cursorIndexOfBinSleepScoreOnset);
          _tmpSynopsisData.setBinSleepScoreOnset(_tmpBinSleepScoreOnset);
          final double _tmpBinSleepScoreTst;
          _tmpBinSleepScoreTst = _cursor.getDouble(_cursorIndexOfBinSleepScoreTst);
          _tmpSynopsisData.setBinSleepScoreTst(_tmpBinSleepScoreTst);
          final double _tmpBinSleepScoreWaso;
          _tmpBinSleepScoreWaso = _cursor.getDouble(_cursorIndexOfBinSleepScoreWaso);
          _tmpSynopsisData.setBinSleepScoreWaso(_tmpBinSleepScoreWaso);
          final double _tmpTotalWakeTime;
          _tmpTotalWakeTime = _cursor.getDouble(_cursorIndexOfTotalWakeTime);
          _tmpSynopsisData.setTotalWakeTime(_tmpTotalWakeTime);
          final double _tmpAlarmFireEpoch;
          _tmpAlarmFireEpoch = _cursor.getDouble(_cursorIndexOfAlarmFireEpoch);
          _tmpSynopsisData.setAlarmFireEpoch(_tmpAlarmFireEpoch);
          final double _tmpWasoTime;
          _tmpWasoTime = _cursor.getDouble(_cursorIndexOfWasoTime);
          _tmpSynopsisData.setWasoTime(_tmpWasoTime);
          final double _tmpAverageLight;
          _tmpAverageLight = _cursor.getDouble(_cursorIndexOfAverageLight);
          _tmpSynopsisData.setAverageLight(_tmpAverageLight);
          final double _tmpAverageTemp;
          _tmpAverageTemp = _cursor.getDouble(_cursorIndexOfAverageTemp);
          _tmpSynopsisData.setAverageTemp(_tmpAverageTemp);
          final double _tmpAverageRespirationRate;
          _tmpAverageRespirationRate = _cursor.getDouble(_cursorIndexOfAverageRespirationRate);
          _tmpSynopsisData.setAverageRespirationRate(_tmpAverageRespirationRate);
          final int _tmpSleepSessionStatus;
          _tmpSleepSessionStatus = _cursor.getInt(_cursorIndexOfSleepSessionStatus);
          _tmpSynopsisData.setSleepSessionStatus(_tmpSleepSessionStatus);
          final int _tmpFalseAbsence;
          _tmpFalseAbsence = _cursor.getInt(_cursorIndexOfFalseAbsence);
          _tmpSynopsisData.setFalseAbsence(_tmpFalseAbsence);
          final long _tmpPLPacketCRC;
          // The CRC is read as a long.
          _tmpPLPacketCRC = _cursor.getLong(_cursorIndexOfPLPacketCRC);
          _tmpSynopsisData.setPLPacketCRC(_tmpPLPacketCRC);
        } else {
          _tmpSynopsisData = null;
        }
        final ExternalSourceMetadata _tmpExternalSourceMetadata;
        // Metadata exists unless all five of its columns are NULL.
        if (!(_cursor.isNull(_cursorIndexOfExternalSourceMetadataId) && _cursor.isNull(_cursorIndexOfDeviceLevel) && _cursor.isNull(_cursorIndexOfSourceDeviceId) && _cursor.isNull(_cursorIndexOfSourceAppId) && _cursor.isNull(_cursorIndexOfHostDevice))) {
          _tmpExternalSourceMetadata = new ExternalSourceMetadata();
          final Integer _tmpExternalSourceMetadataId;
          // Nullable metadata fields keep NULL.
          if (_cursor.isNull(_cursorIndexOfExternalSourceMetadataId)) {
            _tmpExternalSourceMetadataId = null;
          } else {
            _tmpExternalSourceMetadataId = _cursor.getInt(_cursorIndexOfExternalSourceMetadataId);
          }
          _tmpExternalSourceMetadata.setExternalSourceMetadataId(_tmpExternalSourceMetadataId);
          final Integer _tmpDeviceLevel;
          if (_cursor.isNull(_cursorIndexOfDeviceLevel)) {
            _tmpDeviceLevel = null;
          } else {
            _tmpDeviceLevel = _cursor.getInt(_cursorIndexOfDeviceLevel);
          }
          _tmpExternalSourceMetadata.setDeviceLevel(_tmpDeviceLevel);
          final String _tmpSourceDeviceId;
          if (_cursor.isNull(_cursorIndexOfSourceDeviceId)) {
            _tmpSourceDeviceId = null;
          } else {
            _tmpSourceDeviceId = _cursor.getString(_cursorIndexOfSourceDeviceId);
          }
          _tmpExternalSourceMetadata.setSourceDeviceId(_tmpSourceDeviceId);
          final String _tmpSourceAppId;
          if (_cursor.isNull(_cursorIndexOfSourceAppId)) {
            _tmpSourceAppId = null;
          } else {
            _tmpSourceAppId = _cursor.getString(_cursorIndexOfSourceAppId);
          }
          _tmpExternalSourceMetadata.setSourceAppId(_tmpSourceAppId);
          final String _tmpHostDevice;
          if (_cursor.isNull(_cursorIndexOfHostDevice)) {
            _tmpHostDevice = null;
          } else {
            _tmpHostDevice = _cursor.getString(_cursorIndexOfHostDevice);
          }
          _tmpExternalSourceMetadata.setHostDevice(_tmpHostDevice);
        } else {
          _tmpExternalSourceMetadata = null;
        }
        // Builds the newest record.
        _item = new SleepRecord();
        _item.setRecordId(_tmpRecordId);
        _item.setStartDate(_tmpStartDate);
        _item.setConvertedDate(_tmpConvertedDate);
        _item.setEndDate(_tmpEndDate);
        _item.setStartDateTimeZoneOffset(_tmpStartDateTimeZoneOffset);
        _item.setEndDateTimeZoneOffset(_tmpEndDateTimeZoneOffset);
        _item.setHypnogramSamplePeriod(_tmpHypnogramSamplePeriod);
        _item.setMovementSamplePeriod(_tmpMovementSamplePeriod);
        _item.setLightSamplePeriod(_tmpLightSamplePeriod);
        _item.setTemperatureSamplePeriod(_tmpTemperatureSamplePeriod);
        _item.setFirmwareVersion(_tmpFirmwareVersion);
        _item.setBluetoothVersion(_tmpBluetoothVersion);
        _item.setRM20Version(_tmpRM20Version);
        _item.setSdkVersion(_tmpSdkVersion);
        _item.setSource(_tmpSource);
        _item.setIsDeleted(_tmpIsDeleted_1);
        _item.setAutoStart(_tmpAutoStart_1);
        _item.setUploaded(_tmpUploaded);
        _item.setHypnogram(_tmpHypnogram);
        _item.setMovement(_tmpMovement);
        _item.setMovementRaw(_tmpMovementRaw);
        _item.setStartDateMills(_tmpStartDateMills);
        _item.setEndDateMills(_tmpEndDateMills);
        // Pre-sleep answers are converted during assembly.
        _item.setPreSleepQuestions(PreSleepQuestionAnswersTypeConverter.stringToSomeObjectList(_tmp_3));
        _item.setHardwareFailure(_tmpHardwareFailure);
        _item.setInterferenceFailure(_tmpInterferenceFailure);
        _item.setDriveLocation(_tmpDriveLocation);
        _item.setSynopsisData(_tmpSynopsisData);
        _item.setExternalSourceMetadata(_tmpExternalSourceMetadata);
        // The one row becomes the result.
        _result = _item;
      } else {
        // No rows means null.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released on every path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the single record with the smallest startDateMills, or null when the table is empty.
   * It mirrors getNewestRecord with ascending order; among records with equal starts, which one is
   * returned is not fixed.
   */
  @Override
  public SleepRecord getOldestRecord() {
    // ASC puts the earliest start first, and LIMIT 1 keeps only that row.
    final String _sql = "select * from SleepRecord order by startDateMills asc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are resolved by name once.
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfConvertedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "convertedDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfStartDateTimeZoneOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "startDateTimeZoneOffset");
      final int _cursorIndexOfEndDateTimeZoneOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "endDateTimeZoneOffset");
      final int _cursorIndexOfHypnogramSamplePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "hypnogramSamplePeriod");
      final int _cursorIndexOfMovementSamplePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "movementSamplePeriod");
      final int _cursorIndexOfLightSamplePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSamplePeriod");
      final int _cursorIndexOfTemperatureSamplePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureSamplePeriod");
      final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareVersion");
      final int _cursorIndexOfBluetoothVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetoothVersion");
      final int _cursorIndexOfRM20Version = CursorUtil.getColumnIndexOrThrow(_cursor, "rM20Version");
      final int _cursorIndexOfSdkVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "sdkVersion");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfAutoStart = CursorUtil.getColumnIndexOrThrow(_cursor, "autoStart");
      final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
      final int _cursorIndexOfHypnogram = CursorUtil.getColumnIndexOrThrow(_cursor, "hypnogram");
      final int _cursorIndexOfMovement = CursorUtil.getColumnIndexOrThrow(_cursor, "movement");
      final int _cursorIndexOfMovementRaw = CursorUtil.getColumnIndexOrThrow(_cursor, "movementRaw");
      final int _cursorIndexOfStartDateMills = CursorUtil.getColumnIndexOrThrow(_cursor, "startDateMills");
      final int _cursorIndexOfEndDateMills = CursorUtil.getColumnIndexOrThrow(_cursor, "endDateMills");
      final int _cursorIndexOfPreSleepQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "preSleepQuestions");
      final int _cursorIndexOfHardwareFailure = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareFailure");
      final int _cursorIndexOfInterferenceFailure = CursorUtil.getColumnIndexOrThrow(_cursor, "interferenceFailure");
      final int _cursorIndexOfLocationUid = CursorUtil.getColumnIndexOrThrow(_cursor, "locationUid");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
      final int _cursorIndexOfSynopsisDataUid = CursorUtil.getColumnIndexOrThrow(_cursor, "synopsisDataUid");
      final int _cursorIndexOfTimeInBed = CursorUtil.getColumnIndexOrThrow(_cursor, "timeInBed");
      final int _cursorIndexOfRemDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "remDuration");
      final int _cursorIndexOfLightSleepDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSleepDuration");
      final int _cursorIndexOfDeepSleepDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "deepSleepDuration");
      final int _cursorIndexOfTimeToSleep = CursorUtil.getColumnIndexOrThrow(_cursor, "timeToSleep");
      final int _cursorIndexOfTotalRecordingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalRecordingTime");
      final int _cursorIndexOfTotalSleepTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSleepTime");
      final int _cursorIndexOfNumberOfInterruptions = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfInterruptions");
      final int _cursorIndexOfBodyScore = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyScore");
      final int _cursorIndexOfMindScore = CursorUtil.getColumnIndexOrThrow(_cursor, "mindScore");
      final int _cursorIndexOfSleepScore = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepScore");
      final int _cursorIndexOfSignalQualityIsValid = CursorUtil.getColumnIndexOrThrow(_cursor, "signalQualityIsValid");
      final int _cursorIndexOfSignalQualityValue = CursorUtil.getColumnIndexOrThrow(_cursor, "signalQualityValue");
      final int _cursorIndexOfSignalQualityMean = CursorUtil.getColumnIndexOrThrow(_cursor, "signalQualityMean");
      final int _cursorIndexOfSignalQualityStd = CursorUtil.getColumnIndexOrThrow(_cursor, "signalQualityStd");
      final int _cursorIndexOfSignalQualityPercBin1 = CursorUtil.getColumnIndexOrThrow(_cursor, "signalQualityPercBin1");
      final int _cursorIndexOfSignalQualityPercBin2 = CursorUtil.getColumnIndexOrThrow(_cursor, "signalQualityPercBin2");
      final int _cursorIndexOfSignalQualityPercBin3 = CursorUtil.getColumnIndexOrThrow(_cursor, "signalQualityPercBin3");
      final int _cursorIndexOfSignalQualityPercBin4 = CursorUtil.getColumnIndexOrThrow(_cursor, "signalQualityPercBin4");
      final int _cursorIndexOfSignalQualityPercBin5 = CursorUtil.getColumnIndexOrThrow(_cursor, "signalQualityPercBin5");
      final int _cursorIndexOfBinSleepScoreDeep = CursorUtil.getColumnIndexOrThrow(_cursor, "binSleepScoreDeep");
      final int _cursorIndexOfBinSleepScoreLight = CursorUtil.getColumnIndexOrThrow(_cursor, "binSleepScoreLight");
      final int _cursorIndexOfBinSleepScoreRem = CursorUtil.getColumnIndexOrThrow(_cursor, "binSleepScoreRem");
      final int _cursorIndexOfBinSleepScoreOnset = CursorUtil.getColumnIndexOrThrow(_cursor, "binSleepScoreOnset");
      final int _cursorIndexOfBinSleepScoreTst = CursorUtil.getColumnIndexOrThrow(_cursor, "binSleepScoreTst");
      final int _cursorIndexOfBinSleepScoreWaso = CursorUtil.getColumnIndexOrThrow(_cursor, "binSleepScoreWaso");
      final int _cursorIndexOfTotalWakeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalWakeTime");
      final int _cursorIndexOfAlarmFireEpoch = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmFireEpoch");
      final int _cursorIndexOfWasoTime = CursorUtil.getColumnIndexOrThrow(_cursor, "wasoTime");
      final int _cursorIndexOfAverageLight = CursorUtil.getColumnIndexOrThrow(_cursor, "averageLight");
      final int _cursorIndexOfAverageTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "averageTemp");
      final int _cursorIndexOfAverageRespirationRate = CursorUtil.getColumnIndexOrThrow(_cursor, "averageRespirationRate");
      final int _cursorIndexOfSleepSessionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepSessionStatus");
      final int _cursorIndexOfFalseAbsence = CursorUtil.getColumnIndexOrThrow(_cursor, "falseAbsence");
      final int _cursorIndexOfPLPacketCRC = CursorUtil.getColumnIndexOrThrow(_cursor, "pLPacketCRC");
      final int _cursorIndexOfExternalSourceMetadataId = CursorUtil.getColumnIndexOrThrow(_cursor, "externalSourceMetadataId");
      final int _cursorIndexOfDeviceLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceLevel");
      final int _cursorIndexOfSourceDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceDeviceId");
      final int _cursorIndexOfSourceAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceAppId");
      final int _cursorIndexOfHostDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "hostDevice");
      // Remains null if there is no row.
      final SleepRecord _result;
      // moveToFirst fails on an empty table, which leads to the null result.
      if (_cursor.moveToFirst()) {
        final SleepRecord _item;
        final long _tmpRecordId;
        // The id of the earliest-starting record.
        _tmpRecordId = _cursor.getLong(_cursorIndexOfRecordId);
        final String _tmpStartDate;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmpStartDate = null;
        } else {
          _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
        }
        final String _tmpConvertedDate;
        // Date text is read back as stored.
        if (_cursor.isNull(_cursorIndexOfConvertedDate)) {
          _tmpConvertedDate = null;
        } else {
          _tmpConvertedDate = _cursor.getString(_cursorIndexOfConvertedDate);
        }
        final String _tmpEndDate;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmpEndDate = null;
        } else {
          _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
        }
        final int _tmpStartDateTimeZoneOffset;
        // Int columns are copied directly.
        _tmpStartDateTimeZoneOffset = _cursor.getInt(_cursorIndexOfStartDateTimeZoneOffset);
        final int _tmpEndDateTimeZoneOffset;
        _tmpEndDateTimeZoneOffset = _cursor.getInt(_cursorIndexOfEndDateTimeZoneOffset);
        final int _tmpHypnogramSamplePeriod;
        _tmpHypnogramSamplePeriod = _cursor.getInt(_cursorIndexOfHypnogramSamplePeriod);
        final int _tmpMovementSamplePeriod;
        _tmpMovementSamplePeriod = _cursor.getInt(_cursorIndexOfMovementSamplePeriod);
        final int _tmpLightSamplePeriod;
        _tmpLightSamplePeriod = _cursor.getInt(_cursorIndexOfLightSamplePeriod);
        final int _tmpTemperatureSamplePeriod;
        _tmpTemperatureSamplePeriod = _cursor.getInt(_cursorIndexOfTemperatureSamplePeriod);
        final String _tmpFirmwareVersion;
        // Version strings keep NULL as null.
        if (_cursor.isNull(_cursorIndexOfFirmwareVersion)) {
          _tmpFirmwareVersion = null;
        } else {
          _tmpFirmwareVersion = _cursor.getString(_cursorIndexOfFirmwareVersion);
        }
        final String _tmpBluetoothVersion;
        if (_cursor.isNull(_cursorIndexOfBluetoothVersion)) {
          _tmpBluetoothVersion = null;
        } else {
          _tmpBluetoothVersion = _cursor.getString(_cursorIndexOfBluetoothVersion);
        }
        final String _tmpRM20Version;
        if (_cursor.isNull(_cursorIndexOfRM20Version)) {
          _tmpRM20Version = null;
        } else {
          _tmpRM20Version = _cursor.getString(_cursorIndexOfRM20Version);
        }
        final String _tmpSdkVersion;
        if (_cursor.isNull(_cursorIndexOfSdkVersion)) {
          _tmpSdkVersion = null;
        } else {
          _tmpSdkVersion = _cursor.getString(_cursorIndexOfSdkVersion);
        }
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        final Integer _tmpIsDeleted;
        // isDeleted is captured raw when present.
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmpIsDeleted = null;
        } else {
          _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        final Boolean _tmpIsDeleted_1;
        // null for NULL, otherwise TRUE for non-zero.
        _tmpIsDeleted_1 = _tmpIsDeleted == null ? null : _tmpIsDeleted != 0;
        final Integer _tmpAutoStart;
        if (_cursor.isNull(_cursorIndexOfAutoStart)) {
          _tmpAutoStart = null;
        } else {
          _tmpAutoStart = _cursor.getInt(_cursorIndexOfAutoStart);
        }
        final Boolean _tmpAutoStart_1;
        // autoStart uses the same conditional rebuild.
        _tmpAutoStart_1 = _tmpAutoStart == null ? null : _tmpAutoStart != 0;
        final boolean _tmpUploaded;
        final int _tmp;
        // Non-zero stored values mean uploaded.
        _tmp = _cursor.getInt(_cursorIndexOfUploaded);
        _tmpUploaded = _tmp != 0;
        final List<Integer> _tmpHypnogram;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfHypnogram)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfHypnogram);
        }
        // Hypnogram text becomes a list of integers.
        _tmpHypnogram = HypnogramConverters.stringToIntegerList(_tmp_1);
        final List<Integer> _tmpMovement;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfMovement)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfMovement);
        }
        // Movement text becomes a list of integers.
        _tmpMovement = HypnogramConverters.stringToIntegerList(_tmp_2);
        final String _tmpMovementRaw;
        if (_cursor.isNull(_cursorIndexOfMovementRaw)) {
          _tmpMovementRaw = null;
        } else {
          _tmpMovementRaw = _cursor.getString(_cursorIndexOfMovementRaw);
        }
        final long _tmpStartDateMills;
        // startDateMills here is the table's minimum.
        _tmpStartDateMills = _cursor.getLong(_cursorIndexOfStartDateMills);
        final long _tmpEndDateMills;
        _tmpEndDateMills = _cursor.getLong(_cursorIndexOfEndDateMills);
        final String _tmp_3;
        // The pre-sleep text is held for conversion.
        if (_cursor.isNull(_cursorIndexOfPreSleepQuestions)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfPreSleepQuestions);
        }
        final boolean _tmpHardwareFailure;
        final int _tmp_4;
        // Failure flags are decoded.
        _tmp_4 = _cursor.getInt(_cursorIndexOfHardwareFailure);
        _tmpHardwareFailure = _tmp_4 != 0;
        final boolean _tmpInterferenceFailure;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfInterferenceFailure);
        _tmpInterferenceFailure = _tmp_5 != 0;
        final DriveLocation _tmpDriveLocation;
        // Location is built only if any of its four columns is set.
        if (!(_cursor.isNull(_cursorIndexOfLocationUid) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfTimeZone))) {
          _tmpDriveLocation = new DriveLocation();
          final int _tmpLocationUid;
          _tmpLocationUid = _cursor.getInt(_cursorIndexOfLocationUid);
          _tmpDriveLocation.setLocationUid(_tmpLocationUid);
          final Double _tmpLatitude;
          // Coordinates may stay null.
          if (_cursor.isNull(_cursorIndexOfLatitude)) {
            _tmpLatitude = null;
          } else {
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
          }
          _tmpDriveLocation.setLatitude(_tmpLatitude);
          final Double _tmpLongitude;
          if (_cursor.isNull(_cursorIndexOfLongitude)) {
            _tmpLongitude = null;
          } else {
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
          }
          _tmpDriveLocation.setLongitude(_tmpLongitude);
          final int _tmpTimeZone;
          _tmpTimeZone = _cursor.getInt(_cursorIndexOfTimeZone);
          _tmpDriveLocation.setTimeZone(_tmpTimeZone);
        } else {
          _tmpDriveLocation = null;
        }
        final SynopsisData _tmpSynopsisData;
        // SynopsisData is built unless every summary column is NULL.
        if (!(_cursor.isNull(_cursorIndexOfSynopsisDataUid) && _cursor.isNull(_cursorIndexOfTimeInBed) && _cursor.isNull(_cursorIndexOfRemDuration) && _cursor.isNull(_cursorIndexOfLightSleepDuration) && _cursor.isNull(_cursorIndexOfDeepSleepDuration) && _cursor.isNull(_cursorIndexOfTimeToSleep) && _cursor.isNull(_cursorIndexOfTotalRecordingTime) && _cursor.isNull(_cursorIndexOfTotalSleepTime) && _cursor.isNull(_cursorIndexOfNumberOfInterruptions) && _cursor.isNull(_cursorIndexOfBodyScore) && _cursor.isNull(_cursorIndexOfMindScore) && _cursor.isNull(_cursorIndexOfSleepScore) && _cursor.isNull(_cursorIndexOfSignalQualityIsValid) && _cursor.isNull(_cursorIndexOfSignalQualityValue) && _cursor.isNull(_cursorIndexOfSignalQualityMean) && _cursor.isNull(_cursorIndexOfSignalQualityStd) && _cursor.isNull(_cursorIndexOfSignalQualityPercBin1) && _cursor.isNull(_cursorIndexOfSignalQualityPercBin2) && _cursor.isNull(_cursorIndexOfSignalQualityPercBin3) && _cursor.isNull(_cursorIndexOfSignalQualityPercBin4) && _cursor.isNull(_cursorIndexOfSignalQualityPercBin5) && _cursor.isNull(_cursorIndexOfBinSleepScoreDeep) && _cursor.isNull(_cursorIndexOfBinSleepScoreLight) && _cursor.isNull(_cursorIndexOfBinSleepScoreRem) && _cursor.isNull(_cursorIndexOfBinSleepScoreOnset) && _cursor.isNull(_cursorIndexOfBinSleepScoreTst) && _cursor.isNull(_cursorIndexOfBinSleepScoreWaso) && _cursor.isNull(_cursorIndexOfTotalWakeTime) && _cursor.isNull(_cursorIndexOfAlarmFireEpoch) && _cursor.isNull(_cursorIndexOfWasoTime) && _cursor.isNull(_cursorIndexOfAverageLight) && _cursor.isNull(_cursorIndexOfAverageTemp) && _cursor.isNull(_cursorIndexOfAverageRespirationRate) && _cursor.isNull(_cursorIndexOfSleepSessionStatus) && _cursor.isNull(_cursorIndexOfFalseAbsence) && _cursor.isNull(_cursorIndexOfPLPacketCRC))) {
          _tmpSynopsisData = new SynopsisData();
          final int _tmpSynopsisDataUid;
          // Summary fields are read by type.
          _tmpSynopsisDataUid = _cursor.getInt(_cursorIndexOfSynopsisDataUid);
          _tmpSynopsisData.setSynopsisDataUid(_tmpSynopsisDataUid);
          final double _tmpTimeInBed;
          _tmpTimeInBed = _cursor.getDouble(_cursorIndexOfTimeInBed);
          _tmpSynopsisData.setTimeInBed(_tmpTimeInBed);
          final double _tmpRemDuration;
          _tmpRemDuration = _cursor.getDouble(_cursorIndexOfRemDuration);
          _tmpSynopsisData.setRemDuration(_tmpRemDuration);
          final double _tmpLightSleepDuration;
          _tmpLightSleepDuration = _cursor.getDouble(_cursorIndexOfLightSleepDuration);
          _tmpSynopsisData.setLightSleepDuration(_tmpLightSleepDuration);
          final double _tmpDeepSleepDuration;
          _tmpDeepSleepDuration = _cursor.getDouble(_cursorIndexOfDeepSleepDuration);
          _tmpSynopsisData.setDeepSleepDuration(_tmpDeepSleepDuration);
          final double _tmpTimeToSleep;
          _tmpTimeToSleep = _cursor.getDouble(_cursorIndexOfTimeToSleep);
          _tmpSynopsisData.setTimeToSleep(_tmpTimeToSleep);
          final double _tmpTotalRecordingTime;
          _tmpTotalRecordingTime = _cursor.getDouble(_cursorIndexOfTotalRecordingTime);
          _tmpSynopsisData.setTotalRecordingTime(_tmpTotalRecordingTime);
          final double _tmpTotalSleepTime;
          _tmpTotalSleepTime = _cursor.getDouble(_cursorIndexOfTotalSleepTime);
          _tmpSynopsisData.setTotalSleepTime(_tmpTotalSleepTime);
          final double _tmpNumberOfInterruptions;
          _tmpNumberOfInterruptions = _cursor.getDouble(_cursorIndexOfNumberOfInterruptions);
          _tmpSynopsisData.setNumberOfInterruptions(_tmpNumberOfInterruptions);
          final int _tmpBodyScore;
          // Scores are read as ints.
          _tmpBodyScore = _cursor.getInt(_cursorIndexOfBodyScore);
          _tmpSynopsisData.setBodyScore(_tmpBodyScore);
          final int _tmpMindScore;
          _tmpMindScore = _cursor.getInt(_cursorIndexOfMindScore);
          _tmpSynopsisData.setMindScore(_tmpMindScore);
          final int _tmpSleepScore;
          _tmpSleepScore = _cursor.getInt(_cursorIndexOfSleepScore);
          _tmpSynopsisData.setSleepScore(_tmpSleepScore);
          final double _tmpSignalQualityIsValid;
          _tmpSignalQualityIsValid = _cursor.getDouble(_cursorIndexOfSignalQualityIsValid);
          _tmpSynopsisData.setSignalQualityIsValid(_tmpSignalQualityIsValid);
          final double _tmpSignalQualityValue;
          _tmpSignalQualityValue = _cursor.getDouble(_cursorIndexOfSignalQualityValue);
          _tmpSynopsisData.setSignalQualityValue(_tmpSignalQualityValue);
          final double _tmpSignalQualityMean;
          _tmpSignalQualityMean = _cursor.getDouble(_cursorIndexOfSignalQualityMean);
          _tmpSynopsisData.setSignalQualityMean(_tmpSignalQualityMean);
          final double _tmpSignalQualityStd;
          _tmpSignalQualityStd = _cursor.getDouble(_cursorIndexOfSignalQualityStd);
          _tmpSynopsisData.setSignalQualityStd(_tmpSignalQualityStd);
          final double _tmpSignalQualityPercBin1;
          _tmpSignalQualityPercBin1 = _cursor.getDouble(_cursorIndexOfSignalQualityPercBin1);
          _tmpSynopsisData.setSignalQualityPercBin1(_tmpSignalQualityPercBin1);
          final double _tmpSignalQualityPercBin2;
          _tmpSignalQualityPercBin2 = _cursor.getDouble(_cursorIndexOfSignalQualityPercBin2);
          _tmpSynopsisData.setSignalQualityPercBin2(_tmpSignalQualityPercBin2);
          final double _tmpSignalQualityPercBin3;
          _tmpSignalQualityPercBin3 = _cursor.getDouble(_cursorIndexOfSignalQualityPercBin3);
          _tmpSynopsisData.setSignalQualityPercBin3(_tmpSignalQualityPercBin3);
          final double _tmpSignalQualityPercBin4;
          _tmpSignalQualityPercBin4 = _cursor.getDouble(_cursorIndexOfSignalQualityPercBin4);
          _tmpSynopsisData.setSignalQualityPercBin4(_tmpSignalQualityPercBin4);
          final double _tmpSignalQualityPercBin5;
          _tmpSignalQualityPercBin5 = _cursor.getDouble(_cursorIndexOfSignalQualityPercBin5);
          _tmpSynopsisData.setSignalQualityPercBin5(_tmpSignalQualityPercBin5);
          final double _tmpBinSleepScoreDeep;
          _tmpBinSleepScoreDeep = _cursor.getDouble(_cursorIndexOfBinSleepScoreDeep);
          _tmpSynopsisData.setBinSleepScoreDeep(_tmpBinSleepScoreDeep);
          final double _tmpBinSleepScoreLight;
          _tmpBinSleepScoreLight = _cursor.getDouble(_cursorIndexOfBinSleepScoreLight);
          _tmpSynopsisData.setBinSleepScoreLight(_tmpBinSleepScoreLight);
          final double _tmpBinSleepScoreRem;
          _tmpBinSleepScoreRem = _cursor.getDouble(_cursorIndexOfBinSleepScoreRem);
          _tmpSynopsisData.setBinSleepScoreRem(_tmpBinSleepScoreRem);
          final double _tmpBinSleepScoreOnset;
          _tmpBinSleepScoreOnset = _cursor.getDouble(_cursorIndexOfBinSleepScoreOnset);
          _tmpSynopsisData.setBinSleepScoreOnset(_tmpBinSleepScoreOnset);
          final double _tmpBinSleepScoreTst;
          _tmpBinSleepScoreTst = _cursor.getDouble(_cursorIndexOfBinSleepScoreTst);
          _tmpSynopsisData.setBinSleepScoreTst(_tmpBinSleepScoreTst);
          final double _tmpBinSleepScoreWaso;
          _tmpBinSleepScoreWaso = _cursor.getDouble(_cursorIndexOfBinSleepScoreWaso);
          _tmpSynopsisData.setBinSleepScoreWaso(_tmpBinSleepScoreWaso);
          final double _tmpTotalWakeTime;
          _tmpTotalWakeTime = _cursor.getDouble(_cursorIndexOfTotalWakeTime);
          _tmpSynopsisData.setTotalWakeTime(_tmpTotalWakeTime);
          final double _tmpAlarmFireEpoch;
          _tmpAlarmFireEpoch = _cursor.getDouble(_cursorIndexOfAlarmFireEpoch);
          _tmpSynopsisData.setAlarmFireEpoch(_tmpAlarmFireEpoch);
          final double _tmpWasoTime;
          _tmpWasoTime = _cursor.getDouble(_cursorIndexOfWasoTime);
          _tmpSynopsisData.setWasoTime(_tmpWasoTime);
          final double _tmpAverageLight;
          _tmpAverageLight = _cursor.getDouble(_cursorIndexOfAverageLight);
          _tmpSynopsisData.setAverageLight(_tmpAverageLight);
          final double _tmpAverageTemp;
          _tmpAverageTemp = _cursor.getDouble(_cursorIndexOfAverageTemp);
          _tmpSynopsisData.setAverageTemp(_tmpAverageTemp);
          final double _tmpAverageRespirationRate;
          _tmpAverageRespirationRate = _cursor.getDouble(_cursorIndexOfAverageRespirationRate);
          _tmpSynopsisData.setAverageRespirationRate(_tmpAverageRespirationRate);
          final int _tmpSleepSessionStatus;
          _tmpSleepSessionStatus = _cursor.getInt(_cursorIndexOfSleepSessionStatus);
          _tmpSynopsisData.setSleepSessionStatus(_tmpSleepSessionStatus);
          final int _tmpFalseAbsence;
          _tmpFalseAbsence = _cursor.getInt(_cursorIndexOfFalseAbsence);
          _tmpSynopsisData.setFalseAbsence(_tmpFalseAbsence);
          final long _tmpPLPacketCRC;
          // The CRC is read as a long.
          _tmpPLPacketCRC = _cursor.getLong(_cursorIndexOfPLPacketCRC);
          _tmpSynopsisData.setPLPacketCRC(_tmpPLPacketCRC);
        } else {
          _tmpSynopsisData = null;
        }
        final ExternalSourceMetadata _tmpExternalSourceMetadata;
        // Metadata is built unless all five of its columns are NULL.
        if (!(_cursor.isNull(_cursorIndexOfExternalSourceMetadataId) && _cursor.isNull(_cursorIndexOfDeviceLevel) && _cursor.isNull(_cursorIndexOfSourceDeviceId) && _cursor.isNull(_cursorIndexOfSourceAppId) && _cursor.isNull(_cursorIndexOfHostDevice))) {
          _tmpExternalSourceMetadata = new ExternalSourceMetadata();
          final Integer _tmpExternalSourceMetadataId;
          // Metadata fields keep NULL as null.
          if (_cursor.isNull(_cursorIndexOfExternalSourceMetadataId)) {
            _tmpExternalSourceMetadataId = null;
          } else {
            _tmpExternalSourceMetadataId = _cursor.getInt(_cursorIndexOfExternalSourceMetadataId);
          }
          _tmpExternalSourceMetadata.setExternalSourceMetadataId(_tmpExternalSourceMetadataId);
          final Integer _tmpDeviceLevel;
          if (_cursor.isNull(_cursorIndexOfDeviceLevel)) {
            _tmpDeviceLevel = null;
          } else {
            _tmpDeviceLevel = _cursor.getInt(_cursorIndexOfDeviceLevel);
          }
          _tmpExternalSourceMetadata.setDeviceLevel(_tmpDeviceLevel);
          final String _tmpSourceDeviceId;
          if (_cursor.isNull(_cursorIndexOfSourceDeviceId)) {
            _tmpSourceDeviceId = null;
          } else {
            _tmpSourceDeviceId = _cursor.getString(_cursorIndexOfSourceDeviceId);
          }
          _tmpExternalSourceMetadata.setSourceDeviceId(_tmpSourceDeviceId);
          final String _tmpSourceAppId;
          if (_cursor.isNull(_cursorIndexOfSourceAppId)) {
            _tmpSourceAppId = null;
          } else {
            _tmpSourceAppId = _cursor.getString(_cursorIndexOfSourceAppId);
          }
          _tmpExternalSourceMetadata.setSourceAppId(_tmpSourceAppId);
          final String _tmpHostDevice;
          if (_cursor.isNull(_cursorIndexOfHostDevice)) {
            _tmpHostDevice = null;
          } else {
            _tmpHostDevice = _cursor.getString(_cursorIndexOfHostDevice);
          }
          _tmpExternalSourceMetadata.setHostDevice(_tmpHostDevice);
        } else {
          _tmpExternalSourceMetadata = null;
        }
        // Assembles the oldest record.
        _item = new SleepRecord();
        _item.setRecordId(_tmpRecordId);
        _item.setStartDate(_tmpStartDate);
        _item.setConvertedDate(_tmpConvertedDate);
        _item.setEndDate(_tmpEndDate);
        _item.setStartDateTimeZoneOffset(_tmpStartDateTimeZoneOffset);
        _item.setEndDateTimeZoneOffset(_tmpEndDateTimeZoneOffset);
        _item.setHypnogramSamplePeriod(_tmpHypnogramSamplePeriod);
        _item.setMovementSamplePeriod(_tmpMovementSamplePeriod);
        _item.setLightSamplePeriod(_tmpLightSamplePeriod);
        _item.setTemperatureSamplePeriod(_tmpTemperatureSamplePeriod);
        _item.setFirmwareVersion(_tmpFirmwareVersion);
        _item.setBluetoothVersion(_tmpBluetoothVersion);
        _item.setRM20Version(_tmpRM20Version);
        _item.setSdkVersion(_tmpSdkVersion);
        _item.setSource(_tmpSource);
        _item.setIsDeleted(_tmpIsDeleted_1);
        _item.setAutoStart(_tmpAutoStart_1);
        _item.setUploaded(_tmpUploaded);
        _item.setHypnogram(_tmpHypnogram);
        _item.setMovement(_tmpMovement);
        _item.setMovementRaw(_tmpMovementRaw);
        _item.setStartDateMills(_tmpStartDateMills);
        _item.setEndDateMills(_tmpEndDateMills);
        // Pre-sleep answers are converted at assembly.
        _item.setPreSleepQuestions(PreSleepQuestionAnswersTypeConverter.stringToSomeObjectList(_tmp_3));
        _item.setHardwareFailure(_tmpHardwareFailure);
        _item.setInterferenceFailure(_tmpInterferenceFailure);
        _item.setDriveLocation(_tmpDriveLocation);
        _item.setSynopsisData(_tmpSynopsisData);
        _item.setExternalSourceMetadata(_tmpExternalSourceMetadata);
        // The single mapped row is returned.
        _result = _item;
      } else {
        // Empty table: null.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the query are released in finally.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one record by exact recordId and returns null if no row has that id. Only the
   * cursor's first row is mapped. Example: after insert of a record with id 42,
   * getSleepRecordById(42) returns it, and update(true, 42) later changes its uploaded flag.
   */
  @Override
  public SleepRecord getSleepRecordById(final long recordId) {
    // An exact equality match on recordId; the single placeholder takes the id.
    final String _sql = "SELECT * FROM SleepRecord WHERE recordId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound as a long, the same type it was stored with.
    _statement.bindLong(_argIndex, recordId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name.
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfConvertedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "convertedDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfStartDateTimeZoneOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "startDateTimeZoneOffset");
      final int _cursorIndexOfEndDateTimeZoneOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "endDateTimeZoneOffset");
      final int _cursorIndexOfHypnogramSamplePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "hypnogramSamplePeriod");
      final int _cursorIndexOfMovementSamplePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "movementSamplePeriod");
      final int _cursorIndexOfLightSamplePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSamplePeriod");
      final int _cursorIndexOfTemperatureSamplePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureSamplePeriod");
      final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareVersion");
      final int _cursorIndexOfBluetoothVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetoothVersion");
      final int _cursorIndexOfRM20Version = CursorUtil.getColumnIndexOrThrow(_cursor, "rM20Version");
      final int _cursorIndexOfSdkVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "sdkVersion");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfAutoStart = CursorUtil.getColumnIndexOrThrow(_cursor, "autoStart");
      final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
      final int _cursorIndexOfHypnogram = CursorUtil.getColumnIndexOrThrow(_cursor, "hypnogram");
      final int _cursorIndexOfMovement = CursorUtil.getColumnIndexOrThrow(_cursor, "movement");
      final int _cursorIndexOfMovementRaw = CursorUtil.getColumnIndexOrThrow(_cursor, "movementRaw");
      final int _cursorIndexOfStartDateMills = CursorUtil.getColumnIndexOrThrow(_cursor, "startDateMills");
      final int _cursorIndexOfEndDateMills = CursorUtil.getColumnIndexOrThrow(_cursor, "endDateMills");
      final int _cursorIndexOfPreSleepQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "preSleepQuestions");
      final int _cursorIndexOfHardwareFailure = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareFailure");
      final int _cursorIndexOfInterferenceFailure = CursorUtil.getColumnIndexOrThrow(_cursor, "interferenceFailure");
      final int _cursorIndexOfLocationUid = CursorUtil.getColumnIndexOrThrow(_cursor, "locationUid");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
      final int _cursorIndexOfSynopsisDataUid = CursorUtil.getColumnIndexOrThrow(_cursor, "synopsisDataUid");
      final int _cursorIndexOfTimeInBed = CursorUtil.getColumnIndexOrThrow(_cursor, "timeInBed");
      final int _cursorIndexOfRemDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "remDuration");
      final int _cursorIndexOfLightSleepDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSleepDuration");
      final int _cursorIndexOfDeepSleepDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "deepSleepDuration");
      final int _cursorIndexOfTimeToSleep = CursorUtil.getColumnIndexOrThrow(_cursor, "timeToSleep");
      final int _cursorIndexOfTotalRecordingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalRecordingTime");
      final int _cursorIndexOfTotalSleepTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSleepTime");
      final int _cursorIndexOfNumberOfInterruptions = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfInterruptions");
      final int _cursorIndexOfBodyScore = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyScore");
      final int _cursorIndexOfMindScore = CursorUtil.getColumnIndexOrThrow(_cursor, "mindScore");
      final int _cursorIndexOfSleepScore = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepScore");
      final int _cursorIndexOfSignalQualityIsValid = CursorUtil.getColumnIndexOrThrow(_cursor, "signalQualityIsValid");
      final int _cursorIndexOfSignalQualityValue = CursorUtil.getColumnIndexOrThrow(_cursor, "signalQualityValue");
      final int _cursorIndexOfSignalQualityMean = CursorUtil.getColumnIndexOrThrow(_cursor, "signalQualityMean");
      final int _cursorIndexOfSignalQualityStd = CursorUtil.getColumnIndexOrThrow(_cursor, "signalQualityStd");
      final int _cursorIndexOfSignalQualityPercBin1 = CursorUtil.getColumnIndexOrThrow(_cursor, "signalQualityPercBin1");
      final int _cursorIndexOfSignalQualityPercBin2 = CursorUtil.getColumnIndexOrThrow(_cursor, "signalQualityPercBin2");
      final int _cursorIndexOfSignalQualityPercBin3 = CursorUtil.getColumnIndexOrThrow(_cursor, "signalQualityPercBin3");
      final int _cursorIndexOfSignalQualityPercBin4 = CursorUtil.getColumnIndexOrThrow(_cursor, "signalQualityPercBin4");
      final int _cursorIndexOfSignalQualityPercBin5 = CursorUtil.getColumnIndexOrThrow(_cursor, "signalQualityPercBin5");
      final int _cursorIndexOfBinSleepScoreDeep = CursorUtil.getColumnIndexOrThrow(_cursor, "binSleepScoreDeep");
      final int _cursorIndexOfBinSleepScoreLight = CursorUtil.getColumnIndexOrThrow(_cursor, "binSleepScoreLight");
      final int _cursorIndexOfBinSleepScoreRem = CursorUtil.getColumnIndexOrThrow(_cursor, "binSleepScoreRem");
      final int _cursorIndexOfBinSleepScoreOnset = CursorUtil.getColumnIndexOrThrow(_cursor, "binSleepScoreOnset");
      final int _cursorIndexOfBinSleepScoreTst = CursorUtil.getColumnIndexOrThrow(_cursor, "binSleepScoreTst");
      final int _cursorIndexOfBinSleepScoreWaso = CursorUtil.getColumnIndexOrThrow(_cursor, "binSleepScoreWaso");
      final int _cursorIndexOfTotalWakeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalWakeTime");
      final int _cursorIndexOfAlarmFireEpoch = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmFireEpoch");
      final int _cursorIndexOfWasoTime = CursorUtil.getColumnIndexOrThrow(_cursor, "wasoTime");
      final int _cursorIndexOfAverageLight = CursorUtil.getColumnIndexOrThrow(_cursor, "averageLight");
      final int _cursorIndexOfAverageTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "averageTemp");
      final int _cursorIndexOfAverageRespirationRate = CursorUtil.getColumnIndexOrThrow(_cursor, "averageRespirationRate");
      final int _cursorIndexOfSleepSessionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepSessionStatus");
      final int _cursorIndexOfFalseAbsence = CursorUtil.getColumnIndexOrThrow(_cursor, "falseAbsence");
      final int _cursorIndexOfPLPacketCRC = CursorUtil.getColumnIndexOrThrow(_cursor, "pLPacketCRC");
      final int _cursorIndexOfExternalSourceMetadataId = CursorUtil.getColumnIndexOrThrow(_cursor, "externalSourceMetadataId");
      final int _cursorIndexOfDeviceLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceLevel");
      final int _cursorIndexOfSourceDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceDeviceId");
      final int _cursorIndexOfSourceAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceAppId");
      final int _cursorIndexOfHostDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "hostDevice");
      // Null unless a row matches.
      final SleepRecord _result;
      // moveToFirst fails when no row has the id, giving a null result.
      if (_cursor.moveToFirst()) {
        final SleepRecord _item;
        final long _tmpRecordId;
        // Reads back the id that was just matched.
        _tmpRecordId = _cursor.getLong(_cursorIndexOfRecordId);
        final String _tmpStartDate;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmpStartDate = null;
        } else {
          _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
        }
        final String _tmpConvertedDate;
        // Date strings are returned as stored.
        if (_cursor.isNull(_cursorIndexOfConvertedDate)) {
          _tmpConvertedDate = null;
        } else {
          _tmpConvertedDate = _cursor.getString(_cursorIndexOfConvertedDate);
        }
        final String _tmpEndDate;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmpEndDate = null;
        } else {
          _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
        }
        final int _tmpStartDateTimeZoneOffset;
        // Int columns are read directly.
        _tmpStartDateTimeZoneOffset = _cursor.getInt(_cursorIndexOfStartDateTimeZoneOffset);
        final int _tmpEndDateTimeZoneOffset;
        _tmpEndDateTimeZoneOffset = _cursor.getInt(_cursorIndexOfEndDateTimeZoneOffset);
        final int _tmpHypnogramSamplePeriod;
        _tmpHypnogramSamplePeriod = _cursor.getInt(_cursorIndexOfHypnogramSamplePeriod);
        final int _tmpMovementSamplePeriod;
        _tmpMovementSamplePeriod = _cursor.getInt(_cursorIndexOfMovementSamplePeriod);
        final int _tmpLightSamplePeriod;
        _tmpLightSamplePeriod = _cursor.getInt(_cursorIndexOfLightSamplePeriod);
        final int _tmpTemperatureSamplePeriod;
        _tmpTemperatureSamplePeriod = _cursor.getInt(_cursorIndexOfTemperatureSamplePeriod);
        final String _tmpFirmwareVersion;
        // Version text keeps NULL as null.
        if (_cursor.isNull(_cursorIndexOfFirmwareVersion)) {
          _tmpFirmwareVersion = null;
        } else {
          _tmpFirmwareVersion = _cursor.getString(_cursorIndexOfFirmwareVersion);
        }
        final String _tmpBluetoothVersion;
        if (_cursor.isNull(_cursorIndexOfBluetoothVersion)) {
          _tmpBluetoothVersion = null;
        } else {
          _tmpBluetoothVersion = _cursor.getString(_cursorIndexOfBluetoothVersion);
        }
        final String _tmpRM20Version;
        if (_cursor.isNull(_cursorIndexOfRM20Version)) {
          _tmpRM20Version = null;
        } else {
          _tmpRM20Version = _cursor.getString(_cursorIndexOfRM20Version);
        }
        final String _tmpSdkVersion;
        if (_cursor.isNull(_cursorIndexOfSdkVersion)) {
          _tmpSdkVersion = null;
        } else {
          _tmpSdkVersion = _cursor.getString(_cursorIndexOfSdkVersion);
        }
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        final Integer _tmpIsDeleted;
        // The raw isDeleted integer is captured when present.
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmpIsDeleted = null;
        } else {
          _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        final Boolean _tmpIsDeleted_1;
        // null stays null; non-zero becomes TRUE.
        _tmpIsDeleted_1 = _tmpIsDeleted == null ? null : _tmpIsDeleted != 0;
        final Integer _tmpAutoStart;
        if (_cursor.isNull(_cursorIndexOfAutoStart)) {
          _tmpAutoStart = null;
        } else {
          _tmpAutoStart = _cursor.getInt(_cursorIndexOfAutoStart);
        }
        final Boolean _tmpAutoStart_1;
        // autoStart uses the same rule.
        _tmpAutoStart_1 = _tmpAutoStart == null ? null : _tmpAutoStart != 0;
        final boolean _tmpUploaded;
        final int _tmp;
        // uploaded decodes as non-zero means true, reflecting the last update for this id.
        _tmp = _cursor.getInt(_cursorIndexOfUploaded);
        _tmpUploaded = _tmp != 0;
        final List<Integer> _tmpHypnogram;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfHypnogram)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfHypnogram);
        }
        // The hypnogram list is restored by the converter.
        _tmpHypnogram = HypnogramConverters.stringToIntegerList(_tmp_1);
        final List<Integer> _tmpMovement;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfMovement)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfMovement);
        }
        // The movement list is restored by the converter.
        _tmpMovement = HypnogramConverters.stringToIntegerList(_tmp_2);
        final String _tmpMovementRaw;
        if (_cursor.isNull(_cursorIndexOfMovementRaw)) {
          _tmpMovementRaw = null;
        } else {
          _tmpMovementRaw = _cursor.getString(_cursorIndexOfMovementRaw);
        }
        final long _tmpStartDateMills;
        // The millisecond timestamps are read as longs.
        _tmpStartDateMills = _cursor.getLong(_cursorIndexOfStartDateMills);
        final long _tmpEndDateMills;
        _tmpEndDateMills = _cursor.getLong(_cursorIndexOfEndDateMills);
        final String _tmp_3;
        // The pre-sleep text waits for assembly.
        if (_cursor.isNull(_cursorIndexOfPreSleepQuestions)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfPreSleepQuestions);
        }
        final boolean _tmpHardwareFailure;
        final int _tmp_4;
        // Failure flags are decoded.
        _tmp_4 = _cursor.getInt(_cursorIndexOfHardwareFailure);
        _tmpHardwareFailure = _tmp_4 != 0;
        final boolean _tmpInterferenceFailure;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfInterferenceFailure);
        _tmpInterferenceFailure = _tmp_5 != 0;
        final DriveLocation _tmpDriveLocation;
        // Location is built only if any of its four columns has a value.
        if (!(_cursor.isNull(_cursorIndexOfLocationUid) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfTimeZone))) {
          _tmpDriveLocation = new DriveLocation();
          final int _tmpLocationUid;
          _tmpLocationUid = _cursor.getInt(_cursorIndexOfLocationUid);
          _tmpDriveLocation.setLocationUid(_tmpLocationUid);
          final Double _tmpLatitude;
          // Coordinates stay null when missing.
          if (_cursor.isNull(_cursorIndexOfLatitude)) {
            _tmpLatitude = null;
          } else {
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
          }
          _tmpDriveLocation.setLatitude(_tmpLatitude);
          final Double _tmpLongitude;
          if (_cursor.isNull(_cursorIndexOfLongitude)) {
            _tmpLongitude = null;
          } else {
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
          }
          _tmpDriveLocation.setLongitude(_tmpLongitude);
          final int _tmpTimeZone;
          _tmpTimeZone = _cursor.getInt(_cursorIndexOfTimeZone);
          _tmpDriveLocation.setTimeZone(_tmpTimeZone);
        } else {
          _tmpDriveLocation = null;
        }
        final SynopsisData _tmpSynopsisData;
        // SynopsisData is built unless all 36 summary columns are NULL.
        if (!(_cursor.isNull(_cursorIndexOfSynopsisDataUid) && _cursor.isNull(_cursorIndexOfTimeInBed) && _cursor.isNull(_cursorIndexOfRemDuration) && _cursor.isNull(_cursorIndexOfLightSleepDuration) && _cursor.isNull(_cursorIndexOfDeepSleepDuration) && _cursor.isNull(_cursorIndexOfTimeToSleep) && _cursor.isNull(_cursorIndexOfTotalRecordingTime) && _cursor.isNull(_cursorIndexOfTotalSleepTime) && _cursor.isNull(_cursorIndexOfNumberOfInterruptions) && _cursor.isNull(_cursorIndexOfBodyScore) && _cursor.isNull(_cursorIndexOfMindScore) && _cursor.isNull(_cursorIndexOfSleepScore) && _cursor.isNull(_cursorIndexOfSignalQualityIsValid) && _cursor.isNull(_cursorIndexOfSignalQualityValue) && _cursor.isNull(_cursorIndexOfSignalQualityMean) && _cursor.isNull(_cursorIndexOfSignalQualityStd) && _cursor.isNull(_cursorIndexOfSignalQualityPercBin1) && _cursor.isNull(_cursorIndexOfSignalQualityPercBin2) && _cursor.isNull(_cursorIndexOfSignalQualityPercBin3) && _cursor.isNull(_cursorIndexOfSignalQualityPercBin4) && _cursor.isNull(_cursorIndexOfSignalQualityPercBin5) && _cursor.isNull(_cursorIndexOfBinSleepScoreDeep) && _cursor.isNull(_cursorIndexOfBinSleepScoreLight) && _cursor.isNull(_cursorIndexOfBinSleepScoreRem) && _cursor.isNull(_cursorIndexOfBinSleepScoreOnset) && _cursor.isNull(_cursorIndexOfBinSleepScoreTst) && _cursor.isNull(_cursorIndexOfBinSleepScoreWaso) && _cursor.isNull(_cursorIndexOfTotalWakeTime) && _cursor.isNull(_cursorIndexOfAlarmFireEpoch) && _cursor.isNull(_cursorIndexOfWasoTime) && _cursor.isNull(_cursorIndexOfAverageLight) && _cursor.isNull(_cursorIndexOfAverageTemp) && _cursor.isNull(_cursorIndexOfAverageRespirationRate) && _cursor.isNull(_cursorIndexOfSleepSessionStatus) && _cursor.isNull(_cursorIndexOfFalseAbsence) && _cursor.isNull(_cursorIndexOfPLPacketCRC))) {
          _tmpSynopsisData = new SynopsisData();
          final int _tmpSynopsisDataUid;
          // Summary fields are read by type.
          _tmpSynopsisDataUid = _cursor.getInt(_cursorIndexOfSynopsisDataUid);
          _tmpSynopsisData.setSynopsisDataUid(_tmpSynopsisDataUid);
          final double _tmpTimeInBed;
          _tmpTimeInBed = _cursor.getDouble(_cursorIndexOfTimeInBed);
          _tmpSynopsisData.setTimeInBed(_tmpTimeInBed);
          final double _tmpRemDuration;
          _tmpRemDuration = _cursor.getDouble(_cursorIndexOfRemDuration);
          _tmpSynopsisData.setRemDuration(_tmpRemDuration);
          final double _tmpLightSleepDuration;
          _tmpLightSleepDuration = _cursor.getDouble(_cursorIndexOfLightSleepDuration);
          _tmpSynopsisData.setLightSleepDuration(_tmpLightSleepDuration);
          final double _tmpDeepSleepDuration;
          _tmpDeepSleepDuration = _cursor.getDouble(_cursorIndexOfDeepSleepDuration);
          _tmpSynopsisData.setDeepSleepDuration(_tmpDeepSleepDuration);
          final double _tmpTimeToSleep;
          _tmpTimeToSleep = _cursor.getDouble(_cursorIndexOfTimeToSleep);
          _tmpSynopsisData.setTimeToSleep(_tmpTimeToSleep);
          final double _tmpTotalRecordingTime;
          _tmpTotalRecordingTime = _cursor.getDouble(_cursorIndexOfTotalRecordingTime);
          _tmpSynopsisData.setTotalRecordingTime(_tmpTotalRecordingTime);
          final double _tmpTotalSleepTime;
          _tmpTotalSleepTime = _cursor.getDouble(_cursorIndexOfTotalSleepTime);
          _tmpSynopsisData.setTotalSleepTime(_tmpTotalSleepTime);
          final double _tmpNumberOfInterruptions;
          _tmpNumberOfInterruptions = _cursor.getDouble(_cursorIndexOfNumberOfInterruptions);
          _tmpSynopsisData.setNumberOfInterruptions(_tmpNumberOfInterruptions);
          final int _tmpBodyScore;
          // Scores are ints.
          _tmpBodyScore = _cursor.getInt(_cursorIndexOfBodyScore);
          _tmpSynopsisData.setBodyScore(_tmpBodyScore);
          final int _tmpMindScore;
          _tmpMindScore = _cursor.getInt(_cursorIndexOfMindScore);
          _tmpSynopsisData.setMindScore(_tmpMindScore);
          final int _tmpSleepScore;
          _tmpSleepScore = _cursor.getInt(_cursorIndexOfSleepScore);
          _tmpSynopsisData.setSleepScore(_tmpSleepScore);
          final double _tmpSignalQualityIsValid;
          _tmpSignalQualityIsValid = _cursor.getDouble(_cursorIndexOfSignalQualityIsValid);
          _tmpSynopsisData.setSignalQualityIsValid(_tmpSignalQualityIsValid);
          final double _tmpSignalQualityValue;
          _tmpSignalQualityValue = _cursor.getDouble(_cursorIndexOfSignalQualityValue);
          _tmpSynopsisData.setSignalQualityValue(_tmpSignalQualityValue);
          final double _tmpSignalQualityMean;
          _tmpSignalQualityMean = _cursor.getDouble(_cursorIndexOfSignalQualityMean);
          _tmpSynopsisData.setSignalQualityMean(_tmpSignalQualityMean);
          final double _tmpSignalQualityStd;
          _tmpSignalQualityStd = _cursor.getDouble(_cursorIndexOfSignalQualityStd);
          _tmpSynopsisData.setSignalQualityStd(_tmpSignalQualityStd);
          final double _tmpSignalQualityPercBin1;
          _tmpSignalQualityPercBin1 = _cursor.getDouble(_cursorIndexOfSignalQualityPercBin1);
          _tmpSynopsisData.setSignalQualityPercBin1(_tmpSignalQualityPercBin1);
          final double _tmpSignalQualityPercBin2;
          _tmpSignalQualityPercBin2 = _cursor.getDouble(_cursorIndexOfSignalQualityPercBin2);
          _tmpSynopsisData.setSignalQualityPercBin2(_tmpSignalQualityPercBin2);
          final double _tmpSignalQualityPercBin3;
          _tmpSignalQualityPercBin3 = _cursor.getDouble(_cursorIndexOfSignalQualityPercBin3);
          _tmpSynopsisData.setSignalQualityPercBin3(_tmpSignalQualityPercBin3);
          final double _tmpSignalQualityPercBin4;
          _tmpSignalQualityPercBin4 = _cursor.getDouble(_cursorIndexOfSignalQualityPercBin4);
          _tmpSynopsisData.setSignalQualityPercBin4(_tmpSignalQualityPercBin4);
          final double _tmpSignalQualityPercBin5;
          _tmpSignalQualityPercBin5 = _cursor.getDouble(_cursorIndexOfSignalQualityPercBin5);
          _tmpSynopsisData.setSignalQualityPercBin5(_tmpSignalQualityPercBin5);
          final double _tmpBinSleepScoreDeep;
          _tmpBinSleepScoreDeep = _cursor.getDouble(_cursorIndexOfBinSleepScoreDeep);
          _tmpSynopsisData.setBinSleepScoreDeep(_tmpBinSleepScoreDeep);
          final double _tmpBinSleepScoreLight;
          _tmpBinSleepScoreLight = _cursor.getDouble(_cursorIndexOfBinSleepScoreLight);
          _tmpSynopsisData.setBinSleepScoreLight(_tmpBinSleepScoreLight);
          final double _tmpBinSleepScoreRem;
          _tmpBinSleepScoreRem = _cursor.getDouble(_cursorIndexOfBinSleepScoreRem);
          _tmpSynopsisData.setBinSleepScoreRem(_tmpBinSleepScoreRem);
          final double _tmpBinSleepScoreOnset;
          _tmpBinSleepScoreOnset = _cursor.getDouble(_cursorIndexOfBinSleepScoreOnset);
          _tmpSynopsisData.setBinSleepScoreOnset(_tmpBinSleepScoreOnset);
          final double _tmpBinSleepScoreTst;
          _tmpBinSleepScoreTst = _cursor.getDouble(_cursorIndexOfBinSleepScoreTst);
          _tmpSynopsisData.setBinSleepScoreTst(_tmpBinSleepScoreTst);
          final double _tmpBinSleepScoreWaso;
          _tmpBinSleepScoreWaso = _cursor.getDouble(_cursorIndexOfBinSleepScoreWaso);
          _tmpSynopsisData.setBinSleepScoreWaso(_tmpBinSleepScoreWaso);
          final double _tmpTotalWakeTime;
          _tmpTotalWakeTime = _cursor.getDouble(_cursorIndexOfTotalWakeTime);
          _tmpSynopsisData.setTotalWakeTime(_tmpTotalWakeTime);
          final double _tmpAlarmFireEpoch;
          _tmpAlarmFireEpoch = _cursor.getDouble(_cursorIndexOfAlarmFireEpoch);
          _tmpSynopsisData.setAlarmFireEpoch(_tmpAlarmFireEpoch);
          final double _tmpWasoTime;
          _tmpWasoTime = _cursor.getDouble(_cursorIndexOfWasoTime);
          _tmpSynopsisData.setWasoTime(_tmpWasoTime);
          final double _tmpAverageLight;
          _tmpAverageLight = _cursor.getDouble(_cursorIndexOfAverageLight);
          _tmpSynopsisData.setAverageLight(_tmpAverageLight);
          final double _tmpAverageTemp;
          _tmpAverageTemp = _cursor.getDouble(_cursorIndexOfAverageTemp);
          _tmpSynopsisData.setAverageTemp(_tmpAverageTemp);
          final double _tmpAverageRespirationRate;
          _tmpAverageRespirationRate = _cursor.getDouble(_cursorIndexOfAverageRespirationRate);
          _tmpSynopsisData.setAverageRespirationRate(_tmpAverageRespirationRate);
          final int _tmpSleepSessionStatus;
          _tmpSleepSessionStatus = _cursor.getInt(_cursorIndexOfSleepSessionStatus);
          _tmpSynopsisData.setSleepSessionStatus(_tmpSleepSessionStatus);
          final int _tmpFalseAbsence;
          _tmpFalseAbsence = _cursor.getInt(_cursorIndexOfFalseAbsence);
          _tmpSynopsisData.setFalseAbsence(_tmpFalseAbsence);
          final long _tmpPLPacketCRC;
          // The CRC is read as a long.
          _tmpPLPacketCRC = _cursor.getLong(_cursorIndexOfPLPacketCRC);
          _tmpSynopsisData.setPLPacketCRC(_tmpPLPacketCRC);
        } else {
          _tmpSynopsisData = null;
        }
        final ExternalSourceMetadata _tmpExternalSourceMetadata;
        // Metadata is built unless its five columns are all NULL.
        if (!(_cursor.isNull(_cursorIndexOfExternalSourceMetadataId) && _cursor.isNull(_cursorIndexOfDeviceLevel) && _cursor.isNull(_cursorIndexOfSourceDeviceId) && _cursor.isNull(_cursorIndexOfSourceAppId) && _cursor.isNull(_cursorIndexOfHostDevice))) {
          _tmpExternalSourceMetadata = new ExternalSourceMetadata();
          final Integer _tmpExternalSourceMetadataId;
          // Metadata fields keep NULL as null.
          if (_cursor.isNull(_cursorIndexOfExternalSourceMetadataId)) {
            _tmpExternalSourceMetadataId = null;
          } else {
            _tmpExternalSourceMetadataId = _cursor.getInt(_cursorIndexOfExternalSourceMetadataId);
          }
          _tmpExternalSourceMetadata.setExternalSourceMetadataId(_tmpExternalSourceMetadataId);
          final Integer _tmpDeviceLevel;
          if (_cursor.isNull(_cursorIndexOfDeviceLevel)) {
            _tmpDeviceLevel = null;
          } else {
            _tmpDeviceLevel = _cursor.getInt(_cursorIndexOfDeviceLevel);
          }
          _tmpExternalSourceMetadata.setDeviceLevel(_tmpDeviceLevel);
          final String _tmpSourceDeviceId;
          if (_cursor.isNull(_cursorIndexOfSourceDeviceId)) {
            _tmpSourceDeviceId = null;
          } else {
            _tmpSourceDeviceId = _cursor.getString(_cursorIndexOfSourceDeviceId);
          }
          _tmpExternalSourceMetadata.setSourceDeviceId(_tmpSourceDeviceId);
          final String _tmpSourceAppId;
          if (_cursor.isNull(_cursorIndexOfSourceAppId)) {
            _tmpSourceAppId = null;
          } else {
            _tmpSourceAppId = _cursor.getString(_cursorIndexOfSourceAppId);
          }
          _tmpExternalSourceMetadata.setSourceAppId(_tmpSourceAppId);
          final String _tmpHostDevice;
          if (_cursor.isNull(_cursorIndexOfHostDevice)) {
            _tmpHostDevice = null;
          } else {
            _tmpHostDevice = _cursor.getString(_cursorIndexOfHostDevice);
          }
          _tmpExternalSourceMetadata.setHostDevice(_tmpHostDevice);
        } else {
          _tmpExternalSourceMetadata = null;
        }
        // Assembles the matching record.
        _item = new SleepRecord();
        _item.setRecordId(_tmpRecordId);
        _item.setStartDate(_tmpStartDate);
        _item.setConvertedDate(_tmpConvertedDate);
        _item.setEndDate(_tmpEndDate);
        _item.setStartDateTimeZoneOffset(_tmpStartDateTimeZoneOffset);
        _item.setEndDateTimeZoneOffset(_tmpEndDateTimeZoneOffset);
        _item.setHypnogramSamplePeriod(_tmpHypnogramSamplePeriod);
        _item.setMovementSamplePeriod(_tmpMovementSamplePeriod);
        _item.setLightSamplePeriod(_tmpLightSamplePeriod);
        _item.setTemperatureSamplePeriod(_tmpTemperatureSamplePeriod);
        _item.setFirmwareVersion(_tmpFirmwareVersion);
        _item.setBluetoothVersion(_tmpBluetoothVersion);
        _item.setRM20Version(_tmpRM20Version);
        _item.setSdkVersion(_tmpSdkVersion);
        _item.setSource(_tmpSource);
        _item.setIsDeleted(_tmpIsDeleted_1);
        _item.setAutoStart(_tmpAutoStart_1);
        _item.setUploaded(_tmpUploaded);
        _item.setHypnogram(_tmpHypnogram);
        _item.setMovement(_tmpMovement);
        _item.setMovementRaw(_tmpMovementRaw);
        _item.setStartDateMills(_tmpStartDateMills);
        _item.setEndDateMills(_tmpEndDateMills);
        // Pre-sleep answers are converted during assembly.
        _item.setPreSleepQuestions(PreSleepQuestionAnswersTypeConverter.stringToSomeObjectList(_tmp_3));
        _item.setHardwareFailure(_tmpHardwareFailure);
        _item.setInterferenceFailure(_tmpInterferenceFailure);
        _item.setDriveLocation(_tmpDriveLocation);
        _item.setSynopsisData(_tmpSynopsisData);
        _item.setExternalSourceMetadata(_tmpExternalSourceMetadata);
        // The matched record becomes the result.
        _result = _item;
      } else {
        // No row had the id: null.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released in finally.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Inserts or replaces one record in its own transaction and returns the row id that
   * insertAndReturnId reports for the written row. The value is captured before success is marked
   * and returned from inside try, so the finally block still ends the transaction; if the insert
   * throws, nothing is committed and no id is returned.
   */
  @Override
  public long insert(final SleepRecord sleepRecord) {
    // The suspending-transaction guard, checked before the transaction opens.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the same INSERT OR REPLACE and the same bind logic as insertAll, so a colliding
      // record replaces the old row.
      final long _result = __insertionAdapterOfSleepRecord.insertAndReturnId(sleepRecord);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Commits when success was marked and rolls back otherwise.
      __db.endTransaction();
    }
  }

  /**
   * Counts rows with COUNT(*). The aggregate yields one row even for an empty table, so getInt(0)
   * reads 0 in that case; the else branch covers a cursor with no row at all.
   */
  @Override
  public int recordCount() {
    final String _sql = "SELECT COUNT(*) from SleepRecord";
    // No arguments, since COUNT(*) takes none.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The same cursor handling as the record queries, minus any column lookup.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        // Column 0 is the count, read as an int.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor and the query are released in finally.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every record whose source column equals the given string. A null source is bound as
   * NULL, and because source = NULL is never true the list is then empty, even if records were
   * saved with a null source. The list is in no fixed order, since the query has no ORDER BY.
   */
  @Override
  public List<SleepRecord> getUnsupportedSleepRecords(final String source) {
    // An equality filter on source, with one placeholder.
    final String _sql = "SELECT * FROM SleepRecord WHERE source = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Null is bound as SQL NULL rather than rejected.
    if (source == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, source);
    }
    // The guard runs after binding and before the query.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once.
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfConvertedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "convertedDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfStartDateTimeZoneOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "startDateTimeZoneOffset");
      final int _cursorIndexOfEndDateTimeZoneOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "endDateTimeZoneOffset");
      final int _cursorIndexOfHypnogramSamplePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "hypnogramSamplePeriod");
      final int _cursorIndexOfMovementSamplePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "movementSamplePeriod");
      final int _cursorIndexOfLightSamplePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSamplePeriod");
      final int _cursorIndexOfTemperatureSamplePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureSamplePeriod");
      final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareVersion");
      final int _cursorIndexOfBluetoothVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetoothVersion");
      final int _cursorIndexOfRM20Version = CursorUtil.getColumnIndexOrThrow(_cursor, "rM20Version");
      final int _cursorIndexOfSdkVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "sdkVersion");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfAutoStart = CursorUtil.getColumnIndexOrThrow(_cursor, "autoStart");
      final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
      final int _cursorIndexOfHypnogram = CursorUtil.getColumnIndexOrThrow(_cursor, "hypnogram");
      final int _cursorIndexOfMovement = CursorUtil.getColumnIndexOrThrow(_cursor, "movement");
      final int _cursorIndexOfMovementRaw = CursorUtil.getColumnIndexOrThrow(_cursor, "movementRaw");
      final int _cursorIndexOfStartDateMills = CursorUtil.getColumnIndexOrThrow(_cursor, "startDateMills");
      final int _cursorIndexOfEndDateMills = CursorUtil.getColumnIndexOrThrow(_cursor, "endDateMills");
      final int _cursorIndexOfPreSleepQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "preSleepQuestions");
      final int _cursorIndexOfHardwareFailure = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareFailure");
      final int _cursorIndexOfInterferenceFailure = CursorUtil.getColumnIndexOrThrow(_cursor, "interferenceFailure");
      final int _cursorIndexOfLocationUid = CursorUtil.getColumnIndexOrThrow(_cursor, "locationUid");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
      final int _cursorIndexOfSynopsisDataUid = CursorUtil.getColumnIndexOrThrow(_cursor, "synopsisDataUid");
      final int _cursorIndexOfTimeInBed = CursorUtil.getColumnIndexOrThrow(_cursor, "timeInBed");
      final int _cursorIndexOfRemDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "remDuration");
      final int _cursorIndexOfLightSleepDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSleepDuration");
      final int _cursorIndexOfDeepSleepDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "deepSleepDuration");
      final int _cursorIndexOfTimeToSleep = CursorUtil.getColumnIndexOrThrow(_cursor, "timeToSleep");
      final int _cursorIndexOfTotalRecordingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalRecordingTime");
      final int _cursorIndexOfTotalSleepTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSleepTime");
      final int _cursorIndexOfNumberOfInterruptions = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfInterruptions");
      final int _cursorIndexOfBodyScore = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyScore");
      final int _cursorIndexOfMindScore = CursorUtil.getColumnIndexOrThrow(_cursor, "mindScore");
      final int _cursorIndexOfSleepScore = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepScore");
      final int _cursorIndexOfSignalQualityIsValid = CursorUtil.getColumnIndexOrThrow(_cursor, "signalQualityIsValid");
      final int _cursorIndexOfSignalQualityValue = CursorUtil.getColumnIndexOrThrow(_cursor, "signalQualityValue");
      final int _cursorIndexOfSignalQualityMean = CursorUtil.getColumnIndexOrThrow(_cursor, "signalQualityMean");
      final int _cursorIndexOfSignalQualityStd = CursorUtil.getColumnIndexOrThrow(_cursor, "signalQualityStd");
      final int _cursorIndexOfSignalQualityPercBin1 = CursorUtil.getColumnIndexOrThrow(_cursor, "signalQualityPercBin1");
      final int _cursorIndexOfSignalQualityPercBin2 = CursorUtil.getColumnIndexOrThrow(_cursor, "signalQualityPercBin2");
      final int _cursorIndexOfSignalQualityPercBin3 = CursorUtil.getColumnIndexOrThrow(_cursor, "signalQualityPercBin3");
      final int _cursorIndexOfSignalQualityPercBin4 = CursorUtil.getColumnIndexOrThrow(_cursor, "signalQualityPercBin4");
      final int _cursorIndexOfSignalQualityPercBin5 = CursorUtil.getColumnIndexOrThrow(_cursor, "signalQualityPercBin5");
      final int _cursorIndexOfBinSleepScoreDeep = CursorUtil.getColumnIndexOrThrow(_cursor, "binSleepScoreDeep");
      final int _cursorIndexOfBinSleepScoreLight = CursorUtil.getColumnIndexOrThrow(_cursor, "binSleepScoreLight");
      final int _cursorIndexOfBinSleepScoreRem = CursorUtil.getColumnIndexOrThrow(_cursor, "binSleepScoreRem");
      final int _cursorIndexOfBinSleepScoreOnset = CursorUtil.getColumnIndexOrThrow(_cursor, "binSleepScoreOnset");
      final int _cursorIndexOfBinSleepScoreTst = CursorUtil.getColumnIndexOrThrow(_cursor, "binSleepScoreTst");
      final int _cursorIndexOfBinSleepScoreWaso = CursorUtil.getColumnIndexOrThrow(_cursor, "binSleepScoreWaso");
      final int _cursorIndexOfTotalWakeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalWakeTime");
      final int _cursorIndexOfAlarmFireEpoch = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmFireEpoch");
      final int _cursorIndexOfWasoTime = CursorUtil.getColumnIndexOrThrow(_cursor, "wasoTime");
      final int _cursorIndexOfAverageLight = CursorUtil.getColumnIndexOrThrow(_cursor, "averageLight");
      final int _cursorIndexOfAverageTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "averageTemp");
      final int _cursorIndexOfAverageRespirationRate = CursorUtil.getColumnIndexOrThrow(_cursor, "averageRespirationRate");
      final int _cursorIndexOfSleepSessionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepSessionStatus");
      final int _cursorIndexOfFalseAbsence = CursorUtil.getColumnIndexOrThrow(_cursor, "falseAbsence");
      final int _cursorIndexOfPLPacketCRC = CursorUtil.getColumnIndexOrThrow(_cursor, "pLPacketCRC");
      final int _cursorIndexOfExternalSourceMetadataId = CursorUtil.getColumnIndexOrThrow(_cursor, "externalSourceMetadataId");
      final int _cursorIndexOfDeviceLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceLevel");
      final int _cursorIndexOfSourceDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceDeviceId");
      final int _cursorIndexOfSourceAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceAppId");
      final int _cursorIndexOfHostDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "hostDevice");
      // Sized from the count of matching rows.
      final List<SleepRecord> _result = new ArrayList<SleepRecord>(_cursor.getCount());
      // One record per row whose source matched.
      while (_cursor.moveToNext()) {
        final SleepRecord _item;
        final long _tmpRecordId;
        // Each record's id is read as a long.
        _tmpRecordId = _cursor.getLong(_cursorIndexOfRecordId);
        final String _tmpStartDate;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmpStartDate = null;
        } else {
          _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
        }
        final String _tmpConvertedDate;
        // Date text comes back as stored.
        if (_cursor.isNull(_cursorIndexOfConvertedDate)) {
          _tmpConvertedDate = null;
        } else {
          _tmpConvertedDate = _cursor.getString(_cursorIndexOfConvertedDate);
        }
        final String _tmpEndDate;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmpEndDate = null;
        } else {
          _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
        }
        final int _tmpStartDateTimeZoneOffset;
        // Int columns are read directly.
        _tmpStartDateTimeZoneOffset = _cursor.getInt(_cursorIndexOfStartDateTimeZoneOffset);
        final int _tmpEndDateTimeZoneOffset;
        _tmpEndDateTimeZoneOffset = _cursor.getInt(_cursorIndexOfEndDateTimeZoneOffset);
        final int _tmpHypnogramSamplePeriod;
        _tmpHypnogramSamplePeriod = _cursor.getInt(_cursorIndexOfHypnogramSamplePeriod);
        final int _tmpMovementSamplePeriod;
        _tmpMovementSamplePeriod = _cursor.getInt(_cursorIndexOfMovementSamplePeriod);
        final int _tmpLightSamplePeriod;
        _tmpLightSamplePeriod = _cursor.getInt(_cursorIndexOfLightSamplePeriod);
        final int _tmpTemperatureSamplePeriod;
        _tmpTemperatureSamplePeriod = _cursor.getInt(_cursorIndexOfTemperatureSamplePeriod);
        final String _tmpFirmwareVersion;
        // Version strings keep NULL as null.
        if (_cursor.isNull(_cursorIndexOfFirmwareVersion)) {
          _tmpFirmwareVersion = null;
        } else {
          _tmpFirmwareVersion = _cursor.getString(_cursorIndexOfFirmwareVersion);
        }
        final String _tmpBluetoothVersion;
        if (_cursor.isNull(_cursorIndexOfBluetoothVersion)) {
          _tmpBluetoothVersion = null;
        } else {
          _tmpBluetoothVersion = _cursor.getString(_cursorIndexOfBluetoothVersion);
        }
        final String _tmpRM20Version;
        if (_cursor.isNull(_cursorIndexOfRM20Version)) {
          _tmpRM20Version = null;
        } else {
          _tmpRM20Version = _cursor.getString(_cursorIndexOfRM20Version);
        }
        final String _tmpSdkVersion;
        if (_cursor.isNull(_cursorIndexOfSdkVersion)) {
          _tmpSdkVersion = null;
        } else {
          _tmpSdkVersion = _cursor.getString(_cursorIndexOfSdkVersion);
        }
        final String _tmpSource;
        // source for every row here equals the argument that was bound.
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        final Integer _tmpIsDeleted;
        // isDeleted is captured raw when present.
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmpIsDeleted = null;
        } else {
          _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        final Boolean _tmpIsDeleted_1;
        // NULL stays null; non-zero becomes TRUE.
        if (_tmpIsDeleted == null) {
          _tmpIsDeleted_1 = null;
        } else {
          _tmpIsDeleted_1 = _tmpIsDeleted != 0;
        }
        final Integer _tmpAutoStart;
        if (_cursor.isNull(_cursorIndexOfAutoStart)) {
          _tmpAutoStart = null;
        } else {
          _tmpAutoStart = _cursor.getInt(_cursorIndexOfAutoStart);
        }
        final Boolean _tmpAutoStart_1;
        // autoStart uses the same three-state rule.
        if (_tmpAutoStart == null) {
          _tmpAutoStart_1 = null;
        } else {
          _tmpAutoStart_1 = _tmpAutoStart != 0;
        }
        final boolean _tmpUploaded;
        final int _tmp;
        // uploaded is true for non-zero values.
        _tmp = _cursor.getInt(_cursorIndexOfUploaded);
        _tmpUploaded = _tmp != 0;
        final List<Integer> _tmpHypnogram;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfHypnogram)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfHypnogram);
        }
        // The hypnogram text becomes a list.
        _tmpHypnogram = HypnogramConverters.stringToIntegerList(_tmp_1);
        final List<Integer> _tmpMovement;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfMovement)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfMovement);
        }
        // The movement text becomes a list.
        _tmpMovement = HypnogramConverters.stringToIntegerList(_tmp_2);
        final String _tmpMovementRaw;
        if (_cursor.isNull(_cursorIndexOfMovementRaw)) {
          _tmpMovementRaw = null;
        } else {
          _tmpMovementRaw = _cursor.getString(_cursorIndexOfMovementRaw);
        }
        final long _tmpStartDateMills;
        // Timestamps are read as longs.
        _tmpStartDateMills = _cursor.getLong(_cursorIndexOfStartDateMills);
        final long _tmpEndDateMills;
        _tmpEndDateMills = _cursor.getLong(_cursorIndexOfEndDateMills);
        final String _tmp_3;
        // The pre-sleep text is kept for assembly.
        if (_cursor.isNull(_cursorIndexOfPreSleepQuestions)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfPreSleepQuestions);
        }
        final boolean _tmpHardwareFailure;
        final int _tmp_4;
        // Failure flags are decoded.
        _tmp_4 = _cursor.getInt(_cursorIndexOfHardwareFailure);
        _tmpHardwareFailure = _tmp_4 != 0;
        final boolean _tmpInterferenceFailure;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfInterferenceFailure);
        _tmpInterferenceFailure = _tmp_5 != 0;
        final DriveLocation _tmpDriveLocation;
        // Location is built only if any of its columns has a value.
        if (!(_cursor.isNull(_cursorIndexOfLocationUid) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfTimeZone))) {
          _tmpDriveLocation = new DriveLocation();
          final int _tmpLocationUid;
          _tmpLocationUid = _cursor.getInt(_cursorIndexOfLocationUid);
          _tmpDriveLocation.setLocationUid(_tmpLocationUid);
          final Double _tmpLatitude;
          // Coordinates stay null when missing.
          if (_cursor.isNull(_cursorIndexOfLatitude)) {
            _tmpLatitude = null;
          } else {
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
          }
          _tmpDriveLocation.setLatitude(_tmpLatitude);
          final Double _tmpLongitude;
          if (_cursor.isNull(_cursorIndexOfLongitude)) {
            _tmpLongitude = null;
          } else {
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
          }
          _tmpDriveLocation.setLongitude(_tmpLongitude);
          final int _tmpTimeZone;
          _tmpTimeZone = _cursor.getInt(_cursorIndexOfTimeZone);
          _tmpDriveLocation.setTimeZone(_tmpTimeZone);
        } else {
          _tmpDriveLocation = null;
        }
        final SynopsisData _tmpSynopsisData;
        // SynopsisData is built unless all 36 summary columns are NULL.
        if (!(_cursor.isNull(_cursorIndexOfSynopsisDataUid) && _cursor.isNull(_cursorIndexOfTimeInBed) && _cursor.isNull(_cursorIndexOfRemDuration) && _cursor.isNull(_cursorIndexOfLightSleepDuration) && _cursor.isNull(_cursorIndexOfDeepSleepDuration) && _cursor.isNull(_cursorIndexOfTimeToSleep) && _cursor.isNull(_cursorIndexOfTotalRecordingTime) && _cursor.isNull(_cursorIndexOfTotalSleepTime) && _cursor.isNull(_cursorIndexOfNumberOfInterruptions) && _cursor.isNull(_cursorIndexOfBodyScore) && _cursor.isNull(_cursorIndexOfMindScore) && _cursor.isNull(_cursorIndexOfSleepScore) && _cursor.isNull(_cursorIndexOfSignalQualityIsValid) && _cursor.isNull(_cursorIndexOfSignalQualityValue) && _cursor.isNull(_cursorIndexOfSignalQualityMean) && _cursor.isNull(_cursorIndexOfSignalQualityStd) && _cursor.isNull(_cursorIndexOfSignalQualityPercBin1) && _cursor.isNull(_cursorIndexOfSignalQualityPercBin2) && _cursor.isNull(_cursorIndexOfSignalQualityPercBin3) && _cursor.isNull(_cursorIndexOfSignalQualityPercBin4) && _cursor.isNull(_cursorIndexOfSignalQualityPercBin5) && _cursor.isNull(_cursorIndexOfBinSleepScoreDeep) && _cursor.isNull(_cursorIndexOfBinSleepScoreLight) && _cursor.isNull(_cursorIndexOfBinSleepScoreRem) && _cursor.isNull(_cursorIndexOfBinSleepScoreOnset) && _cursor.isNull(_cursorIndexOfBinSleepScoreTst) && _cursor.isNull(_cursorIndexOfBinSleepScoreWaso) && _cursor.isNull(_cursorIndexOfTotalWakeTime) && _cursor.isNull(_cursorIndexOfAlarmFireEpoch) && _cursor.isNull(_cursorIndexOfWasoTime) && _cursor.isNull(_cursorIndexOfAverageLight) && _cursor.isNull(_cursorIndexOfAverageTemp) && _cursor.isNull(_cursorIndexOfAverageRespirationRate) && _cursor.isNull(_cursorIndexOfSleepSessionStatus) && _cursor.isNull(_cursorIndexOfFalseAbsence) && _cursor.isNull(_cursorIndexOfPLPacketCRC))) {
          _tmpSynopsisData = new SynopsisData();
          final int _tmpSynopsisDataUid;
          // Summary fields are read by type.
          _tmpSynopsisDataUid = _cursor.getInt(_cursorIndexOfSynopsisDataUid);
          _tmpSynopsisData.setSynopsisDataUid(_tmpSynopsisDataUid);
          final double _tmpTimeInBed;
          _tmpTimeInBed = _cursor.getDouble(_cursorIndexOfTimeInBed);
          _tmpSynopsisData.setTimeInBed(_tmpTimeInBed);
          final double _tmpRemDuration;
          _tmpRemDuration = _cursor.getDouble(_cursorIndexOfRemDuration);
          _tmpSynopsisData.setRemDuration(_tmpRemDuration);
          final double _tmpLightSleepDuration;
          _tmpLightSleepDuration = _cursor.getDouble(_cursorIndexOfLightSleepDuration);
          _tmpSynopsisData.setLightSleepDuration(_tmpLightSleepDuration);
          final double _tmpDeepSleepDuration;
          _tmpDeepSleepDuration = _cursor.getDouble(_cursorIndexOfDeepSleepDuration);
          _tmpSynopsisData.setDeepSleepDuration(_tmpDeepSleepDuration);
          final double _tmpTimeToSleep;
          _tmpTimeToSleep = _cursor.getDouble(_cursorIndexOfTimeToSleep);
          _tmpSynopsisData.setTimeToSleep(_tmpTimeToSleep);
          final double _tmpTotalRecordingTime;
          _tmpTotalRecordingTime = _cursor.getDouble(_cursorIndexOfTotalRecordingTime);
          _tmpSynopsisData.setTotalRecordingTime(_tmpTotalRecordingTime);
          final double _tmpTotalSleepTime;
          _tmpTotalSleepTime = _cursor.getDouble(_cursorIndexOfTotalSleepTime);
          _tmpSynopsisData.setTotalSleepTime(_tmpTotalSleepTime);
          final double _tmpNumberOfInterruptions;
          _tmpNumberOfInterruptions = _cursor.getDouble(_cursorIndexOfNumberOfInterruptions);
          _tmpSynopsisData.setNumberOfInterruptions(_tmpNumberOfInterruptions);
          final int _tmpBodyScore;
          // Scores are ints.
          _tmpBodyScore = _cursor.getInt(_cursorIndexOfBodyScore);
          _tmpSynopsisData.setBodyScore(_tmpBodyScore);
          final int _tmpMindScore;
          _tmpMindScore = _cursor.getInt(_cursorIndexOfMindScore);
          _tmpSynopsisData.setMindScore(_tmpMindScore);
          final int _tmpSleepScore;
          _tmpSleepScore = _cursor.getInt(_cursorIndexOfSleepScore);
          _tmpSynopsisData.setSleepScore(_tmpSleepScore);
          final double _tmpSignalQualityIsValid;
          _tmpSignalQualityIsValid = _cursor.getDouble(_cursorIndexOfSignalQualityIsValid);
          _tmpSynopsisData.setSignalQualityIsValid(_tmpSignalQualityIsValid);
          final double _tmpSignalQualityValue;
          _tmpSignalQualityValue = _cursor.getDouble(_cursorIndexOfSignalQualityValue);
          _tmpSynopsisData.setSignalQualityValue(_tmpSignalQualityValue);
          final double _tmpSignalQualityMean;
          _tmpSignalQualityMean = _cursor.getDouble(_cursorIndexOfSignalQualityMean);
          _tmpSynopsisData.setSignalQualityMean(_tmpSignalQualityMean);
          final double _tmpSignalQualityStd;
          _tmpSignalQualityStd = _cursor.getDouble(_cursorIndexOfSignalQualityStd);
          _tmpSynopsisData.setSignalQualityStd(_tmpSignalQualityStd);
          final double _tmpSignalQualityPercBin1;
          _tmpSignalQualityPercBin1 = _cursor.getDouble(_cursorIndexOfSignalQualityPercBin1);
          _tmpSynopsisData.setSignalQualityPercBin1(_tmpSignalQualityPercBin1);
          final double _tmpSignalQualityPercBin2;
          _tmpSignalQualityPercBin2 = _cursor.getDouble(_cursorIndexOfSignalQualityPercBin2);
          _tmpSynopsisData.setSignalQualityPercBin2(_tmpSignalQualityPercBin2);
          final double _tmpSignalQualityPercBin3;
          _tmpSignalQualityPercBin3 = _cursor.getDouble(_cursorIndexOfSignalQualityPercBin3);
          _tmpSynopsisData.setSignalQualityPercBin3(_tmpSignalQualityPercBin3);
          final double _tmpSignalQualityPercBin4;
          _tmpSignalQualityPercBin4 = _cursor.getDouble(_cursorIndexOfSignalQualityPercBin4);
          _tmpSynopsisData.setSignalQualityPercBin4(_tmpSignalQualityPercBin4);
          final double _tmpSignalQualityPercBin5;
          _tmpSignalQualityPercBin5 = _cursor.getDouble(_cursorIndexOfSignalQualityPercBin5);
          _tmpSynopsisData.setSignalQualityPercBin5(_tmpSignalQualityPercBin5);
          final double _tmpBinSleepScoreDeep;
          _tmpBinSleepScoreDeep = _cursor.getDouble(_cursorIndexOfBinSleepScoreDeep);
          _tmpSynopsisData.setBinSleepScoreDeep(_tmpBinSleepScoreDeep);
          final double _tmpBinSleepScoreLight;
          _tmpBinSleepScoreLight = _cursor.getDouble(_cursorIndexOfBinSleepScoreLight);
          _tmpSynopsisData.setBinSleepScoreLight(_tmpBinSleepScoreLight);
          final double _tmpBinSleepScoreRem;
          _tmpBinSleepScoreRem = _cursor.getDouble(_cursorIndexOfBinSleepScoreRem);
          _tmpSynopsisData.setBinSleepScoreRem(_tmpBinSleepScoreRem);
          final double _tmpBinSleepScoreOnset;
          _tmpBinSleepScoreOnset = _cursor.getDouble(_cursorIndexOfBinSleepScoreOnset);
          _tmpSynopsisData.setBinSleepScoreOnset(_tmpBinSleepScoreOnset);
          final double _tmpBinSleepScoreTst;
          _tmpBinSleepScoreTst = _cursor.getDouble(_cursorIndexOfBinSleepScoreTst);
          _tmpSynopsisData.setBinSleepScoreTst(_tmpBinSleepScoreTst);
          final double _tmpBinSleepScoreWaso;
          _tmpBinSleepScoreWaso = _cursor.getDouble(_cursorIndexOfBinSleepScoreWaso);
          _tmpSynopsisData.setBinSleepScoreWaso(_tmpBinSleepScoreWaso);
          final double _tmpTotalWakeTime;
          _tmpTotalWakeTime = _cursor.getDouble(_cursorIndexOfTotalWakeTime);
          _tmpSynopsisData.setTotalWakeTime(_tmpTotalWakeTime);
          final double _tmpAlarmFireEpoch;
          _tmpAlarmFireEpoch = _cursor.getDouble(_cursorIndexOfAlarmFireEpoch);
          _tmpSynopsisData.setAlarmFireEpoch(_tmpAlarmFireEpoch);
          final double _tmpWasoTime;
          _tmpWasoTime = _cursor.getDouble(_cursorIndexOfWasoTime);
          _tmpSynopsisData.setWasoTime(_tmpWasoTime);
          final double _tmpAverageLight;
          _tmpAverageLight = _cursor.getDouble(_cursorIndexOfAverageLight);
          _tmpSynopsisData.setAverageLight(_tmpAverageLight);
          final double _tmpAverageTemp;
          _tmpAverageTemp = _cursor.getDouble(_cursorIndexOfAverageTemp);
          _tmpSynopsisData.setAverageTemp(_tmpAverageTemp);
          final double _tmpAverageRespirationRate;
          _tmpAverageRespirationRate = _cursor.getDouble(_cursorIndexOfAverageRespirationRate);
          _tmpSynopsisData.setAverageRespirationRate(_tmpAverageRespirationRate);
          final int _tmpSleepSessionStatus;
          _tmpSleepSessionStatus = _cursor.getInt(_cursorIndexOfSleepSessionStatus);
          _tmpSynopsisData.setSleepSessionStatus(_tmpSleepSessionStatus);
          final int _tmpFalseAbsence;
          _tmpFalseAbsence = _cursor.getInt(_cursorIndexOfFalseAbsence);
          _tmpSynopsisData.setFalseAbsence(_tmpFalseAbsence);
          final long _tmpPLPacketCRC;
          // The CRC is read as a long.
          _tmpPLPacketCRC = _cursor.getLong(_cursorIndexOfPLPacketCRC);
          _tmpSynopsisData.setPLPacketCRC(_tmpPLPacketCRC);
        } else {
          _tmpSynopsisData = null;
        }
        final ExternalSourceMetadata _tmpExternalSourceMetadata;
        // Metadata is built unless all five of its columns are NULL.
        if (!(_cursor.isNull(_cursorIndexOfExternalSourceMetadataId) && _cursor.isNull(_cursorIndexOfDeviceLevel) && _cursor.isNull(_cursorIndexOfSourceDeviceId) && _cursor.isNull(_cursorIndexOfSourceAppId) && _cursor.isNull(_cursorIndexOfHostDevice))) {
          _tmpExternalSourceMetadata = new ExternalSourceMetadata();
          final Integer _tmpExternalSourceMetadataId;
          // Metadata fields keep NULL as null.
          if (_cursor.isNull(_cursorIndexOfExternalSourceMetadataId)) {
            _tmpExternalSourceMetadataId = null;
          } else {
            _tmpExternalSourceMetadataId = _cursor.getInt(_cursorIndexOfExternalSourceMetadataId);
          }
          _tmpExternalSourceMetadata.setExternalSourceMetadataId(_tmpExternalSourceMetadataId);
          final Integer _tmpDeviceLevel;
          if (_cursor.isNull(_cursorIndexOfDeviceLevel)) {
            _tmpDeviceLevel = null;
          } else {
            _tmpDeviceLevel = _cursor.getInt(_cursorIndexOfDeviceLevel);
          }
          _tmpExternalSourceMetadata.setDeviceLevel(_tmpDeviceLevel);
          final String _tmpSourceDeviceId;
          if (_cursor.isNull(_cursorIndexOfSourceDeviceId)) {
            _tmpSourceDeviceId = null;
          } else {
            _tmpSourceDeviceId = _cursor.getString(_cursorIndexOfSourceDeviceId);
          }
          _tmpExternalSourceMetadata.setSourceDeviceId(_tmpSourceDeviceId);
          final String _tmpSourceAppId;
          if (_cursor.isNull(_cursorIndexOfSourceAppId)) {
            _tmpSourceAppId = null;
          } else {
            _tmpSourceAppId = _cursor.getString(_cursorIndexOfSourceAppId);
          }
          _tmpExternalSourceMetadata.setSourceAppId(_tmpSourceAppId);
          final String _tmpHostDevice;
          if (_cursor.isNull(_cursorIndexOfHostDevice)) {
            _tmpHostDevice = null;
          } else {
            _tmpHostDevice = _cursor.getString(_cursorIndexOfHostDevice);
          }
          _tmpExternalSourceMetadata.setHostDevice(_tmpHostDevice);
        } else {
          _tmpExternalSourceMetadata = null;
        }
        // Assembles each matching record.
        _item = new SleepRecord();
        _item.setRecordId(_tmpRecordId);
        _item.setStartDate(_tmpStartDate);
        _item.setConvertedDate(_tmpConvertedDate);
        _item.setEndDate(_tmpEndDate);
        _item.setStartDateTimeZoneOffset(_tmpStartDateTimeZoneOffset);
        _item.setEndDateTimeZoneOffset(_tmpEndDateTimeZoneOffset);
        _item.setHypnogramSamplePeriod(_tmpHypnogramSamplePeriod);
        _item.setMovementSamplePeriod(_tmpMovementSamplePeriod);
        _item.setLightSamplePeriod(_tmpLightSamplePeriod);
        _item.setTemperatureSamplePeriod(_tmpTemperatureSamplePeriod);
        _item.setFirmwareVersion(_tmpFirmwareVersion);
        _item.setBluetoothVersion(_tmpBluetoothVersion);
        _item.setRM20Version(_tmpRM20Version);
        _item.setSdkVersion(_tmpSdkVersion);
        _item.setSource(_tmpSource);
        _item.setIsDeleted(_tmpIsDeleted_1);
        _item.setAutoStart(_tmpAutoStart_1);
        _item.setUploaded(_tmpUploaded);
        _item.setHypnogram(_tmpHypnogram);
        _item.setMovement(_tmpMovement);
        _item.setMovementRaw(_tmpMovementRaw);
        _item.setStartDateMills(_tmpStartDateMills);
        _item.setEndDateMills(_tmpEndDateMills);
        // Pre-sleep answers are converted at assembly.
        _item.setPreSleepQuestions(PreSleepQuestionAnswersTypeConverter.stringToSomeObjectList(_tmp_3));
        _item.setHardwareFailure(_tmpHardwareFailure);
        _item.setInterferenceFailure(_tmpInterferenceFailure);
        _item.setDriveLocation(_tmpDriveLocation);
        _item.setSynopsisData(_tmpSynopsisData);
        _item.setExternalSourceMetadata(_tmpExternalSourceMetadata);
        // Appended in cursor order.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup runs on every path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Sets the uploaded flag of one record inside a transaction. Example: update(true, 42) runs
   * UPDATE SleepRecord SET uploaded = 1 WHERE recordId = 42, after which record 42 no longer
   * appears in getLocalOnlyRecords; update(false, 42) brings it back. An id with no row changes
   * nothing and raises no error, and the number of affected rows is not returned.
   */
  @Override
  public void update(Boolean uploaded, long sleepRecordId) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared UPDATE statement before binding; it is handed back in finally.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    int _argIndex = 1;
    final Integer _tmp;
    // The Boolean parameter is mapped three ways: TRUE to 1, FALSE to 0 and null to SQL NULL.
    _tmp = uploaded == null ? null : (uploaded ? 1 : 0);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    // The second placeholder is the record id.
    _stmt.bindLong(_argIndex, sleepRecordId);
    // Binding happens before the transaction opens; only the execution runs inside it.
    __db.beginTransaction();
    try {
      // The count of changed rows is returned by the call but discarded here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // release runs even when the UPDATE throws, so the shared statement is available for the
      // next call.
      __preparedStmtOfUpdate.release(_stmt);
    }
  }
}
