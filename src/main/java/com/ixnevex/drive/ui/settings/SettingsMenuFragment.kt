/*
 * Builds the settings menu screen and forwards almost every tap to the host activity's
 * SessionListener, many of them also logging an analytics button press. onAttach captures the
 * listener first; onCreateView then inflates the binding, takes the activity-scoped
 * SettingsViewModel, wires the account, help, permission and footer sections and starts observing
 * subscription state. Visibility and enabled state of several rows come from preferencesRepository
 * and feature flags, read once each time the view is built.
 */
package com.ixnevex.drive.ui.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.ixnevex.drive.R
import app.base.BaseFragment
import app.callback.SessionListener
import app.databinding.SettingsBinding
import app.dialog.SubscriptionDialogFragment
import app.util.FeatureFlags
import app.util.setGone
import app.util.setVisible
import settings.SettingsViewModel
import com.ixnevex.drive.ui.developer.DeveloperSettingsActivity

class SettingsMenuFragment : BaseFragment() {
    private lateinit var binding: SettingsBinding
    private lateinit var viewModel: SettingsViewModel

    /**
     * Assigned in onAttach; nullable, so every listener calls it with ?. and a tap does nothing
     * while it is null.
     */
    private var actionsHandler: SessionListener? = null

    private fun showSubscriptionDialog() {
        SubscriptionDialogFragment.newInstance().show(
            parentFragmentManager,
            "SleepProgramSubscriptionDialogFragmentTag"
        )
    }

    /**
     * Only the label differs between buttons; the other two arguments are the same for every
     * settings tap.
     */
    private fun trackButtonPress(label: String) {
        mDriveGoogleAnalytics.trackEvent(
            label,
            "Settings",
            "ButtonPress"
        )
    }

    /**
     * App state functions
     */
    private fun observeViewModel(){
        // Tied to viewLifecycleOwner, so it stops with the view; every emitted value re-sets
        // visibility, e.g. true shows sessionErrorButton and false hides it.
        viewModel.subscribed.observe(viewLifecycleOwner, { isSubscribed ->
            if (isSubscribed) {
                binding.sessionErrorButton.visibility = View.VISIBLE
            } else {
                binding.sessionErrorButton.visibility = View.GONE
            }
        })
    }

    /**
     * Section bindings functions
     */
    private fun setupFooterSection() {
        // footer
        binding.privacyPolicyButton.setOnClickListener {
            actionsHandler?.onTimeChanged()
            trackButtonPress("Settings Privacy Policy")
        }
        binding.audioButton.setOnClickListener {
            actionsHandler?.onAudioChanged()
        }
        binding.inactiveButton.setOnClickListener {
        }
        binding.disclaimerButton.setOnClickListener {
            actionsHandler?.onConfigChanged()
            trackButtonPress("Settings Disclaimer")
        }
        // Read once per view creation, so changing this preference only takes effect the next time
        // the view is built.
        if (preferencesRepository.isDeveloperMenuEnabled()) {
            binding.settingsDeveloperMenuButtonContainer.setVisible()
            binding.settingsDeveloperMenuButtonContainer.setOnClickListener {
                startActivity(
                    Intent(
                        activity,
                        DeveloperSettingsActivity::class.java
                    )
                )
            }
        } else {
            binding.settingsDeveloperMenuButtonContainer.setGone()
        }
    }

    private fun setupAccountSection() {
        binding.stopSessionButton.setOnClickListener {
            actionsHandler?.onSessionStopped()
        }

        // hasPremium is read once here; when it is true no listener is attached and taps on
        // subscriptionButton do nothing.
        if (!viewModel.hasPremium) {
            binding.subscriptionButton.setOnClickListener {
                // Both must hold for the dialog: with the flag on and a restricted account the
                // dialog opens, while either one false sends onUpdateComplete to the host instead.
                if (FeatureFlags.isSubscriptionFeatureEnabled() && preferencesRepository.isRestrictedAccount()) {
                    showSubscriptionDialog()
                } else {
                    actionsHandler?.onUpdateComplete()
                }
            }
        }

        binding.myAccountButton.setOnClickListener {
            trackButtonPress("Settings My Account")
            actionsHandler?.onProfileChanged()
        }
        binding.resetPasswordButton.setOnClickListener {
            actionsHandler?.onFocusChanged()
            trackButtonPress("Settings Reset Password")
        }
        binding.batteryButton.setOnClickListener {
            actionsHandler?.onBatteryChanged()
        }
        binding.resetSessionButton.setOnClickListener {
            actionsHandler?.onSessionReset()
        }
        binding.sessionErrorButton.setOnClickListener {
            actionsHandler?.onSessionError()
        }

        binding.resumeSessionButton.setOnClickListener {
            actionsHandler?.onSessionResumed()
        }
        binding.panelThree.setOnClickListener {
            actionsHandler?.openSleepSchedule()
        }
    }

    private fun setupHelpSection() {
        binding.howToUseButton.setOnClickListener {
            actionsHandler?.onSessionCancelled()
            trackButtonPress("Settings How to use the App")
        }
        binding.panelFour.setOnClickListener {
            actionsHandler?.openTrackingTutorial()
        }
        binding.unitsButton.setOnClickListener {
            actionsHandler?.onStorageChanged()
            trackButtonPress("Settings Units")
        }
        binding.faqsButton.setOnClickListener {
            actionsHandler?.onDemoStopped()
            trackButtonPress("Settings FAQs")
        }
        binding.reportBugButton.setOnClickListener {
            actionsHandler?.onSessionStarted()
            trackButtonPress("Settings Report a Bug")
        }

        binding.settingsAppTourButtonContainer.setGone()
        binding.settingsAppTourButtonContainer.setOnClickListener {
            actionsHandler?.onDemoStarted()
            trackButtonPress("Settings App Tour")
        }
        // Visibility and the restricted handling below are separate checks, so a hidden container
        // still gets either the disabled styling or a click listener.
        if (preferencesRepository.isManageMyDataHidden()) {
            binding.settingsManageMyDataContainer.setGone()
        } else {
            binding.settingsManageMyDataContainer.setVisible()
        }
        // A restricted account gets no click listener at all, and the container, icon and text are
        // dimmed so the row looks inactive as well as being inert.
        if (preferencesRepository.isRestrictedAccount()) {
            // Set disabled state and colour
            binding.settingsManageMyDataContainer.isEnabled = false
            binding.manageMyDataIcon.alpha = 0.5f
            binding.manageMyDataText.isEnabled = false
            binding.manageMyDataText.isClickable = false
            // The null theme makes getColor resolve the colour resource without theme attributes.
            binding.manageMyDataText.setTextColor(
                resources.getColor(
                    com.ixnevex.drive.R.color.gray_text_50,
                    null
                )
            )
        } else {
            binding.settingsManageMyDataContainer.setOnClickListener {
                actionsHandler?.onSessionPaused()
                trackButtonPress("Settings Manage My Data")
            }
        }
    }

    /**
     * Each permission row passes the host a resolved string resource through onSessionMessage, so
     * the host receives text in the current locale rather than an identifier.
     */
    private fun setupPermissionSection(){
        binding.pushNotificationsButton.setOnClickListener {
            trackButtonPress("Settings Push Notifications")
            actionsHandler?.onSessionMessage(
                getString(R.string.permission_name_push)
            )
        }

        binding.locationButton.setOnClickListener {
            trackButtonPress("Settings Location")
            actionsHandler?.onSessionMessage(
                getString(R.string.permission_name_location)
            )
        }

        binding.microphoneButton.setOnClickListener {
            trackButtonPress("Settings Microphone")
            actionsHandler?.onSessionMessage(
                getString(R.string.permission_name_microphone)
            )
        }

        binding.phoneStateButton.setOnClickListener {
            actionsHandler?.onSessionMessage(
                getString(R.string.permission_name_read_phone_state)
            )
        }

        binding.bluetoothButton.setOnClickListener {
            trackButtonPress("Settings Bluetooth")
            actionsHandler?.onSessionMessage(
                getString(R.string.settings_item_permission_bluetooth)
            )
        }
    }

    /**
     * Override functions
     */

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails at attach time if the host does not implement SessionListener, so a missing
        // handler shows up immediately instead of as taps that silently do nothing.
        actionsHandler = if (context is SessionListener) {
            context
        } else {
            throw RuntimeException(
                "$context must implement SettingsActionsHandler"
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SettingsBinding.inflate(inflater, container, false)

        // Scoped to the activity, so the same SettingsViewModel instance survives view recreation
        // and is shared with other fragments that request it from this activity.
        viewModel = ViewModelProvider(requireActivity()).get(SettingsViewModel::class.java)

        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner

        // viewModel must be assigned above before this call, because setupAccountSection reads
        // hasPremium.
        setupAccountSection()
        setupHelpSection()
        setupPermissionSection()
        setupFooterSection()
        // Runs after the sections are wired, so the first emitted value can override the
        // sessionErrorButton visibility left by inflation.
        observeViewModel()

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, not only on creation, so coming back to this screen from another
        // one records it again.
        mDriveGoogleAnalytics.trackScreen("SettingsTableViewController")
    }

    companion object {
        fun create() =
            SettingsMenuFragment()
    }
}
