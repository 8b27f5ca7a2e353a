/*
 * Gives a ready-to-use Drive: the constructor builds both modules from the context and runs
 * initialize() before returning.
 */
package com.dorvedor.drive;

import android.content.Context;

import app.di.AppModule;
import app.di.AudioConfigModule;

public final class DriveSdk extends DriveImpl {

    public DriveSdk(Context context) {
        super(context);
        initialize(new AudioConfigModule(context), new AppModule(context));
    }

    /**
     * Each call makes and initializes a new instance, registering another alarm receiver.
     */
    public static Drive with(Context context) {
        return new DriveSdk(context);
    }
}
