/*
 * A Disposable that holds a non-null value in an atomic reference and counts as disposed once that
 * value is null. dispose swaps the value to null atomically, so onDispose runs at most once, even
 * with concurrent callers.
 */
package disposables;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.ObjectHelper;

import java.util.concurrent.atomic.AtomicReference;

abstract class ReferenceDisposable<T> extends AtomicReference<T> implements Disposable {
    ReferenceDisposable(T t) {
        super(ObjectHelper.requireNonNull(t, "value is null"));
    }

    public final boolean isDisposed() {
        return get() == null;
    }

    protected abstract void onDispose(T t);

    @Override
    public final void dispose() {
        if (get() != null) {
            T andSet = getAndSet(null);
            if (andSet != null) {
                onDispose(andSet);
            }
        }
    }
}
