/*
 * Re-arms the bed-time notification when the system clock or time zone changes. It reads the
 * stored profile from the injected database inside a coroutine, which keeps that lookup off the
 * broadcast thread.
 */
package com.ixnevex.drive.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.ixnevex.drive.DriveApplication
import com.ixnevex.drive.models.User
import com.ixnevex.drive.persistence.DriveDatabase
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SystemTimeChangeReceiver : BroadcastReceiver() {
    @Inject
    lateinit var database: DriveDatabase

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action

        if (Intent.ACTION_TIME_CHANGED.equals(action, ignoreCase = true)
            || Intent.ACTION_TIMEZONE_CHANGED.equals(action, ignoreCase = true)
        ) {
            // Injection runs only for the two matching actions, and it fills database before the
            // coroutine below reads it.
            DriveApplication.getAppComponentOf(DriveApplication.getInstance()).inject(this)
            GlobalScope.launch {
                User.Sleep.setBedTimeNotification(database.profileDao().getProfile(), context)
            }
        }
    }
}
