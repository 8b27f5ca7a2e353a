package device;

import android.content.Context;

import charging.ChargingMonitor;

/**
 * The charging monitor as the dependency graph provides it.
 */
public class DeviceMonitor extends ChargingMonitor {
    public DeviceMonitor(Context context) {
        super(context);
    }
}
