/*
 * Removes the bedtime notification from the tray when it receives the 6am cancel action, which is
 * matched ignoring case.
 */
package com.ixnevex.drive.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixnevex.drive.models.User;

public class SixAmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equalsIgnoreCase("com.ixnevex.max.ACTION_BEDTIME_NOTIFICATION_6am_CANCEL")) {
            User.Sleep.removeBedtimeNotificationFromTray(context);
        }
    }
}
