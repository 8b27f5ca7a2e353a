package sched.mainthread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The RxAndroid main-thread scheduler copy, as LifestyleTrendsViewModel uses it with observeOn. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MainSchedulerTest {

    @Test
    public void observedValuesArriveOnTheMainLooper() throws Exception {
        List<Thread> threads = new ArrayList<>();
        List<Integer> values = new ArrayList<>();
        Observable.just(1, 2).subscribeOn(Schedulers.io())
                .observeOn(MainScheduler.getMainScheduler())
                .subscribe(v -> { values.add(v); threads.add(Thread.currentThread()); });
        for (int i = 0; i < 100 && values.size() < 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of(1, 2), values);
        assertSame(Looper.getMainLooper().getThread(), threads.get(0));
    }

    @Test
    public void disposedWorkNeverRuns() {
        List<String> ran = new ArrayList<>();
        Scheduler.Worker worker = MainScheduler.getMainScheduler().createWorker();
        worker.schedule(() -> ran.add("pending"), 1, TimeUnit.SECONDS);
        worker.dispose();
        assertTrue(worker.isDisposed());
        // a disposed worker posts nothing more
        assertTrue(worker.schedule(() -> ran.add("late")).isDisposed());
        io.reactivex.disposables.Disposable direct =
                MainScheduler.getMainScheduler().scheduleDirect(() -> ran.add("direct"), 1, TimeUnit.SECONDS);
        assertFalse(direct.isDisposed());
        direct.dispose();
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertTrue(ran.isEmpty());
    }
}
