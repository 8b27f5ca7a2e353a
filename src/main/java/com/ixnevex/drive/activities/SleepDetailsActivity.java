/*
 * Shows one stored sleep record in two tabs, score and graph. onCreate reads the record id and a
 * source flag from the intent extras and loads the record from the database. It queues a raw-data
 * upload when the network is available, then creates both fragments before attaching the pager
 * adapter, which returns those fragment fields. Tab margins are then set in dp. The back button
 * and the done button both go to the guide or history screen, chosen by the source flag, and clear
 * the activities above it.
 */
package com.ixnevex.drive.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.android.material.tabs.TabLayout;
import com.ixnevex.drive.R;
import com.ixnevex.drive.activities.navigation.GuideActivity;
import com.ixnevex.drive.persistence.tables.SleepRecord;
import com.ixnevex.drive.ui.BaseActivity;
import com.ixnevex.drive.ui.history.HistoryActivity;
import com.ixnevex.drive.views.NoSwipeViewPager;
import com.ixnevex.drive.workers.RSTRawDataUploadWorkManager;

import app.util.AnalyticsLogger;
import app.util.DisplayUtils;
import app.util.NetworkUtils;

import analytics.AnalyticsEvent;
import analytics.AnalyticsFacade;

import app.scoredetails.SleepGraphFragment;
import app.scoredetails.SleepScoreFragment;

public class SleepDetailsActivity extends BaseActivity {

    /**
     * Serves the two fragments that bindFragments creates: position 1 is the graph, and any other
     * position is the score fragment.
     */
    public class SectionsPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

        public SectionsPagerAdapter(Context context, FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public Fragment getItem(int position) {
            // getItem is called to instantiate the fragment for the given page.
            if (position == 1)
                return graphFragment;
            return scoreFragment;
        }

        @Override
        public int getItemPosition(Object object) {
            // refresh all fragments when data set changed
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public int getCount() {
            // Show 2 total pages.
            return 2;
        }


        /**
         * Returns the fragment made or reused by the base class, whatever the switch does.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment createdFragment = (Fragment) super.instantiateItem(container, position);
            switch (position) {
                case 0:
                    SleepScoreFragment scoreFragment = SleepDetailsActivity.this.scoreFragment;
                    break;
                case 1:
                    SleepGraphFragment graphFragment = SleepDetailsActivity.this.graphFragment;
                    break;
            }
            return createdFragment;
        }

        /**
         * setupWithViewPager reads these tab titles. Positions other than 0 and 1 get null.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return getString(R.string.score_title);
                case 1:
                    return getString(R.string.graph_title);
            }
            return null;
        }
    }

    private SleepScoreFragment scoreFragment;
    private SleepGraphFragment graphFragment;
    /**
     * Set from the extras and defaults to false. It decides where back navigation goes.
     */
    private boolean fromSummary;
    protected AnalyticsLogger analyticsTracker;

    private void bindFragments(SleepRecord sleepRecord) {
        scoreFragment = SleepScoreFragment.newInstance(sleepRecord);
        graphFragment = SleepGraphFragment.newInstance(sleepRecord);
    }

    private void onDoneClick(View view) {
        onBackPressed();
    }

    /**
     * The upload check runs before the fragments are built, and both fragments get the same
     * record.
     */
    private void loadRecord(SleepRecord sleepRecord) {

        uploadRawDataIfNeeded();

        bindFragments(sleepRecord);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sleep_details);

        // Change Toolbar (status bar area) Color
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.header_bg_new, null));

        // update Slide Pager View
        NoSwipeViewPager viewPager = findViewById(R.id.view_pager);

        ImageView doneButton = findViewById(R.id.tvDone);

        TabLayout tabLayout = findViewById(R.id.tab_layout);

        // The extras carry the record id and whether the caller was the summary screen. Without
        // extras, no record is loaded and the fragment fields stay unset.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            long sleepRecordId = extras.getLong("KEY_ARG_SLEEP_RECORD_ID");
            fromSummary=extras.getBoolean("KEY_INTENT_IS_FROM_SUMMARY",false);
            SleepRecord sleepRecord = driveDatabase.sleepRecordDao().getSleepRecordById(sleepRecordId);

            loadRecord(sleepRecord);
        }

        //Create PageViewerAdapter; behavior 1 resumes only the current fragment
        SectionsPagerAdapter sectionsPageAdapter = new SectionsPagerAdapter(this, getSupportFragmentManager(),
                1);
        viewPager.setAdapter(sectionsPageAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Passes 28 dp for both sides; applyTabPadding explains how the two values are used.
        applyTabPadding(tabLayout,28,28);
        doneButton.setOnClickListener(this::onDoneClick);
    }

    /**
     * Treats the TabLayout's first child as the tab strip. For each tab it removes the minimum
     * width and the side padding, then sets margins. The first tab gets firstTabPaddingDp at its
     * start, the last tab gets it at its end, and every other side gets otherTabsPaddingDp. With
     * the two tabs here, both tabs end up with 28 dp start and end margins. A single tab takes
     * only the first branch. If the first child is not a ViewGroup, nothing changes.
     */
    private void applyTabPadding(TabLayout tabLayout, int firstTabPaddingDp, int otherTabsPaddingDp) {

        int firstPadding = DisplayUtils.dpToPx(firstTabPaddingDp, this);
        int otherPadding = DisplayUtils.dpToPx(otherTabsPaddingDp, this);

        View tabStrip = tabLayout.getChildAt(0);
        if (tabStrip instanceof ViewGroup) {
            ViewGroup tabStripViewGroup = (ViewGroup) tabStrip;

            int tabCount = tabStripViewGroup.getChildCount();
            for (int i = 0; i < tabCount; i++) {
                View tabView = tabStripViewGroup.getChildAt(i);

                tabView.setMinimumWidth(0);
                tabView.setPadding(0, tabView.getPaddingTop(),
                        0, tabView.getPaddingBottom());

                if (tabView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams layoutParams =
                            (ViewGroup.MarginLayoutParams) tabView.getLayoutParams();

                    if (i == 0) {
                        // first
                        setTabMargins(layoutParams, firstPadding, otherPadding);
                    } else if (i == tabCount - 1) {
                        // last
                        setTabMargins(layoutParams, otherPadding, firstPadding);
                    } else {
                        // middle
                        setTabMargins(layoutParams, otherPadding, otherPadding);
                    }
                }
            }

            // Requests a new layout so the changed margins take effect.
            tabLayout.requestLayout();
        }
    }

    private void setTabMargins(ViewGroup.MarginLayoutParams layoutParams, int start, int end) {
        layoutParams.setMarginStart(start);
        layoutParams.setMarginEnd(end);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_sleep_details, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed without any action.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        analyticsTracker = new AnalyticsLogger(this);
        DisplayMetrics dm = new DisplayMetrics();
        // The screen is tracked through the analytics facade on every resume.
        AnalyticsFacade.INSTANCE.trackScreen(AnalyticsEvent.SLEEP_DETAILS_SCREEN);

        WindowManager w = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
        w.getDefaultDisplay().getRealMetrics(dm);
    }

    /**
     * Does not simply return to the previous activity. It starts the guide or history screen with
     * CLEAR_TOP, which brings an existing instance forward and removes the activities above it,
     * then finishes this one. History also gets isFromDetails true.
     */
    @Override
    public void onBackPressed() {
        Intent intent;
        if (fromSummary) {
            intent = new Intent(this, GuideActivity.class);
        } else {
            intent = new Intent(this, HistoryActivity.class);
            intent.putExtra("isFromDetails",true);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Queues a one-time raw-data upload worker only if the network is available right now. Without
     * a network nothing is queued, and this method makes no retry.
     */
    public void uploadRawDataIfNeeded() {

        if (NetworkUtils.isNetworkAvailable(this)){
            OneTimeWorkRequest requestDataWorker = new OneTimeWorkRequest.Builder(RSTRawDataUploadWorkManager.class)
                    .build();
            WorkManager
                    .getInstance(this)
                    .enqueue(requestDataWorker);
        }
    }
}
