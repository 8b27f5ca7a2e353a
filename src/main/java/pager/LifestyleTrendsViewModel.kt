/*
 * Feeds a ViewPager2 with four text pages, one for each string in PAGE_TITLES, in array order.
 * createFragment stores the page's string resource id in the fragment's arguments, and
 * PageFragment reads it back to fill a centred TextView. Because of that, a page the adapter
 * recreates from saved state still shows its own title.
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
import com.ixnevex.drive.R

/**
 * The pre-registration carousel's pages: one page per step whose title the activity's button
 * shows.
 */
class LifestyleTrendsViewModel(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * The page count is the array's length, so ViewPager2 asks createFragment only for positions 0
     * to 3.
     */
    override fun getItemCount(): Int = PAGE_TITLES.size

    override fun createFragment(position: Int): Fragment = PageFragment().apply {
        arguments = Bundle().apply { putInt(KEY_TITLE, PAGE_TITLES[position]) }
    }

    class PageFragment : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            TextView(requireContext()).apply {
                gravity = Gravity.CENTER
                // requireArguments throws if the fragment was made without the bundle that
                // createFragment sets.
                setText(requireArguments().getInt(KEY_TITLE))
            }
    }

    companion object {
        private const val KEY_TITLE = "title"
        private val PAGE_TITLES = intArrayOf(
            R.string.better_sleep_awaits, R.string.how_does_it_work,
            R.string.what_makes_it_unique, R.string.lets_get_started
        )
    }
}
