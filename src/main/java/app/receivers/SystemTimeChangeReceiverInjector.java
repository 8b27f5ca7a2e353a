package app.receivers;

import com.ixnevex.drive.persistence.DriveDatabase;
import com.ixnevex.drive.receivers.SystemTimeChangeReceiver;

/**
 * Sets the members the app component injects into SystemTimeChangeReceiver, one field per method.
 */
public final class SystemTimeChangeReceiverInjector {
  public static void injectDatabase(SystemTimeChangeReceiver instance, DriveDatabase database) {
    instance.database = database;
  }
}
