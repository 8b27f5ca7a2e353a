/*
 * Shows one switch whose state is read from and written to preferencesRepository, plus a back
 * button and a system back handler that both return the host SettingsActivity to its settings
 * screen. onCreateView inflates the binding, registers the back callback, attaches the listeners
 * and only then loads the stored switch state. The host must be a SettingsActivity, or the casts
 * throw.
 */
package com.ixnevex.drive.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.activity.OnBackPressedCallback
import app.base.BaseFragment
import app.databinding.DailyReflectionBinding

class DriveSettingsFragment : BaseFragment() {
    private lateinit var binding: DailyReflectionBinding

    /**
     * Registering against viewLifecycleOwner removes the callback when the view is destroyed, so
     * each new view adds it again without stacking copies.
     */
    private fun registerBackCallback() {
        // Setup BackPressed listener.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backPressedCallback)
    }

    private fun bindClickListeners() {
        binding.toggleSwitch.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            preferencesRepository.setToggleEnabled(isChecked)
        }
        binding.backButton.setOnClickListener {
            return@setOnClickListener (activity as SettingsActivity).openSettings()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DailyReflectionBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
        }
        registerBackCallback()
        bindClickListeners()
        // The listener is already attached here, so restoring a stored true value fires it once
        // and writes the same true value back.
        binding.toggleSwitch.isChecked = preferencesRepository.isToggleEnabled()
        return binding.root
    }

    /**
     * Created enabled, so while the view exists it intercepts every back press instead of the
     * default back behaviour.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            (activity as SettingsActivity).openSettings()
        }
    }

    companion object {
        fun create() = DriveSettingsFragment()
    }
}
