/*
 * Shows seven sleep goals in a RecyclerView, tracks one chosen goal, and saves it through the view
 * model when the next button is tapped. The IS_FRAGMENT_REACHED_FROM_SETTINGS argument picks the
 * mode: onboarding builds the list at once with nothing chosen and the button locked, while
 * settings mode fetches the saved goal and builds the list, with that goal preselected, once the
 * view model reports it.
 */
package goalselection

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.onboarding2.GoalAdapter
import app.databinding.BaseGoalSelectionBinding
import com.ixnevex.drive.R
import com.ixnevex.drive.models.SelectableGoal
import com.ixnevex.drive.ui.profile.ProfileActivity

class GoalsFragment() : Fragment(), GoalAdapter.OnGoalSelectionListener {
    private val viewModel: GoalSelectionViewModel by viewModels()
    private lateinit var binding: BaseGoalSelectionBinding
    private lateinit var adapter: GoalAdapter
    /**
     * Chosen goal id, 1 to 7 as set in buildGoals, or -1 for none; the matching adapter position
     * is this value minus one.
     */
    private var selectedIndex: Int = -1
    /**
     * Set in onCreateView from the arguments; it decides preselection, the button label and what
     * continue does.
     */
    private var isFromSettings = false

    private fun setupRecyclerView() {
        // Each call builds a new adapter, so the rebuild after the saved goal arrives replaces the
        // whole list.
        adapter = GoalAdapter(buildGoals(), this)
        binding.goalList.layoutManager = LinearLayoutManager(requireContext())
        binding.goalList.adapter = adapter
    }

    private fun buildGoals(): List<SelectableGoal> {

        val goals = ArrayList<SelectableGoal>()

        // A goal starts selected only in settings mode and only when its id equals selectedIndex;
        // e.g. selectedIndex 3 from settings preselects the third goal, while onboarding
        // preselects none.
        val perfectMySleep = SelectableGoal(isFromSettings && this.selectedIndex == 1) //is selected
        val sleepLonger = SelectableGoal(isFromSettings && this.selectedIndex == 2)
        val sleepTillMorning = SelectableGoal(isFromSettings && this.selectedIndex == 3)
        val fallAsleepFaster = SelectableGoal(isFromSettings && this.selectedIndex == 4)
        val sleepBetter = SelectableGoal(isFromSettings && this.selectedIndex == 5)
        val improvePhysicalEnergy = SelectableGoal(isFromSettings && this.selectedIndex == 6)
        val improveMentalFocus = SelectableGoal(isFromSettings && this.selectedIndex == 7)

        //---------------------------- 1 --------------------------------//
        perfectMySleep.id = 1
        perfectMySleep.displayText = getString(R.string.perfect_my_sleep)
        perfectMySleep.description = getString(R.string.goal_sleep_longer_body)
        goals.add(perfectMySleep)

        //---------------------------- 2 --------------------------------//
        sleepLonger.id = 2
        sleepLonger.displayText = getString(R.string.sleep_longer)
        sleepLonger.description = getString(R.string.goal_stay_asleep_body)
        goals.add(sleepLonger)

        //---------------------------- 3 --------------------------------//
        sleepTillMorning.id = 3
        sleepTillMorning.displayText = getString(R.string.wake_up_less)
        sleepTillMorning.description = getString(R.string.sleep_till_morning)
        goals.add(sleepTillMorning)

        //---------------------------- 4 --------------------------------//
        fallAsleepFaster.id = 4
        fallAsleepFaster.displayText = getString(R.string.fall_asleep_faster)
        fallAsleepFaster.description = getString(R.string.goal_improve_mental_focus_body)
        goals.add(fallAsleepFaster)

        //---------------------------- 5 --------------------------------//
        sleepBetter.id = 5
        sleepBetter.displayText = getString(R.string.sharpen_my_mind)
        sleepBetter.description = getString(R.string.goal_sleep_better_body)
        goals.add(sleepBetter)

        //---------------------------- 6 --------------------------------//
        improvePhysicalEnergy.id = 6
        improvePhysicalEnergy.displayText = getString(R.string.recharge_my_body)
        improvePhysicalEnergy.description = getString(R.string.goal_fall_asleep_faster_body)
        goals.add(improvePhysicalEnergy)

        //---------------------------- 7 --------------------------------//
        improveMentalFocus.id = 7
        improveMentalFocus.displayText = getString(R.string.stay_asleep_until_morning)
        improveMentalFocus.description = getString(R.string.goal_improve_physical_energy_body)
        goals.add(improveMentalFocus)

        // Goals are added in id order, so position p holds id p + 1, which onGoalSelectionChanged
        // relies on.
        return goals
    }

    private fun observeViewModel() {
        viewModel.goal.observe(viewLifecycleOwner) { goal ->
            if (goal == null) return@observe

            // Any non-null value, including -1, replaces the selection and rebuilds the list so
            // the preselected row matches it.
            this.selectedIndex = goal

            setupRecyclerView()
            if (selectedIndex != -1) {
                updateContinueButton(true)
            }
        }
    }

    private fun updateContinueButton(isUnlocked: Boolean) {
        binding.nextButton.isEnabled = isUnlocked
        // A locked button is dimmed to half opacity as well as disabled.
        binding.nextButton.alpha = if (isUnlocked) 1.0f else 0.5f
    }

    private fun setupClickListener() {
        binding.nextButton.setOnClickListener { view -> onContinueClick(view) }
    }

    private fun onContinueClick(view: View) {
        // Saves the 1-based goal id; from settings the activity then goes back, otherwise
        // ProfileActivity opens with the onboarding questions extra.
        viewModel.updateUserSleepGoal(selectedIndex)
        if (isFromSettings) {
            requireActivity().onBackPressed()
        } else {
            val intent = Intent(context, ProfileActivity::class.java)
            intent.putExtra(
                "FRAGMENT_TRANSACTION_ARGUMENT",
                "ONBOARDING_PROFILE_QUESTIONS"
            )
            startActivity(intent)
        }
    }

    private fun updateButtonText() {
        binding.nextButton.text =
            getString(if (isFromSettings) R.string.done else R.string.continue_button)
        binding.optionOneText.visibility = if (isFromSettings) View.GONE else View.VISIBLE
    }

    override fun onGoalSelectionChanged(position: Int, isSelected: Boolean) {
        if (isSelected) {
            // Rebinds the previous choice's row by turning its 1-based id into a 0-based position;
            // e.g. id 3 refreshes position 2.
            if (selectedIndex != -1) {
                adapter.notifyItemChanged(selectedIndex - 1) //adjusting for 0 based indexing
            }
            selectedIndex = position + 1 //adjusting for 1 based indexing
            updateContinueButton(true)
            adapter.notifyItemChanged(position)
        } else {
            // Deselecting clears the choice and locks the button until another goal is picked.
            selectedIndex = -1
            adapter.notifyItemChanged(position)
            updateContinueButton(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BaseGoalSelectionBinding.inflateGoalSelection(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        setupClickListener()
        observeViewModel()
        val args = requireArguments()
        // Onboarding builds the list at once with the button locked; settings mode fetches the
        // saved goal and leaves list setup to the observer.
        if (!args.getBoolean("IS_FRAGMENT_REACHED_FROM_SETTINGS", false)) {
            isFromSettings = false
            updateContinueButton(false)
            setupRecyclerView()
        } else {
            isFromSettings = true
            viewModel.fetchUserSelectedGoal()
        }

        // Runs after isFromSettings is assigned, since the label and the visibility it sets depend
        // on it.
        updateButtonText()
        return binding.root
    }

    companion object {
        /**
         * Creates a new instance of GoalsFragment with the specified argument.
         *
         * @param isFromSettings Flag if this fragment was reached from settings and not as part
         * of the onboarding flow
         */
        fun newInstance(isFromSettings: Boolean): GoalsFragment {
            val fragment = GoalsFragment()
            val args = Bundle()
            // This key must match the one read in onCreateView, which falls back to onboarding
            // mode when it is absent.
            args.putBoolean("IS_FRAGMENT_REACHED_FROM_SETTINGS", isFromSettings)
            fragment.arguments = args
            return fragment
        }
    }
}
