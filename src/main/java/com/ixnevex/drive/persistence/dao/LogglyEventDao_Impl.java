/*
 * Stores LogglyEvent rows through Room. insert writes all 25 columns with INSERT OR REPLACE,
 * getEvent reads one row by _id, getUnsentEvents reads every row in _id order, and deleteEvent
 * removes one row by _id. The insertion adapter and a reusable DELETE statement are both built
 * once in the constructor and shared by later calls. Reads map every column, each of which may be
 * null, onto a new LogglyEvent through its setters. The insert and the delete each run in their
 * own transaction. No read filters rows, so an event stays in the table, and in getUnsentEvents
 * results, until deleteEvent removes it.
 */
package com.ixnevex.drive.persistence.dao;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixnevex.drive.persistence.tables.LogglyEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LogglyEventDao_Impl implements LogglyEventDao {
  // Shared database handle. Every read, the insert and the delete go through it, and it owns the
  // transaction state the writes depend on.
  private final RoomDatabase __db;

  // Built once and reused for every insert call. It holds the 25-column INSERT OR REPLACE and the
  // bind logic below.
  private final EntityInsertionAdapter<LogglyEvent> __insertionAdapterOfLogglyEvent;

  // Reusable compiled DELETE. Each deleteEvent call acquires it, binds the id, and must release it
  // afterwards so the next call can take it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteEvent;

  public LogglyEventDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // createQuery gives the SQL, and bind maps one LogglyEvent onto its placeholders each time
    // insert is called.
    this.__insertionAdapterOfLogglyEvent = new EntityInsertionAdapter<LogglyEvent>(__db) {
      @Override
      public String createQuery() {
        // There are 25 columns and 25 placeholders, and bind numbers them in exactly this order.
        // Any change to the column list must be mirrored in bind and in both readers, or values
        // land in the wrong columns.
        return "INSERT OR REPLACE INTO `LogglyEvent` (`_id`,`platform`,`appVersion`,`deviceModel`,`appName`,`environment`,`lang`,`sessionId`,`message`,`event`,`rawErrorText`,`responseHeaders`,`sDKVersion`,`requestHeaders`,`sourcelocation`,`level`,`requestBody`,`userTime`,`responseBody`,`requestUrl`,`userId`,`oSVersion`,`deviceName`,`buildNumber`,`sleepRecordId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called by the adapter for each event passed to insert. It must set all 25 positions in the
      // order of the column list above.
      @Override
      public void bind(SupportSQLiteStatement stmt, LogglyEvent value) {
        // _id is a nullable Integer, so a missing id is bound as SQL NULL instead of failing on
        // unboxing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          // A non-null id is bound as a long; an id of 12 goes in as 12L.
          stmt.bindLong(1, value.getId());
        }
        // Every other field is a String that may be null. Each is checked and bound as SQL NULL
        // when absent and as text otherwise, so both branches set the position and all 25 stay
        // aligned.
        if (value.getPlatform() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPlatform());
        }
        if (value.getAppVersion() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAppVersion());
        }
        if (value.getDeviceModel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDeviceModel());
        }
        if (value.getAppName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAppName());
        }
        if (value.getEnvironment() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEnvironment());
        }
        if (value.getLang() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLang());
        }
        if (value.getSessionId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSessionId());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMessage());
        }
        if (value.getEvent() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEvent());
        }
        if (value.getRawErrorText() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getRawErrorText());
        }
        // Header and body values are stored as plain text exactly as given. Nothing here trims,
        // parses or limits their length.
        if (value.getResponseHeaders() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getResponseHeaders());
        }
        if (value.getSDKVersion() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSDKVersion());
        }
        if (value.getRequestHeaders() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getRequestHeaders());
        }
        if (value.getSourcelocation() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSourcelocation());
        }
        if (value.getLevel() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getLevel());
        }
        if (value.getRequestBody() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getRequestBody());
        }
        // userTime is stored as text, so any SQL ordering or comparison on this column compares
        // strings, not times.
        if (value.getUserTime() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getUserTime());
        }
        if (value.getResponseBody() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getResponseBody());
        }
        if (value.getRequestUrl() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getRequestUrl());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getUserId());
        }
        if (value.getOSVersion() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getOSVersion());
        }
        if (value.getDeviceName() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getDeviceName());
        }
        if (value.getBuildNumber() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getBuildNumber());
        }
        // Position 25 is the last placeholder. sleepRecordId is kept as text, not as a number.
        if (value.getSleepRecordId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getSleepRecordId());
        }
      }
    };
    // Built once here and shared by every deleteEvent call.
    this.__preparedStmtOfDeleteEvent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The id is bound later by deleteEvent rather than written into this string, so one
        // statement serves every id.
        final String _query = "DELETE FROM LogglyEvent WHERE _id = ?";
        return _query;
      }
    };
  }

  // Returns an empty list. No column in this class passes through a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final LogglyEvent logglyEvent) {
    // Blocking write, so it fails fast inside a suspending transaction. If the insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the write back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A row that clashes on a unique key is deleted, and this event is written in its place.
      __insertionAdapterOfLogglyEvent.insert(logglyEvent);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LogglyEvent getEvent(final int id) {
    // Looks up one event by _id. If more than one row matched, only the first would be returned.
    final String _sql = "SELECT * FROM LogglyEvent WHERE _id = ?";
    // Pooled query sized for one argument. The finally block returns it to the pool on every path.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // bindLong widens the int, so getEvent(5) binds 5L at placeholder 1.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // The cursor is used directly rather than copied, and it cannot be cancelled from here.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each of the 25 positions is resolved by name up front. A column missing from the table
      // throws before any row is read, and the column order of SELECT * does not matter.
      final int _cursorIndexOf_id = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
      final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
      final int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModel");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfEnvironment = CursorUtil.getColumnIndexOrThrow(_cursor, "environment");
      final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "lang");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
      final int _cursorIndexOfRawErrorText = CursorUtil.getColumnIndexOrThrow(_cursor, "rawErrorText");
      final int _cursorIndexOfResponseHeaders = CursorUtil.getColumnIndexOrThrow(_cursor, "responseHeaders");
      final int _cursorIndexOfSDKVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "sDKVersion");
      final int _cursorIndexOfRequestHeaders = CursorUtil.getColumnIndexOrThrow(_cursor, "requestHeaders");
      final int _cursorIndexOfSourcelocation = CursorUtil.getColumnIndexOrThrow(_cursor, "sourcelocation");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfRequestBody = CursorUtil.getColumnIndexOrThrow(_cursor, "requestBody");
      final int _cursorIndexOfUserTime = CursorUtil.getColumnIndexOrThrow(_cursor, "userTime");
      final int _cursorIndexOfResponseBody = CursorUtil.getColumnIndexOrThrow(_cursor, "responseBody");
      final int _cursorIndexOfRequestUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "requestUrl");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfOSVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "oSVersion");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfBuildNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "buildNumber");
      final int _cursorIndexOfSleepRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepRecordId");
      final LogglyEvent _result;
      // An empty result returns null; for example, an id already removed by deleteEvent gives
      // null.
      if(_cursor.moveToFirst()) {
        final Integer _tmp_id;
        // _id is null-checked like the text columns and kept as an Integer, so a stored NULL comes
        // back as a null Integer.
        if (_cursor.isNull(_cursorIndexOf_id)) {
          _tmp_id = null;
        } else {
          _tmp_id = _cursor.getInt(_cursorIndexOf_id);
        }
        // The 24 text columns all follow one pattern: SQL NULL becomes Java null, and anything
        // else is read with getString.
        final String _tmpPlatform;
        if (_cursor.isNull(_cursorIndexOfPlatform)) {
          _tmpPlatform = null;
        } else {
          _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
        }
        final String _tmpAppVersion;
        if (_cursor.isNull(_cursorIndexOfAppVersion)) {
          _tmpAppVersion = null;
        } else {
          _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
        }
        final String _tmpDeviceModel;
        if (_cursor.isNull(_cursorIndexOfDeviceModel)) {
          _tmpDeviceModel = null;
        } else {
          _tmpDeviceModel = _cursor.getString(_cursorIndexOfDeviceModel);
        }
        final String _tmpAppName;
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _tmpAppName = null;
        } else {
          _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        }
        final String _tmpEnvironment;
        if (_cursor.isNull(_cursorIndexOfEnvironment)) {
          _tmpEnvironment = null;
        } else {
          _tmpEnvironment = _cursor.getString(_cursorIndexOfEnvironment);
        }
        final String _tmpLang;
        if (_cursor.isNull(_cursorIndexOfLang)) {
          _tmpLang = null;
        } else {
          _tmpLang = _cursor.getString(_cursorIndexOfLang);
        }
        final String _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        final String _tmpEvent;
        if (_cursor.isNull(_cursorIndexOfEvent)) {
          _tmpEvent = null;
        } else {
          _tmpEvent = _cursor.getString(_cursorIndexOfEvent);
        }
        final String _tmpRawErrorText;
        if (_cursor.isNull(_cursorIndexOfRawErrorText)) {
          _tmpRawErrorText = null;
        } else {
          _tmpRawErrorText = _cursor.getString(_cursorIndexOfRawErrorText);
        }
        final String _tmpResponseHeaders;
        if (_cursor.isNull(_cursorIndexOfResponseHeaders)) {
          _tmpResponseHeaders = null;
        } else {
          _tmpResponseHeaders = _cursor.getString(_cursorIndexOfResponseHeaders);
        }
        final String _tmpSDKVersion;
        if (_cursor.isNull(_cursorIndexOfSDKVersion)) {
          _tmpSDKVersion = null;
        } else {
          _tmpSDKVersion = _cursor.getString(_cursorIndexOfSDKVersion);
        }
        final String _tmpRequestHeaders;
        if (_cursor.isNull(_cursorIndexOfRequestHeaders)) {
          _tmpRequestHeaders = null;
        } else {
          _tmpRequestHeaders = _cursor.getString(_cursorIndexOfRequestHeaders);
        }
        final String _tmpSourcelocation;
        if (_cursor.isNull(_cursorIndexOfSourcelocation)) {
          _tmpSourcelocation = null;
        } else {
          _tmpSourcelocation = _cursor.getString(_cursorIndexOfSourcelocation);
        }
        final String _tmpLevel;
        if (_cursor.isNull(_cursorIndexOfLevel)) {
          _tmpLevel = null;
        } else {
          _tmpLevel = _cursor.getString(_cursorIndexOfLevel);
        }
        final String _tmpRequestBody;
        if (_cursor.isNull(_cursorIndexOfRequestBody)) {
          _tmpRequestBody = null;
        } else {
          _tmpRequestBody = _cursor.getString(_cursorIndexOfRequestBody);
        }
        final String _tmpUserTime;
        if (_cursor.isNull(_cursorIndexOfUserTime)) {
          _tmpUserTime = null;
        } else {
          _tmpUserTime = _cursor.getString(_cursorIndexOfUserTime);
        }
        final String _tmpResponseBody;
        if (_cursor.isNull(_cursorIndexOfResponseBody)) {
          _tmpResponseBody = null;
        } else {
          _tmpResponseBody = _cursor.getString(_cursorIndexOfResponseBody);
        }
        final String _tmpRequestUrl;
        if (_cursor.isNull(_cursorIndexOfRequestUrl)) {
          _tmpRequestUrl = null;
        } else {
          _tmpRequestUrl = _cursor.getString(_cursorIndexOfRequestUrl);
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpOSVersion;
        if (_cursor.isNull(_cursorIndexOfOSVersion)) {
          _tmpOSVersion = null;
        } else {
          _tmpOSVersion = _cursor.getString(_cursorIndexOfOSVersion);
        }
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        final String _tmpBuildNumber;
        if (_cursor.isNull(_cursorIndexOfBuildNumber)) {
          _tmpBuildNumber = null;
        } else {
          _tmpBuildNumber = _cursor.getString(_cursorIndexOfBuildNumber);
        }
        final String _tmpSleepRecordId;
        if (_cursor.isNull(_cursorIndexOfSleepRecordId)) {
          _tmpSleepRecordId = null;
        } else {
          _tmpSleepRecordId = _cursor.getString(_cursorIndexOfSleepRecordId);
        }
        // Fields are collected into locals first and then set one by one on a new LogglyEvent, in
        // column order.
        _result = new LogglyEvent();
        _result.setId(_tmp_id);
        _result.setPlatform(_tmpPlatform);
        _result.setAppVersion(_tmpAppVersion);
        _result.setDeviceModel(_tmpDeviceModel);
        _result.setAppName(_tmpAppName);
        _result.setEnvironment(_tmpEnvironment);
        _result.setLang(_tmpLang);
        _result.setSessionId(_tmpSessionId);
        _result.setMessage(_tmpMessage);
        _result.setEvent(_tmpEvent);
        _result.setRawErrorText(_tmpRawErrorText);
        _result.setResponseHeaders(_tmpResponseHeaders);
        _result.setSDKVersion(_tmpSDKVersion);
        _result.setRequestHeaders(_tmpRequestHeaders);
        _result.setSourcelocation(_tmpSourcelocation);
        _result.setLevel(_tmpLevel);
        _result.setRequestBody(_tmpRequestBody);
        _result.setUserTime(_tmpUserTime);
        _result.setResponseBody(_tmpResponseBody);
        _result.setRequestUrl(_tmpRequestUrl);
        _result.setUserId(_tmpUserId);
        _result.setOSVersion(_tmpOSVersion);
        _result.setDeviceName(_tmpDeviceName);
        _result.setBuildNumber(_tmpBuildNumber);
        _result.setSleepRecordId(_tmpSleepRecordId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup runs on every path, including a failed column lookup: the cursor is closed, then
      // the statement goes back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LogglyEvent> getUnsentEvents() {
    // The query has no WHERE clause, so every stored event is returned, ordered by _id ascending.
    // Any row with a NULL _id sorts first in SQLite.
    final String _sql = "SELECT * FROM LogglyEvent ORDER BY _id";
    // The query takes no arguments, so the pooled query is acquired with a count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once per call, outside the loop, so each row needs only
      // positional reads.
      final int _cursorIndexOf_id = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
      final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
      final int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModel");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfEnvironment = CursorUtil.getColumnIndexOrThrow(_cursor, "environment");
      final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "lang");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
      final int _cursorIndexOfRawErrorText = CursorUtil.getColumnIndexOrThrow(_cursor, "rawErrorText");
      final int _cursorIndexOfResponseHeaders = CursorUtil.getColumnIndexOrThrow(_cursor, "responseHeaders");
      final int _cursorIndexOfSDKVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "sDKVersion");
      final int _cursorIndexOfRequestHeaders = CursorUtil.getColumnIndexOrThrow(_cursor, "requestHeaders");
      final int _cursorIndexOfSourcelocation = CursorUtil.getColumnIndexOrThrow(_cursor, "sourcelocation");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfRequestBody = CursorUtil.getColumnIndexOrThrow(_cursor, "requestBody");
      final int _cursorIndexOfUserTime = CursorUtil.getColumnIndexOrThrow(_cursor, "userTime");
      final int _cursorIndexOfResponseBody = CursorUtil.getColumnIndexOrThrow(_cursor, "responseBody");
      final int _cursorIndexOfRequestUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "requestUrl");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfOSVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "oSVersion");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfBuildNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "buildNumber");
      final int _cursorIndexOfSleepRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepRecordId");
      // Pre-sized to the row count. An empty table yields an empty list, never null.
      final List<LogglyEvent> _result = new ArrayList<LogglyEvent>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once; three
      // rows give three passes and a list of three events.
      while(_cursor.moveToNext()) {
        final LogglyEvent _item;
        final Integer _tmp_id;
        // Same per-column null handling as getEvent, repeated for each row.
        if (_cursor.isNull(_cursorIndexOf_id)) {
          _tmp_id = null;
        } else {
          _tmp_id = _cursor.getInt(_cursorIndexOf_id);
        }
        final String _tmpPlatform;
        if (_cursor.isNull(_cursorIndexOfPlatform)) {
          _tmpPlatform = null;
        } else {
          _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
        }
        final String _tmpAppVersion;
        if (_cursor.isNull(_cursorIndexOfAppVersion)) {
          _tmpAppVersion = null;
        } else {
          _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
        }
        final String _tmpDeviceModel;
        if (_cursor.isNull(_cursorIndexOfDeviceModel)) {
          _tmpDeviceModel = null;
        } else {
          _tmpDeviceModel = _cursor.getString(_cursorIndexOfDeviceModel);
        }
        final String _tmpAppName;
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _tmpAppName = null;
        } else {
          _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        }
        final String _tmpEnvironment;
        if (_cursor.isNull(_cursorIndexOfEnvironment)) {
          _tmpEnvironment = null;
        } else {
          _tmpEnvironment = _cursor.getString(_cursorIndexOfEnvironment);
        }
        final String _tmpLang;
        if (_cursor.isNull(_cursorIndexOfLang)) {
          _tmpLang = null;
        } else {
          _tmpLang = _cursor.getString(_cursorIndexOfLang);
        }
        final String _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        final String _tmpEvent;
        if (_cursor.isNull(_cursorIndexOfEvent)) {
          _tmpEvent = null;
        } else {
          _tmpEvent = _cursor.getString(_cursorIndexOfEvent);
        }
        final String _tmpRawErrorText;
        if (_cursor.isNull(_cursorIndexOfRawErrorText)) {
          _tmpRawErrorText = null;
        } else {
          _tmpRawErrorText = _cursor.getString(_cursorIndexOfRawErrorText);
        }
        final String _tmpResponseHeaders;
        if (_cursor.isNull(_cursorIndexOfResponseHeaders)) {
          _tmpResponseHeaders = null;
        } else {
          _tmpResponseHeaders = _cursor.getString(_cursorIndexOfResponseHeaders);
        }
        final String _tmpSDKVersion;
        if (_cursor.isNull(_cursorIndexOfSDKVersion)) {
          _tmpSDKVersion = null;
        } else {
          _tmpSDKVersion = _cursor.getString(_cursorIndexOfSDKVersion);
        }
        final String _tmpRequestHeaders;
        if (_cursor.isNull(_cursorIndexOfRequestHeaders)) {
          _tmpRequestHeaders = null;
        } else {
          _tmpRequestHeaders = _cursor.getString(_cursorIndexOfRequestHeaders);
        }
        final String _tmpSourcelocation;
        if (_cursor.isNull(_cursorIndexOfSourcelocation)) {
          _tmpSourcelocation = null;
        } else {
          _tmpSourcelocation = _cursor.getString(_cursorIndexOfSourcelocation);
        }
        final String _tmpLevel;
        if (_cursor.isNull(_cursorIndexOfLevel)) {
          _tmpLevel = null;
        } else {
          _tmpLevel = _cursor.getString(_cursorIndexOfLevel);
        }
        final String _tmpRequestBody;
        if (_cursor.isNull(_cursorIndexOfRequestBody)) {
          _tmpRequestBody = null;
        } else {
          _tmpRequestBody = _cursor.getString(_cursorIndexOfRequestBody);
        }
        final String _tmpUserTime;
        if (_cursor.isNull(_cursorIndexOfUserTime)) {
          _tmpUserTime = null;
        } else {
          _tmpUserTime = _cursor.getString(_cursorIndexOfUserTime);
        }
        final String _tmpResponseBody;
        if (_cursor.isNull(_cursorIndexOfResponseBody)) {
          _tmpResponseBody = null;
        } else {
          _tmpResponseBody = _cursor.getString(_cursorIndexOfResponseBody);
        }
        final String _tmpRequestUrl;
        if (_cursor.isNull(_cursorIndexOfRequestUrl)) {
          _tmpRequestUrl = null;
        } else {
          _tmpRequestUrl = _cursor.getString(_cursorIndexOfRequestUrl);
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpOSVersion;
        if (_cursor.isNull(_cursorIndexOfOSVersion)) {
          _tmpOSVersion = null;
        } else {
          _tmpOSVersion = _cursor.getString(_cursorIndexOfOSVersion);
        }
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        final String _tmpBuildNumber;
        if (_cursor.isNull(_cursorIndexOfBuildNumber)) {
          _tmpBuildNumber = null;
        } else {
          _tmpBuildNumber = _cursor.getString(_cursorIndexOfBuildNumber);
        }
        final String _tmpSleepRecordId;
        if (_cursor.isNull(_cursorIndexOfSleepRecordId)) {
          _tmpSleepRecordId = null;
        } else {
          _tmpSleepRecordId = _cursor.getString(_cursorIndexOfSleepRecordId);
        }
        // Each row gets its own LogglyEvent, so changing one returned object does not affect
        // another.
        _item = new LogglyEvent();
        _item.setId(_tmp_id);
        _item.setPlatform(_tmpPlatform);
        _item.setAppVersion(_tmpAppVersion);
        _item.setDeviceModel(_tmpDeviceModel);
        _item.setAppName(_tmpAppName);
        _item.setEnvironment(_tmpEnvironment);
        _item.setLang(_tmpLang);
        _item.setSessionId(_tmpSessionId);
        _item.setMessage(_tmpMessage);
        _item.setEvent(_tmpEvent);
        _item.setRawErrorText(_tmpRawErrorText);
        _item.setResponseHeaders(_tmpResponseHeaders);
        _item.setSDKVersion(_tmpSDKVersion);
        _item.setRequestHeaders(_tmpRequestHeaders);
        _item.setSourcelocation(_tmpSourcelocation);
        _item.setLevel(_tmpLevel);
        _item.setRequestBody(_tmpRequestBody);
        _item.setUserTime(_tmpUserTime);
        _item.setResponseBody(_tmpResponseBody);
        _item.setRequestUrl(_tmpRequestUrl);
        _item.setUserId(_tmpUserId);
        _item.setOSVersion(_tmpOSVersion);
        _item.setDeviceName(_tmpDeviceName);
        _item.setBuildNumber(_tmpBuildNumber);
        _item.setSleepRecordId(_tmpSleepRecordId);
        // Items are appended in cursor order, which keeps the list in ascending _id order.
        _result.add(_item);
      }
      // The list is returned only after every row is read. An exception while reading propagates
      // after cleanup, and no partial list comes back.
      return _result;
    } finally {
      // Same cleanup as getEvent: the cursor is closed, then the statement is released, even on
      // error.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteEvent(final int id) {
    // Fails fast inside a suspending transaction, then takes the shared DELETE statement. Every
    // acquire must be paired with a release, which the finally block does.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEvent.acquire();
    int _argIndex = 1;
    // The id is bound before the transaction starts; deleteEvent(7) targets the row whose _id is
    // 7.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // The affected-row count is discarded. Deleting an id that does not exist changes nothing
      // and raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful ran. The statement is released
      // afterwards so the next caller can take it.
      __db.endTransaction();
      __preparedStmtOfDeleteEvent.release(_stmt);
    }
  }
}
