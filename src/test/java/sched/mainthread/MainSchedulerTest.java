/*
 * Checks the main-thread Scheduler copy with RxJava 2. A Room query subscribed on the io scheduler
 * and observed on MainScheduler hands its rows over on the main looper's thread. Work cancelled
 * through a disposed worker or a disposed direct Disposable never runs. The plain Application
 * named in @Config keeps the app's own start-up out of these tests.
 */
package sched.mainthread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.room.Room;

import com.ixnevex.drive.persistence.DriveDatabase;
import com.ixnevex.drive.persistence.db.AppDbHelper;
import com.ixnevex.drive.persistence.tables.PreSleepQuestion;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The RxAndroid main-thread scheduler copy, as LifestyleTrendsViewModel uses it with the database's Rx Observables. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MainSchedulerTest {

    @Test
    public void storedQuestionsArriveOnTheMainLooper() throws Exception {
        DriveDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), DriveDatabase.class).build();
        // Exercise has the higher id but sortOrder 1, so the expected order, Exercise first,
        // follows neither insertion nor id order.
        db.getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO PreSleepQuestion (id, displayText, preSleepQuestionTypeId, isSelected, sortOrder, isSelectedForTrends)"
                        + " VALUES (?, ?, 1, 1, ?, 0), (?, ?, 1, 1, ?, 0)",
                new Object[] {1, "Coffee after noon?", 2, 2, "Exercise today?", 1});
        List<Thread> threads = new ArrayList<>();
        List<String> texts = new ArrayList<>();
        // as the lifestyle-trends screen reads them: the query on the io scheduler, the result on the main one
        new AppDbHelper(db).getAllPresleepQuestions().subscribeOn(Schedulers.io())
                .observeOn(MainScheduler.getMainScheduler())
                .subscribe(questions -> {
                    for (PreSleepQuestion q : questions) texts.add(q.getDisplayText());
                    threads.add(Thread.currentThread());
                });
        // The query runs on a real io thread, so the loop sleeps 20 ms between idles, up to 200
        // times or about 4 s, until the main looper has run the delivery.
        for (int i = 0; i < 200 && threads.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of("Exercise today?", "Coffee after noon?"), texts);
        // The same thread object proves that observeOn moved the delivery off the io thread.
        assertSame(Looper.getMainLooper().getThread(), threads.get(0));
        db.close();
    }

    @Test
    public void disposedWorkNeverRuns() {
        List<String> ran = new ArrayList<>();
        Scheduler.Worker worker = MainScheduler.getMainScheduler().createWorker();
        // The one-second delay keeps the task pending when the worker is disposed.
        worker.schedule(() -> ran.add("pending"), 1, TimeUnit.SECONDS);
        worker.dispose();
        assertTrue(worker.isDisposed());
        // a disposed worker posts nothing more
        assertTrue(worker.schedule(() -> ran.add("late")).isDisposed());
        // A direct Disposable stays live until it is disposed itself; disposing it cancels its
        // one-second task.
        io.reactivex.disposables.Disposable direct =
                MainScheduler.getMainScheduler().scheduleDirect(() -> ran.add("direct"), 1, TimeUnit.SECONDS);
        assertFalse(direct.isDisposed());
        direct.dispose();
        // Advancing the looper 2 s passes both one-second delays, so any task still posted would
        // have run; ran staying empty shows none did.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertTrue(ran.isEmpty());
    }
}
