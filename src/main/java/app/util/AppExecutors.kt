/*
 * Bundles three executors: a single disk thread, a five-thread network pool and a main-thread
 * poster. One lazily built instance in the companion backs every static accessor, and those
 * accessors only alias these three executors.
 */
package app.util

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class AppExecutors(
    val diskIO: Executor,
    val networkIO: Executor,
    val mainThread: Executor
) {
    constructor() : this(
        Executors.newSingleThreadExecutor(),
        Executors.newFixedThreadPool(THREAD_COUNT),
        MainThreadExecutor())

    private class MainThreadExecutor : Executor {
        private val mainThreadHandler =
            Handler(Looper.getMainLooper())
        override fun execute(command: Runnable) {
            // Queues the command on the main looper, so it runs later even when called from the
            // main thread.
            mainThreadHandler.post(command)
        }
    }

    /** Runs the command on the disk executor. */
    fun execute(command: Runnable) = diskIO.execute(command)

    /**
     * The one set of executors the app shares; callers also reach its executors statically.
     */
    companion object {
        private const val THREAD_COUNT = 5
        // Kotlin's lazy is synchronized by default, so the first caller from any thread creates
        // the one instance.
        private val shared by lazy { AppExecutors() }

        @JvmStatic fun getInstance(): AppExecutors = shared
        @JvmStatic fun diskIO(): Executor = shared.diskIO
        @JvmStatic fun networkIO(): Executor = shared.networkIO
        @JvmStatic fun mainThread(): Executor = shared.mainThread
        @JvmStatic fun ioExecutor(): Executor = shared.diskIO
        @JvmStatic fun background(): Executor = shared.diskIO
        @JvmStatic fun executor(): Executor = shared.diskIO
        @JvmStatic fun getBackgroundExecutor(): Executor = shared.diskIO
        @JvmStatic fun getMainExecutor(): Executor = shared.mainThread
        @JvmStatic fun getNetworkExecutor(): Executor = shared.networkIO
    }
}
