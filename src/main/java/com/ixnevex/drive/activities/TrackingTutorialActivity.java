/*
 * Runs a five-page tutorial in a ViewPager and keeps the fading title, the five step indicators
 * and the action button label in step with the selected page. Each page selection also posts a
 * reused PageIndicatorUpdater to the inherited bus and logs a swipe event. The action button moves
 * forward one page at a time, or finishes with RESULT_OK once the last page has been reached.
 * Titles, indicators and fragments all share the same position index 0..4, so their order must
 * stay aligned.
 */
package com.ixnevex.drive.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixnevex.drive.R;
import com.ixnevex.drive.ui.BaseActivity;

import events.PageIndicatorUpdater;

import tutorial.ElevateYourPhoneFragment;
import tutorial.HowToSetUpFragment;
import tutorial.NoObstructionsFragment;
import tutorial.SleepPositionFragment;
import tutorial.TrackingRangeFragment;

import app.util.AnalyticsLogger;

import java.util.ArrayList;
import java.util.List;

public class TrackingTutorialActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    private ViewPager viewPager;
    /**
     * Static so the nested adapter's getCount can read it; shared by every instance, and onCreate
     * resets it to 5.
     */
    private static int pageCount = 5;
    private final List<ImageView> indicators = new ArrayList<>();
    /**
     * Indexed by page position; updateStepper and getPageName read it, so any position outside
     * 0..4 throws.
     */
    private final String[] pageTitles = new String[5];
    private TextSwitcher titleSwitcher;
    /**
     * One instance is reused for every selection; its position is overwritten just before each
     * post.
     */
    private PageIndicatorUpdater pageChangeRunnable;

    private TextView actionButton;
    private ImageView exitButton;

    /**
     * Latches to true the first time page 4 is selected and is never cleared, so the button keeps
     * reading "done" after swiping back.
     */
    private boolean finished = false;
    protected AnalyticsLogger analytics;

    /**
     * Sets the title for the page and gives only the indicator at that position the selected
     * drawable, resetting all others to the default.
     */
    private void updateStepper(int position) {

        titleSwitcher.setText(pageTitles[position]);
        for (int i = 0; i <= (indicators.size() - 1); i++) {
            if (i == position) {
                indicators.get(i).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.circle_stepper_selected, null));
            } else {
                indicators.get(i).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.circle_stepper_default, null));
            }
        }
    }

    private void bindClickListeners() {
        actionButton.setOnClickListener(this::onActionClick);
        exitButton.setOnClickListener(this::onExitClick);
    }

    /**
     * On page 4, or on any earlier page once finished has latched, this logs TutorialDone and
     * finishes with RESULT_OK. Otherwise it logs "Tutorial<name>Next" for the current page and
     * advances one page. For example, on page 2 before the end has been reached, it logs page 2's
     * name and moves to page 3, which fires onPageSelected.
     */
    private void onActionClick(View view) {
        if (viewPager.getCurrentItem() != 4) {
            if (finished) {
                analytics.logEvent("TutorialDone", "SleepTracking", "ButtonPress");
                setResult(Activity.RESULT_OK);
                finish();
            } else {
                analytics.logEvent("Tutorial" + getPageName(viewPager.getCurrentItem()) + "Next", "SleepTracking", "ButtonPress");
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            }
        } else {
            setResult(Activity.RESULT_OK);
            finish();
            analytics.logEvent("TutorialDone", "SleepTracking", "ButtonPress");
        }
    }

    /**
     * Closes with the same RESULT_OK as completing the tutorial, but logs no event.
     */
    private void onExitClick(View view) {
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Factory used by the TextSwitcher to build each of its child title views.
     */
    private View createTitleView() {
        TextView textView = new TextView(this);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        textView.setTextSize(24f);
        textView.setTextColor(getResources().getColor(R.color.white_text, null));
        return textView;
    }

    // Page title without whitespace, non-breaking spaces or '|', used in analytics event names
    public String getPageName(int index) {
        // For example, a title "Set Up | Now" becomes "SetUpNow"; runs of whitespace, '|' and
        // U+00A0 are all removed.
        return pageTitles[index].replaceAll("[\\s|\\u00A0]+", "");
    }

    @Override
    public void onBackPressed() {
        // On the first page this finishes with a slide animation. On later pages it steps back one
        // page, which triggers onPageSelected and the indicator update.
        if (viewPager.getCurrentItem() == 0) {
            finish();
            super.onBackPressed();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        } else {
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tracking_tutorial);
        // Created before the pager exists: onPageSelected uses it, and a restored pager reports its
        // page before onResume.
        analytics = new AnalyticsLogger(this);

        viewPager = findViewById(R.id.view_pager);
        actionButton = findViewById(R.id.text_view_action);
        ImageView stepPosition1 = findViewById(R.id.image_view_how_to);
        ImageView stepPosition2 = findViewById(R.id.image_view_obstruction);
        ImageView stepPosition3 = findViewById(R.id.image_view_elevate);
        ImageView stepPosition4 = findViewById(R.id.image_view_range);
        ImageView stepPosition5 = findViewById(R.id.image_view_position);

        titleSwitcher = findViewById(R.id.title);
        exitButton = findViewById(R.id.btn_exit);
        titleSwitcher.setFactory(this::createTitleView);

        // The page listener is registered after setAdapter, so no selection callback marks page 0;
        // its indicator is marked here instead.
        stepPosition1.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.circle_stepper_selected, null));
        indicators.add(stepPosition1);
        indicators.add(stepPosition2);
        indicators.add(stepPosition3);
        indicators.add(stepPosition4);
        indicators.add(stepPosition5);

        // Resets the shared static count before the adapter is created and reads it.
        pageCount = 5;

        // Index order must match the fragment order in TutorialPagerAdapter.getItem, because
        // titles and analytics names are looked up by the pager's position.
        pageTitles[0] = getResources().getString(R.string.set_up_for_success);
        pageTitles[1] = getResources().getString(R.string.elevate_your_phone);
        pageTitles[2] = getResources().getString(R.string.tracking_range);
        pageTitles[3] = getResources().getString(R.string.sleep_position);
        pageTitles[4] = getResources().getString(R.string.no_obstructions);

        // Behavior 1 is FragmentPagerAdapter's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT value, so
        // only the visible page's fragment reaches the resumed state.
        TutorialPagerAdapter adapter = new TutorialPagerAdapter(getSupportFragmentManager(), 1);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(this);
        // Keeps two pages on each side alive, so with five pages no more than five fragment views
        // exist at once.
        viewPager.setOffscreenPageLimit(2);

        // setCurrentText shows the first title without animating; the fade-in set next applies to
        // later setText calls in updateStepper.
        titleSwitcher.setCurrentText(pageTitles[0]);
        titleSwitcher.setInAnimation(this, R.anim.fade_in);

        pageChangeRunnable = new PageIndicatorUpdater();

        bindClickListeners();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        pageChangeRunnable.setPosition(position);
        bus.post(pageChangeRunnable);

        analytics.logEvent("Tutorial" + getPageName(position), "SleepTracking", "Swipe");

        // Once the last page has been reached, the action button stays "done"
        if (position == 4 || finished) {
            // Stays true once set, so onActionClick finishes from any page after this.
            finished = true;
            actionButton.setText(R.string.done);
        } else {
            actionButton.setText(R.string.next);
        }

        updateStepper(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        analytics.logScreen("SleepTrackingTutorialViewController");
    }

    /**
     * Creates the five tutorial fragments by position and keeps a typed reference to each instance
     * the pager actually uses.
     */
    public static class TutorialPagerAdapter extends FragmentPagerAdapter {

        private HowToSetUpFragment firstPageFragment;
        private ElevateYourPhoneFragment secondPageFragment;
        private TrackingRangeFragment thirdPageFragment;
        private SleepPositionFragment fourthPageFragment;
        private NoObstructionsFragment lastPageFragment;

        public TutorialPagerAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public int getCount() {
            // Reads the static count, which onCreate sets to 5 before this adapter is attached.
            return pageCount;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new HowToSetUpFragment();
                case 1:
                    return new ElevateYourPhoneFragment();
                case 2:
                    return new TrackingRangeFragment();
                case 3:
                    return new SleepPositionFragment();
                case 4:
                    return new NoObstructionsFragment();
            }
            // Any position outside 0..4 falls back to the first page's fragment.
            return new HowToSetUpFragment();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The superclass reuses a fragment the FragmentManager already holds for this
            // position, such as after recreation, and only otherwise calls getItem. The casts
            // below rely on getItem's position-to-type mapping.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);

            switch (position) {
                case 0:
                    firstPageFragment = (HowToSetUpFragment) fragment;
                    break;
                case 1:
                    secondPageFragment = (ElevateYourPhoneFragment) fragment;
                    break;
                case 2:
                    thirdPageFragment = (TrackingRangeFragment) fragment;
                    break;
                case 3:
                    fourthPageFragment = (SleepPositionFragment) fragment;
                    break;
                case 4:
                    lastPageFragment = (NoObstructionsFragment) fragment;
                    break;
            }

            return fragment;
        }
    }
}
