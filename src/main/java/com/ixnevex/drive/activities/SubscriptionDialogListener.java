/*
 * Links the premium upgrade dialog to navigation: choosing upgrade starts the subscription screen
 * from the held developer settings activity, and dismissing does nothing.
 */
package com.ixnevex.drive.activities;

import android.content.Intent;

import app.dialog.PremiumUpgradeDialog;

import com.ixnevex.drive.ui.subscription.SubscriptionActivity;

class SubscriptionDialogListener implements PremiumUpgradeDialog.Listener {

    final DeveloperSettingsBaseActivity activity;

    SubscriptionDialogListener(DeveloperSettingsBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismissSelected() {
    }

    @Override
    public void onUpgradeSelected() {
        Intent intent = new Intent(activity, SubscriptionActivity.class);
        activity.startActivity(intent);
    }
}
