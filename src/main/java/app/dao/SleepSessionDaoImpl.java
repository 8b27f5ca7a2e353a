/*
 * Reads and writes SampleBatch objects in the SleepSessionInfo table through Room. The constructor
 * builds three things over one shared RoomDatabase: an insert-or-replace adapter, an update-by-id
 * adapter and a reusable delete-all statement. The write adapters copy 43 entity fields into
 * numbered parameters. They store booleans as 0 or 1 and turn the environmental info, events,
 * sleep states and signal ratings into text through three converters. update runs the update
 * adapter inside a transaction. findById runs a parameterised SELECT, maps the first matching row
 * back into a new SampleBatch with the reverse conversions, and returns null when nothing matches.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converter.EventsConverter;
import app.converter.JsonListConverter;
import app.converter.StringListConverter;
import app.entity.SampleBatch;

public final class SleepSessionDaoImpl extends SleepSessionDao {
  /**
   * Database shared by every adapter, the delete statement, the transactions in update and the
   * query in findById.
   */
  private final RoomDatabase __db;

  /**
   * Inserts or replaces a whole SleepSessionInfo row from a SampleBatch; its bind step fills all
   * 43 columns.
   */
  private final EntityInsertionAdapter<SampleBatch> __insertionAdapterOfSampleBatch;

  /**
   * Rewrites every column of the row whose id equals the entity's id; update drives it.
   */
  private final EntityDeletionOrUpdateAdapter<SampleBatch> __updateAdapterOfSampleBatch;

  /**
   * Holds a reusable statement that removes every row of SleepSessionInfo.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SleepSessionDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSampleBatch = new EntityInsertionAdapter<SampleBatch>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that collides on the primary key or another unique key is deleted
        // and this one is written in its place. The 43 column names here fix the order of the 43
        // placeholders that bind fills.
        return "INSERT OR REPLACE INTO `SleepSessionInfo` (`id`,`alarmFireEpoch`,`binSleepScoreDeep`,`binSleepScoreLight`,`binSleepScoreOnset`,`binSleepScoreRem`,`binSleepScoreTst`,`binSleepScoreWaso`,`bodyScore`,`completed`,`mindScore`,`numberInterruptions`,`recordingPeriod`,`signalQualityIsValid`,`signalQualityMean`,`signalQualityPercBin1`,`signalQualityPercBin2`,`signalQualityPercBin3`,`signalQualityPercBin4`,`signalQualityPercBin5`,`signalQualityStd`,`signalQualityValue`,`sleepScore`,`startTime`,`stopTime`,`timeInBed`,`timeToSleep`,`totalDeepSleep`,`totalLightSleep`,`totalRem`,`totalSleepTime`,`totalWakeTime`,`uploaded`,`wasoTime`,`questionIds`,`answerValues`,`idUser`,`idEnvironment`,`environmentalInfo`,`events`,`sleepStates`,`sleepSignalRatings`,`timeDisplayed`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SampleBatch value) {
        // Indexes are 1-based and must match the column list position by position. id is bound
        // directly with no null branch, unlike idEnvironment at index 38.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.alarmFireEpoch);
        stmt.bindLong(3, value.binSleepScoreDeep);
        stmt.bindLong(4, value.binSleepScoreLight);
        stmt.bindLong(5, value.binSleepScoreOnset);
        stmt.bindLong(6, value.binSleepScoreRem);
        stmt.bindLong(7, value.binSleepScoreTst);
        stmt.bindLong(8, value.binSleepScoreWaso);
        stmt.bindLong(9, value.bodyScore);
        // SQLite has no boolean type, so completed is written as 1 or 0; findById reads it back
        // with a non-zero test. The same holds for signalQualityIsValid at 14 and uploaded at 33.
        final int _tmp = value.completed ? 1 : 0;
        stmt.bindLong(10, _tmp);
        stmt.bindLong(11, value.mindScore);
        stmt.bindLong(12, value.numberInterruptions);
        stmt.bindLong(13, value.recordingPeriod);
        final int _tmp_1 = value.signalQualityIsValid ? 1 : 0;
        stmt.bindLong(14, _tmp_1);
        stmt.bindDouble(15, value.signalQualityMean);
        stmt.bindDouble(16, value.signalQualityPercBin1);
        stmt.bindDouble(17, value.signalQualityPercBin2);
        stmt.bindDouble(18, value.signalQualityPercBin3);
        stmt.bindDouble(19, value.signalQualityPercBin4);
        stmt.bindDouble(20, value.signalQualityPercBin5);
        stmt.bindDouble(21, value.signalQualityStd);
        stmt.bindLong(22, value.signalQualityValue);
        stmt.bindLong(23, value.sleepScore);
        stmt.bindLong(24, value.startTime);
        stmt.bindLong(25, value.stopTime);
        stmt.bindLong(26, value.timeInBed);
        stmt.bindLong(27, value.timeToSleep);
        stmt.bindLong(28, value.totalDeepSleep);
        stmt.bindLong(29, value.totalLightSleep);
        stmt.bindLong(30, value.totalRem);
        stmt.bindLong(31, value.totalSleepTime);
        stmt.bindLong(32, value.totalWakeTime);
        final int _tmp_2 = value.uploaded ? 1 : 0;
        stmt.bindLong(33, _tmp_2);
        stmt.bindLong(34, value.wasoTime);
        // These plain text fields become SQL NULL when absent, and bindString is never called with
        // null.
        if (value.questionIds == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.questionIds);
        }
        if (value.answerValues == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.answerValues);
        }
        if (value.idUser == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.idUser);
        }
        // idEnvironment is checked for null before bindLong, so a missing link is stored as NULL
        // rather than as a number.
        if (value.idEnvironment == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindLong(38, value.idEnvironment);
        }
        // Structured fields are stored as text produced by three different converters. A null
        // result from a converter is bound as NULL.
        final String _tmp_3 = StringListConverter.serialize(value.environmentalInfo);
        if (_tmp_3 == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, _tmp_3);
        }
        final String _tmp_4 = EventsConverter.serialize(value.events);
        if (_tmp_4 == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, _tmp_4);
        }
        final String _tmp_5 = JsonListConverter.serialize(value.sleepStates);
        if (_tmp_5 == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, _tmp_5);
        }
        final String _tmp_6 = JsonListConverter.serialize(value.sleepSignalRatings);
        if (_tmp_6 == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, _tmp_6);
        }
        if (value.timeDisplayed == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.timeDisplayed);
        }
      }
    };
    this.__updateAdapterOfSampleBatch = new EntityDeletionOrUpdateAdapter<SampleBatch>(__db) {
      @Override
      public String createQuery() {
        // The SET list repeats all 43 columns, id included, and the 44th placeholder in WHERE
        // selects the row. Both take value.id, so this path never changes a row's key. A
        // constraint failure aborts only this statement and then throws.
        return "UPDATE OR ABORT `SleepSessionInfo` SET `id` = ?,`alarmFireEpoch` = ?,`binSleepScoreDeep` = ?,`binSleepScoreLight` = ?,`binSleepScoreOnset` = ?,`binSleepScoreRem` = ?,`binSleepScoreTst` = ?,`binSleepScoreWaso` = ?,`bodyScore` = ?,`completed` = ?,`mindScore` = ?,`numberInterruptions` = ?,`recordingPeriod` = ?,`signalQualityIsValid` = ?,`signalQualityMean` = ?,`signalQualityPercBin1` = ?,`signalQualityPercBin2` = ?,`signalQualityPercBin3` = ?,`signalQualityPercBin4` = ?,`signalQualityPercBin5` = ?,`signalQualityStd` = ?,`signalQualityValue` = ?,`sleepScore` = ?,`startTime` = ?,`stopTime` = ?,`timeInBed` = ?,`timeToSleep` = ?,`totalDeepSleep` = ?,`totalLightSleep` = ?,`totalRem` = ?,`totalSleepTime` = ?,`totalWakeTime` = ?,`uploaded` = ?,`wasoTime` = ?,`questionIds` = ?,`answerValues` = ?,`idUser` = ?,`idEnvironment` = ?,`environmentalInfo` = ?,`events` = ?,`sleepStates` = ?,`sleepSignalRatings` = ?,`timeDisplayed` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SampleBatch value) {
        // Indexes 1 to 43 mirror the insert binding exactly. Index 44 feeds the WHERE clause, so a
        // column added to SET must also shift that last index.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.alarmFireEpoch);
        stmt.bindLong(3, value.binSleepScoreDeep);
        stmt.bindLong(4, value.binSleepScoreLight);
        stmt.bindLong(5, value.binSleepScoreOnset);
        stmt.bindLong(6, value.binSleepScoreRem);
        stmt.bindLong(7, value.binSleepScoreTst);
        stmt.bindLong(8, value.binSleepScoreWaso);
        stmt.bindLong(9, value.bodyScore);
        final int _tmp = value.completed ? 1 : 0;
        stmt.bindLong(10, _tmp);
        stmt.bindLong(11, value.mindScore);
        stmt.bindLong(12, value.numberInterruptions);
        stmt.bindLong(13, value.recordingPeriod);
        final int _tmp_1 = value.signalQualityIsValid ? 1 : 0;
        stmt.bindLong(14, _tmp_1);
        stmt.bindDouble(15, value.signalQualityMean);
        stmt.bindDouble(16, value.signalQualityPercBin1);
        stmt.bindDouble(17, value.signalQualityPercBin2);
        stmt.bindDouble(18, value.signalQualityPercBin3);
        stmt.bindDouble(19, value.signalQualityPercBin4);
        stmt.bindDouble(20, value.signalQualityPercBin5);
        stmt.bindDouble(21, value.signalQualityStd);
        stmt.bindLong(22, value.signalQualityValue);
        stmt.bindLong(23, value.sleepScore);
        stmt.bindLong(24, value.startTime);
        stmt.bindLong(25, value.stopTime);
        stmt.bindLong(26, value.timeInBed);
        stmt.bindLong(27, value.timeToSleep);
        stmt.bindLong(28, value.totalDeepSleep);
        stmt.bindLong(29, value.totalLightSleep);
        stmt.bindLong(30, value.totalRem);
        stmt.bindLong(31, value.totalSleepTime);
        stmt.bindLong(32, value.totalWakeTime);
        final int _tmp_2 = value.uploaded ? 1 : 0;
        stmt.bindLong(33, _tmp_2);
        stmt.bindLong(34, value.wasoTime);
        if (value.questionIds == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.questionIds);
        }
        if (value.answerValues == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.answerValues);
        }
        if (value.idUser == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.idUser);
        }
        if (value.idEnvironment == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindLong(38, value.idEnvironment);
        }
        final String _tmp_3 = StringListConverter.serialize(value.environmentalInfo);
        if (_tmp_3 == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, _tmp_3);
        }
        final String _tmp_4 = EventsConverter.serialize(value.events);
        if (_tmp_4 == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, _tmp_4);
        }
        final String _tmp_5 = JsonListConverter.serialize(value.sleepStates);
        if (_tmp_5 == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, _tmp_5);
        }
        final String _tmp_6 = JsonListConverter.serialize(value.sleepSignalRatings);
        if (_tmp_6 == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, _tmp_6);
        }
        if (value.timeDisplayed == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.timeDisplayed);
        }
        // id for the WHERE clause
        stmt.bindLong(44, value.id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row of SleepSessionInfo with no filter. SharedSQLiteStatement compiles it
        // once and reuses the compiled statement across calls.
        final String _query = "DELETE FROM SleepSessionInfo";
        return _query;
      }
    };
  }

  @Override
  public void update(final SampleBatch sleepSessionInfo) {
    // Room's guard against running this blocking call inside a suspending transaction; it runs
    // before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity and executes the UPDATE. If it throws, setTransactionSuccessful is
      // skipped and endTransaction rolls back. If no row has this id, nothing changes and no error
      // is raised.
      __updateAdapterOfSampleBatch.handle(sleepSessionInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public SampleBatch findById(final long id) {
    // The only placeholder is the id; the table name is fixed in the string.
    final String _sql = "SELECT * FROM SleepSessionInfo WHERE id = ?";
    // acquire takes a query object from Room's shared pool, sized for one argument. The finally
    // block releases it back, so every path must reach that block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Placeholder indexes start at 1, and id is bound as a 64-bit integer.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // Runs the query outside any transaction. false asks DBUtil not to copy the cursor, and null
    // means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before any reading, so the column order of
      // SELECT * does not matter. A missing name throws IllegalArgumentException instead of
      // reading the wrong column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAlarmFireEpoch = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmFireEpoch");
      final int _cursorIndexOfBinSleepScoreDeep = CursorUtil.getColumnIndexOrThrow(_cursor, "binSleepScoreDeep");
      final int _cursorIndexOfBinSleepScoreLight = CursorUtil.getColumnIndexOrThrow(_cursor, "binSleepScoreLight");
      final int _cursorIndexOfBinSleepScoreOnset = CursorUtil.getColumnIndexOrThrow(_cursor, "binSleepScoreOnset");
      final int _cursorIndexOfBinSleepScoreRem = CursorUtil.getColumnIndexOrThrow(_cursor, "binSleepScoreRem");
      final int _cursorIndexOfBinSleepScoreTst = CursorUtil.getColumnIndexOrThrow(_cursor, "binSleepScoreTst");
      final int _cursorIndexOfBinSleepScoreWaso = CursorUtil.getColumnIndexOrThrow(_cursor, "binSleepScoreWaso");
      final int _cursorIndexOfBodyScore = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyScore");
      final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "completed");
      final int _cursorIndexOfMindScore = CursorUtil.getColumnIndexOrThrow(_cursor, "mindScore");
      final int _cursorIndexOfNumberInterruptions = CursorUtil.getColumnIndexOrThrow(_cursor, "numberInterruptions");
      final int _cursorIndexOfRecordingPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "recordingPeriod");
      final int _cursorIndexOfSignalQualityIsValid = CursorUtil.getColumnIndexOrThrow(_cursor, "signalQualityIsValid");
      final int _cursorIndexOfSignalQualityMean = CursorUtil.getColumnIndexOrThrow(_cursor, "signalQualityMean");
      final int _cursorIndexOfSignalQualityPercBin1 = CursorUtil.getColumnIndexOrThrow(_cursor, "signalQualityPercBin1");
      final int _cursorIndexOfSignalQualityPercBin2 = CursorUtil.getColumnIndexOrThrow(_cursor, "signalQualityPercBin2");
      final int _cursorIndexOfSignalQualityPercBin3 = CursorUtil.getColumnIndexOrThrow(_cursor, "signalQualityPercBin3");
      final int _cursorIndexOfSignalQualityPercBin4 = CursorUtil.getColumnIndexOrThrow(_cursor, "signalQualityPercBin4");
      final int _cursorIndexOfSignalQualityPercBin5 = CursorUtil.getColumnIndexOrThrow(_cursor, "signalQualityPercBin5");
      final int _cursorIndexOfSignalQualityStd = CursorUtil.getColumnIndexOrThrow(_cursor, "signalQualityStd");
      final int _cursorIndexOfSignalQualityValue = CursorUtil.getColumnIndexOrThrow(_cursor, "signalQualityValue");
      final int _cursorIndexOfSleepScore = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepScore");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfStopTime = CursorUtil.getColumnIndexOrThrow(_cursor, "stopTime");
      final int _cursorIndexOfTimeInBed = CursorUtil.getColumnIndexOrThrow(_cursor, "timeInBed");
      final int _cursorIndexOfTimeToSleep = CursorUtil.getColumnIndexOrThrow(_cursor, "timeToSleep");
      final int _cursorIndexOfTotalDeepSleep = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDeepSleep");
      final int _cursorIndexOfTotalLightSleep = CursorUtil.getColumnIndexOrThrow(_cursor, "totalLightSleep");
      final int _cursorIndexOfTotalRem = CursorUtil.getColumnIndexOrThrow(_cursor, "totalRem");
      final int _cursorIndexOfTotalSleepTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSleepTime");
      final int _cursorIndexOfTotalWakeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalWakeTime");
      final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
      final int _cursorIndexOfWasoTime = CursorUtil.getColumnIndexOrThrow(_cursor, "wasoTime");
      final int _cursorIndexOfQuestionIds = CursorUtil.getColumnIndexOrThrow(_cursor, "questionIds");
      final int _cursorIndexOfAnswerValues = CursorUtil.getColumnIndexOrThrow(_cursor, "answerValues");
      final int _cursorIndexOfIdUser = CursorUtil.getColumnIndexOrThrow(_cursor, "idUser");
      final int _cursorIndexOfIdEnvironment = CursorUtil.getColumnIndexOrThrow(_cursor, "idEnvironment");
      final int _cursorIndexOfEnvironmentalInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "environmentalInfo");
      final int _cursorIndexOfEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "events");
      final int _cursorIndexOfSleepStates = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepStates");
      final int _cursorIndexOfSleepSignalRatings = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepSignalRatings");
      final int _cursorIndexOfTimeDisplayed = CursorUtil.getColumnIndexOrThrow(_cursor, "timeDisplayed");
      final SampleBatch _result;
      // moveToFirst returns false when no row matched, giving a null result. When it returns true,
      // only that first row is read.
      if (_cursor.moveToFirst()) {
        _result = new SampleBatch();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        // Most counters and scores are read with getInt, which yields 32-bit ints. id, startTime
        // and stopTime use getLong.
        _result.alarmFireEpoch = _cursor.getInt(_cursorIndexOfAlarmFireEpoch);
        _result.binSleepScoreDeep = _cursor.getInt(_cursorIndexOfBinSleepScoreDeep);
        _result.binSleepScoreLight = _cursor.getInt(_cursorIndexOfBinSleepScoreLight);
        _result.binSleepScoreOnset = _cursor.getInt(_cursorIndexOfBinSleepScoreOnset);
        _result.binSleepScoreRem = _cursor.getInt(_cursorIndexOfBinSleepScoreRem);
        _result.binSleepScoreTst = _cursor.getInt(_cursorIndexOfBinSleepScoreTst);
        _result.binSleepScoreWaso = _cursor.getInt(_cursorIndexOfBinSleepScoreWaso);
        _result.bodyScore = _cursor.getInt(_cursorIndexOfBodyScore);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCompleted);
        // Any non-zero stored value counts as true, so 1 or 2 both read as true and only 0 reads
        // as false.
        _result.completed = _tmp != 0;
        _result.mindScore = _cursor.getInt(_cursorIndexOfMindScore);
        _result.numberInterruptions = _cursor.getInt(_cursorIndexOfNumberInterruptions);
        _result.recordingPeriod = _cursor.getInt(_cursorIndexOfRecordingPeriod);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSignalQualityIsValid);
        _result.signalQualityIsValid = _tmp_1 != 0;
        // The quality figures are read with getFloat, so they come back at float precision even
        // though the writers bind them with bindDouble.
        _result.signalQualityMean = _cursor.getFloat(_cursorIndexOfSignalQualityMean);
        _result.signalQualityPercBin1 = _cursor.getFloat(_cursorIndexOfSignalQualityPercBin1);
        _result.signalQualityPercBin2 = _cursor.getFloat(_cursorIndexOfSignalQualityPercBin2);
        _result.signalQualityPercBin3 = _cursor.getFloat(_cursorIndexOfSignalQualityPercBin3);
        _result.signalQualityPercBin4 = _cursor.getFloat(_cursorIndexOfSignalQualityPercBin4);
        _result.signalQualityPercBin5 = _cursor.getFloat(_cursorIndexOfSignalQualityPercBin5);
        _result.signalQualityStd = _cursor.getFloat(_cursorIndexOfSignalQualityStd);
        _result.signalQualityValue = _cursor.getInt(_cursorIndexOfSignalQualityValue);
        _result.sleepScore = _cursor.getInt(_cursorIndexOfSleepScore);
        _result.startTime = _cursor.getLong(_cursorIndexOfStartTime);
        _result.stopTime = _cursor.getLong(_cursorIndexOfStopTime);
        _result.timeInBed = _cursor.getInt(_cursorIndexOfTimeInBed);
        _result.timeToSleep = _cursor.getInt(_cursorIndexOfTimeToSleep);
        _result.totalDeepSleep = _cursor.getInt(_cursorIndexOfTotalDeepSleep);
        _result.totalLightSleep = _cursor.getInt(_cursorIndexOfTotalLightSleep);
        _result.totalRem = _cursor.getInt(_cursorIndexOfTotalRem);
        _result.totalSleepTime = _cursor.getInt(_cursorIndexOfTotalSleepTime);
        _result.totalWakeTime = _cursor.getInt(_cursorIndexOfTotalWakeTime);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfUploaded);
        _result.uploaded = _tmp_2 != 0;
        _result.wasoTime = _cursor.getInt(_cursorIndexOfWasoTime);
        // getString gives null for a NULL column, so these nullable text fields need no branch.
        _result.questionIds = _cursor.getString(_cursorIndexOfQuestionIds);
        _result.answerValues = _cursor.getString(_cursorIndexOfAnswerValues);
        _result.idUser = _cursor.getString(_cursorIndexOfIdUser);
        // An explicit check is needed here because getLong cannot return null. Without it, a NULL
        // column would come back as a number instead of null.
        if (_cursor.isNull(_cursorIndexOfIdEnvironment)) {
          _result.idEnvironment = null;
        } else {
          _result.idEnvironment = _cursor.getLong(_cursorIndexOfIdEnvironment);
        }
        // Each structured column is rebuilt by the same converter that wrote it, so each
        // converter's serialize and deserialize must remain inverses of each other.
        _result.environmentalInfo = StringListConverter.deserialize(_cursor.getString(_cursorIndexOfEnvironmentalInfo));
        _result.events = EventsConverter.deserialize(_cursor.getString(_cursorIndexOfEvents));
        _result.sleepStates = JsonListConverter.deserialize(_cursor.getString(_cursorIndexOfSleepStates));
        _result.sleepSignalRatings = JsonListConverter.deserialize(_cursor.getString(_cursorIndexOfSleepSignalRatings));
        _result.timeDisplayed = _cursor.getString(_cursorIndexOfTimeDisplayed);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to the pool. Both steps run even
      // when reading throws.
      _cursor.close();
      _statement.release();
    }
  }
}
