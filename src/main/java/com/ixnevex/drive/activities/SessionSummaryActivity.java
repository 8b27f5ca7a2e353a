/*
 * Shows the summary screen for one stored sleep record: a greeting that depends on the time of
 * day, the body and mind scores, the respiration rate, and a chart drawn by a local HTML page in a
 * WebView. onCreate binds the views and starts loading the page with dragging and long presses
 * blocked. onResume reads the record id from the launching Intent, loads that record from the
 * database and hands updateViews to the main-thread executor. updateViews either shows the FAQ
 * hint or queues an upload, installs SessionSummaryWebClient, which fills the scores and draws the
 * chart, and wires the click handlers. The sleepRecord field stays null until onResume has run.
 */
package com.ixnevex.drive.activities;

import app.util.AppExecutors;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import com.ixnevex.drive.R;
import com.ixnevex.drive.persistence.tables.SleepRecord;
import com.ixnevex.drive.ui.BaseActivity;
import com.ixnevex.drive.ui.web.WebDisplayActivity;
import com.ixnevex.drive.views.BackgroundView;
import com.ixnevex.drive.workers.DatabaseUpdateWorkManager;

import java.util.Calendar;
import java.util.Locale;

import app.util.DisplayUtils;
import app.util.DeviceUtils;

/**
 * This activity displays a greeting to the user, show the user's body
 * and mind values, respiratory rate and a graph to represent how good they slept.
 */
public class SessionSummaryActivity extends BaseActivity {

    private WebView webView;

    TextView bodyScoreView;

    TextView mindScoreView;

    TextView respRateView;

    private TextView greetingView;

    private View webViewLayout;

    private TextView webViewBackText;

    private TextView bottomHeaderText;

    private BackgroundView backgroundView;

    private Button doneButton;

    private View absenceContainer;

    private TextView absenceBodyText;

    /**
     * Extras key under which the launching Intent carries the id of the record to show; onResume
     * reads it.
     */
    private final String sleepRecordIdKey = "SLEEP_RECORD_ID";

    /**
     * Starts true, so the FAQ hint replaces the upload only on the first updateViews pass with
     * status 2; every later pass enqueues the upload.
     */
    private boolean faqHintShown = true;

    /**
     * Reloaded on every onResume. SessionSummaryWebClient reads this field and the package-private
     * views directly.
     */
    SleepRecord sleepRecord;

    ImageView respiratoryRateIcon;
    TextView respiratoryRateLabel;

    @Override
    @SuppressLint({"SetJavaScriptEnabled", "ClickableViewAccessibility"})
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_session_summary);

        greetingView = findViewById(R.id.tvGoodMorning);
        webView = findViewById(R.id.Aura_sleepscore);
        bodyScoreView = findViewById(R.id.tvBodyScore);
        respRateView = findViewById(R.id.tvRespRate);
        mindScoreView = findViewById(R.id.tvMindScore);
        webViewLayout = findViewById(R.id.relative_layout_web_view);
        webViewBackText = findViewById(R.id.tv_webview_back);
        bottomHeaderText = findViewById(R.id.tv_bottom_header);
        backgroundView = findViewById(R.id.transition_background);
        doneButton = findViewById(R.id.btnDone);
        absenceContainer = findViewById(R.id.relative_absence_information_view_container);
        absenceBodyText = findViewById(R.id.tv_absence_body_one_secondary);
        respiratoryRateIcon = findViewById(R.id.ivRespiratoryRate);
        respiratoryRateLabel = findViewById(R.id.tvLabelRespiratoryRate);
        webView.setVisibility(View.VISIBLE);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webView.setBackgroundColor(0);
        webView.setPadding(0, 0, 0, 0);
        // The scale is a percentage that fits a 550-pixel-wide page to the screen width; for
        // example, 1080 px gives 1080 / 550 * 100 = 196.
        webView.setInitialScale(computeInitialScale());
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // JavaScript must be on because the chart is drawn by the Aura.draw call that
        // SessionSummaryWebClient injects.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("file:///android_asset/www/aura/index.html");
        webView.setEnabled(false);
        // Move events are consumed, so the chart cannot be dragged or scrolled; taps and other
        // events still reach the WebView.
        webView.setOnTouchListener((v, event) -> isMoveEvent(v, event));
        // Long clicks are consumed and long-clicking is turned off, so the WebView's own
        // long-press handling never runs.
        webView.setOnLongClickListener(v -> consumeLongClick(v));
        webView.setLongClickable(false);
        webView.setHapticFeedbackEnabled(false);
        greetingView.setText(buildGreeting());
    }

    /**
     * Returning true tells the framework the event was handled. This happens only for ACTION_MOVE.
     */
    private static boolean isMoveEvent(View view, MotionEvent motion) {
        return motion.getAction() == MotionEvent.ACTION_MOVE;
    }

    /**
     * Always returns true, which swallows every long click.
     */
    private static boolean consumeLongClick(View view) {
        return true;
    }

    private void onMindScoreClicked(View view) {
        openAboutYourActivity();
    }

    private void onBodyScoreClicked(View view) {
        openAboutYourActivity();
    }

    private void onRespRateClicked(View view) {
        openAboutYourActivity();
    }

    private void onWebViewBackClicked(View view) {
        webViewLayout.setVisibility(View.GONE);
    }

    private void onBottomHeaderClicked(View view) {
        openFaqPage();
    }

    private void onAbsenceDismissClicked(View view) {
        absenceContainer.setVisibility(View.GONE);
    }

    private void onTrackingTutorialClicked(View view) {
        Intent trackingTutorial = new Intent(this, com.ixnevex.drive.activities.TrackingTutorialActivity.class);
        startActivity(trackingTutorial);
    }

    /**
     * Runs after onResume has loaded sleepRecord, and assumes the record and its synopsis data are
     * present.
     */
    private void updateViews() {
        int sessionSummaryActivityStatus = sleepRecord.getSynopsisData().getSleepSessionStatus();
        // With status 2, the first pass shows the FAQ link text instead of queuing the upload; any
        // other status, or any later pass, queues the upload.
        if (sessionSummaryActivityStatus == 2 && faqHintShown) {
            faqHintShown = false;
            String faqsHyperlink = getString(R.string.to_learn_about_other_possible_factors_check_out_our_faqs);
            bottomHeaderText.setText(Html.fromHtml(faqsHyperlink, Html.FROM_HTML_MODE_LEGACY));
        } else {
            enqueueUploadWork();
        }

        // The client reads sleepRecord when the page finishes loading, so it is installed only
        // after the record has been loaded.
        webView.setWebViewClient(new SessionSummaryWebClient(this));

        mindScoreView.setOnClickListener(this::onMindScoreClicked);
        bodyScoreView.setOnClickListener(this::onBodyScoreClicked);
        respRateView.setOnClickListener(this::onRespRateClicked);
        webViewBackText.setOnClickListener(this::onWebViewBackClicked);
        bottomHeaderText.setOnClickListener(this::onBottomHeaderClicked);
        doneButton.setOnClickListener(this::onAbsenceDismissClicked);
        absenceBodyText.setOnClickListener(this::onTrackingTutorialClicked);

        applyGreetingLayout();
    }

    /**
     * Passes the three synopsis values to the detail screen; the respiration rate is narrowed to a
     * float. Does nothing until a record is loaded.
     */
    private void openAboutYourActivity() {
        if (sleepRecord == null) {
            return;
        }

        Intent aboutYour = new Intent(this, com.ixnevex.drive.activities.AboutYourActivity.class);
        Bundle extras = new Bundle();
        extras.putInt("tvBodyScore", sleepRecord.getSynopsisData().getBodyScore());
        extras.putInt("tvMindScore", sleepRecord.getSynopsisData().getMindScore());
        extras.putFloat("tvRespirationRate", ((float) sleepRecord.getSynopsisData().getAverageRespirationRate()));
        aboutYour.putExtras(extras);
        startActivity(aboutYour);
    }

    private void openFaqPage() {
        Intent webDisplay = new Intent(this, WebDisplayActivity.class);
        webDisplay.putExtra("url", "https://help.example/app/faq");
        startActivity(webDisplay);
    }

    /**
     * Queues a one-time DatabaseUpdateWorkManager job whose flags ask only for the sleep-record
     * upload. Each call enqueues a new, separate request.
     */
    private void enqueueUploadWork() {
        final WorkRequest.Builder<OneTimeWorkRequest.Builder, OneTimeWorkRequest> request = new OneTimeWorkRequest.Builder(DatabaseUpdateWorkManager.class);
        final Data.Builder inputData = new Data.Builder();
        inputData.putBoolean("_is_upload_sleep_record_call", true);
        inputData.putBoolean("_is_sleep_record_day_update", false);
        inputData.putBoolean("_is_history_update", false);
        inputData.putBoolean("is_update_call", false);
        request.setInputData(inputData.build());
        WorkManager.getInstance(this).enqueue(request.build());
    }

    /**
     * The greeting is repositioned only when the record reports neither a hardware failure nor an
     * interference failure.
     */
    private void applyGreetingLayout() {
        if (!sleepRecord.isHardwareFailure() && !sleepRecord.isInterferenceFailure()) {
            // This cast needs the greeting to sit inside a LinearLayout; any other parent type
            // throws ClassCastException.
            LinearLayout.LayoutParams greetingParams = (LinearLayout.LayoutParams) greetingView.getLayoutParams();

            if (greetingParams != null) {
                // Reposition the 'Good Morning' text when no failure is reported.
                greetingParams.gravity = Gravity.CENTER_HORIZONTAL;
                // 44 dp is converted to pixels so the margin keeps the same physical size on any
                // screen density.
                greetingParams.topMargin = DisplayUtils.dpToPx(44.0f, this);
                greetingView.setLayoutParams(greetingParams);
            }
        }
    }

    /**
     * Divides as doubles before truncating, so widths under 550 px give scales below 100.
     */
    private int computeInitialScale() {
        double width = DeviceUtils.getScreenWidth(this);
        return (int) ((width / 550) * 100.0);
    }

    /**
     * Despite the name, this only posts updateViews to the executor from
     * AppExecutors.mainThread(), so the views are updated there.
     */
    public void loadRecordInBackground() {
        AppExecutors.mainThread().execute(() -> updateViews());
    }

    /**
     * Ignored until a record is loaded. CLEAR_TOP closes any activities stacked above an existing
     * GuideActivity in the task, and finish removes this screen as well.
     */
    public void onClickClose(View view) {
        if (sleepRecord != null) {
            Intent mainActivity = new Intent(this, com.ixnevex.drive.activities.navigation.GuideActivity.class);
            mainActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(mainActivity);
            finish();
        }
    }

    public void onClickSleepDetails(View view) {
        if (sleepRecord != null) {
            Intent sleepActivity = new Intent(this, com.ixnevex.drive.activities.SleepDetailsActivity.class);
            // Only the record id is passed; the details screen looks the record up itself, and
            // this screen finishes so Back skips it.
            sleepActivity.putExtra("KEY_ARG_SLEEP_RECORD_ID", sleepRecord.getRecordId());
            startActivity(sleepActivity);
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the background animation while the screen is hidden; onResume restarts it.
        backgroundView.stop();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Resumes the animation only if onPause stopped it, so the first resume does not restart a
        // running animation.
        if (backgroundView.isStopped()) {
            backgroundView.resume();
        }

        // With no extras, the record is neither loaded nor shown. With extras but no id key,
        // getLong returns 0 and that id is queried.
        if (getIntent().getExtras() != null) {
            long sessionSummaryId = getIntent().getExtras().getLong(sleepRecordIdKey);
            sleepRecord = driveDatabase.sleepRecordDao().getSleepRecordById(sessionSummaryId);
            loadRecordInBackground();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers on start and unregisters in onStop, so this activity receives bus events only
        // while it is visible.
        bus.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        bus.unregister(this);
    }

    public String buildGreeting() {
        String name = DebugPreferences.getUserName();
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        String greeting = getString(R.string.good_morning_label);
        // Hours 0–4 give night, 5–11 morning, 12–16 afternoon and 17–23 evening; for example, hour
        // 13 fails the first two tests and passes hour >= 12.
        if (hour < 5) {
            greeting = getString(R.string.good_night_label);
        } else if (hour >= 17) {
            greeting = getString(R.string.good_evening_label);
        } else if (hour >= 12) {
            greeting = getString(R.string.good_afternoon_label);
        }

        return greeting + " " + name + "!";
    }
}
