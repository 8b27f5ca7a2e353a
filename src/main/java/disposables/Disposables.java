package disposables;

import checks.ObjectHelper;
import disposablehelpers.EmptyDisposable;

public final class Disposables {
    /**
     * Returns one shared instance rather than a new object.
     */
    public static Disposable empty() {
        return EmptyDisposable.INSTANCE;
    }

    public static Disposable fromRunnable(Runnable runnable) {
        ObjectHelper.requireNonNull(runnable, "run is null");
        return new RunnableDisposable(runnable);
    }
}
