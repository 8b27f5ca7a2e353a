package com.ixnevex.drive.models

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import analytics.AnalyticsFacade

import app.dalvinex.AppPreferences

import com.ixnevex.drive.api.responses.RegisterExternalResponse
import com.ixnevex.drive.persistence.tables.Profile
import com.ixnevex.drive.receivers.BedtimeNotificationReceiver
import com.ixnevex.drive.receivers.SixAmReceiver

import java.util.Calendar
import java.util.Locale

class User {
    object Auth {
        const val PROVIDER_FACEBOOK = "Facebook"
        const val PROVIDER_GOOGLE = "Google"

        @JvmStatic
        fun setRegisterExternal(registerExternal: RegisterExternalResponse, provider: String?,
                                preferencesRepository: AppPreferences
        ) {
            preferencesRepository.accessToken = registerExternal.result.accessToken
            preferencesRepository.loggedIn = true
            preferencesRepository.userId = registerExternal.result.userId
            preferencesRepository.userEmail = registerExternal.result.email
            preferencesRepository.userFirstName = registerExternal.result.name
            preferencesRepository.userLastName = registerExternal.result.lastName
            // A null provider throws here, after the token, login flag and name fields above are
            // already stored.
            preferencesRepository.provider = provider!!

            // Analytics gets the same user id that was just stored.
            AnalyticsFacade.instance.setUserId(registerExternal.result.userId)
        }
    }

    object Sleep {
        /**
         * Cancels any bedtime notifications
         *
         * Removes the PendingIntent from the AlarmManager, and cancels it.
         *
         * @param context Activity context for the actions we need to perform
         */
        @JvmStatic
        fun cancelBedtimeNotification(context: Context) {
            // An equal intent with the same receiver, action and request code 0 matches the
            // registered alarm, so the alarm can be cancelled.
            val pendingIntent = createNotificationPendingIntent(context)

            // Remove it from the AlarmManager
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            alarmManager.cancel(pendingIntent)

            // This also invalidates the token itself, so the next lookup builds a fresh one.
            pendingIntent.cancel()
        }

        /**
         * Creates the PendingIntent, used by [AlarmManager]
         *
         * @param context Activity context
         * @return A PendingIntent used by [AlarmManager]
         */
        private fun createNotificationPendingIntent(context: Context): PendingIntent {
            val notificationIntent = Intent(context, BedtimeNotificationReceiver::class.java)
            // Scheduling and cancelling both build the intent here, so they always agree on this
            // action.
            notificationIntent.action = "com.ixnevex.max.ACTION.BEDTIME.NOTIFICATION"
            return PendingIntent.getBroadcast(context, 0, notificationIntent,
                PendingIntent.FLAG_IMMUTABLE)
        }

        /**
         * Remove the bedtime notification from the notification tray.
         *
         * @param context Activity context
         */
        @JvmStatic
        fun removeBedtimeNotificationFromTray(context: Context) {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Only the notification posted under this id (the bedtime reminder's 2000) is removed;
            // the alarms stay scheduled.
            notificationManager.cancel(2000)
        }

        /**
         * Sets the recurring bedtime alarm, 30 minutes before the profile's bedtime, or at 20:00
         * if no bedtime has been set yet.
         *
         * @param profile Used to determine when the next notification should be set for
         * @param context Activity context
         */
        @JvmStatic
        fun setBedTimeNotification(profile: Profile?, context: Context) {
            // Without a profile nothing is scheduled, and any existing alarm is left in place.
            if (profile == null) return
            var crSysClock: Calendar

            // We're guaranteed this isn't null
            if (profile.timeToGoToSleep == 0L && profile.timeToWakeUp == 0L) {
                // No bedtime chosen yet, so default to 20:00
                val sysClock: Calendar = Calendar.getInstance(Locale.getDefault())
                // Seconds keep their current value, and a time already past today moves to
                // tomorrow.
                sysClock[Calendar.HOUR_OF_DAY] = 20
                sysClock[Calendar.MINUTE] = 0
                if (Calendar.getInstance().timeInMillis > sysClock.timeInMillis) {
                    sysClock.add(Calendar.DATE, 1)
                }
                scheduleNotification(sysClock.timeInMillis, context)
            } else {
                // Bedtime is held as minutes after midnight. For example, 1410 gives 23:30, so the
                // notification lands at 23:00.
                val bedHour = profile.timeToGoToSleep.toInt() / 60
                val bedMinute = profile.timeToGoToSleep.toInt() % 60
                crSysClock = Calendar.getInstance(Locale.getDefault())

                // Set calendar field to the time we need to go to bed
                crSysClock[Calendar.HOUR_OF_DAY] = bedHour
                crSysClock[Calendar.MINUTE] = bedMinute

                // Always zero the seconds
                crSysClock[Calendar.SECOND] = 0

                // Subtract 30 mins
                crSysClock.add(Calendar.MINUTE, -30)

                // If the current time is already past the notification time, move it to tomorrow.
                if (Calendar.getInstance().timeInMillis > crSysClock.timeInMillis) {
                    crSysClock.add(Calendar.DATE, 1)
                }

                scheduleNotification(crSysClock.timeInMillis, context)
            }
        }

        /**
         * Cancels any current [PendingIntent] already set, and sets a new one, first firing at the
         * time specified.
         *
         * Uses the bedtime notification action.
         *
         * Schedules using [AlarmManager], and sets the repeating time delay for [AlarmManager.INTERVAL_DAY].
         *
         * @param delayInMs The time the alarm first fires, in milliseconds since the epoch.
         * @param context Activity context
         */
        private fun scheduleNotification(delayInMs: Long, context: Context) {
            // Ensure we don't duplicate everything, always cancel the current notification
            cancelBedtimeNotification(context)

            // Create the notification PendingIntent
            val pendingIntent = createNotificationPendingIntent(context)

            // Register it with the AlarmManager
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // Repeating alarms are inexact from API 19 on, so delivery can drift from the set
            // time.
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, delayInMs, AlarmManager.INTERVAL_DAY, pendingIntent)

            // Schedule the 6am cancel
            scheduleBedtimeNotificationAmCancel(context)
        }

        /**
         * Schedules the cancel of the bedtime notification, at 6am, every day.
         *
         * @param context Activity context
         */
        private fun scheduleBedtimeNotificationAmCancel(context: Context) {
            // This uses the same request code as the bedtime intent, but a different receiver and
            // action keep the two alarms separate.
            val pendingIntent = PendingIntent.getBroadcast(
                    context,
                    0,
                    Intent(context, SixAmReceiver::class.java).setAction("com.ixnevex.max.ACTION_BEDTIME_NOTIFICATION_6am_CANCEL"),
                    PendingIntent.FLAG_IMMUTABLE
            )

            // Set it, every day
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val alarmTime = Calendar.getInstance(Locale.getDefault())
            alarmTime.set(Calendar.HOUR_OF_DAY, 6)
            alarmTime.set(Calendar.MINUTE, 0)
            // If 6am has already passed today, the first cancel is tomorrow's.
            if (Calendar.getInstance().timeInMillis > alarmTime.timeInMillis) {
                alarmTime.add(Calendar.DATE, 1)
            }
            // Setting an alarm with an equal PendingIntent replaces the earlier one, so repeated
            // calls leave a single 6am alarm.
            alarmManager.setRepeating(
                    AlarmManager.RTC_WAKEUP,
                    alarmTime.timeInMillis,
                    AlarmManager.INTERVAL_DAY,
                    pendingIntent)
        }
    }
}
