package rx.plugins;

import aj.j_2;

import fj.f_2;

import java.util.concurrent.Callable;

/**
 * Static hook points for creating and wrapping schedulers. A null hook means the default is used
 * as is.
 */
public final class SchedulerPlugins {

    private static volatile f_2<Callable<j_2>, j_2> callableSchedulerHook;

    private static volatile f_2<j_2, j_2> schedulerHook;

    /**
     * Any Throwable from the hook is replaced by what ej.a_2.a returns, and that is thrown.
     */
    static <T, R> R applyHook(f_2<T, R> hook, T value) {
        try {
            return hook.apply(value);
        } catch (Throwable up) {
            throw ej.a_2.a(up);
        }
    }

    static j_2 applySchedulerHook(
            f_2<Callable<j_2>, j_2> hook,
            Callable<j_2> defaultScheduler) {
        // A hook must not return null, and this is checked here.
        j_2 scheduler = applyHook(hook, defaultScheduler);
        if (scheduler == null) {
            throw new NullPointerException("Scheduler Callable returned null");
        }
        return scheduler;
    }

    static j_2 invokeCallable(Callable<j_2> schedulerCallable) {
        try {
            j_2 scheduler = schedulerCallable.call();
            if (scheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
            return scheduler;
        } catch (Throwable e) {
            throw ej.a_2.a(e);
        }
    }

    /**
     * A null callable is rejected even when a hook is installed. Without a hook the callable is
     * invoked directly.
     */
    public static j_2 initScheduler(Callable<j_2> schedulerCallable) {
        if (schedulerCallable == null) {
            throw new NullPointerException("scheduler == null");
        }
        // Read once into a local, so a concurrent change cannot swap the hook between the null
        // check and the call.
        f_2<Callable<j_2>, j_2> schedulerCallableHook = callableSchedulerHook;
        if (schedulerCallableHook == null) {
            return invokeCallable(schedulerCallable);
        }
        return applySchedulerHook(schedulerCallableHook, schedulerCallable);
    }

    public static j_2 wrapScheduler(j_2 actualScheduler) {
        if (actualScheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        // Read once for the same reason. Without a hook the scheduler passes through unchanged.
        f_2<j_2, j_2> schedulerDecorator = schedulerHook;
        if (schedulerDecorator == null) {
            return actualScheduler;
        }
        return applyHook(schedulerDecorator, actualScheduler);
    }
}
