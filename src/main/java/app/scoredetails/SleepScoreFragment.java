/*
 * Shows the details of one sleep record passed in as fragment arguments: a weekday date, animated
 * body, mind and breathing figures, six stage durations with their rounded sub-scores, a
 * JavaScript aura chart drawn in a local web page, and up to five answered pre-sleep questions.
 * onCreate restores the record and runs injection. onCreateView binds the views, fills durations
 * and scores and, for "byod" records, masks parts by device level. onResume redraws the aura and
 * reloads the answers from the database. Scrolling is blocked while the aura page loads and
 * released 700 ms after the draw call, and signal-problem records get an asterisk on the date and
 * a dialog button whose use is remembered in preferences.
 */
package app.scoredetails;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixnevex.drive.DriveApplication;
import com.ixnevex.drive.R;
import com.ixnevex.drive.activities.AboutYourActivity;
import com.ixnevex.drive.activities.PreSleepQuestionsActivity;
import com.ixnevex.drive.activities.SettingsExtraActivity;
import com.ixnevex.drive.activities.WatchVideoActivity;
import com.ixnevex.drive.persistence.DriveDatabase;
import com.ixnevex.drive.persistence.tables.PreSleepQuestion;
import com.ixnevex.drive.persistence.tables.RecordPreSleepQuestion;
import com.ixnevex.drive.persistence.tables.SleepRecord;
import com.ixnevex.drive.ui.auratutorial.WhatsAnAuraActivity;

import analytics.AnalyticsEvent;
import analytics.AnalyticsFacade;
import app.dalvinex.AppPreferences;
import app.util.AppExecutors;
import app.util.DateUtils2;
import app.util.DeviceUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class SleepScoreFragment extends Fragment {


    /**
     * Placeholder shown instead of a formatted duration where the device level gives no stage
     * data.
     */
    private final String emptyDuration = "--h--m";

    /**
     * Rebuilt from the arguments in onCreate; every display method reads its synopsis data, so it
     * has to be set before the view is built.
     */
    private SleepRecord sleepRecord;

    /**
     * Injected fields stay null until the injection call in onCreate.
     */
    @Inject
    DriveDatabase database;
    /**
     * Holds the ids of records whose signal dialog was already opened; read with getAppTags and
     * written with setAppList.
     */
    @Inject
    AppPreferences dismissedAlerts;
    @Inject
    AppExecutors appSettings;
    @Inject
    FirebaseAnalytics firebaseAnalytics;

    /**
     * Delays clearTouchRunnable so the scroll view stays locked for a short time after the aura is
     * drawn.
     */
    private final Handler handler = new Handler();
    /**
     * Record ids kept as strings because they are compared with getRecordId() + ""; replaced by
     * the stored list in onCreateView.
     */
    private ArrayList<String> recordIdsShown = new ArrayList<>();

    private
    TextView dateText;
    private TextView mindScoreText;
    private TextView bodyScoreText;
    private TextView breathingRateText;
    private ProgressBar mindScoreBar;
    private ProgressBar bodyScoreBar;
    private ProgressBar breathingRateBar;
    private TextView sleepDurationText;
    /**
     * Stage durations copied from the synopsis in onCreateView and read as minutes by
     * formatDuration in showDurations.
     */
    private
    double totalSleepTime;
    private View opacityView;
    private TextView timeToFallAsleepText;
    private
    double timeToSleep;
    private
    double lightSleepDuration;
    private TextView lightSleepText;
    private TextView deepSleepText;
    private double deepSleepDuration;
    private TextView remSleepText;

    private double remDuration;
    private View webClickArea;
    private TextView textView10;
    private TextView textView13;
    private TextView wakeTimeText;
    private
    double wasoTime;
    private TextView textView12;
    private TextView sleepDurationScoreText;
    private TextView bodyScoreLabel;

    private TextView timeToFallAsleepScoreText;
    private TextView interferenceMessageText;
    private TextView textView_record_light_sleep_score1;
    private TextView deepSleepScoreText;
    private TextView remSleepScoreText;
    private
    WebView auraWebView;
    private NestedScrollView scrollView;
    private ImageView dailyIcon1;
    private ImageView dailyIcon2;
    private ImageView dailyIcon3;
    private ImageView dailyIcon4;
    private ImageView dailyIcon5;
    private TextView dailyLabel1;
    private TextView dailyLabel2;
    private TextView dailyLabel3;
    private TextView dailyLabel4;
    private TextView dailyLabel5;
    private TextView dailyValue1;
    private TextView dailyValue2;
    private TextView dailyValue3;
    private TextView dailyValue4;
    private TextView dailyValue5;
    /**
     * Rounded to whole minutes, unlike the other durations, which stay fractional until
     * formatDuration truncates them.
     */
    int timeInBed;
    private TextView timeInBedText;
    private TextView wakeTimeScoreText;
    private View dummyView;
    private Button signalAlertButton;
    /**
     * This record's answers keyed by question id; filled in onResume and read by answerText.
     */
    private final Map<Integer, RecordPreSleepQuestion> preSleepAnswers = new HashMap<>();

    public SleepScoreFragment() {
        // Required empty public constructor
    }

    /**
     * Returns the icon for a question type id. For types 1 to 3 it also overwrites the question's
     * display text with a localized label, so it must run before getDisplayText is read, as
     * showPreSleepAnswers does. Unknown types give a null drawable, which clears the image.
     */
    private Drawable iconForQuestion(PreSleepQuestion q) {
        switch (q.getPreSleepQuestionTypeId()) {
            case 1: // Caffeine
                q.setDisplayText(getString(R.string.caffeine_label));
                return ResourcesCompat.getDrawable(getResources(), R.drawable.ic_caffeine, null);
            case 2: // Alcohol
                q.setDisplayText(getString(R.string.alcohol_label));
                return ResourcesCompat.getDrawable(getResources(), R.drawable.ic_alcohol, null);
            case 3: // Exercise
                q.setDisplayText(getString(R.string.exercise_label));
                return ResourcesCompat.getDrawable(getResources(), R.drawable.ic_exercise, null);
            case 4:
                return ResourcesCompat.getDrawable(getResources(), R.drawable.ic_pre_sleep_question_4, null);
            case 5:
                return ResourcesCompat.getDrawable(getResources(), R.drawable.ic_pre_sleep_question_5, null);
            case 6:
                return ResourcesCompat.getDrawable(getResources(), R.drawable.ic_pre_sleep_question_6, null);
            case 7:
                return ResourcesCompat.getDrawable(getResources(), R.drawable.ic_pre_sleep_question_7, null);
            case 8:
                return ResourcesCompat.getDrawable(getResources(), R.drawable.ic_pre_sleep_question_8, null);
            case 9:
                return ResourcesCompat.getDrawable(getResources(), R.drawable.ic_pre_sleep_question_9, null);
            default:
                return null;
        }
    }

    /**
     * Looks up this record's answer by the question's own id and asks the DAO for the display text
     * of that answer value. No answer, or a null DAO result, gives an empty string, which
     * showPreSleepAnswers treats as unanswered.
     */
    private String answerText(PreSleepQuestion q) {
        RecordPreSleepQuestion answer = preSleepAnswers.get(q.getId());
        String out = "";
        if (answer != null) {
            out = database.preSleepQuestionDao()
                    .getDisplayAnswersByParentIdAndValue(answer.getQuestionId(), answer.getAnswerValue());
        }
        return out != null ? out : "";
    }

    /**
     * Scales the web page so 650 pixels of content fill the screen width: a 1080 px screen gives
     * 1080 / 650 * 100 = 166.15, truncated to 166 percent.
     */
    private int initialScalePercent() {
        int screenWidth = DeviceUtils.getScreenWidth(getActivity());
        return (int) (screenWidth / 650.0 * 100.0);
    }

    /**
     * Hides the mind and body bars, values and labels, then the breathing group as well.
     */
    private void hideScoreViews() {
        mindScoreBar.setVisibility(View.GONE);
        mindScoreText.setVisibility(View.GONE);
        textView12.setVisibility(View.GONE);
        bodyScoreBar.setVisibility(View.GONE);
        bodyScoreText.setVisibility(View.GONE);
        bodyScoreLabel.setVisibility(View.GONE);
        hideBreathingViews();
    }

    private void hideBreathingViews() {
        breathingRateBar.setVisibility(View.GONE);
        breathingRateText.setVisibility(View.GONE);
        textView13.setVisibility(View.GONE);
    }

    /**
     * Masks results the external device cannot supply. Every level first hides the six per-stage
     * sub-scores and textView10, and levels outside 0 to 3 stop there. The switch unboxes the
     * Integer, so it must not be null. Levels 0 and 1 end the same way, with no aura, no scores
     * and all six stage durations set to the placeholder, because hideScoreViews already calls
     * hideBreathingViews.
     */
    private void applyDeviceLevel(Integer rawDeviceLevel) {
        sleepDurationScoreText.setVisibility(View.INVISIBLE);
        timeToFallAsleepScoreText.setVisibility(View.INVISIBLE);
        textView_record_light_sleep_score1.setVisibility(View.INVISIBLE);
        deepSleepScoreText.setVisibility(View.INVISIBLE);
        remSleepScoreText.setVisibility(View.INVISIBLE);
        wakeTimeScoreText.setVisibility(View.INVISIBLE);
        textView10.setVisibility(View.GONE);

        switch (rawDeviceLevel) {
            case 0:
                webClickArea.setVisibility(View.GONE);
                auraWebView.setVisibility(View.GONE);
                hideScoreViews();
                sleepDurationText.setText(emptyDuration);
                timeToFallAsleepText.setText(emptyDuration);
                lightSleepText.setText(emptyDuration);
                deepSleepText.setText(emptyDuration);
                remSleepText.setText(emptyDuration);
                wakeTimeText.setText(emptyDuration);

                break;
            // Only breathing is hidden; the scores, the aura and the durations stay.
            case 3:
                hideBreathingViews();
                break;
            case 1:
                webClickArea.setVisibility(View.GONE);
                auraWebView.setVisibility(View.GONE);
                hideScoreViews();
                sleepDurationText.setText(emptyDuration);
                timeToFallAsleepText.setText(emptyDuration);
                lightSleepText.setText(emptyDuration);
                deepSleepText.setText(emptyDuration);
                remSleepText.setText(emptyDuration);
                wakeTimeText.setText(emptyDuration);
                hideBreathingViews();
                break;
            // Keeps the aura, total sleep and time to fall asleep, but blanks the other four
            // durations.
            case 2:
                hideScoreViews();
                lightSleepText.setText(emptyDuration);
                deepSleepText.setText(emptyDuration);
                remSleepText.setText(emptyDuration);
                wakeTimeText.setText(emptyDuration);
                hideBreathingViews();
                break;
        }
    }

    private void onAuraInfoClick(View v) {
        openAuraInfo();
    }

    /**
     * These helpers take the clicked view only to match listener signatures; the view is ignored.
     */
    private static void dismissSignalDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    private void onWatchVideoClick(Dialog dialog, View v) {
        Intent intent = new Intent(getContext(), WatchVideoActivity.class);
        startActivity(intent);
        dialog.dismiss();
    }

    /**
     * Touch listener on the aura web view that returns true only for move events. It consumes
     * drags so the page cannot be panned, and other events go on to the web view.
     */
    private static boolean isActionMove(View v, MotionEvent event) {
        return event.getAction() == MotionEvent.ACTION_MOVE;
    }

    /**
     * Returning true marks a long press as handled, so the web view runs no long-press behaviour
     * of its own.
     */
    private static boolean consumeLongClick(View v) {
        return true;
    }

    /**
     * Installed on the scroll view while the aura loads; consuming every event blocks scrolling
     * until clearTouchRunnable removes it.
     */
    private static boolean consumeTouch(View v, MotionEvent event) {
        return true;
    }

    private static void dismissCloudDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Removes the scroll-blocking listener; posted 700 ms after each aura draw.
     */
    final Runnable clearTouchRunnable = new Runnable() {
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public void run() {
            scrollView.setOnTouchListener(null);
        }
    };

    /**
     * Hides the alert button and appends this record id to the stored list before any dialog
     * opens, so the button stays hidden when the view is rebuilt; the id is added on every call,
     * even when already present. A signal quality of exactly 100.0 picks the interruption dialog
     * with a support button, and any other value picks the cloud dialog with a video button. When
     * detached from the activity no dialog shows, though the id is still stored.
     */
    private void showSignalDialog(View view) {
        signalAlertButton.setVisibility(View.GONE);
        recordIdsShown.add(sleepRecord.getRecordId() + "");
        dismissedAlerts.setAppList(recordIdsShown);
        if (getActivity() != null) {
            if (sleepRecord.getSynopsisData().getSignalQualityValue() == 100.0) {

                final Dialog dialog = new Dialog(getActivity(),
                        android.R.style.Theme_Light);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_signal_interruption);
                dialog.show();

                // The support button starts the FAQ screen only while the activity is alive, and
                // it does not dismiss the dialog.
                View btnGetSupport = dialog.findViewById(R.id.btn_get_support);
                btnGetSupport.setOnClickListener(v -> {
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        Intent faqIntent = new Intent(getActivity(), SettingsExtraActivity.class);
                        faqIntent.putExtra("web_url", "https://company.example/app/faq");
                        faqIntent.putExtra("title", getString(R.string.faqs));
                        startActivity(faqIntent);
                    }

                });
                dialog.findViewById(R.id.iv_close).setOnClickListener(v -> dismissSignalDialog(dialog, v));
            } else {

                final Dialog dialog = new Dialog(getContext(),
                        android.R.style.Theme_Light);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_score_detail_cloud);
                dialog.show();
                // Watching the video starts the activity first, then dismisses the dialog.
                dialog.findViewById(R.id.btnCloudWatchVideo).setOnClickListener(v -> onWatchVideoClick(dialog, v));
                dialog.findViewById(R.id.btnScoreCloudClose).setOnClickListener(v -> dismissCloudDialog(dialog, v));
            }
        }
    }

    /**
     * Opens the daily questions for this record in log mode with a slide-up transition; skipped
     * while the activity is finishing.
     */
    private void openPreSleepQuestions(View v) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            Intent intent = new Intent(getActivity(), PreSleepQuestionsActivity.class);
            intent.putExtra("KEY_ARG_SLEEP_RECORD_ID", sleepRecord.getRecordId());
            intent.putExtra("KEY_BOOLEAN_IS_LOG_DAILY", true);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.slide_in_up, R.anim.nothing);
        }
    }

    /**
     * Shared by the body, mind and breathing values: logs a tap event and passes the three raw
     * synopsis values to the detail screen, with the respiration rate narrowed to float.
     */
    private final View.OnClickListener aboutClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            AnalyticsFacade.instance.track(AnalyticsEvent.HISTORY_BREATHING_RATE_TAP);
            float rate;
            Intent startIntent = new Intent(getActivity(), AboutYourActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("tvBodyScore", sleepRecord.getSynopsisData().getBodyScore());
            bundle.putInt("tvMindScore", sleepRecord.getSynopsisData().getMindScore());
            rate = (float) sleepRecord.getSynopsisData().getAverageRespirationRate();
            bundle.putFloat("tvRespirationRate", rate);
            startIntent.putExtras(bundle);
            startActivity(startIntent);
        }
    };
    private final View.OnClickListener webClickListener = this::onAuraInfoClick;


    /**
     * Turns minutes into the hours-and-minutes string by truncating toward zero: 455.7 gives 455,
     * which is 7 h 35 m. Values above 840 (14 h) skip the split and show as 0 h 0 m.
     */
    private String formatDuration(double totalMinutes) {
        int h = 0;
        int m = 0;
        if (totalMinutes <= 840) { // 14 h
            m = (int) totalMinutes;
            h = m / 60;
            m %= 60;
        }
        return getString(R.string.hours_and_minutes_label, h, m);
    }

    /**
     * Animator callbacks write the current animated Integer as text, so the shown values count up
     * from 0.
     */
    private void updateBreathingRate(ValueAnimator animation) {
        breathingRateText.setText(animation.getAnimatedValue().toString());
    }

    private void updateBodyScore(ValueAnimator animation) {
        bodyScoreText.setText(animation.getAnimatedValue().toString());
    }

    private void updateMindScore(ValueAnimator animation) {
        mindScoreText.setText(animation.getAnimatedValue().toString());
    }

    /**
     * Pairs with SleepRecord.fromBundle in onCreate; the record travels as arguments so it comes
     * back when the fragment is recreated.
     */
    public static SleepScoreFragment newInstance(SleepRecord sleepRecord) {
        SleepScoreFragment fragment = new SleepScoreFragment();
        fragment.setArguments(sleepRecord.asBundle());
        return fragment;
    }

    /**
     * Walks the display questions in sorted order and fills slots 1 to 5, in turn, with each
     * question that has a non-empty answer, skipping unanswered ones. For example, answers only
     * for the 2nd and 4th questions put them in slots 1 and 2, the count ends at 2, and slots 3 to
     * 5 are hidden. A sixth answer or more still raises the count but has no slot.
     */
    private void showPreSleepAnswers() {
        int countAnswers = 0;
        List<PreSleepQuestion> sortedQuestions = database.preSleepQuestionDao().getDisplayQuestionsSorted();
        for (int i = 0; i <= sortedQuestions.size() - 1; i++) {
            String answerText = answerText(sortedQuestions.get(i));
            if (!answerText.isEmpty()) {
                PreSleepQuestion question = sortedQuestions.get(i);
                switch (countAnswers) {
                    case 0:
                        dailyValue1.setText(answerText);
                        // The icon call comes before getDisplayText because it may replace the
                        // label.
                        dailyIcon1.setImageDrawable(iconForQuestion(question));
                        dailyLabel1.setText(question.getDisplayText());
                        break;
                    case 1:
                        dailyValue2.setText(answerText);
                        dailyIcon2.setImageDrawable(iconForQuestion(question));
                        dailyLabel2.setText(question.getDisplayText());
                        break;
                    case 2:
                        dailyValue3.setText(answerText);
                        dailyIcon3.setImageDrawable(iconForQuestion(question));
                        dailyLabel3.setText(question.getDisplayText());
                        break;
                    case 3:
                        dailyValue4.setText(answerText);
                        dailyIcon4.setImageDrawable(iconForQuestion(question));
                        dailyLabel4.setText(question.getDisplayText());
                        break;
                    case 4:
                        dailyValue5.setText(answerText);
                        dailyIcon5.setImageDrawable(iconForQuestion(question));
                        dailyLabel5.setText(question.getDisplayText());
                        break;
                }
                countAnswers++;
            }
        }
        updateAnswerVisibility(countAnswers);
    }

    /**
     * Each setter toggles value, icon and label together, using GONE rather than INVISIBLE so that
     * empty rows take no space.
     */
    private void setFifthAnswerVisible(boolean visible) {
        dailyValue5.setVisibility(visible ? View.VISIBLE : View.GONE);
        dailyIcon5.setVisibility(visible ? View.VISIBLE : View.GONE);
        dailyLabel5.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void setFourthAnswerVisible(boolean visible) {
        dailyValue4.setVisibility(visible ? View.VISIBLE : View.GONE);
        dailyIcon4.setVisibility(visible ? View.VISIBLE : View.GONE);
        dailyLabel4.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void setFirstAnswerVisible(boolean visible) {
        dailyValue1.setVisibility(visible ? View.VISIBLE : View.GONE);
        dailyIcon1.setVisibility(visible ? View.VISIBLE : View.GONE);
        dailyLabel1.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void setThirdAnswerVisible(boolean visible) {
        dailyValue3.setVisibility(visible ? View.VISIBLE : View.GONE);
        dailyIcon3.setVisibility(visible ? View.VISIBLE : View.GONE);
        dailyLabel3.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void setSecondAnswerVisible(boolean visible) {
        dailyValue2.setVisibility(visible ? View.VISIBLE : View.GONE);
        dailyIcon2.setVisibility(visible ? View.VISIBLE : View.GONE);
        dailyLabel2.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @SuppressLint("SetTextI18n")
    private void showSynopsisScores() {
        sleepDurationScoreText.setText(Math.round(sleepRecord.getSynopsisData().getBinSleepScoreTst()) + "/40");
        timeToFallAsleepScoreText.setText(Math.round(sleepRecord.getSynopsisData().getBinSleepScoreOnset()) + "/5");
        textView_record_light_sleep_score1.setText(Math.round(sleepRecord.getSynopsisData().getBinSleepScoreLight()) + "/5");
        deepSleepScoreText.setText(Math.round(sleepRecord.getSynopsisData().getBinSleepScoreDeep()) + "/20");
        remSleepScoreText.setText(Math.round(sleepRecord.getSynopsisData().getBinSleepScoreRem()) + "/20");
        wakeTimeScoreText.setText(Math.round(sleepRecord.getSynopsisData().getBinSleepScoreWaso()) + "/10");
    }

    /**
     * Formats all seven durations; applyDeviceLevel may later replace some of them with the
     * placeholder.
     */
    private void showDurations() {
        sleepDurationText.setText(formatDuration(totalSleepTime));
        timeToFallAsleepText.setText(formatDuration(timeToSleep));
        lightSleepText.setText(formatDuration(lightSleepDuration));
        deepSleepText.setText(formatDuration(deepSleepDuration));
        remSleepText.setText(formatDuration(remDuration));
        wakeTimeText.setText(formatDuration(wasoTime));
        timeInBedText.setText(formatDuration(timeInBed));
    }

    /**
     * Sets the final values first, then starts 1.5 s counters from 0 and 1 s decelerating fills of
     * the body and mind bars. A breathing rate that is NaN or exactly zero shows "?" with no
     * animation. Otherwise the rate is rounded, so 14.6 counts up to 15; the breathing bar is not
     * animated here.
     */
    private void animateScores() {
        int bodyScoreVal = sleepRecord.getSynopsisData().getBodyScore();
        int mindScoreVal = sleepRecord.getSynopsisData().getMindScore();
        bodyScoreText.setText(String.valueOf(bodyScoreVal));
        mindScoreText.setText(String.valueOf(mindScoreVal));

        ValueAnimator valueAnimatorBodyScore = ValueAnimator.ofInt(0, bodyScoreVal);
        valueAnimatorBodyScore.setDuration(1500);
        valueAnimatorBodyScore.addUpdateListener(this::updateBodyScore);
        valueAnimatorBodyScore.start();

        ValueAnimator valueAnimatorMindScore = ValueAnimator.ofInt(0, mindScoreVal);
        valueAnimatorMindScore.setDuration(1500);
        valueAnimatorMindScore.addUpdateListener(this::updateMindScore);
        valueAnimatorMindScore.start();

        if (Float.isNaN((float) sleepRecord.getSynopsisData().getAverageRespirationRate()) || sleepRecord.getSynopsisData().getAverageRespirationRate() == 0d) {
            breathingRateText.setText("?");
        } else {
            ValueAnimator valueAnimatorBreathing = ValueAnimator.ofInt(0, (int) Math.round(sleepRecord.getSynopsisData().getAverageRespirationRate()));
            valueAnimatorBreathing.setDuration(1500);
            valueAnimatorBreathing.addUpdateListener(this::updateBreathingRate);
            valueAnimatorBreathing.start();
        }

        ObjectAnimator animation = ObjectAnimator.ofInt(bodyScoreBar, "progress", 0, bodyScoreVal);
        animation.setDuration(1000); // 1 sec
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();
        bodyScoreBar.setProgress(bodyScoreVal);

        ObjectAnimator animation1 = ObjectAnimator.ofInt(mindScoreBar, "progress", 0, mindScoreVal);
        animation1.setDuration(1000); // 1 sec
        animation1.setInterpolator(new DecelerateInterpolator());
        animation1.start();
        mindScoreBar.setProgress(mindScoreVal);
    }

    /**
     * Shows the long weekday name of the record's start time; onCreateView may append an asterisk
     * afterwards, so this must run first.
     */
    private void showDate() {
        String weekday = DateUtils2.formatWeekdayLong(new Date(sleepRecord.getStartDateMills()));
        dateText.setText(weekday);
    }

    /**
     * Shows the first i rows and hides the rest; any count of 5 or more shows all five.
     */
    private void updateAnswerVisibility(int i) {
        setFirstAnswerVisible(i >= 1);
        setSecondAnswerVisible(i >= 2);
        setThirdAnswerVisible(i >= 3);
        setFourthAnswerVisible(i >= 4);
        setFifthAnswerVisible(i >= 5);
    }

    @SuppressLint("ClickableViewAccessibility")
    public void loadAuraWebView() {
        scrollToTop();
        this.scrollView.setOnTouchListener(SleepScoreFragment::consumeTouch);

        auraWebView.loadUrl("file:///android_asset/www/aura/index.html");
        auraWebView.reload();

        auraWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                String overallScore = String.valueOf(sleepRecord.getSynopsisData().getSleepScore());
                String deepScore = String.valueOf(sleepRecord.getSynopsisData().getBinSleepScoreDeep());
                String totalScore = String.valueOf(sleepRecord.getSynopsisData().getBinSleepScoreTst());
                String remScore = String.valueOf(sleepRecord.getSynopsisData().getBinSleepScoreRem());
                String lightScore = String.valueOf(sleepRecord.getSynopsisData().getBinSleepScoreLight());
                view.loadUrl("javascript:Aura.draw({onset: " + String.valueOf(sleepRecord.getSynopsisData().getBinSleepScoreOnset()) +
                        ",disruption:" + String.valueOf(sleepRecord.getSynopsisData().getBinSleepScoreWaso()) + ",light: " + lightScore +
                        ",deep: " + deepScore + ",rem: " + remScore + ",totalSleep: " + totalScore + ",sleepScore: " + overallScore + ",radar: null})");
                // Each finished load posts one unlock, and the blocking touch listener stays until
                // it runs.
                handler.postDelayed(clearTouchRunnable, 700);
            }
        });
    }

    public void scrollToTop() {
        this.scrollView.fullScroll(View.FOCUS_UP);
    }

    /**
     * Opens the aura explanation for this record id with FLAG_ACTIVITY_NO_HISTORY, so that screen
     * is not kept in the history once left.
     */
    public void openAuraInfo() {
        if (getActivity() != null) {
            Intent startIntent = new Intent(getActivity(), WhatsAnAuraActivity.class);
            startIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            startIntent.putExtra("KEY_UUID_INT", sleepRecord.getRecordId());
            getActivity().startActivity(startIntent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DriveApplication.getAppComponentOf(DriveApplication.getInstance()).inject(this);

        if (getArguments() != null) {
            sleepRecord = SleepRecord.fromBundle(getArguments());
        }

    }

    @SuppressLint({"ClickableViewAccessibility", "SetJavaScriptEnabled"})
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_sleep_details_score, container, false);
        // Loads the ids of records whose signal dialog was already opened.
        recordIdsShown = dismissedAlerts.getAppTags();
        dateText = v.findViewById(R.id.tv_date);
        auraWebView = v.findViewById(R.id.webview_sleepscore);
        breathingRateText = v.findViewById(R.id.tv_breathing_rate_val);
        mindScoreText = v.findViewById(R.id.tv_mind_score_val);
        bodyScoreText = v.findViewById(R.id.tv_body_score_val);
        webClickArea = v.findViewById(R.id.webview_click_area);
        this.scrollView = v.findViewById(R.id.scroll_view);
        mindScoreBar = v.findViewById(R.id.progressbar_record_mind_score);
        bodyScoreBar = v.findViewById(R.id.progressbar_record_body_score);
        breathingRateBar = v.findViewById(R.id.progressbar_record_breathing_rate);
        sleepDurationText = v.findViewById(R.id.tv_sleep_duration_val);
        timeToFallAsleepText = v.findViewById(R.id.tv_time_to_fall_asleep_val);
        lightSleepText = v.findViewById(R.id.tv_light_sleep_val);
        deepSleepText = v.findViewById(R.id.tv_deep_sleep_val);
        remSleepText = v.findViewById(R.id.tv_rem_val);
        wakeTimeText = v.findViewById(R.id.tv_wake_time_val);
        sleepDurationScoreText = v.findViewById(R.id.text_view_sleep_duration_score);
        timeToFallAsleepScoreText = v.findViewById(R.id.text_view_time_to_fall_asleep_score);
        textView_record_light_sleep_score1 = v.findViewById(R.id.text_view_light_sleep_score);
        deepSleepScoreText = v.findViewById(R.id.text_view_deep_sleep_score);
        remSleepScoreText = v.findViewById(R.id.text_view_rem_sleep_score);
        wakeTimeScoreText = v.findViewById(R.id.text_view_wake_time_score);
        timeInBedText = v.findViewById(R.id.tv_time_in_bed_val);
        View falseAbsence = v.findViewById(R.id.linear_layout_false_absence_container);
        signalAlertButton = v.findViewById(R.id.btnSignalNotificationAlert);
        Button btnCloudSignal = v.findViewById(R.id.btnCloudSignal);
        dailyIcon1 = v.findViewById(R.id.iv_daily_details_1);
        dailyIcon2 = v.findViewById(R.id.iv_daily_details_2);
        dailyIcon3 = v.findViewById(R.id.iv_daily_details_3);
        dailyIcon4 = v.findViewById(R.id.iv_daily_details_4);
        dailyIcon5 = v.findViewById(R.id.iv_daily_details_5);
        dailyLabel1 = v.findViewById(R.id.tv_daily_details_label_1);
        dailyLabel2 = v.findViewById(R.id.tv_daily_details_label_2);
        dailyLabel3 = v.findViewById(R.id.tv_daily_details_label_3);
        dailyLabel4 = v.findViewById(R.id.tv_daily_details_label_4);
        dailyLabel5 = v.findViewById(R.id.tv_daily_details_label_5);
        dailyValue1 = v.findViewById(R.id.tv_daily_details_value_1);
        dailyValue2 = v.findViewById(R.id.tv_daily_details_value_2);
        dailyValue3 = v.findViewById(R.id.tv_daily_details_value_3);
        dailyValue4 = v.findViewById(R.id.tv_daily_details_value_4);
        dailyValue5 = v.findViewById(R.id.tv_daily_details_value_5);
        opacityView = v.findViewById(R.id.view_opacity);
        dummyView = v.findViewById(R.id.view_dummy);
        Button buttonLogDay = v.findViewById(R.id.btn_log_day);
        textView10 = v.findViewById(R.id.textView10);
        textView13 = v.findViewById(R.id.textView13);
        textView12 = v.findViewById(R.id.textView12);
        bodyScoreLabel = v.findViewById(R.id.tv_body_score_label);
        interferenceMessageText = v.findViewById(R.id.sonar_interference_message);
        bodyScoreText.setOnClickListener(aboutClickListener);
        mindScoreText.setOnClickListener(aboutClickListener);
        breathingRateText.setOnClickListener(aboutClickListener);
        if (sleepRecord != null && !sleepRecord.getSource().equals("byod")) {
            webClickArea.setOnClickListener(webClickListener);
            interferenceMessageText.setVisibility(View.INVISIBLE);
        }
        btnCloudSignal.setOnClickListener(v1 -> showSignalDialog(v1));

        if (sleepRecord != null) {
            totalSleepTime = sleepRecord.getSynopsisData().getTotalSleepTime();
            timeToSleep = sleepRecord.getSynopsisData().getTimeToSleep();
            lightSleepDuration = sleepRecord.getSynopsisData().getLightSleepDuration();
            deepSleepDuration = sleepRecord.getSynopsisData().getDeepSleepDuration();
            remDuration = sleepRecord.getSynopsisData().getRemDuration();
            wasoTime = sleepRecord.getSynopsisData().getWasoTime();
            // Time in bed is rounded to whole minutes here, so 452.6 becomes 453.
            timeInBed = (int) Math.round(sleepRecord.getSynopsisData().getTimeInBed());
            // Web view setup: a transparent hardware layer, a fit-to-width scale, drags and long
            // presses consumed, no cache for the asset page, and JavaScript on so Aura.draw can
            // run.
            auraWebView.setVisibility(View.VISIBLE);
            auraWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            auraWebView.setBackgroundColor(Color.TRANSPARENT);
            auraWebView.setPadding(0, 0, 0, 0);
            auraWebView.setInitialScale(initialScalePercent());
            auraWebView.setOnTouchListener(SleepScoreFragment::isActionMove);
            auraWebView.setOnLongClickListener(SleepScoreFragment::consumeLongClick);
            auraWebView.setLongClickable(false);
            auraWebView.setHapticFeedbackEnabled(false);
            auraWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            auraWebView.getSettings().setJavaScriptEnabled(true);

            showDate();
            animateScores();

            // A false absence flag of 1, or a signal quality of exactly 100.0, marks the record:
            // the explanation and the cloud button show, and the date gets an asterisk. The alert
            // button is set only when the stored id list is non-empty; with an empty list it keeps
            // its layout visibility.
            if (sleepRecord.getSynopsisData().getFalseAbsence() == 1 || sleepRecord.getSynopsisData().getSignalQualityValue() == 100.0) {
                falseAbsence.setVisibility(View.VISIBLE);
                btnCloudSignal.setVisibility(View.VISIBLE);
                dateText.append("*");
                if (recordIdsShown.size() > 0) {
                    signalAlertButton.setVisibility(recordIdsShown.contains(sleepRecord.getRecordId() + "") ? View.GONE : View.VISIBLE);
                }
            } else {
                falseAbsence.setVisibility(View.GONE);
                btnCloudSignal.setVisibility(View.GONE);
                signalAlertButton.setVisibility(View.GONE);
            }
        }


        buttonLogDay.setOnClickListener(v1 -> openPreSleepQuestions(v1));
        showSynopsisScores();
        showDurations();

        // Device-level masking applies only to byod records with external metadata, and it runs
        // last so its placeholders replace the formatted durations.
        if (sleepRecord != null && sleepRecord.getSource().equals("byod") && sleepRecord.getExternalSourceMetadata() != null) {
            applyDeviceLevel(sleepRecord.getExternalSourceMetadata().getDeviceLevel());
        }
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();

        AnalyticsFacade.instance.track(AnalyticsEvent.BREATHING_RATE_SCREEN);
        loadAuraWebView();
        List<RecordPreSleepQuestion> recordPreSleepQuestions = database.recordPreSleepQuestionDao().getQuestionsListByRecordID(sleepRecord.getRecordId());
        if (recordPreSleepQuestions != null) {
            for (RecordPreSleepQuestion question : recordPreSleepQuestions) {
                preSleepAnswers.put(question.getQuestionId(), question);
            }
        }
        if (recordPreSleepQuestions != null && recordPreSleepQuestions.size() > 0) {
            showPreSleepAnswers();
            opacityView.setVisibility(View.INVISIBLE);
            dummyView.setVisibility(View.INVISIBLE);
        } else {
            opacityView.setVisibility(View.VISIBLE);
            dummyView.setVisibility(View.VISIBLE);
        }
    }
}
