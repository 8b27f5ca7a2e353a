/*
 * Shows one sleep record's six score categories as a swipeable pager of score cards, with a bubble
 * image that follows the selected page. onCreate reads the record id from the intent, and
 * loadRecordScores fills two six-slot arrays from the record's synopsis. The adapter's getItem
 * then builds each card from the same index of those arrays and of the parallel resource and key
 * arrays. A page listener swaps the bubble drawable, and an optional "moveto" extra picks the
 * first page shown. The analytics logger that getItem and close use is created in onResume.
 */
package com.ixnevex.drive.activities;


import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import logging.Logger;
import scoredetails.ScoreCard;
import app.util.AnalyticsLogger;

import com.ixnevex.drive.R;
import com.ixnevex.drive.persistence.tables.SleepRecord;
import com.ixnevex.drive.ui.BaseActivity;

public class AuraTutorialActivity extends BaseActivity {

    AuraPagerAdapter adapter;
    ViewPager pager;
    ImageView sliderBubble;

    private SleepRecord sleepRecord;
    protected AnalyticsLogger analytics;

    /**
     * The arrays below are parallel: index i of each, together with scores[i] and totalScores[i],
     * describes page i. getCount's fixed 6 relies on every one of them having exactly six entries.
     */
    private final int[] bubbleDrawables = new int[]{
            R.drawable.circlenav,
            R.drawable.circlenav_res,
            R.drawable.circlenav_light,
            R.drawable.circlenav_wake_time,
            R.drawable.circlenav_deep_sleep,
            R.drawable.circlenav_time_asleep
    };

    private final int[] titleResIds = new int[]{
            R.string.sleep_duration,
            R.string.time_to_fall_asleep,
            R.string.light_sleep,
            R.string.deep_sleep,
            R.string.rem_sleep,
            R.string.wakeup_time
    };

    private final int[] descriptionResIds = new int[]{
            R.string.sleep_duration_description,
            R.string.time_asleep_description,
            R.string.light_sleep_description,
            R.string.deep_sleep_description,
            R.string.rem_description,
            R.string.wake_time_description};


    private final int[] colorResIds = new int[]{
            R.color.aqua_marine,
            R.color.medium_pink,
            R.color.kelly_green,
            R.color.azure,
            R.color.tangerine,
            R.color.violet_pink};

    private final int[] progressBarResIds = new int[]{
            R.drawable.xml_progress_bar_custom_duration,
            R.drawable.xml_progress_bar_custom_time_to_fall_asleep,
            R.drawable.xml_progress_bar_custom_light_sleep,
            R.drawable.xml_progress_bar_custom_deep_sleep,
            R.drawable.xml_progress_bar_custom_rem_sleep,
            R.drawable.xml_progress_bar_custom_wake_time_sleep
    };

    /**
     * Key handed to each card; index 5, "disruption", sits on the page whose score comes from the
     * WASO bin score and whose total is the WASO time.
     */
    private final String[] scoreKeys = {
            "totalSleep",
            "onset",
            "light",
            "deep",
            "rem",
            "disruption"
    };

    /**
     * Both arrays are filled by loadRecordScores: scores holds each bin score divided by its
     * category maximum, and totalScores holds the record's raw value for the same category.
     */
    private double[] scores;
    private double[] totalScores;

    /**
     * Per-category maxima; the six sum to 100 (40 + 5 + 5 + 20 + 20 + 10). maxScores lists them in
     * page order so that scores[i] is divided by maxScores[i].
     */
    final int maxTotalSleep = 40;
    final int maxOnset = 5;
    final int maxLight = 5;
    final int maxDeep = 20;
    final int maxRem = 20;
    final int maxWaso = 10;

    final int[] maxScores = {maxTotalSleep, maxOnset, maxLight, maxDeep, maxRem, maxWaso };


    /**
     * Looks up the record named by the KEY_UUID_INT extra, using id 0 when the extra is absent,
     * and fills both arrays in page order. Any exception from the lookup or the getters propagates
     * to onCreate, which logs it and carries on.
     */
    private void loadRecordScores() {
        Intent parentIntent = getIntent();
        long recordId = parentIntent.getLongExtra("KEY_UUID_INT", 0);

        sleepRecord = driveDatabase.sleepRecordDao().getSleepRecordById(recordId);

        scores = new double[6];
        scores[0] = (sleepRecord.getSynopsisData().getBinSleepScoreTst()/maxScores[0]);
        Logger.tag("ScoresSleep").log("scores[0]:%s", scores[0]);
        scores[1] = sleepRecord.getSynopsisData().getBinSleepScoreOnset()/maxScores[1];
        Logger.tag("ScoresSleep").log("scores[0]:%s", scores[1]);
        scores[2] = sleepRecord.getSynopsisData().getBinSleepScoreLight()/maxScores[2];
        scores[3] = sleepRecord.getSynopsisData().getBinSleepScoreDeep()/maxScores[3];
        scores[4] = sleepRecord.getSynopsisData().getBinSleepScoreRem()/maxScores[4];
        scores[5] = sleepRecord.getSynopsisData().getBinSleepScoreWaso()/maxScores[5];

        totalScores = new double[6];
        totalScores[0] = sleepRecord.getSynopsisData().getTotalSleepTime();
        totalScores[1] = sleepRecord.getSynopsisData().getTimeToSleep();
        Logger.tag("ScoresSleep").log("totalscores[0]:%s", totalScores[0]);
        Logger.tag("ScoresSleep").log("totalscores[1]:%s", totalScores[1]);
        totalScores[2] = sleepRecord.getSynopsisData().getLightSleepDuration();
        totalScores[3] = sleepRecord.getSynopsisData().getDeepSleepDuration();
        totalScores[4] = sleepRecord.getSynopsisData().getRemDuration();
        totalScores[5] = sleepRecord.getSynopsisData().getWasoTime();

    }


    /**
     * position indexes bubbleDrawables directly, so it must stay within 0 to 5, the pager's page
     * range.
     */
    private void setBubbleImage(int position) {
        sliderBubble.setImageResource(bubbleDrawables[position]);
    }

    /**
     * Logs a completion event before finishing. analytics is already set here, because onResume
     * creates it before the activity can receive clicks.
     */
    public void close(View view) {

        analytics.logEvent("What is an Aura Done", "SleepHistory", "Done");
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_auratutorial);

        pager = findViewById(R.id.pager);

        // Behavior value 1 is FragmentPagerAdapter's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so
        // only the visible card reaches the resumed state.
        adapter = new AuraPagerAdapter(getSupportFragmentManager(), 1);
        pager.setAdapter(adapter);
        sliderBubble = findViewById(R.id.sliderBubble);

        // The database read runs inline, before the pager lays out its first page: getItem reads
        // the scores, totalScores and sleepRecord fields that this call fills.
        try{loadRecordScores();} catch (Exception e) {Logger.error(e);}

        // Registered before the setCurrentItem call below, so a jump to a nonzero page is
        // delivered to onPageSelected and updates the bubble.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setBubbleImage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // ViewPager reports onPageSelected only when the item changes, and it starts on 0. So
        // moveto 0 and a missing extra both set the first bubble by hand, while moveto 3, for
        // example, updates the bubble through the listener instead.
        if (getIntent().hasExtra("moveto")) {
            int moveTo = getIntent().getIntExtra("moveto", 0);
            pager.setCurrentItem(moveTo);
            if (moveTo == 0) setBubbleImage(moveTo);
        } else
            setBubbleImage(0);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Recreated on every resume; getItem and close read this field.
        analytics = new AnalyticsLogger(this);

    }

    /**
     * Serves six fixed pages and reads the enclosing activity's arrays, which is why it is an
     * inner class rather than a static one.
     */
    public class AuraPagerAdapter extends FragmentPagerAdapter {

        public AuraPagerAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public int getCount() {
            return 6;
        }

        /**
         * FragmentPagerAdapter calls this only when the fragment manager holds no fragment for the
         * position, so the analytics event fires once per page creation, not on every swipe. The
         * event name carries the title's integer resource id, not its text.
         */
        @Override
        public Fragment getItem(int position) {

            analytics.logEvent("What is an Aura " + titleResIds[position], "SleepHistory", "ButtonPress");

            return new ScoreCard.ScoreCardBuilder()
                    .setKey(scoreKeys[position])
                    .setTotalScore(totalScores[position])
                    .setProgressBar(progressBarResIds[position])
                    .setColor(colorResIds[position])
                    .setTitle(getString(titleResIds[position]))
                    .setScore(scores[position])
                    .setDescription(getString(descriptionResIds[position]))
                    .build(sleepRecord);
        }
    }
}
