/*
 * Inflates its binding in onCreateView, so the DialogFragment's default dialog shows that view.
 * Close only dismisses; enroll starts the subscription activity and then dismisses.
 */
package app.dialog

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.databinding.DialogSleepProgramBaseBinding
import com.ixnevex.drive.ui.subscription.SubscriptionActivity

/**
 * The one-year sleep program explainer: enrolling opens the purchase screen, close dismisses.
 */
class SleepProgramUpgradeDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogSleepProgramBaseBinding.inflate(inflater, container, false)
        binding.closeButton.setOnClickListener { dismiss() }
        binding.enrollNowButton.setOnClickListener {
            // startActivity runs before dismiss, while the fragment is still attached, which
            // Fragment.startActivity requires.
            startActivity(Intent(requireContext(), SubscriptionActivity::class.java))
            dismiss()
        }
        return binding.root
    }

    companion object {
        private const val KEY_FROM_ONBOARDING = "KEY_FROM_ONBOARDING"

        @JvmStatic
        fun newInstance(fromOnboarding: Boolean): SleepProgramUpgradeDialog =
            SleepProgramUpgradeDialog().apply {
                // Stored in the arguments bundle, so the flag outlives recreation of the dialog.
                arguments = Bundle().apply { putBoolean(KEY_FROM_ONBOARDING, fromOnboarding) }
            }
    }
}
