/*
 * Reads and writes the PersonalizedRecommendedProducts table through Room. Each row holds one
 * entity together with its nested RecommendedProducts and RecommendedProductsReasons objects,
 * flattened into fourteen columns. Writes go through a reusable insert adapter and a shared delete
 * statement, and each write runs in its own transaction on the shared RoomDatabase. Reads use
 * SELECT *, find column positions by name and rebuild the nested objects; a nested object is left
 * null when all of its columns are NULL. The list read and both writes block the caller, the
 * single-row lookup suspends, and two Flow variants re-run their query whenever the table changes.
 */
package com.ixnevex.drive.persistence.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.ixnevex.drive.persistence.tables.PersonalizedRecommendedProducts;
import com.ixnevex.drive.persistence.tables.RecommendedProducts;
import com.ixnevex.drive.persistence.tables.RecommendedProductsReasons;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.coroutines.Continuation;

/**
 * Implements PersonalizedRecommendedProductsDao for one table. The four queries each carry their
 * own copy of the same row-to-object mapping, so a change to a column must be made in all four
 * copies and in the insert binding, or reads and writes fall out of step.
 */
public final class PersonalizedRecommendedProductsDao_Impl implements PersonalizedRecommendedProductsDao {
  /**
   * The database every statement runs against. The assertNotSuspendingTransaction calls guard the
   * blocking methods against being used inside a suspending transaction.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement for one entity and binds its fields. Room keeps the
   * compiled statement for reuse, so insert only has to supply the value to bind.
   */
  private final EntityInsertionAdapter<PersonalizedRecommendedProducts> __insertionAdapterOfPersonalizedRecommendedProducts;

  /**
   * Shared DELETE statement. It is acquired and released around each
   * deleteAllPersonalizedRecommendedProducts call, so it is compiled once and reused instead of
   * being prepared again on every call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPersonalizedRecommendedProducts;

  /**
   * Only wires the two statement holders to the database. Their SQL is handed over through
   * createQuery when they are first used.
   */
  public PersonalizedRecommendedProductsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPersonalizedRecommendedProducts = new EntityInsertionAdapter<PersonalizedRecommendedProducts>(__db) {
      @Override
      public String createQuery() {
        // The fourteen placeholders follow the bind order below: 1 is recommendedId, 2 is
        // introText, 3 to 11 are the product fields and 12 to 14 are the reason fields. OR REPLACE
        // makes an insert whose key or unique value already exists overwrite that row instead of
        // failing. nullif(?, 0) turns a recommendedId of 0 into NULL, so 0 is written as NULL and
        // the table's key rule decides the stored id, while 7 is written as 7.
        return "INSERT OR REPLACE INTO `PersonalizedRecommendedProducts` (`recommendedId`,`introText`,`recommendedProductId`,`ownerId`,`productCategory`,`companyName`,`description`,`image`,`name`,`ctaLink`,`ctaText`,`productReasonid`,`productOwnerId`,`strIntroReasonText`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PersonalizedRecommendedProducts value) {
        // Bound as a long even when it is 0; it is the nullif in the SQL, not this code, that
        // turns 0 into NULL.
        stmt.bindLong(1, value.getRecommendedId());
        if (value.getIntroText() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIntroText());
        }
        // The nested product has no table of its own; its nine fields are spread over columns 3 to
        // 11. Its two ids are bound with bindLong, so a present product always leaves columns 3
        // and 4 non-NULL. That is what lets the read side recognise the product again and not
        // mistake it for an absent one.
        final RecommendedProducts _tmpProductDescription = value.getProductDescription();
        if (_tmpProductDescription != null) {
          stmt.bindLong(3, _tmpProductDescription.getRecommendedProductId());
          stmt.bindLong(4, _tmpProductDescription.getOwnerId());
          if (_tmpProductDescription.getProductCategory() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmpProductDescription.getProductCategory());
          }
          if (_tmpProductDescription.getCompanyName() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpProductDescription.getCompanyName());
          }
          if (_tmpProductDescription.getDescription() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpProductDescription.getDescription());
          }
          if (_tmpProductDescription.getImage() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpProductDescription.getImage());
          }
          if (_tmpProductDescription.getName() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpProductDescription.getName());
          }
          if (_tmpProductDescription.getCtaLink() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpProductDescription.getCtaLink());
          }
          if (_tmpProductDescription.getCtaText() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpProductDescription.getCtaText());
          }
        } else {
          // An absent product writes NULL into all nine of its columns. The readers treat a group
          // that is entirely NULL as a null product, so null reads back as null.
          stmt.bindNull(3);
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
        }
        // The reason uses the same scheme on columns 12 to 14. When it is present, its two ids
        // bind as longs and so are never NULL; when it is absent, all three columns are NULL.
        final RecommendedProductsReasons _tmpProductsReason = value.getProductsReason();
        if (_tmpProductsReason != null) {
          stmt.bindLong(12, _tmpProductsReason.getProductReasonid());
          stmt.bindLong(13, _tmpProductsReason.getProductOwnerId());
          if (_tmpProductsReason.getStrIntroReasonText() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpProductsReason.getStrIntroReasonText());
          }
        } else {
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
        }
      }
    };
    this.__preparedStmtOfDeleteAllPersonalizedRecommendedProducts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row is removed whatever its ids.
        final String _query = "DELETE FROM PersonalizedRecommendedProducts";
        return _query;
      }
    };
  }

  /**
   * The list is empty because every column maps to an int or a String, so this table needs no type
   * converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final PersonalizedRecommendedProducts recommendedProduct) {
    // Runs one insert inside its own transaction. If binding or executing throws,
    // setTransactionSuccessful is skipped, and endTransaction then rolls the write back instead of
    // committing it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPersonalizedRecommendedProducts.insert(recommendedProduct);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllPersonalizedRecommendedProducts() {
    // The shared statement is acquired before the transaction and released in finally, after
    // endTransaction. It is therefore handed back even when the delete throws, and the next call
    // can reuse it.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPersonalizedRecommendedProducts.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, and this method discards it; an
      // empty table simply removes nothing and is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllPersonalizedRecommendedProducts.release(_stmt);
    }
  }

  @Override
  public List<PersonalizedRecommendedProducts> getAllPersonalizedRecommendedProducts() {
    // Blocking read of the whole table. It returns every row, or an empty list when the table is
    // empty, never null. There is no ORDER BY, so the order is whatever SQLite produces.
    final String _sql = "SELECT * FROM PersonalizedRecommendedProducts";
    // There are no arguments to bind. The acquired query object comes from Room's pool and must be
    // released, which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query on the caller's thread and passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once per query rather than once per row. If a
      // column is renamed or missing, getColumnIndexOrThrow throws before any row is read.
      final int _cursorIndexOfRecommendedId = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendedId");
      final int _cursorIndexOfIntroText = CursorUtil.getColumnIndexOrThrow(_cursor, "introText");
      final int _cursorIndexOfProductDescriptionRecommendedProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendedProductId");
      final int _cursorIndexOfProductDescriptionOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
      final int _cursorIndexOfProductDescriptionProductCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "productCategory");
      final int _cursorIndexOfProductDescriptionCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
      final int _cursorIndexOfProductDescriptionDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfProductDescriptionImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfProductDescriptionName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfProductDescriptionCtaLink = CursorUtil.getColumnIndexOrThrow(_cursor, "ctaLink");
      final int _cursorIndexOfProductDescriptionCtaText = CursorUtil.getColumnIndexOrThrow(_cursor, "ctaText");
      final int _cursorIndexOfProductsReasonProductReasonid = CursorUtil.getColumnIndexOrThrow(_cursor, "productReasonid");
      final int _cursorIndexOfProductsReasonProductOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "productOwnerId");
      final int _cursorIndexOfProductsReasonStrIntroReasonText = CursorUtil.getColumnIndexOrThrow(_cursor, "strIntroReasonText");
      // The capacity is preset to the row count, so the list does not grow while it is filled.
      final List<PersonalizedRecommendedProducts> _result = new ArrayList<PersonalizedRecommendedProducts>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecommendedProducts _tmpProductDescription;
        // A product object is built unless all nine of its columns are NULL. If even one is set,
        // say only name, a RecommendedProducts is created and its other fields take whatever their
        // columns hold. This mirrors the write side, where a null product writes all nine columns
        // as NULL.
        if (!(_cursor.isNull(_cursorIndexOfProductDescriptionRecommendedProductId) && _cursor.isNull(_cursorIndexOfProductDescriptionOwnerId) && _cursor.isNull(_cursorIndexOfProductDescriptionProductCategory) && _cursor.isNull(_cursorIndexOfProductDescriptionCompanyName) && _cursor.isNull(_cursorIndexOfProductDescriptionDescription) && _cursor.isNull(_cursorIndexOfProductDescriptionImage) && _cursor.isNull(_cursorIndexOfProductDescriptionName) && _cursor.isNull(_cursorIndexOfProductDescriptionCtaLink) && _cursor.isNull(_cursorIndexOfProductDescriptionCtaText))) {
          _tmpProductDescription = new RecommendedProducts();
          final int _tmpRecommendedProductId;
          // The ids are read as plain ints; only the String fields get an isNull check of their
          // own, because only they can hold null.
          _tmpRecommendedProductId = _cursor.getInt(_cursorIndexOfProductDescriptionRecommendedProductId);
          _tmpProductDescription.setRecommendedProductId(_tmpRecommendedProductId);
          final int _tmpOwnerId;
          _tmpOwnerId = _cursor.getInt(_cursorIndexOfProductDescriptionOwnerId);
          _tmpProductDescription.setOwnerId(_tmpOwnerId);
          final String _tmpProductCategory;
          if (_cursor.isNull(_cursorIndexOfProductDescriptionProductCategory)) {
            _tmpProductCategory = null;
          } else {
            _tmpProductCategory = _cursor.getString(_cursorIndexOfProductDescriptionProductCategory);
          }
          _tmpProductDescription.setProductCategory(_tmpProductCategory);
          final String _tmpCompanyName;
          if (_cursor.isNull(_cursorIndexOfProductDescriptionCompanyName)) {
            _tmpCompanyName = null;
          } else {
            _tmpCompanyName = _cursor.getString(_cursorIndexOfProductDescriptionCompanyName);
          }
          _tmpProductDescription.setCompanyName(_tmpCompanyName);
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfProductDescriptionDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfProductDescriptionDescription);
          }
          _tmpProductDescription.setDescription(_tmpDescription);
          final String _tmpImage;
          if (_cursor.isNull(_cursorIndexOfProductDescriptionImage)) {
            _tmpImage = null;
          } else {
            _tmpImage = _cursor.getString(_cursorIndexOfProductDescriptionImage);
          }
          _tmpProductDescription.setImage(_tmpImage);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfProductDescriptionName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfProductDescriptionName);
          }
          _tmpProductDescription.setName(_tmpName);
          final String _tmpCtaLink;
          if (_cursor.isNull(_cursorIndexOfProductDescriptionCtaLink)) {
            _tmpCtaLink = null;
          } else {
            _tmpCtaLink = _cursor.getString(_cursorIndexOfProductDescriptionCtaLink);
          }
          _tmpProductDescription.setCtaLink(_tmpCtaLink);
          final String _tmpCtaText;
          if (_cursor.isNull(_cursorIndexOfProductDescriptionCtaText)) {
            _tmpCtaText = null;
          } else {
            _tmpCtaText = _cursor.getString(_cursorIndexOfProductDescriptionCtaText);
          }
          _tmpProductDescription.setCtaText(_tmpCtaText);
        }  else  {
          _tmpProductDescription = null;
        }
        final RecommendedProductsReasons _tmpProductsReason;
        // The same rule applies to the reason: it is null only when productReasonid,
        // productOwnerId and strIntroReasonText are all NULL.
        if (!(_cursor.isNull(_cursorIndexOfProductsReasonProductReasonid) && _cursor.isNull(_cursorIndexOfProductsReasonProductOwnerId) && _cursor.isNull(_cursorIndexOfProductsReasonStrIntroReasonText))) {
          _tmpProductsReason = new RecommendedProductsReasons();
          final int _tmpProductReasonid;
          _tmpProductReasonid = _cursor.getInt(_cursorIndexOfProductsReasonProductReasonid);
          _tmpProductsReason.setProductReasonid(_tmpProductReasonid);
          final int _tmpProductOwnerId;
          _tmpProductOwnerId = _cursor.getInt(_cursorIndexOfProductsReasonProductOwnerId);
          _tmpProductsReason.setProductOwnerId(_tmpProductOwnerId);
          final String _tmpStrIntroReasonText;
          if (_cursor.isNull(_cursorIndexOfProductsReasonStrIntroReasonText)) {
            _tmpStrIntroReasonText = null;
          } else {
            _tmpStrIntroReasonText = _cursor.getString(_cursorIndexOfProductsReasonStrIntroReasonText);
          }
          _tmpProductsReason.setStrIntroReasonText(_tmpStrIntroReasonText);
        }  else  {
          _tmpProductsReason = null;
        }
        // One outer entity is created for every row. It receives the two nested objects, and
        // either of them may be null.
        final PersonalizedRecommendedProducts _item;
        _item = new PersonalizedRecommendedProducts();
        final int _tmpRecommendedId;
        // This is the row's own key, which is separate from the nested product's
        // recommendedProductId read above.
        _tmpRecommendedId = _cursor.getInt(_cursorIndexOfRecommendedId);
        _item.setRecommendedId(_tmpRecommendedId);
        final String _tmpIntroText;
        if (_cursor.isNull(_cursorIndexOfIntroText)) {
          _tmpIntroText = null;
        } else {
          _tmpIntroText = _cursor.getString(_cursorIndexOfIntroText);
        }
        _item.setIntroText(_tmpIntroText);
        _item.setProductDescription(_tmpProductDescription);
        _item.setProductsReason(_tmpProductsReason);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and returns the pooled query object even when the mapping throws, for
      // example on a missing column.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<List<PersonalizedRecommendedProducts>> getAllPersonalizedRecommendedProductsAsFlow(
      ) {
    // Flow over the whole table. Room runs the query when the Flow is collected and again after
    // each change to the table, emitting a fresh list each time; the list is empty when the table
    // is empty.
    final String _sql = "SELECT * FROM PersonalizedRecommendedProducts";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room watches the tables named in this array. A write to PersonalizedRecommendedProducts
    // through this database triggers a new query, while changes to other tables do not. The false
    // flag runs each query outside a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"PersonalizedRecommendedProducts"}, new Callable<List<PersonalizedRecommendedProducts>>() {
      @Override
      public List<PersonalizedRecommendedProducts> call() throws Exception {
        // Each run reuses the single _statement acquired above and maps rows exactly as
        // getAllPersonalizedRecommendedProducts does.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRecommendedId = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendedId");
          final int _cursorIndexOfIntroText = CursorUtil.getColumnIndexOrThrow(_cursor, "introText");
          final int _cursorIndexOfProductDescriptionRecommendedProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendedProductId");
          final int _cursorIndexOfProductDescriptionOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
          final int _cursorIndexOfProductDescriptionProductCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "productCategory");
          final int _cursorIndexOfProductDescriptionCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
          final int _cursorIndexOfProductDescriptionDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfProductDescriptionImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfProductDescriptionName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfProductDescriptionCtaLink = CursorUtil.getColumnIndexOrThrow(_cursor, "ctaLink");
          final int _cursorIndexOfProductDescriptionCtaText = CursorUtil.getColumnIndexOrThrow(_cursor, "ctaText");
          final int _cursorIndexOfProductsReasonProductReasonid = CursorUtil.getColumnIndexOrThrow(_cursor, "productReasonid");
          final int _cursorIndexOfProductsReasonProductOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "productOwnerId");
          final int _cursorIndexOfProductsReasonStrIntroReasonText = CursorUtil.getColumnIndexOrThrow(_cursor, "strIntroReasonText");
          final List<PersonalizedRecommendedProducts> _result = new ArrayList<PersonalizedRecommendedProducts>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RecommendedProducts _tmpProductDescription;
            // The product is null only when all nine of its columns are NULL, the same rule as in
            // the blocking read.
            if (!(_cursor.isNull(_cursorIndexOfProductDescriptionRecommendedProductId) && _cursor.isNull(_cursorIndexOfProductDescriptionOwnerId) && _cursor.isNull(_cursorIndexOfProductDescriptionProductCategory) && _cursor.isNull(_cursorIndexOfProductDescriptionCompanyName) && _cursor.isNull(_cursorIndexOfProductDescriptionDescription) && _cursor.isNull(_cursorIndexOfProductDescriptionImage) && _cursor.isNull(_cursorIndexOfProductDescriptionName) && _cursor.isNull(_cursorIndexOfProductDescriptionCtaLink) && _cursor.isNull(_cursorIndexOfProductDescriptionCtaText))) {
              _tmpProductDescription = new RecommendedProducts();
              final int _tmpRecommendedProductId;
              _tmpRecommendedProductId = _cursor.getInt(_cursorIndexOfProductDescriptionRecommendedProductId);
              _tmpProductDescription.setRecommendedProductId(_tmpRecommendedProductId);
              final int _tmpOwnerId;
              _tmpOwnerId = _cursor.getInt(_cursorIndexOfProductDescriptionOwnerId);
              _tmpProductDescription.setOwnerId(_tmpOwnerId);
              final String _tmpProductCategory;
              if (_cursor.isNull(_cursorIndexOfProductDescriptionProductCategory)) {
                _tmpProductCategory = null;
              } else {
                _tmpProductCategory = _cursor.getString(_cursorIndexOfProductDescriptionProductCategory);
              }
              _tmpProductDescription.setProductCategory(_tmpProductCategory);
              final String _tmpCompanyName;
              if (_cursor.isNull(_cursorIndexOfProductDescriptionCompanyName)) {
                _tmpCompanyName = null;
              } else {
                _tmpCompanyName = _cursor.getString(_cursorIndexOfProductDescriptionCompanyName);
              }
              _tmpProductDescription.setCompanyName(_tmpCompanyName);
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfProductDescriptionDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfProductDescriptionDescription);
              }
              _tmpProductDescription.setDescription(_tmpDescription);
              final String _tmpImage;
              if (_cursor.isNull(_cursorIndexOfProductDescriptionImage)) {
                _tmpImage = null;
              } else {
                _tmpImage = _cursor.getString(_cursorIndexOfProductDescriptionImage);
              }
              _tmpProductDescription.setImage(_tmpImage);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfProductDescriptionName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfProductDescriptionName);
              }
              _tmpProductDescription.setName(_tmpName);
              final String _tmpCtaLink;
              if (_cursor.isNull(_cursorIndexOfProductDescriptionCtaLink)) {
                _tmpCtaLink = null;
              } else {
                _tmpCtaLink = _cursor.getString(_cursorIndexOfProductDescriptionCtaLink);
              }
              _tmpProductDescription.setCtaLink(_tmpCtaLink);
              final String _tmpCtaText;
              if (_cursor.isNull(_cursorIndexOfProductDescriptionCtaText)) {
                _tmpCtaText = null;
              } else {
                _tmpCtaText = _cursor.getString(_cursorIndexOfProductDescriptionCtaText);
              }
              _tmpProductDescription.setCtaText(_tmpCtaText);
            }  else  {
              _tmpProductDescription = null;
            }
            final RecommendedProductsReasons _tmpProductsReason;
            if (!(_cursor.isNull(_cursorIndexOfProductsReasonProductReasonid) && _cursor.isNull(_cursorIndexOfProductsReasonProductOwnerId) && _cursor.isNull(_cursorIndexOfProductsReasonStrIntroReasonText))) {
              _tmpProductsReason = new RecommendedProductsReasons();
              final int _tmpProductReasonid;
              _tmpProductReasonid = _cursor.getInt(_cursorIndexOfProductsReasonProductReasonid);
              _tmpProductsReason.setProductReasonid(_tmpProductReasonid);
              final int _tmpProductOwnerId;
              _tmpProductOwnerId = _cursor.getInt(_cursorIndexOfProductsReasonProductOwnerId);
              _tmpProductsReason.setProductOwnerId(_tmpProductOwnerId);
              final String _tmpStrIntroReasonText;
              if (_cursor.isNull(_cursorIndexOfProductsReasonStrIntroReasonText)) {
                _tmpStrIntroReasonText = null;
              } else {
                _tmpStrIntroReasonText = _cursor.getString(_cursorIndexOfProductsReasonStrIntroReasonText);
              }
              _tmpProductsReason.setStrIntroReasonText(_tmpStrIntroReasonText);
            }  else  {
              _tmpProductsReason = null;
            }
            final PersonalizedRecommendedProducts _item;
            _item = new PersonalizedRecommendedProducts();
            final int _tmpRecommendedId;
            _tmpRecommendedId = _cursor.getInt(_cursorIndexOfRecommendedId);
            _item.setRecommendedId(_tmpRecommendedId);
            final String _tmpIntroText;
            if (_cursor.isNull(_cursorIndexOfIntroText)) {
              _tmpIntroText = null;
            } else {
              _tmpIntroText = _cursor.getString(_cursorIndexOfIntroText);
            }
            _item.setIntroText(_tmpIntroText);
            _item.setProductDescription(_tmpProductDescription);
            _item.setProductsReason(_tmpProductsReason);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. _statement stays alive because the same Callable runs
          // again on every table change.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getRecommendedProductById(final int recommendedProductId,
      final Continuation<? super PersonalizedRecommendedProducts> continuation) {
    // Suspending lookup filtered on the nested product's recommendedProductId column, not on the
    // row's own recommendedId key. If several rows share that product id, only the first one the
    // cursor returns is mapped; if none matches, the result is null.
    final String _sql = "SELECT * FROM PersonalizedRecommendedProducts WHERE recommendedProductId =?";
    // There is one placeholder, and the int argument is bound as a long at index 1, so an id of 42
    // runs the query with recommendedProductId = 42.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, recommendedProductId);
    // This signal is handed to CoroutinesRoom.execute, so cancelling the calling coroutine can
    // cancel the query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The Object return and the Continuation argument are the Java form of a Kotlin suspend
    // function. CoroutinesRoom.execute runs the Callable through Room's coroutine support and
    // resumes the continuation with its result or its exception. The false flag runs the query
    // outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PersonalizedRecommendedProducts>() {
      @Override
      public PersonalizedRecommendedProducts call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRecommendedId = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendedId");
          final int _cursorIndexOfIntroText = CursorUtil.getColumnIndexOrThrow(_cursor, "introText");
          final int _cursorIndexOfProductDescriptionRecommendedProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendedProductId");
          final int _cursorIndexOfProductDescriptionOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
          final int _cursorIndexOfProductDescriptionProductCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "productCategory");
          final int _cursorIndexOfProductDescriptionCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
          final int _cursorIndexOfProductDescriptionDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfProductDescriptionImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfProductDescriptionName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfProductDescriptionCtaLink = CursorUtil.getColumnIndexOrThrow(_cursor, "ctaLink");
          final int _cursorIndexOfProductDescriptionCtaText = CursorUtil.getColumnIndexOrThrow(_cursor, "ctaText");
          final int _cursorIndexOfProductsReasonProductReasonid = CursorUtil.getColumnIndexOrThrow(_cursor, "productReasonid");
          final int _cursorIndexOfProductsReasonProductOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "productOwnerId");
          final int _cursorIndexOfProductsReasonStrIntroReasonText = CursorUtil.getColumnIndexOrThrow(_cursor, "strIntroReasonText");
          final PersonalizedRecommendedProducts _result;
          // moveToFirst fails on an empty result, which leads to the null branch below; any
          // further matching rows are ignored.
          if (_cursor.moveToFirst()) {
            final RecommendedProducts _tmpProductDescription;
            // The same nine-column null rule decides whether the product is built.
            if (!(_cursor.isNull(_cursorIndexOfProductDescriptionRecommendedProductId) && _cursor.isNull(_cursorIndexOfProductDescriptionOwnerId) && _cursor.isNull(_cursorIndexOfProductDescriptionProductCategory) && _cursor.isNull(_cursorIndexOfProductDescriptionCompanyName) && _cursor.isNull(_cursorIndexOfProductDescriptionDescription) && _cursor.isNull(_cursorIndexOfProductDescriptionImage) && _cursor.isNull(_cursorIndexOfProductDescriptionName) && _cursor.isNull(_cursorIndexOfProductDescriptionCtaLink) && _cursor.isNull(_cursorIndexOfProductDescriptionCtaText))) {
              _tmpProductDescription = new RecommendedProducts();
              final int _tmpRecommendedProductId;
              _tmpRecommendedProductId = _cursor.getInt(_cursorIndexOfProductDescriptionRecommendedProductId);
              _tmpProductDescription.setRecommendedProductId(_tmpRecommendedProductId);
              final int _tmpOwnerId;
              _tmpOwnerId = _cursor.getInt(_cursorIndexOfProductDescriptionOwnerId);
              _tmpProductDescription.setOwnerId(_tmpOwnerId);
              final String _tmpProductCategory;
              if (_cursor.isNull(_cursorIndexOfProductDescriptionProductCategory)) {
                _tmpProductCategory = null;
              } else {
                _tmpProductCategory = _cursor.getString(_cursorIndexOfProductDescriptionProductCategory);
              }
              _tmpProductDescription.setProductCategory(_tmpProductCategory);
              final String _tmpCompanyName;
              if (_cursor.isNull(_cursorIndexOfProductDescriptionCompanyName)) {
                _tmpCompanyName = null;
              } else {
                _tmpCompanyName = _cursor.getString(_cursorIndexOfProductDescriptionCompanyName);
              }
              _tmpProductDescription.setCompanyName(_tmpCompanyName);
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfProductDescriptionDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfProductDescriptionDescription);
              }
              _tmpProductDescription.setDescription(_tmpDescription);
              final String _tmpImage;
              if (_cursor.isNull(_cursorIndexOfProductDescriptionImage)) {
                _tmpImage = null;
              } else {
                _tmpImage = _cursor.getString(_cursorIndexOfProductDescriptionImage);
              }
              _tmpProductDescription.setImage(_tmpImage);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfProductDescriptionName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfProductDescriptionName);
              }
              _tmpProductDescription.setName(_tmpName);
              final String _tmpCtaLink;
              if (_cursor.isNull(_cursorIndexOfProductDescriptionCtaLink)) {
                _tmpCtaLink = null;
              } else {
                _tmpCtaLink = _cursor.getString(_cursorIndexOfProductDescriptionCtaLink);
              }
              _tmpProductDescription.setCtaLink(_tmpCtaLink);
              final String _tmpCtaText;
              if (_cursor.isNull(_cursorIndexOfProductDescriptionCtaText)) {
                _tmpCtaText = null;
              } else {
                _tmpCtaText = _cursor.getString(_cursorIndexOfProductDescriptionCtaText);
              }
              _tmpProductDescription.setCtaText(_tmpCtaText);
            }  else  {
              _tmpProductDescription = null;
            }
            final RecommendedProductsReasons _tmpProductsReason;
            if (!(_cursor.isNull(_cursorIndexOfProductsReasonProductReasonid) && _cursor.isNull(_cursorIndexOfProductsReasonProductOwnerId) && _cursor.isNull(_cursorIndexOfProductsReasonStrIntroReasonText))) {
              _tmpProductsReason = new RecommendedProductsReasons();
              final int _tmpProductReasonid;
              _tmpProductReasonid = _cursor.getInt(_cursorIndexOfProductsReasonProductReasonid);
              _tmpProductsReason.setProductReasonid(_tmpProductReasonid);
              final int _tmpProductOwnerId;
              _tmpProductOwnerId = _cursor.getInt(_cursorIndexOfProductsReasonProductOwnerId);
              _tmpProductsReason.setProductOwnerId(_tmpProductOwnerId);
              final String _tmpStrIntroReasonText;
              if (_cursor.isNull(_cursorIndexOfProductsReasonStrIntroReasonText)) {
                _tmpStrIntroReasonText = null;
              } else {
                _tmpStrIntroReasonText = _cursor.getString(_cursorIndexOfProductsReasonStrIntroReasonText);
              }
              _tmpProductsReason.setStrIntroReasonText(_tmpStrIntroReasonText);
            }  else  {
              _tmpProductsReason = null;
            }
            _result = new PersonalizedRecommendedProducts();
            final int _tmpRecommendedId;
            _tmpRecommendedId = _cursor.getInt(_cursorIndexOfRecommendedId);
            _result.setRecommendedId(_tmpRecommendedId);
            final String _tmpIntroText;
            if (_cursor.isNull(_cursorIndexOfIntroText)) {
              _tmpIntroText = null;
            } else {
              _tmpIntroText = _cursor.getString(_cursorIndexOfIntroText);
            }
            _result.setIntroText(_tmpIntroText);
            _result.setProductDescription(_tmpProductDescription);
            _result.setProductsReason(_tmpProductsReason);
          } else {
            // No row matched, so the suspend call completes with null rather than throwing.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // This query runs only once, unlike the Flow variants, so the pooled statement is
          // released right after use.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Flow<PersonalizedRecommendedProducts> getRecommendedProductByIdAsFlow(
      final int recommendedProductId) {
    // Flow version of getRecommendedProductById. It runs the same filtered query again after each
    // change to the table and emits the first matching row, or null when none matches, so a
    // collector sees null once that row is deleted.
    final String _sql = "SELECT * FROM PersonalizedRecommendedProducts WHERE recommendedProductId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, recommendedProductId);
    // The whole table is watched, so a write to an unrelated row also triggers a new query for
    // this id.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"PersonalizedRecommendedProducts"}, new Callable<PersonalizedRecommendedProducts>() {
      @Override
      public PersonalizedRecommendedProducts call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRecommendedId = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendedId");
          final int _cursorIndexOfIntroText = CursorUtil.getColumnIndexOrThrow(_cursor, "introText");
          final int _cursorIndexOfProductDescriptionRecommendedProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendedProductId");
          final int _cursorIndexOfProductDescriptionOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
          final int _cursorIndexOfProductDescriptionProductCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "productCategory");
          final int _cursorIndexOfProductDescriptionCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
          final int _cursorIndexOfProductDescriptionDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfProductDescriptionImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfProductDescriptionName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfProductDescriptionCtaLink = CursorUtil.getColumnIndexOrThrow(_cursor, "ctaLink");
          final int _cursorIndexOfProductDescriptionCtaText = CursorUtil.getColumnIndexOrThrow(_cursor, "ctaText");
          final int _cursorIndexOfProductsReasonProductReasonid = CursorUtil.getColumnIndexOrThrow(_cursor, "productReasonid");
          final int _cursorIndexOfProductsReasonProductOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "productOwnerId");
          final int _cursorIndexOfProductsReasonStrIntroReasonText = CursorUtil.getColumnIndexOrThrow(_cursor, "strIntroReasonText");
          final PersonalizedRecommendedProducts _result;
          // The same first-row rule applies as in the suspending lookup: extra matching rows are
          // ignored.
          if (_cursor.moveToFirst()) {
            final RecommendedProducts _tmpProductDescription;
            // The product is built unless all nine of its columns are NULL, as in the other
            // readers.
            if (!(_cursor.isNull(_cursorIndexOfProductDescriptionRecommendedProductId) && _cursor.isNull(_cursorIndexOfProductDescriptionOwnerId) && _cursor.isNull(_cursorIndexOfProductDescriptionProductCategory) && _cursor.isNull(_cursorIndexOfProductDescriptionCompanyName) && _cursor.isNull(_cursorIndexOfProductDescriptionDescription) && _cursor.isNull(_cursorIndexOfProductDescriptionImage) && _cursor.isNull(_cursorIndexOfProductDescriptionName) && _cursor.isNull(_cursorIndexOfProductDescriptionCtaLink) && _cursor.isNull(_cursorIndexOfProductDescriptionCtaText))) {
              _tmpProductDescription = new RecommendedProducts();
              final int _tmpRecommendedProductId;
              _tmpRecommendedProductId = _cursor.getInt(_cursorIndexOfProductDescriptionRecommendedProductId);
              _tmpProductDescription.setRecommendedProductId(_tmpRecommendedProductId);
              final int _tmpOwnerId;
              _tmpOwnerId = _cursor.getInt(_cursorIndexOfProductDescriptionOwnerId);
              _tmpProductDescription.setOwnerId(_tmpOwnerId);
              final String _tmpProductCategory;
              if (_cursor.isNull(_cursorIndexOfProductDescriptionProductCategory)) {
                _tmpProductCategory = null;
              } else {
                _tmpProductCategory = _cursor.getString(_cursorIndexOfProductDescriptionProductCategory);
              }
              _tmpProductDescription.setProductCategory(_tmpProductCategory);
              final String _tmpCompanyName;
              if (_cursor.isNull(_cursorIndexOfProductDescriptionCompanyName)) {
                _tmpCompanyName = null;
              } else {
                _tmpCompanyName = _cursor.getString(_cursorIndexOfProductDescriptionCompanyName);
              }
              _tmpProductDescription.setCompanyName(_tmpCompanyName);
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfProductDescriptionDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfProductDescriptionDescription);
              }
              _tmpProductDescription.setDescription(_tmpDescription);
              final String _tmpImage;
              if (_cursor.isNull(_cursorIndexOfProductDescriptionImage)) {
                _tmpImage = null;
              } else {
                _tmpImage = _cursor.getString(_cursorIndexOfProductDescriptionImage);
              }
              _tmpProductDescription.setImage(_tmpImage);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfProductDescriptionName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfProductDescriptionName);
              }
              _tmpProductDescription.setName(_tmpName);
              final String _tmpCtaLink;
              if (_cursor.isNull(_cursorIndexOfProductDescriptionCtaLink)) {
                _tmpCtaLink = null;
              } else {
                _tmpCtaLink = _cursor.getString(_cursorIndexOfProductDescriptionCtaLink);
              }
              _tmpProductDescription.setCtaLink(_tmpCtaLink);
              final String _tmpCtaText;
              if (_cursor.isNull(_cursorIndexOfProductDescriptionCtaText)) {
                _tmpCtaText = null;
              } else {
                _tmpCtaText = _cursor.getString(_cursorIndexOfProductDescriptionCtaText);
              }
              _tmpProductDescription.setCtaText(_tmpCtaText);
            }  else  {
              _tmpProductDescription = null;
            }
            final RecommendedProductsReasons _tmpProductsReason;
            if (!(_cursor.isNull(_cursorIndexOfProductsReasonProductReasonid) && _cursor.isNull(_cursorIndexOfProductsReasonProductOwnerId) && _cursor.isNull(_cursorIndexOfProductsReasonStrIntroReasonText))) {
              _tmpProductsReason = new RecommendedProductsReasons();
              final int _tmpProductReasonid;
              _tmpProductReasonid = _cursor.getInt(_cursorIndexOfProductsReasonProductReasonid);
              _tmpProductsReason.setProductReasonid(_tmpProductReasonid);
              final int _tmpProductOwnerId;
              _tmpProductOwnerId = _cursor.getInt(_cursorIndexOfProductsReasonProductOwnerId);
              _tmpProductsReason.setProductOwnerId(_tmpProductOwnerId);
              final String _tmpStrIntroReasonText;
              if (_cursor.isNull(_cursorIndexOfProductsReasonStrIntroReasonText)) {
                _tmpStrIntroReasonText = null;
              } else {
                _tmpStrIntroReasonText = _cursor.getString(_cursorIndexOfProductsReasonStrIntroReasonText);
              }
              _tmpProductsReason.setStrIntroReasonText(_tmpStrIntroReasonText);
            }  else  {
              _tmpProductsReason = null;
            }
            _result = new PersonalizedRecommendedProducts();
            final int _tmpRecommendedId;
            _tmpRecommendedId = _cursor.getInt(_cursorIndexOfRecommendedId);
            _result.setRecommendedId(_tmpRecommendedId);
            final String _tmpIntroText;
            if (_cursor.isNull(_cursorIndexOfIntroText)) {
              _tmpIntroText = null;
            } else {
              _tmpIntroText = _cursor.getString(_cursorIndexOfIntroText);
            }
            _result.setIntroText(_tmpIntroText);
            _result.setProductDescription(_tmpProductDescription);
            _result.setProductsReason(_tmpProductsReason);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
