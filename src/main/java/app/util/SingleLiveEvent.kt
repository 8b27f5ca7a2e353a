package app.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import logging.Logger
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Each value set through setValue reaches at most one observer. The first wrapped observer to find
 * pending true clears it, and later observers, including re-subscribed ones, skip that value.
 */
class SingleLiveEvent<T> : MutableLiveData<T>(){
    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            Logger.warn("Multiple observers registered but only one will be notified of changes.")
        }

        // Observe the internal MutableLiveData
        super.observe(
            owner,
            Observer<T> { t ->
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(t)
                }
            })
    }

    override fun setValue(value: T?) {
        // pending must be true before the superclass call so the wrapped observer sees it.
        pending.set(true)
        super.setValue(value)
    }

    companion object
}
