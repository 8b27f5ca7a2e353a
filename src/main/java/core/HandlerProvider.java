package core;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * A named background thread with a looper, for monitors whose callbacks must not run on the main
 * thread.
 */
public class HandlerProvider {
    public final HandlerThread thread;
    public Handler handler;

    public HandlerProvider(String name, int priority) {
        thread = new HandlerThread(name, priority);
        thread.start();
    }

    public synchronized Handler getHandler() {
        if (handler == null) {
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }
}
