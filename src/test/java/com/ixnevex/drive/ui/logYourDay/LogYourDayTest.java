/*
 * Checks the pre-sleep log from start to finish and its question editor. The first test runs the
 * metadata download worker to store questions, opens the log from the home screen and as the
 * reminder does, and chooses a question in PreSleepQuestionEditActivity. It then drags its slider
 * to the end and closes the log, which saves a question-answer row. Finally it stores a night and
 * runs DatabaseUpdateWorkManager, and expects the uploaded record to carry that answer and the
 * local answer rows to be cleared. The second test stores its own questions and checks that ticks
 * on the edit screen change which rows the log lists. The @After method empties every table these
 * tests write to.
 */
package com.ixnevex.drive.ui.logYourDay;

import static account.SignedInUser.await;
import static account.SignedInUser.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Data;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.ixnevex.drive.R;
import com.ixnevex.drive.activities.PreSleepQuestionEditActivity;
import com.ixnevex.drive.activities.PreSleepQuestionsActivity;
import com.ixnevex.drive.api.responses.DriveSleepRecordSingleResponse;
import com.ixnevex.drive.persistence.DriveDatabase;
import com.ixnevex.drive.persistence.tables.PreSleepDisplayAnswer;
import com.ixnevex.drive.persistence.tables.PreSleepQuestion;
import com.ixnevex.drive.persistence.tables.PreSleepQuestionAnswer;
import com.ixnevex.drive.persistence.tables.SleepRecord;
import com.ixnevex.drive.persistence.tables.SynopsisData;
import com.ixnevex.drive.workers.DatabaseUpdateWorkManager;
import com.ixnevex.drive.workers.MetaDataDownloadWorkManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.SleepScoreRepository;

/**
 * The pre-sleep log (issue 12, job 3): the answers given on its sliders are kept for the coming
 * night and go up with the next record.
 */
@RunWith(RobolectricTestRunner.class)
public class LogYourDayTest {

    /**
     * Builds a question like the one in the trends test, but with its own sort order and one
     * display answer per text. Each answer's value is its index and its id is id * 10 + index; for
     * example, question(2, …, "None", "1 drink", "2 drinks") gives ids 20, 21 and 22 with values
     * 0, 1 and 2.
     */
    private static PreSleepQuestion question(int id, String text, int sortOrder, String... answers) {
        PreSleepQuestion q = new PreSleepQuestion();
        q.setId(id);
        q.setDisplayText(text);
        q.setAnswerType("scale");
        q.setUnit("");
        q.setSortOrder(sortOrder);
        q.setSelected(true);
        q.setSelectedForTrends(false);
        List<PreSleepDisplayAnswer> shown = new ArrayList<>();
        for (int value = 0; value < answers.length; value++) {
            PreSleepDisplayAnswer a = new PreSleepDisplayAnswer();
            a.setId(id * 10 + value);
            a.setParentId(id);
            a.setValue(value);
            a.setText(answers[value]);
            shown.add(a);
        }
        q.setDisplayAnswers(shown);
        return q;
    }

    /**
     * Searches the view tree depth first and returns the first SeekBar met in pre-order, or null
     * when the subtree has none.
     */
    private static SeekBar seekBarIn(View view) {
        if (view instanceof SeekBar) return (SeekBar) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                SeekBar found = seekBarIn(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Drags a slider from its start to its end, as a finger does. */
    private static void dragToEnd(SeekBar bar) {
        // All four events share down time t and step 50 ms apart. The press starts at x = 1, moves
        // to the middle, then ends 50 px past the right edge so progress clamps at the maximum.
        long t = SystemClock.uptimeMillis();
        float y = bar.getHeight() / 2f;
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, bar.getWidth() / 2f, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, bar.getWidth() + 50, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, bar.getWidth() + 50, y, 0));
    }

    @Test
    public void answersLoggedBeforeSleepGoUpWithTheNextRecord() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Marks the user as logged in before either worker runs.
        account.SignedInUser.create().prefs.setLoggedIn(true);
        SleepScoreRepository repository = new SleepScoreRepository();
        DriveDatabase db = repository.getDatabase();

        // the questions come with the metadata download, none of them asked yet
        MetaDataDownloadWorkManager download = new MetaDataDownloadWorkManager(app, new WorkerParameters(UUID.randomUUID(),
                Data.EMPTY, Collections.emptyList(), new WorkerParameters.RuntimeExtras(), 1, Runnable::run, null, null, null, null));
        download.doWork();
        // The download is expected to store three display questions.
        until(() -> db.preSleepQuestionDao().getDisplayQuestions().size() == 3);

        // the main screen's Log your day opens the log, as the bedtime reminder does
        com.ixnevex.drive.activities.navigation.GoToSleepActivity home =
                Robolectric.buildActivity(com.ixnevex.drive.activities.navigation.GoToSleepActivity.class).setup().get();
        home.findViewById(R.id.activity_gts_log_your_day_tv).performClick();
        // Only the started intent's target is checked; the log itself is built below from an
        // intent that carries the reminder extra.
        assertEquals(PreSleepQuestionsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // the bedtime reminder opens the log; its info icon chooses the first question, caffeine
        Intent fromReminder = new Intent(app, PreSleepQuestionsActivity.class).putExtra("EXTRA_FROM_NOTIFICATION", true);
        PreSleepQuestionsActivity log = Robolectric.buildActivity(PreSleepQuestionsActivity.class, fromReminder).setup().get();
        log.findViewById(R.id.info_icon).performClick();
        PreSleepQuestionEditActivity editor = Robolectric.buildActivity(PreSleepQuestionEditActivity.class,
                shadowOf(log).getNextStartedActivity()).setup().get();
        ((RecyclerView) editor.findViewById(R.id.recycleViewPreSleepQuestion)).getChildAt(0).findViewById(R.id.txtListQuestions).performClick();
        editor.findViewById(R.id.buttonPreSleepEditDone).performClick();
        RecyclerView rows = log.findViewById(R.id.item_list);
        until(() -> rows.getChildCount() == 1);
        android.widget.TextView least = rows.getChildAt(0).findViewById(R.id.textViewDiscreteMinVal);
        android.widget.TextView most = rows.getChildAt(0).findViewById(R.id.textViewDiscreteMaxVal);
        // The top label reads "4", the same value the fully dragged slider reaches below.
        assertEquals("4", most.getText());
        // the lowest answer stands at the slider's start, the highest at its end, on one row
        assertTrue(least.getTop() == most.getTop() && least.getRight() <= most.getLeft());

        // caffeine slid to its end: four cups or more
        SeekBar caffeine = seekBarIn(rows.getChildAt(0));
        // unanswered, its track stands out from the row's #1A2340 face, drawn whole in its tint
        assertEquals(0xFF7986CB, caffeine.getProgressBackgroundTintList().getDefaultColor());
        assertEquals(android.graphics.PorterDuff.Mode.SRC_OVER, caffeine.getProgressBackgroundTintMode());
        dragToEnd(caffeine);
        // A drag past the end gives the maximum progress, 4, which must be stored as one pre-sleep
        // answer.
        assertEquals(4, caffeine.getProgress());
        until(() -> db.preSleepAnswerDao().getPreSleepAnswers().size() == 1);

        // Closing the log finishes it and moves the slider answer into the question-answer table.
        // That row holds question 1, answer id 14 and value 4.
        log.findViewById(R.id.retry_button).performClick();
        assertTrue(log.isFinishing());
        until(() -> db.preSleepQuestionAnswersDao().getQuesAns().size() == 1);
        PreSleepQuestionAnswer kept = db.preSleepQuestionAnswersDao().getQuesAns().get(0);
        assertEquals(1, kept.getQuestionId());
        assertEquals(14, kept.getAnswerId());
        assertEquals(4, kept.getValue());

        // the night that follows is stored and uploaded with them
        long now = System.currentTimeMillis();
        SleepRecord night = new SleepRecord();
        // The record id is the current time in seconds minus a fixed offset. The night starts 8 ×
        // 3,600,000 = 28,800,000 ms, or eight hours, before now.
        night.setRecordId(now / 1000 - 978307200L);
        night.setStartDateMills(now - 8 * 3_600_000L);
        night.setEndDateMills(now);
        SynopsisData synopsis = new SynopsisData();
        synopsis.setSleepScore(77);
        night.setSynopsisData(synopsis);
        db.sleepRecordDao().insert(night);
        // The input flags ask for a sleep-record upload, with no history update and no update
        // call. The inline task executor and Runnable::run keep every step on this thread, and
        // startWork returns a future that is checked for completion.
        DatabaseUpdateWorkManager worker = new DatabaseUpdateWorkManager(app, new WorkerParameters(UUID.randomUUID(),
                new Data.Builder().putBoolean("_is_upload_sleep_record_call", true)
                        .putBoolean("_is_history_update", false).putBoolean("is_update_call", false).build(), Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 1, Runnable::run, new WorkManagerTaskExecutor(Runnable::run), null, null, null));
        com.google.common.util.concurrent.ListenableFuture<?> ran = worker.startWork();
        until(ran::isDone);
        // An empty local-only list means the stored night went up.
        until(() -> db.sleepRecordDao().getLocalOnlyRecords().isEmpty());

        // Reads the record back by its id through the repository's callback and checks that the
        // single logged answer, id 14 and value 4, went up with it.
        SleepRecord uploaded = account.SignedInUser.<DriveSleepRecordSingleResponse>await(
                cb -> repository.getSleepRecordById(night.getRecordId(), cb)).body().getSleepRecord();
        assertEquals(1, uploaded.getPreSleepQuestions().size());
        assertEquals(14, uploaded.getPreSleepQuestions().get(0).getAnswerId());
        assertEquals(4, uploaded.getPreSleepQuestions().get(0).getValue());
        // and the log starts empty for the next day
        assertTrue(db.preSleepQuestionAnswersDao().getQuesAns().isEmpty());
    }

    /**
     * Joins the title of each laid-out row, each followed by ';'; for example, two rows give
     * "Caffeine (cups);Alcohol (drinks);".
     */
    private static String titles(RecyclerView rows) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < rows.getChildCount(); i++) {
            out.append(((android.widget.TextView) rows.getChildAt(i).findViewById(R.id.textViewDiscreteTitle)).getText()).append(';');
        }
        return out.toString();
    }

    @Test
    public void theEditScreenChoosesWhichQuestionsTheLogAsks() throws Exception {
        // Exercise is stored unchosen, so the log first lists only Caffeine and Alcohol, in sort
        // order 0 then 1.
        DriveDatabase db = new SleepScoreRepository().getDatabase();
        db.preSleepQuestionDao().clearTable();
        List<PreSleepQuestion> questions = new ArrayList<>();
        questions.add(question(1, "Caffeine (cups)", 0, "None", "1 cup", "2 cups"));
        questions.add(question(2, "Alcohol (drinks)", 1, "None", "1 drink", "2 drinks"));
        PreSleepQuestion exercise = question(3, "Exercise (minutes)", 2, "None", "30 minutes", "60 minutes");
        exercise.setSelected(false);
        questions.add(exercise);
        db.preSleepQuestionDao().insertAll(questions);

        LogYourDayActivity log = Robolectric.buildActivity(LogYourDayActivity.class).setup().get();
        RecyclerView rows = log.findViewById(R.id.item_list);
        until(() -> titles(rows).equals("Caffeine (cups);Alcohol (drinks);"));

        log.findViewById(R.id.info_icon).performClick();
        Intent edit = shadowOf(log).getNextStartedActivity();
        assertEquals(PreSleepQuestionEditActivity.class.getName(), edit.getComponent().getClassName());
        PreSleepQuestionEditActivity editor = Robolectric.buildActivity(PreSleepQuestionEditActivity.class, edit).setup().get();
        RecyclerView list = editor.findViewById(R.id.recycleViewPreSleepQuestion);
        // Alcohol off, Exercise on
        list.getChildAt(1).findViewById(R.id.txtListQuestions).performClick();
        // Idling after each tap lets one toggle be handled before the next row is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        list.getChildAt(2).findViewById(R.id.txtListQuestions).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ImageView tick = list.getChildAt(2).findViewById(R.id.CheckQuestions);
        // The tick must be shown with a drawable set; a visible but empty ImageView would not
        // pass.
        assertTrue(tick.isShown() && tick.getDrawable() != null);
        // Done finishes the editor, and the same log instance is then expected to list the newly
        // chosen questions.
        editor.findViewById(R.id.buttonPreSleepEditDone).performClick();
        until(editor::isFinishing);

        // the log asks the chosen questions
        until(() -> titles(rows).equals("Caffeine (cups);Exercise (minutes);"));
    }

    /** Other tests share the app's database: what these tests stored goes. */
    @After
    public void clearStored() {
        // Empties the question, answer, question-answer, display-answer and sleep-record tables,
        // and the records' pre-sleep question rows, all of which the first test can fill.
        DriveDatabase db = new SleepScoreRepository().getDatabase();
        db.preSleepQuestionDao().clearTable();
        db.preSleepAnswerDao().deleteAll();
        db.preSleepQuestionAnswersDao().deleteAll();
        db.preSleepDisplayAnswersDao().deleteAll();
        db.sleepRecordDao().deleteAll();
        db.dataBaseDao().deleteRecordPreSleepQuestion();
    }
}
