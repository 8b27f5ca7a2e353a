package app;

import org.acra.ACRA;

import logging.Logger;

/**
 * Default handler for uncaught exceptions while the device service runs: logs and reports the
 * crash, then hands it to the handler that was installed before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Logger.error(throwable);
        ACRA.getErrorReporter().handleException(throwable);
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
