/*
 * Runs a paged question flow whose pages come from the view model's tabs, with swiping turned off
 * so pages change only through goToNextPage and the back arrow. The arguments set by newInstance
 * decide whether onboarding questions or one settings tab are loaded, which header title shows and
 * whether the progress bar appears. onCreateView reads the arguments and sets up the pager, then
 * onViewCreated attaches listeners and observers and starts the load. The currentPage counter
 * tracks the pager, and moving past the last page sends the answers.
 */
package zenvimex

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.onboarding2.QuestionPagerAdapter
import com.ixnevex.drive.R
import com.ixnevex.drive.activities.SetBedTimeActivity
import app.databinding.ZenviMexBinding2

class OnboardingFragment : Fragment() {
    companion object {
        /**
         * Stores both values under the same keys that readArguments reads back.
         */
        fun newInstance(isFromSetting: Boolean, typeId: Int): OnboardingFragment {
            val fragment = OnboardingFragment()
            val bundle = Bundle()
            bundle.putBoolean("IS_FRAGMENT_REACHED_FROM_SETTINGS", isFromSetting)
            bundle.putInt("ARGUMENT_TYPE_ID", typeId)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var binding: ZenviMexBinding2
    private lateinit var viewPagerAdapter: QuestionPagerAdapter
    private val viewModelLazy: ZenviMexViewModel by viewModels()

    /**
     * Starts at -1 until readArguments replaces it with the value from the arguments.
     */
    private var typeId: Int = -1
    private var isFromSettings: Boolean = false
    private var currentPage: Int = 0

    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {

            // The arrow is hidden on the first page because there is no earlier page; INVISIBLE
            // keeps the arrow's layout space.
            if (position > 0) {
                binding.backArrowImage.visibility = View.VISIBLE
            } else {
                binding.backArrowImage.visibility = View.INVISIBLE
            }
        }
    }

    private fun bindClickListeners() {
        binding.backArrowImage.setOnClickListener { onBackButtonPressed() }
    }

    private fun observeViewModel() {
        viewModelLazy.tabs.observe(viewLifecycleOwner) { tabs ->
            if (tabs != null) {
                // Each non-null emission replaces the adapter, so the pager shows whatever
                // question list was emitted last.
                viewPagerAdapter = QuestionPagerAdapter(this, typeId, tabs.questions)
                binding.questionsPager.adapter = viewPagerAdapter
            }
        }
        viewModelLazy.progress.observe(viewLifecycleOwner) { binding.progressIndicator.progress = it }

        // LiveData replays its stored value to a new observer, so an error present before
        // observing is captured here; the identity check lets only a later, different error object
        // finish the flow.
        val handledError = viewModelLazy.error.value
        viewModelLazy.error.observe(viewLifecycleOwner) { if (it !== handledError) completeOnboarding() }
    }

    private fun onFlowCompleted() {
    }

    private fun onBackButtonPressed() {
        // Only go back if the pager has more than 1 page in the adapter
        if (viewPagerAdapter.itemCount > 1) {
            goToPreviousPage()
        }
    }

    private fun setupViewPager() {
        // With swiping off, currentPage can only change in goToPreviousPage and goToNextPage,
        // which keeps it equal to the pager position.
        binding.questionsPager.isUserInputEnabled = false
        binding.questionsPager.registerOnPageChangeCallback(pageChangeListener)
        bindTitle()
    }

    private fun loadData() {
        if (isFromSettings) {
            viewModelLazy.fetchUserQuestionsByTabId(typeId)
        } else {
            viewModelLazy.fetchOnboardingQuestions()
        }
    }

    private fun readArguments() {
        typeId = requireArguments().getInt("ARGUMENT_TYPE_ID")
        isFromSettings = requireArguments().getBoolean("IS_FRAGMENT_REACHED_FROM_SETTINGS")
    }

    private fun goToPreviousPage() {
        currentPage--
        binding.questionsPager.currentItem = currentPage
    }

    fun goToNextPage() {
        // With 4 pages, currentPage 2 moves to 3; at currentPage 3 the condition 3 < 3 fails and
        // the flow completes.
        if (currentPage < viewPagerAdapter.itemCount - 1) {
            currentPage++
            binding.questionsPager.currentItem = currentPage
        } else {
            completeOnboarding()
        }
    }

    private fun completeOnboarding() {
        viewModelLazy.sendOnboardingQuestionsAnswers()
        // When opened from settings the answers are still sent, but no new screen is opened.
        if (!isFromSettings) {
            startActivity(Intent(requireActivity(), SetBedTimeActivity::class.java))
            onFlowCompleted()
        }
    }

    private fun bindTitle() {
        if (isFromSettings) {
            // A typeId outside 2 to 6 leaves whatever title the layout already holds.
            when (typeId) {
                5 -> binding.headerTitleText.setText(R.string.my_bed_amp_bedroom)
                3 -> binding.headerTitleText.setText(R.string.about_my_sleep)
                6 -> binding.headerTitleText.setText(
                    R.string.sleep_concerns_amp_aids
                )

                2 -> binding.headerTitleText.setText(R.string.about_Me)
                4 -> binding.headerTitleText.setText(R.string.health_and_well_being)
            }

        } else {
            binding.headerTitleText.text =
                getString(R.string.personalize_your_journey)
        }

        binding.progressIndicator.visibility = if (isFromSettings) View.VISIBLE else View.GONE
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ZenviMexBinding2.inflate(inflater, container, false)
        // This must run before setupViewPager, because bindTitle reads typeId and isFromSettings.
        readArguments()
        setupViewPager()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
        observeViewModel()
        loadData()
    }

}
