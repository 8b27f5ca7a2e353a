/*
 * Writes EnvironmentalInfo entities to the EnvironmentalInfo table through Room. The constructor
 * builds two statement adapters over one shared RoomDatabase: one inserts or replaces a row, and
 * one updates the row whose id matches. Each adapter's bind step copies the entity into numbered
 * SQL parameters. It turns the session value into text with EnumConverter and the three session
 * series with JsonListConverter. insert and update each run their adapter inside a transaction on
 * that database, so a failure while binding or executing rolls the write back.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converter.EnumConverter;
import app.converter.JsonListConverter;
import app.entity.EnvironmentalInfo;

public final class EnvironmentalInfoDaoImpl extends EnvironmentalInfoDao {
  /**
   * Database shared by both adapters and by the transaction calls in insert and update.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<EnvironmentalInfo> __insertionAdapterOfEnvironmentalInfo;

  private final EntityDeletionOrUpdateAdapter<EnvironmentalInfo> __updateAdapterOfEnvironmentalInfo;

  public EnvironmentalInfoDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEnvironmentalInfo = new EntityInsertionAdapter<EnvironmentalInfo>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that collides with an existing one on a unique or primary key is
        // deleted and the new row is written in its place, so insert also works as an overwrite.
        return "INSERT OR REPLACE INTO `EnvironmentalInfo` (`id`,`currentTemperature`,`currentLight`,`currentSound`,`idSession`,`session`,`sessionLight`,`sessionTemperature`,`sessionSound`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EnvironmentalInfo value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        stmt.bindDouble(2, value.getCurrentTemperature());
        stmt.bindDouble(3, value.getCurrentLight());
        stmt.bindDouble(4, value.getCurrentSound());
        if (value.getIdSession() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getIdSession());
        }
        final String _tmp = EnumConverter.serialize(value.getSession());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        final String _tmp_1 = JsonListConverter.serialize(value.getSessionLight());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        final String _tmp_2 = JsonListConverter.serialize(value.getSessionTemperature());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_2);
        }
        final String _tmp_3 = JsonListConverter.serialize(value.getSessionSound());
        if (_tmp_3 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_3);
        }
      }
    };
    this.__updateAdapterOfEnvironmentalInfo = new EntityDeletionOrUpdateAdapter<EnvironmentalInfo>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT undoes only this statement on a constraint failure and throws. That exception
        // stops update before the transaction is marked successful.
        return "UPDATE OR ABORT `EnvironmentalInfo` SET `id` = ?,`currentTemperature` = ?,`currentLight` = ?,`currentSound` = ?,`idSession` = ?,`session` = ?,`sessionLight` = ?,`sessionTemperature` = ?,`sessionSound` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EnvironmentalInfo value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        stmt.bindDouble(2, value.getCurrentTemperature());
        stmt.bindDouble(3, value.getCurrentLight());
        stmt.bindDouble(4, value.getCurrentSound());
        if (value.getIdSession() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getIdSession());
        }
        final String _tmp = EnumConverter.serialize(value.getSession());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        final String _tmp_1 = JsonListConverter.serialize(value.getSessionLight());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        final String _tmp_2 = JsonListConverter.serialize(value.getSessionTemperature());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_2);
        }
        final String _tmp_3 = JsonListConverter.serialize(value.getSessionSound());
        if (_tmp_3 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_3);
        }
        // id for the WHERE clause
        if (value.getId() == null) {
          // A null id binds NULL here, and `id = NULL` is never true in SQL, so such an update
          // matches and changes no rows instead of failing.
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(final EnvironmentalInfo environmentalInfo) {
    // Room's guard against running this blocking call inside a suspending transaction. It runs
    // before beginTransaction, so nothing is opened when the check fails.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEnvironmentalInfo.insert(environmentalInfo);
      // Reached only if the insert returned normally, and endTransaction then commits. An
      // exception skips this line, and endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final EnvironmentalInfo environmentalInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity and runs the UPDATE. The affected-row count it returns is not
      // passed on, so callers cannot tell whether any row matched.
      __updateAdapterOfEnvironmentalInfo.handle(environmentalInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
