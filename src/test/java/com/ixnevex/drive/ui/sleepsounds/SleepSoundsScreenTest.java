/*
 * Plays a sleep sound from the go-to-sleep screen and follows it through the timer, pausing,
 * auto-track and leaving. The test creates the player service itself and registers its binder with
 * the shadow application, so the screen binds to that same instance. Every media player created is
 * recorded by the create listener, and the newest one is taken as the player the last tap started.
 * Delayed work on the main looper is run by advancing time, which moves the countdown. Destroying
 * the activity at the end checks that the service stops itself.
 */
package com.ixnevex.drive.ui.sleepsounds;

import static app.recommend.ContentScreens.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.BatteryManager;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ixnevex.drive.R;
import com.ixnevex.drive.activities.navigation.GoToSleepActivity;
import com.ixnevex.drive.activities.onboarding.TrackingPermissionsActivity;
import com.ixnevex.drive.views.SleepSoundCheckBox;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The sleep sounds screen from the go-to-sleep screen: a chosen sound plays under its ten-minute timer. */
@RunWith(RobolectricTestRunner.class)
public class SleepSoundsScreenTest {

    @Test
    public void chosenSoundPlaysUnderTheTimerAndPauses() throws Exception {
        signIn();
        List<MediaPlayer> players = new ArrayList<>();
        // Every source reports a 60-second length, so players can be prepared and started with no
        // real audio.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        Application app = RuntimeEnvironment.getApplication();
        // Android creates the player service the screen binds to
        ServiceController<SleepSoundsPlayerService> service = Robolectric.buildService(SleepSoundsPlayerService.class).create();
        // Without this registration the screen's bindService would not connect to the service
        // created above.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, SleepSoundsPlayerService.class),
                service.get().onBind(new Intent()));

        GoToSleepActivity home = Robolectric.buildActivity(GoToSleepActivity.class).setup().get();
        home.findViewById(R.id.activity_gts_sleep_sounds_container).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(SleepSoundsActivity.class.getName(), open.getComponent().getClassName());
        // The activity is built from the intent the home screen started, so any extras it set
        // reach the screen.
        ActivityController<SleepSoundsActivity> controller = Robolectric.buildActivity(SleepSoundsActivity.class, open).setup();
        SleepSoundsActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();

        // the third sound is the ocean
        ((SleepSoundCheckBox) activity.findViewById(R.id.sleep_sound_checkbox_3)).getBinding().checkbox.performClick();
        // The click creates a new player, so the last recorded one is the ocean track.
        MediaPlayer ocean = players.get(players.size() - 1);
        assertEquals(R.raw.sleep_sound_ocean, shadowOf(ocean).getSourceResId());
        assertTrue(ocean.isPlaying());
        TextView timer = activity.findViewById(R.id.sleep_sounds_screen_timer_text);
        assertEquals("10:00", timer.getText().toString());

        // Advancing 65 seconds runs the timer's delayed ticks: 10:00 minus 1:05 leaves 8:55.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65));
        assertEquals("8:55", timer.getText().toString());

        activity.findViewById(R.id.sleep_sounds_screen_play_pause_button).performClick();
        assertFalse(ocean.isPlaying());
        // While paused, another 65 seconds leaves 8:55, so the countdown stops along with
        // playback.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65));
        assertEquals("8:55", timer.getText().toString());

        // plugged in, auto-track asks for the tracking permissions; backing out of them unticks it
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        CheckBox autoTrack = activity.findViewById(R.id.sleep_sounds_auto_track_checkbox);
        autoTrack.performClick();
        Intent permissions = shadowOf(activity).getNextStartedActivity();
        assertEquals(TrackingPermissionsActivity.class.getName(), permissions.getComponent().getClassName());
        // Returning RESULT_CANCELED from the permissions screen is what makes the screen untick
        // auto-track.
        shadowOf(activity).receiveResult(permissions, Activity.RESULT_CANCELED, null);
        assertFalse(autoTrack.isChecked());

        // leaving the screen stops the player service
        controller.pause().stop().destroy();
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }
}
