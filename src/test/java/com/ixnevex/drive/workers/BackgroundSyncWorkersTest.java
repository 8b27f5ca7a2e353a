package com.ixnevex.drive.workers;

import static account.SignedInUser.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.google.common.util.concurrent.ListenableFuture;

import com.ixnevex.drive.persistence.DriveDatabase;
import com.ixnevex.drive.persistence.tables.LogglyEvent;
import com.ixnevex.drive.persistence.tables.Nugget;
import com.ixnevex.drive.persistence.tables.SleepRecord;
import com.ixnevex.drive.persistence.tables.SynopsisData;

import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import account.SignedInUser;
import standin.StandInServer;

/**
 * The sync workers as WorkManager runs them, against the stand-in server: the flag-driven database
 * sync, the new-nuggets download and the Loggly resend.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundSyncWorkersTest {

    /**
     * Builds parameters with a random id, the given input, no tags and run attempt 1. The worker
     * and the task executor each get their own single-thread executor, so work runs off the test
     * thread, and the last three arguments are null.
     */
    private static WorkerParameters params(Data input) {
        return new WorkerParameters(UUID.randomUUID(), input, Collections.emptyList(), new WorkerParameters.RuntimeExtras(), 1,
                Executors.newSingleThreadExecutor(), new WorkManagerTaskExecutor(Executors.newSingleThreadExecutor()), null, null, null);
    }

    /**
     * startWork returns a future; until polls isDone, so get() afterwards returns without blocking
     * and rethrows any failure from the worker.
     */
    private static ListenableWorker.Result run(ListenableWorker worker) throws Exception {
        ListenableFuture<ListenableWorker.Result> result = worker.startWork();
        until(result::isDone);
        return result.get();
    }

    @Test
    public void databaseSyncUploadsLocalNightsThenFetchesRecordsAndProfile() throws Exception {
        SignedInUser user = SignedInUser.create();
        Context context = RuntimeEnvironment.getApplication();
        // With only the upload-sleep-record flag set to true, this run takes the upload path for
        // local-only nights.
        DatabaseUpdateWorkManager upload = new DatabaseUpdateWorkManager(context, params(new Data.Builder()
                .putBoolean("_is_history_update", false).putBoolean("is_update_call", false)
                .putBoolean("_is_upload_sleep_record_call", true).build()));
        DriveDatabase db = upload.mDriveDatabase;

        // Floors the current time to a whole UTC day, steps back one day and adds 22 hours. If now
        // is day 20000 at 05:00 UTC, start is day 19999 at 22:00 UTC, and the night ends eight
        // hours later.
        long start = (System.currentTimeMillis() / 86_400_000L - 1) * 86_400_000L + 22 * 3_600_000L;
        SleepRecord night = new SleepRecord();
        // The record id is the start time in seconds. It is later looked up in the server's
        // records and compared after the fetch.
        night.setRecordId(start / 1000);
        night.setStartDateMills(start);
        night.setEndDateMills(start + 8 * 3_600_000L);
        // The date strings carry no zone, so they are formatted in the JVM's default time zone
        // while the millisecond fields stay absolute.
        night.setStartDate(new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new java.util.Date(start)));
        night.setEndDate(new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new java.util.Date(start + 8 * 3_600_000L)));
        SynopsisData synopsis = new SynopsisData();
        synopsis.setSleepScore(81);
        night.setSynopsisData(synopsis);
        night.setUploaded(false);
        db.sleepRecordDao().deleteAll(); // nights another test stored in the shared database
        db.sleepRecordDao().insert(night);
        // This is a precondition: exactly the one inserted night is local-only before the worker
        // runs.
        assertEquals(1, db.sleepRecordDao().getLocalOnlyRecords().size());

        // Success is returned before the upload has been reflected locally, so the next line waits
        // for the record to stop being local-only.
        assertEquals(ListenableWorker.Result.success(), run(upload));
        until(() -> db.sleepRecordDao().getLocalOnlyRecords().isEmpty());
        // The server's record list must contain the uploaded id, which is the start time in
        // seconds.
        assertTrue(user.get("api/records").contains(String.valueOf(start / 1000)));

        // the update flags fetch the nights and the profile back into an empty database
        // and the months other tests stored (the update reads the current month once any is stored)
        db.clearAllTables();
        // Both flags are false, which selects the update path. Because the tables were cleared
        // just before, any night or profile found afterwards came from the server.
        DatabaseUpdateWorkManager update = new DatabaseUpdateWorkManager(context, params(new Data.Builder()
                .putBoolean("_is_history_update", false).putBoolean("_is_sleep_record_day_update", false).build()));
        assertEquals(ListenableWorker.Result.success(), run(update));
        // the month download may store the night before the 14-day download sets the last score
        until(() -> db.sleepRecordDao().getAll().size() == 1 && db.profileDao().getProfile() != null
                && user.prefs.getLastTrackedSleepScore() != 0);
        // The wait above guaranteed exactly one stored night, so get(0) is that night.
        SleepRecord fetched = db.sleepRecordDao().getAll().get(0);
        assertEquals(start / 1000, fetched.getRecordId());
        assertTrue(fetched.getUploaded());
        // The score 81 set on the uploaded synopsis comes back as the last tracked score.
        assertEquals(81, user.prefs.getLastTrackedSleepScore());
    }

    @Test
    public void newNuggetsAreStoredOnceWithTheirScheduleAndTheLastIdKept() throws Exception {
        SignedInUser user = SignedInUser.create();
        Context context = RuntimeEnvironment.getApplication();
        NewNuggetsUpdateWorkManager worker = new NewNuggetsUpdateWorkManager(context, params(Data.EMPTY));
        DriveDatabase db = worker.mDriveDatabase;
        db.nuggetDao().deleteAll();
        // The session step is reset before the first download.
        user.prefs.setSessionStepC(0);

        assertEquals(ListenableWorker.Result.success(), run(worker));
        until(() -> !db.nuggetDao().getAll().isEmpty());
        List<Nugget> nuggets = db.nuggetDao().getAll();
        int last = 0;
        // Each stored nugget must have its date converted and a PST date, and the loop keeps the
        // largest id seen.
        for (Nugget n : nuggets) {
            assertTrue(n.getDateConverted());
            assertNotNull(n.getPstDate());
            last = Math.max(last, n.getId());
        }
        until(() -> user.prefs.getLastNuggetId() > 0);
        // The id kept in preferences is the highest id among the stored nuggets.
        assertEquals(last, user.prefs.getLastNuggetId());

        // a second run asks only for nuggets after the last one: nothing new is stored
        user.prefs.setSleepGuideLastUpdate(0);
        // The sleep guide timestamp was just reset to 0, so the wait below can tell when this
        // second run has written it again.
        assertEquals(ListenableWorker.Result.success(), run(new NewNuggetsUpdateWorkManager(context, params(Data.EMPTY))));
        until(() -> user.prefs.getSleepGuideLastUpdate() > 0);
        // The row count and the last id are unchanged, so the second run stored no duplicates.
        assertEquals(nuggets.size(), db.nuggetDao().getAll().size());
        assertEquals(last, user.prefs.getLastNuggetId());
    }

    @Test
    public void unsentLogglyEventsAreResentAndThenForgotten() throws Exception {
        SignedInUser user = SignedInUser.create();
        StandInServer server = StandInServer.shared();
        Context context = RuntimeEnvironment.getApplication();
        LogglyRetryWorkManager worker = new LogglyRetryWorkManager(context, params(Data.EMPTY));
        // A nanoTime suffix makes the message unique, so it can be picked out among the events the
        // shared server has already logged.
        LogglyEvent event = LogglyEvent.generateBaseEvent(context, user.prefs);
        String message = "upload failed " + System.nanoTime();
        event.setMessage(message);
        worker.mDriveDatabase.logglyEventDao().insert(event);
        assertFalse(worker.mDriveDatabase.logglyEventDao().getUnsentEvents().isEmpty());

        // doWork is called on the test thread, so success is known at once. Delivery to the server
        // and the clearing of the unsent row are then awaited.
        assertEquals(ListenableWorker.Result.success(), worker.doWork());
        until(() -> server.logEvents().stream().anyMatch(e -> e.toString().contains(message))
                && worker.mDriveDatabase.logglyEventDao().getUnsentEvents().isEmpty());
    }
}
