/*
 * Runs a four-page introductory pager that ends on the welcome screen. Each page change relabels
 * the single next button and highlights one of four stepper dots. A click reads that label back to
 * choose the next page, and the final label opens WelcomeActivity and closes this screen. One
 * analytics event is logged on each creation.
 */
package com.ixnevex.drive.ui.preResistration

import analytics.AnalyticsEvent
import analytics.AnalyticsFacade
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import app.databinding.PreRegistrationBinding
import com.ixnevex.drive.R
import com.ixnevex.drive.activities.WelcomeActivity
import com.ixnevex.drive.ui.BaseActivity
import pager.LifestyleTrendsViewModel

class PreRegistrationActivity : BaseActivity() {

    private lateinit var binding: PreRegistrationBinding
    private lateinit var pagerAdapter: LifestyleTrendsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is assigned first because both setup methods below read it. The button label and
        // dots change only through the page callback.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pre_registration)
        setupViewPager()
        setupButtonClickListener()
        AnalyticsFacade.instance.track(AnalyticsEvent.PRE_REGISTRATION_OPEN)
    }

    private fun setupViewPager() {
        pagerAdapter = LifestyleTrendsViewModel(supportFragmentManager, lifecycle)
        binding.preRegPager.adapter = pagerAdapter

        // Label and dots are updated from the same callback, so they always reflect the same
        // position.
        binding.preRegPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                updateButtonLabel(position)
                updateStepperIndicators(position)
            }
        })
    }

    private fun setupButtonClickListener() {
        // The button's label shows the current page; advance to the next page or leave on the last one
        binding.preRegNextButton.setOnClickListener { view ->
            val button = view as Button
            // Matching on the visible text ties navigation to updateButtonLabel. For example, on
            // page 1 the label is how_does_it_work, so a click sets page 2. Text that matches none
            // of the four strings, such as a layout default before any page is selected, makes the
            // click do nothing. If two of the strings were equal, the first branch would win.
            when (button.text) {
                getString(R.string.better_sleep_awaits) -> {
                    binding.preRegPager.currentItem = 1
                }
                getString(R.string.how_does_it_work) -> {
                    binding.preRegPager.currentItem = 2
                }
                getString(R.string.what_makes_it_unique) -> {
                    binding.preRegPager.currentItem = 3
                }
                // This is reached from page 3 or any later position, since updateButtonLabel maps
                // all of them to this label.
                getString(R.string.lets_get_started) -> {
                    startActivity(Intent(this, WelcomeActivity::class.java))
                    finish()
                }
            }
        }
    }

    private fun updateButtonLabel(position: Int) {
        // Positions 0 to 2 each get their own label. Every other position, including 3, falls
        // through to the final label.
        binding.preRegNextButton.text = when (position) {
            0 -> getString(R.string.better_sleep_awaits)
            1 -> getString(R.string.how_does_it_work)
            2 -> getString(R.string.what_makes_it_unique)
            else -> getString(R.string.lets_get_started)
        }
    }

    /**
     * For positions 0 to 3, exactly one of the four dots gets the selected drawable. Any other
     * position leaves all four dots default.
     */
    private fun updateStepperIndicators(position: Int) {
        with(binding) {
            preRegStepperImage1.background = ContextCompat.getDrawable(
                this@PreRegistrationActivity,
                if (position == 0) R.drawable.circle_stepper_selected else R.drawable.circle_stepper_default
            )
            preRegStepperImage2.background = ContextCompat.getDrawable(
                this@PreRegistrationActivity,
                if (position == 1) R.drawable.circle_stepper_selected else R.drawable.circle_stepper_default
            )
            preRegStepperImage3.background = ContextCompat.getDrawable(
                this@PreRegistrationActivity,
                if (position == 2) R.drawable.circle_stepper_selected else R.drawable.circle_stepper_default
            )
            preRegStepperImage4.background = ContextCompat.getDrawable(
                this@PreRegistrationActivity,
                if (position == 3) R.drawable.circle_stepper_selected else R.drawable.circle_stepper_default
            )
        }
    }
}
