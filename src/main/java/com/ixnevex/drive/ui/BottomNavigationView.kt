/*
 * Provides a bottom bar that inflates five tabs, opens the matching activity on tap and exposes
 * static helpers for tab selection and badges. The helpers act on sharedBinding, the binding of
 * the bar most recently inflated or attached. Detaching that bar clears sharedBinding, and with no
 * bar registered the helpers do nothing. setTabsVisible(true) sets badgesSuppressed, which stops
 * updateBadges from changing badges. refresh combines tab selection with a badge update taken from
 * a BaseActivity's preferences.
 */
package com.ixnevex.drive.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.databinding.BottomNavigationBarBinding
import app.dalvinex.AppPreferences
import app.util.FeatureFlags
import app.util.setGone
import app.util.setInvisible
import app.util.setVisible
import com.ixnevex.drive.activities.navigation.GoToSleepActivity
import com.ixnevex.drive.activities.navigation.GuideActivity
import com.ixnevex.drive.ui.contentDashboard.ContentDashboardActivity
import com.ixnevex.drive.ui.history.HistoryActivity
import com.ixnevex.drive.ui.solutions.SolutionsActivity

class BottomNavigationView(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs) {

    /**
     * The cast requires an Activity context; any other context throws ClassCastException when the
     * bar is constructed.
     */
    private val activityName: String = (context as Activity).javaClass.simpleName
    /**
     * attachToParent is true, so the inflated layout becomes a child of this bar, and
     * binding.root's parent is this view.
     */
    val binding: BottomNavigationBarBinding =
        BottomNavigationBarBinding.inflate(LayoutInflater.from(context), this, true)


    override fun onFinishInflate() {
        super.onFinishInflate()
        sharedBinding = binding
        setupTabListeners()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The identity check stops an older bar being detached from clearing the binding of a
        // newer bar on another screen.
        if (sharedBinding === binding) {
            sharedBinding = null
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Takes over sharedBinding on every attach, so the last attached bar is the one the static
        // helpers update.
        sharedBinding = binding
    }

    private fun setupTabListeners() {
        binding.bottomNavigationTabOne.setOnClickListener { navigateTo(GuideActivity::class.java) }
        binding.bottomNavigationTabTwo.setOnClickListener { navigateTo(HistoryActivity::class.java) }
        binding.bottomNavigationTabThree.setOnClickListener { navigateTo(GoToSleepActivity::class.java) }
        binding.bottomNavigationTabFour.setOnClickListener { navigateTo(SolutionsActivity::class.java) }
        binding.bottomNavigationTabFive.setOnClickListener { navigateTo(ContentDashboardActivity::class.java) }
    }

    private fun <T> navigateTo(destination: Class<T>) {
        // Simple class names are compared, so tapping the current screen's own tab does nothing;
        // on HistoryActivity, for example, tab two is ignored.
        if (activityName != destination.simpleName) {
            val intent = Intent(context, destination)
            context.startActivity(intent)
            (context as Activity).overridePendingTransition(
                android.R.anim.fade_in,
                android.R.anim.fade_out
            )
        }
    }

    companion object {

        private var sharedBinding: BottomNavigationBarBinding? = null
        private var badgesSuppressed = false

        /**
         * With true, badges become suppressed, and tabs one, two, four and five plus both badges
         * become invisible, leaving tab three. With false, only the suppression flag is cleared,
         * so later updateBadges calls act again.
         */
        fun setTabsVisible(visible: Boolean) {
            badgesSuppressed = visible

            if (visible) {
                sharedBinding?.apply {
                    bottomNavigationTabOne.setInvisible()
                    bottomNavigationGuideBadgeNotification.setInvisible()
                    bottomNavigationTabTwo.setInvisible()
                    bottomNavigationTabFour.setInvisible()
                    bottomNavigationSolutionsBadgeNotification.setInvisible()
                    bottomNavigationTabFive.setInvisible()
                }
            }
        }

        /**
         * Only marks the matching tab as selected and never clears another tab; an activity not
         * listed selects nothing.
         */
        fun updateSelectedTab(activity: Activity) {
            val targetActivity = activity.javaClass.simpleName

            when (targetActivity) {
                GuideActivity::class.java.simpleName -> sharedBinding?.bottomNavigationTabOne?.setSelected(true)
                HistoryActivity::class.java.simpleName -> sharedBinding?.bottomNavigationTabTwo?.setSelected(
                    true
                )

                GoToSleepActivity::class.java.simpleName -> sharedBinding?.bottomNavigationTabThree?.setSelected(
                    true
                )

                SolutionsActivity::class.java.simpleName -> sharedBinding?.bottomNavigationTabFour?.setSelected(
                    true
                )

                ContentDashboardActivity::class.java.simpleName -> sharedBinding?.bottomNavigationTabFive?.setSelected(
                    true
                )
            }
        }

        /**
         * Marks the activity's tab and, for app screens, refreshes the badges from its preferences.
         */
        fun refresh(activity: Activity) {
            updateSelectedTab(activity)
            if (activity is BaseActivity) updateBadges(activity.preferencesRepository)
        }

        /**
         * The bar wires its own tabs when inflated; screens call this to bring the latest bar in
         * line with themselves.
         */
        fun setupTabListeners(activity: Activity) {
            // Walks from the binding's root to its parent bar and rewires its tabs; with no
            // registered bar, this step does nothing.
            sharedBinding?.root?.let { (it.parent as? BottomNavigationView)?.setupTabListeners() }
            refresh(activity)
        }

        fun hideGuideBadge() {
            sharedBinding?.apply {
                bottomNavigationGuideBadgeNotification.setGone()
            }
        }

        fun hideSolutionsBadge() {
            sharedBinding?.apply {
                bottomNavigationSolutionsBadgeNotification.setGone()
            }
        }

        fun updateBadges(preferencesRepository: AppPreferences) {
            // Once setTabsVisible(true) has run, badges stay as they are until
            // setTabsVisible(false) is called.
            if (badgesSuppressed) return

            // The guide badge shows for any count above 0. The solutions badge needs both the
            // feature flag and the preference, and is hidden otherwise.
            if (preferencesRepository.getGuideBadgeCount() > 0) {
                sharedBinding?.apply {
                    bottomNavigationGuideBadgeNotification.setVisible()
                }
            } else {
                sharedBinding?.apply {
                    bottomNavigationGuideBadgeNotification.setGone()
                }
            }
            if (FeatureFlags.isSolutionsEnabled()) {
                if (preferencesRepository.isSolutionsBadgeEnabled()) {
                    sharedBinding?.apply {
                        bottomNavigationSolutionsBadgeNotification.setVisible()
                    }
                } else {
                    sharedBinding?.apply {
                        bottomNavigationSolutionsBadgeNotification.setGone()
                    }
                }
            } else {
                sharedBinding?.apply {
                    bottomNavigationSolutionsBadgeNotification.setGone()
                }
            }
        }
    }
}
