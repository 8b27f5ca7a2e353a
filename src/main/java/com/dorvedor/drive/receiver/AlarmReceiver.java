/*
 * Handles two kinds of broadcast. One carrying the PlaySmartAlarm extra is passed on as a
 * SmartAlarmTriggered broadcast through the application context. On a boot-completed action, it
 * reads the saved alarm through InterruptionListener and, if one is set, schedules it again 10
 * seconds after its stored time.
 */
package com.dorvedor.drive.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.dorvedor.drive.manager.SmartAlarmManager;

import settings.InterruptionListener;

public class AlarmReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent) {
		Intent trgIntent;
		Context appContext;
		SharedPreferences prefs;
		InterruptionListener listener;
		
		if(intent.hasExtra("com.dorvedor.drive.PlaySmartAlarm")) {
			trgIntent = new Intent("com.dorvedor.drive.SmartAlarmTriggered");
			appContext = context.getApplicationContext();
			appContext.sendBroadcast(trgIntent);
		} else {
			// Test for reboot event
			if(intent.getAction() != null && context != null) {
				if(intent.getAction().equalsIgnoreCase("android.intent.action.BOOT_COMPLETED")) {
					prefs = context.getSharedPreferences("com.dorvedor.drive.prefs", Context.MODE_PRIVATE);
					listener = new InterruptionListener(prefs);
					// Reset alarmClock schedule from preferences
					if(listener.isSmartAlarmSet()) {
						long trgTime = listener.getAlarmTime();
						// Both the check and the new alarm use the stored time plus 10000 ms, so
						// an alarm 5 s overdue is still scheduled, while one 15 s overdue is
						// dropped.
						if(trgTime + 10000 > System.currentTimeMillis()) {
							SmartAlarmManager.scheduleAlarmClock(context, trgTime + 10000);
						}
					}
					return;
				}
			}
		}
	}
}
