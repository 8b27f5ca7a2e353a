/*
 * Groups what a notification needs: the audio-focus requester, the system NotificationManager, two
 * atomic flags that start false, and an id and channel that start at -1.
 */
package app.session2;

import android.app.NotificationManager;

import java.util.concurrent.atomic.AtomicBoolean;

public class NotificationHolder {
    public final AudioFocusRequester audioFocusRequester;
    public final NotificationManager notificationManager;
    public AtomicBoolean notifiedFlag;
    public int notificationId;
    public AtomicBoolean cancelledFlag;
    public int notificationChannel;

    public NotificationHolder(AudioFocusRequester audioFocusRequester,
                              NotificationManager notificationManager) {
        this.audioFocusRequester = audioFocusRequester;
        this.notificationManager = notificationManager;
        this.notifiedFlag = new AtomicBoolean(false);
        // -1 is the starting value until a real id is assigned.
        this.notificationId = -1;
        this.cancelledFlag = new AtomicBoolean(false);
        this.notificationChannel = -1;
    }
}
