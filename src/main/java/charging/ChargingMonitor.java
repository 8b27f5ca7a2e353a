/*
 * Tracks whether the phone is on external power. A receiver registered on the application context
 * takes power-connected, power-disconnected and battery-changed broadcasts and turns each into a
 * plugged flag. It passes the flag to update, which stores it in charging and, if listener is set,
 * dispatches a charging or not-charging event. startListening must come before stopListening,
 * since unregistering a receiver that was never registered throws.
 */
package charging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import java.util.concurrent.atomic.AtomicBoolean;

import events.PhoneChargingEvent;
import events.PhoneNotChargingEvent;
import monitoring.BusinessLogic;
import monitoring.VolumeMonitorBase;

/**
 * Watches whether the phone is on a charger, from the battery broadcasts.
 */
public class ChargingMonitor extends VolumeMonitorBase {
    public final Context context;
    /**
     * The last state passed to update; false until the first broadcast or sticky intent arrives.
     */
    public final AtomicBoolean charging = new AtomicBoolean(false);
    public BusinessLogic listener;

    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean plugged;
            if (Intent.ACTION_POWER_CONNECTED.equals(intent.getAction())) {
                plugged = true;
            } else if (Intent.ACTION_POWER_DISCONNECTED.equals(intent.getAction())) {
                plugged = false;
            } else {
                // Battery-changed intents carry EXTRA_PLUGGED, which is non-zero for any power
                // source. A missing extra reads as 0, meaning not plugged.
                plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0;
            }
            update(plugged);
        }
    };

    public ChargingMonitor(Context context) {
        this.context = context;
    }

    public void update(boolean plugged) {
        charging.set(plugged);
        // Dispatches on every call, including repeated battery-changed broadcasts with no change,
        // so listeners can receive the same event several times.
        if (listener != null) {
            listener.dispatch(plugged ? new PhoneChargingEvent() : new PhoneNotChargingEvent());
        }
    }

    @Override
    public void startListening() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_POWER_CONNECTED);
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        // The battery broadcast is sticky, so the current state arrives at once.
        Intent sticky = context.getApplicationContext().registerReceiver(receiver, filter);
        // registerReceiver returns null when no sticky broadcast matches, and charging then keeps
        // its value.
        if (sticky != null) {
            update(sticky.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0);
        }
    }

    @Override
    public void stopListening() {
        // Must use the same application context that registered the receiver.
        context.getApplicationContext().unregisterReceiver(receiver);
    }
}
