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
    /**
     * Disk work runs one task at a time on a single thread, while network work shares THREAD_COUNT
     * threads.
     */
    constructor() : this(
        Executors.newSingleThreadExecutor(),
        Executors.newFixedThreadPool(THREAD_COUNT),
        MainThreadExecutor())

    private class MainThreadExecutor : Executor {
        private val mainThreadHandler =
            Handler(Looper.getMainLooper())
        override fun execute(command: Runnable) {
            // post always queues the command, even on the main thread, so it never runs inline.
            mainThreadHandler.post(command)
        }
    }

    companion object {
        private const val THREAD_COUNT = 5
    }
}
