/*
 * Shows recommended products in a pager that moves to the next page every four seconds and wraps
 * back to the first. setupAdapter must run before setProductList, or the adapter is null and the
 * list is dropped. startAutoScroll stores the page count and schedules the first step. Each step
 * then reschedules itself on a main-thread handler until the view detaches.
 */
package com.ixnevex.drive.ui.solutions

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import app.databinding.RecommendedProductBinding
import app.recommend.RecommendedProductAdapter
import app.util.setGone
import app.util.setVisible
import com.ixnevex.drive.persistence.tables.CombinedRecomendedProduct

class ProductRecommendationsView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    private var adapter: RecommendedProductAdapter? = null
    private val binding = RecommendedProductBinding.inflate(LayoutInflater.from(context), this, true)
    private val handler = Handler(Looper.getMainLooper())
    private var pageCount = 0

    /**
     * With pageCount 3 and current item 2, the next index is 3, which is not below the count, so
     * the pager returns to page 0.
     */
    private val autoScroll = object : Runnable {
        override fun run() {
            // Move to the next page
            var nextItem = binding.recommendedPager.currentItem + 1

            // If we are on the last page, reset to the first
            if (nextItem >= pageCount) {
                nextItem = 0
            }

            binding.recommendedPager.currentItem = nextItem
            handler.postDelayed(this, 4000)
        }
    }

    fun setupAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) {
        adapter = RecommendedProductAdapter(fragmentManager, lifecycle)
        binding.recommendedPager.adapter = adapter
    }

    /**
     * pages should equal the adapter's item count, because autoScroll wraps against this value and
     * not against the adapter.
     */
    fun startAutoScroll(pages: Int) {
        pageCount = pages
        handler.postDelayed(autoScroll,4000)
    }

    fun showProgressBar() {
        binding.progressBarRecommendedProducts.setVisible()
    }

    fun hideProgressBar() {
        binding.progressBarRecommendedProducts.setGone()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removes the pending step so the self-rescheduling runnable stops once the view leaves
        // the window.
        handler.removeCallbacks(autoScroll)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setProductList(list: List<CombinedRecomendedProduct>) {
        adapter?.setProducts(list)
        adapter?.notifyDataSetChanged()
    }
}
