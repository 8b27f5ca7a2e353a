/*
 * Registers the app's four notification channels and builds notifications for three of them. The
 * init block fetches the NotificationManager and then creates the tracking, bedtime, push and
 * conversion channels, so the builders can target channel ids that already exist. Each builder
 * returns a NotificationCompat.Builder, and the caller builds it and posts the result with an id
 * through show. cancel removes a notification by that same id, and suppressBadges turns off
 * launcher badges on the bedtime and push channels only.
 */
package app.util

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import com.ixnevex.drive.R
import com.ixnevex.drive.activities.LandingActivity
import com.ixnevex.drive.recording.DriveSessionRecordingActivity

/**
 * Extending ContextWrapper lets getSystemService and applicationContext resolve through the given
 * context.
 */
class NotificationHelper(private val context: Context, private val suppressBadges: Boolean) : ContextWrapper(context) {
    /**
     * Assigned in init before createChannels runs, because that method needs it.
     */
    private var notificationManager: NotificationManager
    /**
     * Creating a channel whose id already exists updates little beyond its name, so settings such
     * as importance and lights mostly apply only when the channel is first created.
     */
    private fun createChannels() {
        // create android channel
        val trackingChannel =
            NotificationChannel("com.ixnevex.drive.TRACKING", "Tracking Notification", NotificationManager.IMPORTANCE_HIGH)
        // Sets whether notifications posted to this channel should display notification lights
        trackingChannel.enableLights(false)
        // Sets whether notification posted to this channel should vibrate.
        trackingChannel.enableVibration(false)
        // Sets whether notifications posted to this channel appear on the lockscreen or not
        trackingChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        notificationManager.createNotificationChannel(trackingChannel)

        val bedTimeChannel =
            NotificationChannel("com.ixnevex.drive.BEDTIME", "Bedtime Notification", NotificationManager.IMPORTANCE_HIGH)
        bedTimeChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        // Badges are turned off only here and on the push channel, while the tracking and
        // conversion channels keep the system default.
        if (suppressBadges) {
            bedTimeChannel.setShowBadge(false)
        }
        notificationManager.createNotificationChannel(bedTimeChannel)

        val pushChannel =
            NotificationChannel("com.ixnevex.drive.PUSH_NOTIFICATION", "Push Notification", NotificationManager.IMPORTANCE_DEFAULT)
        pushChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        if (suppressBadges) {
            pushChannel.setShowBadge(false)
        }
        notificationManager.createNotificationChannel(pushChannel)

        // IMPORTANCE_LOW shows notifications without sound or heads-up display, and lights and
        // vibration are turned off as well.
        val conversionChannel =
            NotificationChannel("com.ixnevex.drive.CONVERSION_NOTIFICATION", "Conversion Progress Notification", NotificationManager.IMPORTANCE_LOW)
        conversionChannel.enableLights(false)
        conversionChannel.enableVibration(false)
        conversionChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        notificationManager.createNotificationChannel(conversionChannel)
    }

    fun cancel(id: Int) {
        notificationManager.cancel(id)
    }

    fun buildBedtimeNotification(
        title: String?,
        content: String?,
        contentIntent: Intent?
    ): NotificationCompat.Builder {
        val pendingIntent = PendingIntent.getActivity(
            context, 0, contentIntent, PendingIntent.FLAG_IMMUTABLE
        )


        // The default notification sound applies on versions without channels, while on newer
        // versions the channel's own sound setting decides playback.
        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // BigTextStyle lets long content expand past one line, and auto-cancel dismisses the
        // notification when it is tapped.
        val notificationBuilder: NotificationCompat.Builder =
            NotificationCompat.Builder(applicationContext, "com.ixnevex.drive.BEDTIME")
                .setSmallIcon(R.mipmap.ic_launcher_ssl)
                .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                .setContentTitle(title)
                .setContentText(content)
                .setStyle(NotificationCompat.BigTextStyle().bigText(content))
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setContentIntent(pendingIntent)
                .setSound(soundUri)
                .setAutoCancel(true)

        return notificationBuilder
    }

    fun buildPushNotification(title: String?, content: String?): NotificationCompat.Builder {
        // makeMainActivity builds a MAIN/LAUNCHER intent for LandingActivity, and CLEAR_TOP
        // finishes the activities above an existing LandingActivity instead of stacking a new
        // copy.
        val contentIntent: Intent =
            Intent.makeMainActivity(ComponentName(context, LandingActivity::class.java))
        contentIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val pendingIntent = PendingIntent.getActivity(
            context, 0, contentIntent, PendingIntent.FLAG_IMMUTABLE
        )
        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder: NotificationCompat.Builder =
            NotificationCompat.Builder(applicationContext, "com.ixnevex.drive.PUSH_NOTIFICATION")
                .setContentIntent(pendingIntent)
                .setContentTitle(title).setContentText(content)
                .setStyle(NotificationCompat.BigTextStyle().bigText(content))
                .setSmallIcon(R.mipmap.ic_launcher_ssl)
                .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                .setSound(soundUri)
            .setAutoCancel(true)
        return notificationBuilder
    }


    fun buildTrackingNotification(
        title: String?,
        content: String?
    ): NotificationCompat.Builder {
        // Tapping the tracking notification returns to the recording screen, and CLEAR_TOP reuses
        // an existing instance of it in the task.
        val notificationIntent = Intent(context, DriveSessionRecordingActivity::class.java)
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val pendingIntent = PendingIntent.getActivity(
            context, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE
        )

        // setOngoing keeps the user from swiping the notification away, so it stays until cancel
        // is called with its id.
        return NotificationCompat.Builder(applicationContext, "com.ixnevex.drive.TRACKING")
            .setSmallIcon(R.mipmap.ic_launcher_ssl)
            .setContentTitle(title)
            .setContentText(content)
            .setContentIntent(pendingIntent)
            .setOngoing(true)
            .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
    }

    /**
     * Posting with an id that is already showing replaces that notification in place.
     */
    fun show(notificationId: Int, notification: Notification) {
        notificationManager.notify(notificationId, notification)
    }

    /**
     * Channels are re-registered each time a helper is constructed, which the platform allows for
     * existing ids.
     */
    init {
        notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        createChannels()
    }
}
