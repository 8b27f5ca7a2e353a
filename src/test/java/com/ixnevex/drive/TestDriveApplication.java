package com.ixnevex.drive;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Method;

import org.robolectric.TestLifecycleApplication;

/**
 * The app as every test runs it (robolectric.properties). The HTTP calls and background work a test
 * leaves running answer on the main looper: after the test they answer within it, not in the next
 * test's start (which has no activity thread yet, so their broadcasts fail there).
 */
public class TestDriveApplication extends DriveApplication implements TestLifecycleApplication {

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        try {
            // quiet three times running: an answer the looper runs may start the next call
            for (int i = 0, quiet = 0; i < 500 && quiet < 3; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                quiet = busy() ? 0 : quiet + 1;
                Thread.sleep(20);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An HTTP call under way (OkHttp names its thread after the call) or a worker at work. */
    private static boolean busy() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            String name = thread.getName();
            if (name.startsWith("OkHttp http")) return true;
            // a call handed to OkHttp's dispatcher before its thread takes the call's name
            if (name.startsWith("OkHttp Dispatcher") && thread.getState() == Thread.State.RUNNABLE) return true;
            if ((name.startsWith("WM.task-") || name.startsWith("androidx.work-")) && thread.getState() == Thread.State.RUNNABLE) return true;
        }
        return false;
    }
}
