/*
 * Lets the user choose which pre-sleep questions appear in their log, and saves those choices.
 * onCreate wires up the done button and the list, then loadQuestions reads the display questions
 * from the database, sorts them and hands the shared questions list to a new adapter. The adapter
 * reports each change through onQuestionSelected, which replaces that entry and rebuilds the
 * adapter. On done, each selection is written to the database on the background executor. Only
 * after that loop ends does the main executor upload the list, set RESULT_OK and close the screen.
 */
package com.ixnevex.drive.activities;

import app.util.AppExecutors;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnevex.drive.R;
import com.ixnevex.drive.persistence.tables.PreSleepQuestion;
import com.ixnevex.drive.ui.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.onboarding2.PreSleepQuestionAdapter;

import app.util.AnalyticsLogger;

import api.SleepScoreRepository;

public class PreSleepQuestionEditActivity extends BaseActivity implements PreSleepQuestionAdapter.QuestionSelectionListener {
    private RecyclerView questionRecycler;
    PreSleepQuestionAdapter adapter;
    /**
     * loadQuestions replaces this list as a whole. onQuestionSelected writes into it by position,
     * so the index must lie within the list, or set throws IndexOutOfBoundsException.
     */
    private List<PreSleepQuestion> questions = new ArrayList<>();
    protected AnalyticsLogger tracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_sleep_question_edit);

        Button doneButton = findViewById(R.id.buttonPreSleepEditDone);
        doneButton.setOnClickListener(this::onDoneClicked);

        questionRecycler = findViewById(R.id.recycleViewPreSleepQuestion);
        final LinearLayoutManager cardLayoutManager = new LinearLayoutManager(this);
        questionRecycler.setLayoutManager(cardLayoutManager);
        questionRecycler.setItemAnimator(new DefaultItemAnimator());
        loadQuestions();
    }

    private void onDoneClicked(View view) {
        tracker.logEvent("CustomizeYourLogDone", "SleepTracking", "Done");
        AppExecutors.getBackgroundExecutor().execute(this::persistSelections);
    }

    private void persistSelections() {
        for (PreSleepQuestion question : questions) {
            driveDatabase.preSleepQuestionDao().updateSelected(question.getId(), question.isSelected());
        }
        // The work returns to the main thread only after every row has been updated. The upload
        // and finish therefore never run ahead of the database writes.
        AppExecutors.getMainExecutor().execute(this::saveAnswersAndFinish);
    }

    private void saveAnswersAndFinish() {
        SleepScoreRepository repository = new SleepScoreRepository();
        repository.uploadSelectedQuestions(questions);
        setResult(RESULT_OK);
        finish();
    }

/**
 * Interface that is used to copy edited questions.
 *
 * @param index
 * @param question
 */
@Override
public void onQuestionSelected(int index, PreSleepQuestion question) {
    questions.set(index, question);
    refreshAdapter();
}

    /**
     * Load the pre-sleep questions to display, sorted.
     */
    public void loadQuestions() {
        questions = driveDatabase.preSleepQuestionDao().getDisplayQuestions();
        // Sorting uses the natural ordering of PreSleepQuestion. The adapter is built after this,
        // on the sorted list.
        Collections.sort(questions);
        refreshAdapter();
    }

    /**
     * Create adapter, attach adapter to recycler view and refresh the view.
     */
    public void refreshAdapter() {
        // A new adapter is made on every refresh, including after each single selection change.
        adapter = new PreSleepQuestionAdapter(questions, this);
        questionRecycler.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new logger is made on each resume and replaces the previous one.
        tracker = new AnalyticsLogger(this);
        tracker.logScreen("CustomizeYourLogViewController");
    }
}
