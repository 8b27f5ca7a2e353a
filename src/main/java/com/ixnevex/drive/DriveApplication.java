package com.ixnevex.drive;

import android.app.Application;

import analytics.AnalyticsClient;
import logging.Logger;

/**
 * The app's Application: the one instance every part reaches through getInstance(), its two
 * analytics clients, and its log.
 */
public class DriveApplication extends Application {

    public static DriveApplication instance;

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
