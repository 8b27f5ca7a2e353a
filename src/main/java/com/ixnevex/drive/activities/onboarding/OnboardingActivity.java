/*
 * Runs a three-page onboarding pager (Track, Discover, Improve) with a title switcher, three
 * stepper dots and one action button labelled Skip or Done. onCreate wires the views, fills the
 * titles and attaches the adapter. Each page change then posts a PageIndicatorUpdater on the bus,
 * sets the button label, logs the screen and redraws the title and dots. The action button logs a
 * per-page event, sets RESULT_OK and either finishes for a deep-link launch or opens
 * GoToSleepActivity. Back steps the pager one page left until the first page, where it leaves the
 * activity.
 */
package com.ixnevex.drive.activities.onboarding;

import android.content.Intent;
import android.graphics.Typeface;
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
import com.ixnevex.drive.activities.navigation.GoToSleepActivity;
import com.ixnevex.drive.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import app.onboarding.DiscoverFragment;
import app.onboarding.ImproveFragment;
import app.onboarding.TrackFragment;

import app.util.AnalyticsLogger;

import events.PageIndicatorUpdater;

public class OnboardingActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    private ViewPager viewPager;
    private TextView actionButton;
    private PageIndicatorUpdater pageIndicatorUpdater;
    /**
     * Index i matches pager page i; updatePage relies on this order.
     */
    private final List<ImageView> stepperDots = new ArrayList<>();
    private TextSwitcher titleSwitcher;
    /**
     * Sized 5, but onCreate fills only indexes 0 to 2, one per page.
     */
    private final String[] pageTitles = new String[5];
    protected AnalyticsLogger tracker;

    /**
     * Sets the title for page, gives the selected drawable to the dot at the same index and the
     * default drawable to every other dot; page must be a filled index of pageTitles.
     */
    private void updatePage(int page) {
        titleSwitcher.setText(pageTitles[page]);
        for (int i = 0; i <= stepperDots.size() - 1; i++){
            if(i == page){
                stepperDots.get(i).setBackground(ResourcesCompat.getDrawable(getResources(),R.drawable.circle_stepper_selected,null));
            } else {
                stepperDots.get(i).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.circle_stepper_default, null));
            }
        }
    }

    private void bindActionButton() {
        actionButton.setOnClickListener(this::onActionClicked);
    }

    private void openSleepScreen() {
        startActivity(new Intent(this, GoToSleepActivity.class));
        finish();
    }

    private void onActionClicked(View view) {
        // Logs a different event for each of the three pages, chosen by the page showing when the
        // button is tapped.
        if(viewPager.getCurrentItem() == 0)
        {
            tracker.logEvent("TrackViewControllerSkip", "Onboarding", "ButtonPress");
        }
        else if(viewPager.getCurrentItem() == 1)
        {
            tracker.logEvent("DiscoverViewControllerSkip", "Onboarding", "ButtonPress");
        }
        else  if(viewPager.getCurrentItem() == 2)
        {
            tracker.logEvent("ImproveViewControllerDone", "Onboarding", "ButtonPress");
        }

        // RESULT_OK is set on both paths, so a caller that started this for a result sees success
        // whether the screen just finishes or opens the sleep screen.
        setResult(RESULT_OK);
        // A missing extra or a false value (getBoolean defaults to false) leads to the sleep
        // screen.
        if ((getIntent().getExtras() !=null) && (getIntent().getExtras().getBoolean("KEY_BOOLEAN_IS_DEEPLINK"))){
            finish();
        }
        else{openSleepScreen();}
    }

    /**
     * Factory for titleSwitcher; the switcher calls it for each child view it needs, so every
     * title view gets this font, size and color.
     */
    private View createTitleView() {

        TextView text = new TextView(this);
        Typeface typeface = ResourcesCompat.getFont(getApplicationContext(), R.font.open_sans_light);
        text.setGravity(Gravity.CENTER_HORIZONTAL);
        text.setTextSize(36);
        text.setTypeface(typeface);
        text.setTextColor(getResources().getColor(R.color.white_text, null));

        return text;
    }

    @Override
    public void onBackPressed() {
        // On the first page back leaves the activity; on later pages it moves the pager one page
        // left, which fires onPageSelected.
        if(viewPager.getCurrentItem() == 0){
            finish();
            super.onBackPressed();
        }
        else{
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
        }
    }

    //region Overrides
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_new_onboarding);
        // Created before the pager exists: onPageSelected uses it, and a restored pager reports its
        // page before onResume.
        tracker = new AnalyticsLogger(this);

        viewPager = findViewById(R.id.view_pager);
        actionButton = findViewById(R.id.text_view_action);

        ImageView trackDot = findViewById(R.id.image_view_track);
        ImageView analyzeDot = findViewById(R.id.image_view_discover);
        ImageView improveDot = findViewById(R.id.image_view_improve);
        titleSwitcher = findViewById(R.id.title);
        titleSwitcher.setFactory(this::createTitleView);

        // The first dot and first title are set by hand for the starting page; later pages are
        // redrawn in onPageSelected.
        trackDot.setBackground(ResourcesCompat.getDrawable(getResources(),R.drawable.circle_stepper_selected,null));
        stepperDots.add(trackDot);
        stepperDots.add(analyzeDot);
        stepperDots.add(improveDot);

        pageTitles[0] = getResources().getString(R.string.onboarding_title_track);
        pageTitles[1] = getResources().getString(R.string.onboarding_title_discover);
        pageTitles[2] = getResources().getString(R.string.onboarding_title_improve);

        OnboardingPagerAdapter onboardingPageAdapter = new OnboardingPagerAdapter(getSupportFragmentManager(), 1);
        viewPager.setAdapter(onboardingPageAdapter);
        viewPager.addOnPageChangeListener(this);
        // With three pages, keeping two off-screen pages on each side keeps every fragment alive.
        viewPager.setOffscreenPageLimit(2);
        // setCurrentText shows the first title without animation; the fade-in is attached
        // afterwards, so only later page changes animate.
        titleSwitcher.setCurrentText(pageTitles[0]);

        titleSwitcher.setInAnimation(this, R.anim.fade_in);

        // One updater instance is reused: onPageSelected overwrites its position and posts the
        // same object each time.
        pageIndicatorUpdater = new PageIndicatorUpdater();

        bindActionButton();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        pageIndicatorUpdater.setPosition(position);
        // Posted before the label and title change.
        bus.post(pageIndicatorUpdater);

        // Pages 1 and 2 get their own label and screen name; any other position, page 0 included,
        // gets Skip and the Track screen name.
        switch (position) {
            case 1: {
                actionButton.setText(R.string.skip);
                tracker.logScreen("DiscoverViewController");
                break;
            }

            case 2: {
                actionButton.setText(R.string.done);
                tracker.logScreen("ImproveViewController");
                break;
            }

            default: {
                actionButton.setText(R.string.skip);
                tracker.logScreen("TrackViewController");
                break;
            }
        }

        // Title and dots are redrawn last, after the label.
        updatePage(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Logged on every resume, whatever page is showing.
        tracker.logScreen("TrackViewController");
    }

    //endregion

    public static class OnboardingPagerAdapter extends FragmentPagerAdapter {

        public OnboardingPagerAdapter(FragmentManager fm, int behavior ) {
            super(fm, behavior);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions 0 to 2 map to Track, Discover and Improve; getCount limits the pager to
            // these, so the default branch returns a TrackFragment only for other positions.
            switch (position) {
                case 0:
                    return new TrackFragment();
                case 1:
                    return new DiscoverFragment();
                case 2:
                    return new ImproveFragment();
                default:
                    return new TrackFragment();
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public int getCount() {
            // Matches the three stepper dots and the three filled titles.
            return 3;
        }
    }

}
