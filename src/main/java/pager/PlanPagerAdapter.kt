/*
 * Feeds the subscription carousel with text pages, and the feature flags set how many on each
 * getItemCount call. createFragment takes the page's text from PAGE_TEXTS by position and passes
 * its string resource id through the fragment's arguments. PageFragment reads that id to fill a
 * centred TextView.
 */
package pager

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.util.FeatureFlags
import com.ixnevex.drive.R

/**
 * The subscription screen's carousel: one page per premium feature, two, three or four pages as
 * the carousel feature flags choose.
 */
class PlanPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * The four-page flag is checked first, so it wins when both flags are on; with neither flag
     * the carousel has three pages. The pages are always the leading texts of PAGE_TEXTS, so two
     * pages show sleep insights and smart alarm.
     */
    override fun getItemCount(): Int = when {
        FeatureFlags.isFourPageCarousel() -> 4
        FeatureFlags.isTwoPageCarousel() -> 2
        else -> 3
    }

    /**
     * position stays below getItemCount, which is at most 4, so PAGE_TEXTS[position] is in range.
     */
    override fun createFragment(position: Int): Fragment = PageFragment().apply {
        arguments = Bundle().apply { putInt(KEY_TEXT, PAGE_TEXTS[position]) }
    }

    class PageFragment : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            TextView(requireContext()).apply {
                gravity = Gravity.CENTER
                setText(requireArguments().getInt(KEY_TEXT))
            }
    }

    companion object {
        private const val KEY_TEXT = "text"
        private val PAGE_TEXTS = intArrayOf(
            R.string.plan_page_sleep_insights, R.string.plan_page_smart_alarm,
            R.string.plan_page_sleep_programs, R.string.plan_page_reports
        )
    }
}
