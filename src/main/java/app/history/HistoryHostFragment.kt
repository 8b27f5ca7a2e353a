/*
 * Hosts a three-tab sleep history screen (nights, weeks, months) and swaps one child fragment at a
 * time into the content layout. Each tab click logs analytics and then, depending on a feature
 * flag and the premium setting, switches the child fragment, opens the subscription screen or
 * shows a premium dialog. Tab highlighting in selectTab is kept separate from the fragment swap,
 * so callers usually call both. onResume rebuilds all three child fragments and resets to the
 * nights tab. The load methods later replace a single child with a variant built from an index and
 * a bar count.
 */
package app.history

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import app.base.BaseFragment
import app.databinding.HistoryNavBinding
import app.dialog.MoreHistoryPremiumDialog
import app.util.AnalyticsLogger
import app.util.DisplayUtils
import app.util.FeatureFlags
import analytics.AnalyticsEvent
import analytics.AnalyticsFacade
import com.ixnevex.drive.DriveApplication
import com.ixnevex.drive.R
import com.ixnevex.drive.ui.subscription.SubscriptionActivity

class HistoryHostFragment : BaseFragment(), HistoryTabListener {
    /**
     * Set in onCreateView and read by every tab and swap method, so none of them may run before
     * the view exists.
     */
    private lateinit var binding: HistoryNavBinding

    /**
     * The three child fragments are lateinit and first assigned in onResume. Calling
     * refreshFragment or a tab handler before that throws.
     */
    private lateinit var historyNightlyScoresFragment: SleepHistoryFragment3
    private lateinit var historyWeeklyAverageFragment: HistoryWeeklyAverageFragment
    private lateinit var historyMonthlyAverageFragment: SleepHistoryFragment

    /**
     * AnalyticsLogger records every press. The facade event and the swap happen only when the
     * nights child is not already visible, so a repeat tap does nothing more.
     */
    private fun onNightlyClick(view: View) {
        val context = requireContext()
        AnalyticsLogger(context).logEvent("Sleep History Page Nights","SleepHistory","ButtonPress")

        if (!historyNightlyScoresFragment.isVisible) {
            AnalyticsFacade.instance.log(AnalyticsEvent.SLEEP_HISTORY_PAGE_NIGHTS)
            selectTab(0)
            showNightlyFragment()
        }
    }

    /**
     * The press is logged before the flag and premium checks, so it is recorded whichever branch
     * runs.
     */
    private fun onWeeklyClick(view: View) {
        val context = requireContext()
        AnalyticsLogger(context).logEvent("Sleep History Page Weeks","SleepHistory","ButtonPress")

        if (!FeatureFlags.isEnabled()){
            if (!preferencesRepository.isPremium){
                if (!historyWeeklyAverageFragment.isVisible) {
                    AnalyticsFacade.instance.log(AnalyticsEvent.SLEEP_HISTORY_PAGE_WEEKS)
                    selectTab(1)
                    showWeeklyFragment()
                }
            } else {
                startActivity(Intent(getContext(), SubscriptionActivity::class.java))
            }
        } else {
            if (preferencesRepository.isPremium){
                showReimbursableDialog()
            } else {
                AnalyticsFacade.instance.log(AnalyticsEvent.SLEEP_HISTORY_PAGE_WEEKS)
                selectTab(1)
                showWeeklyFragment()
            }
        }
    }

    private fun onMonthlyClick(view: View) {
        val context = requireContext()
        AnalyticsLogger(context).logEvent("Sleep History Page HistoryMonth","SleepHistory","ButtonPress")

        if (!FeatureFlags.isEnabled()){
            if (!preferencesRepository.isPremium){
                if (!historyMonthlyAverageFragment.isVisible) {
                    AnalyticsFacade.instance.log(AnalyticsEvent.SLEEP_HISTORY_PAGE_MONTHS)
                    selectTab(2)
                    showMonthlyFragment()
                }
            } else {
                startActivity(Intent(getContext(), SubscriptionActivity::class.java))
            }
        } else {
            if (preferencesRepository.isPremium){
                showReimbursableDialog()
            } else {
                AnalyticsFacade.instance.log(AnalyticsEvent.SLEEP_HISTORY_PAGE_MONTHS)
                selectTab(2)
                showMonthlyFragment()
            }
        }
    }

    /**
     * The dialog is shown through the parent's fragment manager, not this fragment's child
     * manager.
     */
    private fun showReimbursableDialog() {
        val bottomSheetFragment = MoreHistoryPremiumDialog()
        bottomSheetFragment.show(parentFragmentManager.beginTransaction(), "Reimbursable Dialog")
    }

    /**
     * Clears the indicator drawable from all three tabs so that only the tab selectTab sets keeps
     * one.
     */
    private fun resetTabBackgrounds() {
        binding.leftText.background = null
        binding.titleText.background = null
        binding.rightText.background = null
    }

    /**
     * The isAdded guard skips the swap when this fragment is detached. replace removes whatever
     * child is in the content layout before adding the new one.
     */
    private fun showChildFragment(fragment: Fragment) {
        if (isAdded){
            try{
                val transaction = childFragmentManager.beginTransaction()
                transaction.replace(binding.contentLayout.id, fragment)
                transaction.commit()
            } catch (e: IllegalStateException){
            }
        }
    }

    /**
     * Each show method logs its own tap event on top of the click handler's events.
     */
    private fun showNightlyFragment() {
        AnalyticsFacade.instance.log(AnalyticsEvent.HISTORY_NIGHTS_TAP)
        showChildFragment(historyNightlyScoresFragment)
    }

    private fun showMonthlyFragment() {
        AnalyticsFacade.instance.log(AnalyticsEvent.HISTORY_MONTHS_TAP)
        showChildFragment(historyMonthlyAverageFragment)
    }

    private fun showWeeklyFragment() {
        AnalyticsFacade.instance.log(AnalyticsEvent.HISTORY_WEEKS_TAP)
        showChildFragment(historyWeeklyAverageFragment)
    }

    /**
     * Runs on every resume, so any variant installed by loadNightlyFragment or loadWeeklyFragment
     * is dropped and replaced by the default instances.
     */
    private fun initFragments() {
        historyNightlyScoresFragment = SleepHistoryFragment3.newInstance()
        historyWeeklyAverageFragment = HistoryWeeklyAverageFragment.createDefault()
        historyMonthlyAverageFragment = SleepHistoryFragment.create()
    }

    /**
     * Each tab gets a minimum width of 30% of the screen width, so the three tabs take up about
     * 90% of it. Only the left tab is marked selected here. Its indicator background is added
     * later by selectTab(0) in onResume.
     */
    private fun setupTabWidths() {
        binding.leftText.minWidth = DisplayUtils.percentOfScreenWidth(requireContext(), 30.0)
        binding.leftText.isSelected = true
        binding.titleText.minWidth = DisplayUtils.percentOfScreenWidth(requireContext(), 30.0)
        binding.rightText.minWidth = DisplayUtils.percentOfScreenWidth(requireContext(), 30.0)
    }

    private fun setupClickListeners() {
        binding.leftText.setOnClickListener { view ->
            onNightlyClick(view)
        }
        binding.titleText.setOnClickListener { view ->
            onWeeklyClick(view)
        }
        binding.rightText.setOnClickListener { view ->
            onMonthlyClick(view)
        }
    }

    /**
     * Index 0, 1 and 2 map to the left, title and right views. Any other index leaves the tabs
     * unchanged. Only the highlight changes here. The shown child fragment stays as it is.
     */
    fun selectTab(index: Int) {
        when (index) {
            0 -> {
                resetTabBackgrounds()
                binding.leftText.background =
                    ResourcesCompat.getDrawable(resources, R.drawable.bottom_white_indicator, null)
                binding.leftText.isSelected = true
                binding.titleText.isSelected = false
                binding.rightText.isSelected = false
            }

            1 -> {
                resetTabBackgrounds()
                binding.titleText.background =
                    ResourcesCompat.getDrawable(resources, R.drawable.bottom_white_indicator, null)
                binding.leftText.isSelected = false
                binding.titleText.isSelected = true
                binding.rightText.isSelected = false
            }

            2 -> {
                resetTabBackgrounds()
                binding.rightText.background =
                    ResourcesCompat.getDrawable(resources, R.drawable.bottom_white_indicator, null)
                binding.leftText.isSelected = false
                binding.titleText.isSelected = false
                binding.rightText.isSelected = true
            }
        }
    }

    /**
     * Callback from HistoryTabListener. It only moves the highlight, so the caller must swap the
     * content itself.
     */
    override fun onTabSelected(index: Int) {
        selectTab(index)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs in onCreate so injected members are ready before the view is built and
        // any click arrives.
        DriveApplication.getAppComponentOf(DriveApplication.getInstance()).inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = HistoryNavBinding.inflate(inflater, container, false)

        setupTabWidths()
        setupClickListeners()
        return binding.root
    }

    /**
     * Each return to this screen resets the content to the nights child and highlights the first
     * tab.
     */
    override fun onResume() {
        super.onResume()
        initFragments()
        showNightlyFragment()
        selectTab(0)
    }

    /**
     * Replaces the stored nights fragment with one built for the given score index and bar count.
     * It then shows that fragment without changing tab highlighting. The visibility check is made
     * on the new instance, not on the one that was showing.
     */
    fun loadNightlyFragment(selectedSleepScoreIndex: Int, noOfBars: String) {
        historyNightlyScoresFragment =
            SleepHistoryFragment3.newInstanceForWeek(selectedSleepScoreIndex, noOfBars)
        if (!historyNightlyScoresFragment.isVisible) {
            showChildFragment(historyNightlyScoresFragment)
        }
    }

    /**
     * Same pattern as loadNightlyFragment, for the weekly child built from a week index.
     */
    fun loadWeeklyFragment(selectedWeekIndex: Int, noOfBars: String) {
        historyWeeklyAverageFragment =
            HistoryWeeklyAverageFragment.createForMonth(selectedWeekIndex, noOfBars)
        if (!historyWeeklyAverageFragment.isVisible) {
            showChildFragment(historyWeeklyAverageFragment)
        }
    }

    /**
     * Acts only on the nights or weekly child. If the monthly child is visible, or none is,
     * nothing happens.
     */
    fun refreshFragment() {
        if (historyNightlyScoresFragment.isVisible){
            historyNightlyScoresFragment.goToPreviousWeek()
        } else if (historyWeeklyAverageFragment.isVisible){
            historyWeeklyAverageFragment.goToNextMonth()
        }
    }

    companion object {
    }
}
