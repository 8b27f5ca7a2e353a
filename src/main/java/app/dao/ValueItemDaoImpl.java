/*
 * Inserts SleepSample objects as rows of the ValueItem table through Room. The constructor builds
 * one insert-or-replace adapter over the shared RoomDatabase, and its bind step maps 13 entity
 * values to numbered parameters. Five nullable ids become NULL when absent. The light, temperature
 * and sound lists become text through StringListConverter, and the sleep state and signal rating
 * values through EnumConverter. insert runs that adapter inside a transaction, so a failure rolls
 * the write back.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converter.EnumConverter;
import app.converter.StringListConverter;
import app.entity.SleepSample;

public final class ValueItemDaoImpl extends ValueItemDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SleepSample> __insertionAdapterOfSleepSample;

  public ValueItemDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSleepSample = new EntityInsertionAdapter<SleepSample>(__db) {
      @Override
      public String createQuery() {
        // A row that collides on a unique or primary key is replaced rather than rejected. The 13
        // column names fix the order that bind must follow.
        return "INSERT OR REPLACE INTO `ValueItem` (`id`,`value`,`ordr`,`idEnvironmentalInfoL`,`idEnvironmentalInfoT`,`idEnvironmentalInfoS`,`idSleepStates`,`idSleepSignalRatings`,`light`,`temperature`,`sound`,`sleepStates`,`sleepSignalRatings`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SleepSample value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        stmt.bindDouble(2, value.getValue());
        // getOrder fills the column named ordr, at parameter 3.
        stmt.bindLong(3, value.getOrder());
        // Each of the five id links is checked on its own, so any subset can be missing and stored
        // as NULL.
        if (value.getIdEnvironmentalInfoL() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getIdEnvironmentalInfoL());
        }
        if (value.getIdEnvironmentalInfoT() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getIdEnvironmentalInfoT());
        }
        if (value.getIdEnvironmentalInfoS() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getIdEnvironmentalInfoS());
        }
        if (value.getIdSleepStates() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getIdSleepStates());
        }
        if (value.getIdSleepSignalRatings() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getIdSleepSignalRatings());
        }
        // Three list values share StringListConverter, and a null result is bound as NULL instead
        // of going to bindString.
        final String _tmp = StringListConverter.serialize(value.getLight());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp);
        }
        final String _tmp_1 = StringListConverter.serialize(value.getTemperature());
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_1);
        }
        final String _tmp_2 = StringListConverter.serialize(value.getSound());
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_2);
        }
        // Indexes 12 and 13 take EnumConverter text, not list text.
        final String _tmp_3 = EnumConverter.serialize(value.getSleepStates());
        if (_tmp_3 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_3);
        }
        final String _tmp_4 = EnumConverter.serialize(value.getSleepSignalRatings());
        if (_tmp_4 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_4);
        }
      }
    };
  }

  @Override
  public void insert(final SleepSample valueItem) {
    // Room's guard against running this blocking call inside a suspending transaction; it runs
    // before the transaction opens.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSleepSample.insert(valueItem);
      // Reached only if the insert returned normally, so endTransaction commits. An exception
      // skips this line, and endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
