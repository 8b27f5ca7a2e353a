/*
 * Gives the retry work manager its DriveDatabase by assigning its mDriveDatabase field directly,
 * replacing any earlier value without a null check.
 */
package app.injection2;

import com.ixnevex.drive.persistence.DriveDatabase;
import com.ixnevex.drive.workers.LogglyRetryWorkManager;

public final class LogglyRetryInjector {
    public static void injectDatabase(LogglyRetryWorkManager manager, DriveDatabase mDriveDatabase) {
        manager.mDriveDatabase = mDriveDatabase;
    }
}
