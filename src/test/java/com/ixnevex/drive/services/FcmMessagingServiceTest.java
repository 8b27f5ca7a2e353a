/*
 * Drives FcmMessagingService by calling onStartCommand directly with hand-built intents, then
 * checks the notification manager's shadow and the service's stored preferences. The service is
 * created with a data-only message first, so an empty slot at id 2000 shows such a message posts
 * nothing. Two notification messages follow with rising start ids, and a token intent comes last.
 */
package com.ixnevex.drive.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/**
 * Push messages reach FcmMessagingService as the manifest routes them: a message with a
 * notification block is shown (id 2000, replacing the last), a data-only message shows nothing, and
 * a new registration token is kept for the server.
 */
@RunWith(RobolectricTestRunner.class)
public class FcmMessagingServiceTest {

    /**
     * A null title or body leaves its extra out, so push(null, null) is a message with no
     * notification block.
     */
    private static Intent push(String title, String body) {
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT");
        if (title != null) intent.putExtra("gcm.notification.title", title);
        if (body != null) intent.putExtra("gcm.notification.body", body);
        return intent;
    }

    @Test
    public void pushedMessageIsShownAndNewTokenKept() throws Exception {
        StandInServer.shared();
        FcmMessagingService service = Robolectric.buildService(FcmMessagingService.class, push(null, null))
                .create().startCommand(0, 1).get();
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNull(shadowOf(manager).getNotification(2000));

        service.onStartCommand(push("Bedtime soon", "Time to wind down."), 0, 2);
        service.onStartCommand(push("Report ready", "Your weekly report is ready."), 0, 3);
        Notification shown = shadowOf(manager).getNotification(2000);
        assertNotNull(shown);
        // A single notification after two pushes shows the second replaced the first under the
        // same id.
        assertEquals(1, shadowOf(manager).size());
        assertEquals("Report ready", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("com.ixnevex.drive.PUSH_NOTIFICATION", shown.getChannelId());

        // The token arrives in the "token" extra of a NEW_TOKEN intent; the service's
        // preferencesRepository field is read directly to see it kept.
        service.onStartCommand(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "fcm-token-1"), 0, 4);
        assertEquals("fcm-token-1", service.preferencesRepository.getFcmToken());
    }
}
