/*
 * Shows the account screen inside SettingsActivity, binding the layout to a fragment-scoped
 * AccountModel and routing each tapped row to another activity, a dialog or an activity method. A
 * reset-password tap either opens a web page in SettingsExtraActivity or, when the feature flag is
 * off, confirms through a dialog and asks the model to send the reset email. The model's
 * resetSuccess value then drives a success or failure dialog. Account info is reloaded on every
 * resume, and back presses return to the settings screen.
 */
package account

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.databinding.MyAccountFragmentBinding
import app.util.AnalyticsLogger
import app.util.FeatureFlags
import com.ixnevex.drive.R
import com.ixnevex.drive.activities.ConsentQuestionActivity
import com.ixnevex.drive.activities.ProfileCompletionActivity
import com.ixnevex.drive.activities.SettingsExtraActivity
import com.ixnevex.drive.ui.settings.SettingsActivity
import dialogs.ConfirmDialog

class MyAccountFragment : Fragment() {

    private val viewModel by viewModels<AccountModel>()
    private lateinit var binding: MyAccountFragmentBinding
    private lateinit var driveGoogleAnalytics: AnalyticsLogger

    /**
     * Enabled from creation, so while it is registered every back press goes to openSettings
     * instead of the default back handling.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            (activity as SettingsActivity).openSettings()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        driveGoogleAnalytics = AnalyticsLogger(requireContext())
        
        // Registered with this fragment as lifecycle owner, so the dispatcher drops it once the
        // fragment is destroyed; onDestroy also removes it explicitly.
        activity?.onBackPressedDispatcher?.addCallback(this, backPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MyAccountFragmentBinding.inflate(inflater, container, false)
        // Makes the binding's LiveData expressions follow the view lifecycle, since the view can
        // be destroyed and recreated while the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.accountModel = viewModel

        setupClickListeners()
        observeResetPasswordResult()

        return binding.root
    }


    override fun onDestroy() {
        super.onDestroy()
        backPressedCallback.remove()
    }

    override fun onResume() {
        super.onResume()
        // Re-reads preferences each time the screen returns, so changes made in activities opened
        // from here show up; this also reruns the consent-question query.
        viewModel.loadAccountInfo()
    }

    private fun observeResetPasswordResult() {
        // On success the ##EMAIL## placeholder in the message is replaced with the current email,
        // and confirming that dialog clears the session and finishes the activity.
        viewModel.resetSuccess.observe(viewLifecycleOwner) { success ->
            if (success) {
                showMessageDialog(getString(R.string.check_email_reset_pasword).replace("##EMAIL##", viewModel.getCurrentEmail()))
            } else {
                createDialog(null, getString(R.string.coul_not_reset), getString(R.string.ok), null, null).show()
            }
        }
    }

    private fun setupClickListeners() {
        binding.profileImage.setOnClickListener {
            (activity as SettingsActivity).openSettings()
        }

        binding.subscriptionContainer.setOnClickListener {
            val intent = Intent(context, ProfileCompletionActivity::class.java)
            (activity as SettingsActivity).startActivity(intent)
        }

        binding.emailContainer.setOnClickListener {
            openConsentQuestions()
        }

        binding.deleteContainer.setOnClickListener {
            onResetPasswordClicked()
        }

        binding.nameContainer.setOnClickListener {
            (activity as SettingsActivity).onBatteryChanged()
        }

        binding.logoutButton.setOnClickListener {
            showLogoutDialog()
        }
    }

    private fun onResetPasswordClicked() {
        if (FeatureFlags.isWebPasswordResetEnabled()) {
            val url = viewModel.getResetPasswordUrl()
            val intent = Intent(requireActivity(), SettingsExtraActivity::class.java)
            intent.putExtra("web_url", url)
            intent.putExtra("title", getString(R.string.dialog_title_reset_password))
            startActivity(intent)
        } else {
            showResetPasswordDialog(viewModel.getCurrentEmail())
        }
        // Logged after either branch has started its page or dialog.
        trackEvent("Reset Password")
    }

    private fun trackEvent(event: String) {
        driveGoogleAnalytics.logEvent(
            event,
            "Settings - My Account",
            "ButtonPress"
        )
    }

    private fun openConsentQuestions() {
        val intent = Intent(context, ConsentQuestionActivity::class.java)
        intent.putExtra("INTENT_USER_TYPE", "SETTINGS")
        (activity as SettingsActivity).startActivity(intent)
    }

    private fun showLogoutDialog() {
        createDialog(
            null, getString(R.string.text_logout_body), getString(R.string.yes),
            {
                trackEvent("Logout")
                (activity as SettingsActivity).clearSessionAndFinish()
            },
            getString(R.string.no)
        ).show()
    }

    private fun showMessageDialog(message: String) {
        createDialog(
            null, message, getString(R.string.ok),
            {
                (activity as SettingsActivity).clearSessionAndFinish()
            },
            null
        ).show()
    }

    private fun showResetPasswordDialog(email: String) {
        createDialog(
            getString(R.string.dialog_title_reset_password),
            getString(R.string.dialog_body_reset_password),
            getString(R.string.continue_button),
            { viewModel.resetPassword(email) },
            getString(R.string.cancel)
        ).show()
    }

    /**
     * Every dialog built here is non-cancelable and ignores touches outside, so the user must
     * press a button; the negative button gets no click handler.
     */
    private fun createDialog(
        title: String?,
        message: String,
        positiveButton: String,
        onPositiveClick: ((View) -> Unit)?,
        negativeButton: String?
    ): ConfirmDialog {
        return ConfirmDialog(requireActivity(), title, message, positiveButton, negativeButton).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            setPositiveClick(onPositiveClick)
            setNegativeClick(null)
        }
    }

    companion object {
        fun create(): MyAccountFragment {
            return MyAccountFragment()
        }
    }
}
