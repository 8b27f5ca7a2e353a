package com.ixnevex.drive;

import app.dalvinex.AppPreferences;

import com.ixnevex.drive.persistence.DriveDatabase;

/** The application's graph-provided parts, for tests outside this package. */
public final class AppParts {

    private AppParts() {
    }

    public static AppPreferences preferences(DriveApplication app) {
        return app.preferencesHelper;
    }

    public static DriveDatabase database(DriveApplication app) {
        return app.database;
    }
}
