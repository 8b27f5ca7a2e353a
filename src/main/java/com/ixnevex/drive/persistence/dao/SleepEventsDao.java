/*
 * Declares the Room queries for SleepLogEvents rows. Events may be stored with no recordId, later
 * stamped with one by updateRecordsWithoutRecordId, then read back in entryNumber order and turned
 * into SleepLogUploadEvent objects by getLogsForUpload.
 */
package com.ixnevex.drive.persistence.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.ixnevex.drive.api.objects.SleepLogUploadEvent;
import com.ixnevex.drive.persistence.tables.SleepLogEvents;

import java.util.ArrayList;
import java.util.List;

@Dao
public abstract class SleepEventsDao {

    @Query("SELECT * FROM SleepLogEvents WHERE recordId =? ORDER BY entryNumber ASC")
    public abstract List<SleepLogEvents> getLogsByRecordId(long recordId);

    @Query("UPDATE SleepLogEvents SET recordId=? WHERE recordId IS NULL")
    public abstract void updateRecordsWithoutRecordId(long recordId);

    @Insert
    public abstract void insertAll(List<? extends SleepLogEvents> events);

    @Insert
    public abstract void insert(SleepLogEvents e);

    @Query("DELETE FROM SleepLogEvents WHERE recordId=?")
    public abstract void deleteForRecordId(long recordId);

    /**
     * Returns each non-null recordId once, however many events carry it.
     */
    @Query("SELECT DISTINCT recordId FROM SleepLogEvents WHERE recordId IS NOT NULL")
    public abstract long[] getUnloadedEventsRecordIds();

    @Query("DELETE FROM SleepLogEvents WHERE recordId IS NULL")
    public abstract void deleteUnassignedEntries();

    @Query("SELECT * FROM SleepLogEvents WHERE recordId IS NULL")
    public abstract List<SleepLogEvents> getAllLogsWithoutRecordId();

    /**
     * Keeps only each event's timestamp and message, in entryNumber order; returns an empty list
     * when the recordId has no events.
     */
    public final List<SleepLogUploadEvent> getLogsForUpload(long recordId) {
        List<SleepLogUploadEvent> result = new ArrayList<>();
        for (SleepLogEvents log : getLogsByRecordId(recordId)) {
            result.add(new SleepLogUploadEvent(log.getTimeStamp(), log.getMessage()));
        }
        return result;
    }
}
