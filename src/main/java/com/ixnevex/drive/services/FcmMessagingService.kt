/*
 * Handles Firebase Cloud Messaging callbacks. Incoming messages that carry a notification payload
 * are shown as a local notification. New registration tokens are stored in preferences, posted to
 * the server and logged as an event. Injection in onCreate supplies preferencesRepository before
 * either callback uses it.
 */
package com.ixnevex.drive.services

import android.app.Notification
import app.dalvinex.AppPreferences
import logging.Logger
import app.util.NotificationHelper
import api.ApiRepository
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.ixnevex.drive.DriveApplication
import javax.inject.Inject

class FcmMessagingService : FirebaseMessagingService() {

    @Inject
    lateinit var preferencesRepository: AppPreferences

    override fun onCreate() {
        super.onCreate()
        DriveApplication.getInstance()
            .appComponent
            .inject(this)
    }

    override fun onMessageReceived(fcmMessage: RemoteMessage) {
        Logger.log(" onMessageReceived()")
        val notificationHelper = NotificationHelper(this, preferencesRepository.isNotificationsEnabled())
        // Messages without a notification part, such as data-only messages, produce nothing here.
        fcmMessage.notification?.let {
            val notification: Notification = notificationHelper.buildPushNotification(
                it.title,
                fcmMessage.notification?.body
            ).build()
            // The fixed id 2000 makes each push replace the previous one; BaseActivity.onDestroy
            // cancels the same id.
            notificationHelper.show(2000, notification)
        }
    }

    override fun onNewToken(token: String) {
        // If you want to send messages to this application instance or
        // manage this apps subscriptions on the server side, send the
        // FCM registration token to your app server.
        super.onNewToken(token)

        preferencesRepository.setAppToken(token)
        ApiRepository().postFcmTokenToServer()
        DriveApplication.getInstance().logEvent(
            "FcmMessagingService",
            "onNewToken:$token"
        )
    }
}
