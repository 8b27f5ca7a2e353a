/*
 * Shows one sleep-profile question with its answer options, built from the arguments set in
 * newInstance, and saves the choice through SleepProfileSingleQuestionViewModel. On creation it
 * reads the arguments, observes saved answers and asks the view model to load them; each emission
 * rebuilds the list with those selections and sets the button to Continue or Skip. Option taps
 * arrive through the QuestionAdapter callbacks, which map list positions to ids in answerIds.
 * Submitting saves a radio or multiselect answer if one was picked, then moves on.
 */
package app.state

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.FragmentSleepZenviMexBinding
import app.onboarding2.QuestionAdapter
import com.ixnevex.drive.R
import com.ixnevex.drive.activities.ActivityProfilePage
import zenvimex.OnboardingFragment

class SleepProfileQuestionFragment : Fragment(), QuestionAdapter.OnItemClickListener {

    private lateinit var binding: FragmentSleepZenviMexBinding
    private lateinit var adapter: QuestionAdapter

    /**
     * Only "Radio" gives single-answer handling on submit; any other value is treated as
     * multiselect.
     */
    private var answerType: String = "NoneOfTheAbove"
    private var answers: ArrayList<String> = ArrayList()
    /**
     * Positions in answers, not answer ids, as sent by the view model; a saved id not found among
     * the options arrives as -1.
     */
    private var selectedAnswerIds: List<Int> = ArrayList()
    /**
     * Parallel to answers: answerIds[i] is the id of the option shown at position i.
     */
    private var answerIds: ArrayList<Int> = ArrayList()
    private var questionId = 0
    /**
     * Answer ids, not positions, of boxes toggled in this view; it starts empty, so saved
     * selections never touched here are not part of a multiselect save.
     */
    private var checkedBoxIds = HashSet<Int>()
    /**
     * -1 means no radio option was tapped, and submit then saves nothing.
     */
    private var selectedRadioId: Int = -1
    private var tabId: Int = -1

    private val viewModel: SleepProfileSingleQuestionViewModel by viewModels()

    companion object {
        fun newInstance(
            displayText: String,
            answerType: String,
            questionId: Int,
            answerIds: ArrayList<Int>,
            answers: ArrayList<String>,
            tabId: Int
        ): SleepProfileQuestionFragment {
            // Keys here must match those read in loadArguments, and both lists must be non-null
            // because loadArguments unwraps them with !!.
            val fragment = SleepProfileQuestionFragment()
            val args = Bundle()
            args.putString("DISPLAY_TEXT", displayText)
            args.putString("ANSWER_TYPE", answerType)
            args.putInt("QUESTION_ID", questionId)
            args.putIntegerArrayList("ANSWERS_IDS", answerIds)
            args.putStringArrayList("ANSWERS_LIST", answers)
            args.putInt("TAB_ID", tabId)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Must run after binding is inflated, since it writes the description text, and before
     * setupRecycler, which needs answerType and answers.
     */
    private fun loadArguments() {
        requireArguments().let {
            binding.descriptionText.text = it.getString("DISPLAY_TEXT")
            answerType = it.getString("ANSWER_TYPE").toString()
            answers = it.getStringArrayList("ANSWERS_LIST")!!
            answerIds = it.getIntegerArrayList("ANSWERS_IDS")!!
            questionId = it.getInt("QUESTION_ID")
            tabId = it.getInt("TAB_ID")
        }
    }

    /**
     * The profile activity takes precedence over a parent ZenviMexFragment. With neither,
     * the click only saves.
     */
    private fun returnToProfile() {
        val zenviMexFragment: OnboardingFragment? =
            parentFragment as? OnboardingFragment
        if (requireActivity() is ActivityProfilePage) {
            val activity = requireActivity() as ActivityProfilePage
            activity.onNextClicked()
        } else if (zenviMexFragment != null) {
            zenviMexFragment.goToNextPage()
        }
    }

    private fun setupRecycler() {
        binding.questionsRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.questionsRecycler.setHasFixedSize(true)
        // A new adapter is built on each call so it picks up the current selectedAnswerIds.
        adapter = QuestionAdapter(answerType, answers, selectedAnswerIds, this)
        binding.questionsRecycler.adapter = adapter
    }

    private fun observeAnswers() {
        viewModel.answerLiveData.observe(viewLifecycleOwner) {
            selectedAnswerIds = it
            setupRecycler()
            // With answerIds [10,20,30] and a saved id 20, the list arrives as [1] and the button
            // reads Continue; an empty list leaves Skip.
            if (it.isNotEmpty()) {
                if (it.size == 1 && it[0] == -1) {
                    // a single -1 means the saved answer is not among the options
                    updateButtonText(false)
                } else {
                    updateButtonText(true)
                }
            } else {
                updateButtonText(false)
            }
        }
    }

    private fun updateButtonText(isActive: Boolean) {
        binding.actionButton.text =
            getString(if (isActive) R.string.continue_button else R.string.skip)
    }

    private fun setupSubmitButton() {
        binding.actionButton.setOnClickListener { onSubmitClicked(it) }
    }

    /**
     * Navigation runs whether or not anything was saved, so pressing Skip with no selection just
     * moves on.
     */
    private fun onSubmitClicked(it: View) {
        if (answerType == "Radio") {
            if (selectedRadioId != -1) {
                viewModel.saveRadioAnswer(tabId, questionId, selectedRadioId)
            }
        } else {
            if (checkedBoxIds.isNotEmpty()) {
                viewModel.saveMultiselectAnswer(tabId, questionId, checkedBoxIds)
            }
        }

        returnToProfile()
    }

    override fun onItemClicked(position: Int) {
        // Position 2 with answerIds [10,20,30] stores 30.
        selectedRadioId = answerIds[position]
        updateButtonText(true)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onSelectionChanged(checkBoxIds: HashMap<Int, Boolean>) {
        // Continue shows only when this callback's map has at least one checked position; a map
        // holding only unchecks gives Skip even if other boxes remain in checkedBoxIds.
        var enableContinue = false
        for ((k, v) in checkBoxIds) {
            if (k < 0 || k >= answerIds.size) continue
            if (!v) {
                checkedBoxIds.remove(answerIds[k])

            } else {
                checkedBoxIds.add(answerIds[k])
                enableContinue = true
            }
        }
        updateButtonText(enableContinue && checkedBoxIds.isNotEmpty())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            FragmentSleepZenviMexBinding.inflate(inflater, container, false)
        loadArguments()
        observeAnswers()
        setupSubmitButton()
        setupRecycler()
        // Runs last, so questionId and answerIds are loaded and the recycler shows no selection
        // until saved answers arrive.
        viewModel.loadSavedAnswers(questionId, answerIds)
        return binding.root
    }
}
