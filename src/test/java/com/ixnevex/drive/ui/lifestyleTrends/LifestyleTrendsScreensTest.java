/*
 * Checks that the trend choices made on the edit screen are saved and shown on the trends screen.
 * Each test clears the shared question table, stores its own questions through the helper below,
 * builds LifestyleTrendsActivity, and drives LifestyleTrendsEditActivity from the intent the
 * trends screen starts. The edit screen's result is handed back with RESULT_CANCELED and the main
 * looper is idled before the trends labels and chart lines are checked. The @After method empties
 * the question table again, so one test's rows never reach another.
 */
package com.ixnevex.drive.ui.lifestyleTrends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.ixnevex.drive.R;
import com.ixnevex.drive.persistence.DriveDatabase;
import com.ixnevex.drive.persistence.tables.PreSleepDisplayAnswer;
import com.ixnevex.drive.persistence.tables.PreSleepQuestion;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import api.SleepScoreRepository;

/**
 * Lifestyle trends (issue 12, job 2): the trends chosen on the edit screen are stored and come
 * back as the trends screen's labels, and a label puts its line on the chart.
 */
@RunWith(RobolectricTestRunner.class)
public class LifestyleTrendsScreensTest {

    /**
     * Builds a "scale" question that is chosen for the log, with the trend flag as given and sort
     * order equal to the id, so rows keep insertion order. Each question gets three display
     * answers valued 0 to 2, with ids id * 10 + value; for example, id 2 gives answer ids 20, 21
     * and 22 and texts such as "0 Alcohol (drinks)".
     */
    private static PreSleepQuestion question(int id, String text, boolean trend) {
        PreSleepQuestion q = new PreSleepQuestion();
        q.setId(id);
        q.setDisplayText(text);
        q.setAnswerType("scale");
        q.setUnit("");
        q.setSortOrder(id);
        q.setSelected(true);
        q.setSelectedForTrends(trend);
        List<PreSleepDisplayAnswer> shown = new ArrayList<>();
        for (int value = 0; value < 3; value++) {
            PreSleepDisplayAnswer a = new PreSleepDisplayAnswer();
            a.setId(id * 10 + value);
            a.setParentId(id);
            a.setValue(value);
            a.setText(value + " " + text);
            shown.add(a);
        }
        q.setDisplayAnswers(shown);
        return q;
    }

    /**
     * Returns "" for a hidden view, whether INVISIBLE or GONE, so an unused trend slot reads as ""
     * whatever text it still holds.
     */
    private static String label(Activity screen, int id) {
        TextView view = screen.findViewById(id);
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
    }

    @Test
    public void trendsChosenOnTheEditScreenShowOnTheTrendsScreen() {
        DriveDatabase db = new SleepScoreRepository().getDatabase();
        // Empties the shared table first so rows left by earlier tests cannot add extra labels or
        // list rows.
        db.preSleepQuestionDao().clearTable();
        List<PreSleepQuestion> questions = new ArrayList<>();
        // as downloaded: the first questions are chosen for trends
        questions.add(question(1, "Caffeine (cups)", true));
        questions.add(question(2, "Alcohol (drinks)", true));
        questions.add(question(3, "Exercise (minutes)", false));
        db.preSleepQuestionDao().insertAll(questions);

        LifestyleTrendsActivity trends = Robolectric.buildActivity(LifestyleTrendsActivity.class).setup().get();
        // The labels drop the bracketed unit: "Caffeine (cups)" is expected as "Caffeine".
        assertEquals("Caffeine", label(trends, R.id.tv_trend_one));
        assertEquals("Alcohol", label(trends, R.id.tv_trend_two));
        assertTrue(account.SignedInUser.texts(trends.getWindow().getDecorView()).contains("Sun\nMon\nTue\nWed\nThu\nFri\nSat\n"));
        // the previous and next week controls stand on one row
        View previous = trends.findViewById(R.id.scroll_left), next = trends.findViewById(R.id.scroll_right);
        // Same parent, with previous's right edge at or left of next's left edge, means the two
        // controls sit side by side in that order.
        assertTrue(previous.getParent() == next.getParent() && previous.getRight() <= next.getLeft());

        trends.findViewById(R.id.iv_edit_trends).performClick();
        // The edit screen must be started for a result; the recorded intent is used to build the
        // editor and later to deliver its result.
        ShadowActivity.IntentForResult edit = shadowOf(trends).getNextStartedActivityForResult();
        assertEquals(LifestyleTrendsEditActivity.class.getName(), edit.intent.getComponent().getClassName());

        LifestyleTrendsEditActivity editor = Robolectric.buildActivity(LifestyleTrendsEditActivity.class, edit.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = editor.findViewById(R.id.rv_trends);
        // The list holds all three questions, including Exercise, which is not chosen for trends.
        assertEquals(3, list.getAdapter().getItemCount());
        // Alcohol off, Exercise on
        list.getChildAt(1).findViewById(R.id.txtListQuestions).performClick();
        list.getChildAt(2).findViewById(R.id.txtListQuestions).performClick();
        // Going back finishes the editor with the choices already stored: Caffeine and Exercise,
        // so two.
        editor.onBackPressed();
        assertTrue(editor.isFinishing());
        assertEquals(2, db.preSleepQuestionDao().getSelectedTrendsPreSleepQuestions().size());

        // A cancelled result with no data is enough for the screen to reload its labels from
        // storage, as the assertions below require.
        shadowOf(trends).receiveResult(edit.intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Caffeine", label(trends, R.id.tv_trend_one));
        assertEquals("Exercise", label(trends, R.id.tv_trend_two));
        assertEquals("", label(trends, R.id.tv_trend_three));

        // a chosen trend's label puts its line on the chart, a second tap takes it off
        LineChart chart = trends.findViewById(R.id.view_graph);
        // Records the baseline before any label is tapped, so the checks below count only the line
        // the tap adds or removes.
        int lines = ((LineData) chart.getData()).getDataSetCount();
        trends.findViewById(R.id.tv_trend_two).performClick();
        assertEquals(lines + 1, ((LineData) chart.getData()).getDataSetCount());
        // The added data set is appended last, at index lines, and its label ends with the trend's
        // short name.
        assertTrue(((LineData) chart.getData()).getDataSetByIndex(lines).getLabel().endsWith("Exercise"));
        trends.findViewById(R.id.tv_trend_two).performClick();
        assertEquals(lines, ((LineData) chart.getData()).getDataSetCount());
    }

    @Test
    public void aTrendTurnedOffOnTheEditScreenLeavesTheChart() {
        DriveDatabase db = new SleepScoreRepository().getDatabase();
        db.preSleepQuestionDao().clearTable();
        // Both questions start chosen, so Caffeine is in slot one and Alcohol in slot two.
        db.preSleepQuestionDao().insertAll(List.of(question(1, "Caffeine (cups)", true), question(2, "Alcohol (drinks)", true)));

        LifestyleTrendsActivity trends = Robolectric.buildActivity(LifestyleTrendsActivity.class).setup().get();
        LineChart chart = trends.findViewById(R.id.view_graph);
        int lines = ((LineData) chart.getData()).getDataSetCount();
        // Puts Alcohol's line on the chart so the test can see whether turning it off removes the
        // line.
        trends.findViewById(R.id.tv_trend_two).performClick();
        assertEquals(lines + 1, ((LineData) chart.getData()).getDataSetCount());

        // Alcohol off
        untick(trends, 1);

        assertEquals("", label(trends, R.id.tv_trend_two));
        // the reload leaves every trend unselected: only the sleep scores' line stays
        assertEquals(1, ((LineData) chart.getData()).getDataSetCount());
    }

    /** Opens the edit screen from trends, unticks the trend in that row and comes back. */
    private static void untick(LifestyleTrendsActivity trends, int row) {
        // Repeats the round trip from the first test, so the trends screen reloads from storage
        // after the edit.
        trends.findViewById(R.id.iv_edit_trends).performClick();
        ShadowActivity.IntentForResult edit = shadowOf(trends).getNextStartedActivityForResult();
        LifestyleTrendsEditActivity editor = Robolectric.buildActivity(LifestyleTrendsEditActivity.class, edit.intent).setup().get();
        // Idling lets the RecyclerView bind its rows before a child is looked up by index.
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) editor.findViewById(R.id.rv_trends)).getChildAt(row).findViewById(R.id.txtListQuestions).performClick();
        editor.onBackPressed();
        shadowOf(trends).receiveResult(edit.intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void withEveryTrendUntickedTheTrendsScreenStillOpens() {
        DriveDatabase db = new SleepScoreRepository().getDatabase();
        db.preSleepQuestionDao().clearTable();
        db.preSleepQuestionDao().insertAll(List.of(question(1, "Caffeine (cups)", true)));

        // With one stored trend, turning it off leaves no trend chosen at all.
        LifestyleTrendsActivity trends = Robolectric.buildActivity(LifestyleTrendsActivity.class).setup().get();
        // Caffeine, the only trend, off
        untick(trends, 0);
        assertEquals("", label(trends, R.id.tv_trend_one));

        // opened again with no trend chosen
        LifestyleTrendsActivity again = Robolectric.buildActivity(LifestyleTrendsActivity.class).setup().get();
        // A second, fresh trends screen built with nothing chosen must still lay out and show its
        // chart.
        assertTrue(again.findViewById(R.id.view_graph).isShown());
        assertEquals("", label(again, R.id.tv_trend_one));
    }

    /** Other tests share the app's database: what this test stored goes. */
    @After
    public void clearStored() {
        // Clears the question table through a new repository instance, which works on the same app
        // database as the tests.
        new SleepScoreRepository().getDatabase().preSleepQuestionDao().clearTable();
    }
}
