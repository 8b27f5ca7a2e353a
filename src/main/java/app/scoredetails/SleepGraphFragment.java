/*
 * Builds an interactive sleep graph from one SleepRecord: each code in the record's hypnogram list
 * becomes a colored bar whose tag is a HypnogramBean holding its stage name and a start time
 * stepped 30 seconds per code, with an hour-label row built beside it. A draggable selector and a
 * spin wheel move a pointer across the bars, and after each move findOverlappingView picks the bar
 * under the pointer so its bean sets the time text, stage text and tint. The wheel and the
 * selector steer each other through shared fields: the wheel listener turns minute changes into
 * synthetic ACTION_MOVE events with source 0, while real drags step hour and minute and push them
 * to the wheel. onCreate must fill stageNames and sleepRecord before onCreateView builds the bars,
 * and onResume reads screen positions before resyncing the labels.
 */
package app.scoredetails;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.ImageViewCompat;

import com.ixnevex.drive.DriveApplication;
import com.ixnevex.drive.R;
import com.ixnevex.drive.models.HypnogramBean;
import com.ixnevex.drive.persistence.tables.SleepRecord;

import giliy.com.circulartimerclock.SpinWheelView;

import logging.Logger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import app.base.BaseFragment;

import app.util.AnalyticsLogger;
import app.util.DateUtils2;
import app.util.DisplayUtils;

/**
 * All graph state lives in fields because the wheel listener, the touch listener and onResume run
 * at different times and read each other's values.
 */
public class SleepGraphFragment extends BaseFragment {
    /**
     * Bars in drawing order, left to right; findOverlappingView scans them in this order and the
     * edge cases read the first and last entries.
     */
    private final List<View> hypnogramViews = new ArrayList<>();
    /**
     * Maps hypnogram codes 0 to 9 to upper-case stage names, filled in onCreate; every bean's
     * stage string comes from here and the color and label checks compare against the same
     * entries, so changing a value changes both sides together.
     */
    private final HashMap<Integer, String> stageNames = new HashMap<>();
    /**
     * Source value stamped on synthetic move events from the wheel listener; the touch listener
     * compares event.getSource() against it (auto-unboxed to 0) to tell those apart from finger
     * drags.
     */
    private final Integer zeroSource = 0;
    private final int[] containerLocation = new int[2];
    private final int[] leftLocation = new int[2];
    private final int[] rightLocation = new int[2];
    /**
     * True after refreshMatchedStage and false once a move passes the edge check; while true, the
     * edge-pinning branch in ACTION_MOVE is skipped, so the first move after a resume always
     * reaches the normal path.
     */
    private boolean settled = true;
    /**
     * Millisecond value of the previous wheel reading, taken from the same parsed "HH:mm" dates;
     * each step is measured against it. It starts at 0, so the first wheel reading yields a step
     * equal to that date's whole value in minutes.
     */
    private long lastTimeMillis = 0;
    private SpinWheelView spinWheel;
    private ImageView ovalGraph;
    private LinearLayout selectorView;
    private LinearLayout hypnogramLayout;
    private LinearLayout hypnogramContainer;
    private TextView timeText;
    private TextView stageText;
    private View pointerView;
    private View pointerLeft;
    private View pointerRight;
    private SleepRecord sleepRecord;
    /**
     * Hour and minute form the time pushed to the spin wheel on each real drag step; the wrap
     * logic in ACTION_MOVE keeps hour in 0..23 and minute in 0..59.
     */
    private int hour = 1; // set the hours
    private int minute = 10; // set the min
    /**
     * Format for bean start times and the 30-second stepping; "H:mm:ss" carries no date, so only
     * the time of day survives a parse and format round trip, in the default zone.
     */
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("H:mm:ss", Locale.getDefault());
    private final SimpleDateFormat hourMinuteFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    private final SimpleDateFormat minuteFormat = new SimpleDateFormat("mm", Locale.getDefault());
    /**
     * English locale keeps the AM/PM suffix as two Latin letters, which the hour-label code trims
     * to one, e.g. "11PM" becomes "11P".
     */
    private final SimpleDateFormat hourAmPmFormat = new SimpleDateFormat("ha", Locale.ENGLISH);
    /**
     * Every caller sets UTC on this before parsing a record timestamp, so whichever zone an
     * earlier call left behind does not affect the next parse.
     */
    private final SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
    private final SimpleDateFormat amPmFormat = new SimpleDateFormat("h:mm a", Locale.getDefault());
    private final SimpleDateFormat displayFormat = new SimpleDateFormat("h:mm a", Locale.getDefault());
    /**
     * Bar found by the last successful findOverlappingView call; read only right after such a call
     * returns true.
     */
    private View matchedView;
    /**
     * Raw screen x used for synthetic events: set from the finger's raw x on real moves and
     * shifted by the wheel listener's step in minutes; pointerY holds the last finger raw y.
     */
    private int pointerX;
    private int pointerY;
    /**
     * Minute counts of the last two wheel readings, compared to decide the direction of a wheel
     * step.
     */
    private int previousMinute = 0;
    private int currentMinute = 0;
    /**
     * Read once in onCreate from the system setting; chooses 24-hour or AM/PM output in formatTime
     * and formatClock.
     */
    private boolean is24Hour = false;

    /**
     * Sets the oval graph tint and the time and stage text colors from the bean's stage name,
     * checking stageNames entries 1 to 9 in order with case-sensitive equals; any other value,
     * including "NONE", falls back to test_black. For ASLEEP the tint uses hypnogram_in_bed while
     * the texts use hypnogram_asleep. Needs the views bound in onCreateView and the map filled in
     * onCreate.
     */
    private void updateStageColors(HypnogramBean bean) {
        if (bean.getSleepStage().equals(stageNames.get(1))) {
            ImageViewCompat.setImageTintList(this.ovalGraph, ColorStateList.valueOf(this.getResources().getColor(R.color.violet_pink, null)));
            this.stageText.setTextColor(this.getResources().getColor(R.color.violet_pink, null));
            this.timeText.setTextColor(this.getResources().getColor(R.color.violet_pink, null));
        } else if (bean.getSleepStage().equals(stageNames.get(2))) {
            ImageViewCompat.setImageTintList(this.ovalGraph, ColorStateList.valueOf(this.getResources().getColor(R.color.absent_state_color, null)));
            this.stageText.setTextColor(this.getResources().getColor(R.color.absent_state_color, null));
            this.timeText.setTextColor(this.getResources().getColor(R.color.absent_state_color, null));
        } else if (bean.getSleepStage().equals(stageNames.get(3))) {
            ImageViewCompat.setImageTintList(this.ovalGraph, ColorStateList.valueOf(this.getResources().getColor(R.color.unknown_state_color, null)));
            this.stageText.setTextColor(this.getResources().getColor(R.color.unknown_state_color, null));
            this.timeText.setTextColor(this.getResources().getColor(R.color.unknown_state_color, null));
        } else if (bean.getSleepStage().equals(stageNames.get(4))) {
            ImageViewCompat.setImageTintList(this.ovalGraph, ColorStateList.valueOf(this.getResources().getColor(R.color.pause_state_color, null)));
            this.stageText.setTextColor(this.getResources().getColor(R.color.pause_state_color, null));
            this.timeText.setTextColor(this.getResources().getColor(R.color.pause_state_color, null));
        } else if (bean.getSleepStage().equals(stageNames.get(5))) {
            ImageViewCompat.setImageTintList(this.ovalGraph, ColorStateList.valueOf(this.getResources().getColor(R.color.kelly_green, null)));
            this.stageText.setTextColor(this.getResources().getColor(R.color.kelly_green, null));
            this.timeText.setTextColor(this.getResources().getColor(R.color.kelly_green, null));
        } else if (bean.getSleepStage().equals(stageNames.get(6))) {
            ImageViewCompat.setImageTintList(this.ovalGraph, ColorStateList.valueOf(getResources().getColor(R.color.azure, null)));
            this.stageText.setTextColor(this.getResources().getColor(R.color.azure, null));
            this.timeText.setTextColor(this.getResources().getColor(R.color.azure, null));
        } else if (bean.getSleepStage().equals(stageNames.get(7))) {
            ImageViewCompat.setImageTintList(this.ovalGraph, ColorStateList.valueOf(this.getResources().getColor(R.color.tangerine, null)));
            this.stageText.setTextColor(this.getResources().getColor(R.color.tangerine, null));
            this.timeText.setTextColor(this.getResources().getColor(R.color.tangerine, null));
        } else if (bean.getSleepStage().equals(stageNames.get(8))) {
            ImageViewCompat.setImageTintList(this.ovalGraph, ColorStateList.valueOf(this.getResources().getColor(R.color.hypnogram_in_bed, null)));
            this.stageText.setTextColor(this.getResources().getColor(R.color.hypnogram_asleep, null));
            this.timeText.setTextColor(this.getResources().getColor(R.color.hypnogram_asleep, null));
        } else if (bean.getSleepStage().equals(stageNames.get(9))) {
            ImageViewCompat.setImageTintList(this.ovalGraph, ColorStateList.valueOf(this.getResources().getColor(R.color.hypnogram_in_bed, null)));
            this.stageText.setTextColor(this.getResources().getColor(R.color.hypnogram_in_bed, null));
            this.timeText.setTextColor(this.getResources().getColor(R.color.hypnogram_in_bed, null));
        } else {
            ImageViewCompat.setImageTintList(this.ovalGraph, ColorStateList.valueOf(getResources().getColor(R.color.test_black, null)));
            timeText.setTextColor(getResources().getColor(R.color.test_black, null));
            stageText.setTextColor(getResources().getColor(R.color.test_black, null));
        }
    }

    /**
     * Turns a bean start time ("H:mm:ss", as made by the stepping loop) into display text by
     * parsing with timeFormat and passing the date and the 24-hour flag to
     * DateUtils2.formatClockTime.
     */
    private String formatTime(String dateTimeString) {
        Date date = DateUtils2.parseSafely(timeFormat, dateTimeString);
        return DateUtils2.formatClockTime(date, is24Hour);
    }

    /**
     * Formats a record timestamp for the bed and wake-up labels: parsed as UTC, then shown in the
     * default zone as "HH:mm" (with " Uhr" appended when the default locale equals Locale.GERMANY)
     * or as "h:mm a". An unparsable string gives "".
     */
    private String formatClock(String dateTimeString) {
        isoFormat.setTimeZone(TimeZone.getTimeZone("UTC")); // Parse as UTC
        Date date = DateUtils2.parseSafely(isoFormat, dateTimeString);
        if (date != null) {
            if (is24Hour) {
                String pattern =
                        Locale.GERMANY.equals(Locale.getDefault()) ? "HH:mm 'Uhr'" : "HH:mm";

                return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
            } else {
                // The shared amPmFormat has no zone set, so the UTC instant is written as
                // default-zone clock time.
                return amPmFormat.format(date);
            }
        }
        // Only reached when parsing failed; each later caller sets UTC again before its own parse.
        isoFormat.setTimeZone(TimeZone.getDefault());
        return "";
    }

    /**
     * Date label for the record's start, built from its millisecond start value by
     * DateUtils2.formatWeekdayDate.
     */
    private String formatStartDate() {
        return DateUtils2.formatWeekdayDate(new Date(sleepRecord.getStartDateMills()));
    }

    /**
     * Gives the local start time used for the first bar, rounded down to a half minute: seconds
     * above 30 become 30, seconds 0 to 30 become 0. E.g. a start at 22:14:45 local gives
     * "22:14:30", and one at 22:14:30 gives "22:14:00". Returns "" when parsing fails.
     */
    private String roundToHalfMinute(String dateTimeString) {
        isoFormat.setTimeZone(TimeZone.getTimeZone("UTC")); // Parse as UTC
        Date date = DateUtils2.parseSafely(isoFormat, dateTimeString);
        if (date == null) {
            return "";
        }
        isoFormat.setTimeZone(TimeZone.getDefault());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        if (calendar.get(Calendar.SECOND) > 30) {
            calendar.set(Calendar.SECOND, 30);
        } else {
            calendar.set(Calendar.SECOND, 0);
        }
        // timeFormat has no zone set, so the UTC instant comes out as default-zone clock time
        // without a date.
        return timeFormat.format(calendar.getTime());
    }

    /**
     * Record timestamp as "h:mm a" in the default zone, or "" if unparsable; used to compare the
     * graph's last step with the record's end time.
     */
    private String formatAmPm(String dateTimeString) {
        isoFormat.setTimeZone(TimeZone.getTimeZone("UTC")); // Parse as UTC
        Date date = DateUtils2.parseSafely(isoFormat, dateTimeString);
        if (date != null) {
            return amPmFormat.format(date);
        }
        isoFormat.setTimeZone(TimeZone.getDefault());
        return "";
    }

    /**
     * Same "h:mm a" pattern applied to a millisecond value; its output is compared as a string
     * with formatAmPm's, so both must keep the same pattern.
     */
    private String formatMillisAmPm(long dateTimeString) {
        SimpleDateFormat format = new SimpleDateFormat("h:mm a", Locale.getDefault());
        return format.format(new Date(dateTimeString));
    }

    /**
     * Finds the first bar that overlaps the top-left quarter of checkedView on screen: the checked
     * rectangle spans half the view's measured width and height from its screen origin, each bar's
     * rectangle its full measured size. On a hit it stores the bar in matchedView and stops; with
     * no hit, or no bars, it returns false and leaves matchedView as it was. E.g. a 20 px wide
     * pointer at x 100 tests x 100 to 110.
     */
    private boolean findOverlappingView(View checkedView) {
        boolean foundOverlap = false;

        int[] location1 = new int[2];
        int[] location2 = new int[2];

        checkedView.getLocationOnScreen(location1);

        for (View iView : hypnogramViews) {
            iView.getLocationOnScreen(location2);

            Rect rect1 =
                    new Rect(
                            location1[0],
                            location1[1],
                            location1[0] + ((checkedView.getMeasuredWidth() / 2)),
                            location1[1] + ((checkedView.getMeasuredHeight() / 2)));
            Rect rect2 =
                    new Rect(
                            location2[0],
                            location2[1],
                            location2[0] + iView.getMeasuredWidth(),
                            location2[1] + iView.getMeasuredHeight());
            if (rect1.intersect(rect2)) {
                foundOverlap = true;
                matchedView = iView;
                break;
            }
        }

        return foundOverlap;
    }

    /**
     * Resyncs the labels with the bar under the pointer without any move event, and marks the
     * pointer settled so the next drag skips the edge pinning. Colors are set inline rather than
     * through updateStageColors; for ASLEEP it tints with hypnogram_asleep and writes the texts in
     * amp_blue. Nothing changes when no bar overlaps.
     */
    private void refreshMatchedStage() {
        settled = true;
        if (findOverlappingView(pointerView)) {
            System.out.println("match");
            HypnogramBean hypnoBean = (HypnogramBean) matchedView.getTag();
            if (hypnoBean.getSleepStage().equals(stageNames.get(1))) {

                ImageViewCompat.setImageTintList(this.ovalGraph, ColorStateList.valueOf(this.getResources().getColor(R.color.violet_pink, null)));
                this.stageText.setTextColor(this.getResources().getColor(R.color.violet_pink, null));
                this.timeText.setTextColor(this.getResources().getColor(R.color.violet_pink, null));
            } else if (hypnoBean.getSleepStage().equals(stageNames.get(2))) {
                ImageViewCompat.setImageTintList(this.ovalGraph, ColorStateList.valueOf(this.getResources().getColor(R.color.absent_state_color, null)));
                this.stageText.setTextColor(this.getResources().getColor(R.color.absent_state_color, null));
                this.timeText.setTextColor(this.getResources().getColor(R.color.absent_state_color, null));
            } else if (hypnoBean.getSleepStage().equals(stageNames.get(3))) {
                ImageViewCompat.setImageTintList(this.ovalGraph, ColorStateList.valueOf(this.getResources().getColor(R.color.unknown_state_color, null)));
                this.stageText.setTextColor(this.getResources().getColor(R.color.unknown_state_color, null));
                this.timeText.setTextColor(this.getResources().getColor(R.color.unknown_state_color, null));
            } else if (hypnoBean.getSleepStage().equals(stageNames.get(4))) {
                ImageViewCompat.setImageTintList(this.ovalGraph, ColorStateList.valueOf(this.getResources().getColor(R.color.pause_state_color, null)));
                this.stageText.setTextColor(this.getResources().getColor(R.color.pause_state_color, null));
                this.timeText.setTextColor(this.getResources().getColor(R.color.pause_state_color, null));
            } else if (hypnoBean.getSleepStage().equals(stageNames.get(5))) {
                ImageViewCompat.setImageTintList(this.ovalGraph, ColorStateList.valueOf(this.getResources().getColor(R.color.kelly_green, null)));
                this.stageText.setTextColor(this.getResources().getColor(R.color.kelly_green, null));
                this.timeText.setTextColor(this.getResources().getColor(R.color.kelly_green, null));
            } else if (hypnoBean.getSleepStage().equals(stageNames.get(6))) {
                ImageViewCompat.setImageTintList(this.ovalGraph, ColorStateList.valueOf(this.getResources().getColor(R.color.azure, null)));
                this.stageText.setTextColor(this.getResources().getColor(R.color.azure, null));
                this.timeText.setTextColor(this.getResources().getColor(R.color.azure, null));
            } else if (hypnoBean.getSleepStage().equals(stageNames.get(7))) {
                ImageViewCompat.setImageTintList(this.ovalGraph, ColorStateList.valueOf(this.getResources().getColor(R.color.tangerine, null)));
                this.stageText.setTextColor(this.getResources().getColor(R.color.tangerine, null));
                this.timeText.setTextColor(this.getResources().getColor(R.color.tangerine, null));
            } else if (hypnoBean.getSleepStage().equals(stageNames.get(8))) {
                ImageViewCompat.setImageTintList(this.ovalGraph, ColorStateList.valueOf(this.getResources().getColor(R.color.hypnogram_asleep, null)));
                this.stageText.setTextColor(this.getResources().getColor(R.color.amp_blue, null));
                this.timeText.setTextColor(this.getResources().getColor(R.color.amp_blue, null));
            } else if (hypnoBean.getSleepStage().equals(stageNames.get(9))) {
                ImageViewCompat.setImageTintList(this.ovalGraph, ColorStateList.valueOf(this.getResources().getColor(R.color.hypnogram_in_bed, null)));
                this.stageText.setTextColor(this.getResources().getColor(R.color.hypnogram_in_bed, null));
                this.timeText.setTextColor(this.getResources().getColor(R.color.hypnogram_in_bed, null));
            } else {
                ImageViewCompat.setImageTintList(this.ovalGraph, ColorStateList.valueOf(this.getResources().getColor(R.color.test_black, null)));
                this.stageText.setTextColor(this.getResources().getColor(R.color.test_black, null));
                this.timeText.setTextColor(this.getResources().getColor(R.color.test_black, null));
            }

            timeText.setText(formatTime(hypnoBean.getTimeStart()));
            // LIGHT, DEEP and REM get the lower-cased name wrapped in the s_sleep string; other
            // stages show the lower-cased name alone. This check ignores case.
            if (hypnoBean.getSleepStage().equalsIgnoreCase(stageNames.get(5)) ||
                    hypnoBean.getSleepStage().equalsIgnoreCase(stageNames.get(6)) ||
                    hypnoBean.getSleepStage().equalsIgnoreCase(stageNames.get(7))) {
                stageText.setText(getString(R.string.s_sleep, hypnoBean.getSleepStage().toLowerCase()));
            } else {
                stageText.setText(hypnoBean.getSleepStage().toLowerCase());
            }
        }
    }

    /**
     * Packs the record into the fragment arguments via asBundle so onCreate can rebuild it with
     * fromBundle, which also works when the system recreates the fragment from its arguments.
     */
    public static SleepGraphFragment newInstance(SleepRecord sleepRecord) {
        SleepGraphFragment fragment = new SleepGraphFragment();
        fragment.setArguments(sleepRecord.asBundle());
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DriveApplication.getAppComponentOf(DriveApplication.getInstance()).inject(this);
        // onCreateView reads sleepRecord without a null check, so the fragment has to be created
        // through newInstance.
        if (getArguments() != null) {
            this.sleepRecord = SleepRecord.fromBundle(getArguments());
        }
        is24Hour = DateFormat
                .is24HourFormat(requireContext());
        // Keys are the integer codes stored in the hypnogram list; codes outside 0..9 have no
        // name.
        stageNames.put(0, "NONE");
        stageNames.put(1, "WAKE");
        stageNames.put(2, "NO SIGNAL");
        stageNames.put(3, "UNKNOWN");
        stageNames.put(4, "PAUSE");
        stageNames.put(5, "LIGHT");
        stageNames.put(6, "DEEP");
        stageNames.put(7, "REM");
        stageNames.put(8, "ASLEEP");
        stageNames.put(9, "IN BED");
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sleep_details_graph, container, false);
        // Drops bars from an earlier view so indexes, first and last lookups and the overlap scan
        // see only the bars added below.
        hypnogramViews.clear();
        AnalyticsLogger analyticsLogger = new AnalyticsLogger(requireContext());
        analyticsLogger.logScreen("Night Record Visualizer");

        TextView tvSleepDate = view.findViewById(R.id.tvSleepDate);
        TextView tvWakeUpTime = view.findViewById(R.id.tvWakeUpTime);
        TextView tvBedTime = view.findViewById(R.id.tvBedTime);
        timeText = view.findViewById(R.id.tvSleepTime);
        stageText = view.findViewById(R.id.tvSleepStage);
        selectorView = view.findViewById(R.id.selector);
        hypnogramLayout = view.findViewById(R.id.layout_hypnogram);
        TextView wakeCounter = view.findViewById(R.id.tvWakeCount);
        pointerView = view.findViewById(R.id.view_pointer);
        hypnogramContainer = view.findViewById(R.id.hynpogram_container);
        LinearLayout hourlyLabel = view.findViewById(R.id.layout_hourly_label);
        ovalGraph = view.findViewById(R.id.iv_oval_graph);
        pointerLeft = view.findViewById(R.id.pointerLeft);
        pointerRight = view.findViewById(R.id.pointerRight);
        spinWheel = view.findViewById(R.id.spin_wheel);

        // Header labels: weekday date of the start, then bed time and wake-up time from the
        // record's start and end strings.
        tvSleepDate.setText(formatStartDate());
        tvWakeUpTime.setText(formatClock(sleepRecord.getEndDate()));
        tvBedTime.setText(formatClock(sleepRecord.getStartDate()));

        // Local "H:mm:ss" start rounded to a half minute; the loop below advances this same
        // variable 30 seconds per code.
        String startDate = roundToHalfMinute(sleepRecord.getStartDate());

        spinWheel.v();

        // The a body maps wheel readings onto the graph: each reading becomes a step of the
        // pointer, one raw pixel per minute, delivered as a synthetic move to the selector so the
        // usual drag code updates the labels.
        spinWheel.setOnTimeChangedListener(new SpinWheelView.c_2() {
            @Override
            public void a(String time, int hours, int minutes, boolean fromUser) {
                // Wheel time arrives in the "h:mm a" displayFormat; an unparsable value is
                // ignored.
                Date date = DateUtils2.parseSafely(displayFormat, time);
                if (date == null) {
                    return;
                }
                try {
                    String formattedTime = hourMinuteFormat.format(date);
                    // formattedTime is now "HH:mm" format without am/pm
                    // Parse it back to a Date for time comparison
                    date = DateUtils2.parseSafely(hourMinuteFormat, formattedTime);
                    if (date == null) {
                        return;
                    }

                    previousMinute = currentMinute; // just get previous

                    currentMinute = (int) (date.getTime() / 60000); // current time in minutes
                    // Direction test: when the two counts differ by less than 720 the step is
                    // forward if the count grew; a jump of 720 or more is taken as a wrap, forward
                    // when the new count is below 720. E.g. 600 then 610 is forward; 1439 then 0
                    // differs by 1439 and 0 is below 720, so also forward.
                    int diffrence = Math.abs(previousMinute - currentMinute);

                    // Moving forward unless the time went back, or jumped 720 minutes or more below the 720 mark
                    boolean check = diffrence < 720 ? (previousMinute < currentMinute) : (currentMinute < 720);

                    // Step size is the absolute gap to the previous reading in whole minutes, e.g.
                    // 22:10 to 22:13 gives 3; integer division drops leftover seconds.
                    long minutesDifference = check ? date.getTime() - lastTimeMillis : lastTimeMillis - date.getTime();
                    minutesDifference =
                            minutesDifference / 1000 / 60; // milliseconds to minutes

                    if (minutesDifference < 0) {
                        minutesDifference = minutesDifference * -1;
                    }
                    // Stored after measuring, so the next reading is compared with this one.
                    lastTimeMillis = date.getTime(); // assign for next calculations


                    long downTime = SystemClock.uptimeMillis();
                    long eventTime = SystemClock.uptimeMillis() + 10;
                    // Right bound for forward steps: container width plus 3 dp.
                    int containerWidth = hypnogramContainer.getWidth() + DisplayUtils.dpToPx(3f, requireContext());


                    // Example: pointerX 5 moving back by 8 gives reversePos -3, so the step is
                    // forced to 1 and pointerX becomes 4; a forward step that would pass the bound
                    // is set to 0 and the pointer stays put.
                    long forwardPos = pointerX + minutesDifference;
                    long reversePos = pointerX - minutesDifference;

                    if (check) {
                        if (forwardPos > containerWidth) {
                            minutesDifference = 0;
                        }
                        pointerX += minutesDifference;
                    } else {
                        if (reversePos <= 0) {
                            minutesDifference = 1;
                        }
                        pointerX -= minutesDifference;
                    }

                    // Built at pointerX and pointerY so the touch listener, which reads raw
                    // coordinates, takes the wheel-driven x as the new finger position.
                    MotionEvent motionEvent = MotionEvent.obtain(downTime, eventTime,
                            MotionEvent.ACTION_MOVE, pointerX, pointerY, 0);
                    Logger.tag("XCOORD").log(String.valueOf(pointerX));


                    // Source 0 marks the event as wheel-made; the touch listener then skips
                    // stepping hour and minute, so a wheel move is not pushed back to the wheel.
                    motionEvent.setSource(zeroSource);
                    selectorView.dispatchTouchEvent(motionEvent);
                    // Obtained events come from a shared pool and go back to it here after
                    // dispatch.
                    motionEvent.recycle();
                } catch (Exception e) {
                    Logger.logException(e);
                }
            }

            // Empty: nothing on the graph reacts to this callback.
            @Override
            public void b(String time, int hours, int minutes, boolean fromUser) {

            }
        });

        // counter counts wake runs; moreThan4Count and moreThan4Limit bound the index range that
        // may get hour labels.
        int counter = 0;
        int moreThan4Count = 0;
        int moreThan4Limit = 0;

        if (sleepRecord.getHypnogram() != null && !sleepRecord.getHypnogram().isEmpty()) {

            List<Integer> hypnogramArray = sleepRecord.getHypnogram();

            // The label window trims a slice at each end: size/6 for 1000 codes or more, else
            // size/9. E.g. 900 codes give 100, so labels are allowed only for indexes 101 through
            // 799; 1200 codes give 200 and indexes 201 through 999.
            moreThan4Limit = (hypnogramArray.size() / (hypnogramArray.size() >= 1000 ? 6 : 9));
            moreThan4Count = moreThan4Limit;
            moreThan4Limit = hypnogramArray.size() - moreThan4Limit;

            // oldLabelHour suppresses a repeated hour label; oldLabel makes the loop skip every
            // second code.
            String oldLabelHour = null;
            boolean oldLabel = false;

            // Size is reread on each pass, so codes appended at the end below are processed too.
            for (int i = 0; i <= hypnogramArray.size() - 1; i++) {
                // Counts the end of each wake run (code 1) that spans at least two codes: the
                // index whose previous code is 1 and whose next code is not. E.g. [5, 1, 1, 6]
                // counts once at index 2; a lone 1 in [5, 1, 6] is not counted, nor is a run that
                // ends on the last index.
                if (i < hypnogramArray.size() - 1 && i > 0) {
                    if (hypnogramArray.get(i).equals(1)) {
                        if (!hypnogramArray.get(i + 1).equals(1) && hypnogramArray.get(i - 1).equals(1)) {
                            counter++;
                        }
                    }
                }

                // All three dates come from the same string, the time reached after the previous
                // step.
                Date startTime30 = DateUtils2.parseSafely(timeFormat, startDate);
                Date startTime60 = DateUtils2.parseSafely(timeFormat, startDate);
                Date startTimeHour = DateUtils2.parseSafely(timeFormat, startDate);
                if (startTime30 == null || startTime60 == null || startTimeHour == null) {
                    continue;
                }

                Calendar calendar30 = Calendar.getInstance(Locale.getDefault());
                calendar30.setTime(startTime30);
                // Index 0 keeps the rounded start and each later index is 30 s after the one
                // before, so index i sits at start plus 30*i seconds, e.g. 22:14:30, 22:15:00,
                // 22:15:30.
                if (i > 0) {
                    calendar30.add(Calendar.SECOND, 30);
                }

                // Written back so the next pass starts from it and the bean below stores it.
                startDate = timeFormat.format(calendar30.getTime());

                // calendar60 and calendarHour keep the time before this pass's 30-second step, so
                // the hour-label test below looks at the previous index's time.
                Calendar calendar60 = Calendar.getInstance(Locale.getDefault());
                calendar60.clear();
                calendar60.setTime(startTime60);

                Calendar calendarHour = Calendar.getInstance(Locale.getDefault());
                calendarHour.clear();
                calendarHour.setTime(startTimeHour);

                HypnogramBean hypnoBean = new HypnogramBean();
                // An unknown code gives null and leaves the bean's stage unset.
                String sleepType = stageNames.get(hypnogramArray.get(i));


                if (sleepType != null) {
                    hypnoBean.setSleepStage(sleepType);
                }
                hypnoBean.setTimeStart(startDate);

                View view2 = new View(getContext());
                // Id equals the index; the tag carries the bean that the label code reads back
                // from matched bars.
                view2.setId(i);
                // attaching data to index
                view2.setTag(hypnoBean);

                // Zero width with equal weights gives each bar the same share of the row.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0.001f);
                view2.setLayoutParams(params);

                // WAKE, LIGHT, DEEP and REM bars use the colors named with _50, other codes the
                // full colors; codes above 9 get no background.
                switch (hypnogramArray.get(i)) {
                    case 0:
                        view2.setBackgroundColor(requireContext().getResources().getColor(R.color.test_black, null));
                        break;
                    case 1:
                        view2.setBackgroundColor(requireContext().getResources().getColor(R.color.violet_pink_50, null));
                        break;
                    case 2:
                        view2.setBackgroundColor(requireContext().getResources().getColor(R.color.absent_state_color, null));
                        break;
                    case 3:
                        view2.setBackgroundColor(requireContext().getResources().getColor(R.color.unknown_state_color, null));
                        break;
                    case 4:
                        view2.setBackgroundColor(requireContext().getResources().getColor(R.color.pause_state_color, null));
                        break;
                    case 5:
                        view2.setBackgroundColor(requireContext().getResources().getColor(R.color.kelly_green_50, null));
                        break;
                    case 6:
                        view2.setBackgroundColor(requireContext().getResources().getColor(R.color.azure_50, null));
                        break;
                    case 7:
                        view2.setBackgroundColor(requireContext().getResources().getColor(R.color.tangerine_50, null));
                        break;
                    case 8:
                        view2.setBackgroundColor(requireContext().getResources().getColor(R.color.hypnogram_asleep, null));
                        break;
                    case 9:
                        view2.setBackgroundColor(requireContext().getResources().getColor(R.color.hypnogram_in_bed, null));
                        break;
                }

                // if current position is last position
                // create fake value to show ending point
                if (i == hypnogramArray.size() - 1) {
                    // When the last step's "h:mm a" time differs from the record's end time, a
                    // WAKE code (1) is appended; the loop then reaches it as the new last index
                    // and repeats the test, so codes keep being added 30 seconds apart until the
                    // minute matches.
                    if (!formatMillisAmPm(calendar30.getTimeInMillis()).equalsIgnoreCase(formatAmPm(sleepRecord.getEndDate()))) {
                        hypnogramArray.add(1);
                    }
                    // Clearing oldLabel makes sure the final bar is drawn even if the previous
                    // code was drawn.
                    oldLabel = false;
                }

                // Every code after a drawn one is skipped here, so only indexes 0, 2, 4 and so on,
                // plus the last, become bars, each covering a minute. Skipped codes still advance
                // the time and the wake count but add nothing to either row, keeping bars and
                // label slots paired.
                if (oldLabel) {
                    oldLabel = false;
                    continue;
                }

                hypnogramLayout.addView(view2);

                // An hour label goes only where the previous step's minute is "00" and the index
                // lies inside the label window; if both the :00:00 and :00:30 steps pass,
                // oldLabelHour drops the repeat.
                if (minuteFormat.format(calendar60.getTime()).equals("00") && i > moreThan4Count && i < moreThan4Limit) {
                    Logger.log(calendar60.getTime().toString());
                    TextView textView = new TextView(getContext());
                    LinearLayout.LayoutParams txtParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 0.001f);
                    textView.setLayoutParams(txtParams);
                    textView.setBackgroundColor(Color.TRANSPARENT);
                    textView.setTextColor(requireContext().getResources().getColor(R.color.white_text, null));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    // The typeface is loaded from assets for each label.
                    textView.setTypeface(Typeface.createFromAsset(getResources().getAssets(), "fonts/open_sans_semibold.ttf"));

                    Date time60 = calendarHour.getTime();
                    // Drop the trailing 'M' of AM/PM
                    String timeString = hourAmPmFormat.format(time60).toUpperCase();
                    timeString = timeString.substring(0, timeString.length() - 1);

                    // A repeated hour gets a transparent spacer instead, so the label row still
                    // gains one child for this bar.
                    if (!timeString.equalsIgnoreCase(oldLabelHour)) {
                        textView.setText(timeString);
                        hourlyLabel.addView(textView);
                        oldLabelHour = timeString;
                    } else {
                        // Same hour as the previous label: add an empty spacer instead
                        View viewHourlyLabelSpace = new View(getContext());
                        LinearLayout.LayoutParams paramsHourlyLabel = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0.001f);
                        viewHourlyLabelSpace.setLayoutParams(paramsHourlyLabel);
                        viewHourlyLabelSpace.setBackgroundColor(Color.TRANSPARENT);
                        hourlyLabel.addView(viewHourlyLabelSpace);
                    }
                } else {
                    // Bars without a label get a transparent spacer of the same weight as a bar,
                    // keeping the label row aligned with the bars.
                    View viewHourlyLabelSpace = new View(getContext());
                    LinearLayout.LayoutParams paramsHourlyLabel = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0.001f);
                    viewHourlyLabelSpace.setLayoutParams(paramsHourlyLabel);
                    viewHourlyLabelSpace.setBackgroundColor(Color.TRANSPARENT);
                    hourlyLabel.addView(viewHourlyLabelSpace);
                }
                hypnogramViews.add(view2);
                // Set after each drawn bar so the next code is skipped.
                oldLabel = true;

            }

            // Initial labels show the first bar; index 0 is drawn whenever its time parses, since
            // oldLabel starts false.
            HypnogramBean hypnoBean = (HypnogramBean) hypnogramViews.get(0).getTag();
            timeText.setText(formatTime(hypnoBean.getTimeStart()));
            if (hypnoBean.getSleepStage().equalsIgnoreCase(stageNames.get(5)) ||
                    hypnoBean.getSleepStage().equalsIgnoreCase(stageNames.get(6)) ||
                    hypnoBean.getSleepStage().equalsIgnoreCase(stageNames.get(7))) {
                stageText.setText(getString(R.string.sleep_stage_label, hypnoBean.getSleepStage().toLowerCase()));
            } else {
                stageText.setText(hypnoBean.getSleepStage().toLowerCase());
            }

            updateStageColors(hypnoBean);
            // Lowers the wake count by one unless it is already 0; e.g. 3 counted run ends are
            // shown as 2.
            if (counter - 1 != -1) {
                counter -= 1;
            }
            // The count fills the wake counter string, with time_label for exactly 1 and
            // times_label otherwise.
            wakeCounter.setText(
                    String.format(
                            getResources().getString(R.string.sleep_graph_wake_counter), counter,
                            getString(counter == 1 ? R.string.time_label : R.string.times_label)));
            // Drag handler for the selector; it serves both finger touches and the synthetic moves
            // from the wheel listener.
            selectorView.setOnTouchListener(
                    new View.OnTouchListener() {
                        // Raw coordinates of the last handled event and the left margin before the
                        // last move, kept per listener.
                        int lastX, lastY;
                        int prevLeftMargin;

                        @Override
                        public boolean onTouch(View view, MotionEvent event) {
                            // Logs an analytics event on every touch event, synthetic ones
                            // included.
                            AnalyticsLogger analyticsLogger = new AnalyticsLogger(requireContext());
                            analyticsLogger.logEvent("Night Record Sleep Graph Toggle", "SleepHistory", "ButtonPress");

                            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
                            int containerWidth = hypnogramContainer.getWidth();

                            // Screen positions are reread on each event so the edge checks use
                            // current positions.
                            pointerRight.getLocationOnScreen(rightLocation);
                            pointerLeft.getLocationOnScreen(leftLocation);
                            hypnogramContainer.getLocationOnScreen(containerLocation);
                            switch (event.getAction()) {
                                // Returning true claims the gesture so later move and up events
                                // reach this listener; rightMargin 0 leaves the position to
                                // leftMargin.
                                case MotionEvent.ACTION_DOWN:
                                    lastX = (int) event.getRawX();
                                    lastY = (int) event.getRawY();
                                    layoutParams.rightMargin = 0;
                                    view.setLayoutParams(layoutParams);
                                    return true;
                                case MotionEvent.ACTION_MOVE:
                                    int[] location = new int[2];
                                    pointerView.getLocationOnScreen(location);

                                    // Pointer outside the container: pin the label to the first or last stage
                                    if (!(location[0] > containerLocation[0]
                                            && location[0] < containerLocation[0] + containerWidth) && !settled) {

                                        // Left edge while moving left (raw x fell below lastX):
                                        // pin the labels to the first bar and return false without
                                        // moving the selector, so the pointer cannot be dragged
                                        // further out.
                                        if (location[0] <= containerLocation[0] && lastX > event.getRawX()) {
                                            HypnogramBean hypnoBean = (HypnogramBean) hypnogramViews.get(0).getTag();
                                            timeText.setText(formatTime(hypnoBean.getTimeStart()));
                                            if (hypnoBean.getSleepStage().equalsIgnoreCase(stageNames.get(5))
                                                    || hypnoBean.getSleepStage().equalsIgnoreCase(stageNames.get(6))
                                                    || hypnoBean.getSleepStage().equalsIgnoreCase(stageNames.get(7))) {
                                                stageText.setText(getString(R.string.sleep_stage_label, hypnoBean.getSleepStage().toLowerCase()));
                                            } else {
                                                stageText.setText(hypnoBean.getSleepStage().toLowerCase());
                                            }

                                            updateStageColors(hypnoBean);
                                            return false;

                                        } else if (location[0] >= containerWidth && lastX < event.getRawX()) {

                                            // Right side while moving right, where the pointer's
                                            // screen x is compared with the container width: past
                                            // the right end of pointerRight the labels show the
                                            // last bar, at or left of pointerLeft they show the
                                            // first; either way the selector does not move.
                                            if (location[0] >= rightLocation[0] + pointerRight.getWidth()) {
                                                HypnogramBean hypnoBean = (HypnogramBean) hypnogramViews.get(hypnogramViews.size() - 1).getTag();
                                                timeText.setText(formatTime(hypnoBean.getTimeStart()));
                                                if (hypnoBean.getSleepStage().equalsIgnoreCase(stageNames.get(5))
                                                        || hypnoBean.getSleepStage().equalsIgnoreCase(stageNames.get(6))
                                                        || hypnoBean.getSleepStage().equalsIgnoreCase(stageNames.get(7))) {
                                                    stageText.setText(getString(R.string.sleep_stage_label, hypnoBean.getSleepStage().toLowerCase()));
                                                } else {
                                                    stageText.setText(hypnoBean.getSleepStage().toLowerCase());
                                                }
                                                updateStageColors(hypnoBean);
                                            }

                                            if (location[0] <= leftLocation[0]) {
                                                HypnogramBean hypnoBean = (HypnogramBean) hypnogramViews.get(0).getTag();
                                                timeText.setText(formatTime(hypnoBean.getTimeStart()));
                                                if (hypnoBean.getSleepStage().equalsIgnoreCase(stageNames.get(5))
                                                        || hypnoBean.getSleepStage().equalsIgnoreCase(stageNames.get(6))
                                                        || hypnoBean.getSleepStage().equalsIgnoreCase(stageNames.get(7))) {
                                                    stageText.setText(getString(R.string.sleep_stage_label, hypnoBean.getSleepStage().toLowerCase()));
                                                } else {
                                                    stageText.setText(hypnoBean.getSleepStage().toLowerCase());
                                                }
                                                updateStageColors(hypnoBean);
                                            }
                                            return false;
                                        }
                                    }

                                    // From here on the pointer counts as in motion, which enables
                                    // the edge branch above.
                                    settled = false;
                                    // Only finger drags step the wheel time, one minute per move
                                    // event whatever the distance: moving right raises it,
                                    // otherwise it falls. E.g. 23:59 forward becomes 0:00, and
                                    // 0:00 backward becomes 23:59.
                                    if (event.getSource() != zeroSource) {
                                        if (event.getRawX() > lastX) {
                                            if (minute >= 59) {
                                                minute = 0;
                                                hour++;
                                                if (hour == 24) {
                                                    hour = 0;
                                                }
                                            } else {
                                                minute++;
                                            }

                                            Logger.log("INCREMENT: " + hour + ":" + minute);

                                            spinWheel.setStartHour(hour);
                                            spinWheel.setStartMinutes(minute);
                                            spinWheel.v();
                                        } else {
                                            if (minute <= 0) {
                                                minute = 59;
                                                hour -= 1;
                                                if (hour < 0) {
                                                    hour = 23;
                                                }
                                            } else {
                                                minute--;
                                            }

                                            Logger.log("INCREMENT: " + hour + ":" + minute);

                                            spinWheel.setStartHour(hour);
                                            spinWheel.setStartMinutes(minute);
                                            spinWheel.v();
                                        }
                                    }
                                    if (prevLeftMargin > containerLocation[0]
                                            || prevLeftMargin
                                            < (containerLocation[0] + containerWidth)) {
                                        // The selector's left margin follows the finger by the raw
                                        // x change since the last event; pointerX and pointerY
                                        // take the raw position so wheel-made events continue from
                                        // here.
                                        pointerY = lastY = (int) event.getRawY();
                                        prevLeftMargin = layoutParams.leftMargin;
                                        layoutParams.leftMargin =
                                                layoutParams.leftMargin + ((int) event.getRawX() - lastX);
                                        lastX = (int) event.getRawX();

                                        pointerX = (int) event.getRawX();

                                        // After moving, the bar under the pointer sets colors,
                                        // time and stage text.
                                        if (findOverlappingView(pointerView)) {
                                            HypnogramBean hypnoBean = (HypnogramBean) matchedView.getTag();

                                            updateStageColors(hypnoBean);
                                            timeText.setText(formatTime(hypnoBean.getTimeStart()));
                                            if (hypnoBean.getSleepStage().equalsIgnoreCase(stageNames.get(5))
                                                    || hypnoBean.getSleepStage().equalsIgnoreCase(stageNames.get(6))
                                                    || hypnoBean.getSleepStage().equalsIgnoreCase(stageNames.get(7))) {
                                                stageText.setText(
                                                        getString(
                                                                R.string.sleep_stage_label, hypnoBean.getSleepStage().toLowerCase()));
                                            } else {
                                                stageText.setText(hypnoBean.getSleepStage().toLowerCase());
                                            }
                                        }
                                    }
                                    // Applies the margin and returns true to keep receiving the
                                    // gesture.
                                    view.setLayoutParams(layoutParams);
                                    return true;

                                case MotionEvent.ACTION_UP:
                                    // On release the last delta is applied only if raw x lies
                                    // within the bar row's span on screen; otherwise the event is
                                    // not consumed and the selector keeps its last margin.
                                    if (event.getRawX() > containerLocation[0]
                                            && event.getRawX()
                                            < (containerLocation[0] + hypnogramLayout.getWidth())) {
                                        layoutParams.leftMargin += (int) event.getRawX() - lastX;
                                        view.setLayoutParams(layoutParams);
                                        return true;
                                    }
                                    return false;
                            }

                            return false;
                        }
                    });

        } else {
            // Without hypnogram codes no bars, labels or drag handling are set up and the wake
            // counter is hidden.
            wakeCounter.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void setMenuVisibility(boolean visible) {
        super.setMenuVisibility(visible);
    }
    @Override
    public void onResume() {
        super.onResume();

        // Fills the shared location arrays before refreshMatchedStage and the first touch event
        // use them.
        hypnogramContainer.getLocationOnScreen(containerLocation);

        pointerRight.getLocationOnScreen(rightLocation);
        pointerLeft.getLocationOnScreen(leftLocation);

        // Syncs the labels with wherever the pointer sits and resets settled.
        refreshMatchedStage();
    }
}
