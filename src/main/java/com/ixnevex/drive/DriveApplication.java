package com.ixnevex.drive;

import analytics.AnalyticsClient;
import com.dorvedor.drive.Drive;
import com.dorvedor.drive.DriveSdk;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import javax.inject.Inject;
import logging.Logger;

/**
 * The app's Application: the one instance every part reaches through getInstance(), its two
 * analytics clients, and its log.
 */
public class DriveApplication extends DriveBaseApplication implements HasAndroidInjector {

    public static DriveApplication instance;

    @Inject
    DispatchingAndroidInjector<Object> androidInjector;

    private final AnalyticsClient amplitude = new AnalyticsClient("Amplitude");
    private final AnalyticsClient telemetry = new AnalyticsClient("Telemetry");

    public DriveApplication() {
        super();
    }

    public static DriveApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

    /**
     * The sonar engine, bound to this application.
     */
    public Drive getDrive() {
        return DriveSdk.with(this);
    }

    public AnalyticsClient getAmplitude() {
        return amplitude;
    }

    public AnalyticsClient getTelemetry() {
        return telemetry;
    }

    public void logMessage(String message) {
        Logger.log(message);
    }

    public void logEvent(String tag, String message) {
        Logger.tag(tag).info(message);
        logMessage(tag + ": " + message);
    }

    public void log(String message) {
        logMessage(message);
    }
}
