/*
 * Posts a bedtime notification when one specific broadcast action arrives. onReceive injects
 * preferences and the database, saves the broadcast context, and stores getAppCounterB() plus one
 * through setAppLevel. It then picks one of three notifications by trial status and counter value:
 * a first-night message, a stored good-night message, or a fixed message at exactly 7. Stored
 * messages come from nextReminder, which tries the message after the last one and falls back to a
 * random stored message, then to one of fifteen bundled string pairs. A delivery event goes to
 * analytics whenever the action matches.
 */
package com.ixnevex.drive.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixnevex.drive.DriveApplication;
import com.ixnevex.drive.R;
import com.ixnevex.drive.activities.PreSleepQuestionsActivity;
import com.ixnevex.drive.models.BedtimeReminder;
import com.ixnevex.drive.persistence.DriveDatabase;
import com.ixnevex.drive.persistence.tables.GoodNightMessage;

import java.util.List;
import java.util.Random;

import javax.inject.Inject;

import app.util.NotificationHelper;

import analytics.AnalyticsEvent;

import analytics.AnalyticsFacade;

import app.dalvinex.AppPreferences;

public class BedtimeNotificationReceiver extends BroadcastReceiver {

    AppPreferences prefs;

    /**
     * Context of the broadcast being handled; randomReminder needs it for string lookups, so
     * onReceive sets it before any reminder is built.
     */
    private Context context;
    /**
     * Source of the stored good-night messages that nextReminder reads.
     */
    @Inject
    DriveDatabase database;

    /**
     * Builds a bundled reminder from string resources. nextInt(15) + 1 gives 1 to 15 with equal
     * chance, and each value picks a matching header and body pair; for example, a draw of 0
     * becomes case 1.
     */
    private BedtimeReminder randomReminder() {
        BedtimeReminder reminder = null;
        Random r = new Random();
        int notificationType = r.nextInt(15) + 1;
        switch (notificationType) {
            case 1:
                reminder = new BedtimeReminder(context.getString(R.string.notification_header_one), context.getString(R.string.notification_body_one));
                break;
            case 2:
                reminder = new BedtimeReminder(context.getString(R.string.notification_header_two), context.getString(R.string.notification_body_two));
                break;
            case 3:
                reminder = new BedtimeReminder(context.getString(R.string.notification_header_three), context.getString(R.string.notification_body_three));
                break;
            case 4:
                reminder = new BedtimeReminder(context.getString(R.string.notification_header_four), context.getString(R.string.notification_body_four));
                break;
            case 5:
                reminder = new BedtimeReminder(context.getString(R.string.notification_header_five), context.getString(R.string.notification_body_five));
                break;
            case 6:
                reminder = new BedtimeReminder(context.getString(R.string.notification_header_six), context.getString(R.string.notification_body_six));
                break;
            case 7:
                reminder = new BedtimeReminder(context.getString(R.string.notification_header_seven), context.getString(R.string.notification_body_seven));
                break;
            case 8:
                reminder = new BedtimeReminder(context.getString(R.string.notification_header_eight), context.getString(R.string.notification_body_eight));
                break;
            case 9:
                reminder = new BedtimeReminder(context.getString(R.string.notification_header_nine), context.getString(R.string.notification_body_nine));
                break;
            case 10:
                reminder = new BedtimeReminder(context.getString(R.string.notification_header_ten), context.getString(R.string.notification_body_ten));
                break;
            case 11:
                reminder = new BedtimeReminder(context.getString(R.string.notification_header_eleven), context.getString(R.string.notification_body_eleven));
                break;
            case 12:
                reminder = new BedtimeReminder(context.getString(R.string.notification_header_twelve), context.getString(R.string.notification_body_twelve));
                break;
            case 13:
                reminder = new BedtimeReminder(context.getString(R.string.notification_header_thirteen), context.getString(R.string.notification_body_thirteen));
                break;
            case 14:
                reminder = new BedtimeReminder(context.getString(R.string.notification_header_fourteen), context.getString(R.string.notification_body_fourteen));
                break;
            case 15:
                reminder = new BedtimeReminder(context.getString(R.string.notification_header_fifteen), context.getString(R.string.notification_body_fifteen));
                break;
            default:
                reminder = new BedtimeReminder(context.getString(R.string.bedtime_notification_title), context.getString(R.string.bedtime_notification_text));

        }
        return reminder;
    }

    /**
     * Prefers the stored message whose id follows the last stored id. If that id has no row, it
     * picks a random stored message instead, and if that also yields nothing it falls back to a
     * bundled reminder.
     */
    private BedtimeReminder nextReminder() {
        GoodNightMessage message;

        // Example: if the stored id is 3, message 4 is looked up first.
        int id = prefs.getLastGoodNightMessageId() + 1;
        message = database.goodNightMessagesDao().getGoodNightMessage(id);
        if (message != null) {
            prefs.setAppVersionCode(id);
        } else {
            // No message has the next id, so the choice falls to a random pick among all stored
            // messages.
            List<GoodNightMessage> list = database.goodNightMessagesDao().getAllMessages();
            Random r = new Random();
            if (list.size() > 0) {
                // nextInt(size) + 1 gives an id from 1 to size; for example, 5 stored messages
                // give 1 to 5. That id is fetched again, and if no row has it, message stays null.
                int newMessageId = r.nextInt(list.size() - 1 + 1) + 1;
                GoodNightMessage newMessage = database.goodNightMessagesDao().getGoodNightMessage(newMessageId);
                message = newMessage;
                prefs.setAppVersionCode(newMessageId);
            }
        }
        // Reached when there are no stored messages or when the id lookup returned null.
        if (message == null) {
            return randomReminder();
        }
        return new BedtimeReminder(message.getSubject(), message.getBody());
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // prefs and database are both used below, so injection has to happen before anything else.
        DriveApplication.getAppComponentOf(DriveApplication.getInstance()).inject(this);

        // Must be set before any branch calls nextReminder, which may call randomReminder.
        this.context = context;

        // The null check comes first because a broadcast may carry no action; the comparison
        // ignores case.
        if (intent.getAction() != null && intent.getAction().equalsIgnoreCase("com.ixnevex.max.ACTION.BEDTIME.NOTIFICATION")) {
            // This write comes before the branches, so it happens even when no notification
            // follows.
            prefs.setAppLevel(prefs.getAppCounterB() + 1);

            NotificationHelper notificationHelper = new NotificationHelper(context, prefs.isAppFlagN());

            // The trial check wins over both counter checks.
            if (prefs.isAppTrial()) {
                prefs.setAppFlagJ(false);
                BedtimeReminder firstNightReminder = new BedtimeReminder(this.context.getResources().getString(R.string.app_name), this.context.getResources().getString(R.string.first_night_notification_body));
                Intent firstNightIntent = new Intent(context, PreSleepQuestionsActivity.class);
                firstNightIntent.putExtra("EXTRA_FROM_NOTIFICATION", true);
                // NEW_TASK is needed to start an activity from a receiver's context, and
                // CLEAR_TASK clears any existing task so the activity opens on its own.
                firstNightIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // All three branches pass the same id, 2000, to show.
                notificationHelper.show(2000, notificationHelper.buildBedtimeNotification(firstNightReminder.getHeader(), firstNightReminder.getBody(), firstNightIntent).build());

            } else if (prefs.getAppCounterB() < 7){
                BedtimeReminder reminder = nextReminder();
                Intent notificationIntent = new Intent(context, PreSleepQuestionsActivity.class);
                notificationIntent.putExtra("EXTRA_FROM_NOTIFICATION", true);
                notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                notificationHelper.show(2000, notificationHelper.buildBedtimeNotification(reminder.getHeader(), reminder.getBody(), notificationIntent).build());
            } else if(prefs.getAppCounterB() == 7){

                Intent notificationIntent = new Intent(context, PreSleepQuestionsActivity.class);
                notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                notificationHelper.show(2000, notificationHelper.buildBedtimeNotification(context.getString(R.string.third_day_no_tracking_title), context.getString(R.string.third_day_no_tracking_body), notificationIntent).build());
            }

            // Logged whenever the action matches, including when the counter is above 7 and no
            // notification was shown.
            AnalyticsFacade.instance.log(AnalyticsEvent.BEDTIME_NOTIFICATION_DELIVERED);
        }
    }
}
