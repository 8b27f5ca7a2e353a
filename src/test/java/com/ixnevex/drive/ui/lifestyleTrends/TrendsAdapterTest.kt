package com.ixnevex.drive.ui.lifestyleTrends

import android.view.View
import android.widget.FrameLayout
import com.ixnevex.drive.persistence.tables.PreSleepQuestion
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Choosing trends on the edit screen: at most five stay chosen, the oldest pick makes way. */
@RunWith(RobolectricTestRunner::class)
class TrendsAdapterTest {

    private fun trend(id: Int, chosen: Boolean) = PreSleepQuestion().apply {
        setId(id)
        setDisplayText("Trend $id (per day)")
        setSelectedForTrends(chosen)
    }

    @Test
    fun atMostFiveTrendsStayChosenAndTheOldestMakesWay() {
        val trends = (1..7).map { trend(it, it <= 6) }
        val adapter = TrendsAdapter()
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        fun tap(position: Int): TrendsAdapter.TrendViewHolder {
            val holder = adapter.onCreateViewHolder(parent, 0)
            adapter.onBindViewHolder(holder, position)
            holder.getTitleView().performClick()
            return holder
        }
        fun chosen() = adapter.getSelectedItems().map { it.id }

        // A stored list with six chosen keeps the first five.
        adapter.addItems(trends)
        assertEquals(listOf(1, 2, 3, 4, 5), chosen())
        assertFalse(trends[5].isSelectedForTrends)

        // A sixth pick drops the oldest one and shows its check.
        val holder = tap(6)
        assertEquals("Trend 7", holder.getTitleView().text.toString())
        assertEquals(View.VISIBLE, holder.getCheckView().visibility)
        assertEquals(listOf(2, 3, 4, 5, 7), chosen())
        assertFalse(trends[0].isSelectedForTrends)

        // Taking one back frees a place, so the next pick drops nothing.
        tap(2)
        assertEquals(listOf(2, 4, 5, 7), chosen())
        tap(0)
        assertEquals(listOf(2, 4, 5, 7, 1), chosen())
    }
}
