package app.injection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.onboarding.DiscoverFragment;
import app.onboarding.ImproveFragment;
import app.onboarding.TrackFragment;
import com.airbnb.lottie.LottieAnimationView;
import com.ixnevex.drive.R;
import com.ixnevex.drive.activities.onboarding.OnboardingActivity;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedLooper;

/**
 * Otto delivers what one part posts to the parts that subscribe when both hold the graph's one
 * bus: the onboarding pager posts the page it moved to, and each page plays its animation only
 * while it is the one shown.
 */
@RunWith(RobolectricTestRunner.class)
public class PageEventBusTest {

    /** Runs the main looper, waking when something is posted to it, until the check holds. */
    private static void until(BooleanSupplier check) {
        ShadowPausedLooper main = (ShadowPausedLooper) shadowOf(Looper.getMainLooper());
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(30);
        while (!check.getAsBoolean()) {
            assertTrue("not in time", System.nanoTime() < deadline);
            main.poll(100);
            main.idle();
        }
    }

    private static LottieAnimationView animationOf(OnboardingActivity activity, Class<? extends Fragment> page) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) return fragment.requireView().findViewById(R.id.animation_view);
        }
        throw new AssertionError(page.getSimpleName() + " not shown");
    }

    @Test
    public void pageChangePostedByThePagerReachesEachPage() {
        OnboardingActivity activity = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        LottieAnimationView track = animationOf(activity, TrackFragment.class);
        LottieAnimationView discover = animationOf(activity, DiscoverFragment.class);
        LottieAnimationView improve = animationOf(activity, ImproveFragment.class);
        until(() -> track.getComposition() != null && discover.getComposition() != null && improve.getComposition() != null);
        // Robolectric has the system's animations off: a page told to play jumps to its last
        // frame, a page told to pause keeps the frame it shows
        for (LottieAnimationView view : new LottieAnimationView[]{track, discover, improve}) view.setFrame(0);

        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals((int) improve.getMaxFrame(), improve.getFrame());
        assertEquals(0, track.getFrame());
        assertEquals(0, discover.getFrame());
    }
}
