/*
 * Provides device helpers for an identifier kept in preferences, the screen width in pixels and
 * the charging state. DeviceUtils wraps the same three functions as static methods.
 */
package app.util

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.util.DisplayMetrics
import android.view.WindowManager
import app.dalvinex.AppPreferences
import com.ixnevex.drive.DriveApplication
import java.util.UUID

fun getOrCreateDeviceId(preferencesRepository: AppPreferences): String {
    // A non-empty deviceModel is returned as is. When it is empty, a random UUID is generated,
    // written to appId, logged, and returned.
    var deviceId = preferencesRepository.deviceModel
    if (deviceId.isEmpty()) {
        deviceId = UUID.randomUUID().toString()
        preferencesRepository.appId = deviceId
        DriveApplication.getInstance().logEvent("getDeviceId", "Creating a new deviceId: $deviceId")
    }
    return deviceId
}

fun getScreenWidth(context: Context?): Int {
    // A null context gives 0. Otherwise the result is the pixel width of the window manager's
    // default display.
    var screenWidth = 0
    if (context != null) {
        val metrics = DisplayMetrics()
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(metrics)
        screenWidth = metrics.widthPixels
    }
    return screenWidth
}

fun isCharging(context: Context): Boolean {
    val filter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
    // Registering a null receiver for this sticky broadcast returns the last battery intent
    // without registering anything.
    val batteryStatus = context.registerReceiver(null, filter)
    // A missing intent gives null, and a missing extra gives -1; both fail every comparison below,
    // so the result is false.
    var plugged = batteryStatus?.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)
    val isCharging = plugged == BatteryManager.BATTERY_PLUGGED_AC || plugged == BatteryManager.BATTERY_PLUGGED_USB
    // Only AC, USB and wireless power count as charging; any other plugged value gives false.
    return isCharging || plugged == BatteryManager.BATTERY_PLUGGED_WIRELESS
}

/**
 * The functions above, as callers reach them through the file's name.
 */
object DeviceUtils {
    @JvmStatic fun getOrCreateDeviceId(preferencesRepository: AppPreferences) = app.util.getOrCreateDeviceId(preferencesRepository)
    @JvmStatic fun getScreenWidth(context: Context?) = app.util.getScreenWidth(context)
    @JvmStatic fun isCharging(context: Context) = app.util.isCharging(context)
}
