/*
 * Defines the concrete Room database over six SQLite tables. It builds the open helper, whose
 * delegate creates, drops, opens and validates the schema, and it registers the same six tables
 * with an invalidation tracker. It can also wipe every row on request and hands out three lazily
 * created DAO instances. Room calls createOpenHelper and createInvalidationTracker during
 * initialization; the delegate's callbacks then run as the file is created, opened or migrated.
 * The DDL in createAllTables and the expected TableInfo values in onValidateSchema describe one
 * schema, so a change to either must be matched in the other and in the stored identity hash.
 */
package com.ixnevex.maxsdk.library.persistence;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.dao.EnvironmentalInfoDao;
import app.dao.EnvironmentalInfoDaoImpl;
import app.dao.SleepSessionDao;
import app.dao.SleepSessionDaoImpl;
import app.dao.ValueItemDao;
import app.dao.ValueItemDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MaxSdkDatabase_Impl extends MaxSdkDatabase {
  // Each of the three DAO fields is volatile, so a thread that passes the unsynchronized null
  // check in a getter sees an object fully built inside the synchronized block; null means that
  // DAO has not been created yet.
  private volatile ValueItemDao _valueItemDao;

  private volatile SleepSessionDao _sleepSessionDao;

  private volatile EnvironmentalInfoDao _environmentalInfoDao;

  // Wraps the schema delegate in a RoomOpenHelper, then builds the real helper from config:
  // config.name as the file name, the RoomOpenHelper as the create/upgrade/open callback, and
  // config.sqliteOpenHelperFactory to produce the SupportSQLiteOpenHelper, so every lifecycle
  // event of that file passes through the delegate below.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 1 given to Delegate is the schema version. The first string after the delegate is the
    // identity hash, the same value createAllTables writes to room_master_table; RoomOpenHelper
    // compares the two when opening and rejects a file whose stored hash differs.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Runs only when the file has no schema yet; IF NOT EXISTS keeps each statement harmless
        // if a table is already there. SleepSessionInfo's id is INTEGER NOT NULL, while
        // EnvironmentalInfo and ValueItem declare id without NOT NULL, a difference
        // onValidateSchema repeats in its notNull flags.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SleepSessionInfo` (`id` INTEGER NOT NULL, `alarmFireEpoch` INTEGER NOT NULL, `binSleepScoreDeep` INTEGER NOT NULL, `binSleepScoreLight` INTEGER NOT NULL, `binSleepScoreOnset` INTEGER NOT NULL, `binSleepScoreRem` INTEGER NOT NULL, `binSleepScoreTst` INTEGER NOT NULL, `binSleepScoreWaso` INTEGER NOT NULL, `bodyScore` INTEGER NOT NULL, `completed` INTEGER NOT NULL, `mindScore` INTEGER NOT NULL, `numberInterruptions` INTEGER NOT NULL, `recordingPeriod` INTEGER NOT NULL, `signalQualityIsValid` INTEGER NOT NULL, `signalQualityMean` REAL NOT NULL, `signalQualityPercBin1` REAL NOT NULL, `signalQualityPercBin2` REAL NOT NULL, `signalQualityPercBin3` REAL NOT NULL, `signalQualityPercBin4` REAL NOT NULL, `signalQualityPercBin5` REAL NOT NULL, `signalQualityStd` REAL NOT NULL, `signalQualityValue` INTEGER NOT NULL, `sleepScore` INTEGER NOT NULL, `startTime` INTEGER NOT NULL, `stopTime` INTEGER NOT NULL, `timeInBed` INTEGER NOT NULL, `timeToSleep` INTEGER NOT NULL, `totalDeepSleep` INTEGER NOT NULL, `totalLightSleep` INTEGER NOT NULL, `totalRem` INTEGER NOT NULL, `totalSleepTime` INTEGER NOT NULL, `totalWakeTime` INTEGER NOT NULL, `uploaded` INTEGER NOT NULL, `wasoTime` INTEGER NOT NULL, `questionIds` TEXT, `answerValues` TEXT, `idUser` TEXT, `idEnvironment` INTEGER, `environmentalInfo` TEXT, `events` TEXT, `sleepStates` TEXT, `sleepSignalRatings` TEXT, `timeDisplayed` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EnvironmentalInfo` (`id` INTEGER, `currentTemperature` REAL NOT NULL, `currentLight` REAL NOT NULL, `currentSound` REAL NOT NULL, `idSession` INTEGER, `session` TEXT, `sessionLight` TEXT, `sessionTemperature` TEXT, `sessionSound` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ValueItem` (`id` INTEGER, `value` REAL NOT NULL, `ordr` INTEGER NOT NULL, `idEnvironmentalInfoL` INTEGER, `idEnvironmentalInfoT` INTEGER, `idEnvironmentalInfoS` INTEGER, `idSleepStates` INTEGER, `idSleepSignalRatings` INTEGER, `light` TEXT, `temperature` TEXT, `sound` TEXT, `sleepStates` TEXT, `sleepSignalRatings` TEXT, PRIMARY KEY(`id`))");
        // SleepEvent is the only table with a foreign key: deleting a SleepSessionInfo row also
        // deletes the SleepEvent rows whose idSleepSession equals its id, but SQLite enforces this
        // only while foreign_keys is on, which onOpen sets.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SleepEvent` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `epochNumber` INTEGER NOT NULL, `type` INTEGER NOT NULL, `value` INTEGER NOT NULL, `idSleepSession` INTEGER, `sleepSessionInfo` TEXT, FOREIGN KEY(`idSleepSession`) REFERENCES `SleepSessionInfo`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SleepStats` (`id` INTEGER NOT NULL, `bestNight` INTEGER NOT NULL, `averageWakeupTime` INTEGER NOT NULL, `averageTimeInBedMins` INTEGER NOT NULL, `averageInterruptions` INTEGER NOT NULL, `averageSleepTimeMins` INTEGER NOT NULL, `cumulativeSleepScore` INTEGER NOT NULL, `averageMindScore` INTEGER NOT NULL, `averageBodyScore` INTEGER NOT NULL, `averageTimeToSleep` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // UserSetting's id is AUTOINCREMENT and NOT NULL, whereas SleepEvent's AUTOINCREMENT id
        // carries no NOT NULL; the validation maps keep that same split.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserSetting` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `key` TEXT, `stringValue` TEXT, `intValue` INTEGER NOT NULL, `longValue` INTEGER NOT NULL, `booleanValue` INTEGER NOT NULL, `doubleValue` REAL NOT NULL)");
        // room_master_table holds the identity hash that Room reads back on open to tell whether
        // the file matches these entity definitions.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps exactly one row, so running the creation path
        // again overwrites the hash rather than failing on the primary key.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '332471fd50ff9ed656845e1efd8a6193')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used when Room rebuilds the schema instead of migrating it; IF EXISTS lets the drops
        // succeed on a file lacking some tables. room_master_table is not dropped here, and
        // createAllTables rewrites its row when the tables are recreated.
        _db.execSQL("DROP TABLE IF EXISTS `SleepSessionInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `EnvironmentalInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `ValueItem`");
        _db.execSQL("DROP TABLE IF EXISTS `SleepEvent`");
        _db.execSQL("DROP TABLE IF EXISTS `SleepStats`");
        _db.execSQL("DROP TABLE IF EXISTS `UserSetting`");
        // Registered callbacks learn of the data loss only after all six drops, on the same
        // connection; the null check covers a database built with no callbacks.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // RoomOpenHelper calls this after createAllTables, so callbacks run against tables that
        // already exist and can, for example, insert starting rows.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares the invalidation tracker on this connection so later writes to the six tracked
        // tables can be reported to observers.
        internalInitInvalidationTracker(_db);
        // User callbacks run last, seeing a connection with foreign keys on and tracking ready.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // RoomOpenHelper calls this before running migration steps; onPostMigrate below is its
      // counterpart and does nothing for this schema.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // Builds an expected TableInfo per table, reads the file's actual shape with TableInfo.read,
      // and returns an invalid result at the first table that differs, so later tables go
      // unchecked once one fails. For example, if a migration left ValueItem.ordr nullable, the
      // ValueItem comparison fails and the result carries both descriptions.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity of 43 equals the number of SleepSessionInfo columns put into the map below.
        final HashMap<String, TableInfo.Column> _columnsSleepSessionInfo = new HashMap<String, TableInfo.Column>(43);
        // Column arguments are name, declared type, notNull, primary-key position, default value
        // (none) and the entity-origin flag; id gets position 1 as the single key column, every
        // other column gets 0.
        _columnsSleepSessionInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSleepSessionInfo.put("alarmFireEpoch", new TableInfo.Column("alarmFireEpoch", "INTEGER", true, 0, null, 1));
        _columnsSleepSessionInfo.put("binSleepScoreDeep", new TableInfo.Column("binSleepScoreDeep", "INTEGER", true, 0, null, 1));
        _columnsSleepSessionInfo.put("binSleepScoreLight", new TableInfo.Column("binSleepScoreLight", "INTEGER", true, 0, null, 1));
        _columnsSleepSessionInfo.put("binSleepScoreOnset", new TableInfo.Column("binSleepScoreOnset", "INTEGER", true, 0, null, 1));
        _columnsSleepSessionInfo.put("binSleepScoreRem", new TableInfo.Column("binSleepScoreRem", "INTEGER", true, 0, null, 1));
        _columnsSleepSessionInfo.put("binSleepScoreTst", new TableInfo.Column("binSleepScoreTst", "INTEGER", true, 0, null, 1));
        _columnsSleepSessionInfo.put("binSleepScoreWaso", new TableInfo.Column("binSleepScoreWaso", "INTEGER", true, 0, null, 1));
        _columnsSleepSessionInfo.put("bodyScore", new TableInfo.Column("bodyScore", "INTEGER", true, 0, null, 1));
        _columnsSleepSessionInfo.put("completed", new TableInfo.Column("completed", "INTEGER", true, 0, null, 1));
        _columnsSleepSessionInfo.put("mindScore", new TableInfo.Column("mindScore", "INTEGER", true, 0, null, 1));
        _columnsSleepSessionInfo.put("numberInterruptions", new TableInfo.Column("numberInterruptions", "INTEGER", true, 0, null, 1));
        _columnsSleepSessionInfo.put("recordingPeriod", new TableInfo.Column("recordingPeriod", "INTEGER", true, 0, null, 1));
        _columnsSleepSessionInfo.put("signalQualityIsValid", new TableInfo.Column("signalQualityIsValid", "INTEGER", true, 0, null, 1));
        _columnsSleepSessionInfo.put("signalQualityMean", new TableInfo.Column("signalQualityMean", "REAL", true, 0, null, 1));
        _columnsSleepSessionInfo.put("signalQualityPercBin1", new TableInfo.Column("signalQualityPercBin1", "REAL", true, 0, null, 1));
        _columnsSleepSessionInfo.put("signalQualityPercBin2", new TableInfo.Column("signalQualityPercBin2", "REAL", true, 0, null, 1));
        _columnsSleepSessionInfo.put("signalQualityPercBin3", new TableInfo.Column("signalQualityPercBin3", "REAL", true, 0, null, 1));
        _columnsSleepSessionInfo.put("signalQualityPercBin4", new TableInfo.Column("signalQualityPercBin4", "REAL", true, 0, null, 1));
        _columnsSleepSessionInfo.put("signalQualityPercBin5", new TableInfo.Column("signalQualityPercBin5", "REAL", true, 0, null, 1));
        _columnsSleepSessionInfo.put("signalQualityStd", new TableInfo.Column("signalQualityStd", "REAL", true, 0, null, 1));
        _columnsSleepSessionInfo.put("signalQualityValue", new TableInfo.Column("signalQualityValue", "INTEGER", true, 0, null, 1));
        _columnsSleepSessionInfo.put("sleepScore", new TableInfo.Column("sleepScore", "INTEGER", true, 0, null, 1));
        _columnsSleepSessionInfo.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, 1));
        _columnsSleepSessionInfo.put("stopTime", new TableInfo.Column("stopTime", "INTEGER", true, 0, null, 1));
        _columnsSleepSessionInfo.put("timeInBed", new TableInfo.Column("timeInBed", "INTEGER", true, 0, null, 1));
        _columnsSleepSessionInfo.put("timeToSleep", new TableInfo.Column("timeToSleep", "INTEGER", true, 0, null, 1));
        _columnsSleepSessionInfo.put("totalDeepSleep", new TableInfo.Column("totalDeepSleep", "INTEGER", true, 0, null, 1));
        _columnsSleepSessionInfo.put("totalLightSleep", new TableInfo.Column("totalLightSleep", "INTEGER", true, 0, null, 1));
        _columnsSleepSessionInfo.put("totalRem", new TableInfo.Column("totalRem", "INTEGER", true, 0, null, 1));
        _columnsSleepSessionInfo.put("totalSleepTime", new TableInfo.Column("totalSleepTime", "INTEGER", true, 0, null, 1));
        _columnsSleepSessionInfo.put("totalWakeTime", new TableInfo.Column("totalWakeTime", "INTEGER", true, 0, null, 1));
        _columnsSleepSessionInfo.put("uploaded", new TableInfo.Column("uploaded", "INTEGER", true, 0, null, 1));
        _columnsSleepSessionInfo.put("wasoTime", new TableInfo.Column("wasoTime", "INTEGER", true, 0, null, 1));
        // From questionIds onward notNull is false, matching the TEXT and INTEGER columns the DDL
        // declares without NOT NULL.
        _columnsSleepSessionInfo.put("questionIds", new TableInfo.Column("questionIds", "TEXT", false, 0, null, 1));
        _columnsSleepSessionInfo.put("answerValues", new TableInfo.Column("answerValues", "TEXT", false, 0, null, 1));
        _columnsSleepSessionInfo.put("idUser", new TableInfo.Column("idUser", "TEXT", false, 0, null, 1));
        _columnsSleepSessionInfo.put("idEnvironment", new TableInfo.Column("idEnvironment", "INTEGER", false, 0, null, 1));
        _columnsSleepSessionInfo.put("environmentalInfo", new TableInfo.Column("environmentalInfo", "TEXT", false, 0, null, 1));
        _columnsSleepSessionInfo.put("events", new TableInfo.Column("events", "TEXT", false, 0, null, 1));
        _columnsSleepSessionInfo.put("sleepStates", new TableInfo.Column("sleepStates", "TEXT", false, 0, null, 1));
        _columnsSleepSessionInfo.put("sleepSignalRatings", new TableInfo.Column("sleepSignalRatings", "TEXT", false, 0, null, 1));
        _columnsSleepSessionInfo.put("timeDisplayed", new TableInfo.Column("timeDisplayed", "TEXT", false, 0, null, 1));
        // Both sets are empty because SleepSessionInfo declares no foreign key or index; anything
        // extra found in the file makes equals fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSleepSessionInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSleepSessionInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSleepSessionInfo = new TableInfo("SleepSessionInfo", _columnsSleepSessionInfo, _foreignKeysSleepSessionInfo, _indicesSleepSessionInfo);
        // Reads the table as it exists in the file, columns, keys and indices included, for
        // comparison with the expected value.
        final TableInfo _existingSleepSessionInfo = TableInfo.read(_db, "SleepSessionInfo");
        if (! _infoSleepSessionInfo.equals(_existingSleepSessionInfo)) {
          // The message names the table and its model class and prints the expected and found
          // descriptions, so a mismatch can be diagnosed from the failure text alone.
          return new RoomOpenHelper.ValidationResult(false, "SleepSessionInfo(com.ixnevex.maxsdk.library.persistence.model.SleepSessionInfo).\n"
                  + " Expected:\n" + _infoSleepSessionInfo + "\n"
                  + " Found:\n" + _existingSleepSessionInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsEnvironmentalInfo = new HashMap<String, TableInfo.Column>(9);
        // Here id has notNull false yet primary-key position 1, mirroring DDL that declares it
        // INTEGER without NOT NULL.
        _columnsEnvironmentalInfo.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsEnvironmentalInfo.put("currentTemperature", new TableInfo.Column("currentTemperature", "REAL", true, 0, null, 1));
        _columnsEnvironmentalInfo.put("currentLight", new TableInfo.Column("currentLight", "REAL", true, 0, null, 1));
        _columnsEnvironmentalInfo.put("currentSound", new TableInfo.Column("currentSound", "REAL", true, 0, null, 1));
        _columnsEnvironmentalInfo.put("idSession", new TableInfo.Column("idSession", "INTEGER", false, 0, null, 1));
        _columnsEnvironmentalInfo.put("session", new TableInfo.Column("session", "TEXT", false, 0, null, 1));
        _columnsEnvironmentalInfo.put("sessionLight", new TableInfo.Column("sessionLight", "TEXT", false, 0, null, 1));
        _columnsEnvironmentalInfo.put("sessionTemperature", new TableInfo.Column("sessionTemperature", "TEXT", false, 0, null, 1));
        _columnsEnvironmentalInfo.put("sessionSound", new TableInfo.Column("sessionSound", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEnvironmentalInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEnvironmentalInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEnvironmentalInfo = new TableInfo("EnvironmentalInfo", _columnsEnvironmentalInfo, _foreignKeysEnvironmentalInfo, _indicesEnvironmentalInfo);
        final TableInfo _existingEnvironmentalInfo = TableInfo.read(_db, "EnvironmentalInfo");
        if (! _infoEnvironmentalInfo.equals(_existingEnvironmentalInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "EnvironmentalInfo(com.ixnevex.maxsdk.library.persistence.model.EnvironmentalInfo).\n"
                  + " Expected:\n" + _infoEnvironmentalInfo + "\n"
                  + " Found:\n" + _existingEnvironmentalInfo);
        }
        // 13 entries, one per ValueItem column; every column except value and ordr is nullable, as
        // in the DDL.
        final HashMap<String, TableInfo.Column> _columnsValueItem = new HashMap<String, TableInfo.Column>(13);
        _columnsValueItem.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsValueItem.put("value", new TableInfo.Column("value", "REAL", true, 0, null, 1));
        _columnsValueItem.put("ordr", new TableInfo.Column("ordr", "INTEGER", true, 0, null, 1));
        _columnsValueItem.put("idEnvironmentalInfoL", new TableInfo.Column("idEnvironmentalInfoL", "INTEGER", false, 0, null, 1));
        _columnsValueItem.put("idEnvironmentalInfoT", new TableInfo.Column("idEnvironmentalInfoT", "INTEGER", false, 0, null, 1));
        _columnsValueItem.put("idEnvironmentalInfoS", new TableInfo.Column("idEnvironmentalInfoS", "INTEGER", false, 0, null, 1));
        _columnsValueItem.put("idSleepStates", new TableInfo.Column("idSleepStates", "INTEGER", false, 0, null, 1));
        _columnsValueItem.put("idSleepSignalRatings", new TableInfo.Column("idSleepSignalRatings", "INTEGER", false, 0, null, 1));
        _columnsValueItem.put("light", new TableInfo.Column("light", "TEXT", false, 0, null, 1));
        _columnsValueItem.put("temperature", new TableInfo.Column("temperature", "TEXT", false, 0, null, 1));
        _columnsValueItem.put("sound", new TableInfo.Column("sound", "TEXT", false, 0, null, 1));
        _columnsValueItem.put("sleepStates", new TableInfo.Column("sleepStates", "TEXT", false, 0, null, 1));
        _columnsValueItem.put("sleepSignalRatings", new TableInfo.Column("sleepSignalRatings", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysValueItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesValueItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoValueItem = new TableInfo("ValueItem", _columnsValueItem, _foreignKeysValueItem, _indicesValueItem);
        final TableInfo _existingValueItem = TableInfo.read(_db, "ValueItem");
        if (! _infoValueItem.equals(_existingValueItem)) {
          return new RoomOpenHelper.ValidationResult(false, "ValueItem(com.ixnevex.maxsdk.library.persistence.model.ValueItem).\n"
                  + " Expected:\n" + _infoValueItem + "\n"
                  + " Found:\n" + _existingValueItem);
        }
        final HashMap<String, TableInfo.Column> _columnsSleepEvent = new HashMap<String, TableInfo.Column>(6);
        // SleepEvent's id is AUTOINCREMENT in the DDL but lacks NOT NULL, so notNull is false here
        // as well.
        _columnsSleepEvent.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsSleepEvent.put("epochNumber", new TableInfo.Column("epochNumber", "INTEGER", true, 0, null, 1));
        _columnsSleepEvent.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsSleepEvent.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, 1));
        _columnsSleepEvent.put("idSleepSession", new TableInfo.Column("idSleepSession", "INTEGER", false, 0, null, 1));
        _columnsSleepEvent.put("sleepSessionInfo", new TableInfo.Column("sleepSessionInfo", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSleepEvent = new HashSet<TableInfo.ForeignKey>(1);
        // Arguments are the referenced table, the ON DELETE action, the ON UPDATE action, the
        // local columns and the referenced columns; they must equal the FOREIGN KEY clause in
        // createAllTables, CASCADE on delete and NO ACTION on update.
        _foreignKeysSleepEvent.add(new TableInfo.ForeignKey("SleepSessionInfo", "CASCADE", "NO ACTION", Arrays.asList("idSleepSession"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesSleepEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSleepEvent = new TableInfo("SleepEvent", _columnsSleepEvent, _foreignKeysSleepEvent, _indicesSleepEvent);
        final TableInfo _existingSleepEvent = TableInfo.read(_db, "SleepEvent");
        if (! _infoSleepEvent.equals(_existingSleepEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "SleepEvent(com.ixnevex.maxsdk.library.persistence.model.SleepEvent).\n"
                  + " Expected:\n" + _infoSleepEvent + "\n"
                  + " Found:\n" + _existingSleepEvent);
        }
        final HashMap<String, TableInfo.Column> _columnsSleepStats = new HashMap<String, TableInfo.Column>(10);
        // SleepStats mirrors SleepSessionInfo's key shape: id is NOT NULL at primary-key position
        // 1, and all ten columns are non-null integers.
        _columnsSleepStats.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSleepStats.put("bestNight", new TableInfo.Column("bestNight", "INTEGER", true, 0, null, 1));
        _columnsSleepStats.put("averageWakeupTime", new TableInfo.Column("averageWakeupTime", "INTEGER", true, 0, null, 1));
        _columnsSleepStats.put("averageTimeInBedMins", new TableInfo.Column("averageTimeInBedMins", "INTEGER", true, 0, null, 1));
        _columnsSleepStats.put("averageInterruptions", new TableInfo.Column("averageInterruptions", "INTEGER", true, 0, null, 1));
        _columnsSleepStats.put("averageSleepTimeMins", new TableInfo.Column("averageSleepTimeMins", "INTEGER", true, 0, null, 1));
        _columnsSleepStats.put("cumulativeSleepScore", new TableInfo.Column("cumulativeSleepScore", "INTEGER", true, 0, null, 1));
        _columnsSleepStats.put("averageMindScore", new TableInfo.Column("averageMindScore", "INTEGER", true, 0, null, 1));
        _columnsSleepStats.put("averageBodyScore", new TableInfo.Column("averageBodyScore", "INTEGER", true, 0, null, 1));
        _columnsSleepStats.put("averageTimeToSleep", new TableInfo.Column("averageTimeToSleep", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSleepStats = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSleepStats = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSleepStats = new TableInfo("SleepStats", _columnsSleepStats, _foreignKeysSleepStats, _indicesSleepStats);
        final TableInfo _existingSleepStats = TableInfo.read(_db, "SleepStats");
        if (! _infoSleepStats.equals(_existingSleepStats)) {
          return new RoomOpenHelper.ValidationResult(false, "SleepStats(com.ixnevex.maxsdk.library.persistence.model.SleepStats).\n"
                  + " Expected:\n" + _infoSleepStats + "\n"
                  + " Found:\n" + _existingSleepStats);
        }
        final HashMap<String, TableInfo.Column> _columnsUserSetting = new HashMap<String, TableInfo.Column>(7);
        // UserSetting's id is the AUTOINCREMENT NOT NULL column, so notNull is true here, unlike
        // SleepEvent's id.
        _columnsUserSetting.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsUserSetting.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, 1));
        _columnsUserSetting.put("stringValue", new TableInfo.Column("stringValue", "TEXT", false, 0, null, 1));
        _columnsUserSetting.put("intValue", new TableInfo.Column("intValue", "INTEGER", true, 0, null, 1));
        _columnsUserSetting.put("longValue", new TableInfo.Column("longValue", "INTEGER", true, 0, null, 1));
        _columnsUserSetting.put("booleanValue", new TableInfo.Column("booleanValue", "INTEGER", true, 0, null, 1));
        _columnsUserSetting.put("doubleValue", new TableInfo.Column("doubleValue", "REAL", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserSetting = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserSetting = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserSetting = new TableInfo("UserSetting", _columnsUserSetting, _foreignKeysUserSetting, _indicesUserSetting);
        final TableInfo _existingUserSetting = TableInfo.read(_db, "UserSetting");
        if (! _infoUserSetting.equals(_existingUserSetting)) {
          return new RoomOpenHelper.ValidationResult(false, "UserSetting(com.ixnevex.maxsdk.library.persistence.model.UserSetting).\n"
                  + " Expected:\n" + _infoUserSetting + "\n"
                  + " Found:\n" + _existingUserSetting);
        }
        // Reached only when all six tables matched their expected descriptions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "332471fd50ff9ed656845e1efd8a6193", "5808a2110eb72fa774a7fbf9792ec96b");
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
    _sqliteConfigBuilder.name(config.name).callback(_openHelper);
    // The factory taken from config chooses the concrete SQLite implementation; this class
    // supplies only the name and callback.
    return config.sqliteOpenHelperFactory.create(_sqliteConfigBuilder.build());
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: no table here has a full-text shadow table and no view is declared, so
    // the tracker watches exactly the six base tables listed below.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the tables in createAllTables; a table left off this list would
    // change without observers being told.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "SleepSessionInfo","EnvironmentalInfo","ValueItem","SleepEvent","SleepStats","UserSetting");
  }

  // Deletes every row of all six tables in one transaction, then checkpoints the write-ahead log
  // and compacts the file; the table definitions and room_master_table stay in place.
  @Override
  public void clearAllTables() {
    // The base class refuses to run this on the main thread before any database access happens.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction is opened through the base class, so Room's own transaction handling and
      // invalidation tracking apply to these deletions.
      super.beginTransaction();
      // Foreign-key checks wait until commit, so the order of the DELETE statements, parent table
      // before SleepEvent, cannot fail a check partway; by commit both tables are empty.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `SleepSessionInfo`");
      _db.execSQL("DELETE FROM `EnvironmentalInfo`");
      _db.execSQL("DELETE FROM `ValueItem`");
      _db.execSQL("DELETE FROM `SleepEvent`");
      _db.execSQL("DELETE FROM `SleepStats`");
      _db.execSQL("DELETE FROM `UserSetting`");
      // If any DELETE throws, this is never reached and endTransaction rolls every deletion back.
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally on both paths, committing after success and rolling back
      // after an exception.
      super.endTransaction();
      // A full checkpoint copies the write-ahead log into the main file; the returned cursor is
      // closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so compaction is skipped when this connection
      // is still inside an outer transaction, for example when clearAllTables was called from
      // within one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Returns the single ValueItemDao through double-checked locking: the lock-free check serves
  // every call after the first, and the second check inside synchronized stops two racing threads
  // from each building one. If two threads both see null, one builds the DAO, and the other then
  // finds it set and returns the same object.
  @Override
  public ValueItemDao getTertiaryDao() {
    if (_valueItemDao != null) {
      return _valueItemDao;
    } else {
      synchronized(this) {
        if(_valueItemDao == null) {
          _valueItemDao = new ValueItemDaoImpl(this);
        }
        return _valueItemDao;
      }
    }
  }

  // Same pattern for the SleepSessionDao; all three getters lock on this instance, so first calls
  // to different getters briefly wait on one another.
  @Override
  public SleepSessionDao getSecondaryDao() {
    if (_sleepSessionDao != null) {
      return _sleepSessionDao;
    } else {
      synchronized(this) {
        if(_sleepSessionDao == null) {
          _sleepSessionDao = new SleepSessionDaoImpl(this);
        }
        return _sleepSessionDao;
      }
    }
  }

  // Same pattern for the EnvironmentalInfoDao, each instance bound to this database for its
  // lifetime.
  @Override
  public EnvironmentalInfoDao getPrimaryDao() {
    if (_environmentalInfoDao != null) {
      return _environmentalInfoDao;
    } else {
      synchronized(this) {
        if(_environmentalInfoDao == null) {
          _environmentalInfoDao = new EnvironmentalInfoDaoImpl(this);
        }
        return _environmentalInfoDao;
      }
    }
  }
}
