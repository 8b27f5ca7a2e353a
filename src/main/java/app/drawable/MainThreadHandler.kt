package app.drawable

import android.os.Handler
import android.os.Looper

// Created lazily, so the main looper is only touched on first use.
private val mainHandler = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { Handler(Looper.getMainLooper()) }

internal object MainThreadHandler {
    /**
     * Every call after the first returns the same main-looper Handler.
     */
    fun getMainHandler(): Handler = mainHandler.value
}
