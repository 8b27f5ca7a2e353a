/*
 * Holds a set of disposables that can be disposed together. Once the container is disposed,
 * anything added later is disposed at once instead of being stored. The volatile flag is checked
 * before the lock and again inside it, so the common path avoids locking while add, delete and
 * dispose stay consistent with each other. dispose detaches the set under the lock and disposes
 * its members outside it, collecting any errors they throw.
 */
package disposables;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.DisposableContainer;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.internal.util.OpenHashSet;

import java.util.ArrayList;
import java.util.List;

public final class CompositeDisposable implements Disposable, DisposableContainer {
    /**
     * Created lazily on the first add and set to null by dispose.
     */
    OpenHashSet<Disposable> disposables;
    /**
     * Set to true only once, inside dispose, and never reset.
     */
    volatile boolean disposed;

    @Override
    public boolean add(Disposable disposable) {
        ObjectHelper.requireNonNull(disposable, "disposable is null");
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    OpenHashSet<Disposable> set = this.disposables;
                    if (set == null) {
                        set = new OpenHashSet<Disposable>();
                        this.disposables = set;
                    }
                    set.add(disposable);
                    return true;
                }
            }
        }
        // Reached when the container is already disposed, so the caller's resource is still
        // disposed. Returning false tells the caller it was not kept.
        disposable.dispose();
        return false;
    }

    @Override
    public boolean delete(Disposable disposable) {
        ObjectHelper.requireNonNull(disposable, "disposables is null");
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }
            OpenHashSet<Disposable> set = this.disposables;
            if (set != null) {
                if (set.remove(disposable)) {
                    return true;
                }
                return false;
            }
            return false;
        }
    }

    /**
     * Disposes only what delete() actually found, so removing the same item twice does nothing the
     * second time.
     */
    @Override
    public boolean remove(Disposable disposable) {
        if (!delete(disposable)) {
            return false;
        }
        disposable.dispose();
        return true;
    }

    /**
     * Every element is disposed even if earlier ones throw. Fatal errors are rethrown at once by
     * throwIfFatal. A single non-fatal failure is rethrown as an unchecked exception, and two or
     * more are combined into one CompositeException.
     */
    void disposeAll(OpenHashSet<Disposable> set) {
        if (set == null) {
            return;
        }
        List arrayList = null;
        for (Object obj : set.keys()) {
            // The instanceof check skips the empty slots in the hash set's key array.
            if (obj instanceof Disposable) {
                try {
                    ((Disposable) obj).dispose();
                } catch (Throwable th) {
                    Exceptions.throwIfFatal(th);
                    if (arrayList == null) {
                        arrayList = new ArrayList();
                    }
                    arrayList.add(th);
                }
            }
        }
        if (arrayList == null) {
            return;
        }
        if (arrayList.size() == 1) {
            throw ExceptionHelper.wrapOrThrow((Throwable) arrayList.get(0));
        }
        throw new CompositeException(arrayList);
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        OpenHashSet<Disposable> set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            // The flag and the detached set change together under the lock, so a concurrent add
            // either lands in the set that is about to be disposed or sees disposed and disposes
            // its own item.
            disposed = true;
            set = this.disposables;
            this.disposables = null;
        }
        // Members are disposed outside the lock, so their dispose code never runs while this
        // container is locked.
        disposeAll(set);
    }

    public boolean isDisposed() {
        return disposed;
    }
}
