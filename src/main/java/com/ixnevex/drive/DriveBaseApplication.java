package com.ixnevex.drive;

import android.app.Application;

/**
 * Base of the app's Application: marks the start of each run of the app, which the first screen to
 * ask consumes.
 */
public class DriveBaseApplication extends Application {

    private static boolean sessionStart = true;

    @Override
    public void onCreate() {
        super.onCreate();
        sessionStart = true;
    }

    /**
     * True for the first caller after the app starts, false for every later one.
     */
    public static synchronized boolean consumeSessionStart() {
        boolean start = sessionStart;
        sessionStart = false;
        return start;
    }
}
