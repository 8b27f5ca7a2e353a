/*
 * Shows a deletion survey: checking a radio option stores its label as the reason, reveals the
 * options layout and enables the primary button. The primary button sends the typed text and that
 * reason to the view model, then calls the host activity's onAudioChanged, as the secondary button
 * does. The back image and system back both call onProfileChanged. Each handler casts the host to
 * SettingsActivity, so the fragment must be attached to one.
 */
package ui.deleteaccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import app.base.BaseFragment
import app.databinding.DeleteAccountSurveyBinding
import app.util.setVisible
import com.ixnevex.drive.ui.settings.SettingsActivity

class DeleteAccountFragment : BaseFragment() {

	companion object {
		fun newInstance() = DeleteAccountFragment()
	}

	private lateinit var binding: DeleteAccountSurveyBinding
	private val viewModel: DeleteAccountViewModel by viewModels()
	/**
	 * Label of the checked option; empty until a choice is made, and the primary button stays
	 * disabled until then.
	 */
	private var selectedReason = ""

	private fun bindListeners() {
		binding.backImage.setOnClickListener {
			(activity as SettingsActivity).onProfileChanged()
		}
		binding.secondaryButton.setOnClickListener {
			(activity as SettingsActivity).onAudioChanged()
		}
		binding.optionGroup.setOnCheckedChangeListener { radioGroup, _ ->
			val radioButton = radioGroup.findViewById<View>(radioGroup.checkedRadioButtonId) as RadioButton

			selectedReason = radioButton.text.toString()
			binding.optionsLayout.setVisible()
			binding.primaryButton.isEnabled = true
		}
		binding.primaryButton.setOnClickListener {
			viewModel.submitFeedback(binding.otherReasonEdit.text.toString(), selectedReason)
			(activity as SettingsActivity).onAudioChanged()
		}
	}

	/**
	 * Enabled from the start, so while the fragment is started it takes system back presses and
	 * hands them to the same activity method as the back image.
	 */
	private val backPressCallback = object : OnBackPressedCallback(true) {
		override fun handleOnBackPressed() {

			(activity as SettingsActivity).onProfileChanged()
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		activity?.onBackPressedDispatcher?.addCallback(this, backPressCallback)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = DeleteAccountSurveyBinding.inflate(inflater, container, false)
		binding.lifecycleOwner = viewLifecycleOwner
		binding.viewModel = viewModel
		bindListeners()
		// Set after listeners bind so every new view begins with submission blocked until an
		// option is checked.
		binding.primaryButton.isEnabled = false

		// Enqueues a request whose response is ignored, so the view does not wait on it.
		viewModel.refreshDoorBell()
		return binding.root
	}

	override fun onDestroy() {
		super.onDestroy()
		backPressCallback.remove()
	}
}
