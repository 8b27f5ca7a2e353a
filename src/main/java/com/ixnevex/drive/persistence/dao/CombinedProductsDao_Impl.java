/*
 * Implements CombinedProductsDao on a RoomDatabase, copying each CombinedRecomendedProduct to and
 * from the eleven columns of its table. Writes go through a reusable insertion adapter or a shared
 * delete statement. Each write runs inside a transaction that commits only if
 * setTransactionSuccessful is reached before endTransaction. The read runs a query sorted by
 * productCategoryID, builds one new object per row, and turns NULL text columns into null fields.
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

import com.ixnevex.drive.persistence.tables.CombinedRecomendedProduct;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CombinedProductsDao_Impl implements CombinedProductsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CombinedRecomendedProduct> __insertionAdapterOfCombinedRecomendedProduct;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CombinedProductsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter is built once and serves both insert and insertAll, so both write with the same
    // SQL and bindings.
    this.__insertionAdapterOfCombinedRecomendedProduct = new EntityInsertionAdapter<CombinedRecomendedProduct>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends a combined_id of 0 as NULL, so the new row takes its key from the
        // table rather than 0. A nonzero id such as 7 is kept, and OR REPLACE then overwrites the
        // existing row 7.
        return "INSERT OR REPLACE INTO `CombinedRecomendedProduct` (`combined_id`,`productCategoryID`,`productID`,`productName`,`productDescription`,`productImageURL`,`productDetailDescription`,`productDetailInfoText`,`productDetailInfoURL`,`productInfoText`,`productInfoURL`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CombinedRecomendedProduct value) {
        // Positions follow the INSERT column list: 1 is combined_id, 2 and 3 are the category and
        // product ids, and 4 to 11 are the eight text fields.
        stmt.bindLong(1, value.getCombined_id());
        stmt.bindLong(2, value.getProductCategoryID());
        stmt.bindLong(3, value.getProductID());
        // Each text field is bound as SQL NULL when the object holds null, since bindString
        // rejects null. The same pattern repeats for positions 5 to 11.
        if (value.getProductName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProductName());
        }
        if (value.getProductDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProductDescription());
        }
        if (value.getProductImageURL() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProductImageURL());
        }
        if (value.getProductDetailDescription() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getProductDetailDescription());
        }
        if (value.getProductDetailInfoText() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getProductDetailInfoText());
        }
        if (value.getProductDetailInfoURL() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getProductDetailInfoURL());
        }
        if (value.getProductInfoText() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getProductInfoText());
        }
        if (value.getProductInfoURL() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getProductInfoURL());
        }
      }
    };
    // The DELETE is compiled once and reused, so every acquire must be matched by a release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CombinedRecomendedProduct";
        return _query;
      }
    };
  }

  /**
   * An empty list means no column needs a type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final CombinedRecomendedProduct word) {
    // This is Room's check that rejects the blocking call while a suspending transaction is
    // active.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCombinedRecomendedProduct.insert(word);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<CombinedRecomendedProduct> words) {
    __db.assertNotSuspendingTransaction();
    // The whole list is written in one transaction. If any row throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back the rows already written. An empty list commits with
    // no change.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCombinedRecomendedProduct.insert(words);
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
      // The release sits in finally, so the shared statement returns to the pool even when the
      // delete fails.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<CombinedRecomendedProduct> getCombinedProduct() {
    // Rows with equal productCategoryID come back in no order that this query fixes.
    final String _sql = "SELECT * FROM CombinedRecomendedProduct ORDER BY productCategoryID";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up by name, and a renamed or missing column throws here before
      // any row is read.
      final int _cursorIndexOfCombinedId = CursorUtil.getColumnIndexOrThrow(_cursor, "combined_id");
      final int _cursorIndexOfProductCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "productCategoryID");
      final int _cursorIndexOfProductID = CursorUtil.getColumnIndexOrThrow(_cursor, "productID");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
      final int _cursorIndexOfProductDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "productDescription");
      final int _cursorIndexOfProductImageURL = CursorUtil.getColumnIndexOrThrow(_cursor, "productImageURL");
      final int _cursorIndexOfProductDetailDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "productDetailDescription");
      final int _cursorIndexOfProductDetailInfoText = CursorUtil.getColumnIndexOrThrow(_cursor, "productDetailInfoText");
      final int _cursorIndexOfProductDetailInfoURL = CursorUtil.getColumnIndexOrThrow(_cursor, "productDetailInfoURL");
      final int _cursorIndexOfProductInfoText = CursorUtil.getColumnIndexOrThrow(_cursor, "productInfoText");
      final int _cursorIndexOfProductInfoURL = CursorUtil.getColumnIndexOrThrow(_cursor, "productInfoURL");
      // The list is sized from the row count. An empty table gives an empty list.
      final List<CombinedRecomendedProduct> _result = new ArrayList<CombinedRecomendedProduct>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CombinedRecomendedProduct _item;
        _item = new CombinedRecomendedProduct();
        // combined_id is read back as stored, so an object loaded here and passed to insert
        // replaces its own row instead of adding one.
        _item.setCombined_id(_cursor.getInt(_cursorIndexOfCombinedId));
        _item.setProductCategoryID(_cursor.getInt(_cursorIndexOfProductCategoryID));
        _item.setProductID(_cursor.getInt(_cursorIndexOfProductID));
        final String _tmpProductName;
        if (_cursor.isNull(_cursorIndexOfProductName)) {
          _tmpProductName = null;
        } else {
          _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
        }
        _item.setProductName(_tmpProductName);
        final String _tmpProductDescription;
        if (_cursor.isNull(_cursorIndexOfProductDescription)) {
          _tmpProductDescription = null;
        } else {
          _tmpProductDescription = _cursor.getString(_cursorIndexOfProductDescription);
        }
        _item.setProductDescription(_tmpProductDescription);
        final String _tmpProductImageURL;
        if (_cursor.isNull(_cursorIndexOfProductImageURL)) {
          _tmpProductImageURL = null;
        } else {
          _tmpProductImageURL = _cursor.getString(_cursorIndexOfProductImageURL);
        }
        _item.setProductImageURL(_tmpProductImageURL);
        final String _tmpProductDetailDescription;
        if (_cursor.isNull(_cursorIndexOfProductDetailDescription)) {
          _tmpProductDetailDescription = null;
        } else {
          _tmpProductDetailDescription = _cursor.getString(_cursorIndexOfProductDetailDescription);
        }
        _item.setProductDetailDescription(_tmpProductDetailDescription);
        final String _tmpProductDetailInfoText;
        if (_cursor.isNull(_cursorIndexOfProductDetailInfoText)) {
          _tmpProductDetailInfoText = null;
        } else {
          _tmpProductDetailInfoText = _cursor.getString(_cursorIndexOfProductDetailInfoText);
        }
        _item.setProductDetailInfoText(_tmpProductDetailInfoText);
        final String _tmpProductDetailInfoURL;
        if (_cursor.isNull(_cursorIndexOfProductDetailInfoURL)) {
          _tmpProductDetailInfoURL = null;
        } else {
          _tmpProductDetailInfoURL = _cursor.getString(_cursorIndexOfProductDetailInfoURL);
        }
        _item.setProductDetailInfoURL(_tmpProductDetailInfoURL);
        final String _tmpProductInfoText;
        if (_cursor.isNull(_cursorIndexOfProductInfoText)) {
          _tmpProductInfoText = null;
        } else {
          _tmpProductInfoText = _cursor.getString(_cursorIndexOfProductInfoText);
        }
        _item.setProductInfoText(_tmpProductInfoText);
        final String _tmpProductInfoURL;
        if (_cursor.isNull(_cursorIndexOfProductInfoURL)) {
          _tmpProductInfoURL = null;
        } else {
          _tmpProductInfoURL = _cursor.getString(_cursorIndexOfProductInfoURL);
        }
        _item.setProductInfoURL(_tmpProductInfoURL);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query is released in finally, so neither leaks if a getter
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
