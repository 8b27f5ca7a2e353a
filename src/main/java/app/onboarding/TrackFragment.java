/*
 * Drives an onboarding page that loops a Lottie animation and shows a gradient-tinted score, which
 * changes to a random value every two seconds. onCreateView builds the view, starts the animation
 * and schedules a self-reposting runnable on a Handler. onDestroyView and onDetach clear that
 * Handler's queue so the loop stops. The fragment listens on the bus only between onStart and
 * onStop, and it plays the animation only while its page is current.
 */
package app.onboarding;

import android.animation.ValueAnimator;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.ixnevex.drive.DriveApplication;
import com.ixnevex.drive.R;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.Random;

import events.PageIndicatorUpdater;

public class TrackFragment extends Fragment {
    /**
     * Page index on which this animation plays; any other page pauses it.
     */
    public final int variant = 0;

    Bus bus;

    private LottieAnimationView animationView;
    private TextView scoreView;
    private Handler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DriveApplication.getAppComponentOf(DriveApplication.getInstance()).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_onboarding_track, container, false);
        // A fresh Handler per view, so each recreated view gets its own score loop.
        handler = new Handler();
        animationView = view.findViewById(R.id.animation_view);
        scoreView = view.findViewById(R.id.text_view_random_sleep_score);

        animationView.setAnimation(R.raw.aura_loop_data);
        animationView.setRepeatMode(ValueAnimator.RESTART);
        animationView.setRepeatCount(ValueAnimator.INFINITE);
        animationView.playAnimation();

        // Vertical gradient spanning one line height; REPEAT tiling restarts it on every following
        // line of text.
        Shader shader = new LinearGradient(0, 0, 0, scoreView.getLineHeight(), getResources()
                .getColor(R.color.bottom_text_view_gradient, null), getResources().getColor(R.color
                .top_text_view_gradient, null), Shader.TileMode.REPEAT);
        scoreView.getPaint().setShader(shader);

        Runnable setSleepScoreRunnable = new Runnable() {
            @Override
            public void run() {
                scoreView.setText(String.valueOf(randomScore()));
                // Reposting itself makes the update repeat every 2000 ms until the queue is
                // cleared.
                handler.postDelayed(this, 2000);
            }
        };
        handler.postDelayed(setSleepScoreRunnable, 2000);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (handler != null) {
            // Passing null removes every pending callback, stopping the loop before the score view
            // is discarded.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        bus.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        bus.unregister(this);
    }

    @Subscribe
    public void setAnimation(PageIndicatorUpdater update) {
        if (animationView == null) {
            return;
        }
        if (update.getPage() != variant) {
            animationView.pauseAnimation();
        } else {
            animationView.playAnimation();
        }
    }

    private int randomScore() {
        // A new Random is created on each call.
        Random rand = new Random();
        return rand.nextInt(100) + 1; // Generate a random number between 1 and 100
    }
}
