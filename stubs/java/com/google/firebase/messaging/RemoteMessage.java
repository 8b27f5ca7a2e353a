package com.google.firebase.messaging;

import android.os.Bundle;

/**
 * Stands in for Firebase Cloud Messaging's RemoteMessage (com.google.firebase:firebase-messaging,
 * not served). Built from the extras of the intent the stand-in FirebaseMessagingService receives:
 * a message carries a notification block when the extras hold "gcm.notification.title" or
 * "gcm.notification.body", as FCM's own payload keys name them.
 */
public class RemoteMessage {
    private final Bundle extras;

    public RemoteMessage(Bundle extras) {
        this.extras = extras == null ? new Bundle() : extras;
    }

    public Notification getNotification() {
        String title = extras.getString("gcm.notification.title");
        String body = extras.getString("gcm.notification.body");
        if (title == null && body == null) {
            return null;
        }
        return new Notification(title, body);
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
