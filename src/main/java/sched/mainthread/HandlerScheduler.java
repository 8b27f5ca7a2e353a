/*
 * Runs RxJava work on an Android Handler's thread by posting each task as a Message whose callback
 * is a ScheduledRunnable. Direct calls and workers both pass tasks through the RxJava schedule
 * hook, optionally mark the messages asynchronous, and post them with a millisecond delay. A
 * worker tags its messages with itself, so disposing the worker removes all of its pending
 * messages at once. Each returned ScheduledRunnable can cancel only its own callback.
 */
package sched.mainthread;

import io.reactivex.Scheduler;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import io.reactivex.disposables.Disposable;
import disposables.Disposables;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.TimeUnit;

final class HandlerScheduler extends Scheduler {
  private final Handler handler;
  private final boolean async;

  HandlerScheduler(Handler handler, boolean async) {
    this.handler = handler;
    this.async = async;
  }

  @Override
  public Worker createWorker() {
    return new HandlerWorker(handler, async);
  }

  @SuppressLint("NewApi")
  @Override
  public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
	  
    if (run == null) throw new NullPointerException("run == null");
    if (unit == null) throw new NullPointerException("unit == null");

    run = RxJavaPlugins.onSchedule(run);

    ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);

    Message message = Message.obtain(handler, scheduled);
    if (async) {
      // Asynchronous messages need API 16, which the lint suppression covers; they are not held
      // back by synchronization barriers in the queue.
      message.setAsynchronous(true);
    }

    // The delay is truncated to whole milliseconds, so a sub-millisecond delay is posted with zero
    // delay.
    handler.sendMessageDelayed(message, unit.toMillis(delay));
    return scheduled;
  }

  private static final class HandlerWorker extends Worker {
    private final Handler handler;
    private final boolean async;

    /**
     * This field is volatile so that a dispose on another thread is seen by schedule without
     * locking.
     */
    private volatile boolean disposed;

    HandlerWorker(Handler handler, boolean async) {
      this.handler = handler;
      this.async = async;
    }

    @SuppressLint("NewApi")
    @Override
    public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
      if (run == null) throw new NullPointerException("run == null");
      if (unit == null) throw new NullPointerException("unit == null");

      // A disposed worker posts nothing and hands back a placeholder Disposable.
      if (disposed) {
        return Disposables.empty();
      }

      run = RxJavaPlugins.onSchedule(run);

      ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);
      Message message = Message.obtain(handler, scheduled);
      message.obj = this; // Used as token for batch disposal of this worker's runnables.

      if (async) {
        message.setAsynchronous(true);
      }
      handler.sendMessageDelayed(message, unit.toMillis(delay));

      // Re-check disposed state for removing in case we were racing a call to dispose().
      if (disposed) {
        handler.removeCallbacks(scheduled);
        return Disposables.empty();
      }

      return scheduled;
    }

    @Override
    public void dispose() {
      // The flag is set before removal, so a racing schedule either sees it at entry or removes
      // its own message on the re-check.
      disposed = true;
      handler.removeCallbacksAndMessages(this);
    }

    @Override
    public boolean isDisposed() {
      return disposed;
    }
  }

  private static final class ScheduledRunnable implements Runnable, Disposable {
    private final Handler handler;
    private final Runnable runnable;

    private volatile boolean disposed;

    ScheduledRunnable(Handler handler, Runnable runnable) {
      this.handler = handler;
      this.runnable = runnable;
    }

    @Override
    public void dispose() {
      // This removes only this runnable's pending callback; a run already in progress finishes.
      handler.removeCallbacks(this);
      disposed = true;
    }

    @Override
    public boolean isDisposed() {
      return disposed;
    }

    @Override public void run() {
      try {
        runnable.run();
      } catch (Throwable t) {
        RxJavaPlugins.onError(t);
      }
    }
  }
}
