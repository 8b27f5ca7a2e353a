/*
 * A one-shot value holder: complete stores the first value and opens a latch, after which get
 * returns immediately and isDone reports true. Both isDone and get swallow interrupts and retry,
 * so callers cannot be interrupted out of waiting.
 */
package app.async;

import java.util.Collection;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.threading.TaskRunner;

public class ValueFuture<T> implements ValueSource<T> {
    private T value;
    private Collection<ValueCallback<T>> listeners;
    private final CountDownLatch latch = new CountDownLatch(1);

    public synchronized void complete(final T value) {
        // Only the first call takes effect; later values are ignored, and null still counts as
        // completion.
        if (!isDone()) {
            this.value = value;
            latch.countDown();
            if (listeners != null) {
                // Listeners are notified off the calling thread
                TaskRunner.execute(new Runnable() {
                    @Override
                    public void run() {
                        for (ValueCallback<T> callback : listeners) {
                            callback.accept(value);
                        }
                        listeners = null;
                    }
                });
            }
        }
    }

    public boolean isDone() {
        while (true) {
            try {
                // A zero wait makes this a non-blocking test of completion.
                return latch.await(0, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
            }
        }
    }

    @Override
    public T get() {
        while (true) {
            try {
                latch.await();
                return value;
            } catch (InterruptedException e) {
            }
        }
    }
}
