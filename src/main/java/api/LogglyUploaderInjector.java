/*
 * Static hook that sets a LogglyEventUploader's database through the setter of its lateinit
 * property.
 */
package api;

import com.ixnevex.drive.persistence.DriveDatabase;

public final class LogglyUploaderInjector {
    public static void injectDatabase(LogglyEventUploader target, DriveDatabase database) {
        target.setDatabase(database);
    }
}
