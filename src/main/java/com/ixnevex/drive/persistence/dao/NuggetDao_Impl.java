/*
 * Stores Nugget records in one SQLite table through Room and turns table rows back into Nugget
 * objects. Each Nugget is flattened into 68 columns. Its own fields come first, followed by three
 * optional nested parts: a NuggetReason, a HypnogramInfo in hyp_ columns and a SynopsisData in
 * syn_ columns. Reading reverses the mapping, and a nested part comes back as null when every one
 * of its columns is NULL. The constructor prepares one insert adapter and two reusable statements
 * that the write methods borrow and return. Every write runs inside a database transaction so a
 * failure rolls back, and all calls run synchronously on the calling thread.
 */
package com.ixnevex.drive.persistence.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.ixnevex.drive.persistence.tables.HypnogramInfo;
import com.ixnevex.drive.persistence.tables.Nugget;
import com.ixnevex.drive.persistence.tables.NuggetReason;
import com.ixnevex.drive.persistence.tables.SynopsisData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Concrete NuggetDao. Each query or write declared there is answered here with SQL whose
 * parameters are bound by position. updateTable is the exception: it runs the parent's own logic,
 * wrapped in a transaction. The suppressed warnings cover unchecked generic use and deprecated
 * library calls inside the class and do not change behavior.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NuggetDao_Impl extends NuggetDao {
    // Database handle used by every method here for transactions, queries and statement
    // compilation. Its schema must contain a Nugget table with exactly the column names used in
    // this class, because both binding and reading address columns by those names and positions.
    private final RoomDatabase __db;

    // Builds and binds the INSERT OR REPLACE for one Nugget at a time. insert and both insertAll
    // overloads share it. If the column list changes, the positions in its bind method must change
    // with it, or values will land in the wrong columns.
    private final EntityInsertionAdapter<Nugget> __insertionAdapterOfNugget;

    // Reusable compiled DELETE for deleteAll. It is acquired before each call and released
    // afterwards, so one compiled statement can serve repeated calls.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    // Reusable compiled UPDATE for updateData. Its five placeholders are filled by position, so
    // the binding order in updateData must match the order of the SET list and WHERE clause in its
    // SQL.
    private final SharedSQLiteStatement __preparedStmtOfUpdateData;

    // Writes every given nugget in one transaction. If any row throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back the rows already written in this call. An empty array
    // runs an empty transaction and changes nothing.
    @Override
    public void insertAll(final Nugget... nuggets) {
        // Room check that throws if this blocking call is made from a coroutine context inherited
        // from a suspending transaction it cannot join. It runs before any transaction is opened,
        // so a failure here leaves the database untouched.
        __db.assertNotSuspendingTransaction();
        // Opens the transaction that groups all the inserts. Until it commits, other connections
        // do not see any of the new rows.
        __db.beginTransaction();
        try {
            // Each element is bound through the adapter's bind and executed in turn. Because of OR
            // REPLACE, two elements that collide on a unique key leave only the later one in the
            // table.
            __insertionAdapterOfNugget.insert(nuggets);
            // Marks the transaction for commit. This line is reached only if every insert returned
            // without throwing.
            __db.setTransactionSuccessful();
        } finally {
            // Runs on success and on failure alike. It commits when the transaction was marked
            // successful and rolls back otherwise. In both cases it ends the transaction begun
            // above, so the connection is not left inside it.
            __db.endTransaction();
        }
    }

    // List form of the batch insert, with the same all-or-nothing rule as the varargs form. It
    // accepts a list of any Nugget subtype, and an empty list commits nothing.
    @Override
    public void insertAll(final List<? extends Nugget> nuggetPlainArray) {
        // Same coroutine-context check as the varargs form, made before the transaction opens.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The adapter walks the list in order, so with OR REPLACE a later element wins when
            // two share a unique key.
            __insertionAdapterOfNugget.insert(nuggetPlainArray);
            __db.setTransactionSuccessful();
        } finally {
            // Always ends the transaction, rolling back the whole list if any element failed.
            __db.endTransaction();
        }
    }

    // Only stores the database and creates the statement holders. No SQL is compiled here: each
    // holder compiles its query the first time it is acquired, so building the DAO is cheap and
    // cannot fail on schema problems.
    public NuggetDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        // Adapter whose createQuery supplies the SQL and whose bind copies one Nugget into the
        // statement before each execution.
        this.__insertionAdapterOfNugget = new EntityInsertionAdapter<Nugget>(__db) {
            @Override
            public String createQuery() {
                // The column list and the 68 placeholders must stay in step with bind below. Slots
                // 1 to 17 hold the Nugget's own fields, 18 to 25 the reason, 26 to 32 the hyp_
                // group and 33 to 68 the syn_ group. OR REPLACE means that inserting a Nugget
                // whose unique key already exists deletes the old row and writes this one, instead
                // of failing with a constraint error.
                return "INSERT OR REPLACE INTO `Nugget` (`id`,`type`,`label`,`style`,`title`,`body`,`buttonType`,`buttonText`,`buttonAction`,`imageLink`,`dateGeneratedUtc`,`scheduleDateUtc`,`recordId`,`userFeedbackId`,`isDateConverted`,`pstTime`,`pstDate`,`reasonUid`,`issueDetected`,`durationOfIssue`,`cause`,`stage`,`relevance`,`alternateText`,`enable`,`hyp_hypnogramInfoUid`,`hyp_sleepRangeStart`,`hyp_sleepRangeEnd`,`hyp_zoomRangeStart`,`hyp_zoomRangeEnd`,`hyp_sleepScore`,`hyp_highlightPrinciple`,`syn_synopsisDataUid`,`syn_timeInBed`,`syn_remDuration`,`syn_lightSleepDuration`,`syn_deepSleepDuration`,`syn_timeToSleep`,`syn_totalRecordingTime`,`syn_totalSleepTime`,`syn_numberOfInterruptions`,`syn_bodyScore`,`syn_mindScore`,`syn_sleepScore`,`syn_signalQualityIsValid`,`syn_signalQualityValue`,`syn_signalQualityMean`,`syn_signalQualityStd`,`syn_signalQualityPercBin1`,`syn_signalQualityPercBin2`,`syn_signalQualityPercBin3`,`syn_signalQualityPercBin4`,`syn_signalQualityPercBin5`,`syn_binSleepScoreDeep`,`syn_binSleepScoreLight`,`syn_binSleepScoreRem`,`syn_binSleepScoreOnset`,`syn_binSleepScoreTst`,`syn_binSleepScoreWaso`,`syn_totalWakeTime`,`syn_alarmFireEpoch`,`syn_wasoTime`,`syn_averageLight`,`syn_averageTemp`,`syn_averageRespirationRate`,`syn_sleepSessionStatus`,`syn_falseAbsence`,`syn_pLPacketCRC`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Nugget value) {
                // id is bound as a number with no null check, so getId must yield a value. A value
                // of 0 is stored as 0, not as NULL.
                stmt.bindLong(1, value.getId());
                // Nullable text fields turn null into SQL NULL and any other string into text. The
                // same pattern repeats for each string column through slot 12, and the readers
                // reverse it with an isNull check.
                if (value.getType() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getType());
                }
                if (value.getLabel() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getLabel());
                }
                if (value.getStyle() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getStyle());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getTitle());
                }
                if (value.getBody() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getBody());
                }
                if (value.getButtonType() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getButtonType());
                }
                if (value.getButtonText() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getButtonText());
                }
                if (value.getButtonAction() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getButtonAction());
                }
                if (value.getImageLink() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getImageLink());
                }
                // The date strings are stored exactly as given. No parsing or time-zone conversion
                // happens in this class.
                if (value.getDateGeneratedUtc() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getDateGeneratedUtc());
                }
                if (value.getScheduleDateUtc() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getScheduleDateUtc());
                }
                // recordId, like id, is bound without a null check.
                stmt.bindLong(13, value.getRecordId());
                // userFeedbackId may be null, and is then stored as NULL. On read that NULL
                // becomes a null Integer again, which keeps the absence of a value distinct from a
                // stored 0.
                if (value.getUserFeedbackId() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindLong(14, value.getUserFeedbackId());
                }
                // Turns the Boolean into an integer with three states: null becomes NULL, true
                // becomes 1 and false becomes 0. Reading turns NULL back into null and any nonzero
                // integer into true. A stored 2 would therefore come back as true and be written
                // as 1 on the next insert.
                final Integer _tmp;
                if (value.getDateConverted() == null) {
                    _tmp = null;
                } else {
                    _tmp = value.getDateConverted() ? 1 : 0;
                }
                if (_tmp == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindLong(15, _tmp);
                }
                // The pst fields are plain nullable strings. updateData below can rewrite them
                // together with scheduleDateUtc and the conversion flag without touching the other
                // columns.
                if (value.getPstTime() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getPstTime());
                }
                if (value.getPstDate() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getPstDate());
                }
                // The reason is embedded: its fields live in this same row, not in a separate
                // table, so it shares the row's lifetime and is removed by deleteAll.
                final NuggetReason _tmpNuggetReason = value.getNuggetReason();
                // When a reason is present, reasonUid and enable are written as numbers whatever
                // the other fields hold. A present reason therefore never leaves all eight slots
                // NULL, and that is what lets the readers recreate it. For example, a reason with
                // uid 0, all texts null and enable false stores 0, six NULLs and 0, and it reads
                // back as a reason rather than null.
                if (_tmpNuggetReason != null) {
                    stmt.bindLong(18, _tmpNuggetReason.getReasonUid());
                    // The six reason strings each map null to NULL, independently of one another.
                    if (_tmpNuggetReason.getIssueDetected() == null) {
                        stmt.bindNull(19);
                    } else {
                        stmt.bindString(19, _tmpNuggetReason.getIssueDetected());
                    }
                    if (_tmpNuggetReason.getDurationOfIssue() == null) {
                        stmt.bindNull(20);
                    } else {
                        stmt.bindString(20, _tmpNuggetReason.getDurationOfIssue());
                    }
                    if (_tmpNuggetReason.getCause() == null) {
                        stmt.bindNull(21);
                    } else {
                        stmt.bindString(21, _tmpNuggetReason.getCause());
                    }
                    if (_tmpNuggetReason.getStage() == null) {
                        stmt.bindNull(22);
                    } else {
                        stmt.bindString(22, _tmpNuggetReason.getStage());
                    }
                    if (_tmpNuggetReason.getRelevance() == null) {
                        stmt.bindNull(23);
                    } else {
                        stmt.bindString(23, _tmpNuggetReason.getRelevance());
                    }
                    if (_tmpNuggetReason.getAlternateText() == null) {
                        stmt.bindNull(24);
                    } else {
                        stmt.bindString(24, _tmpNuggetReason.getAlternateText());
                    }
                    final int _tmp_1;
                    // enable is stored as 0 or 1. Readers treat any nonzero value as true.
                    _tmp_1 = _tmpNuggetReason.isEnable() ? 1 : 0;
                    stmt.bindLong(25, _tmp_1);
                } else {
                    // An absent reason is written as eight NULLs. The readers take this as the
                    // signal to leave the Nugget's reason null.
                    stmt.bindNull(18);
                    stmt.bindNull(19);
                    stmt.bindNull(20);
                    stmt.bindNull(21);
                    stmt.bindNull(22);
                    stmt.bindNull(23);
                    stmt.bindNull(24);
                    stmt.bindNull(25);
                }
                // Hypnogram group: six numeric slots bound with no null check, plus one nullable
                // text slot.
                final HypnogramInfo _tmpHypnogramInfo = value.getHypnogramInfo();
                if (_tmpHypnogramInfo != null) {
                    // Six values are bound as numbers, so a present HypnogramInfo always leaves
                    // slots 26 to 31 non-NULL, even when all six are zero.
                    stmt.bindLong(26, _tmpHypnogramInfo.getHypnogramInfoUid());
                    stmt.bindLong(27, _tmpHypnogramInfo.getSleepRangeStart());
                    stmt.bindLong(28, _tmpHypnogramInfo.getSleepRangeEnd());
                    stmt.bindLong(29, _tmpHypnogramInfo.getZoomRangeStart());
                    stmt.bindLong(30, _tmpHypnogramInfo.getZoomRangeEnd());
                    stmt.bindLong(31, _tmpHypnogramInfo.getSleepScore());
                    // highlightPrinciple is the only nullable value in this group. It can be NULL
                    // while the object itself is present.
                    if (_tmpHypnogramInfo.getHighlightPrinciple() == null) {
                        stmt.bindNull(32);
                    } else {
                        stmt.bindString(32, _tmpHypnogramInfo.getHighlightPrinciple());
                    }
                } else {
                    // Seven NULLs, covering exactly slots 26 to 32, encode a missing
                    // HypnogramInfo.
                    stmt.bindNull(26);
                    stmt.bindNull(27);
                    stmt.bindNull(28);
                    stmt.bindNull(29);
                    stmt.bindNull(30);
                    stmt.bindNull(31);
                    stmt.bindNull(32);
                }
                // Synopsis group: a uid, mostly double measures, and a few int or long values.
                // None of them is null-checked, so a present SynopsisData always fills slots 33 to
                // 68 with numbers.
                final SynopsisData _tmpSynopsisData = value.getSynopsisData();
                if (_tmpSynopsisData != null) {
                    // The uid is written as a number. The other columns of this group do not refer
                    // to it anywhere in this class.
                    stmt.bindLong(33, _tmpSynopsisData.getSynopsisDataUid());
                    stmt.bindDouble(34, _tmpSynopsisData.getTimeInBed());
                    stmt.bindDouble(35, _tmpSynopsisData.getRemDuration());
                    stmt.bindDouble(36, _tmpSynopsisData.getLightSleepDuration());
                    stmt.bindDouble(37, _tmpSynopsisData.getDeepSleepDuration());
                    stmt.bindDouble(38, _tmpSynopsisData.getTimeToSleep());
                    stmt.bindDouble(39, _tmpSynopsisData.getTotalRecordingTime());
                    stmt.bindDouble(40, _tmpSynopsisData.getTotalSleepTime());
                    stmt.bindDouble(41, _tmpSynopsisData.getNumberOfInterruptions());
                    // The three scores in slots 42 to 44 are bound as integers and read back with
                    // getInt. The measures around them go through bindDouble and getDouble.
                    stmt.bindLong(42, _tmpSynopsisData.getBodyScore());
                    stmt.bindLong(43, _tmpSynopsisData.getMindScore());
                    stmt.bindLong(44, _tmpSynopsisData.getSleepScore());
                    // signalQualityIsValid goes through bindDouble, so its column holds a real
                    // number and is read back with getDouble rather than as a boolean.
                    stmt.bindDouble(45, _tmpSynopsisData.getSignalQualityIsValid());
                    stmt.bindDouble(46, _tmpSynopsisData.getSignalQualityValue());
                    stmt.bindDouble(47, _tmpSynopsisData.getSignalQualityMean());
                    stmt.bindDouble(48, _tmpSynopsisData.getSignalQualityStd());
                    stmt.bindDouble(49, _tmpSynopsisData.getSignalQualityPercBin1());
                    stmt.bindDouble(50, _tmpSynopsisData.getSignalQualityPercBin2());
                    stmt.bindDouble(51, _tmpSynopsisData.getSignalQualityPercBin3());
                    stmt.bindDouble(52, _tmpSynopsisData.getSignalQualityPercBin4());
                    stmt.bindDouble(53, _tmpSynopsisData.getSignalQualityPercBin5());
                    stmt.bindDouble(54, _tmpSynopsisData.getBinSleepScoreDeep());
                    stmt.bindDouble(55, _tmpSynopsisData.getBinSleepScoreLight());
                    stmt.bindDouble(56, _tmpSynopsisData.getBinSleepScoreRem());
                    stmt.bindDouble(57, _tmpSynopsisData.getBinSleepScoreOnset());
                    stmt.bindDouble(58, _tmpSynopsisData.getBinSleepScoreTst());
                    stmt.bindDouble(59, _tmpSynopsisData.getBinSleepScoreWaso());
                    stmt.bindDouble(60, _tmpSynopsisData.getTotalWakeTime());
                    stmt.bindDouble(61, _tmpSynopsisData.getAlarmFireEpoch());
                    stmt.bindDouble(62, _tmpSynopsisData.getWasoTime());
                    stmt.bindDouble(63, _tmpSynopsisData.getAverageLight());
                    stmt.bindDouble(64, _tmpSynopsisData.getAverageTemp());
                    stmt.bindDouble(65, _tmpSynopsisData.getAverageRespirationRate());
                    // sleepSessionStatus and falseAbsence are bound as integers and read with
                    // getInt, so only values within the int range survive the round trip
                    // unchanged.
                    stmt.bindLong(66, _tmpSynopsisData.getSleepSessionStatus());
                    stmt.bindLong(67, _tmpSynopsisData.getFalseAbsence());
                    // pLPacketCRC is bound as a long and read back with getLong, so values beyond
                    // the int range keep their full width, unlike the fields read with getInt.
                    stmt.bindLong(68, _tmpSynopsisData.getPLPacketCRC());
                } else {
                    // 36 NULLs, covering exactly slots 33 through 68, mark a missing SynopsisData.
                    // Every slot of the group must be set here, or the reused statement could
                    // still carry values bound for the previous entity.
                    stmt.bindNull(33);
                    stmt.bindNull(34);
                    stmt.bindNull(35);
                    stmt.bindNull(36);
                    stmt.bindNull(37);
                    stmt.bindNull(38);
                    stmt.bindNull(39);
                    stmt.bindNull(40);
                    stmt.bindNull(41);
                    stmt.bindNull(42);
                    stmt.bindNull(43);
                    stmt.bindNull(44);
                    stmt.bindNull(45);
                    stmt.bindNull(46);
                    stmt.bindNull(47);
                    stmt.bindNull(48);
                    stmt.bindNull(49);
                    stmt.bindNull(50);
                    stmt.bindNull(51);
                    stmt.bindNull(52);
                    stmt.bindNull(53);
                    stmt.bindNull(54);
                    stmt.bindNull(55);
                    stmt.bindNull(56);
                    stmt.bindNull(57);
                    stmt.bindNull(58);
                    stmt.bindNull(59);
                    stmt.bindNull(60);
                    stmt.bindNull(61);
                    stmt.bindNull(62);
                    stmt.bindNull(63);
                    stmt.bindNull(64);
                    stmt.bindNull(65);
                    stmt.bindNull(66);
                    stmt.bindNull(67);
                    stmt.bindNull(68);
                }
            }
        };
        // Statement holder for deleteAll. Like the adapter, it compiles its SQL on the first
        // acquire, not here.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes every row and keeps the table. The name is written in upper case here
                // and as Nugget elsewhere, and SQLite matches table names case-insensitively, so
                // both refer to the same table.
                final String _query = "DELETE FROM NUGGET";
                return _query;
            }
        };
        // Statement holder for updateData. Its parameters are bound fresh on each call before
        // execution.
        this.__preparedStmtOfUpdateData = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Rewrites only the four date-related columns of one row, so the other 64 columns
                // keep their values. If no row has the given id, nothing changes and no error is
                // raised.
                final String _query = "UPDATE Nugget Set scheduleDateUtc = ?, pstDate = ?, pstTime = ?, isDateConverted = ? WHERE id = ?";
                return _query;
            }
        };
    }

    // Returns no type converters, because every column maps directly to a string, number or
    // boolean in the code here.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void deleteAll() {
        // Same coroutine-context guard as the inserts. It throws before the statement is borrowed,
        // so nothing needs releasing in that case.
        __db.assertNotSuspendingTransaction();
        // Returns the cached compiled statement if no other caller holds it; otherwise a fresh one
        // is compiled for this call.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // Runs the DELETE. It has no parameters, so nothing needs binding first.
            _stmt.execute();
            // Marks the delete for commit; this line is skipped if execute threw.
            __db.setTransactionSuccessful();
        } finally {
            // Commits or rolls back before the statement is handed back.
            __db.endTransaction();
            // Always returns the statement, so that a later acquire can reuse the cached copy
            // instead of compiling another.
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public List<Nugget> getAll() {
        final String _sql = "Select * FROM Nugget";
        // Pooled query object with zero arguments. It goes back to the pool in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql,	0);
        // The guard runs after the query object is taken and before the cursor exists. If it
        // throws, the pooled query is not returned, because the finally block below has not yet
        // been entered.
        __db.assertNotSuspendingTransaction();
        // Runs the query directly on the database without copying the result into memory and
        // without a cancellation signal. The cursor stays open until the finally block closes it.
        final Cursor _cursor = DBUtil.query(__db, _statement,	false, null);
        try {
            // Column positions are looked up by name once, before the loop. The mapping therefore
            // does not depend on the column order that SELECT * returns.
            final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndex(_cursor, "label");
            final int _cursorIndexOfStyle = CursorUtil.getColumnIndex(_cursor, "style");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
            final int _cursorIndexOfBody = CursorUtil.getColumnIndex(_cursor, "body");
            final int _cursorIndexOfButtonType = CursorUtil.getColumnIndex(_cursor, "buttonType");
            final int _cursorIndexOfButtonText = CursorUtil.getColumnIndex(_cursor, "buttonText");
            final int _cursorIndexOfButtonAction = CursorUtil.getColumnIndex(_cursor, "buttonAction");
            final int _cursorIndexOfImageLink = CursorUtil.getColumnIndex(_cursor, "imageLink");
            final int _cursorIndexOfDateGeneratedUtc = CursorUtil.getColumnIndex(_cursor, "dateGeneratedUtc");
            final int _cursorIndexOfScheduleDateUtc = CursorUtil.getColumnIndex(_cursor, "scheduleDateUtc");
            final int _cursorIndexOfRecordId = CursorUtil.getColumnIndex(_cursor, "recordId");
            final int _cursorIndexOfUserFeedbackId = CursorUtil.getColumnIndex(_cursor, "userFeedbackId");
            final int _cursorIndexOfDateConverted = CursorUtil.getColumnIndex(_cursor, "isDateConverted");
            final int _cursorIndexOfPstTime = CursorUtil.getColumnIndex(_cursor, "pstTime");
            final int _cursorIndexOfPstDate = CursorUtil.getColumnIndex(_cursor, "pstDate");
            final int _cursorIndexOfReasonUid = CursorUtil.getColumnIndex(_cursor, "reasonUid");
            final int _cursorIndexOfIssueDetected = CursorUtil.getColumnIndex(_cursor, "issueDetected");
            final int _cursorIndexOfDurationOfIssue = CursorUtil.getColumnIndex(_cursor, "durationOfIssue");
            final int _cursorIndexOfCause = CursorUtil.getColumnIndex(_cursor, "cause");
            final int _cursorIndexOfStage = CursorUtil.getColumnIndex(_cursor, "stage");
            final int _cursorIndexOfRelevance = CursorUtil.getColumnIndex(_cursor, "relevance");
            final int _cursorIndexOfAlternateText = CursorUtil.getColumnIndex(_cursor, "alternateText");
            final int _cursorIndexOfEnable = CursorUtil.getColumnIndex(_cursor, "enable");
            // hyp_ and syn_ columns belong to the two prefixed embedded groups. Both groups have a
            // sleepScore column, so the two get separate indices: the plain name for hyp_ and the
            // _1 suffix for syn_.
            final int _cursorIndexOfHypnogramInfoUid = CursorUtil.getColumnIndex(_cursor, "hyp_hypnogramInfoUid");
            final int _cursorIndexOfSleepRangeStart = CursorUtil.getColumnIndex(_cursor, "hyp_sleepRangeStart");
            final int _cursorIndexOfSleepRangeEnd = CursorUtil.getColumnIndex(_cursor, "hyp_sleepRangeEnd");
            final int _cursorIndexOfZoomRangeStart = CursorUtil.getColumnIndex(_cursor, "hyp_zoomRangeStart");
            final int _cursorIndexOfZoomRangeEnd = CursorUtil.getColumnIndex(_cursor, "hyp_zoomRangeEnd");
            final int _cursorIndexOfSleepScore = CursorUtil.getColumnIndex(_cursor, "hyp_sleepScore");
            final int _cursorIndexOfHighlightPrinciple = CursorUtil.getColumnIndex(_cursor, "hyp_highlightPrinciple");
            final int _cursorIndexOfSynopsisDataUid = CursorUtil.getColumnIndex(_cursor, "syn_synopsisDataUid");
            final int _cursorIndexOfTimeInBed = CursorUtil.getColumnIndex(_cursor, "syn_timeInBed");
            final int _cursorIndexOfRemDuration = CursorUtil.getColumnIndex(_cursor, "syn_remDuration");
            final int _cursorIndexOfLightSleepDuration = CursorUtil.getColumnIndex(_cursor, "syn_lightSleepDuration");
            final int _cursorIndexOfDeepSleepDuration = CursorUtil.getColumnIndex(_cursor, "syn_deepSleepDuration");
            final int _cursorIndexOfTimeToSleep = CursorUtil.getColumnIndex(_cursor, "syn_timeToSleep");
            final int _cursorIndexOfTotalRecordingTime = CursorUtil.getColumnIndex(_cursor, "syn_totalRecordingTime");
            final int _cursorIndexOfTotalSleepTime = CursorUtil.getColumnIndex(_cursor, "syn_totalSleepTime");
            final int _cursorIndexOfNumberOfInterruptions = CursorUtil.getColumnIndex(_cursor, "syn_numberOfInterruptions");
            final int _cursorIndexOfBodyScore = CursorUtil.getColumnIndex(_cursor, "syn_bodyScore");
            final int _cursorIndexOfMindScore = CursorUtil.getColumnIndex(_cursor, "syn_mindScore");
            final int _cursorIndexOfSleepScore_1 = CursorUtil.getColumnIndex(_cursor, "syn_sleepScore");
            final int _cursorIndexOfSignalQIsValid = CursorUtil.getColumnIndex(_cursor, "syn_signalQualityIsValid");
            final int _cursorIndexOfSignalQValue = CursorUtil.getColumnIndex(_cursor, "syn_signalQualityValue");
            final int _cursorIndexOfSignalQMean = CursorUtil.getColumnIndex(_cursor, "syn_signalQualityMean");
            final int _cursorIndexOfSignalQStd = CursorUtil.getColumnIndex(_cursor, "syn_signalQualityStd");
            final int _cursorIndexOfSignalQPercBin1 = CursorUtil.getColumnIndex(_cursor, "syn_signalQualityPercBin1");
            final int _cursorIndexOfSignalQPercBin2 = CursorUtil.getColumnIndex(_cursor, "syn_signalQualityPercBin2");
            final int _cursorIndexOfSignalQPercBin3 = CursorUtil.getColumnIndex(_cursor, "syn_signalQualityPercBin3");
            final int _cursorIndexOfSignalQPercBin4 = CursorUtil.getColumnIndex(_cursor, "syn_signalQualityPercBin4");
            final int _cursorIndexOfSignalQPercBin5 = CursorUtil.getColumnIndex(_cursor, "syn_signalQualityPercBin5");
            final int _cursorIndexOfBinSleepScoreDeep = CursorUtil.getColumnIndex(_cursor, "syn_binSleepScoreDeep");
            final int _cursorIndexOfBinSleepScoreLight = CursorUtil.getColumnIndex(_cursor, "syn_binSleepScoreLight");
            final int _cursorIndexOfBinSleepScoreREM = CursorUtil.getColumnIndex(_cursor, "syn_binSleepScoreRem");
            final int _cursorIndexOfBinSleepScoreOnSet = CursorUtil.getColumnIndex(_cursor, "syn_binSleepScoreOnset");
            final int _cursorIndexOfBinSleepScoreTotalSleepTime = CursorUtil.getColumnIndex(_cursor, "syn_binSleepScoreTst");
            final int _cursorIndexOfBinSleepScoreWaso = CursorUtil.getColumnIndex(_cursor, "syn_binSleepScoreWaso");
            final int _cursorIndexOfTotalWakeTime = CursorUtil.getColumnIndex(_cursor, "syn_totalWakeTime");
            final int _cursorIndexOfAlarmFireEpoch = CursorUtil.getColumnIndex(_cursor, "syn_alarmFireEpoch");
            final int _cursorIndexOfWasoTime = CursorUtil.getColumnIndex(_cursor, "syn_wasoTime");
            final int _cursorIndexOfAverageLight = CursorUtil.getColumnIndex(_cursor, "syn_averageLight");
            final int _cursorIndexOfAverageTemp = CursorUtil.getColumnIndex(_cursor, "syn_averageTemp");
            final int _cursorIndexOfAverageRespirationRate = CursorUtil.getColumnIndex(_cursor, "syn_averageRespirationRate");
            final int _cursorIndexOfSleepSessionStatus = CursorUtil.getColumnIndex(_cursor, "syn_sleepSessionStatus");
            final int _cursorIndexOfFalseAbsence = CursorUtil.getColumnIndex(_cursor, "syn_falseAbsence");
            final int _cursorIndexOfPLPacketCRC = CursorUtil.getColumnIndex(_cursor, "syn_pLPacketCRC");
            // Sized from the row count up front, so the list does not need to regrow while rows
            // are added.
            final List<Nugget> _result = new ArrayList<Nugget>(_cursor.getCount());
            // One Nugget per row. moveToNext returns false after the last row, or at once when the
            // result is empty.
            while(_cursor.moveToNext()) {
                final Nugget _item;
                final NuggetReason _tmpNuggetReason;
                // A reason is rebuilt unless all eight of its columns are NULL. If at least one
                // holds a value, the rest are read as they are. A NULL reasonUid or enable would
                // then go through getInt, which on Android's SQLite cursor yields 0, so that field
                // comes back as 0 or false.
                if (!(_cursor.isNull(_cursorIndexOfReasonUid) && _cursor.isNull(_cursorIndexOfIssueDetected) && _cursor.isNull(_cursorIndexOfDurationOfIssue) && _cursor.isNull(_cursorIndexOfCause) && _cursor.isNull(_cursorIndexOfStage) && _cursor.isNull(_cursorIndexOfRelevance) && _cursor.isNull(_cursorIndexOfAlternateText) && _cursor.isNull(_cursorIndexOfEnable))) {
                    final int _tmpReasonUid;
                    // reasonUid is read with getInt and no null check, relying on the group test
                    // above.
                    _tmpReasonUid = _cursor.getInt(_cursorIndexOfReasonUid);
                    final String _tmpIssueDetected;
                    // Text fields keep NULL as null instead of being turned into a default string.
                    if (_cursor.isNull(_cursorIndexOfIssueDetected)) {
                        _tmpIssueDetected = null;
                    } else {
                        _tmpIssueDetected = _cursor.getString(_cursorIndexOfIssueDetected);
                    }
                    final String _tmpDurationOfIssue;
                    if (_cursor.isNull(_cursorIndexOfDurationOfIssue)) {
                        _tmpDurationOfIssue = null;
                    } else {
                        _tmpDurationOfIssue = _cursor.getString(_cursorIndexOfDurationOfIssue);
                    }
                    final String _tmpCause;
                    if (_cursor.isNull(_cursorIndexOfCause)) {
                        _tmpCause = null;
                    } else {
                        _tmpCause = _cursor.getString(_cursorIndexOfCause);
                    }
                    final String _tmpStage;
                    if (_cursor.isNull(_cursorIndexOfStage)) {
                        _tmpStage = null;
                    } else {
                        _tmpStage = _cursor.getString(_cursorIndexOfStage);
                    }
                    final String _tmpRelevance;
                    if (_cursor.isNull(_cursorIndexOfRelevance)) {
                        _tmpRelevance = null;
                    } else {
                        _tmpRelevance = _cursor.getString(_cursorIndexOfRelevance);
                    }
                    final String _tmpAlternateText;
                    if (_cursor.isNull(_cursorIndexOfAlternateText)) {
                        _tmpAlternateText = null;
                    } else {
                        _tmpAlternateText = _cursor.getString(_cursorIndexOfAlternateText);
                    }
                    final boolean _tmpEnable;
                    final int _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfEnable);
                    // Any nonzero stored value becomes true, and 0 becomes false.
                    _tmpEnable = _tmp != 0;
                    // NuggetReason is built through its constructor, while SynopsisData below is
                    // filled through setters. The argument order here must therefore match that
                    // constructor's parameter order.
                    _tmpNuggetReason = new NuggetReason(_tmpReasonUid,_tmpIssueDetected,_tmpDurationOfIssue,_tmpCause,_tmpStage,_tmpRelevance,_tmpAlternateText,_tmpEnable);
                } else {
                    _tmpNuggetReason = null;
                }
                final HypnogramInfo _tmpHypnogramInfo;
                // The same rule applies to the hypnogram: it is rebuilt when any one of its seven
                // columns is non-NULL. For a row written with a null HypnogramInfo all seven are
                // NULL and the field stays null. A present one always wrote six numbers, so it
                // never disappears on read.
                if (!(_cursor.isNull(_cursorIndexOfHypnogramInfoUid) && _cursor.isNull(_cursorIndexOfSleepRangeStart) && _cursor.isNull(_cursorIndexOfSleepRangeEnd) && _cursor.isNull(_cursorIndexOfZoomRangeStart) && _cursor.isNull(_cursorIndexOfZoomRangeEnd) && _cursor.isNull(_cursorIndexOfSleepScore) && _cursor.isNull(_cursorIndexOfHighlightPrinciple))) {
                    final int _tmpHypnogramInfoUid;
                    // The six numeric hypnogram values are read with getInt and no null checks,
                    // since a present group always stored numbers in them.
                    _tmpHypnogramInfoUid = _cursor.getInt(_cursorIndexOfHypnogramInfoUid);
                    final int _tmpSleepRangeStart;
                    _tmpSleepRangeStart = _cursor.getInt(_cursorIndexOfSleepRangeStart);
                    final int _tmpSleepRangeEnd;
                    _tmpSleepRangeEnd = _cursor.getInt(_cursorIndexOfSleepRangeEnd);
                    final int _tmpZoomRangeStart;
                    _tmpZoomRangeStart = _cursor.getInt(_cursorIndexOfZoomRangeStart);
                    final int _tmpZoomRangeEnd;
                    _tmpZoomRangeEnd = _cursor.getInt(_cursorIndexOfZoomRangeEnd);
                    final int _tmpSleepScore;
                    _tmpSleepScore = _cursor.getInt(_cursorIndexOfSleepScore);
                    final String _tmpHighlightPrinciple;
                    // Only highlightPrinciple can be NULL inside a present hypnogram, and it stays
                    // null here.
                    if (_cursor.isNull(_cursorIndexOfHighlightPrinciple)) {
                        _tmpHighlightPrinciple = null;
                    } else {
                        _tmpHighlightPrinciple = _cursor.getString(_cursorIndexOfHighlightPrinciple);
                    }
                    // Constructor arguments are positional and all six numbers are ints. Swapping
                    // the two range pairs would still compile but would mix up values.
                    _tmpHypnogramInfo = new HypnogramInfo(_tmpHypnogramInfoUid,_tmpSleepRangeStart,_tmpSleepRangeEnd,_tmpZoomRangeStart,_tmpZoomRangeEnd,_tmpSleepScore,_tmpHighlightPrinciple);
                } else {
                    _tmpHypnogramInfo = null;
                }
                final SynopsisData _tmpSynopsisData;
                // SynopsisData is recreated when any of its 36 columns is non-NULL. Only a row
                // stored with a null SynopsisData fails this test.
                if (!(_cursor.isNull(_cursorIndexOfSynopsisDataUid) && _cursor.isNull(_cursorIndexOfTimeInBed) && _cursor.isNull(_cursorIndexOfRemDuration) && _cursor.isNull(_cursorIndexOfLightSleepDuration) && _cursor.isNull(_cursorIndexOfDeepSleepDuration) && _cursor.isNull(_cursorIndexOfTimeToSleep) && _cursor.isNull(_cursorIndexOfTotalRecordingTime) && _cursor.isNull(_cursorIndexOfTotalSleepTime) && _cursor.isNull(_cursorIndexOfNumberOfInterruptions) && _cursor.isNull(_cursorIndexOfBodyScore) && _cursor.isNull(_cursorIndexOfMindScore) && _cursor.isNull(_cursorIndexOfSleepScore_1) && _cursor.isNull(_cursorIndexOfSignalQIsValid) && _cursor.isNull(_cursorIndexOfSignalQValue) && _cursor.isNull(_cursorIndexOfSignalQMean) && _cursor.isNull(_cursorIndexOfSignalQStd) && _cursor.isNull(_cursorIndexOfSignalQPercBin1) && _cursor.isNull(_cursorIndexOfSignalQPercBin2) && _cursor.isNull(_cursorIndexOfSignalQPercBin3) && _cursor.isNull(_cursorIndexOfSignalQPercBin4) && _cursor.isNull(_cursorIndexOfSignalQPercBin5) && _cursor.isNull(_cursorIndexOfBinSleepScoreDeep) && _cursor.isNull(_cursorIndexOfBinSleepScoreLight) && _cursor.isNull(_cursorIndexOfBinSleepScoreREM) && _cursor.isNull(_cursorIndexOfBinSleepScoreOnSet) && _cursor.isNull(_cursorIndexOfBinSleepScoreTotalSleepTime) && _cursor.isNull(_cursorIndexOfBinSleepScoreWaso) && _cursor.isNull(_cursorIndexOfTotalWakeTime) && _cursor.isNull(_cursorIndexOfAlarmFireEpoch) && _cursor.isNull(_cursorIndexOfWasoTime) && _cursor.isNull(_cursorIndexOfAverageLight) && _cursor.isNull(_cursorIndexOfAverageTemp) && _cursor.isNull(_cursorIndexOfAverageRespirationRate) && _cursor.isNull(_cursorIndexOfSleepSessionStatus) && _cursor.isNull(_cursorIndexOfFalseAbsence) && _cursor.isNull(_cursorIndexOfPLPacketCRC))) {
                    // Created empty and then filled field by field through setters, in column
                    // order.
                    _tmpSynopsisData = new SynopsisData();
                    final int _tmpSynopsisDataUid;
                    // The uid is read as an int and copied into the object like the measures that
                    // follow.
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
                    final int _tmpSleepScore_1;
                    _tmpSleepScore_1 = _cursor.getInt(_cursorIndexOfSleepScore_1);
                    _tmpSynopsisData.setSleepScore(_tmpSleepScore_1);
                    final double _tmpSignalQIsValid;
                    // signalQualityIsValid is read as a double, matching how it was bound.
                    _tmpSignalQIsValid = _cursor.getDouble(_cursorIndexOfSignalQIsValid);
                    _tmpSynopsisData.setSignalQualityIsValid(_tmpSignalQIsValid);
                    final double _tmpSignalQValue;
                    _tmpSignalQValue = _cursor.getDouble(_cursorIndexOfSignalQValue);
                    _tmpSynopsisData.setSignalQualityValue(_tmpSignalQValue);
                    final double _tmpSignalQMean;
                    _tmpSignalQMean = _cursor.getDouble(_cursorIndexOfSignalQMean);
                    _tmpSynopsisData.setSignalQualityMean(_tmpSignalQMean);
                    final double _tmpSignalQStd;
                    _tmpSignalQStd = _cursor.getDouble(_cursorIndexOfSignalQStd);
                    _tmpSynopsisData.setSignalQualityStd(_tmpSignalQStd);
                    final double _tmpSignalQPercBin1;
                    _tmpSignalQPercBin1 = _cursor.getDouble(_cursorIndexOfSignalQPercBin1);
                    _tmpSynopsisData.setSignalQualityPercBin1(_tmpSignalQPercBin1);
                    final double _tmpSignalQPercBin2;
                    _tmpSignalQPercBin2 = _cursor.getDouble(_cursorIndexOfSignalQPercBin2);
                    _tmpSynopsisData.setSignalQualityPercBin2(_tmpSignalQPercBin2);
                    final double _tmpSignalQPercBin3;
                    _tmpSignalQPercBin3 = _cursor.getDouble(_cursorIndexOfSignalQPercBin3);
                    _tmpSynopsisData.setSignalQualityPercBin3(_tmpSignalQPercBin3);
                    final double _tmpSignalQPercBin4;
                    _tmpSignalQPercBin4 = _cursor.getDouble(_cursorIndexOfSignalQPercBin4);
                    _tmpSynopsisData.setSignalQualityPercBin4(_tmpSignalQPercBin4);
                    final double _tmpSignalQPercBin5;
                    _tmpSignalQPercBin5 = _cursor.getDouble(_cursorIndexOfSignalQPercBin5);
                    _tmpSynopsisData.setSignalQualityPercBin5(_tmpSignalQPercBin5);
                    final double _tmpBinSleepScoreDeep;
                    _tmpBinSleepScoreDeep = _cursor.getDouble(_cursorIndexOfBinSleepScoreDeep);
                    _tmpSynopsisData.setBinSleepScoreDeep(_tmpBinSleepScoreDeep);
                    final double _tmpBinSleepScoreLight;
                    _tmpBinSleepScoreLight = _cursor.getDouble(_cursorIndexOfBinSleepScoreLight);
                    _tmpSynopsisData.setBinSleepScoreLight(_tmpBinSleepScoreLight);
                    final double _tmpBinSleepScoreREM;
                    _tmpBinSleepScoreREM = _cursor.getDouble(_cursorIndexOfBinSleepScoreREM);
                    _tmpSynopsisData.setBinSleepScoreRem(_tmpBinSleepScoreREM);
                    final double _tmpBinSleepScoreOnSet;
                    _tmpBinSleepScoreOnSet = _cursor.getDouble(_cursorIndexOfBinSleepScoreOnSet);
                    _tmpSynopsisData.setBinSleepScoreOnset(_tmpBinSleepScoreOnSet);
                    final double _tmpBinSleepScoreTotalSleepTime;
                    _tmpBinSleepScoreTotalSleepTime = _cursor.getDouble(_cursorIndexOfBinSleepScoreTotalSleepTime);
                    _tmpSynopsisData.setBinSleepScoreTst(_tmpBinSleepScoreTotalSleepTime);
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
                    // Status and absence values come back as ints, just as they were bound.
                    _tmpSleepSessionStatus = _cursor.getInt(_cursorIndexOfSleepSessionStatus);
                    _tmpSynopsisData.setSleepSessionStatus(_tmpSleepSessionStatus);
                    final int _tmpFalseAbsence;
                    _tmpFalseAbsence = _cursor.getInt(_cursorIndexOfFalseAbsence);
                    _tmpSynopsisData.setFalseAbsence(_tmpFalseAbsence);
                    final long _tmpPLPacketCRC;
                    // Read as a long, to keep the width it was bound with.
                    _tmpPLPacketCRC = _cursor.getLong(_cursorIndexOfPLPacketCRC);
                    _tmpSynopsisData.setPLPacketCRC(_tmpPLPacketCRC);
                } else {
                    _tmpSynopsisData = null;
                }
                // Here the Nugget's own columns are read after the embedded parts. The order does
                // not matter, because every read comes from the same cursor row.
                _item = new Nugget();
                final int _tmpId;
                // id and recordId are read with getInt, so they round-trip unchanged only within
                // the int range.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpType;
                // Each text column keeps NULL as null, mirroring the binding in the insert
                // adapter.
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                _item.setType(_tmpType);
                final String _tmpLabel;
                if (_cursor.isNull(_cursorIndexOfLabel)) {
                    _tmpLabel = null;
                } else {
                    _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                }
                _item.setLabel(_tmpLabel);
                final String _tmpStyle;
                if (_cursor.isNull(_cursorIndexOfStyle)) {
                    _tmpStyle = null;
                } else {
                    _tmpStyle = _cursor.getString(_cursorIndexOfStyle);
                }
                _item.setStyle(_tmpStyle);
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                _item.setTitle(_tmpTitle);
                final String _tmpBody;
                if (_cursor.isNull(_cursorIndexOfBody)) {
                    _tmpBody = null;
                } else {
                    _tmpBody = _cursor.getString(_cursorIndexOfBody);
                }
                _item.setBody(_tmpBody);
                final String _tmpButtonType;
                if (_cursor.isNull(_cursorIndexOfButtonType)) {
                    _tmpButtonType = null;
                } else {
                    _tmpButtonType = _cursor.getString(_cursorIndexOfButtonType);
                }
                _item.setButtonType(_tmpButtonType);
                final String _tmpButtonText;
                if (_cursor.isNull(_cursorIndexOfButtonText)) {
                    _tmpButtonText = null;
                } else {
                    _tmpButtonText = _cursor.getString(_cursorIndexOfButtonText);
                }
                _item.setButtonText(_tmpButtonText);
                final String _tmpButtonAction;
                if (_cursor.isNull(_cursorIndexOfButtonAction)) {
                    _tmpButtonAction = null;
                } else {
                    _tmpButtonAction = _cursor.getString(_cursorIndexOfButtonAction);
                }
                _item.setButtonAction(_tmpButtonAction);
                final String _tmpImageLink;
                if (_cursor.isNull(_cursorIndexOfImageLink)) {
                    _tmpImageLink = null;
                } else {
                    _tmpImageLink = _cursor.getString(_cursorIndexOfImageLink);
                }
                _item.setImageLink(_tmpImageLink);
                final String _tmpDateGeneratedUtc;
                if (_cursor.isNull(_cursorIndexOfDateGeneratedUtc)) {
                    _tmpDateGeneratedUtc = null;
                } else {
                    _tmpDateGeneratedUtc = _cursor.getString(_cursorIndexOfDateGeneratedUtc);
                }
                _item.setDateGeneratedUtc(_tmpDateGeneratedUtc);
                final String _tmpScheduleDateUtc;
                if (_cursor.isNull(_cursorIndexOfScheduleDateUtc)) {
                    _tmpScheduleDateUtc = null;
                } else {
                    _tmpScheduleDateUtc = _cursor.getString(_cursorIndexOfScheduleDateUtc);
                }
                _item.setScheduleDateUtc(_tmpScheduleDateUtc);
                final int _tmpRecordId;
                _tmpRecordId = _cursor.getInt(_cursorIndexOfRecordId);
                // recordId has no null check, so a NULL here would be read as 0.
                _item.setRecordId(_tmpRecordId);
                final Integer _tmpUserFeedbackId;
                if (_cursor.isNull(_cursorIndexOfUserFeedbackId)) {
                    _tmpUserFeedbackId = null;
                } else {
                    _tmpUserFeedbackId = _cursor.getInt(_cursorIndexOfUserFeedbackId);
                }
                // A NULL userFeedbackId stays null rather than becoming 0, so callers can tell the
                // two apart.
                _item.setUserFeedbackId(_tmpUserFeedbackId);
                final Boolean _tmpDateConverted;
                final Integer _tmp_1;
                // Two steps turn the column into a nullable Boolean: NULL stays null, 0 becomes
                // false and any other integer becomes true.
                if (_cursor.isNull(_cursorIndexOfDateConverted)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfDateConverted);
                }
                if (_tmp_1 == null) {
                    _tmpDateConverted = null;
                } else {
                    _tmpDateConverted = _tmp_1 != 0;
                }
                _item.setDateConverted(_tmpDateConverted);
                final String _tmpPstTime;
                if (_cursor.isNull(_cursorIndexOfPstTime)) {
                    _tmpPstTime = null;
                } else {
                    _tmpPstTime = _cursor.getString(_cursorIndexOfPstTime);
                }
                _item.setPstTime(_tmpPstTime);
                final String _tmpPstDate;
                if (_cursor.isNull(_cursorIndexOfPstDate)) {
                    _tmpPstDate = null;
                } else {
                    _tmpPstDate = _cursor.getString(_cursorIndexOfPstDate);
                }
                _item.setPstDate(_tmpPstDate);
                // The embedded parts are attached last, and each may be null.
                _item.setNuggetReason(_tmpNuggetReason);
                _item.setHypnogramInfo(_tmpHypnogramInfo);
                _item.setSynopsisData(_tmpSynopsisData);
                // Rows are appended in the order the cursor yields them. The query has no ORDER
                // BY, so that order is whatever SQLite returns.
                _result.add(_item);
            }
            // The returned list is a fresh object owned by the caller; the DAO keeps no reference
            // to it.
            return _result;
        } finally {
            // The cursor is closed and the query object returned to the pool whether mapping
            // succeeded or threw.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Nugget getNuggetById(final int id) {
        final String _sql = "Select * FROM Nugget WHERE id = ?";
        // Pooled query with one argument slot, filled with the id at position 1.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql,	1);
        int _argIndex = 1;
        // The int id is widened to a long for binding, and SQLite compares it with the integer id
        // column.
        _statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        // Runs without copying the result into memory; the cursor is closed in the finally block
        // below.
        final Cursor _cursor = DBUtil.query(__db, _statement,	false, null);
        try {
            // Same by-name column lookups as in getAll, repeated so that this method stands alone.
            final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndex(_cursor, "label");
            final int _cursorIndexOfStyle = CursorUtil.getColumnIndex(_cursor, "style");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
            final int _cursorIndexOfBody = CursorUtil.getColumnIndex(_cursor, "body");
            final int _cursorIndexOfButtonType = CursorUtil.getColumnIndex(_cursor, "buttonType");
            final int _cursorIndexOfButtonText = CursorUtil.getColumnIndex(_cursor, "buttonText");
            final int _cursorIndexOfButtonAction = CursorUtil.getColumnIndex(_cursor, "buttonAction");
            final int _cursorIndexOfImageLink = CursorUtil.getColumnIndex(_cursor, "imageLink");
            final int _cursorIndexOfDateGeneratedUtc = CursorUtil.getColumnIndex(_cursor, "dateGeneratedUtc");
            final int _cursorIndexOfScheduleDateUtc = CursorUtil.getColumnIndex(_cursor, "scheduleDateUtc");
            final int _cursorIndexOfRecordId = CursorUtil.getColumnIndex(_cursor, "recordId");
            final int _cursorIndexOfUserFeedbackId = CursorUtil.getColumnIndex(_cursor, "userFeedbackId");
            final int _cursorIndexOfDateConverted = CursorUtil.getColumnIndex(_cursor, "isDateConverted");
            final int _cursorIndexOfPstTime = CursorUtil.getColumnIndex(_cursor, "pstTime");
            final int _cursorIndexOfPstDate = CursorUtil.getColumnIndex(_cursor, "pstDate");
            final int _cursorIndexOfReasonUid = CursorUtil.getColumnIndex(_cursor, "reasonUid");
            final int _cursorIndexOfIssueDetected = CursorUtil.getColumnIndex(_cursor, "issueDetected");
            final int _cursorIndexOfDurationOfIssue = CursorUtil.getColumnIndex(_cursor, "durationOfIssue");
            final int _cursorIndexOfCause = CursorUtil.getColumnIndex(_cursor, "cause");
            final int _cursorIndexOfStage = CursorUtil.getColumnIndex(_cursor, "stage");
            final int _cursorIndexOfRelevance = CursorUtil.getColumnIndex(_cursor, "relevance");
            final int _cursorIndexOfAlternateText = CursorUtil.getColumnIndex(_cursor, "alternateText");
            final int _cursorIndexOfEnable = CursorUtil.getColumnIndex(_cursor, "enable");
            final int _cursorIndexOfHypnogramInfoUid = CursorUtil.getColumnIndex(_cursor, "hyp_hypnogramInfoUid");
            final int _cursorIndexOfSleepRangeStart = CursorUtil.getColumnIndex(_cursor, "hyp_sleepRangeStart");
            final int _cursorIndexOfSleepRangeEnd = CursorUtil.getColumnIndex(_cursor, "hyp_sleepRangeEnd");
            final int _cursorIndexOfZoomRangeStart = CursorUtil.getColumnIndex(_cursor, "hyp_zoomRangeStart");
            final int _cursorIndexOfZoomRangeEnd = CursorUtil.getColumnIndex(_cursor, "hyp_zoomRangeEnd");
            final int _cursorIndexOfSleepScore = CursorUtil.getColumnIndex(_cursor, "hyp_sleepScore");
            final int _cursorIndexOfHighlightPrinciple = CursorUtil.getColumnIndex(_cursor, "hyp_highlightPrinciple");
            final int _cursorIndexOfSynopsisDataUid = CursorUtil.getColumnIndex(_cursor, "syn_synopsisDataUid");
            final int _cursorIndexOfTimeInBed = CursorUtil.getColumnIndex(_cursor, "syn_timeInBed");
            final int _cursorIndexOfRemDuration = CursorUtil.getColumnIndex(_cursor, "syn_remDuration");
            final int _cursorIndexOfLightSleepDuration = CursorUtil.getColumnIndex(_cursor, "syn_lightSleepDuration");
            final int _cursorIndexOfDeepSleepDuration = CursorUtil.getColumnIndex(_cursor, "syn_deepSleepDuration");
            final int _cursorIndexOfTimeToSleep = CursorUtil.getColumnIndex(_cursor, "syn_timeToSleep");
            final int _cursorIndexOfTotalRecordingTime = CursorUtil.getColumnIndex(_cursor, "syn_totalRecordingTime");
            final int _cursorIndexOfTotalSleepTime = CursorUtil.getColumnIndex(_cursor, "syn_totalSleepTime");
            final int _cursorIndexOfNumberOfInterruptions = CursorUtil.getColumnIndex(_cursor, "syn_numberOfInterruptions");
            final int _cursorIndexOfBodyScore = CursorUtil.getColumnIndex(_cursor, "syn_bodyScore");
            final int _cursorIndexOfMindScore = CursorUtil.getColumnIndex(_cursor, "syn_mindScore");
            final int _cursorIndexOfSleepScore_1 = CursorUtil.getColumnIndex(_cursor, "syn_sleepScore");
            final int _cursorIndexOfSignalQIsValid = CursorUtil.getColumnIndex(_cursor, "syn_signalQualityIsValid");
            final int _cursorIndexOfSignalQValue = CursorUtil.getColumnIndex(_cursor, "syn_signalQualityValue");
            final int _cursorIndexOfSignalQMean = CursorUtil.getColumnIndex(_cursor, "syn_signalQualityMean");
            final int _cursorIndexOfSignalQStd = CursorUtil.getColumnIndex(_cursor, "syn_signalQualityStd");
            final int _cursorIndexOfSignalQPercBin1 = CursorUtil.getColumnIndex(_cursor, "syn_signalQualityPercBin1");
            final int _cursorIndexOfSignalQPercBin2 = CursorUtil.getColumnIndex(_cursor, "syn_signalQualityPercBin2");
            final int _cursorIndexOfSignalQPercBin3 = CursorUtil.getColumnIndex(_cursor, "syn_signalQualityPercBin3");
            final int _cursorIndexOfSignalQPercBin4 = CursorUtil.getColumnIndex(_cursor, "syn_signalQualityPercBin4");
            final int _cursorIndexOfSignalQPercBin5 = CursorUtil.getColumnIndex(_cursor, "syn_signalQualityPercBin5");
            final int _cursorIndexOfBinSleepScoreDeep = CursorUtil.getColumnIndex(_cursor, "syn_binSleepScoreDeep");
            final int _cursorIndexOfBinSleepScoreLight = CursorUtil.getColumnIndex(_cursor, "syn_binSleepScoreLight");
            final int _cursorIndexOfBinSleepScoreREM = CursorUtil.getColumnIndex(_cursor, "syn_binSleepScoreRem");
            final int _cursorIndexOfBinSleepScoreOnSet = CursorUtil.getColumnIndex(_cursor, "syn_binSleepScoreOnset");
            final int _cursorIndexOfBinSleepScoreTotalSleepTime = CursorUtil.getColumnIndex(_cursor, "syn_binSleepScoreTst");
            final int _cursorIndexOfBinSleepScoreWaso = CursorUtil.getColumnIndex(_cursor, "syn_binSleepScoreWaso");
            final int _cursorIndexOfTotalWakeTime = CursorUtil.getColumnIndex(_cursor, "syn_totalWakeTime");
            final int _cursorIndexOfAlarmFireEpoch = CursorUtil.getColumnIndex(_cursor, "syn_alarmFireEpoch");
            final int _cursorIndexOfWasoTime = CursorUtil.getColumnIndex(_cursor, "syn_wasoTime");
            final int _cursorIndexOfAverageLight = CursorUtil.getColumnIndex(_cursor, "syn_averageLight");
            final int _cursorIndexOfAverageTemp = CursorUtil.getColumnIndex(_cursor, "syn_averageTemp");
            final int _cursorIndexOfAverageRespirationRate = CursorUtil.getColumnIndex(_cursor, "syn_averageRespirationRate");
            final int _cursorIndexOfSleepSessionStatus = CursorUtil.getColumnIndex(_cursor, "syn_sleepSessionStatus");
            final int _cursorIndexOfFalseAbsence = CursorUtil.getColumnIndex(_cursor, "syn_falseAbsence");
            final int _cursorIndexOfPLPacketCRC = CursorUtil.getColumnIndex(_cursor, "syn_pLPacketCRC");
            final Nugget _result;
            // moveToFirst is false on an empty result, which leads to the null return below. Any
            // rows after the first are ignored.
            if(_cursor.moveToFirst()) {
                _result = new Nugget();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                // id is set first, then the plain fields in column order.
                _result.setId(_tmpId);
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                _result.setType(_tmpType);
                final String _tmpLabel;
                if (_cursor.isNull(_cursorIndexOfLabel)) {
                    _tmpLabel = null;
                } else {
                    _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                }
                _result.setLabel(_tmpLabel);
                final String _tmpStyle;
                if (_cursor.isNull(_cursorIndexOfStyle)) {
                    _tmpStyle = null;
                } else {
                    _tmpStyle = _cursor.getString(_cursorIndexOfStyle);
                }
                _result.setStyle(_tmpStyle);
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                _result.setTitle(_tmpTitle);
                final String _tmpBody;
                if (_cursor.isNull(_cursorIndexOfBody)) {
                    _tmpBody = null;
                } else {
                    _tmpBody = _cursor.getString(_cursorIndexOfBody);
                }
                _result.setBody(_tmpBody);
                final String _tmpButtonType;
                if (_cursor.isNull(_cursorIndexOfButtonType)) {
                    _tmpButtonType = null;
                } else {
                    _tmpButtonType = _cursor.getString(_cursorIndexOfButtonType);
                }
                _result.setButtonType(_tmpButtonType);
                final String _tmpButtonText;
                if (_cursor.isNull(_cursorIndexOfButtonText)) {
                    _tmpButtonText = null;
                } else {
                    _tmpButtonText = _cursor.getString(_cursorIndexOfButtonText);
                }
                _result.setButtonText(_tmpButtonText);
                final String _tmpButtonAction;
                if (_cursor.isNull(_cursorIndexOfButtonAction)) {
                    _tmpButtonAction = null;
                } else {
                    _tmpButtonAction = _cursor.getString(_cursorIndexOfButtonAction);
                }
                _result.setButtonAction(_tmpButtonAction);
                final String _tmpImageLink;
                if (_cursor.isNull(_cursorIndexOfImageLink)) {
                    _tmpImageLink = null;
                } else {
                    _tmpImageLink = _cursor.getString(_cursorIndexOfImageLink);
                }
                _result.setImageLink(_tmpImageLink);
                final String _tmpDateGeneratedUtc;
                if (_cursor.isNull(_cursorIndexOfDateGeneratedUtc)) {
                    _tmpDateGeneratedUtc = null;
                } else {
                    _tmpDateGeneratedUtc = _cursor.getString(_cursorIndexOfDateGeneratedUtc);
                }
                _result.setDateGeneratedUtc(_tmpDateGeneratedUtc);
                final String _tmpScheduleDateUtc;
                if (_cursor.isNull(_cursorIndexOfScheduleDateUtc)) {
                    _tmpScheduleDateUtc = null;
                } else {
                    _tmpScheduleDateUtc = _cursor.getString(_cursorIndexOfScheduleDateUtc);
                }
                _result.setScheduleDateUtc(_tmpScheduleDateUtc);
                final int _tmpRecordId;
                _tmpRecordId = _cursor.getInt(_cursorIndexOfRecordId);
                _result.setRecordId(_tmpRecordId);
                final Integer _tmpUserFeedbackId;
                if (_cursor.isNull(_cursorIndexOfUserFeedbackId)) {
                    _tmpUserFeedbackId = null;
                } else {
                    _tmpUserFeedbackId = _cursor.getInt(_cursorIndexOfUserFeedbackId);
                }
                _result.setUserFeedbackId(_tmpUserFeedbackId);
                // Same three-state decode as in getAll: NULL gives null, 0 gives false and
                // anything else true.
                final Boolean _tmpDateConverted;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfDateConverted)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfDateConverted);
                }
                if (_tmp == null) {
                    _tmpDateConverted = null;
                } else {
                    _tmpDateConverted = _tmp != 0;
                }
                _result.setDateConverted(_tmpDateConverted);
                final String _tmpPstTime;
                if (_cursor.isNull(_cursorIndexOfPstTime)) {
                    _tmpPstTime = null;
                } else {
                    _tmpPstTime = _cursor.getString(_cursorIndexOfPstTime);
                }
                _result.setPstTime(_tmpPstTime);
                final String _tmpPstDate;
                if (_cursor.isNull(_cursorIndexOfPstDate)) {
                    _tmpPstDate = null;
                } else {
                    _tmpPstDate = _cursor.getString(_cursorIndexOfPstDate);
                }
                _result.setPstDate(_tmpPstDate);
                // Here the embedded parts are decoded after the plain fields, the reverse of
                // getAll, but the resulting object is the same.
                final NuggetReason _tmpNuggetReason;
                // The null test covers all eight reason columns. A partly NULL group is read as
                // described in getAll, with NULL numbers becoming 0 or false.
                if (!(_cursor.isNull(_cursorIndexOfReasonUid) && _cursor.isNull(_cursorIndexOfIssueDetected) && _cursor.isNull(_cursorIndexOfDurationOfIssue) && _cursor.isNull(_cursorIndexOfCause) && _cursor.isNull(_cursorIndexOfStage) && _cursor.isNull(_cursorIndexOfRelevance) && _cursor.isNull(_cursorIndexOfAlternateText) && _cursor.isNull(_cursorIndexOfEnable))) {
                    final int _tmpReasonUid;
                    _tmpReasonUid = _cursor.getInt(_cursorIndexOfReasonUid);
                    final String _tmpIssueDetected;
                    if (_cursor.isNull(_cursorIndexOfIssueDetected)) {
                        _tmpIssueDetected = null;
                    } else {
                        _tmpIssueDetected = _cursor.getString(_cursorIndexOfIssueDetected);
                    }
                    final String _tmpDurationOfIssue;
                    if (_cursor.isNull(_cursorIndexOfDurationOfIssue)) {
                        _tmpDurationOfIssue = null;
                    } else {
                        _tmpDurationOfIssue = _cursor.getString(_cursorIndexOfDurationOfIssue);
                    }
                    final String _tmpCause;
                    if (_cursor.isNull(_cursorIndexOfCause)) {
                        _tmpCause = null;
                    } else {
                        _tmpCause = _cursor.getString(_cursorIndexOfCause);
                    }
                    final String _tmpStage;
                    if (_cursor.isNull(_cursorIndexOfStage)) {
                        _tmpStage = null;
                    } else {
                        _tmpStage = _cursor.getString(_cursorIndexOfStage);
                    }
                    final String _tmpRelevance;
                    if (_cursor.isNull(_cursorIndexOfRelevance)) {
                        _tmpRelevance = null;
                    } else {
                        _tmpRelevance = _cursor.getString(_cursorIndexOfRelevance);
                    }
                    final String _tmpAlternateText;
                    if (_cursor.isNull(_cursorIndexOfAlternateText)) {
                        _tmpAlternateText = null;
                    } else {
                        _tmpAlternateText = _cursor.getString(_cursorIndexOfAlternateText);
                    }
                    final boolean _tmpEnable;
                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(_cursorIndexOfEnable);
                    _tmpEnable = _tmp_1 != 0;
                    // Constructor arguments follow the same positional order as in getAll.
                    _tmpNuggetReason = new NuggetReason(_tmpReasonUid,_tmpIssueDetected,_tmpDurationOfIssue,_tmpCause,_tmpStage,_tmpRelevance,_tmpAlternateText,_tmpEnable);
                } else {
                    _tmpNuggetReason = null;
                }
                _result.setNuggetReason(_tmpNuggetReason);
                final HypnogramInfo _tmpHypnogramInfo;
                // The hypnogram becomes null only when all seven hyp_ columns are NULL.
                if (!(_cursor.isNull(_cursorIndexOfHypnogramInfoUid) && _cursor.isNull(_cursorIndexOfSleepRangeStart) && _cursor.isNull(_cursorIndexOfSleepRangeEnd) && _cursor.isNull(_cursorIndexOfZoomRangeStart) && _cursor.isNull(_cursorIndexOfZoomRangeEnd) && _cursor.isNull(_cursorIndexOfSleepScore) && _cursor.isNull(_cursorIndexOfHighlightPrinciple))) {
                    final int _tmpHypnogramInfoUid;
                    _tmpHypnogramInfoUid = _cursor.getInt(_cursorIndexOfHypnogramInfoUid);
                    final int _tmpSleepRangeStart;
                    _tmpSleepRangeStart = _cursor.getInt(_cursorIndexOfSleepRangeStart);
                    final int _tmpSleepRangeEnd;
                    _tmpSleepRangeEnd = _cursor.getInt(_cursorIndexOfSleepRangeEnd);
                    final int _tmpZoomRangeStart;
                    _tmpZoomRangeStart = _cursor.getInt(_cursorIndexOfZoomRangeStart);
                    final int _tmpZoomRangeEnd;
                    _tmpZoomRangeEnd = _cursor.getInt(_cursorIndexOfZoomRangeEnd);
                    final int _tmpSleepScore;
                    _tmpSleepScore = _cursor.getInt(_cursorIndexOfSleepScore);
                    final String _tmpHighlightPrinciple;
                    if (_cursor.isNull(_cursorIndexOfHighlightPrinciple)) {
                        _tmpHighlightPrinciple = null;
                    } else {
                        _tmpHighlightPrinciple = _cursor.getString(_cursorIndexOfHighlightPrinciple);
                    }
                    // Built through the positional constructor. A change to HypnogramInfo's
                    // parameters must be reflected here and in getAll.
                    _tmpHypnogramInfo = new HypnogramInfo(_tmpHypnogramInfoUid,_tmpSleepRangeStart,_tmpSleepRangeEnd,_tmpZoomRangeStart,_tmpZoomRangeEnd,_tmpSleepScore,_tmpHighlightPrinciple);
                } else {
                    _tmpHypnogramInfo = null;
                }
                _result.setHypnogramInfo(_tmpHypnogramInfo);
                final SynopsisData _tmpSynopsisData;
                // SynopsisData is recreated unless all 36 syn_ columns are NULL.
                if (!(_cursor.isNull(_cursorIndexOfSynopsisDataUid) && _cursor.isNull(_cursorIndexOfTimeInBed) && _cursor.isNull(_cursorIndexOfRemDuration) && _cursor.isNull(_cursorIndexOfLightSleepDuration) && _cursor.isNull(_cursorIndexOfDeepSleepDuration) && _cursor.isNull(_cursorIndexOfTimeToSleep) && _cursor.isNull(_cursorIndexOfTotalRecordingTime) && _cursor.isNull(_cursorIndexOfTotalSleepTime) && _cursor.isNull(_cursorIndexOfNumberOfInterruptions) && _cursor.isNull(_cursorIndexOfBodyScore) && _cursor.isNull(_cursorIndexOfMindScore) && _cursor.isNull(_cursorIndexOfSleepScore_1) && _cursor.isNull(_cursorIndexOfSignalQIsValid) && _cursor.isNull(_cursorIndexOfSignalQValue) && _cursor.isNull(_cursorIndexOfSignalQMean) && _cursor.isNull(_cursorIndexOfSignalQStd) && _cursor.isNull(_cursorIndexOfSignalQPercBin1) && _cursor.isNull(_cursorIndexOfSignalQPercBin2) && _cursor.isNull(_cursorIndexOfSignalQPercBin3) && _cursor.isNull(_cursorIndexOfSignalQPercBin4) && _cursor.isNull(_cursorIndexOfSignalQPercBin5) && _cursor.isNull(_cursorIndexOfBinSleepScoreDeep) && _cursor.isNull(_cursorIndexOfBinSleepScoreLight) && _cursor.isNull(_cursorIndexOfBinSleepScoreREM) && _cursor.isNull(_cursorIndexOfBinSleepScoreOnSet) && _cursor.isNull(_cursorIndexOfBinSleepScoreTotalSleepTime) && _cursor.isNull(_cursorIndexOfBinSleepScoreWaso) && _cursor.isNull(_cursorIndexOfTotalWakeTime) && _cursor.isNull(_cursorIndexOfAlarmFireEpoch) && _cursor.isNull(_cursorIndexOfWasoTime) && _cursor.isNull(_cursorIndexOfAverageLight) && _cursor.isNull(_cursorIndexOfAverageTemp) && _cursor.isNull(_cursorIndexOfAverageRespirationRate) && _cursor.isNull(_cursorIndexOfSleepSessionStatus) && _cursor.isNull(_cursorIndexOfFalseAbsence) && _cursor.isNull(_cursorIndexOfPLPacketCRC))) {
                    // Filled through setters, as in getAll, so any field without a column here
                    // keeps SynopsisData's own default.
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
                    final int _tmpSleepScore_1;
                    _tmpSleepScore_1 = _cursor.getInt(_cursorIndexOfSleepScore_1);
                    _tmpSynopsisData.setSleepScore(_tmpSleepScore_1);
                    final double _tmpSignalQIsValid;
                    _tmpSignalQIsValid = _cursor.getDouble(_cursorIndexOfSignalQIsValid);
                    _tmpSynopsisData.setSignalQualityIsValid(_tmpSignalQIsValid);
                    final double _tmpSignalQValue;
                    _tmpSignalQValue = _cursor.getDouble(_cursorIndexOfSignalQValue);
                    _tmpSynopsisData.setSignalQualityValue(_tmpSignalQValue);
                    final double _tmpSignalQMean;
                    _tmpSignalQMean = _cursor.getDouble(_cursorIndexOfSignalQMean);
                    _tmpSynopsisData.setSignalQualityMean(_tmpSignalQMean);
                    final double _tmpSignalQStd;
                    _tmpSignalQStd = _cursor.getDouble(_cursorIndexOfSignalQStd);
                    _tmpSynopsisData.setSignalQualityStd(_tmpSignalQStd);
                    final double _tmpSignalQPercBin1;
                    _tmpSignalQPercBin1 = _cursor.getDouble(_cursorIndexOfSignalQPercBin1);
                    _tmpSynopsisData.setSignalQualityPercBin1(_tmpSignalQPercBin1);
                    final double _tmpSignalQPercBin2;
                    _tmpSignalQPercBin2 = _cursor.getDouble(_cursorIndexOfSignalQPercBin2);
                    _tmpSynopsisData.setSignalQualityPercBin2(_tmpSignalQPercBin2);
                    final double _tmpSignalQPercBin3;
                    _tmpSignalQPercBin3 = _cursor.getDouble(_cursorIndexOfSignalQPercBin3);
                    _tmpSynopsisData.setSignalQualityPercBin3(_tmpSignalQPercBin3);
                    final double _tmpSignalQPercBin4;
                    _tmpSignalQPercBin4 = _cursor.getDouble(_cursorIndexOfSignalQPercBin4);
                    _tmpSynopsisData.setSignalQualityPercBin4(_tmpSignalQPercBin4);
                    final double _tmpSignalQPercBin5;
                    _tmpSignalQPercBin5 = _cursor.getDouble(_cursorIndexOfSignalQPercBin5);
                    _tmpSynopsisData.setSignalQualityPercBin5(_tmpSignalQPercBin5);
                    final double _tmpBinSleepScoreDeep;
                    _tmpBinSleepScoreDeep = _cursor.getDouble(_cursorIndexOfBinSleepScoreDeep);
                    _tmpSynopsisData.setBinSleepScoreDeep(_tmpBinSleepScoreDeep);
                    final double _tmpBinSleepScoreLight;
                    _tmpBinSleepScoreLight = _cursor.getDouble(_cursorIndexOfBinSleepScoreLight);
                    _tmpSynopsisData.setBinSleepScoreLight(_tmpBinSleepScoreLight);
                    final double _tmpBinSleepScoreREM;
                    _tmpBinSleepScoreREM = _cursor.getDouble(_cursorIndexOfBinSleepScoreREM);
                    _tmpSynopsisData.setBinSleepScoreRem(_tmpBinSleepScoreREM);
                    final double _tmpBinSleepScoreOnSet;
                    _tmpBinSleepScoreOnSet = _cursor.getDouble(_cursorIndexOfBinSleepScoreOnSet);
                    _tmpSynopsisData.setBinSleepScoreOnset(_tmpBinSleepScoreOnSet);
                    final double _tmpBinSleepScoreTotalSleepTime;
                    _tmpBinSleepScoreTotalSleepTime = _cursor.getDouble(_cursorIndexOfBinSleepScoreTotalSleepTime);
                    _tmpSynopsisData.setBinSleepScoreTst(_tmpBinSleepScoreTotalSleepTime);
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
                    // The long read keeps the full width of the stored value.
                    _tmpSynopsisData.setPLPacketCRC(_tmpPLPacketCRC);
                } else {
                    _tmpSynopsisData = null;
                }
                // Attached even when null, so the result carries an explicit null for a missing
                // synopsis.
                _result.setSynopsisData(_tmpSynopsisData);
            } else {
                // No matching row: the caller receives null rather than an exception.
                _result = null;
            }
            return _result;
        } finally {
            // Closed before the pooled query is released, on both the found and not-found paths.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insert(final Nugget nugget) {
        // The coroutine-context guard runs before the transaction starts.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Binds all 68 slots from this Nugget and executes the INSERT OR REPLACE.
            __insertionAdapterOfNugget.insert(nugget);
            // Reached only if the insert did not throw; otherwise endTransaction rolls it back.
            __db.setTransactionSuccessful();
        } finally {
            // Ends the transaction on every path, committing only when it was marked successful.
            __db.endTransaction();
        }
    }

    @Override
    public void updateData(final String dateInUtc, final String pstDate, final String pstTime,
                           final boolean isPrefConverted, final int id) {
        // Guard check made before the shared statement is borrowed.
        __db.assertNotSuspendingTransaction();
        // Borrows the cached UPDATE or compiles a new one if it is in use. It must be released in
        // the finally block below.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateData.acquire();
        // The argument index follows placeholder order in the UPDATE: 1 is scheduleDateUtc, 2
        // pstDate, 3 pstTime, 4 isDateConverted and 5 the id in the WHERE clause.
        int _argIndex = 1;
        if (dateInUtc == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, dateInUtc);
        }
        _argIndex = 2;
        if (pstDate == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, pstDate);
        }
        _argIndex = 3;
        if (pstTime == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, pstTime);
        }
        _argIndex = 4;
        final int _tmp;
        // The flag is a primitive boolean, so this path writes only 0 or 1. It cannot set the
        // column to NULL the way insert can.
        _tmp = isPrefConverted ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 5;
        // The id fills the WHERE placeholder. An id with no row makes the update affect zero rows
        // without error.
        _stmt.bindLong(_argIndex, id);
        // Binding happens before the transaction starts, and only execution runs inside it.
        __db.beginTransaction();
        try {
            // Executes the UPDATE. The number of affected rows is not checked or returned.
            _stmt.execute();
            // Marks the update for commit once execute has returned.
            __db.setTransactionSuccessful();
        } finally {
            // Commits or rolls back, then the finally block continues to the release.
            __db.endTransaction();
            // Always returns the statement, even if binding or execution threw inside the try.
            __preparedStmtOfUpdateData.release(_stmt);
        }
    }

    @Override
    public void updateTable(final List<? extends Nugget> nuggets) {
        // Opens the outer transaction. Any transaction the inherited method begins on the same
        // database nests inside this one and commits only with it.
        __db.beginTransaction();
        try {
            // The inherited logic runs on the calling thread while the transaction is open, so its
            // reads see its own uncommitted writes.
            super.updateTable(nuggets);
            // Reached only if the inherited call returned normally.
            __db.setTransactionSuccessful();
        } finally {
            // Ends the transaction on every path, rolling back all of the inherited method's
            // changes if it threw.
            __db.endTransaction();
        }
    }
}
