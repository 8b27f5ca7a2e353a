package core;

import android.content.Context;

import androidx.room.Room;

import com.ixnevex.maxsdk.library.persistence.MaxSdkDatabase;
import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

/**
 * Process-wide holder of the device link's application context and event bus.
 */
public class AppHolder {
    private static final AppHolder instance = new AppHolder();
    private static final Bus bus = new Bus(ThreadEnforcer.ANY);

    private static MaxSdkDatabase database;

    private volatile Context appContext;

    public static AppHolder getInstance() {
        return instance;
    }

    public void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * Puts a part of the link on the event bus.
     */
    public void register(Object part) {
        bus.register(part);
    }

    public static Context getAppContext() {
        return instance.appContext;
    }

    public static Bus events() {
        return bus;
    }

    /**
     * The link's own database (maxsdk.db), opened on first use.
     */
    public static synchronized MaxSdkDatabase database() {
        if (database == null) {
            database = Room.databaseBuilder(instance.appContext, MaxSdkDatabase.class, "maxsdk.db").build();
        }
        return database;
    }
}
