/*
 * Responds only to the broadcast sent when this app's package is replaced. It injects preferences
 * through the application's component, then writes three preference values, including a fresh
 * random UUID as the app id.
 */
package com.ixnevex.drive.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixnevex.drive.DriveApplication;

import java.util.UUID;

import app.dalvinex.AppPreferences;

public class AutoUpdateReceiver extends BroadcastReceiver {

    AppPreferences prefs;

    private String randomUuid() {
        return UUID.randomUUID().toString();
    }

    public AutoUpdateReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_MY_PACKAGE_REPLACED.equalsIgnoreCase(intent.getAction())) {
            // prefs stays null until this injection runs, so it must come before the preference
            // writes.
            DriveApplication.getAppComponentOf(DriveApplication.getInstance()).inject(this);
            prefs.setAppFlagF(true);
            prefs.setAppId(randomUuid());
            prefs.setAppFlagH(false);
        }
    }
}
