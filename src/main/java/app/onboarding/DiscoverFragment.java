/*
 * Shows an endlessly looping Lottie animation for one onboarding page and plays it only while that
 * page is current. Dependencies are injected in onCreate and the view is built in onCreateView.
 * The bus subscription lasts from onStart to onStop, so page-change events that arrive in that
 * window pause or resume the animation.
 */
package app.onboarding;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.ixnevex.drive.DriveApplication;
import com.ixnevex.drive.R;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import events.PageIndicatorUpdater;

public class DiscoverFragment extends Fragment {
    /**
     * Page index on which this animation plays; other pages pause it.
     */
    public final int variant = 1;

    Bus bus;

    private LottieAnimationView animationView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DriveApplication.getAppComponentOf(DriveApplication.getInstance()).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_onboarding_discover, container, false);

        animationView = view.findViewById(R.id.animation_view);
        animationView.setAnimation(R.raw.aura_animation_data);
        animationView.setRepeatMode(ValueAnimator.RESTART);
        animationView.setRepeatCount(ValueAnimator.INFINITE);
        animationView.playAnimation();

        return view;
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
        // Returns when no view has been created yet.
        if (animationView == null) {
            return;
        }
        // For example, page 1 plays the animation, while pages 0 or 2 pause it.
        if (update.getPage() != variant) {
            animationView.pauseAnimation();
        } else {
            animationView.playAnimation();
        }
    }
}
