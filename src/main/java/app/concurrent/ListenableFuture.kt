/*
 * Lets a coroutine suspend until a Guava ListenableFuture finishes and receive its value. A
 * finished future is read at once; otherwise a listener resumes the coroutine when the future
 * completes. Failures surface as the underlying cause, and cancelling either side cancels the
 * other.
 */
package app.concurrent

import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import com.google.common.util.concurrent.Uninterruptibles
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException

suspend fun <T> ListenableFuture<T>.await(): T {
    try {
        // A completed future needs no suspension.
        if (this.isDone) return Uninterruptibles.getUninterruptibly(this)
    } catch (e: ExecutionException) {
        throw e.requireCause()
    }
    return suspendCancellableCoroutine { cont ->
        addListener({
            try {
                cont.resume(Uninterruptibles.getUninterruptibly(this))
            } catch (e: ExecutionException) {
                cont.resumeWithException(e.requireCause()) // Unwrap original cause
            } catch (e: CancellationException) {
                cont.cancel(e)
            }
        }, MoreExecutors.directExecutor())
        cont.invokeOnCancellation {
            // false lets a running task finish rather than interrupting it.
            cancel(false)
        }
    }
}

private fun ExecutionException.requireCause(): Throwable = cause!!
