/*
 * Completes a worker's settable future with either a failure or a retry result, and exposes a
 * prefixed log tag. The public functions delegate to private helpers that do the actual set.
 */
package app.constraints

import androidx.work.ListenableWorker
import androidx.work.Logger
import androidx.work.impl.utils.futures.SettableFuture

private val TAG: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")

/**
 * Returns what SettableFuture.set reports, which is false when the future is already complete.
 */
fun isUnmet(future: SettableFuture<ListenableWorker.Result>): Boolean {
    return isUnmetState(future)
}

fun isMet(future: SettableFuture<ListenableWorker.Result>): Boolean {
    return isMetState(future)
}

private fun isUnmetState(future: SettableFuture<ListenableWorker.Result>): Boolean {
    return future.set(ListenableWorker.Result.failure())
}

private fun isMetState(future: SettableFuture<ListenableWorker.Result>): Boolean {
    return future.set(ListenableWorker.Result.retry())
}

fun getTag(): String {
    return TAG
}
