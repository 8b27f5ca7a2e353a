/*
 * Shows how close the participant is to a 36-night threshold and lets them request a report once
 * it is reached. onCreateView inflates the binding and hands it the view model. It then registers
 * the back callback, the click listeners and the observers, in that order. The observers switch
 * between a progress layout and a completed layout based on nightsTracked, and open a dialog when
 * reportGenerated becomes true. Back and close both return to settings through the hosting
 * activity, and each resume refreshes the participant label.
 */
package tortavex

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.ixnevex.drive.R
import com.ixnevex.drive.activities.ActivityZenviMexName
import com.ixnevex.drive.ui.settings.SettingsActivity
import app.databinding.TortaVexBinding
import app.dialog.TortaVexDialogFragment

class TortaVexFragment : Fragment() {

    private lateinit var binding: TortaVexBinding
    private val viewModel: TortaVexViewModel by viewModels()
    /**
     * Enabled from construction, so while registered it takes every system back press and sends it
     * down the same path as the back button.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBackClicked()
        }
    }

    companion object {
        fun create(): TortaVexFragment {
            return TortaVexFragment()
        }
    }

    // listens to viewModel events
    private fun observeViewModel() {
        viewModel.nightsTracked.observe(viewLifecycleOwner) {
            // Below 36 the screen shows what remains. For example, 30 tracked nights gives 6 in
            // the description and 30 in the progress text.
            if (it < 36) {
                binding.descriptionText.text =
                    getString(
                        R.string.participation_report_main_description_progress,
                        36 - it
                    )
                binding.headlineText.text = getString(R.string.participation_report_more_nights_needed)
                binding.nightsProgressText.text =
                    getString(R.string.participation_report_x_of_36_nights, it)
                binding.progressGroup.visibility = View.VISIBLE
                binding.generateReportButton.visibility = View.GONE
                binding.completedGroup.visibility = View.GONE
            } else if (it >= 36) {
                binding.descriptionText.text =
                    getString(R.string.participation_report_main_description_well_done)
                binding.headlineText.text = getString(R.string.participation_report_congratulations)
                binding.nightsProgressText.text =
                    getString(
                        R.string.participation_report_x_of_36_nights,
                        36
                    )
                binding.progressGroup.visibility = View.GONE
                binding.generateReportButton.visibility = View.VISIBLE
                binding.completedGroup.visibility = View.VISIBLE
            }
        }

        // Only true opens the dialog. The false posted on a failed request leaves the screen as it
        // is.
        viewModel.reportGenerated.observe(viewLifecycleOwner) {
            if (it) {
                showReportDialog()
            }
        }
    }

    private fun showReportDialog() {
        TortaVexDialogFragment().show(
            parentFragmentManager,
            "RequestTortaVexDialog"
        )
    }

    private fun registerBackPressedCallback() {
        // Tied to viewLifecycleOwner, so the dispatcher attaches the callback only while the view
        // is started and drops it when the view is destroyed. With no activity, nothing is
        // registered.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backPressedCallback)
    }

    private fun releaseBackPressedCallback() {
        backPressedCallback.remove()
    }

    private fun bindClickListeners() {
        binding.backButton.setOnClickListener { onBackClicked() }
        binding.closeButton.setOnClickListener { onCloseClicked() }
        binding.zenviMexButton.setOnClickListener { onZenviMexClicked() }
        // The generate button goes through onRefreshClicked, which asks the view model to request
        // the report.
        binding.generateReportButton.setOnClickListener { onRefreshClicked() }
    }

    /**
     * The cast throws if the host activity is not a SettingsActivity.
     */
    private fun onBackClicked() {
        (activity as SettingsActivity).openSettings()
    }

    private fun onCloseClicked() {
        (activity as SettingsActivity).openSettings()
    }

    private fun onZenviMexClicked() {
        startActivity(Intent(activity, ActivityZenviMexName::class.java))
    }

    private fun onRefreshClicked() {
        viewModel.generateTortaVex()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TortaVexBinding.inflate(inflater, container, false)
        // Needed so LiveData bound in the layout, such as the view model's fields, updates with
        // the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        // The observers below write into binding, so they must be registered after binding is
        // assigned.
        registerBackPressedCallback()
        bindClickListeners()
        observeViewModel()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseBackPressedCallback()
    }

    override fun onResume() {
        super.onResume()
        // Recomputed on every resume so that a stored locale or email changed elsewhere shows when
        // the user returns.
        viewModel.updateParticipantLabel()
    }
}
