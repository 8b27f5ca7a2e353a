/*
 * Implements ConsentQuestionDao on a RoomDatabase for the ConsentQuestion table, whose rows hold a
 * question id, its text and three flags stored as 0 or 1. Inserts go through a reusable adapter
 * that overwrites rows with the same questionId. The delete and the two partial updates use shared
 * statements that are acquired, bound, run in a transaction and released in finally. Reads use
 * fresh queries and build each ConsentQuestion through its five-argument constructor, with any
 * nonzero flag read as true. Lookups by id use the first matching row, or return false or null
 * when none matches.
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

import com.ixnevex.drive.persistence.tables.ConsentQuestion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ConsentQuestionDao_Impl extends ConsentQuestionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ConsentQuestion> __insertionAdapterOfConsentQuestion;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * This statement sets only userAnswer for one questionId and leaves text, optOut and required
   * untouched.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateData;

  /**
   * This statement sets text, optOut and required for one questionId and leaves userAnswer
   * untouched.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateQuantity;

  public ConsentQuestionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConsentQuestion = new EntityInsertionAdapter<ConsentQuestion>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ConsentQuestion` (`questionId`,`text`,`optOut`,`required`,`userAnswer`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConsentQuestion value) {
        stmt.bindLong(1, value.getQuestionId());
        if (value.getText() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getText());
        }
        // Each of the three flags is written as 1 for true and 0 for false. The loaders below read
        // any nonzero value as true.
        final int _tmp;
        _tmp = value.getOptOut() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getRequired() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getUserAnswer() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ConsentQuestion";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE ConsentQuestion Set userAnswer = ? WHERE questionId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateQuantity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE ConsentQuestion Set text = ?, optOut = ?, required =?  WHERE questionId = ?";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final ConsentQuestion consentQuestion) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfConsentQuestion.insert(consentQuestion);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<ConsentQuestion> notificationTable) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfConsentQuestion.insert(notificationTable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public boolean isConsentQuestionRequired(int questionID) {
    // The query uses IS to compare questionId with the bound integer, and it returns only the
    // required column, which is read below at index 0.
    final String _sql = "Select required from ConsentQuestion where questionId is ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, questionID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      // An unknown id gives false, the same result as a question whose required is 0.
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ConsentQuestion> getAllConsentQuestion() {
    final String _sql = "SELECT * FROM ConsentQuestion";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfOptOut = CursorUtil.getColumnIndexOrThrow(_cursor, "optOut");
      final int _cursorIndexOfRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "required");
      final int _cursorIndexOfUserAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "userAnswer");
      // The list is sized from the row count. An empty table gives an empty list.
      final List<ConsentQuestion> _result = new ArrayList<ConsentQuestion>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ConsentQuestion _item;
        final int _tmpQuestionId;
        _tmpQuestionId = _cursor.getInt(_cursorIndexOfQuestionId);
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        final boolean _tmpOptOut;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfOptOut);
        _tmpOptOut = _tmp != 0;
        final boolean _tmpRequired;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfRequired);
        _tmpRequired = _tmp_1 != 0;
        final boolean _tmpUserAnswer;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfUserAnswer);
        _tmpUserAnswer = _tmp_2 != 0;
        // The values are gathered first because ConsentQuestion is built through its constructor,
        // in the order questionId, text, optOut, required, userAnswer.
        _item = new ConsentQuestion(_tmpQuestionId,_tmpText,_tmpOptOut,_tmpRequired,_tmpUserAnswer);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateData(boolean userAnswer, int questionID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateData.acquire();
    int _argIndex = 1;
    final int _tmp;
    // true binds as 1 and false as 0. For example, updateData(true, 3) runs the UPDATE with 1 and
    // 3. If no row has id 3, nothing changes and nothing throws.
    _tmp = userAnswer ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, questionID);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateData.release(_stmt);
    }
  }

  @Override
  public void updateQuantity(int questionID, String text, Boolean optOut, Boolean required) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateQuantity.acquire();
    int _argIndex = 1;
    // A null text is written as SQL NULL rather than skipped, so it clears the stored text.
    if (text == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, text);
    }
    _argIndex = 2;
    final Integer _tmp;
    // The flag parameters are Boolean and may be null. true binds 1, false binds 0, and null is
    // written as SQL NULL rather than 0.
    if (optOut == null) {
      _tmp = null;
    } else {
      _tmp = optOut ? 1 : 0;
    }
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex = 3;
    final Integer _tmp_1;
    if (required == null) {
      _tmp_1 = null;
    } else {
      _tmp_1 = required ? 1 : 0;
    }
    if (_tmp_1 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp_1);
    }
    _argIndex = 4;
    // questionID is bound last because the WHERE placeholder is the fourth in the UPDATE.
    _stmt.bindLong(_argIndex, questionID);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateQuantity.release(_stmt);
    }
  }

  @Override
  public ConsentQuestion getConsentQuestionByID(int questionID) {
    final String _sql = "Select * from ConsentQuestion where questionId is ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, questionID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfOptOut = CursorUtil.getColumnIndexOrThrow(_cursor, "optOut");
      final int _cursorIndexOfRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "required");
      final int _cursorIndexOfUserAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "userAnswer");
      final ConsentQuestion _result;
      // If several rows match, only the first one returned is used.
      if(_cursor.moveToFirst()) {
        final int _tmpQuestionId;
        _tmpQuestionId = _cursor.getInt(_cursorIndexOfQuestionId);
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        final boolean _tmpOptOut;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfOptOut);
        _tmpOptOut = _tmp != 0;
        final boolean _tmpRequired;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfRequired);
        _tmpRequired = _tmp_1 != 0;
        final boolean _tmpUserAnswer;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfUserAnswer);
        _tmpUserAnswer = _tmp_2 != 0;
        _result = new ConsentQuestion(_tmpQuestionId,_tmpText,_tmpOptOut,_tmpRequired,_tmpUserAnswer);
      } else {
        // An id with no row gives null, so callers must check before using the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
