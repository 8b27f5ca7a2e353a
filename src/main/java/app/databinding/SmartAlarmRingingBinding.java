/*
 * Holds typed references to the twenty-four views of the smart alarm ringing screen. They run from
 * the root ConstraintLayout to the clock, snooze, dismiss and swipe texts, plus the overlay,
 * background and animation views and a fragment container. The binding has no variables and no
 * inflate methods. The concrete subclass hands every view to the constructor, which stores each
 * one in a final field for callers to drive directly.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ixnevex.drive.views.BackgroundView;

public abstract class SmartAlarmRingingBinding extends ViewDataBinding {

    /**
     * Typed only as View; it is filled from the activity_recording_cant_sleep_dialog id.
     */
    @NonNull
    public final View cantSleepDialog;
    @NonNull
    public final Button cantSleepButton;
    @NonNull
    public final TextView currentTime;
    /**
     * Filled from the dim_background id.
     */
    @NonNull
    public final View dimOverlay;
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final ImageView glowRoot;
    @NonNull
    public final LottieAnimationView lottieBird;
    /**
     * Filled from the smart_alarm_container_background id.
     */
    @NonNull
    public final View backgroundCard;
    @NonNull
    public final View smartAlarmMainBack;
    /**
     * A ConstraintLayout Group, so setting its visibility applies to every view it references.
     */
    @NonNull
    public final Group smartAlarmRingingGroup;
    @NonNull
    public final TextView smartAlarmRingingTitle;
    @NonNull
    public final TextView smartAlarmWindow;
    /**
     * Filled from the stars_clouds id.
     */
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final ImageView sunMoonImage;
    @NonNull
    public final ConstraintLayout swipeAnimate;
    @NonNull
    public final TextView trackingTitle;
    @NonNull
    public final BackgroundView transitionBackground;
    @NonNull
    public final TextView alarmTimeText;
    /**
     * Typed as TextView; it is filled from the tv_dismiss_alarm id.
     */
    @NonNull
    public final TextView dismissAlarmButton;
    @NonNull
    public final TextView snoozeText;
    @NonNull
    public final TextView snoozeTimerText;
    @NonNull
    public final TextView tvStop;
    @NonNull
    public final TextView tvSwipeUp;
    /**
     * The subclass passes slot 0, the layout root, here, so this field is also the root view.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Parameter order matches field order, and a subclass must keep it. Many parameters share the
     * types TextView, ImageView or View, so a swap would not be caught at compile time.
     */
    protected SmartAlarmRingingBinding(Object component, View root, int var, View cantSleepDialog, Button cantSleepButton, TextView currentTime, View dimOverlay, FrameLayout fragmentContainer, ImageView glowRoot, LottieAnimationView lottieBird, View backgroundCard, View smartAlarmMainBack, Group smartAlarmRingingGroup, TextView smartAlarmRingingTitle, TextView smartAlarmWindow, ImageView backgroundImage, ImageView sunMoonImage, ConstraintLayout swipeAnimate, TextView trackingTitle, BackgroundView transitionBackground, TextView alarmTimeText, TextView dismissAlarmButton, TextView snoozeText, TextView snoozeTimerText, TextView tvStop, TextView tvSwipeUp, ConstraintLayout rootLayout) {
        super(component, root, var);
        this.cantSleepDialog  = cantSleepDialog;
        this.cantSleepButton  = cantSleepButton;
        this.currentTime  = currentTime;
        this.dimOverlay  = dimOverlay;
        this.fragmentContainer  = fragmentContainer;
        this.glowRoot  = glowRoot;
        this.lottieBird  = lottieBird;
        this.backgroundCard  = backgroundCard;
        this.smartAlarmMainBack  = smartAlarmMainBack;
        this.smartAlarmRingingGroup  = smartAlarmRingingGroup;
        this.smartAlarmRingingTitle  = smartAlarmRingingTitle;
        this.smartAlarmWindow  = smartAlarmWindow;
        this.backgroundImage  = backgroundImage;
        this.sunMoonImage  = sunMoonImage;
        this.swipeAnimate  = swipeAnimate;
        this.trackingTitle  = trackingTitle;
        this.transitionBackground  = transitionBackground;
        this.alarmTimeText  = alarmTimeText;
        this.dismissAlarmButton  = dismissAlarmButton;
        this.snoozeText  = snoozeText;
        this.snoozeTimerText  = snoozeTimerText;
        this.tvStop  = tvStop;
        this.tvSwipeUp  = tvSwipeUp;
        this.rootLayout  = rootLayout;
    }
}
