/*
 * Full-screen prompt asking the user to plug the phone in, with a looping animation. While the
 * screen is resumed, a battery-changed receiver is registered; once charging is detected it exits
 * with RESULT_OK. The continue button and the back key both exit with RESULT_CANCELED. Button and
 * charging exits log an event and fade out.
 */
package com.ixnevex.drive.activities;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.ixnevex.drive.R;

import analytics.AnalyticsEvent;
import analytics.AnalyticsFacade;
import app.util.DeviceUtils;

public class PlugInWarningActivity extends AppCompatActivity {

  private class BatteryReceiver extends BroadcastReceiver {
    /**
     * Tracks registration so the activity never registers the receiver twice or unregisters it
     * when it is not registered.
     */
    public boolean registered;

    @Override
    public void onReceive(Context context, Intent intent) {
      if (DeviceUtils.isCharging(context)) {
        onExitClick();
      }
    }

    private boolean unregister(Context context) {
      context.unregisterReceiver(this);
      registered = false;
      return true;
    }

    public Intent register(Context context, IntentFilter intentFilter) {
      try {
        // Returns null without registering when already registered; the finally block marks it
        // registered in every case.
        return registered ? null : context.registerReceiver(this, intentFilter);
      } finally {
        registered = true;
      }
    }

    public boolean unregisterIfRegistered(Context context) {
      // Short-circuits, so unregister runs only while registered.
      return registered && unregister(context);
    }
  }

  private final BatteryReceiver batteryReceiver = new BatteryReceiver();
  private final IntentFilter batteryFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);

  private void onContinueClick(View view) {
    AnalyticsFacade.INSTANCE.logEvent(AnalyticsEvent.PLUGIN_PHONE_EVT, "Continue");
    // Continue and back report RESULT_CANCELED, which lets the caller tell them apart from the
    // charging exit's RESULT_OK.
    setResult(Activity.RESULT_CANCELED);
    finish();
    // Called after finish so the fade-out replaces the default exit animation.
    overridePendingTransition(R.anim.nothing, R.anim.fade_out);
  }

  private void onExitClick() {
    AnalyticsFacade.INSTANCE.logEvent(AnalyticsEvent.PLUGIN_PHONE_EVT, "Exit");
    setResult(Activity.RESULT_OK);
    finish();
    overridePendingTransition(R.anim.nothing, R.anim.fade_out);
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    setResult(Activity.RESULT_CANCELED);
    finish();
    overridePendingTransition(R.anim.nothing, R.anim.fade_out);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.dialog_plug_in_phone);

    LottieAnimationView imageView = findViewById(R.id.animation_view);
    imageView.setAnimation(R.raw.phone_cable_data);
    imageView.setRepeatMode(LottieDrawable.RESTART);
    imageView.setRepeatCount(LottieDrawable.INFINITE);
    imageView.playAnimation();

    View button = findViewById(R.id.btn_connect_ok);
    button.setOnClickListener(this::onContinueClick);
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Unregistering on pause pairs with registering on resume, so the receiver only lives while
    // the screen is in the foreground.
    if (batteryReceiver.registered) {
      batteryReceiver.unregisterIfRegistered(this);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // ACTION_BATTERY_CHANGED is sticky, so the current battery intent is delivered at once, and a
    // phone that is already charging closes the screen.
    batteryReceiver.register(this, batteryFilter);

    AnalyticsFacade.INSTANCE.logEvent(AnalyticsEvent.PLUGIN_PHONE_MODAL);
  }

}
