/*
 * Supplies the scheduler for the Android main thread, backed by a Handler on the main Looper that
 * posts synchronous messages. Creation passes through SchedulerPlugins.initScheduler, and each
 * getMainScheduler call passes the result through wrapScheduler.
 */
package sched.mainthread;

import io.reactivex.Scheduler;

import android.os.Handler;
import android.os.Looper;

import rx.plugins.SchedulerPlugins;

import java.util.concurrent.Callable;

public final class MainScheduler {
	private static final Scheduler mainScheduler = SchedulerPlugins.initScheduler(new Callable<Scheduler>() {
		@Override
		public Scheduler call() throws Exception {
			return MainSchedulerHolder.instance;
		}
	});

	private static final class MainSchedulerHolder {
		static final Scheduler instance = new HandlerScheduler(new Handler(Looper.getMainLooper()), false);

	}

	public static Scheduler getMainScheduler() {
		Scheduler scheduler = mainScheduler;
		return SchedulerPlugins.wrapScheduler(scheduler);
	}
}
