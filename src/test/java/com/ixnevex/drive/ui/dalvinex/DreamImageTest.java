package com.ixnevex.drive.ui.dalvinex;

import static app.recommend.ContentScreens.dialogTexts;
import static app.recommend.ContentScreens.signIn;
import static app.recommend.ContentScreens.texts;
import static app.recommend.ContentScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.graphics.RectF;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnevex.drive.R;
import com.ixnevex.drive.activities.meditation.MeditationActivity;
import com.ixnevex.drive.activities.navigation.GoToSleepActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The dream image maker, from the go-to-sleep screen's promo: a prompt, the server's image, regenerations. */
@RunWith(RobolectricTestRunner.class)
public class DreamImageTest {

    /** Lets the clock run second by second until the check holds (a minute and a half at most). */
    private static void secondsUntil(java.util.function.BooleanSupplier done) {
        for (int i = 0; i < 90 && !done.getAsBoolean(); i++) seconds(1);
        assertTrue(done.getAsBoolean());
    }

    /** Lets the clock run second by second, as the screen's one-second steps need. */
    private static void seconds(int count) {
        for (int i = 0; i < count; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void promptShowsTheServersImageAndRegenerationsStopAtThree() throws Exception {
        signIn();
        // the sounds last five seconds (Robolectric's player decodes nothing)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        GoToSleepActivity home = Robolectric.buildActivity(GoToSleepActivity.class).setup().get();
        home.findViewById(R.id.activity_gts_dream_scape_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog promo = ShadowDialog.getLatestDialog();
        promo.findViewById(R.id.dalvinex_promo_try_button).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(DalviNexActivity.class.getName(), open.getComponent().getClassName());

        DalviNexActivity activity = Robolectric.buildActivity(DalviNexActivity.class, open).setup().get();
        assertTrue(texts(activity.getWindow().getDecorView()).contains(activity.getString(R.string.dream_header) + "\n" + activity.getString(R.string.dream_sub_header) + "\n"));
        // the result's buttons wait for a result
        assertFalse(activity.findViewById(R.id.btn_dalvinex_share).isShown());
        assertFalse(activity.findViewById(R.id.btn_start_meditation).isShown());
        String prompt = "A whale flying over the moon";
        ((EditText) activity.findViewById(R.id.et_dream_input)).setText(prompt);
        activity.findViewById(R.id.btn_create_dalvinex).performClick();

        ImageView image = activity.findViewById(R.id.iv_generated_dream);
        TextView header = activity.findViewById(R.id.tv_dalvinex_header);
        until(() -> image.getDrawable() != null && image.isShown());
        assertEquals(prompt, ((TextView) activity.findViewById(R.id.tv_image_post_description)).getText().toString());
        assertFalse(activity.findViewById(R.id.et_dream_input).isShown());
        // the image shared is the one shown, written as a PNG to the app's cache
        activity.findViewById(R.id.btn_dalvinex_share).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", share.getType());
        assertTrue(new java.io.File(activity.getCacheDir(), "images/shared_image.png").length() > 0);

        // two regenerations bring new images; the server allows three images a day, so the third
        // regeneration is refused with its daily limit
        for (int i = 0; i < 2; i++) {
            image.setImageDrawable(null);
            activity.findViewById(R.id.btn_dalvinex_try_again).performClick();
            // the old image shows under the overlay at once: wait for the new result's layout
            until(() -> image.getDrawable() != null && activity.findViewById(R.id.layout_dalvinex_try_again).isShown());
        }
        activity.findViewById(R.id.btn_dalvinex_try_again).performClick();
        until(() -> header.getText().toString().equals(activity.getString(R.string.daily_limit_reached)));
        assertTrue(header.isShown());
        assertTrue(activity.findViewById(R.id.tv_dalvinex_sub_header).isShown());

        // after three regenerations the button stops and asks for a new prompt
        activity.findViewById(R.id.btn_dalvinex_try_again).performClick();
        assertTrue(dialogTexts().contains(activity.getString(R.string.enter_new_prompt)));
        assertFalse(activity.findViewById(R.id.btn_dalvinex_try_again).isEnabled());

        // the image goes on to the meditation
        activity.findViewById(R.id.btn_start_meditation).performClick();
        Intent meditation = shadowOf(activity).getNextStartedActivity();
        assertEquals(MeditationActivity.class.getName(), meditation.getComponent().getClassName());
        assertTrue(meditation.getStringExtra("EXTRA_DALVINEX_GENERATED_IMAGE_URL").contains("/dreams/"));
    }

    @Test
    public void meditationCountsInBreathesToItsLoopingSoundAndFinishes() throws Exception {
        signIn();
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(20_000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        MeditationActivity activity = Robolectric.buildActivity(MeditationActivity.class).setup().get();
        TextView title = activity.findViewById(R.id.score_title);
        TextView breath = activity.findViewById(R.id.score_text);
        TextView seconds = activity.findViewById(R.id.footer_text);
        assertEquals("3", title.getText().toString());
        seconds(1);
        assertEquals("2", title.getText().toString());

        // after the count-in: breathe in, the sound plays and a minute counts down
        String in = activity.getString(R.string.meditation_screen_inhale_label);
        String out = activity.getString(R.string.meditation_screen_exhale_label);
        secondsUntil(() -> in.equals(breath.getText().toString()));
        assertTrue(breath.isShown());
        MediaPlayer sound = players.get(players.size() - 1);
        assertEquals(R.raw.meditation_sound, shadowOf(sound).getSourceResId());
        assertTrue(sound.isPlaying());
        // the bubble moves 100 px down while it shrinks to half: from rest to
        // its end it stays on the page and clear of the breathing words, the seconds and the close mark
        View bubble = activity.findViewById(R.id.info_icon);
        View page = (View) bubble.getParent();
        int[] base = new int[2];
        page.getLocationInWindow(base);
        for (float step : new float[] {0f, 0.5f, 1f}) {
            float moved = 100f * step, inset = bubble.getWidth() * step / 4f;
            RectF drawn = new RectF(bubble.getLeft() + inset, bubble.getTop() + moved + inset,
                    bubble.getRight() - inset, bubble.getBottom() + moved - inset);
            assertTrue(drawn.bottom <= page.getHeight() && drawn.right <= page.getWidth());
            for (View words : new View[] {breath, seconds, activity.findViewById(R.id.score_icon)}) {
                int[] at = new int[2];
                words.getLocationInWindow(at);
                RectF area = new RectF(at[0] - base[0], at[1] - base[1],
                        at[0] - base[0] + words.getWidth(), at[1] - base[1] + words.getHeight());
                assertFalse(RectF.intersects(drawn, area));
            }
        }
        secondsUntil(() -> out.equals(breath.getText().toString()));

        // the sound starts again at its end
        shadowOf(sound).invokeCompletionListener();
        assertTrue(sound.isPlaying());

        secondsUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("FinishedMeditationDialog") != null);
        assertEquals("0", seconds.getText().toString());
        assertFalse(sound.isPlaying());
        assertFalse(breath.isShown());
    }
}
