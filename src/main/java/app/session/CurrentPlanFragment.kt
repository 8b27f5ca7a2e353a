/*
 * Shows the user's current subscription plan by binding a CurrentPlanModel to the
 * CurrentPlanBinding layout, and routes taps to settings, subscription management, help pages or a
 * support email. onCreateView inflates the binding and ties it to the view lifecycle. It then
 * starts the subscription fetch and wires the error observer and click listeners, all of which
 * need the binding and viewLifecycleOwner to exist first. Errors coming from the model are only
 * logged, never shown to the user.
 */
package app.session

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.base.BaseFragment
import app.databinding.CurrentPlanBinding
import app.util.FeatureFlags
import com.ixnevex.drive.DriveApplication
import com.ixnevex.drive.R
import com.ixnevex.drive.activities.SettingsExtraActivity
import com.ixnevex.drive.activities.navigation.BaseNavigationActivity
import com.ixnevex.drive.ui.settings.SettingsActivity
import com.ixnevex.drive.ui.subscription.SubscriptionActivity

class CurrentPlanFragment : BaseFragment() {

    companion object {
        fun newInstance(): CurrentPlanFragment = CurrentPlanFragment()
    }

    /**
     * viewModels() scopes the model to this fragment, so it outlives configuration changes and
     * keeps data already loaded.
     */
    private val viewModel: CurrentPlanModel by viewModels()

    private lateinit var binding: CurrentPlanBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CurrentPlanBinding.inflate(inflater, container, false)
        // Setting the lifecycle owner lets LiveData-backed layout expressions refresh, and stop
        // when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        // This runs on every onCreateView, so returning from the back stack starts a fresh fetch.
        viewModel.fetchUserSubscriptionDetails()
        observeError()
        bindClickListeners()
        return binding.root
    }

    private fun observeError() {
        // A null error is logged with an empty message.
        viewModel.error.observe(viewLifecycleOwner) { error ->
            DriveApplication.getInstance().logEvent("Settings-CurrentPlanFragment", error?.message ?: "")
        }
    }

    private fun contactSupport() {
        // The cast throws ClassCastException if the host activity is not a BaseNavigationActivity.
        val baseActivity = activity as BaseNavigationActivity
        baseActivity.sendBugReportEmail(getString(R.string.delete_account_email_subject))
    }

    private fun openFaqs() {

        // The feature flag alone picks which help page is loaded.
        val url = if (FeatureFlags.isPremiumHelpEnabled()) {
            "https://vendor.example/help/view-change-cancel-app-premium"
        } else {
            "https://vendor.example/app/faq"
        }

        // SettingsExtraActivity receives the page through the "web_url" and "title" extras, so
        // these keys must match what it reads.
        val intent = Intent(activity, SettingsExtraActivity::class.java).apply {
            putExtra("web_url", url)
            putExtra("title", getString(R.string.faqs))
        }
        startActivity(intent)
    }

    private fun openSubscriptions() {
        // Unpaid users get the in-app subscription screen.
        if (preferencesRepository.hasActiveSubscription()) {
            // An active subscription opens the in-app SubscriptionActivity.
            val intent = Intent(context, SubscriptionActivity::class.java)
            startActivity(intent)
        } else {
            // Open the Play store subscriptions page
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions"))
            // startActivity throws ActivityNotFoundException if no installed app can handle this
            // view intent.
            startActivity(intent)
        }
    }

    private fun bindClickListeners() {
        // These two taps require the host to be a SettingsActivity, or the cast throws.
        binding.planIcon.setOnClickListener { (activity as SettingsActivity).openSettings() }
        binding.planActionButton.setOnClickListener { (activity as SettingsActivity).openSettings() }
        binding.planFooterContainer.setOnClickListener { openSubscriptions() }
        binding.planDetailsContainer.setOnClickListener { openFaqs() }
        binding.planStatsContainer.setOnClickListener { contactSupport() }
    }
}
