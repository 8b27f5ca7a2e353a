/*
 * Arms a smart alarm on the device through DriveJni as a window of 30-second epochs ending at the
 * stored alarm time, and handles the device's callback when it fires. enableSmartAlarm turns the
 * stored time and window setting into start and end epochs. On failure it cancels the system alarm
 * and clears the stored settings before throwing. smartAlarmCallback ignores calls within 30
 * seconds of arming. Otherwise it cancels and resets the same way, records the fire time in
 * PayloadStore, and broadcasts inside the app.
 */
package com.dorvedor.drive.manager;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.format.DateFormat;

import com.dorvedor.drive.DriveJni;
import com.dorvedor.drive.common.DriveErrors;
import com.dorvedor.drive.common.DriveException;
import com.dorvedor.drive.receiver.AlarmReceiver;
import com.dorvedor.drive.rm25.Rm25;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import settings.InterruptionListener;
import storage.PayloadStore;

public class SmartAlarmManager {

    public final DriveJni driveJni;
    public final InterruptionListener alarmSettings;
    public final PendingIntent alarmIntent;
    public final Context appContext;

    /**
     * Reference time from the last enable call; the end epoch is counted from here.
     */
    public long alarmTime = 0;
    /**
     * Millis of the last successful arm, or 0 before one; it gates smartAlarmCallback.
     */
    public long lastSetTime = 0;

    public SmartAlarmManager(Context applicationContext, DriveJni driveJni, InterruptionListener alarmSettings) {
        this.appContext = applicationContext;
        this.driveJni = driveJni;
        this.alarmSettings = alarmSettings;
        new Intent(applicationContext.getApplicationContext(), AlarmReceiver.class).putExtra("com.dorvedor.drive.PlaySmartAlarm", true);
        alarmIntent = createPendingIntent(applicationContext.getApplicationContext());
    }

    /**
     * Does nothing unless a smart alarm is set. Example: stored alarm 07:00, reference 06:00 gives
     * 3600 s / 30 = 120 epochs. A window of 15 gives a start of 120 - 30 = 90.
     */
    public void enableSmartAlarm(long alarmTime) throws DriveException {
        if (alarmSettings.isSmartAlarmSet()) {
            this.alarmTime = alarmTime;
            long l2 = alarmSettings.getAlarmTime();
            SharedPreferences preferences = alarmSettings.preferences;
            int n = preferences.getInt("alarm.window", 0);
            // one epoch is 30 seconds
            int n2 = (int) TimeUnit.MILLISECONDS.toSeconds(l2 - this.alarmTime) / 30;
            String.format("SmartAlarmManager.enableSmartAlarmOnRm25() The alarm is now to be set to %d epochs", n2);
            new SimpleDateFormat("yyyy.MM.dd_HH.mm.ss").format(new Date(l2));
            long result = System.currentTimeMillis();
            // A stored alarm time not in the future returns without arming or resetting anything.
            if (l2 <= result) {
                return;
            }
            // The window is taken twice in epochs, so a window of n spans n minutes. A start
            // before the reference is clamped to 0.
            int n3 = n2 - 2 * n;
            if (n3 <= 0) {
                n3 = 0;
            }
            // Passes itself along with the start and end epoch indices.
            Rm25.Status status = this.driveJni.setSmartAlarm(this, n3, n2);
            if (status == Rm25.Status.SUCCESS) {
                this.lastSetTime = System.currentTimeMillis();
                return;
            }
            // Any non-success status clears state first. Statuses not matched below then return
            // without an exception.
            this.cancelAlarm();
            this.resetAlarmState();
            switch (status) {
                case BAD_STATE: {
                    throw DriveErrors.createException(DriveErrors.ErrorCode.CODE_1024);
                }
                case FAIL: {
                    throw DriveErrors.createException(DriveErrors.ErrorCode.CODE_1023);
                }
                case BAD_EPOCH_INDEX: {
                    throw DriveErrors.createException(DriveErrors.ErrorCode.CODE_1025);
                }
                default: {
                    return;
                }
            }
        }
    }

    /**
     * Uses the same request code and receiver on every call, so this matches alarmIntent and
     * cancelAlarm can cancel what scheduleAlarmClock set. API 31+ requires an explicit mutability
     * flag.
     */
    public static PendingIntent createPendingIntent(Context context) {
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.putExtra("com.dorvedor.drive.PlaySmartAlarm", true);
        if (Build.VERSION.SDK_INT >=31) {
            return PendingIntent.getBroadcast(context, 100, intent, PendingIntent.FLAG_MUTABLE);
        } else {
            return PendingIntent.getBroadcast(context, 100, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
    }

    /**
     * Uses one PendingIntent as both the alarm-clock show intent and the operation. Returns false
     * only when a NullPointerException is caught.
     */
    public static boolean scheduleAlarmClock(Context context, long alarmTime) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        try {
            alarmManager.setAlarmClock(new AlarmManager.AlarmClockInfo(alarmTime, createPendingIntent(context.getApplicationContext())),
                    createPendingIntent(context.getApplicationContext()));
            new SimpleDateFormat("yyyy.MM.dd_HH.mm.ss").format(new Date(alarmTime));
            return true;
        } catch (NullPointerException e) {
            return false;
        }
    }

    public final void cancelAlarm() {
        AlarmManager alarmManager = (AlarmManager)appContext.getSystemService(Context.ALARM_SERVICE);
        try {
            alarmManager.cancel(alarmIntent);
        }
        catch (NullPointerException ex) {}
    }

    public final void resetAlarmState() {
        this.alarmSettings.setAlarmEnabled(false);
        this.alarmSettings.setAlarmWindow(0);
        this.alarmSettings.setAlarmTime(0L);
    }

    /**
     * Callbacks within 30 s (one epoch) of the last successful arm are ignored.
     */
    public void smartAlarmCallback(int param) {
        if (!this.alarmSettings.isSmartAlarmSet()) {
            return;
        }
        if (System.currentTimeMillis() - this.lastSetTime <= 30000L) {
            return;
        }
        this.cancelAlarm();
        Calendar instance = Calendar.getInstance();
        instance.get(Calendar.HOUR_OF_DAY);
        instance.get(Calendar.MINUTE);
        this.resetAlarmState();
        String string = DateFormat.format("yyyy-MM-dd-HH:mm:ss", new Date()).toString();
        ((ReentrantLock) PayloadStore.lock).lock();
        PayloadStore.smartAlarmFireTimes.put(string);
        ((ReentrantLock) PayloadStore.lock).unlock();
        Intent intent = new Intent("com.dorvedor.drive.SMART_ALARM_RECEIVER");
        // Restricting the broadcast to this package keeps other apps from receiving it.
        intent.setPackage(this.appContext.getApplicationContext().getPackageName());
        this.appContext.sendBroadcast(intent);
        this.alarmSettings.setAlarmFired(true);
    }
}
