/*
 * Shows a summary of the mind, body and respiration scores passed in the launching intent's
 * extras. Each number counts up from zero, and the two progress bars fill to match. onCreate binds
 * the views, logs the screen and then reads the extras. A respiration rate that is neither NaN nor
 * zero is shown highlighted; otherwise every respiration view is hidden and the title switches to
 * a mind-and-body wording. The got-it button closes the screen and logs an event through the
 * logger that onResume creates.
 */
package com.ixnevex.drive.activities;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.ixnevex.drive.R;
import com.ixnevex.drive.ui.BaseActivity;

import app.util.AnalyticsLogger;

public class AboutYourActivity extends BaseActivity {

    TextView titleView;
    TextView bodyScoreView;
    TextView mindScoreView;
    TextView respirationRateView;
    ImageView respirationImage;
    ImageView respirationImageSecond;
    ProgressBar mindScoreBar;
    ProgressBar bodyScoreBar;
    protected AnalyticsLogger analytics;
    TextView respirationRateLabel;
    TextView bmpLabel;
    TextView breathingRateDescription;

    /**
     * Animates the bar's "progress" property from whatever it currently shows to value over 1.5 s.
     * ObjectAnimator drives it through the bar's setProgress setter, and the animation starts at
     * once with no delay.
     */
    private void animateProgress(ProgressBar progressBar, int value) {

        ObjectAnimator anim = ObjectAnimator.ofInt(progressBar, "progress", value);
        anim.setDuration(1500);
        anim.start();
    }

    /**
     * Counts the view's text from min up to value, writing each intermediate integer as a frame is
     * drawn. Until delay has passed, the text keeps its layout value. Example: min 0, value 80,
     * delay 500, duration 1500 shows 0 after half a second and reaches 80 two seconds after start.
     */
    private void animateScore(TextView scoreView, int min, int value, long delay, long duration) {
        ValueAnimator animator = ValueAnimator.ofInt(min, value);
        animator.setStartDelay(delay);
        animator.setDuration(duration);
        animator.addUpdateListener(valueAnimator -> setAnimatedText(scoreView, valueAnimator));

        animator.start();

    }

    /**
     * The animator is built with ofInt, so the animated value is a boxed Integer and toString
     * gives plain digits with no decimals.
     */
    private static void setAnimatedText(TextView animatableTextView, ValueAnimator valueAnimator) {
        animatableTextView.setText(valueAnimator.getAnimatedValue().toString());
    }

    /**
     * analytics is assigned in onResume, so this relies on the activity having resumed before the
     * button can be tapped.
     */
    private void onGotItClicked(View v) {
        finish();
        analytics.logEvent("Night Record Mind-Body-Respiration Got it", "SleepHistory", "OK");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_your);

        // A separate logger instance is used only for the screen event; the analytics field stays
        // unset until onResume.
        new AnalyticsLogger(this).logScreen("AboutMBRViewController");
        Button okButton = findViewById(R.id.about_your_button);
        okButton.setOnClickListener(this::onGotItClicked);

        respirationRateView = findViewById(R.id.respirationRateScore);
        mindScoreView = findViewById(R.id.mind_score);
        bodyScoreView = findViewById(R.id.bodyScope);
        respirationRateLabel = findViewById(R.id.tvAboutYourRespRateLabel);
        respirationImage = findViewById(R.id.ivAboutYourResp);
        respirationImageSecond= findViewById(R.id.ivAboutYourResp2);
        mindScoreBar = findViewById(R.id.PMindScore);
        bodyScoreBar = findViewById(R.id.PBodyScore);
        titleView = findViewById(R.id.about_your_title);
        bmpLabel = findViewById(R.id.tv_bmp_label);
        breathingRateDescription = findViewById(R.id.tv_breathing_rate_description);

        Bundle extras = getIntent().getExtras();
        // Without extras nothing is animated and every view keeps its layout defaults, including
        // the respiration views.
        if (extras != null) {
            //animate bar

            animateScore(bodyScoreView,0, extras.getInt("tvBodyScore"), 500, 1500);
            animateScore(mindScoreView,0,  extras.getInt("tvMindScore"), 500, 1500);
            // The bars read the same keys as the text counters, so bar and number end on the same
            // value; the bars start immediately, while the text waits 500 ms.
            animateProgress(mindScoreBar, extras.getInt("tvMindScore"));
            animateProgress(bodyScoreBar, extras.getInt("tvBodyScore"));

            // Bundle.getFloat returns 0 for a missing key, so an absent rate takes the else branch
            // just like an explicit zero or NaN.
            if (!Float.isNaN(extras.getFloat("tvRespirationRate")) && !(extras.getFloat("tvRespirationRate") == 0.0)) {

                respirationRateLabel.setTextColor(getResources().getColor(R.color.text_white, null));
                respirationImageSecond.setVisibility(View.VISIBLE);
                respirationRateView.setTextColor(getResources().getColor(R.color.text_white, null));
                respirationImage.setBackground(ResourcesCompat.getDrawable(this.getResources(), R.drawable.ic_oval_full_circle, null));
                // The rate is rounded to the nearest whole number before counting, so 14.6 is
                // shown as 15.
                animateScore(respirationRateView, 0, Math.round(extras.getFloat("tvRespirationRate")), 500, 1500);
            } else {
                // Removes the whole respiration block, including the bpm label and the
                // description, so the layout collapses to the mind and body scores.
                respirationImage.setVisibility(View.GONE);
                respirationImageSecond.setVisibility(View.GONE);
                respirationRateView.setVisibility(View.GONE);
                respirationRateLabel.setVisibility(View.GONE);
                bmpLabel.setVisibility(View.GONE);
                breathingRateDescription.setVisibility(View.GONE);
                titleView.setText(R.string.about_your_mind_and_body);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        analytics = new AnalyticsLogger(this);
    }

}
