/*
 * Runs a two-step account deletion screen hosted by SettingsActivity. The first tap on the delete
 * button arms deletion and disables the button. The confirmation text watcher then re-enables it
 * only while the typed text equals the matcher string read in onCreate. A second tap asks the view
 * model to delete. The fragment watches deleteInProgress to either hand off to the activity or
 * show an error dialog, and every cast to SettingsActivity requires that host.
 */
package ui.deleteaccount

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.ixnevex.drive.R
import app.databinding.DeleteAccountBinding
import app.dialog.ErrorDialogFragment
import app.util.hasText
import com.ixnevex.drive.ui.settings.SettingsActivity

class DeleteAccountFragment2 : Fragment() {

    private lateinit var binding: DeleteAccountBinding
    private val viewModel: DeleteAccountViewModel by viewModels()
    /**
     * Stays false until the first delete tap; it decides whether a tap arms or performs deletion,
     * and it gates the text watcher.
     */
    private var deleteRequested = false
    /**
     * When hasText() is false for this value, the watcher never re-enables the button after
     * arming.
     */
    private var matcherText: String? = null

    private val backPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(/* enabled= */ true) {
        override fun handleOnBackPressed() {
            (activity as SettingsActivity).openSettings()
        }
    }

    companion object {
        fun newInstance(): DeleteAccountFragment2 {
            return DeleteAccountFragment2()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as owner, so the callback follows the fragment's
        // lifecycle; onDestroy also removes it explicitly.
        activity?.onBackPressedDispatcher?.addCallback(this, backPressedCallback)
        matcherText = getString(R.string.delete_account_matcher_delete)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DeleteAccountBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            setCallback(viewModel)
        }

        // Resets the flag to false before each new view asks for a subscription check;
        // deleteRequested is a field and keeps its value when the view is recreated.
        viewModel.setSubscriptionActive(false)
        viewModel.checkForActiveSubscription()
        bindListeners()
        observeDeletion()

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Checks again on every resume, such as returning from the page opened by
        // openSubscriptions.
        viewModel.checkForActiveSubscription()
    }

    override fun onDestroy() {
        super.onDestroy()
        backPressedCallback.remove()
    }

    private fun bindListeners() {
        binding.closeButton.setOnClickListener {
            navigateBack()
        }
        binding.dismissButton.setOnClickListener {
            navigateBack()
        }
        binding.exportButton.setOnClickListener {
            (activity as SettingsActivity).onStorageChanged()
        }
        binding.faqButton.setOnClickListener {
            (activity as SettingsActivity).onDemoStopped()
        }
        binding.helpButton.setOnClickListener {
            (activity as SettingsActivity).onSessionStarted()
        }
        binding.deleteAccountButton.setOnClickListener {
            // This branch is reachable only after the watcher has re-enabled the button on an
            // exact match.
            if (deleteRequested) {
                viewModel.deleteAccount()
            } else {
                // Arms deletion; the button stays disabled until the confirmation text matches.
                viewModel.setSubscriptionActive(true)
                binding.deleteAccountButton.isEnabled = false
                deleteRequested = true
            }
        }

        binding.fragmentDeleteAccountConfirmationEditText.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) { }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Before arming, typing does nothing. Afterwards, if the matcher were "DELETE",
                // typing "DELET" keeps the button off, "DELETE" turns it on, and editing away
                // turns it off again.
                if (deleteRequested && matcherText.hasText()) {
                    binding.deleteAccountButton.isEnabled = s.toString() == matcherText
                }
            }
        })
        binding.subscriptionsButton.setOnClickListener {
            openSubscriptions()
        }
    }

    private fun showErrorDialog() {
        ErrorDialogFragment.newInstance().show(parentFragmentManager, "ErrorDialog")
    }

    private fun openSubscriptions() {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions")))
    }

    private fun navigateBack() {
        (activity as SettingsActivity).onProfileChanged()
    }

    private fun observeDeletion() {
        // A true value passes deleteError's current value, or false when it is null, to the
        // activity. A false value shows the error dialog.
        viewModel.deleteInProgress.observe(viewLifecycleOwner) { userDeletedSuccessfully ->
            if (userDeletedSuccessfully) {
                (activity as SettingsActivity).clearSessionAndFinish(true, viewModel.deleteError.value ?: false)
            } else {
                showErrorDialog()
            }
        }
    }
}
