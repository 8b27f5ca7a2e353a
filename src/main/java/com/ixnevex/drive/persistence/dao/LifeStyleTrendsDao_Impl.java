/*
 * Reads sleep records and their pre-sleep question answers from a Room database, and turns each
 * cursor row into a LifeStyleTrends object. Each object holds a SleepRecord, sometimes one joined
 * RecordPreSleepQuestion, and the full list of questions stored for that record. Every query
 * method takes the same path. It runs its main SELECT inside a transaction and walks the cursor
 * once to collect the distinct record IDs. It then rewinds, passes those IDs to the private
 * relation helper, which runs a second IN query and fills one list per ID, and walks the cursor
 * again to build the objects. The only shared state is the RoomDatabase handle; one method returns
 * LiveData that repeats this work whenever either table changes.
 */
package com.ixnevex.drive.persistence.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.ixnevex.drive.models.ExternalSourceMetadata;
import com.ixnevex.drive.persistence.converters.HypnogramConverters;
import com.ixnevex.drive.persistence.converters.PreSleepQuestionAnswersTypeConverter;
import com.ixnevex.drive.persistence.tables.DriveLocation;
import com.ixnevex.drive.persistence.tables.LifeStyleTrends;
import com.ixnevex.drive.persistence.tables.RecordPreSleepQuestion;
import com.ixnevex.drive.persistence.tables.SleepRecord;
import com.ixnevex.drive.persistence.tables.SynopsisData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements the abstract query methods of LifeStyleTrendsDao against the wrapped database. It
 * keeps no cache, so every call re-reads the tables and hands back newly built objects; callers
 * may change what they receive without affecting later calls.
 */
@SuppressWarnings("unchecked")
public final class LifeStyleTrendsDao_Impl extends LifeStyleTrendsDao {
  /**
   * The one database handle behind every query, transaction and invalidation observer in this
   * class. It is assigned once in the constructor and never replaced, so every method reads from
   * the same database.
   */
  private final RoomDatabase __db;

  /**
   * Only stores the database; no query runs until a method is called, so building the DAO does not
   * touch the tables.
   */
  public LifeStyleTrendsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  /**
   * Reports that this DAO needs no injected type converters. The converters it does use,
   * HypnogramConverters and PreSleepQuestionAnswersTypeConverter, are called through static
   * methods, so Room has nothing to supply. The list returned is the shared immutable empty list,
   * so callers must not add to it.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Fills the pre-created lists in _map with the RecordPreSleepQuestion rows whose parentRecordID
   * equals the list's key. Callers put one empty ArrayList per record ID into the map, call this
   * helper, then look each list up again by ID. Because the lists are filled in place, nothing is
   * returned. Every caller in this class runs it inside its own open transaction, so this second
   * query reads the same state as the caller's cursor.
   */
  private void __fetchRelationshipRecordPreSleepQuestionAscomSleepscoreDrivePersistenceTablesRecordPreSleepQuestion(
      final LongSparseArray<ArrayList<RecordPreSleepQuestion>> _map) {
    // No keys means no list to fill. Returning here saves a database round trip when the caller's
    // main query yielded no record IDs, for example an empty table or a date with no recordings.
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one query: process them in batches of 999
    if (_map.size() > 999) {
      // The batch map stores references to the very same ArrayList objects that _map holds. Rows
      // added while a batch is queried therefore land directly in the caller's lists, and no merge
      // step is needed afterwards.
      LongSparseArray<ArrayList<RecordPreSleepQuestion>> _tmpInnerMap = new LongSparseArray<ArrayList<RecordPreSleepQuestion>>(999);
      // _tmpIndex counts the entries in the current batch, while _mapIndex walks the whole input.
      // The two are equal until the first flush; after that _tmpIndex resets to 0 and _mapIndex
      // keeps climbing.
      int _tmpIndex = 0;
      int _mapIndex = 0;
      // The size is read once up front; the loop only reads _map, so the bound does not change
      // while batching.
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Copies the key and its list reference from position _mapIndex. A LongSparseArray keeps
        // its keys sorted, so each batch covers a contiguous run of ascending record IDs.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // When a batch reaches 999 keys it is queried by a recursive call. That call sees exactly
        // 999 entries, which is not above the threshold, so it takes the single-query path instead
        // of recursing again. Example: 2500 keys run as batches of 999, 999 and 502, three
        // statements in all.
        if (_tmpIndex == 999) {
          __fetchRelationshipRecordPreSleepQuestionAscomSleepscoreDrivePersistenceTablesRecordPreSleepQuestion(_tmpInnerMap);
          // A fresh map rather than a cleared one gives the next batch an empty start. The lists
          // of the previous batch were already filled through the shared references, so dropping
          // that map loses nothing.
          _tmpInnerMap = new LongSparseArray<ArrayList<RecordPreSleepQuestion>>(999);
          _tmpIndex = 0;
        }
      }
      // Flushes the leftover keys; with 2500 keys this is the last batch of 502. When the key
      // count is an exact multiple of 999, such as 1998, the counter is 0 here and no empty query
      // is issued.
      if(_tmpIndex > 0) {
        __fetchRelationshipRecordPreSleepQuestionAscomSleepscoreDrivePersistenceTablesRecordPreSleepQuestion(_tmpInnerMap);
      }
      // Returns so the oversized map never reaches the single-query code below. That code would
      // otherwise put every key into one IN list, more than 999 bound arguments in a single
      // statement.
      return;
    }
    // Builds one IN query over all the keys of this map. For keys 7, 12 and 40, appendPlaceholders
    // adds one placeholder per key, so the text ends in "IN (?,?,?)".
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects the six columns in a fixed order; the index constants further down depend on this
    // exact order.
    _stringBuilder.append("SELECT `id`,`parentRecordID`,`questionId`,`answerId`,`answerValue`,`questionCode` FROM `RecordPreSleepQuestion` WHERE `parentRecordID` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is acquired with one argument slot per key. The SQL has no other placeholders,
    // so the slot count is exactly _inputSize.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize + 0);
    // SQLite argument indexes start at 1. The loop binds the key at map position i to index i + 1;
    // for keys 7, 12 and 40 it binds 7 at 1, 12 at 2 and 40 at 3, matching the placeholders in
    // order.
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Passing false asks DBUtil not to copy the result into memory. This cursor is read in a
    // single forward pass, and the finally block below closes it.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Only the key column is looked up by name. getColumnIndex returns -1 instead of throwing
      // when the column is missing; in that case no list is filled and every caller ends up with
      // empty question lists.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentRecordID");
      if (_itemKeyIndex == -1) {
        return;
      }
      // The remaining indexes are constants because the SELECT above names its six columns in this
      // order. Reordering that column list without updating these numbers would put values in the
      // wrong fields without any error.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfParentRecordID = 1;
      final int _cursorIndexOfQuestionId = 2;
      final int _cursorIndexOfAnswerId = 3;
      final int _cursorIndexOfAnswerValue = 4;
      final int _cursorIndexOfQuestionCode = 5;
      // Each row is matched to its list by parent ID, so rows can arrive in any order and still
      // reach the right record.
      while (_cursor.moveToNext()) {
        // A row with a NULL parent ID cannot equal any key, so it is skipped rather than read as a
        // number.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<RecordPreSleepQuestion> _tmpRelation = _map.get(_tmpKey);
          // Guards the add. A row whose parent ID is not a key of this map is dropped instead of
          // dereferencing a null list.
          if (_tmpRelation != null) {
            final RecordPreSleepQuestion _item_1;
            // Each matching row becomes a new RecordPreSleepQuestion with all six selected columns
            // copied, id and parentRecordID included. The per-row question objects built later
            // from join queries carry only questionId, questionCode and answerValue.
            _item_1 = new RecordPreSleepQuestion();
            final int _tmpId;
            // id is read with getInt and parentRecordID with getLong, so a parent ID beyond the
            // int range keeps its full value.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item_1.setId(_tmpId);
            final long _tmpParentRecordID;
            _tmpParentRecordID = _cursor.getLong(_cursorIndexOfParentRecordID);
            _item_1.setParentRecordID(_tmpParentRecordID);
            // questionId, answerId and answerValue are assigned straight from getInt with no
            // isNull check, so a NULL in these columns arrives as whatever getInt returns for it.
            // Only questionCode below keeps NULL as null.
            _item_1.questionId = _cursor.getInt(_cursorIndexOfQuestionId);
            _item_1.answerId = _cursor.getInt(_cursorIndexOfAnswerId);
            _item_1.answerValue = _cursor.getInt(_cursorIndexOfAnswerValue);
            // questionCode is the only text column here, and it keeps SQL NULL as a Java null.
            if (_cursor.isNull(_cursorIndexOfQuestionCode)) {
              _item_1.questionCode = null;
            } else {
              _item_1.questionCode = _cursor.getString(_cursorIndexOfQuestionCode);
            }
            // Appends in cursor order. The SQL has no ORDER BY, so each list follows whatever
            // order SQLite returns the rows in.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Closing inside finally releases the cursor even when a getter throws partway through the
      // rows.
      _cursor.close();
    }
  }

  /**
   * Returns an observable list of every sleep record joined to each of its question answers,
   * ordered by startDate. The inner JOIN yields one row per record-and-question pair, so a record
   * with three answers appears three times and a record with no answers does not appear at all.
   * Nothing runs when this method is called; the Callable below does the reading once the LiveData
   * is observed, and again after later writes.
   */
  @Override
  public LiveData<List<LifeStyleTrends>> getJoinQueryByID() {
    // Besides sleep.* the query takes questionId, questionCode and answerValue from the joined
    // row. The question's id, parentRecordID and answerId are not selected, so the per-row
    // question object built below leaves them unset. ORDER BY startDate compares the stored
    // values, which are read back as text further down.
    final String _sql = "Select sleep.*, ques.questionId, ques.questionCode, ques.answerValue FROM SleepRecord sleep JOIN RecordPreSleepQuestion ques ON sleep.recordId = ques.parentRecordID ORDER BY sleep.startDate";
    // Zero bound arguments, as the SQL has no placeholders. This one statement is created here and
    // reused by every run of the Callable, which is why it is released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room watches the two named tables. While the LiveData is active it runs call() and runs it
    // again after any write that invalidates either table, and each result replaces the LiveData
    // value. The true argument marks the computation as transactional, matching the explicit
    // transaction opened inside call().
    return __db.getInvalidationTracker().createLiveData(new String[]{"RecordPreSleepQuestion","SleepRecord"}, true, new Callable<List<LifeStyleTrends>>() {
      @Override
      public List<LifeStyleTrends> call() throws Exception {
        // The main query and the helper's second query share one transaction. A write therefore
        // cannot land between them and leave the question lists out of step with the rows just
        // read.
        __db.beginTransaction();
        try {
          // The true argument lets DBUtil hand back an in-memory copy of the result. This cursor
          // is walked twice, first to collect keys and then to build objects.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Each column is resolved by name once, before the loops. getColumnIndexOrThrow throws
            // if the result lacks a column this mapping expects, instead of letting later reads
            // use index -1.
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
            // hypnogram and movement are stored as text and only turned into integer lists by a
            // converter during the building pass.
            final int _cursorIndexOfHypnogram = CursorUtil.getColumnIndexOrThrow(_cursor, "hypnogram");
            final int _cursorIndexOfMovement = CursorUtil.getColumnIndexOrThrow(_cursor, "movement");
            final int _cursorIndexOfMovementRaw = CursorUtil.getColumnIndexOrThrow(_cursor, "movementRaw");
            final int _cursorIndexOfStartDateMills = CursorUtil.getColumnIndexOrThrow(_cursor, "startDateMills");
            final int _cursorIndexOfEndDateMills = CursorUtil.getColumnIndexOrThrow(_cursor, "endDateMills");
            // preSleepQuestions is a column of SleepRecord itself; it is separate from the
            // RecordPreSleepQuestion rows that the helper fetches.
            final int _cursorIndexOfPreSleepQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "preSleepQuestions");
            final int _cursorIndexOfHardwareFailure = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareFailure");
            final int _cursorIndexOfInterferenceFailure = CursorUtil.getColumnIndexOrThrow(_cursor, "interferenceFailure");
            // Columns locationUid through timeZone feed the nested DriveLocation, synopsisDataUid
            // through pLPacketCRC feed SynopsisData, and externalSourceMetadataId through
            // hostDevice feed ExternalSourceMetadata. All of them arrive as flat columns of the
            // sleep row and are regrouped into objects below.
            final int _cursorIndexOfLocationUid = CursorUtil.getColumnIndexOrThrow(_cursor, "locationUid");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
            // From here the columns belong to SynopsisData. Most are read as doubles, a few as
            // ints, and pLPacketCRC as a long.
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
            // These five columns make up ExternalSourceMetadata, the one nested object whose
            // fields are all nullable.
            final int _cursorIndexOfExternalSourceMetadataId = CursorUtil.getColumnIndexOrThrow(_cursor, "externalSourceMetadataId");
            final int _cursorIndexOfDeviceLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceLevel");
            final int _cursorIndexOfSourceDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceDeviceId");
            final int _cursorIndexOfSourceAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceAppId");
            final int _cursorIndexOfHostDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "hostDevice");
            // These three come from the joined question row rather than from sleep.*. They feed
            // only the single question object attached to each item, not the list.
            final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
            final int _cursorIndexOfQuestionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "questionCode");
            final int _cursorIndexOfAnswerValue = CursorUtil.getColumnIndexOrThrow(_cursor, "answerValue");
            // Maps each distinct record ID to the list the helper will fill. It is keyed by
            // recordId, so all join rows of one record share one list.
            final LongSparseArray<ArrayList<RecordPreSleepQuestion>> _collectionSleepRecordPreSleepQuestion = new LongSparseArray<ArrayList<RecordPreSleepQuestion>>();
            // First pass, registering keys only. A record that appears on several join rows gets
            // one list, created the first time its ID is seen, so the helper's IN list has no
            // duplicate IDs.
            while (_cursor.moveToNext()) {
              // A row with a NULL recordId is not registered; in the building pass it falls back
              // to the empty list created there.
              if (!_cursor.isNull(_cursorIndexOfRecordId)) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfRecordId);
                // Looks up the key before inserting, so a repeated ID reuses its existing list
                // instead of replacing it.
                ArrayList<RecordPreSleepQuestion> _tmpRelation = _collectionSleepRecordPreSleepQuestion.get(_tmpKey);
                if (_tmpRelation == null) {
                  _tmpRelation = new ArrayList<RecordPreSleepQuestion>();
                  _collectionSleepRecordPreSleepQuestion.put(_tmpKey, _tmpRelation);
                }
              }
            }
            // Rewinds to before the first row. The first pass left the cursor past the end;
            // without this the building loop below would see no rows and return an empty list.
            _cursor.moveToPosition(-1);
            // Fills every registered list with all questions stored for that record, independent
            // of the join. Each item's list therefore holds the record's full set, even though its
            // own row carries only one answer.
            __fetchRelationshipRecordPreSleepQuestionAscomSleepscoreDrivePersistenceTablesRecordPreSleepQuestion(_collectionSleepRecordPreSleepQuestion);
            // Capacity equals the row count, which is also the final size, because every row
            // produces exactly one item.
            final List<LifeStyleTrends> _result = new ArrayList<LifeStyleTrends>(_cursor.getCount());
            // Second pass over the same rows, now building one LifeStyleTrends per join row.
            while (_cursor.moveToNext()) {
              final LifeStyleTrends _item;
              final SleepRecord _tmpSleepRecord;
              // A SleepRecord is built unless every column it maps, the nested objects' columns
              // included, is NULL; only then does sleepRecord stay null. If even one column has a
              // value the whole object is built, and primitive fields read from NULL columns take
              // whatever getInt, getLong or getDouble returns for them.
              if (_cursor.isNull(_cursorIndexOfRecordId) && _cursor.isNull(_cursorIndexOfStartDate) && _cursor.isNull(_cursorIndexOfConvertedDate) && _cursor.isNull(_cursorIndexOfEndDate) && _cursor.isNull(_cursorIndexOfStartDateTimeZoneOffset) && _cursor.isNull(_cursorIndexOfEndDateTimeZoneOffset) && _cursor.isNull(_cursorIndexOfHypnogramSamplePeriod) && _cursor.isNull(_cursorIndexOfMovementSamplePeriod) && _cursor.isNull(_cursorIndexOfLightSamplePeriod) && _cursor.isNull(_cursorIndexOfTemperatureSamplePeriod) && _cursor.isNull(_cursorIndexOfFirmwareVersion) && _cursor.isNull(_cursorIndexOfBluetoothVersion) && _cursor.isNull(_cursorIndexOfRM20Version) && _cursor.isNull(_cursorIndexOfSdkVersion) && _cursor.isNull(_cursorIndexOfSource) && _cursor.isNull(_cursorIndexOfIsDeleted) && _cursor.isNull(_cursorIndexOfAutoStart) && _cursor.isNull(_cursorIndexOfUploaded) && _cursor.isNull(_cursorIndexOfHypnogram) && _cursor.isNull(_cursorIndexOfMovement) && _cursor.isNull(_cursorIndexOfMovementRaw) && _cursor.isNull(_cursorIndexOfStartDateMills) && _cursor.isNull(_cursorIndexOfEndDateMills) && _cursor.isNull(_cursorIndexOfPreSleepQuestions) && _cursor.isNull(_cursorIndexOfHardwareFailure) && _cursor.isNull(_cursorIndexOfInterferenceFailure) && _cursor.isNull(_cursorIndexOfLocationUid) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfTimeZone) && _cursor.isNull(_cursorIndexOfSynopsisDataUid) && _cursor.isNull(_cursorIndexOfTimeInBed) && _cursor.isNull(_cursorIndexOfRemDuration) && _cursor.isNull(_cursorIndexOfLightSleepDuration) && _cursor.isNull(_cursorIndexOfDeepSleepDuration) && _cursor.isNull(_cursorIndexOfTimeToSleep) && _cursor.isNull(_cursorIndexOfTotalRecordingTime) && _cursor.isNull(_cursorIndexOfTotalSleepTime) && _cursor.isNull(_cursorIndexOfNumberOfInterruptions) && _cursor.isNull(_cursorIndexOfBodyScore) && _cursor.isNull(_cursorIndexOfMindScore) && _cursor.isNull(_cursorIndexOfSleepScore) && _cursor.isNull(_cursorIndexOfSignalQualityIsValid) && _cursor.isNull(_cursorIndexOfSignalQualityValue) && _cursor.isNull(_cursorIndexOfSignalQualityMean) && _cursor.isNull(_cursorIndexOfSignalQualityStd) && _cursor.isNull(_cursorIndexOfSignalQualityPercBin1) && _cursor.isNull(_cursorIndexOfSignalQualityPercBin2) && _cursor.isNull(_cursorIndexOfSignalQualityPercBin3) && _cursor.isNull(_cursorIndexOfSignalQualityPercBin4) && _cursor.isNull(_cursorIndexOfSignalQualityPercBin5) && _cursor.isNull(_cursorIndexOfBinSleepScoreDeep) && _cursor.isNull(_cursorIndexOfBinSleepScoreLight) && _cursor.isNull(_cursorIndexOfBinSleepScoreRem) && _cursor.isNull(_cursorIndexOfBinSleepScoreOnset) && _cursor.isNull(_cursorIndexOfBinSleepScoreTst) && _cursor.isNull(_cursorIndexOfBinSleepScoreWaso) && _cursor.isNull(_cursorIndexOfTotalWakeTime) && _cursor.isNull(_cursorIndexOfAlarmFireEpoch) && _cursor.isNull(_cursorIndexOfWasoTime) && _cursor.isNull(_cursorIndexOfAverageLight) && _cursor.isNull(_cursorIndexOfAverageTemp) && _cursor.isNull(_cursorIndexOfAverageRespirationRate) && _cursor.isNull(_cursorIndexOfSleepSessionStatus) && _cursor.isNull(_cursorIndexOfFalseAbsence) && _cursor.isNull(_cursorIndexOfPLPacketCRC) && _cursor.isNull(_cursorIndexOfExternalSourceMetadataId) && _cursor.isNull(_cursorIndexOfDeviceLevel) && _cursor.isNull(_cursorIndexOfSourceDeviceId) && _cursor.isNull(_cursorIndexOfSourceAppId) && _cursor.isNull(_cursorIndexOfHostDevice)) {
                _tmpSleepRecord = null;
              } else {
                // The nested objects are built first as locals and attached to the record at the
                // end of this branch.
                final DriveLocation _tmpDriveLocation;
                // DriveLocation follows the same rule on its own four columns: it is null only
                // when locationUid, latitude, longitude and timeZone are all NULL. Example: a row
                // with only latitude set still gets a DriveLocation whose longitude is null.
                if (_cursor.isNull(_cursorIndexOfLocationUid) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfTimeZone)) {
                  _tmpDriveLocation = null;
                } else {
                  // Created even when only some of its four columns hold values; the checks below
                  // decide which fields keep null.
                  _tmpDriveLocation = new DriveLocation();
                  final int _tmpLocationUid;
                  // locationUid and timeZone are primitives read without a NULL check, while
                  // latitude and longitude keep NULL as a null Double.
                  _tmpLocationUid = _cursor.getInt(_cursorIndexOfLocationUid);
                  _tmpDriveLocation.setLocationUid(_tmpLocationUid);
                  // The boxed Double lets a missing coordinate stay null instead of becoming a
                  // number that would be taken as a real position.
                  final Double _tmpLatitude;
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
                  // timeZone is read as an int here, not as a zone name string.
                  _tmpTimeZone = _cursor.getInt(_cursorIndexOfTimeZone);
                  _tmpDriveLocation.setTimeZone(_tmpTimeZone);
                }
                // SynopsisData, like DriveLocation, is null only when all of its columns are NULL.
                final SynopsisData _tmpSynopsisData;
                // SynopsisData is null only when every one of its columns is NULL. Otherwise each
                // of them is read with getInt, getDouble or getLong with no per-column NULL check,
                // so a NULL duration or score cannot be told apart from whatever value the getter
                // returns for NULL.
                if (_cursor.isNull(_cursorIndexOfSynopsisDataUid) && _cursor.isNull(_cursorIndexOfTimeInBed) && _cursor.isNull(_cursorIndexOfRemDuration) && _cursor.isNull(_cursorIndexOfLightSleepDuration) && _cursor.isNull(_cursorIndexOfDeepSleepDuration) && _cursor.isNull(_cursorIndexOfTimeToSleep) && _cursor.isNull(_cursorIndexOfTotalRecordingTime) && _cursor.isNull(_cursorIndexOfTotalSleepTime) && _cursor.isNull(_cursorIndexOfNumberOfInterruptions) && _cursor.isNull(_cursorIndexOfBodyScore) && _cursor.isNull(_cursorIndexOfMindScore) && _cursor.isNull(_cursorIndexOfSleepScore) && _cursor.isNull(_cursorIndexOfSignalQualityIsValid) && _cursor.isNull(_cursorIndexOfSignalQualityValue) && _cursor.isNull(_cursorIndexOfSignalQualityMean) && _cursor.isNull(_cursorIndexOfSignalQualityStd) && _cursor.isNull(_cursorIndexOfSignalQualityPercBin1) && _cursor.isNull(_cursorIndexOfSignalQualityPercBin2) && _cursor.isNull(_cursorIndexOfSignalQualityPercBin3) && _cursor.isNull(_cursorIndexOfSignalQualityPercBin4) && _cursor.isNull(_cursorIndexOfSignalQualityPercBin5) && _cursor.isNull(_cursorIndexOfBinSleepScoreDeep) && _cursor.isNull(_cursorIndexOfBinSleepScoreLight) && _cursor.isNull(_cursorIndexOfBinSleepScoreRem) && _cursor.isNull(_cursorIndexOfBinSleepScoreOnset) && _cursor.isNull(_cursorIndexOfBinSleepScoreTst) && _cursor.isNull(_cursorIndexOfBinSleepScoreWaso) && _cursor.isNull(_cursorIndexOfTotalWakeTime) && _cursor.isNull(_cursorIndexOfAlarmFireEpoch) && _cursor.isNull(_cursorIndexOfWasoTime) && _cursor.isNull(_cursorIndexOfAverageLight) && _cursor.isNull(_cursorIndexOfAverageTemp) && _cursor.isNull(_cursorIndexOfAverageRespirationRate) && _cursor.isNull(_cursorIndexOfSleepSessionStatus) && _cursor.isNull(_cursorIndexOfFalseAbsence) && _cursor.isNull(_cursorIndexOfPLPacketCRC)) {
                  _tmpSynopsisData = null;
                } else {
                  // From here every SynopsisData field is set one after another from the columns
                  // resolved earlier; none keeps a null.
                  _tmpSynopsisData = new SynopsisData();
                  final int _tmpSynopsisDataUid;
                  _tmpSynopsisDataUid = _cursor.getInt(_cursorIndexOfSynopsisDataUid);
                  _tmpSynopsisData.setSynopsisDataUid(_tmpSynopsisDataUid);
                  final double _tmpTimeInBed;
                  // Durations and times are read as doubles, so fractional values survive the
                  // mapping.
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
                  // bodyScore, mindScore and sleepScore are the three SynopsisData fields read as
                  // ints; the scores at neighbouring columns are doubles.
                  _tmpBodyScore = _cursor.getInt(_cursorIndexOfBodyScore);
                  _tmpSynopsisData.setBodyScore(_tmpBodyScore);
                  final int _tmpMindScore;
                  _tmpMindScore = _cursor.getInt(_cursorIndexOfMindScore);
                  _tmpSynopsisData.setMindScore(_tmpMindScore);
                  final int _tmpSleepScore;
                  _tmpSleepScore = _cursor.getInt(_cursorIndexOfSleepScore);
                  _tmpSynopsisData.setSleepScore(_tmpSleepScore);
                  // signalQualityIsValid is read with getDouble like the other signal-quality
                  // values and is stored as a double, not turned into a boolean.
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
                  // alarmFireEpoch is read as a double, not as a long, so fractional parts of the
                  // stored value are kept.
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
                  // pLPacketCRC is the only SynopsisData column read with getLong, keeping the
                  // full 64-bit range instead of narrowing to int.
                  final long _tmpPLPacketCRC;
                  _tmpPLPacketCRC = _cursor.getLong(_cursorIndexOfPLPacketCRC);
                  _tmpSynopsisData.setPLPacketCRC(_tmpPLPacketCRC);
                }
                // ExternalSourceMetadata, the third nested object, uses the same all-NULL rule on
                // its five columns.
                final ExternalSourceMetadata _tmpExternalSourceMetadata;
                // ExternalSourceMetadata is null only when all five of its columns are NULL. Every
                // field inside it is nullable, so a row with just sourceAppId set gives an object
                // whose other four fields are null.
                if (_cursor.isNull(_cursorIndexOfExternalSourceMetadataId) && _cursor.isNull(_cursorIndexOfDeviceLevel) && _cursor.isNull(_cursorIndexOfSourceDeviceId) && _cursor.isNull(_cursorIndexOfSourceAppId) && _cursor.isNull(_cursorIndexOfHostDevice)) {
                  _tmpExternalSourceMetadata = null;
                } else {
                  // All five fields below use isNull checks, so this object reproduces NULLs
                  // exactly as stored.
                  _tmpExternalSourceMetadata = new ExternalSourceMetadata();
                  // The ID and deviceLevel are boxed Integers, so absence stays null instead of
                  // becoming a number.
                  final Integer _tmpExternalSourceMetadataId;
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
                  // The three identifier strings keep NULL as null, like every text column in this
                  // mapping.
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
                }
                // The SleepRecord itself is created only after its three nested objects, which are
                // attached at the end of this branch.
                _tmpSleepRecord = new SleepRecord();
                final long _tmpRecordId;
                // recordId is read as a primitive long. This branch runs whenever any column is
                // non-null, so a row with a NULL recordId but other values still gets a record,
                // holding whatever getLong returns for NULL.
                _tmpRecordId = _cursor.getLong(_cursorIndexOfRecordId);
                _tmpSleepRecord.setRecordId(_tmpRecordId);
                // startDate, convertedDate and endDate are kept as the stored text; no parsing
                // happens here.
                final String _tmpStartDate;
                // Text columns keep SQL NULL as a Java null through an isNull check. startDate,
                // convertedDate, endDate, the version strings, source and movementRaw all follow
                // this pattern.
                if (_cursor.isNull(_cursorIndexOfStartDate)) {
                  _tmpStartDate = null;
                } else {
                  _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
                }
                _tmpSleepRecord.setStartDate(_tmpStartDate);
                final String _tmpConvertedDate;
                if (_cursor.isNull(_cursorIndexOfConvertedDate)) {
                  _tmpConvertedDate = null;
                } else {
                  _tmpConvertedDate = _cursor.getString(_cursorIndexOfConvertedDate);
                }
                _tmpSleepRecord.setConvertedDate(_tmpConvertedDate);
                final String _tmpEndDate;
                if (_cursor.isNull(_cursorIndexOfEndDate)) {
                  _tmpEndDate = null;
                } else {
                  _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
                }
                _tmpSleepRecord.setEndDate(_tmpEndDate);
                // Time-zone offsets and sample periods are primitive ints read without a NULL
                // check.
                final int _tmpStartDateTimeZoneOffset;
                _tmpStartDateTimeZoneOffset = _cursor.getInt(_cursorIndexOfStartDateTimeZoneOffset);
                _tmpSleepRecord.setStartDateTimeZoneOffset(_tmpStartDateTimeZoneOffset);
                final int _tmpEndDateTimeZoneOffset;
                _tmpEndDateTimeZoneOffset = _cursor.getInt(_cursorIndexOfEndDateTimeZoneOffset);
                _tmpSleepRecord.setEndDateTimeZoneOffset(_tmpEndDateTimeZoneOffset);
                final int _tmpHypnogramSamplePeriod;
                _tmpHypnogramSamplePeriod = _cursor.getInt(_cursorIndexOfHypnogramSamplePeriod);
                _tmpSleepRecord.setHypnogramSamplePeriod(_tmpHypnogramSamplePeriod);
                final int _tmpMovementSamplePeriod;
                _tmpMovementSamplePeriod = _cursor.getInt(_cursorIndexOfMovementSamplePeriod);
                _tmpSleepRecord.setMovementSamplePeriod(_tmpMovementSamplePeriod);
                final int _tmpLightSamplePeriod;
                _tmpLightSamplePeriod = _cursor.getInt(_cursorIndexOfLightSamplePeriod);
                _tmpSleepRecord.setLightSamplePeriod(_tmpLightSamplePeriod);
                final int _tmpTemperatureSamplePeriod;
                _tmpTemperatureSamplePeriod = _cursor.getInt(_cursorIndexOfTemperatureSamplePeriod);
                _tmpSleepRecord.setTemperatureSamplePeriod(_tmpTemperatureSamplePeriod);
                // The four version strings are copied through unchanged, one isNull check each.
                final String _tmpFirmwareVersion;
                if (_cursor.isNull(_cursorIndexOfFirmwareVersion)) {
                  _tmpFirmwareVersion = null;
                } else {
                  _tmpFirmwareVersion = _cursor.getString(_cursorIndexOfFirmwareVersion);
                }
                _tmpSleepRecord.setFirmwareVersion(_tmpFirmwareVersion);
                final String _tmpBluetoothVersion;
                if (_cursor.isNull(_cursorIndexOfBluetoothVersion)) {
                  _tmpBluetoothVersion = null;
                } else {
                  _tmpBluetoothVersion = _cursor.getString(_cursorIndexOfBluetoothVersion);
                }
                _tmpSleepRecord.setBluetoothVersion(_tmpBluetoothVersion);
                final String _tmpRM20Version;
                if (_cursor.isNull(_cursorIndexOfRM20Version)) {
                  _tmpRM20Version = null;
                } else {
                  _tmpRM20Version = _cursor.getString(_cursorIndexOfRM20Version);
                }
                _tmpSleepRecord.setRM20Version(_tmpRM20Version);
                final String _tmpSdkVersion;
                if (_cursor.isNull(_cursorIndexOfSdkVersion)) {
                  _tmpSdkVersion = null;
                } else {
                  _tmpSdkVersion = _cursor.getString(_cursorIndexOfSdkVersion);
                }
                _tmpSleepRecord.setSdkVersion(_tmpSdkVersion);
                final String _tmpSource;
                if (_cursor.isNull(_cursorIndexOfSource)) {
                  _tmpSource = null;
                } else {
                  _tmpSource = _cursor.getString(_cursorIndexOfSource);
                }
                _tmpSleepRecord.setSource(_tmpSource);
                // isDeleted has three states. NULL maps to a null Boolean, 0 to false, and any
                // other integer, such as 1 or 5, to true. The intermediate Integer exists only to
                // carry the NULL case through to the Boolean.
                final Boolean _tmpIsDeleted;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
                }
                // Converts only after the NULL case is split off, so unboxing a null Integer never
                // happens.
                if (_tmp == null) {
                  _tmpIsDeleted = null;
                } else {
                  _tmpIsDeleted = _tmp != 0;
                }
                _tmpSleepRecord.setIsDeleted(_tmpIsDeleted);
                // autoStart uses the same NULL, zero and nonzero mapping as isDeleted, with its
                // own temporary.
                final Boolean _tmpAutoStart;
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfAutoStart)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getInt(_cursorIndexOfAutoStart);
                }
                if (_tmp_1 == null) {
                  _tmpAutoStart = null;
                } else {
                  _tmpAutoStart = _tmp_1 != 0;
                }
                _tmpSleepRecord.setAutoStart(_tmpAutoStart);
                // uploaded is a primitive boolean: any nonzero stored value is true, 0 is false,
                // and there is no null case.
                final boolean _tmpUploaded;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfUploaded);
                _tmpUploaded = _tmp_2 != 0;
                _tmpSleepRecord.setUploaded(_tmpUploaded);
                // The hypnogram text, or null when the column is NULL, goes to
                // HypnogramConverters.stringToIntegerList. That converter decides what list, if
                // any, the record receives.
                final List<Integer> _tmpHypnogram;
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfHypnogram)) {
                  _tmp_3 = null;
                } else {
                  _tmp_3 = _cursor.getString(_cursorIndexOfHypnogram);
                }
                // The same static converter turns stored text into integer lists for both
                // hypnogram and movement.
                _tmpHypnogram = HypnogramConverters.stringToIntegerList(_tmp_3);
                _tmpSleepRecord.setHypnogram(_tmpHypnogram);
                // movement uses the same converter as hypnogram, while movementRaw below keeps the
                // stored text without conversion.
                final List<Integer> _tmpMovement;
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfMovement)) {
                  _tmp_4 = null;
                } else {
                  _tmp_4 = _cursor.getString(_cursorIndexOfMovement);
                }
                _tmpMovement = HypnogramConverters.stringToIntegerList(_tmp_4);
                _tmpSleepRecord.setMovement(_tmpMovement);
                // movementRaw is a plain string column, kept alongside the converted movement
                // list.
                final String _tmpMovementRaw;
                if (_cursor.isNull(_cursorIndexOfMovementRaw)) {
                  _tmpMovementRaw = null;
                } else {
                  _tmpMovementRaw = _cursor.getString(_cursorIndexOfMovementRaw);
                }
                _tmpSleepRecord.setMovementRaw(_tmpMovementRaw);
                // startDateMills and endDateMills are separate primitive long columns; they are
                // read as stored and not derived from the text dates.
                final long _tmpStartDateMills;
                _tmpStartDateMills = _cursor.getLong(_cursorIndexOfStartDateMills);
                _tmpSleepRecord.setStartDateMills(_tmpStartDateMills);
                final long _tmpEndDateMills;
                _tmpEndDateMills = _cursor.getLong(_cursorIndexOfEndDateMills);
                _tmpSleepRecord.setEndDateMills(_tmpEndDateMills);
                // preSleepQuestions is a serialized column on SleepRecord, decoded by
                // PreSleepQuestionAnswersTypeConverter. It is unrelated to the list of
                // RecordPreSleepQuestion rows gathered by the helper.
                final String _tmp_5;
                if (_cursor.isNull(_cursorIndexOfPreSleepQuestions)) {
                  _tmp_5 = null;
                } else {
                  _tmp_5 = _cursor.getString(_cursorIndexOfPreSleepQuestions);
                }
                // The decoded list is passed straight to the setter; a null column hands null to
                // the converter.
                _tmpSleepRecord.setPreSleepQuestions(PreSleepQuestionAnswersTypeConverter.stringToSomeObjectList(_tmp_5));
                // hardwareFailure and interferenceFailure map 0 to false and any nonzero value to
                // true, like uploaded.
                final boolean _tmpHardwareFailure;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfHardwareFailure);
                _tmpHardwareFailure = _tmp_6 != 0;
                _tmpSleepRecord.setHardwareFailure(_tmpHardwareFailure);
                final boolean _tmpInterferenceFailure;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfInterferenceFailure);
                _tmpInterferenceFailure = _tmp_7 != 0;
                _tmpSleepRecord.setInterferenceFailure(_tmpInterferenceFailure);
                // Attaches the nested objects built above; any of them may be null under the
                // all-columns-NULL rules.
                _tmpSleepRecord.setDriveLocation(_tmpDriveLocation);
                // SynopsisData is attached only after all of its fields are set, so the record
                // never holds a half-filled one.
                _tmpSleepRecord.setSynopsisData(_tmpSynopsisData);
                _tmpSleepRecord.setExternalSourceMetadata(_tmpExternalSourceMetadata);
              }
              // The joined question becomes an object unless all three of its selected columns are
              // NULL. With the inner join each row comes from an existing question row, so this is
              // null only when that row's questionId, questionCode and answerValue are all NULL.
              final RecordPreSleepQuestion _tmpRecordPreSleepQuestion;
              if (_cursor.isNull(_cursorIndexOfQuestionId) && _cursor.isNull(_cursorIndexOfQuestionCode) && _cursor.isNull(_cursorIndexOfAnswerValue)) {
                _tmpRecordPreSleepQuestion = null;
              } else {
                // Only the three joined columns are set, so this object's id, parentRecordID and
                // answerId stay at their defaults.
                _tmpRecordPreSleepQuestion = new RecordPreSleepQuestion();
                // questionId and answerValue are read as primitives, while questionCode keeps NULL
                // as null.
                _tmpRecordPreSleepQuestion.questionId = _cursor.getInt(_cursorIndexOfQuestionId);
                if (_cursor.isNull(_cursorIndexOfQuestionCode)) {
                  _tmpRecordPreSleepQuestion.questionCode = null;
                } else {
                  _tmpRecordPreSleepQuestion.questionCode = _cursor.getString(_cursorIndexOfQuestionCode);
                }
                // answerValue comes from the same join row, so it pairs with this row's
                // questionId.
                _tmpRecordPreSleepQuestion.answerValue = _cursor.getInt(_cursorIndexOfAnswerValue);
              }
              // Looks up the list the helper filled for this record. A row with a NULL recordId,
              // or an ID absent from the map, gets a fresh empty list, so the field is never null.
              ArrayList<RecordPreSleepQuestion> _tmpList;
              if (!_cursor.isNull(_cursorIndexOfRecordId)) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfRecordId);
                _tmpList = _collectionSleepRecordPreSleepQuestion.get(_tmpKey);
              } else {
                _tmpList = null;
              }
              // The fallback list is not added to the map, so it belongs to this item alone.
              if (_tmpList == null) {
                _tmpList = new ArrayList<RecordPreSleepQuestion>();
              }
              // Each row yields its own LifeStyleTrends, but rows of the same record share one
              // list instance. Changing one item's recordPreSleepQuestionsList therefore changes
              // it for the others too.
              _item = new LifeStyleTrends();
              // sleepRecord may be null here when every mapped column of the row was NULL.
              _item.sleepRecord = _tmpSleepRecord;
              _item.recordPreSleepQuestion = _tmpRecordPreSleepQuestion;
              // The list comes from the helper's query, so it holds every question of the record,
              // including the one in recordPreSleepQuestion.
              _item.recordPreSleepQuestionsList = _tmpList;
              // Items are appended in cursor order, which follows the ORDER BY startDate of the
              // SQL.
              _result.add(_item);
            }
            // Marks the read transaction successful before returning, so endTransaction in the
            // outer finally commits instead of rolling back. An exception anywhere above skips
            // this line.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed on every path. The statement is kept for the next run of call()
            // and released only in finalize.
            _cursor.close();
          }
        } finally {
          // Ends the transaction even if a getter or converter threw, so the database is not left
          // inside an open transaction.
          __db.endTransaction();
        }
      }

      // The statement cannot be released at the end of call(), because every invalidation runs
      // call() again with it. It is released when this Callable object is garbage-collected, after
      // the LiveData that holds it is no longer reachable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Loads the sleep record whose recordId equals id, with its full question list, or returns null
   * when no such row exists. The query blocks and runs on the caller's thread. No question columns
   * are selected, so recordPreSleepQuestion is never assigned on the returned item.
   */
  @Override
  public LifeStyleTrends getLifeStyleTrendByID(final long id) {
    // An equality filter on recordId. If several rows matched, only the first would be mapped,
    // because the building step reads just moveToFirst.
    final String _sql = "SELECT * FROM SleepRecord WHERE recordId =?";
    // One argument slot, for the single placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound as a long at argument 1, so the value never becomes part of the SQL text.
    _statement.bindLong(_argIndex, id);
    // Room's guard against running this blocking query while a suspending transaction is active
    // for the caller.
    __db.assertNotSuspendingTransaction();
    // One transaction spans the main query and the helper's query, so the record and its questions
    // are read from the same state.
    __db.beginTransaction();
    try {
      // Passing true permits DBUtil to return an in-memory copy; the cursor is walked twice below.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // Same by-name column lookup as in the other methods; a column missing from SleepRecord
        // throws here, before any row is read.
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
        // Even with at most one expected row the same key-collection pass is used, so the helper
        // runs one IN query with one key. For an unknown id the map stays empty and the helper
        // returns without querying.
        final LongSparseArray<ArrayList<RecordPreSleepQuestion>> _collectionSleepRecordPreSleepQuestion = new LongSparseArray<ArrayList<RecordPreSleepQuestion>>();
        // With this filter the loop registers at most the one requested ID.
        while (_cursor.moveToNext()) {
          if (!_cursor.isNull(_cursorIndexOfRecordId)) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfRecordId);
            ArrayList<RecordPreSleepQuestion> _tmpRelation = _collectionSleepRecordPreSleepQuestion.get(_tmpKey);
            if (_tmpRelation == null) {
              _tmpRelation = new ArrayList<RecordPreSleepQuestion>();
              _collectionSleepRecordPreSleepQuestion.put(_tmpKey, _tmpRelation);
            }
          }
        }
        // The first pass left the cursor after its last row. It is rewound before the helper runs
        // and before moveToFirst picks the row.
        _cursor.moveToPosition(-1);
        // The helper fills the single list with every question whose parentRecordID equals id.
        __fetchRelationshipRecordPreSleepQuestionAscomSleepscoreDrivePersistenceTablesRecordPreSleepQuestion(_collectionSleepRecordPreSleepQuestion);
        // Assigned exactly once on each branch below: the mapped item, or null.
        final LifeStyleTrends _result;
        // moveToFirst returns false for an empty result, which leads to the null return below
        // rather than an empty object.
        if(_cursor.moveToFirst()) {
          final LifeStyleTrends _item;
          final SleepRecord _tmpSleepRecord;
          // Same all-NULL rule as elsewhere. Since the WHERE clause compares recordId to a bound
          // value and NULL never equals anything, a matched row always has a non-null recordId, so
          // a SleepRecord is built whenever a row exists.
          if (_cursor.isNull(_cursorIndexOfRecordId) && _cursor.isNull(_cursorIndexOfStartDate) && _cursor.isNull(_cursorIndexOfConvertedDate) && _cursor.isNull(_cursorIndexOfEndDate) && _cursor.isNull(_cursorIndexOfStartDateTimeZoneOffset) && _cursor.isNull(_cursorIndexOfEndDateTimeZoneOffset) && _cursor.isNull(_cursorIndexOfHypnogramSamplePeriod) && _cursor.isNull(_cursorIndexOfMovementSamplePeriod) && _cursor.isNull(_cursorIndexOfLightSamplePeriod) && _cursor.isNull(_cursorIndexOfTemperatureSamplePeriod) && _cursor.isNull(_cursorIndexOfFirmwareVersion) && _cursor.isNull(_cursorIndexOfBluetoothVersion) && _cursor.isNull(_cursorIndexOfRM20Version) && _cursor.isNull(_cursorIndexOfSdkVersion) && _cursor.isNull(_cursorIndexOfSource) && _cursor.isNull(_cursorIndexOfIsDeleted) && _cursor.isNull(_cursorIndexOfAutoStart) && _cursor.isNull(_cursorIndexOfUploaded) && _cursor.isNull(_cursorIndexOfHypnogram) && _cursor.isNull(_cursorIndexOfMovement) && _cursor.isNull(_cursorIndexOfMovementRaw) && _cursor.isNull(_cursorIndexOfStartDateMills) && _cursor.isNull(_cursorIndexOfEndDateMills) && _cursor.isNull(_cursorIndexOfPreSleepQuestions) && _cursor.isNull(_cursorIndexOfHardwareFailure) && _cursor.isNull(_cursorIndexOfInterferenceFailure) && _cursor.isNull(_cursorIndexOfLocationUid) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfTimeZone) && _cursor.isNull(_cursorIndexOfSynopsisDataUid) && _cursor.isNull(_cursorIndexOfTimeInBed) && _cursor.isNull(_cursorIndexOfRemDuration) && _cursor.isNull(_cursorIndexOfLightSleepDuration) && _cursor.isNull(_cursorIndexOfDeepSleepDuration) && _cursor.isNull(_cursorIndexOfTimeToSleep) && _cursor.isNull(_cursorIndexOfTotalRecordingTime) && _cursor.isNull(_cursorIndexOfTotalSleepTime) && _cursor.isNull(_cursorIndexOfNumberOfInterruptions) && _cursor.isNull(_cursorIndexOfBodyScore) && _cursor.isNull(_cursorIndexOfMindScore) && _cursor.isNull(_cursorIndexOfSleepScore) && _cursor.isNull(_cursorIndexOfSignalQualityIsValid) && _cursor.isNull(_cursorIndexOfSignalQualityValue) && _cursor.isNull(_cursorIndexOfSignalQualityMean) && _cursor.isNull(_cursorIndexOfSignalQualityStd) && _cursor.isNull(_cursorIndexOfSignalQualityPercBin1) && _cursor.isNull(_cursorIndexOfSignalQualityPercBin2) && _cursor.isNull(_cursorIndexOfSignalQualityPercBin3) && _cursor.isNull(_cursorIndexOfSignalQualityPercBin4) && _cursor.isNull(_cursorIndexOfSignalQualityPercBin5) && _cursor.isNull(_cursorIndexOfBinSleepScoreDeep) && _cursor.isNull(_cursorIndexOfBinSleepScoreLight) && _cursor.isNull(_cursorIndexOfBinSleepScoreRem) && _cursor.isNull(_cursorIndexOfBinSleepScoreOnset) && _cursor.isNull(_cursorIndexOfBinSleepScoreTst) && _cursor.isNull(_cursorIndexOfBinSleepScoreWaso) && _cursor.isNull(_cursorIndexOfTotalWakeTime) && _cursor.isNull(_cursorIndexOfAlarmFireEpoch) && _cursor.isNull(_cursorIndexOfWasoTime) && _cursor.isNull(_cursorIndexOfAverageLight) && _cursor.isNull(_cursorIndexOfAverageTemp) && _cursor.isNull(_cursorIndexOfAverageRespirationRate) && _cursor.isNull(_cursorIndexOfSleepSessionStatus) && _cursor.isNull(_cursorIndexOfFalseAbsence) && _cursor.isNull(_cursorIndexOfPLPacketCRC) && _cursor.isNull(_cursorIndexOfExternalSourceMetadataId) && _cursor.isNull(_cursorIndexOfDeviceLevel) && _cursor.isNull(_cursorIndexOfSourceDeviceId) && _cursor.isNull(_cursorIndexOfSourceAppId) && _cursor.isNull(_cursorIndexOfHostDevice)) {
            _tmpSleepRecord = null;
          } else {
            // The nested objects are assembled from the flat row exactly as in the list methods.
            final DriveLocation _tmpDriveLocation;
            if (_cursor.isNull(_cursorIndexOfLocationUid) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfTimeZone)) {
              _tmpDriveLocation = null;
            } else {
              _tmpDriveLocation = new DriveLocation();
              final int _tmpLocationUid;
              _tmpLocationUid = _cursor.getInt(_cursorIndexOfLocationUid);
              _tmpDriveLocation.setLocationUid(_tmpLocationUid);
              final Double _tmpLatitude;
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
            }
            final SynopsisData _tmpSynopsisData;
            // A matched record with every SynopsisData column NULL gets a null synopsis while the
            // record itself is still built.
            if (_cursor.isNull(_cursorIndexOfSynopsisDataUid) && _cursor.isNull(_cursorIndexOfTimeInBed) && _cursor.isNull(_cursorIndexOfRemDuration) && _cursor.isNull(_cursorIndexOfLightSleepDuration) && _cursor.isNull(_cursorIndexOfDeepSleepDuration) && _cursor.isNull(_cursorIndexOfTimeToSleep) && _cursor.isNull(_cursorIndexOfTotalRecordingTime) && _cursor.isNull(_cursorIndexOfTotalSleepTime) && _cursor.isNull(_cursorIndexOfNumberOfInterruptions) && _cursor.isNull(_cursorIndexOfBodyScore) && _cursor.isNull(_cursorIndexOfMindScore) && _cursor.isNull(_cursorIndexOfSleepScore) && _cursor.isNull(_cursorIndexOfSignalQualityIsValid) && _cursor.isNull(_cursorIndexOfSignalQualityValue) && _cursor.isNull(_cursorIndexOfSignalQualityMean) && _cursor.isNull(_cursorIndexOfSignalQualityStd) && _cursor.isNull(_cursorIndexOfSignalQualityPercBin1) && _cursor.isNull(_cursorIndexOfSignalQualityPercBin2) && _cursor.isNull(_cursorIndexOfSignalQualityPercBin3) && _cursor.isNull(_cursorIndexOfSignalQualityPercBin4) && _cursor.isNull(_cursorIndexOfSignalQualityPercBin5) && _cursor.isNull(_cursorIndexOfBinSleepScoreDeep) && _cursor.isNull(_cursorIndexOfBinSleepScoreLight) && _cursor.isNull(_cursorIndexOfBinSleepScoreRem) && _cursor.isNull(_cursorIndexOfBinSleepScoreOnset) && _cursor.isNull(_cursorIndexOfBinSleepScoreTst) && _cursor.isNull(_cursorIndexOfBinSleepScoreWaso) && _cursor.isNull(_cursorIndexOfTotalWakeTime) && _cursor.isNull(_cursorIndexOfAlarmFireEpoch) && _cursor.isNull(_cursorIndexOfWasoTime) && _cursor.isNull(_cursorIndexOfAverageLight) && _cursor.isNull(_cursorIndexOfAverageTemp) && _cursor.isNull(_cursorIndexOfAverageRespirationRate) && _cursor.isNull(_cursorIndexOfSleepSessionStatus) && _cursor.isNull(_cursorIndexOfFalseAbsence) && _cursor.isNull(_cursorIndexOfPLPacketCRC)) {
              _tmpSynopsisData = null;
            } else {
              _tmpSynopsisData = new SynopsisData();
              final int _tmpSynopsisDataUid;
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
              _tmpPLPacketCRC = _cursor.getLong(_cursorIndexOfPLPacketCRC);
              _tmpSynopsisData.setPLPacketCRC(_tmpPLPacketCRC);
            }
            final ExternalSourceMetadata _tmpExternalSourceMetadata;
            // ExternalSourceMetadata is null for this record only when all five of its columns are
            // NULL.
            if (_cursor.isNull(_cursorIndexOfExternalSourceMetadataId) && _cursor.isNull(_cursorIndexOfDeviceLevel) && _cursor.isNull(_cursorIndexOfSourceDeviceId) && _cursor.isNull(_cursorIndexOfSourceAppId) && _cursor.isNull(_cursorIndexOfHostDevice)) {
              _tmpExternalSourceMetadata = null;
            } else {
              _tmpExternalSourceMetadata = new ExternalSourceMetadata();
              final Integer _tmpExternalSourceMetadataId;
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
            }
            // The record is created after its nested parts and receives them at the end of this
            // branch.
            _tmpSleepRecord = new SleepRecord();
            final long _tmpRecordId;
            // Here the value read equals the requested id, because the WHERE clause matched on it.
            _tmpRecordId = _cursor.getLong(_cursorIndexOfRecordId);
            _tmpSleepRecord.setRecordId(_tmpRecordId);
            final String _tmpStartDate;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmpStartDate = null;
            } else {
              _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
            }
            _tmpSleepRecord.setStartDate(_tmpStartDate);
            final String _tmpConvertedDate;
            if (_cursor.isNull(_cursorIndexOfConvertedDate)) {
              _tmpConvertedDate = null;
            } else {
              _tmpConvertedDate = _cursor.getString(_cursorIndexOfConvertedDate);
            }
            _tmpSleepRecord.setConvertedDate(_tmpConvertedDate);
            final String _tmpEndDate;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmpEndDate = null;
            } else {
              _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            }
            _tmpSleepRecord.setEndDate(_tmpEndDate);
            final int _tmpStartDateTimeZoneOffset;
            _tmpStartDateTimeZoneOffset = _cursor.getInt(_cursorIndexOfStartDateTimeZoneOffset);
            _tmpSleepRecord.setStartDateTimeZoneOffset(_tmpStartDateTimeZoneOffset);
            final int _tmpEndDateTimeZoneOffset;
            _tmpEndDateTimeZoneOffset = _cursor.getInt(_cursorIndexOfEndDateTimeZoneOffset);
            _tmpSleepRecord.setEndDateTimeZoneOffset(_tmpEndDateTimeZoneOffset);
            final int _tmpHypnogramSamplePeriod;
            _tmpHypnogramSamplePeriod = _cursor.getInt(_cursorIndexOfHypnogramSamplePeriod);
            _tmpSleepRecord.setHypnogramSamplePeriod(_tmpHypnogramSamplePeriod);
            final int _tmpMovementSamplePeriod;
            _tmpMovementSamplePeriod = _cursor.getInt(_cursorIndexOfMovementSamplePeriod);
            _tmpSleepRecord.setMovementSamplePeriod(_tmpMovementSamplePeriod);
            final int _tmpLightSamplePeriod;
            _tmpLightSamplePeriod = _cursor.getInt(_cursorIndexOfLightSamplePeriod);
            _tmpSleepRecord.setLightSamplePeriod(_tmpLightSamplePeriod);
            final int _tmpTemperatureSamplePeriod;
            _tmpTemperatureSamplePeriod = _cursor.getInt(_cursorIndexOfTemperatureSamplePeriod);
            _tmpSleepRecord.setTemperatureSamplePeriod(_tmpTemperatureSamplePeriod);
            final String _tmpFirmwareVersion;
            if (_cursor.isNull(_cursorIndexOfFirmwareVersion)) {
              _tmpFirmwareVersion = null;
            } else {
              _tmpFirmwareVersion = _cursor.getString(_cursorIndexOfFirmwareVersion);
            }
            _tmpSleepRecord.setFirmwareVersion(_tmpFirmwareVersion);
            final String _tmpBluetoothVersion;
            if (_cursor.isNull(_cursorIndexOfBluetoothVersion)) {
              _tmpBluetoothVersion = null;
            } else {
              _tmpBluetoothVersion = _cursor.getString(_cursorIndexOfBluetoothVersion);
            }
            _tmpSleepRecord.setBluetoothVersion(_tmpBluetoothVersion);
            final String _tmpRM20Version;
            if (_cursor.isNull(_cursorIndexOfRM20Version)) {
              _tmpRM20Version = null;
            } else {
              _tmpRM20Version = _cursor.getString(_cursorIndexOfRM20Version);
            }
            _tmpSleepRecord.setRM20Version(_tmpRM20Version);
            final String _tmpSdkVersion;
            if (_cursor.isNull(_cursorIndexOfSdkVersion)) {
              _tmpSdkVersion = null;
            } else {
              _tmpSdkVersion = _cursor.getString(_cursorIndexOfSdkVersion);
            }
            _tmpSleepRecord.setSdkVersion(_tmpSdkVersion);
            final String _tmpSource;
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpSource = null;
            } else {
              _tmpSource = _cursor.getString(_cursorIndexOfSource);
            }
            _tmpSleepRecord.setSource(_tmpSource);
            // Same three-state Boolean mapping for isDeleted: NULL to null, 0 to false, nonzero to
            // true.
            final Boolean _tmpIsDeleted;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
            }
            if (_tmp == null) {
              _tmpIsDeleted = null;
            } else {
              _tmpIsDeleted = _tmp != 0;
            }
            _tmpSleepRecord.setIsDeleted(_tmpIsDeleted);
            final Boolean _tmpAutoStart;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAutoStart)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfAutoStart);
            }
            if (_tmp_1 == null) {
              _tmpAutoStart = null;
            } else {
              _tmpAutoStart = _tmp_1 != 0;
            }
            _tmpSleepRecord.setAutoStart(_tmpAutoStart);
            final boolean _tmpUploaded;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfUploaded);
            _tmpUploaded = _tmp_2 != 0;
            _tmpSleepRecord.setUploaded(_tmpUploaded);
            // The hypnogram text goes through the static converter, with null passed as is.
            final List<Integer> _tmpHypnogram;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfHypnogram)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfHypnogram);
            }
            _tmpHypnogram = HypnogramConverters.stringToIntegerList(_tmp_3);
            _tmpSleepRecord.setHypnogram(_tmpHypnogram);
            final List<Integer> _tmpMovement;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfMovement)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfMovement);
            }
            _tmpMovement = HypnogramConverters.stringToIntegerList(_tmp_4);
            _tmpSleepRecord.setMovement(_tmpMovement);
            final String _tmpMovementRaw;
            if (_cursor.isNull(_cursorIndexOfMovementRaw)) {
              _tmpMovementRaw = null;
            } else {
              _tmpMovementRaw = _cursor.getString(_cursorIndexOfMovementRaw);
            }
            _tmpSleepRecord.setMovementRaw(_tmpMovementRaw);
            final long _tmpStartDateMills;
            _tmpStartDateMills = _cursor.getLong(_cursorIndexOfStartDateMills);
            _tmpSleepRecord.setStartDateMills(_tmpStartDateMills);
            final long _tmpEndDateMills;
            _tmpEndDateMills = _cursor.getLong(_cursorIndexOfEndDateMills);
            _tmpSleepRecord.setEndDateMills(_tmpEndDateMills);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfPreSleepQuestions)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfPreSleepQuestions);
            }
            // Decodes the serialized preSleepQuestions column held on the record itself.
            _tmpSleepRecord.setPreSleepQuestions(PreSleepQuestionAnswersTypeConverter.stringToSomeObjectList(_tmp_5));
            final boolean _tmpHardwareFailure;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfHardwareFailure);
            _tmpHardwareFailure = _tmp_6 != 0;
            _tmpSleepRecord.setHardwareFailure(_tmpHardwareFailure);
            final boolean _tmpInterferenceFailure;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfInterferenceFailure);
            _tmpInterferenceFailure = _tmp_7 != 0;
            _tmpSleepRecord.setInterferenceFailure(_tmpInterferenceFailure);
            _tmpSleepRecord.setDriveLocation(_tmpDriveLocation);
            _tmpSleepRecord.setSynopsisData(_tmpSynopsisData);
            _tmpSleepRecord.setExternalSourceMetadata(_tmpExternalSourceMetadata);
          }
          // The list comes from the map the helper filled; for this single row it holds every
          // question whose parentRecordID equals id.
          ArrayList<RecordPreSleepQuestion> _tmpList;
          if (!_cursor.isNull(_cursorIndexOfRecordId)) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfRecordId);
            _tmpList = _collectionSleepRecordPreSleepQuestion.get(_tmpKey);
          } else {
            _tmpList = null;
          }
          // Only a row with a NULL recordId would miss the map, and this query cannot return one,
          // so the fallback is not expected to run here.
          if (_tmpList == null) {
            _tmpList = new ArrayList<RecordPreSleepQuestion>();
          }
          // recordPreSleepQuestion is left unassigned because this query selects nothing from
          // RecordPreSleepQuestion; only the list carries question data.
          _item = new LifeStyleTrends();
          _item.sleepRecord = _tmpSleepRecord;
          // This is the only question data the result carries for this method.
          _item.recordPreSleepQuestionsList = _tmpList;
          _result = _item;
        } else {
          // With no matching record the method returns null, and the transaction is still marked
          // successful, so endTransaction commits the empty read.
          _result = null;
        }
        // Reached on both branches, so an empty lookup ends its transaction the same way a found
        // one does.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // Unlike the LiveData method, this one owns its statement for a single call, so it
        // releases it here together with the cursor.
        _cursor.close();
        _statement.release();
      }
    } finally {
      // The transaction ends in an outer finally, so it closes even when closing the cursor
      // throws.
      __db.endTransaction();
    }
  }

  /**
   * Loads every row of SleepRecord, each with its full question list, in whatever order SQLite
   * returns them, since the SQL has no ORDER BY. Records without any questions are included with
   * empty lists, unlike in the join-based methods, which leave them out.
   */
  @Override
  public List<LifeStyleTrends> loadLifeStyleTrends() {
    // No WHERE clause, so the whole table is read. The helper receives every record ID and
    // switches to 999-key batches once there are more than 999 records.
    final String _sql = "SELECT * FROM SleepRecord";
    // No placeholders, so no argument slots are acquired.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Blocks the caller, so Room first checks that no suspending transaction is active for it.
    __db.assertNotSuspendingTransaction();
    // Keeps the table read and the question reads consistent with each other, even for large
    // tables read in several batches.
    __db.beginTransaction();
    try {
      // The cursor may be copied into memory here, and it is walked twice below.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // Only SleepRecord columns are looked up, since SELECT * here reads that table alone.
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
        // One map entry per record ID. If two rows carried the same recordId they would share one
        // list, because lookups go by ID.
        final LongSparseArray<ArrayList<RecordPreSleepQuestion>> _collectionSleepRecordPreSleepQuestion = new LongSparseArray<ArrayList<RecordPreSleepQuestion>>();
        // First pass over the whole table, collecting IDs for the helper.
        while (_cursor.moveToNext()) {
          if (!_cursor.isNull(_cursorIndexOfRecordId)) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfRecordId);
            ArrayList<RecordPreSleepQuestion> _tmpRelation = _collectionSleepRecordPreSleepQuestion.get(_tmpKey);
            if (_tmpRelation == null) {
              _tmpRelation = new ArrayList<RecordPreSleepQuestion>();
              _collectionSleepRecordPreSleepQuestion.put(_tmpKey, _tmpRelation);
            }
          }
        }
        // Rewinds after collecting keys, so the building loop below starts again at the first row.
        _cursor.moveToPosition(-1);
        // With N records this issues one extra query per started block of 999 IDs; 1500 records
        // give one batch of 999 and one of 501.
        __fetchRelationshipRecordPreSleepQuestionAscomSleepscoreDrivePersistenceTablesRecordPreSleepQuestion(_collectionSleepRecordPreSleepQuestion);
        // The list is sized to the row count; one item per table row.
        final List<LifeStyleTrends> _result = new ArrayList<LifeStyleTrends>(_cursor.getCount());
        // Each row produces one item, so the result has exactly one entry per SleepRecord row.
        while (_cursor.moveToNext()) {
          final LifeStyleTrends _item;
          final SleepRecord _tmpSleepRecord;
          // A plain SELECT * still goes through the all-NULL test; it yields a null record only
          // for a row in which every mapped column is NULL.
          if (_cursor.isNull(_cursorIndexOfRecordId) && _cursor.isNull(_cursorIndexOfStartDate) && _cursor.isNull(_cursorIndexOfConvertedDate) && _cursor.isNull(_cursorIndexOfEndDate) && _cursor.isNull(_cursorIndexOfStartDateTimeZoneOffset) && _cursor.isNull(_cursorIndexOfEndDateTimeZoneOffset) && _cursor.isNull(_cursorIndexOfHypnogramSamplePeriod) && _cursor.isNull(_cursorIndexOfMovementSamplePeriod) && _cursor.isNull(_cursorIndexOfLightSamplePeriod) && _cursor.isNull(_cursorIndexOfTemperatureSamplePeriod) && _cursor.isNull(_cursorIndexOfFirmwareVersion) && _cursor.isNull(_cursorIndexOfBluetoothVersion) && _cursor.isNull(_cursorIndexOfRM20Version) && _cursor.isNull(_cursorIndexOfSdkVersion) && _cursor.isNull(_cursorIndexOfSource) && _cursor.isNull(_cursorIndexOfIsDeleted) && _cursor.isNull(_cursorIndexOfAutoStart) && _cursor.isNull(_cursorIndexOfUploaded) && _cursor.isNull(_cursorIndexOfHypnogram) && _cursor.isNull(_cursorIndexOfMovement) && _cursor.isNull(_cursorIndexOfMovementRaw) && _cursor.isNull(_cursorIndexOfStartDateMills) && _cursor.isNull(_cursorIndexOfEndDateMills) && _cursor.isNull(_cursorIndexOfPreSleepQuestions) && _cursor.isNull(_cursorIndexOfHardwareFailure) && _cursor.isNull(_cursorIndexOfInterferenceFailure) && _cursor.isNull(_cursorIndexOfLocationUid) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfTimeZone) && _cursor.isNull(_cursorIndexOfSynopsisDataUid) && _cursor.isNull(_cursorIndexOfTimeInBed) && _cursor.isNull(_cursorIndexOfRemDuration) && _cursor.isNull(_cursorIndexOfLightSleepDuration) && _cursor.isNull(_cursorIndexOfDeepSleepDuration) && _cursor.isNull(_cursorIndexOfTimeToSleep) && _cursor.isNull(_cursorIndexOfTotalRecordingTime) && _cursor.isNull(_cursorIndexOfTotalSleepTime) && _cursor.isNull(_cursorIndexOfNumberOfInterruptions) && _cursor.isNull(_cursorIndexOfBodyScore) && _cursor.isNull(_cursorIndexOfMindScore) && _cursor.isNull(_cursorIndexOfSleepScore) && _cursor.isNull(_cursorIndexOfSignalQualityIsValid) && _cursor.isNull(_cursorIndexOfSignalQualityValue) && _cursor.isNull(_cursorIndexOfSignalQualityMean) && _cursor.isNull(_cursorIndexOfSignalQualityStd) && _cursor.isNull(_cursorIndexOfSignalQualityPercBin1) && _cursor.isNull(_cursorIndexOfSignalQualityPercBin2) && _cursor.isNull(_cursorIndexOfSignalQualityPercBin3) && _cursor.isNull(_cursorIndexOfSignalQualityPercBin4) && _cursor.isNull(_cursorIndexOfSignalQualityPercBin5) && _cursor.isNull(_cursorIndexOfBinSleepScoreDeep) && _cursor.isNull(_cursorIndexOfBinSleepScoreLight) && _cursor.isNull(_cursorIndexOfBinSleepScoreRem) && _cursor.isNull(_cursorIndexOfBinSleepScoreOnset) && _cursor.isNull(_cursorIndexOfBinSleepScoreTst) && _cursor.isNull(_cursorIndexOfBinSleepScoreWaso) && _cursor.isNull(_cursorIndexOfTotalWakeTime) && _cursor.isNull(_cursorIndexOfAlarmFireEpoch) && _cursor.isNull(_cursorIndexOfWasoTime) && _cursor.isNull(_cursorIndexOfAverageLight) && _cursor.isNull(_cursorIndexOfAverageTemp) && _cursor.isNull(_cursorIndexOfAverageRespirationRate) && _cursor.isNull(_cursorIndexOfSleepSessionStatus) && _cursor.isNull(_cursorIndexOfFalseAbsence) && _cursor.isNull(_cursorIndexOfPLPacketCRC) && _cursor.isNull(_cursorIndexOfExternalSourceMetadataId) && _cursor.isNull(_cursorIndexOfDeviceLevel) && _cursor.isNull(_cursorIndexOfSourceDeviceId) && _cursor.isNull(_cursorIndexOfSourceAppId) && _cursor.isNull(_cursorIndexOfHostDevice)) {
            _tmpSleepRecord = null;
          } else {
            final DriveLocation _tmpDriveLocation;
            // Same DriveLocation rule: built when any of its four columns has a value.
            if (_cursor.isNull(_cursorIndexOfLocationUid) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfTimeZone)) {
              _tmpDriveLocation = null;
            } else {
              _tmpDriveLocation = new DriveLocation();
              final int _tmpLocationUid;
              _tmpLocationUid = _cursor.getInt(_cursorIndexOfLocationUid);
              _tmpDriveLocation.setLocationUid(_tmpLocationUid);
              final Double _tmpLatitude;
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
            }
            final SynopsisData _tmpSynopsisData;
            // The SynopsisData all-NULL test, applied per table row.
            if (_cursor.isNull(_cursorIndexOfSynopsisDataUid) && _cursor.isNull(_cursorIndexOfTimeInBed) && _cursor.isNull(_cursorIndexOfRemDuration) && _cursor.isNull(_cursorIndexOfLightSleepDuration) && _cursor.isNull(_cursorIndexOfDeepSleepDuration) && _cursor.isNull(_cursorIndexOfTimeToSleep) && _cursor.isNull(_cursorIndexOfTotalRecordingTime) && _cursor.isNull(_cursorIndexOfTotalSleepTime) && _cursor.isNull(_cursorIndexOfNumberOfInterruptions) && _cursor.isNull(_cursorIndexOfBodyScore) && _cursor.isNull(_cursorIndexOfMindScore) && _cursor.isNull(_cursorIndexOfSleepScore) && _cursor.isNull(_cursorIndexOfSignalQualityIsValid) && _cursor.isNull(_cursorIndexOfSignalQualityValue) && _cursor.isNull(_cursorIndexOfSignalQualityMean) && _cursor.isNull(_cursorIndexOfSignalQualityStd) && _cursor.isNull(_cursorIndexOfSignalQualityPercBin1) && _cursor.isNull(_cursorIndexOfSignalQualityPercBin2) && _cursor.isNull(_cursorIndexOfSignalQualityPercBin3) && _cursor.isNull(_cursorIndexOfSignalQualityPercBin4) && _cursor.isNull(_cursorIndexOfSignalQualityPercBin5) && _cursor.isNull(_cursorIndexOfBinSleepScoreDeep) && _cursor.isNull(_cursorIndexOfBinSleepScoreLight) && _cursor.isNull(_cursorIndexOfBinSleepScoreRem) && _cursor.isNull(_cursorIndexOfBinSleepScoreOnset) && _cursor.isNull(_cursorIndexOfBinSleepScoreTst) && _cursor.isNull(_cursorIndexOfBinSleepScoreWaso) && _cursor.isNull(_cursorIndexOfTotalWakeTime) && _cursor.isNull(_cursorIndexOfAlarmFireEpoch) && _cursor.isNull(_cursorIndexOfWasoTime) && _cursor.isNull(_cursorIndexOfAverageLight) && _cursor.isNull(_cursorIndexOfAverageTemp) && _cursor.isNull(_cursorIndexOfAverageRespirationRate) && _cursor.isNull(_cursorIndexOfSleepSessionStatus) && _cursor.isNull(_cursorIndexOfFalseAbsence) && _cursor.isNull(_cursorIndexOfPLPacketCRC)) {
              _tmpSynopsisData = null;
            } else {
              // Every synopsis field is read with a primitive getter, with no per-column NULL
              // check.
              _tmpSynopsisData = new SynopsisData();
              final int _tmpSynopsisDataUid;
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
              // The three score fields are ints; NULL in any of them is not preserved.
              final int _tmpBodyScore;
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
              _tmpPLPacketCRC = _cursor.getLong(_cursorIndexOfPLPacketCRC);
              _tmpSynopsisData.setPLPacketCRC(_tmpPLPacketCRC);
            }
            final ExternalSourceMetadata _tmpExternalSourceMetadata;
            // The ExternalSourceMetadata test, applied per row.
            if (_cursor.isNull(_cursorIndexOfExternalSourceMetadataId) && _cursor.isNull(_cursorIndexOfDeviceLevel) && _cursor.isNull(_cursorIndexOfSourceDeviceId) && _cursor.isNull(_cursorIndexOfSourceAppId) && _cursor.isNull(_cursorIndexOfHostDevice)) {
              _tmpExternalSourceMetadata = null;
            } else {
              _tmpExternalSourceMetadata = new ExternalSourceMetadata();
              final Integer _tmpExternalSourceMetadataId;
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
            }
            // The record is assembled only after its three nested objects exist.
            _tmpSleepRecord = new SleepRecord();
            final long _tmpRecordId;
            // A table row's recordId is the key that selects its question list further down.
            _tmpRecordId = _cursor.getLong(_cursorIndexOfRecordId);
            _tmpSleepRecord.setRecordId(_tmpRecordId);
            final String _tmpStartDate;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmpStartDate = null;
            } else {
              _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
            }
            _tmpSleepRecord.setStartDate(_tmpStartDate);
            final String _tmpConvertedDate;
            if (_cursor.isNull(_cursorIndexOfConvertedDate)) {
              _tmpConvertedDate = null;
            } else {
              _tmpConvertedDate = _cursor.getString(_cursorIndexOfConvertedDate);
            }
            _tmpSleepRecord.setConvertedDate(_tmpConvertedDate);
            final String _tmpEndDate;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmpEndDate = null;
            } else {
              _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            }
            _tmpSleepRecord.setEndDate(_tmpEndDate);
            final int _tmpStartDateTimeZoneOffset;
            _tmpStartDateTimeZoneOffset = _cursor.getInt(_cursorIndexOfStartDateTimeZoneOffset);
            _tmpSleepRecord.setStartDateTimeZoneOffset(_tmpStartDateTimeZoneOffset);
            final int _tmpEndDateTimeZoneOffset;
            _tmpEndDateTimeZoneOffset = _cursor.getInt(_cursorIndexOfEndDateTimeZoneOffset);
            _tmpSleepRecord.setEndDateTimeZoneOffset(_tmpEndDateTimeZoneOffset);
            final int _tmpHypnogramSamplePeriod;
            _tmpHypnogramSamplePeriod = _cursor.getInt(_cursorIndexOfHypnogramSamplePeriod);
            _tmpSleepRecord.setHypnogramSamplePeriod(_tmpHypnogramSamplePeriod);
            final int _tmpMovementSamplePeriod;
            _tmpMovementSamplePeriod = _cursor.getInt(_cursorIndexOfMovementSamplePeriod);
            _tmpSleepRecord.setMovementSamplePeriod(_tmpMovementSamplePeriod);
            final int _tmpLightSamplePeriod;
            _tmpLightSamplePeriod = _cursor.getInt(_cursorIndexOfLightSamplePeriod);
            _tmpSleepRecord.setLightSamplePeriod(_tmpLightSamplePeriod);
            final int _tmpTemperatureSamplePeriod;
            _tmpTemperatureSamplePeriod = _cursor.getInt(_cursorIndexOfTemperatureSamplePeriod);
            _tmpSleepRecord.setTemperatureSamplePeriod(_tmpTemperatureSamplePeriod);
            final String _tmpFirmwareVersion;
            if (_cursor.isNull(_cursorIndexOfFirmwareVersion)) {
              _tmpFirmwareVersion = null;
            } else {
              _tmpFirmwareVersion = _cursor.getString(_cursorIndexOfFirmwareVersion);
            }
            _tmpSleepRecord.setFirmwareVersion(_tmpFirmwareVersion);
            final String _tmpBluetoothVersion;
            if (_cursor.isNull(_cursorIndexOfBluetoothVersion)) {
              _tmpBluetoothVersion = null;
            } else {
              _tmpBluetoothVersion = _cursor.getString(_cursorIndexOfBluetoothVersion);
            }
            _tmpSleepRecord.setBluetoothVersion(_tmpBluetoothVersion);
            final String _tmpRM20Version;
            if (_cursor.isNull(_cursorIndexOfRM20Version)) {
              _tmpRM20Version = null;
            } else {
              _tmpRM20Version = _cursor.getString(_cursorIndexOfRM20Version);
            }
            _tmpSleepRecord.setRM20Version(_tmpRM20Version);
            final String _tmpSdkVersion;
            if (_cursor.isNull(_cursorIndexOfSdkVersion)) {
              _tmpSdkVersion = null;
            } else {
              _tmpSdkVersion = _cursor.getString(_cursorIndexOfSdkVersion);
            }
            _tmpSleepRecord.setSdkVersion(_tmpSdkVersion);
            final String _tmpSource;
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpSource = null;
            } else {
              _tmpSource = _cursor.getString(_cursorIndexOfSource);
            }
            _tmpSleepRecord.setSource(_tmpSource);
            // isDeleted keeps NULL as null and turns any nonzero value into true.
            final Boolean _tmpIsDeleted;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
            }
            if (_tmp == null) {
              _tmpIsDeleted = null;
            } else {
              _tmpIsDeleted = _tmp != 0;
            }
            _tmpSleepRecord.setIsDeleted(_tmpIsDeleted);
            final Boolean _tmpAutoStart;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAutoStart)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfAutoStart);
            }
            if (_tmp_1 == null) {
              _tmpAutoStart = null;
            } else {
              _tmpAutoStart = _tmp_1 != 0;
            }
            _tmpSleepRecord.setAutoStart(_tmpAutoStart);
            // uploaded has no null state; 0 reads as false and any other integer as true.
            final boolean _tmpUploaded;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfUploaded);
            _tmpUploaded = _tmp_2 != 0;
            _tmpSleepRecord.setUploaded(_tmpUploaded);
            final List<Integer> _tmpHypnogram;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfHypnogram)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfHypnogram);
            }
            // The hypnogram column is decoded through the shared static converter.
            _tmpHypnogram = HypnogramConverters.stringToIntegerList(_tmp_3);
            _tmpSleepRecord.setHypnogram(_tmpHypnogram);
            final List<Integer> _tmpMovement;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfMovement)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfMovement);
            }
            _tmpMovement = HypnogramConverters.stringToIntegerList(_tmp_4);
            _tmpSleepRecord.setMovement(_tmpMovement);
            final String _tmpMovementRaw;
            if (_cursor.isNull(_cursorIndexOfMovementRaw)) {
              _tmpMovementRaw = null;
            } else {
              _tmpMovementRaw = _cursor.getString(_cursorIndexOfMovementRaw);
            }
            _tmpSleepRecord.setMovementRaw(_tmpMovementRaw);
            final long _tmpStartDateMills;
            _tmpStartDateMills = _cursor.getLong(_cursorIndexOfStartDateMills);
            _tmpSleepRecord.setStartDateMills(_tmpStartDateMills);
            final long _tmpEndDateMills;
            _tmpEndDateMills = _cursor.getLong(_cursorIndexOfEndDateMills);
            _tmpSleepRecord.setEndDateMills(_tmpEndDateMills);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfPreSleepQuestions)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfPreSleepQuestions);
            }
            // preSleepQuestions is decoded from the record's own column, separate from the
            // helper's list.
            _tmpSleepRecord.setPreSleepQuestions(PreSleepQuestionAnswersTypeConverter.stringToSomeObjectList(_tmp_5));
            final boolean _tmpHardwareFailure;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfHardwareFailure);
            _tmpHardwareFailure = _tmp_6 != 0;
            _tmpSleepRecord.setHardwareFailure(_tmpHardwareFailure);
            final boolean _tmpInterferenceFailure;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfInterferenceFailure);
            _tmpInterferenceFailure = _tmp_7 != 0;
            _tmpSleepRecord.setInterferenceFailure(_tmpInterferenceFailure);
            // The nested objects are attached last, each possibly null.
            _tmpSleepRecord.setDriveLocation(_tmpDriveLocation);
            _tmpSleepRecord.setSynopsisData(_tmpSynopsisData);
            _tmpSleepRecord.setExternalSourceMetadata(_tmpExternalSourceMetadata);
          }
          // Picks the list the helper filled for this row's ID; without a match an empty list is
          // used.
          ArrayList<RecordPreSleepQuestion> _tmpList;
          if (!_cursor.isNull(_cursorIndexOfRecordId)) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfRecordId);
            _tmpList = _collectionSleepRecordPreSleepQuestion.get(_tmpKey);
          } else {
            _tmpList = null;
          }
          // The empty-list fallback means callers never receive a null list.
          if (_tmpList == null) {
            _tmpList = new ArrayList<RecordPreSleepQuestion>();
          }
          // Each item pairs the record with its own list. recordPreSleepQuestion stays unassigned
          // because no question columns are selected.
          _item = new LifeStyleTrends();
          _item.sleepRecord = _tmpSleepRecord;
          // A record with no question rows gets the empty list registered in the first pass, never
          // null.
          _item.recordPreSleepQuestionsList = _tmpList;
          _result.add(_item);
        }
        // Commits the read before the result leaves the method.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // The statement belongs to this call alone, so it is released here.
        _statement.release();
      }
    } finally {
      // Runs last, after the cursor and statement are released.
      __db.endTransaction();
    }
  }

  /**
   * Among join rows whose convertedDate falls on the same day as date, picks the one with the
   * highest sleepScore and returns it as a single LifeStyleTrends. The max() without GROUP BY
   * makes SQLite return exactly one row and take the bare columns from the row holding the
   * maximum; on ties SQLite picks one of the tied rows.
   */
  @Override
  public LifeStyleTrends getSleepScoreByDate(final String date) {
    // Date() on both sides compares calendar days: a stored convertedDate with a time of day and a
    // plain day string for the same day give equal results. As an aggregate query it returns one
    // row even when nothing matches, with every column NULL. The max(sleep.sleepScore) column
    // itself is never read.
    final String _sql = "Select sleep.*, max(sleep.sleepScore), ques.questionId, ques.questionCode, ques.answerValue FROM SleepRecord sleep JOIN RecordPreSleepQuestion ques ON sleep.recordId = ques.parentRecordID where Date(sleep.convertedDate) = Date(?)";
    // One argument slot, for the date placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null date binds SQL NULL. Date(NULL) is NULL and no comparison with it is true, so no join
    // row matches and the all-NULL row described above comes back.
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    // Blocking call, guarded against running inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // One transaction covers the aggregate query and the helper's follow-up query.
    __db.beginTransaction();
    try {
      // Passing true permits DBUtil to copy the one-row result before it is read twice.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // Column lookups by name; the max() column is absent from this list and stays unread.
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
        // The sleepScore column read later holds the chosen row's own score, which equals the
        // query's maximum.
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
        // The three question columns come from the chosen join row, not from any particular
        // question.
        final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
        final int _cursorIndexOfQuestionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "questionCode");
        final int _cursorIndexOfAnswerValue = CursorUtil.getColumnIndexOrThrow(_cursor, "answerValue");
        // Holds at most one key, because the aggregate returns a single row.
        final LongSparseArray<ArrayList<RecordPreSleepQuestion>> _collectionSleepRecordPreSleepQuestion = new LongSparseArray<ArrayList<RecordPreSleepQuestion>>();
        while (_cursor.moveToNext()) {
          // When no row matched, recordId is NULL, no key is registered, and the helper returns at
          // once.
          if (!_cursor.isNull(_cursorIndexOfRecordId)) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfRecordId);
            ArrayList<RecordPreSleepQuestion> _tmpRelation = _collectionSleepRecordPreSleepQuestion.get(_tmpKey);
            if (_tmpRelation == null) {
              _tmpRelation = new ArrayList<RecordPreSleepQuestion>();
              _collectionSleepRecordPreSleepQuestion.put(_tmpKey, _tmpRelation);
            }
          }
        }
        // Rewinds the single-row cursor before it is read again.
        _cursor.moveToPosition(-1);
        // Fetches every question of the chosen record, not only the answer on its join row.
        __fetchRelationshipRecordPreSleepQuestionAscomSleepscoreDrivePersistenceTablesRecordPreSleepQuestion(_collectionSleepRecordPreSleepQuestion);
        // Assigned on either branch below; the aggregate query normally takes the first one.
        final LifeStyleTrends _result;
        // moveToFirst is true whenever the cursor holds its one aggregate row; the empty case then
        // shows up through the all-NULL checks below.
        if (_cursor.moveToFirst()) {
          final LifeStyleTrends _item;
          final SleepRecord _tmpSleepRecord;
          // For a day with no matching rows every column is NULL, so sleepRecord ends up null
          // while the returned item itself is not null. Example: asking for a day with no
          // recordings returns a LifeStyleTrends whose sleepRecord and recordPreSleepQuestion are
          // null and whose list is empty.
          if (_cursor.isNull(_cursorIndexOfRecordId) && _cursor.isNull(_cursorIndexOfStartDate) && _cursor.isNull(_cursorIndexOfConvertedDate) && _cursor.isNull(_cursorIndexOfEndDate) && _cursor.isNull(_cursorIndexOfStartDateTimeZoneOffset) && _cursor.isNull(_cursorIndexOfEndDateTimeZoneOffset) && _cursor.isNull(_cursorIndexOfHypnogramSamplePeriod) && _cursor.isNull(_cursorIndexOfMovementSamplePeriod) && _cursor.isNull(_cursorIndexOfLightSamplePeriod) && _cursor.isNull(_cursorIndexOfTemperatureSamplePeriod) && _cursor.isNull(_cursorIndexOfFirmwareVersion) && _cursor.isNull(_cursorIndexOfBluetoothVersion) && _cursor.isNull(_cursorIndexOfRM20Version) && _cursor.isNull(_cursorIndexOfSdkVersion) && _cursor.isNull(_cursorIndexOfSource) && _cursor.isNull(_cursorIndexOfIsDeleted) && _cursor.isNull(_cursorIndexOfAutoStart) && _cursor.isNull(_cursorIndexOfUploaded) && _cursor.isNull(_cursorIndexOfHypnogram) && _cursor.isNull(_cursorIndexOfMovement) && _cursor.isNull(_cursorIndexOfMovementRaw) && _cursor.isNull(_cursorIndexOfStartDateMills) && _cursor.isNull(_cursorIndexOfEndDateMills) && _cursor.isNull(_cursorIndexOfPreSleepQuestions) && _cursor.isNull(_cursorIndexOfHardwareFailure) && _cursor.isNull(_cursorIndexOfInterferenceFailure) && _cursor.isNull(_cursorIndexOfLocationUid) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfTimeZone) && _cursor.isNull(_cursorIndexOfSynopsisDataUid) && _cursor.isNull(_cursorIndexOfTimeInBed) && _cursor.isNull(_cursorIndexOfRemDuration) && _cursor.isNull(_cursorIndexOfLightSleepDuration) && _cursor.isNull(_cursorIndexOfDeepSleepDuration) && _cursor.isNull(_cursorIndexOfTimeToSleep) && _cursor.isNull(_cursorIndexOfTotalRecordingTime) && _cursor.isNull(_cursorIndexOfTotalSleepTime) && _cursor.isNull(_cursorIndexOfNumberOfInterruptions) && _cursor.isNull(_cursorIndexOfBodyScore) && _cursor.isNull(_cursorIndexOfMindScore) && _cursor.isNull(_cursorIndexOfSleepScore) && _cursor.isNull(_cursorIndexOfSignalQualityIsValid) && _cursor.isNull(_cursorIndexOfSignalQualityValue) && _cursor.isNull(_cursorIndexOfSignalQualityMean) && _cursor.isNull(_cursorIndexOfSignalQualityStd) && _cursor.isNull(_cursorIndexOfSignalQualityPercBin1) && _cursor.isNull(_cursorIndexOfSignalQualityPercBin2) && _cursor.isNull(_cursorIndexOfSignalQualityPercBin3) && _cursor.isNull(_cursorIndexOfSignalQualityPercBin4) && _cursor.isNull(_cursorIndexOfSignalQualityPercBin5) && _cursor.isNull(_cursorIndexOfBinSleepScoreDeep) && _cursor.isNull(_cursorIndexOfBinSleepScoreLight) && _cursor.isNull(_cursorIndexOfBinSleepScoreRem) && _cursor.isNull(_cursorIndexOfBinSleepScoreOnset) && _cursor.isNull(_cursorIndexOfBinSleepScoreTst) && _cursor.isNull(_cursorIndexOfBinSleepScoreWaso) && _cursor.isNull(_cursorIndexOfTotalWakeTime) && _cursor.isNull(_cursorIndexOfAlarmFireEpoch) && _cursor.isNull(_cursorIndexOfWasoTime) && _cursor.isNull(_cursorIndexOfAverageLight) && _cursor.isNull(_cursorIndexOfAverageTemp) && _cursor.isNull(_cursorIndexOfAverageRespirationRate) && _cursor.isNull(_cursorIndexOfSleepSessionStatus) && _cursor.isNull(_cursorIndexOfFalseAbsence) && _cursor.isNull(_cursorIndexOfPLPacketCRC) && _cursor.isNull(_cursorIndexOfExternalSourceMetadataId) && _cursor.isNull(_cursorIndexOfDeviceLevel) && _cursor.isNull(_cursorIndexOfSourceDeviceId) && _cursor.isNull(_cursorIndexOfSourceAppId) && _cursor.isNull(_cursorIndexOfHostDevice)) {
            _tmpSleepRecord = null;
          } else {
            final DriveLocation _tmpDriveLocation;
            // DriveLocation of the chosen record, built under the same four-column rule.
            if (_cursor.isNull(_cursorIndexOfLocationUid) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfTimeZone)) {
              _tmpDriveLocation = null;
            } else {
              _tmpDriveLocation = new DriveLocation();
              final int _tmpLocationUid;
              _tmpLocationUid = _cursor.getInt(_cursorIndexOfLocationUid);
              _tmpDriveLocation.setLocationUid(_tmpLocationUid);
              final Double _tmpLatitude;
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
            }
            final SynopsisData _tmpSynopsisData;
            // SynopsisData of the chosen record; in the no-match row every column is NULL, so it
            // stays null there.
            if (_cursor.isNull(_cursorIndexOfSynopsisDataUid) && _cursor.isNull(_cursorIndexOfTimeInBed) && _cursor.isNull(_cursorIndexOfRemDuration) && _cursor.isNull(_cursorIndexOfLightSleepDuration) && _cursor.isNull(_cursorIndexOfDeepSleepDuration) && _cursor.isNull(_cursorIndexOfTimeToSleep) && _cursor.isNull(_cursorIndexOfTotalRecordingTime) && _cursor.isNull(_cursorIndexOfTotalSleepTime) && _cursor.isNull(_cursorIndexOfNumberOfInterruptions) && _cursor.isNull(_cursorIndexOfBodyScore) && _cursor.isNull(_cursorIndexOfMindScore) && _cursor.isNull(_cursorIndexOfSleepScore) && _cursor.isNull(_cursorIndexOfSignalQualityIsValid) && _cursor.isNull(_cursorIndexOfSignalQualityValue) && _cursor.isNull(_cursorIndexOfSignalQualityMean) && _cursor.isNull(_cursorIndexOfSignalQualityStd) && _cursor.isNull(_cursorIndexOfSignalQualityPercBin1) && _cursor.isNull(_cursorIndexOfSignalQualityPercBin2) && _cursor.isNull(_cursorIndexOfSignalQualityPercBin3) && _cursor.isNull(_cursorIndexOfSignalQualityPercBin4) && _cursor.isNull(_cursorIndexOfSignalQualityPercBin5) && _cursor.isNull(_cursorIndexOfBinSleepScoreDeep) && _cursor.isNull(_cursorIndexOfBinSleepScoreLight) && _cursor.isNull(_cursorIndexOfBinSleepScoreRem) && _cursor.isNull(_cursorIndexOfBinSleepScoreOnset) && _cursor.isNull(_cursorIndexOfBinSleepScoreTst) && _cursor.isNull(_cursorIndexOfBinSleepScoreWaso) && _cursor.isNull(_cursorIndexOfTotalWakeTime) && _cursor.isNull(_cursorIndexOfAlarmFireEpoch) && _cursor.isNull(_cursorIndexOfWasoTime) && _cursor.isNull(_cursorIndexOfAverageLight) && _cursor.isNull(_cursorIndexOfAverageTemp) && _cursor.isNull(_cursorIndexOfAverageRespirationRate) && _cursor.isNull(_cursorIndexOfSleepSessionStatus) && _cursor.isNull(_cursorIndexOfFalseAbsence) && _cursor.isNull(_cursorIndexOfPLPacketCRC)) {
              _tmpSynopsisData = null;
            } else {
              _tmpSynopsisData = new SynopsisData();
              final int _tmpSynopsisDataUid;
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
              _tmpBodyScore = _cursor.getInt(_cursorIndexOfBodyScore);
              _tmpSynopsisData.setBodyScore(_tmpBodyScore);
              final int _tmpMindScore;
              _tmpMindScore = _cursor.getInt(_cursorIndexOfMindScore);
              _tmpSynopsisData.setMindScore(_tmpMindScore);
              // The highest score for that day, read from the row the aggregate chose.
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
              _tmpPLPacketCRC = _cursor.getLong(_cursorIndexOfPLPacketCRC);
              _tmpSynopsisData.setPLPacketCRC(_tmpPLPacketCRC);
            }
            final ExternalSourceMetadata _tmpExternalSourceMetadata;
            // ExternalSourceMetadata of the chosen record, null when all five columns are NULL.
            if (_cursor.isNull(_cursorIndexOfExternalSourceMetadataId) && _cursor.isNull(_cursorIndexOfDeviceLevel) && _cursor.isNull(_cursorIndexOfSourceDeviceId) && _cursor.isNull(_cursorIndexOfSourceAppId) && _cursor.isNull(_cursorIndexOfHostDevice)) {
              _tmpExternalSourceMetadata = null;
            } else {
              _tmpExternalSourceMetadata = new ExternalSourceMetadata();
              final Integer _tmpExternalSourceMetadataId;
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
            }
            // Built only when the aggregate row holds data, that is, when some record matched the
            // day.
            _tmpSleepRecord = new SleepRecord();
            final long _tmpRecordId;
            // recordId of the record with the highest score for the day.
            _tmpRecordId = _cursor.getLong(_cursorIndexOfRecordId);
            _tmpSleepRecord.setRecordId(_tmpRecordId);
            final String _tmpStartDate;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmpStartDate = null;
            } else {
              _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
            }
            _tmpSleepRecord.setStartDate(_tmpStartDate);
            final String _tmpConvertedDate;
            if (_cursor.isNull(_cursorIndexOfConvertedDate)) {
              _tmpConvertedDate = null;
            } else {
              _tmpConvertedDate = _cursor.getString(_cursorIndexOfConvertedDate);
            }
            _tmpSleepRecord.setConvertedDate(_tmpConvertedDate);
            final String _tmpEndDate;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmpEndDate = null;
            } else {
              _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            }
            _tmpSleepRecord.setEndDate(_tmpEndDate);
            final int _tmpStartDateTimeZoneOffset;
            _tmpStartDateTimeZoneOffset = _cursor.getInt(_cursorIndexOfStartDateTimeZoneOffset);
            _tmpSleepRecord.setStartDateTimeZoneOffset(_tmpStartDateTimeZoneOffset);
            final int _tmpEndDateTimeZoneOffset;
            _tmpEndDateTimeZoneOffset = _cursor.getInt(_cursorIndexOfEndDateTimeZoneOffset);
            _tmpSleepRecord.setEndDateTimeZoneOffset(_tmpEndDateTimeZoneOffset);
            final int _tmpHypnogramSamplePeriod;
            _tmpHypnogramSamplePeriod = _cursor.getInt(_cursorIndexOfHypnogramSamplePeriod);
            _tmpSleepRecord.setHypnogramSamplePeriod(_tmpHypnogramSamplePeriod);
            final int _tmpMovementSamplePeriod;
            _tmpMovementSamplePeriod = _cursor.getInt(_cursorIndexOfMovementSamplePeriod);
            _tmpSleepRecord.setMovementSamplePeriod(_tmpMovementSamplePeriod);
            final int _tmpLightSamplePeriod;
            _tmpLightSamplePeriod = _cursor.getInt(_cursorIndexOfLightSamplePeriod);
            _tmpSleepRecord.setLightSamplePeriod(_tmpLightSamplePeriod);
            final int _tmpTemperatureSamplePeriod;
            _tmpTemperatureSamplePeriod = _cursor.getInt(_cursorIndexOfTemperatureSamplePeriod);
            _tmpSleepRecord.setTemperatureSamplePeriod(_tmpTemperatureSamplePeriod);
            final String _tmpFirmwareVersion;
            if (_cursor.isNull(_cursorIndexOfFirmwareVersion)) {
              _tmpFirmwareVersion = null;
            } else {
              _tmpFirmwareVersion = _cursor.getString(_cursorIndexOfFirmwareVersion);
            }
            _tmpSleepRecord.setFirmwareVersion(_tmpFirmwareVersion);
            final String _tmpBluetoothVersion;
            if (_cursor.isNull(_cursorIndexOfBluetoothVersion)) {
              _tmpBluetoothVersion = null;
            } else {
              _tmpBluetoothVersion = _cursor.getString(_cursorIndexOfBluetoothVersion);
            }
            _tmpSleepRecord.setBluetoothVersion(_tmpBluetoothVersion);
            final String _tmpRM20Version;
            if (_cursor.isNull(_cursorIndexOfRM20Version)) {
              _tmpRM20Version = null;
            } else {
              _tmpRM20Version = _cursor.getString(_cursorIndexOfRM20Version);
            }
            _tmpSleepRecord.setRM20Version(_tmpRM20Version);
            final String _tmpSdkVersion;
            if (_cursor.isNull(_cursorIndexOfSdkVersion)) {
              _tmpSdkVersion = null;
            } else {
              _tmpSdkVersion = _cursor.getString(_cursorIndexOfSdkVersion);
            }
            _tmpSleepRecord.setSdkVersion(_tmpSdkVersion);
            final String _tmpSource;
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpSource = null;
            } else {
              _tmpSource = _cursor.getString(_cursorIndexOfSource);
            }
            _tmpSleepRecord.setSource(_tmpSource);
            // Same three-state mapping for isDeleted as in the other methods.
            final Boolean _tmpIsDeleted;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
            }
            if (_tmp == null) {
              _tmpIsDeleted = null;
            } else {
              _tmpIsDeleted = _tmp != 0;
            }
            _tmpSleepRecord.setIsDeleted(_tmpIsDeleted);
            final Boolean _tmpAutoStart;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAutoStart)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfAutoStart);
            }
            if (_tmp_1 == null) {
              _tmpAutoStart = null;
            } else {
              _tmpAutoStart = _tmp_1 != 0;
            }
            _tmpSleepRecord.setAutoStart(_tmpAutoStart);
            final boolean _tmpUploaded;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfUploaded);
            _tmpUploaded = _tmp_2 != 0;
            _tmpSleepRecord.setUploaded(_tmpUploaded);
            final List<Integer> _tmpHypnogram;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfHypnogram)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfHypnogram);
            }
            _tmpHypnogram = HypnogramConverters.stringToIntegerList(_tmp_3);
            _tmpSleepRecord.setHypnogram(_tmpHypnogram);
            final List<Integer> _tmpMovement;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfMovement)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfMovement);
            }
            _tmpMovement = HypnogramConverters.stringToIntegerList(_tmp_4);
            _tmpSleepRecord.setMovement(_tmpMovement);
            final String _tmpMovementRaw;
            if (_cursor.isNull(_cursorIndexOfMovementRaw)) {
              _tmpMovementRaw = null;
            } else {
              _tmpMovementRaw = _cursor.getString(_cursorIndexOfMovementRaw);
            }
            _tmpSleepRecord.setMovementRaw(_tmpMovementRaw);
            final long _tmpStartDateMills;
            _tmpStartDateMills = _cursor.getLong(_cursorIndexOfStartDateMills);
            _tmpSleepRecord.setStartDateMills(_tmpStartDateMills);
            final long _tmpEndDateMills;
            _tmpEndDateMills = _cursor.getLong(_cursorIndexOfEndDateMills);
            _tmpSleepRecord.setEndDateMills(_tmpEndDateMills);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfPreSleepQuestions)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfPreSleepQuestions);
            }
            // Decodes the record's own preSleepQuestions column.
            _tmpSleepRecord.setPreSleepQuestions(PreSleepQuestionAnswersTypeConverter.stringToSomeObjectList(_tmp_5));
            final boolean _tmpHardwareFailure;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfHardwareFailure);
            _tmpHardwareFailure = _tmp_6 != 0;
            _tmpSleepRecord.setHardwareFailure(_tmpHardwareFailure);
            final boolean _tmpInterferenceFailure;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfInterferenceFailure);
            _tmpInterferenceFailure = _tmp_7 != 0;
            _tmpSleepRecord.setInterferenceFailure(_tmpInterferenceFailure);
            _tmpSleepRecord.setDriveLocation(_tmpDriveLocation);
            _tmpSleepRecord.setSynopsisData(_tmpSynopsisData);
            _tmpSleepRecord.setExternalSourceMetadata(_tmpExternalSourceMetadata);
          }
          // The question columns come from the same chosen join row, so recordPreSleepQuestion is
          // one of the answers of the highest-scoring record. Which answer it is, when that record
          // has several, is left to SQLite.
          final RecordPreSleepQuestion _tmpRecordPreSleepQuestion;
          if (_cursor.isNull(_cursorIndexOfQuestionId) && _cursor.isNull(_cursorIndexOfQuestionCode) && _cursor.isNull(_cursorIndexOfAnswerValue)) {
            _tmpRecordPreSleepQuestion = null;
          } else {
            _tmpRecordPreSleepQuestion = new RecordPreSleepQuestion();
            // The question's id, parentRecordID and answerId are not selected and stay unset.
            _tmpRecordPreSleepQuestion.questionId = _cursor.getInt(_cursorIndexOfQuestionId);
            if (_cursor.isNull(_cursorIndexOfQuestionCode)) {
              _tmpRecordPreSleepQuestion.questionCode = null;
            } else {
              _tmpRecordPreSleepQuestion.questionCode = _cursor.getString(_cursorIndexOfQuestionCode);
            }
            _tmpRecordPreSleepQuestion.answerValue = _cursor.getInt(_cursorIndexOfAnswerValue);
          }
          // The list, by contrast, holds every question of that record, fetched separately by the
          // helper.
          ArrayList<RecordPreSleepQuestion> _tmpList;
          if (!_cursor.isNull(_cursorIndexOfRecordId)) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfRecordId);
            _tmpList = _collectionSleepRecordPreSleepQuestion.get(_tmpKey);
          } else {
            _tmpList = null;
          }
          // For the all-NULL no-match row there is no key, so this fallback supplies the empty
          // list.
          if (_tmpList == null) {
            _tmpList = new ArrayList<RecordPreSleepQuestion>();
          }
          // One item for the whole day, however many records matched the date.
          _item = new LifeStyleTrends();
          _item.sleepRecord = _tmpSleepRecord;
          // Null when the day had no match, otherwise one answer of the chosen record.
          _item.recordPreSleepQuestion = _tmpRecordPreSleepQuestion;
          _item.recordPreSleepQuestionsList = _tmpList;
          _result = _item;
        } else {
          _result = null;
        }
        // Commits even for the all-NULL row; the read itself succeeded.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // Releases the single-use statement together with the cursor.
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns one item per join row whose question has questionId qId and whose record's
   * convertedDate falls on the same day as date. Each item's recordPreSleepQuestion is the
   * matching answer to qId, while its list holds every question stored for that record, not only
   * qId.
   */
  @Override
  public List<LifeStyleTrends> getTrendsByQuestionAndDate(final int qId, final String date) {
    // Both filters apply to the same join row, so a record that answered qId on another day, or
    // answered only other questions on this day, is left out. A record holding two answer rows for
    // qId would appear twice.
    final String _sql = "Select sleep.*, ques.questionId, ques.questionCode, ques.answerValue FROM SleepRecord sleep JOIN RecordPreSleepQuestion ques ON sleep.recordId = ques.parentRecordID WHERE ques.questionId =? AND Date(sleep.convertedDate) = Date(?)";
    // Two argument slots, for the question ID and the date.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // qId is an int bound with bindLong, which widens it to 64 bits without changing its value. It
    // takes argument 1 and date takes argument 2, matching the order of the placeholders in the
    // SQL.
    _statement.bindLong(_argIndex, qId);
    _argIndex = 2;
    // A null date binds NULL, and a comparison with Date(NULL) is never true, so the result is an
    // empty list rather than an error.
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    // Blocking call, guarded against suspending-transaction contexts like the other list query.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The cursor may be copied into memory and is walked twice below.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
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
        // The question columns come from the matched answer, so questionId here always equals qId.
        final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
        final int _cursorIndexOfQuestionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "questionCode");
        final int _cursorIndexOfAnswerValue = CursorUtil.getColumnIndexOrThrow(_cursor, "answerValue");
        // Keyed by recordId, so several matching rows of one record share a single list.
        final LongSparseArray<ArrayList<RecordPreSleepQuestion>> _collectionSleepRecordPreSleepQuestion = new LongSparseArray<ArrayList<RecordPreSleepQuestion>>();
        while (_cursor.moveToNext()) {
          if (!_cursor.isNull(_cursorIndexOfRecordId)) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfRecordId);
            ArrayList<RecordPreSleepQuestion> _tmpRelation = _collectionSleepRecordPreSleepQuestion.get(_tmpKey);
            if (_tmpRelation == null) {
              _tmpRelation = new ArrayList<RecordPreSleepQuestion>();
              _collectionSleepRecordPreSleepQuestion.put(_tmpKey, _tmpRelation);
            }
          }
        }
        // Rewinds the cursor so the building pass sees every matched row again.
        _cursor.moveToPosition(-1);
        // Loads all questions of each matched record, unfiltered by qId or date, since the helper
        // filters only by parent ID.
        __fetchRelationshipRecordPreSleepQuestionAscomSleepscoreDrivePersistenceTablesRecordPreSleepQuestion(_collectionSleepRecordPreSleepQuestion);
        // Sized to the matched row count, one item per row.
        final List<LifeStyleTrends> _result = new ArrayList<LifeStyleTrends>(_cursor.getCount());
        // Building pass over the rows matched for qId and the day.
        while (_cursor.moveToNext()) {
          final LifeStyleTrends _item;
          final SleepRecord _tmpSleepRecord;
          // Same all-NULL test as elsewhere; a joined, matched row always has a non-null recordId,
          // so a record is built for each.
          if (_cursor.isNull(_cursorIndexOfRecordId) && _cursor.isNull(_cursorIndexOfStartDate) && _cursor.isNull(_cursorIndexOfConvertedDate) && _cursor.isNull(_cursorIndexOfEndDate) && _cursor.isNull(_cursorIndexOfStartDateTimeZoneOffset) && _cursor.isNull(_cursorIndexOfEndDateTimeZoneOffset) && _cursor.isNull(_cursorIndexOfHypnogramSamplePeriod) && _cursor.isNull(_cursorIndexOfMovementSamplePeriod) && _cursor.isNull(_cursorIndexOfLightSamplePeriod) && _cursor.isNull(_cursorIndexOfTemperatureSamplePeriod) && _cursor.isNull(_cursorIndexOfFirmwareVersion) && _cursor.isNull(_cursorIndexOfBluetoothVersion) && _cursor.isNull(_cursorIndexOfRM20Version) && _cursor.isNull(_cursorIndexOfSdkVersion) && _cursor.isNull(_cursorIndexOfSource) && _cursor.isNull(_cursorIndexOfIsDeleted) && _cursor.isNull(_cursorIndexOfAutoStart) && _cursor.isNull(_cursorIndexOfUploaded) && _cursor.isNull(_cursorIndexOfHypnogram) && _cursor.isNull(_cursorIndexOfMovement) && _cursor.isNull(_cursorIndexOfMovementRaw) && _cursor.isNull(_cursorIndexOfStartDateMills) && _cursor.isNull(_cursorIndexOfEndDateMills) && _cursor.isNull(_cursorIndexOfPreSleepQuestions) && _cursor.isNull(_cursorIndexOfHardwareFailure) && _cursor.isNull(_cursorIndexOfInterferenceFailure) && _cursor.isNull(_cursorIndexOfLocationUid) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfTimeZone) && _cursor.isNull(_cursorIndexOfSynopsisDataUid) && _cursor.isNull(_cursorIndexOfTimeInBed) && _cursor.isNull(_cursorIndexOfRemDuration) && _cursor.isNull(_cursorIndexOfLightSleepDuration) && _cursor.isNull(_cursorIndexOfDeepSleepDuration) && _cursor.isNull(_cursorIndexOfTimeToSleep) && _cursor.isNull(_cursorIndexOfTotalRecordingTime) && _cursor.isNull(_cursorIndexOfTotalSleepTime) && _cursor.isNull(_cursorIndexOfNumberOfInterruptions) && _cursor.isNull(_cursorIndexOfBodyScore) && _cursor.isNull(_cursorIndexOfMindScore) && _cursor.isNull(_cursorIndexOfSleepScore) && _cursor.isNull(_cursorIndexOfSignalQualityIsValid) && _cursor.isNull(_cursorIndexOfSignalQualityValue) && _cursor.isNull(_cursorIndexOfSignalQualityMean) && _cursor.isNull(_cursorIndexOfSignalQualityStd) && _cursor.isNull(_cursorIndexOfSignalQualityPercBin1) && _cursor.isNull(_cursorIndexOfSignalQualityPercBin2) && _cursor.isNull(_cursorIndexOfSignalQualityPercBin3) && _cursor.isNull(_cursorIndexOfSignalQualityPercBin4) && _cursor.isNull(_cursorIndexOfSignalQualityPercBin5) && _cursor.isNull(_cursorIndexOfBinSleepScoreDeep) && _cursor.isNull(_cursorIndexOfBinSleepScoreLight) && _cursor.isNull(_cursorIndexOfBinSleepScoreRem) && _cursor.isNull(_cursorIndexOfBinSleepScoreOnset) && _cursor.isNull(_cursorIndexOfBinSleepScoreTst) && _cursor.isNull(_cursorIndexOfBinSleepScoreWaso) && _cursor.isNull(_cursorIndexOfTotalWakeTime) && _cursor.isNull(_cursorIndexOfAlarmFireEpoch) && _cursor.isNull(_cursorIndexOfWasoTime) && _cursor.isNull(_cursorIndexOfAverageLight) && _cursor.isNull(_cursorIndexOfAverageTemp) && _cursor.isNull(_cursorIndexOfAverageRespirationRate) && _cursor.isNull(_cursorIndexOfSleepSessionStatus) && _cursor.isNull(_cursorIndexOfFalseAbsence) && _cursor.isNull(_cursorIndexOfPLPacketCRC) && _cursor.isNull(_cursorIndexOfExternalSourceMetadataId) && _cursor.isNull(_cursorIndexOfDeviceLevel) && _cursor.isNull(_cursorIndexOfSourceDeviceId) && _cursor.isNull(_cursorIndexOfSourceAppId) && _cursor.isNull(_cursorIndexOfHostDevice)) {
            _tmpSleepRecord = null;
          } else {
            final DriveLocation _tmpDriveLocation;
            // DriveLocation per matched record, under the four-column rule.
            if (_cursor.isNull(_cursorIndexOfLocationUid) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfTimeZone)) {
              _tmpDriveLocation = null;
            } else {
              _tmpDriveLocation = new DriveLocation();
              final int _tmpLocationUid;
              _tmpLocationUid = _cursor.getInt(_cursorIndexOfLocationUid);
              _tmpDriveLocation.setLocationUid(_tmpLocationUid);
              final Double _tmpLatitude;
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
            }
            final SynopsisData _tmpSynopsisData;
            // SynopsisData per matched record, read with primitive getters once any of its columns
            // has a value.
            if (_cursor.isNull(_cursorIndexOfSynopsisDataUid) && _cursor.isNull(_cursorIndexOfTimeInBed) && _cursor.isNull(_cursorIndexOfRemDuration) && _cursor.isNull(_cursorIndexOfLightSleepDuration) && _cursor.isNull(_cursorIndexOfDeepSleepDuration) && _cursor.isNull(_cursorIndexOfTimeToSleep) && _cursor.isNull(_cursorIndexOfTotalRecordingTime) && _cursor.isNull(_cursorIndexOfTotalSleepTime) && _cursor.isNull(_cursorIndexOfNumberOfInterruptions) && _cursor.isNull(_cursorIndexOfBodyScore) && _cursor.isNull(_cursorIndexOfMindScore) && _cursor.isNull(_cursorIndexOfSleepScore) && _cursor.isNull(_cursorIndexOfSignalQualityIsValid) && _cursor.isNull(_cursorIndexOfSignalQualityValue) && _cursor.isNull(_cursorIndexOfSignalQualityMean) && _cursor.isNull(_cursorIndexOfSignalQualityStd) && _cursor.isNull(_cursorIndexOfSignalQualityPercBin1) && _cursor.isNull(_cursorIndexOfSignalQualityPercBin2) && _cursor.isNull(_cursorIndexOfSignalQualityPercBin3) && _cursor.isNull(_cursorIndexOfSignalQualityPercBin4) && _cursor.isNull(_cursorIndexOfSignalQualityPercBin5) && _cursor.isNull(_cursorIndexOfBinSleepScoreDeep) && _cursor.isNull(_cursorIndexOfBinSleepScoreLight) && _cursor.isNull(_cursorIndexOfBinSleepScoreRem) && _cursor.isNull(_cursorIndexOfBinSleepScoreOnset) && _cursor.isNull(_cursorIndexOfBinSleepScoreTst) && _cursor.isNull(_cursorIndexOfBinSleepScoreWaso) && _cursor.isNull(_cursorIndexOfTotalWakeTime) && _cursor.isNull(_cursorIndexOfAlarmFireEpoch) && _cursor.isNull(_cursorIndexOfWasoTime) && _cursor.isNull(_cursorIndexOfAverageLight) && _cursor.isNull(_cursorIndexOfAverageTemp) && _cursor.isNull(_cursorIndexOfAverageRespirationRate) && _cursor.isNull(_cursorIndexOfSleepSessionStatus) && _cursor.isNull(_cursorIndexOfFalseAbsence) && _cursor.isNull(_cursorIndexOfPLPacketCRC)) {
              _tmpSynopsisData = null;
            } else {
              _tmpSynopsisData = new SynopsisData();
              final int _tmpSynopsisDataUid;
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
              _tmpPLPacketCRC = _cursor.getLong(_cursorIndexOfPLPacketCRC);
              _tmpSynopsisData.setPLPacketCRC(_tmpPLPacketCRC);
            }
            final ExternalSourceMetadata _tmpExternalSourceMetadata;
            // ExternalSourceMetadata per matched record, with every field nullable.
            if (_cursor.isNull(_cursorIndexOfExternalSourceMetadataId) && _cursor.isNull(_cursorIndexOfDeviceLevel) && _cursor.isNull(_cursorIndexOfSourceDeviceId) && _cursor.isNull(_cursorIndexOfSourceAppId) && _cursor.isNull(_cursorIndexOfHostDevice)) {
              _tmpExternalSourceMetadata = null;
            } else {
              _tmpExternalSourceMetadata = new ExternalSourceMetadata();
              final Integer _tmpExternalSourceMetadataId;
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
            }
            // The record object is created after its nested parts and receives them at the end of
            // this branch.
            _tmpSleepRecord = new SleepRecord();
            final long _tmpRecordId;
            _tmpRecordId = _cursor.getLong(_cursorIndexOfRecordId);
            _tmpSleepRecord.setRecordId(_tmpRecordId);
            final String _tmpStartDate;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmpStartDate = null;
            } else {
              _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
            }
            _tmpSleepRecord.setStartDate(_tmpStartDate);
            final String _tmpConvertedDate;
            if (_cursor.isNull(_cursorIndexOfConvertedDate)) {
              _tmpConvertedDate = null;
            } else {
              _tmpConvertedDate = _cursor.getString(_cursorIndexOfConvertedDate);
            }
            _tmpSleepRecord.setConvertedDate(_tmpConvertedDate);
            final String _tmpEndDate;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmpEndDate = null;
            } else {
              _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            }
            _tmpSleepRecord.setEndDate(_tmpEndDate);
            final int _tmpStartDateTimeZoneOffset;
            _tmpStartDateTimeZoneOffset = _cursor.getInt(_cursorIndexOfStartDateTimeZoneOffset);
            _tmpSleepRecord.setStartDateTimeZoneOffset(_tmpStartDateTimeZoneOffset);
            final int _tmpEndDateTimeZoneOffset;
            _tmpEndDateTimeZoneOffset = _cursor.getInt(_cursorIndexOfEndDateTimeZoneOffset);
            _tmpSleepRecord.setEndDateTimeZoneOffset(_tmpEndDateTimeZoneOffset);
            final int _tmpHypnogramSamplePeriod;
            _tmpHypnogramSamplePeriod = _cursor.getInt(_cursorIndexOfHypnogramSamplePeriod);
            _tmpSleepRecord.setHypnogramSamplePeriod(_tmpHypnogramSamplePeriod);
            final int _tmpMovementSamplePeriod;
            _tmpMovementSamplePeriod = _cursor.getInt(_cursorIndexOfMovementSamplePeriod);
            _tmpSleepRecord.setMovementSamplePeriod(_tmpMovementSamplePeriod);
            final int _tmpLightSamplePeriod;
            _tmpLightSamplePeriod = _cursor.getInt(_cursorIndexOfLightSamplePeriod);
            _tmpSleepRecord.setLightSamplePeriod(_tmpLightSamplePeriod);
            final int _tmpTemperatureSamplePeriod;
            _tmpTemperatureSamplePeriod = _cursor.getInt(_cursorIndexOfTemperatureSamplePeriod);
            _tmpSleepRecord.setTemperatureSamplePeriod(_tmpTemperatureSamplePeriod);
            final String _tmpFirmwareVersion;
            if (_cursor.isNull(_cursorIndexOfFirmwareVersion)) {
              _tmpFirmwareVersion = null;
            } else {
              _tmpFirmwareVersion = _cursor.getString(_cursorIndexOfFirmwareVersion);
            }
            _tmpSleepRecord.setFirmwareVersion(_tmpFirmwareVersion);
            final String _tmpBluetoothVersion;
            if (_cursor.isNull(_cursorIndexOfBluetoothVersion)) {
              _tmpBluetoothVersion = null;
            } else {
              _tmpBluetoothVersion = _cursor.getString(_cursorIndexOfBluetoothVersion);
            }
            _tmpSleepRecord.setBluetoothVersion(_tmpBluetoothVersion);
            final String _tmpRM20Version;
            if (_cursor.isNull(_cursorIndexOfRM20Version)) {
              _tmpRM20Version = null;
            } else {
              _tmpRM20Version = _cursor.getString(_cursorIndexOfRM20Version);
            }
            _tmpSleepRecord.setRM20Version(_tmpRM20Version);
            final String _tmpSdkVersion;
            if (_cursor.isNull(_cursorIndexOfSdkVersion)) {
              _tmpSdkVersion = null;
            } else {
              _tmpSdkVersion = _cursor.getString(_cursorIndexOfSdkVersion);
            }
            _tmpSleepRecord.setSdkVersion(_tmpSdkVersion);
            final String _tmpSource;
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpSource = null;
            } else {
              _tmpSource = _cursor.getString(_cursorIndexOfSource);
            }
            _tmpSleepRecord.setSource(_tmpSource);
            // isDeleted again maps NULL to null, 0 to false and nonzero to true.
            final Boolean _tmpIsDeleted;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
            }
            if (_tmp == null) {
              _tmpIsDeleted = null;
            } else {
              _tmpIsDeleted = _tmp != 0;
            }
            _tmpSleepRecord.setIsDeleted(_tmpIsDeleted);
            final Boolean _tmpAutoStart;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAutoStart)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfAutoStart);
            }
            if (_tmp_1 == null) {
              _tmpAutoStart = null;
            } else {
              _tmpAutoStart = _tmp_1 != 0;
            }
            _tmpSleepRecord.setAutoStart(_tmpAutoStart);
            final boolean _tmpUploaded;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfUploaded);
            _tmpUploaded = _tmp_2 != 0;
            _tmpSleepRecord.setUploaded(_tmpUploaded);
            final List<Integer> _tmpHypnogram;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfHypnogram)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfHypnogram);
            }
            // Converts the stored hypnogram text into an integer list.
            _tmpHypnogram = HypnogramConverters.stringToIntegerList(_tmp_3);
            _tmpSleepRecord.setHypnogram(_tmpHypnogram);
            final List<Integer> _tmpMovement;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfMovement)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfMovement);
            }
            _tmpMovement = HypnogramConverters.stringToIntegerList(_tmp_4);
            _tmpSleepRecord.setMovement(_tmpMovement);
            final String _tmpMovementRaw;
            if (_cursor.isNull(_cursorIndexOfMovementRaw)) {
              _tmpMovementRaw = null;
            } else {
              _tmpMovementRaw = _cursor.getString(_cursorIndexOfMovementRaw);
            }
            _tmpSleepRecord.setMovementRaw(_tmpMovementRaw);
            final long _tmpStartDateMills;
            _tmpStartDateMills = _cursor.getLong(_cursorIndexOfStartDateMills);
            _tmpSleepRecord.setStartDateMills(_tmpStartDateMills);
            final long _tmpEndDateMills;
            _tmpEndDateMills = _cursor.getLong(_cursorIndexOfEndDateMills);
            _tmpSleepRecord.setEndDateMills(_tmpEndDateMills);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfPreSleepQuestions)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfPreSleepQuestions);
            }
            // Decodes the record's own preSleepQuestions column.
            _tmpSleepRecord.setPreSleepQuestions(PreSleepQuestionAnswersTypeConverter.stringToSomeObjectList(_tmp_5));
            final boolean _tmpHardwareFailure;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfHardwareFailure);
            _tmpHardwareFailure = _tmp_6 != 0;
            _tmpSleepRecord.setHardwareFailure(_tmpHardwareFailure);
            final boolean _tmpInterferenceFailure;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfInterferenceFailure);
            _tmpInterferenceFailure = _tmp_7 != 0;
            _tmpSleepRecord.setInterferenceFailure(_tmpInterferenceFailure);
            // Attaches the nested objects, each possibly null.
            _tmpSleepRecord.setDriveLocation(_tmpDriveLocation);
            _tmpSleepRecord.setSynopsisData(_tmpSynopsisData);
            _tmpSleepRecord.setExternalSourceMetadata(_tmpExternalSourceMetadata);
          }
          // For a matched row questionId always equals qId, because the WHERE clause fixed it;
          // questionCode and answerValue come from that same answer row.
          final RecordPreSleepQuestion _tmpRecordPreSleepQuestion;
          if (_cursor.isNull(_cursorIndexOfQuestionId) && _cursor.isNull(_cursorIndexOfQuestionCode) && _cursor.isNull(_cursorIndexOfAnswerValue)) {
            _tmpRecordPreSleepQuestion = null;
          } else {
            _tmpRecordPreSleepQuestion = new RecordPreSleepQuestion();
            // Read as a primitive; by the filter it matches qId.
            _tmpRecordPreSleepQuestion.questionId = _cursor.getInt(_cursorIndexOfQuestionId);
            if (_cursor.isNull(_cursorIndexOfQuestionCode)) {
              _tmpRecordPreSleepQuestion.questionCode = null;
            } else {
              _tmpRecordPreSleepQuestion.questionCode = _cursor.getString(_cursorIndexOfQuestionCode);
            }
            _tmpRecordPreSleepQuestion.answerValue = _cursor.getInt(_cursorIndexOfAnswerValue);
          }
          // Looks up the record's complete list. Several items for the same record, such as two
          // answer rows for qId, share this one list.
          ArrayList<RecordPreSleepQuestion> _tmpList;
          if (!_cursor.isNull(_cursorIndexOfRecordId)) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfRecordId);
            _tmpList = _collectionSleepRecordPreSleepQuestion.get(_tmpKey);
          } else {
            _tmpList = null;
          }
          // Fallback empty list for rows whose ID is missing from the map.
          if (_tmpList == null) {
            _tmpList = new ArrayList<RecordPreSleepQuestion>();
          }
          // One item per matched row, pairing the record with the answer to qId.
          _item = new LifeStyleTrends();
          _item.sleepRecord = _tmpSleepRecord;
          // This is the answer to qId for the requested day; the list below holds the rest.
          _item.recordPreSleepQuestion = _tmpRecordPreSleepQuestion;
          _item.recordPreSleepQuestionsList = _tmpList;
          // Items keep cursor order; the SQL has no ORDER BY, so SQLite decides it.
          _result.add(_item);
        }
        // Marks the read successful so endTransaction commits.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // Releases the single-use statement after the cursor is closed.
        _statement.release();
      }
    } finally {
      // Ends the transaction on every path, including when mapping threw.
      __db.endTransaction();
    }
  }
}
