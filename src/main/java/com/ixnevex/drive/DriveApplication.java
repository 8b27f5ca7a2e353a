package com.ixnevex.drive;

import com.dorvedor.drive.Drive;
import com.dorvedor.drive.DriveSdk;

import android.content.Intent;

import analytics.AnalyticsClient;
import app.dalvinex.AppPreferences;
import app.injection.AppComponent;
import app.injection.AppModule;
import app.injection.DaggerAppComponent;
import app.util.AppExecutors;
import app.util.SleepLogWriter;
import com.ixnevex.drive.activities.WelcomeActivity;
import com.ixnevex.drive.persistence.DriveDatabase;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import javax.inject.Inject;
import logging.Logger;

/**
 * The app's Application: the one instance every part reaches through getInstance(), its
 * dependency graph, its two analytics clients, the recording engine, and its log.
 */
public class DriveApplication extends DriveBaseApplication implements HasAndroidInjector {

    public static DriveApplication instance;

    private AppComponent appComponent;

    @Inject
    AppExecutors appExecutors;

    @Inject
    DriveDatabase database;

    @Inject
    DispatchingAndroidInjector<Object> androidInjector;

    @Inject
    AppPreferences preferencesHelper;

    private final AnalyticsClient amplitude = new AnalyticsClient("Amplitude");
    private final AnalyticsClient telemetry = new AnalyticsClient("Telemetry");
    private Drive drive;

    public DriveApplication() {
        super();
    }

    public static DriveApplication getInstance() {
        return instance;
    }

    public static AppComponent getAppComponentOf(DriveApplication app) {
        return app.appComponent;
    }

    public static AppComponent getAppComponent(DriveApplication app) {
        return app.appComponent;
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
        appComponent.inject(this);
        SleepLogWriter.logAppStartup(this);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

    /**
     * Signs the user out: clears the stored account (preferences and database) and opens the
     * welcome screen as a new task, which reads the two flags as IS_ACCOUNT_DELETED and
     * IS_SUBSCRIPTION_ACTIVE (the account-deleted notice).
     */
    public void logOutUser(boolean profileChanged, boolean isLogout) {
        logEvent("DriveApplication", "logOutUser");
        preferencesHelper.clearAll();
        appExecutors.execute(database::clearAllTables);
        Intent intent = new Intent(this, WelcomeActivity.class);
        intent.putExtra("IS_ACCOUNT_DELETED", profileChanged);
        intent.putExtra("IS_SUBSCRIPTION_ACTIVE", isLogout);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    public AnalyticsClient getAmplitude() {
        return amplitude;
    }

    public AnalyticsClient getTelemetry() {
        return telemetry;
    }

    /**
     * The recording engine, made on first use: each DriveSdk.with builds a new engine, so the
     * app keeps the one it made.
     */
    public synchronized Drive getDrive() {
        if (drive == null) {
            drive = DriveSdk.with(this);
        }
        return drive;
    }

    /**
     * Writes the message to the log and to the live sleep log (TrackingSleepLog) of the running
     * app, also when called on an instance Android did not start.
     */
    public void logMessage(String message) {
        Logger.log(message);
        if (instance != null) {
            SleepLogWriter.logMessage(instance, message);
        }
    }

    public void logEvent(String tag, String message) {
        Logger.tag(tag).info(message);
        logMessage(tag + ": " + message);
    }

    public void log(String message) {
        logMessage(message);
    }
}
