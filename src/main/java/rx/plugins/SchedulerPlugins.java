/*
 * Produces schedulers through optional replaceable hooks. initScheduler either calls the supplied
 * Callable or hands it to the creation hook, and wrapScheduler either returns the scheduler or
 * passes it through the decorating hook. Null inputs and null created schedulers are rejected with
 * NullPointerException, and failures from hooks or callables are rethrown through
 * Exceptions.propagate.
 */
package rx.plugins;

import io.reactivex.Scheduler;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;

import java.util.concurrent.Callable;

public final class SchedulerPlugins {

    private static volatile Function<Callable<Scheduler>, Scheduler> callableSchedulerHook;

    private static volatile Function<Scheduler, Scheduler> schedulerHook;

    static <T, R> R applyHook(Function<T, R> hook, T value) {
        try {
            return hook.apply(value);
        } catch (Throwable up) {
            // Unchecked exceptions and errors are rethrown as they are; checked ones are wrapped
            // in a RuntimeException.
            throw Exceptions.propagate(up);
        }
    }

    static Scheduler applySchedulerHook(
            Function<Callable<Scheduler>, Scheduler> hook,
            Callable<Scheduler> defaultScheduler) {
        Scheduler scheduler = applyHook(hook, defaultScheduler);
        if (scheduler == null) {
            throw new NullPointerException("Scheduler Callable returned null");
        }
        return scheduler;
    }

    static Scheduler invokeCallable(Callable<Scheduler> schedulerCallable) {
        try {
            Scheduler scheduler = schedulerCallable.call();
            if (scheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
            return scheduler;
        } catch (Throwable e) {
            // The null-result NullPointerException above also lands here and leaves unchanged,
            // being unchecked.
            throw Exceptions.propagate(e);
        }
    }

    public static Scheduler initScheduler(Callable<Scheduler> schedulerCallable) {
        if (schedulerCallable == null) {
            throw new NullPointerException("scheduler == null");
        }
        // Reading the volatile field once means the null check and the call use the same hook.
        Function<Callable<Scheduler>, Scheduler> schedulerCallableHook = callableSchedulerHook;
        if (schedulerCallableHook == null) {
            return invokeCallable(schedulerCallable);
        }
        return applySchedulerHook(schedulerCallableHook, schedulerCallable);
    }

    public static Scheduler wrapScheduler(Scheduler actualScheduler) {
        if (actualScheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        Function<Scheduler, Scheduler> schedulerDecorator = schedulerHook;
        if (schedulerDecorator == null) {
            return actualScheduler;
        }
        return applyHook(schedulerDecorator, actualScheduler);
    }
}
