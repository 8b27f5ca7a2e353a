/*
 * Hosts one fragment, chosen by the string extra under FRAGMENT_TRANSACTION_ARGUMENT.
 * GOAL_FRAGMENT shows GoalsFragment and ONBOARDING_PROFILE_QUESTIONS shows OnboardingFragment,
 * both in profile_fragment_container. A missing or unrecognised extra leaves the container empty.
 */
package com.ixnevex.drive.ui.profile

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding.FragmentContainerBinding
import com.ixnevex.drive.R
import com.ixnevex.drive.ui.BaseActivity
import zenvimex.OnboardingFragment
import goalselection.GoalsFragment

class ProfileActivity : BaseActivity() {
    companion object {
        private const val FRAGMENT_TRANSACTION_ARGUMENT = "FRAGMENT_TRANSACTION_ARGUMENT"

    }

    private lateinit var binding: FragmentContainerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile)

        // The choice runs on every onCreate, so each creation of the activity commits a fresh
        // replace.
        intent.getStringExtra(FRAGMENT_TRANSACTION_ARGUMENT)?.let { fragmentTransactionArgument ->
            when (fragmentTransactionArgument) {
                "GOAL_FRAGMENT" -> showGoalFragment()
                "ONBOARDING_PROFILE_QUESTIONS" -> showOnboardingZenviMex()
            }
        }
    }

    private fun showGoalFragment() {
        supportFragmentManager.beginTransaction()
                .replace(R.id.profile_fragment_container, GoalsFragment.newInstance(false))
                .commit()
    }

    /**
     * Unlike showGoalFragment, this transaction is marked disallowAddToBackStack, so calling
     * addToBackStack on it would throw.
     */
    private fun showOnboardingZenviMex() {
        supportFragmentManager.beginTransaction()
                .disallowAddToBackStack()
                .replace(R.id.profile_fragment_container, OnboardingFragment.newInstance(false, 0))
                .commit()
    }
}
