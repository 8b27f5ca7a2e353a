package monitoring;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Base of the session monitors: start and stop act once each, through onStart/onStop, which by
 * default start and stop listening.
 */
public abstract class VolumeMonitorBase {
    public final AtomicBoolean active = new AtomicBoolean(false);

    public void start() {
        if (active.compareAndSet(false, true)) {
            onStart();
        }
    }

    public void stop() {
        if (active.compareAndSet(true, false)) {
            onStop();
        }
    }

    public void onStart() {
        startListening();
    }

    public void onStop() {
        stopListening();
    }

    public void startListening() {
    }

    public void stopListening() {
    }
}
