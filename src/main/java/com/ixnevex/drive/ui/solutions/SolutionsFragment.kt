/*
 * Drives a tab of sleep tools. setupListeners routes each tile chosen in binding.sleepTools to a
 * handler, and the handler opens a web page through SettingsExtraActivity, another activity, a
 * dialog or a replacement fragment; many handlers also record the tap with driveGoogleAnalytics
 * and AnalyticsFacade. observeViewModel binds SolutionsViewModel LiveData to the screen: the
 * product carousel, the sleep report result dialog, an error dialog, Intercom login and tile
 * visibility. The binding is created in onCreateView, and onViewCreated then wires the adapter,
 * observers, listeners and initializeState in that order. A receiver registered in onCreate and
 * removed in onDestroy reruns initializeState each time the metadata response broadcast arrives.
 */
package com.ixnevex.drive.ui.solutions

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import app.base.BaseFragment
import app.databinding.SleepSolutionsBinding
import app.dialog.ActiveDialogFragment
import app.dialog.ErrorDialogFragment
import app.dialog.InfoDialog
import app.dialog.ProductFinderDialog
import app.recommend.SleepToolType
import app.recommend.SolutionsViewModel
import app.util.FeatureFlags
import app.util.SleepLogWriter
import app.util.ValueHelper
import app.util.encodeBase64
import app.util.sha256Hex
import analytics.AnalyticsEvent
import analytics.AnalyticsFacade
import meldevio.LocationPermissionFragment
import com.ixnevex.drive.R
import com.ixnevex.drive.activities.SettingsExtraActivity
import com.ixnevex.drive.persistence.tables.CombinedRecomendedProduct
import com.ixnevex.drive.ui.BottomNavigationView
import com.ixnevex.drive.ui.day0.DayZeroReportActivity
import com.ixnevex.drive.ui.subscription.SubscriptionActivity
import com.ixnevex.drive.ui.web.WebViewClinicalActivity
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomError
import io.intercom.android.sdk.IntercomStatusCallback
import io.intercom.android.sdk.identity.Registration

class SolutionsFragment : BaseFragment() {

    /**
     * Set in onCreateView. Every other access happens later, from onViewCreated onward and in
     * LiveData observers tied to viewLifecycleOwner.
     */
    private lateinit var binding: SleepSolutionsBinding
    val viewModel: SolutionsViewModel by viewModels()
    /**
     * Assigned by the sleepReport observer just before it builds the success dialog. Because it is
     * lateinit, reading it before any report response would throw.
     */
    private lateinit var reportModalBodyMessage: String
    /**
     * dismissInfoDialog acts on this field through a safe call, so dismissal does nothing while it
     * is null.
     */
    private var activeDialog: ActiveDialogFragment? = null
    /**
     * Read in the Intercom login success callback. When true it is cleared before openMessenger
     * runs, so one successful login opens the messenger once.
     */
    private var openMessengerOnLogin = false

    /**
     * Stores the badge as hidden and hides it on the navigation view, so the saved preference and
     * the visible badge change together.
     */
    private fun resetBottomNavigation() {
        preferencesRepository.setSolutionsBadgeVisible(false)
        BottomNavigationView.hideSolutionsBadge()
    }

    private fun dismissInfoDialog() {
        activeDialog?.dismiss()
    }

    /**
     * Expression body: the Intent is returned after startActivity has already run inside apply.
     * The page address goes under "web_url" and the action bar title under "title";
     * solutionsButton passes an empty title.
     */
    private fun openWebUrl(url: String, actionbarTitle: String) =
        Intent(activity, SettingsExtraActivity::class.java).apply {
            putExtra("web_url", url)
            putExtra("title", actionbarTitle)
            startActivity(this)
        }

    /**
     * Category and action are fixed, so events from different tools differ only by this label.
     */
    private fun trackEvent(value: String) {
        driveGoogleAnalytics.logEvent(value, "Tools", "ButtonPress");
    }

    private fun setupListeners() {
        // Each listed SleepToolType maps to one handler, and any other type falls to the empty
        // else branch, so the tap does nothing. DAY_ZERO_REPORT calls openHistoricalInsights,
        // which sends day-zero extras. SLEEP_INSIGHTS_REPORT calls openDayZeroReport, which starts
        // the same activity with no extras.
        binding.sleepTools.setListener(object : SleepToolsView.OnToolSelectedListener {
            override fun onToolSelected(category: SleepToolType) {
                when (category) {
                    SleepToolType.SLEEP_REPORT -> {
                        openSleepReport()
                    }
                    SleepToolType.PRODUCT_FINDER -> {
                        openProductFinder()
                    }
                    SleepToolType.REIMBURSEMENT -> {
                        openReimbursement()
                    }
                    SleepToolType.QUICK_TIPS -> {
                        showQuickTips()
                    }
                    SleepToolType.DO_I_SNORE -> {
                        openDoISnore()
                    }
                    SleepToolType.CHECK_BEDROOM -> {
                        openSanctuary()
                    }
                    SleepToolType.SLEEPWISE -> {
                        openSleepwise()
                    }
                    SleepToolType.SLEEP_LIBRARY -> {
                        openSleepLibrary()
                    }
                    SleepToolType.SLEEP_SCREENER -> {
                        openSleepScreener()
                    }
                    SleepToolType.EXPERIMENT -> {
                        openExperiment()
                    }
                    SleepToolType.DAY_ZERO_REPORT -> openHistoricalInsights()
                    SleepToolType.SLEEP_COACH -> refreshState()
                    SleepToolType.SLEEP_INSIGHTS_REPORT -> openDayZeroReport()
                    else -> {
                    }
                }
            }
        })
        binding.solutionsButton.setOnClickListener {
            openWebUrl("https://vendor.example/shop", "")
        }
    }

    private fun observeViewModel() {

        // Shows or hides the carousel's progress bar for each loading flag the ViewModel posts.
        viewModel.productsLoading.observe(viewLifecycleOwner) { areProductsLoading ->
            if (areProductsLoading) binding.productRecommendations.showProgressBar() else binding.productRecommendations.hideProgressBar()
        }

        viewModel.recommendedProducts.observe(viewLifecycleOwner) {
            showProducts(it)
        }

        // The body text uses the same FeatureFlags.isNuggetEnabled check that openSleepReport uses
        // to choose the argument for getSleepReportForDoctors.
        viewModel.sleepReport.observe(viewLifecycleOwner) { response ->
            reportModalBodyMessage =
                if (FeatureFlags.isNuggetEnabled()) getString(R.string.sleep_report_nugget_success_body) else getString(
                    R.string.sleep_report_email_success_body
                )
            // toBooleanStrictOrNull gives true only for exactly "true", false for "false", and
            // null for anything else, such as "True". The result passes through
            // ValueHelper.booleanOrFalse, and only a true result shows the success dialog; every
            // other case shows the failure dialog.
            val infoDialog = if (ValueHelper.booleanOrFalse(response.requestIsAccepted.toBooleanStrictOrNull())) {
                InfoDialog.newInstance(
                    getString(R.string.your_report_is_coming),
                    reportModalBodyMessage,
                    getString(R.string.close)
                )
            } else {
                InfoDialog.newInstance(
                    getString(R.string.we_need_to_know_more),
                    getString(R.string.sleep_report_failure_body),
                    getString(R.string.close)
                )
            }
            infoDialog.show(parentFragmentManager, "InfoDialog")
        }

        // Only the "getSleepReportForDoctors" tag opens the error dialog; any other tag is ignored
        // here.
        viewModel.messages.observe(viewLifecycleOwner) { tag ->
            if (tag == "getSleepReportForDoctors") {
                ErrorDialogFragment.newInstance()
                    .show(
                        parentFragmentManager, "ErrorDialog"
                    )
            }
        }

        // The user hash is set on every non-null response, but login is attempted only while the
        // stored flag says not logged in. A failed login leaves that flag false, so the next
        // emission tries again.
        viewModel.intercomAccountInfo.observe(viewLifecycleOwner) { response ->
            if (response != null) {
                Intercom.client().setUserHash(response.result.securityToken)
                if (!preferencesRepository.isIntercomLoggedIn()) {
                    Intercom.client().loginIdentifiedUser(Registration().withUserId(response.result.userId), object: IntercomStatusCallback {
                        override fun onSuccess() {
                            dismissInfoDialog()
                            // Once this flag is stored, later emissions skip loginIdentifiedUser.
                            preferencesRepository.setIntercomLoggedIn(true)
                            SleepLogWriter.logMessage(requireContext(), "Intercom login user - Success")
                            if (openMessengerOnLogin) {
                                openMessengerOnLogin = false
                                openMessenger()
                            }
                        }

                        override fun onFailure(error: IntercomError) {
                            dismissInfoDialog()
                            SleepLogWriter.logMessage(requireContext(), "Intercom login user - Error")
                        }

                    })
                }
            }
        }

        // A null value is skipped, so the experiment tile keeps the state it was last given.
        viewModel.experimentsVisibility.observe(viewLifecycleOwner) { experimentsVisibility ->
            experimentsVisibility?.let {
                binding.sleepTools.setExperimentTileVisibilityState(it)
            }
        }

        // A null value is skipped; a non-null value sets whether the day-zero report appears as
        // its own tile.
        viewModel.supportFeatureEnabled.observe(viewLifecycleOwner) { supportFeatureEnabled ->
            supportFeatureEnabled?.let {
                binding.sleepTools.setDayZeroReportSeparateTileVisibilityState(it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is attached before the observers are registered, so the first
        // recommendedProducts emission reaches a carousel that already has an adapter.
        binding.productRecommendations.setupAdapter(childFragmentManager, lifecycle)
        observeViewModel()
        setupListeners()
        initializeState()
    }

    /** Fresh metadata from MetaDataDownloadWorkManager refreshes the tab's state. */
    private val metaDataReceiver = object : BroadcastReceiver() {
        // initializeState reads preferences and the companion badge call but not binding, so a
        // broadcast that arrives while no view exists does not touch the view.
        override fun onReceive(context: Context, intent: Intent) = initializeState()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unregisterReceiver in onDestroy. Both use requireContext, so each must run
        // while the fragment is attached.
        requireContext().registerReceiver(metaDataReceiver, IntentFilter("MetaDataDownloadWorkManager.RESPONSE").apply {
            addCategory(Intent.CATEGORY_DEFAULT)
        })
    }

    override fun onDestroy() {
        requireContext().unregisterReceiver(metaDataReceiver)
        super.onDestroy()
    }

    /**
     * Refreshes when the report feature is on and a sleep report is pending, then resets the bottom navigation badge.
     */
    private fun initializeState() {
        if (FeatureFlags.isReportFeatureEnabled() && preferencesRepository.hasPendingSleepReport()) {
            refreshState(forceRefresh = true)
        }
        // Runs on every call, whether or not the refresh branch ran.
        resetBottomNavigation()
    }

    /**
     * open Sanctuary feature
     */
    private fun openSanctuary() {
        trackEvent("Solutions_Tools_Sanctuary")
        AnalyticsFacade.track(AnalyticsEvent.SOLUTIONS_TOOLS_SANCTUARY)
        // Replaces the content of R.id.fragment_container with LocationPermissionFragment.
        // addToBackStack(null) lets Back restore the previous fragment.
        parentFragmentManager.beginTransaction().apply {
            replace(R.id.fragment_container, LocationPermissionFragment(), "")
            addToBackStack(null)
            commit()
        }
    }

    private fun openHistoricalInsights() {
        AnalyticsFacade.track(AnalyticsEvent.SOLUTIONS_HISTORICAL_INSIGHTS)
        // Seconds slept and nights tracked are read from preferences when the tile is tapped, and
        // they are sent with the day-zero flag set to true.
        val intent = Intent(activity, DayZeroReportActivity::class.java).apply {
            putExtra("ARGUMENT_EXTRA_BOOLEAN_IS_DAY_ZERO_REPORT", true)
            putExtra(
                "ARGUMENT_EXTRA_INT_DAY_ZERO_REPORT_SECONDS_SLEPT",
                preferencesRepository.getDayZeroSecondsSlept()
            )
            putExtra(
                "ARGUMENT_EXTRA_INT_DAY_ZERO_REPORT_NIGHTS_TRACKED",
                preferencesRepository.getDayZeroNightsTracked()
            )
        }
        startActivity(intent)
    }

    private fun openDoISnore() {
        // Unpaid users go to SubscriptionActivity and no tracking events are sent, unlike
        // openSleepReport.
        if (preferencesRepository.isSubscribed()) {
            startActivity(Intent(context, SubscriptionActivity::class.java))
        } else {
            // Both branches start from the same quiz address, which ends in the sscid parameter;
            // only the appended value differs. With the partner web view flag on, it is
            // encodeBase64 of a fixed phrase; otherwise it is sha256Hex of the stored user
            // identifier.
            var url: String
            if (FeatureFlags.isPartnerWebviewEnabled()) {
                url =
                    "https://vendor.example/snoring-quiz?utm_source=ss-app&utm_medium=referral&utm_campaign=solutions_snorequiz&sscid="
                val phrase = "partnerWebview=on"
                val result: String = encodeBase64(phrase)
                url += result
            } else {
                url =
                    "https://vendor.example/snoring-quiz?utm_source=ss-app&utm_medium=referral&utm_campaign=solutions_snorequiz&sscid="
                url += sha256Hex(preferencesRepository.getUserIdentifier())
            }
            openWebUrl(url, getString(R.string.do_i_snore))
            trackEvent("Solutions_Tools_DoISnore")
            AnalyticsFacade.track(AnalyticsEvent.SOLUTIONS_TOOLS_DO_I_SNORE)
        }
    }

    private fun openMessenger() {
        Intercom.client().displayMessenger()
    }

    private fun openSleepLibrary() {
        if (FeatureFlags.isPartnerWebviewEnabled()) {
            // The encoded phrase is joined straight onto the articles address. Both branches use
            // the sleep_library title, and the same tracking calls run after the if.
            val url = "https://vendor.example/articles" + encodeBase64("partnerWebview=on")
            openWebUrl(url, getString(R.string.sleep_library))
        } else {
            openWebUrl(
                "https://vendor.example/articles",
                getString(R.string.sleep_library)
            )
        }
        trackEvent("Solutions_Tools_SleepLibrary")
        AnalyticsFacade.track(AnalyticsEvent.SOLUTIONS_TOOLS_SLEEP_LIBRARY)
    }

    private fun openProductFinder() {
        // Inside with, this is the dialog, hence the this@SolutionsFragment qualifiers on
        // getString and parentFragmentManager.
        with(ProductFinderDialog()) {
            setListener(object : ProductFinderDialog.ProductFinderListener {
                override fun onTryNow() {
                    openWebUrl(
                        "https://quiz.vendor.example/Copy-of-quiz-7-2?utm_source=app&utm_medium=solutions&utm_campaign=find%20myproduct",
                        this@SolutionsFragment.getString(R.string.product_finder)
                    )
                    trackEvent("Solutions_Tools_ProductFinder_Try")
                    AnalyticsFacade
                        .track(AnalyticsEvent.SOLUTIONS_TOOLS_PRODUCT_FINDER_TRY)
                }
            })
            show(this@SolutionsFragment.parentFragmentManager, "ProductFinderDialog")
        }
        // These run as soon as the dialog is shown. The Try events fire only when onTryNow is
        // called.
        trackEvent("Solutions_Tools_ProductFinder")
        AnalyticsFacade.track(AnalyticsEvent.SOLUTIONS_TOOLS_PRODUCT_FINDER)
    }

    private fun showQuickTips() {
        Toast.makeText(activity, "showQuickTips not implemented", Toast.LENGTH_SHORT).show()
    }

    private fun openReimbursement() {
    }

    private fun refreshState(forceRefresh: Boolean = false) {
    }

    private fun openExperiment() {
        // Starts the same activity as openSleepScreener, but the address goes under
        // "experiment_url" instead of "clinical_url"; both set "nugget_title". Only
        // AnalyticsFacade records this tap.
        val intent = Intent(context, WebViewClinicalActivity::class.java).apply {
            putExtra("experiment_url", "https://portal.vendor.example/sleep-experiments")
            putExtra("nugget_title", getString(R.string.solutions_experiment))
        }
        startActivity(intent)
        AnalyticsFacade
            .track(AnalyticsEvent.SOLUTIONS_TOOLS_SLEEP_LAB)
    }

    private fun openDayZeroReport() {
        // Starts DayZeroReportActivity with no extras, unlike openHistoricalInsights.
        startActivity(Intent(activity, DayZeroReportActivity::class.java))
    }

    private fun openSleepReport() {
        if (preferencesRepository.isSubscribed()) {
            startActivity(Intent(context, SubscriptionActivity::class.java))
        } else {
            // When nugget is enabled the string "false" is sent, otherwise "true". The answer
            // arrives later through the sleepReport observer, which picks the matching body text.
            if (FeatureFlags.isNuggetEnabled()) {
                viewModel.getSleepReportForDoctors("false")
            } else {
                viewModel.getSleepReportForDoctors("true")
            }
        }
        // Tracked in both branches, including when unpaid users are sent to
        // SubscriptionActivity.
        trackEvent("Solutions_Tools_SleepReport")
        AnalyticsFacade.track(AnalyticsEvent.SOLUTIONS_TOOLS_SLEEP_REPORT)
    }

    private fun openSleepScreener() {
        val intent = Intent(context, WebViewClinicalActivity::class.java).apply {
            putExtra(
                "clinical_url",
                "https://portal.vendor.example/questionnaire/clinicalscreener"
            )
            putExtra(
                "nugget_title",
                getString(R.string.sleep_checkup)
            )
        }
        startActivity(intent)
        trackEvent("Solutions_Tools_SleepScreener")
        AnalyticsFacade.track(AnalyticsEvent.SOLUTIONS_TOOLS_SLEEP_SCREENER)
    }

    private fun openSleepwise() {
        // Each entry is already percent-encoded (%23 is the encoded # sign), so joinToString("&")
        // yields a ready query string: for example, ["a=1", "b=2"] becomes "a=1&b=2". No tracking
        // call is made for this tool.
        val themeParams = listOf(
            "pageBgColor=%23171C45",
            "playerBgColor=%23464C9C",
            "textColor=%23FBFBFB",
            "trackBgColor=%231E2353",
            "trackActiveBgColor=%23464c9c",
            "sliderBgColor=%238082bb",
            "sliderProgressBgColor=%23FFFFFF"
        ).joinToString("&")
        val websiteUrl = "https://audio.vendor.example/?$themeParams"
        openWebUrl(websiteUrl, getString(R.string.sleepwise))
    }

    private fun showProducts(products: List<CombinedRecomendedProduct>) {
        binding.productRecommendations.setProductList(products)
        // Auto-scroll is given the list size, so an empty list passes 0.
        binding.productRecommendations.startAutoScroll(products.size)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself.
        binding = SleepSolutionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Closes any dialog held in activeDialog whenever the fragment leaves the foreground.
        dismissInfoDialog()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning from any tool activity reselects this tab and redraws
        // the badges from preferencesRepository.
        with(BottomNavigationView.Companion) {
            updateSelectedTab(requireActivity())
            updateBadges(preferencesRepository)
        }
    }
}
