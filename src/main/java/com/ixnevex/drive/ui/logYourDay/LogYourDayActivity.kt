/*
 * Shows the user's selected pre-sleep questions as a list of sliders and records their answers for
 * the day. Questions come from LogYourDayViewModel through LiveData, are sorted, and are kept in
 * displayedQuestions, which slider callbacks index by each SeekBar's tag. Every slider release
 * writes one answer through the view model, while finishing through saveAndFinish commits the
 * day's values only in edit mode or after a slider moved. Two intent extras fix the mode before
 * the views and click listeners are set up, so both reads must stay ahead of setupViews and
 * setupClickListeners.
 */
package com.ixnevex.drive.ui.logYourDay

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.SeekBar
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.BaseRecyclerBinding
import app.onboarding2.PreSleepSeekBarAdapter
import app.ui.state.LogYourDayViewModel
import app.util.AnalyticsLogger
import app.util.ValueHelper
import app.util.setInvisible
import app.util.setVisible
import com.ixnevex.drive.DriveApplication
import com.ixnevex.drive.R
import com.ixnevex.drive.activities.PreSleepQuestionEditActivity
import com.ixnevex.drive.persistence.tables.PreSleepAnswer
import com.ixnevex.drive.persistence.tables.PreSleepQuestion
import com.ixnevex.drive.views.PreSleepQuestionSeekBar
import javax.inject.Inject

open class LogYourDayActivity : AppCompatActivity() {
    @Inject
    lateinit var mDriveGoogleAnalytics: AnalyticsLogger

    private lateinit var binding: BaseRecyclerBinding
    private lateinit var adapter: PreSleepSeekBarAdapter
    /**
     * Read from the LOG_YOUR_DAY_EDIT_MODE extra; when true, previously saved answers are loaded
     * into the sliders and saving is always allowed.
     */
    private var isEditMode = false
    /**
     * Becomes true only outside edit mode, once any slider reports a progress above zero, and
     * never resets while the activity lives.
     */
    private var hasChangedSliders = false
    /**
     * From the LOG_YOUR_DAY_ENABLED extra; switches the bottom buttons between a cancel plus
     * continue pair and a single save button.
     */
    private var isEnabled = false
    private val viewModel: LogYourDayViewModel by viewModels()
    /**
     * Kept in the same sorted order as the adapter's list, because onStopTrackingTouch reads the
     * SeekBar tag as a position in this list.
     */
    private val displayedQuestions = ArrayList<PreSleepQuestion>()

    private val seekBarListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            val index = seekBar.tag as Int
            if (index == 0 || index == 1 || index == 2) {
                if (fromUser) {
                    val location = IntArray(2)
                    seekBar.getLocationInWindow(location)
                }
            }
            if (!hasChangedSliders && !isEditMode && progress > 0) {
                hasChangedSliders = true
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
            (seekBar as PreSleepQuestionSeekBar).setShouldShowZeroValue(true)
            seekBar.thumbOffset = 0
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            // Answers are saved only when the finger lifts, so dragging produces one write per
            // gesture rather than one per progress step.
            val question = displayedQuestions[seekBar.tag as Int]
            val value = seekBar.progress
            updateAnswer(question, value)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_log_your_day)
        DriveApplication.getAppComponentOf(DriveApplication.getInstance()).inject(this)
        binding.setAdapter(viewModel)
        binding.lifecycleOwner = this
        intent.extras?.let {
            isEditMode = it.getBoolean("LOG_YOUR_DAY_EDIT_MODE", false)
            isEnabled = it.getBoolean("LOG_YOUR_DAY_ENABLED", false)
        }
        setupViews()
        setupClickListeners()
        observeQuestions()

        // Together with onResume this reloads the questions each time the screen returns, such as
        // after the info icon opens the question editor.
        viewModel.fetchSelectedDisplayQuestions()
    }

    override fun onResume() {
        super.onResume()
        viewModel.fetchSelectedDisplayQuestions()
    }

    private fun observeQuestions() {
        viewModel.preSleepQuestionsLiveData.observe(this, Observer { selectedQuestionsResponse ->
            val questions = selectedQuestionsResponse.sortedBy { it.sortOrder }
            displayedQuestions.clear()
            displayedQuestions.addAll(questions)
            // A fresh adapter is built on every emission, so any slider positions not yet saved
            // are replaced by the new list.
            adapter = PreSleepSeekBarAdapter(questions, seekBarListener)
            binding.itemList.adapter = adapter
            // In edit mode each question emission also asks for the last saved answers and
            // observes them to refill the new adapter.
            if (isEditMode) {
                viewModel.getLastSavedPreSleepAnswers()
                observeSavedAnswers()
            }
        })

    }

    private fun setupViews() {
        val layoutManager = LinearLayoutManager(this)
        binding.itemList.layoutManager = layoutManager
        binding.itemList.itemAnimator = DefaultItemAnimator()
        if (isEnabled) {
            binding.retryButton.text = getString(R.string.cancel)
            binding.activityLydContinueButton.setVisible()
            binding.activityLydCrossClose.setInvisible()
        }
    }

    private fun buildAnswer(
        question: PreSleepQuestion,
        value: Int
    ): PreSleepAnswer {
        return PreSleepAnswer(
            question.id,
            getAnswerValueId(question, value),
            value
        )
    }

    private fun getAnswerValueId(question: PreSleepQuestion, value: Int): Int {
        // Keys are display-answer values and values are their ids; if two answers share a value,
        // the later one wins. With answers valued 10 and 20 and ids 5 and 6, a value of 20 gives
        // id 6 and 15 gives 0.
        val indexesToIdMap =
            HashMap<Int, Int>(question.displayAnswers.size).apply {
                question.displayAnswers.forEach {
                    put(it.value, it.id)
                }
            }
        return indexesToIdMap[value] ?: 0
    }

    private fun updateAnswer(question: PreSleepQuestion, value: Int) {
        val answer = when {
            // A question whose text contains the exercise label stores the stepped score instead
            // of the raw slider position, so a slider at 37 is saved with value 40 and the id of
            // the answer valued 40.
            question.displayText.contains(getString(R.string.exercise_label)) ->
                buildAnswer(question, mapSliderToScore(value))

            else -> buildAnswer(question, value)
        }
        viewModel.insertPreSleepAnswerToDb(answer)
    }

    // Rounds slider values up to the next step of ten, capped at 70
    private fun mapSliderToScore(slider: Int): Int {
        // Zero, negatives and anything from 999 upward all map to 0, so a slider at 0 stores 0
        // while one at 61 stores 70.
        return when (slider) {
            in 1..10 -> 10
            in 11..20 -> 20
            in 21..30 -> 30
            in 31..40 -> 40
            in 41..50 -> 50
            in 51..60 -> 60
            in 61..998 -> 70
            else -> 0
        }
    }

    private fun setupClickListeners() {
        binding.activityLydCrossClose.setOnClickListener {
            finish()
        }
        binding.infoIcon.setOnClickListener {
            mDriveGoogleAnalytics.logEvent(
                LOG_YOUR_DAY_EDIT_BUTTON, LOG_YOUR_DAY_AUTO_UPDATE_EVENT,
                LOG_YOUR_DAY_AUTO_UPDATE_ACTION
            )
            val intent = Intent(this, PreSleepQuestionEditActivity::class.java)
            startActivity(intent)
        }
        if (isEnabled) {
            binding.activityLydContinueButton.setOnClickListener {
                saveAndFinish()
            }
            binding.retryButton.setOnClickListener {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        } else {
            binding.retryButton.setOnClickListener {
                saveAndFinish()
            }
        }
    }

    override fun onBackPressed() {
        // Leaving with the back button reports a cancel and skips the final save, though answers
        // written on each slider release stay stored.
        setResult(Activity.RESULT_CANCELED)
        finish()
        super.onBackPressed()
    }

    private fun saveAndFinish() {
        mDriveGoogleAnalytics.logEvent(
            LOG_YOUR_DAY_EVENT, LOG_YOUR_DAY_CATEGORY,
            LOG_YOUR_DAY_ACTION_DONE
        )
        // Outside edit mode, a visit where no slider was moved above zero ends without committing
        // values, yet still returns RESULT_OK.
        if (isEditMode || hasChangedSliders) {
            viewModel.finishLoggingUserDayAndSaveValuesToDB()
        }
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun observeSavedAnswers() {
        viewModel.preSleepAnswers.observe(this, Observer {
            // A null or empty list leaves the sliders as the adapter drew them; otherwise each
            // saved answer is copied to a new PreSleepAnswer with the same question id, answer id
            // and value.
            if (ValueHelper.isNotEmptyCollection(it)) {
                val answers = ArrayList<PreSleepAnswer>()
                it!!.forEach {
                    answers.add(PreSleepAnswer(it.questionId, it.answerId, it.value))
                }
                adapter.updateAnswers(answers, true)
            }
        })
    }

    /**
     * Event names, categories and actions passed to the analytics logger for the done and edit
     * actions.
     */
    companion object {
        private const val LOG_YOUR_DAY_ACTION_DONE = "Done"
        private const val LOG_YOUR_DAY_CATEGORY = "SleepTracking"
        private const val LOG_YOUR_DAY_EVENT = "LogYourDayDone"
        private const val LOG_YOUR_DAY_AUTO_UPDATE_ACTION = "ButtonPress"
        private const val LOG_YOUR_DAY_AUTO_UPDATE_EVENT = "SleepTracking"
        private const val LOG_YOUR_DAY_EDIT_BUTTON = "LogYourDayEdit"
    }
}
