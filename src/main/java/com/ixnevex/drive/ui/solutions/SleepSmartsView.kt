/*
 * Hosts a pager of sleep challenges that a runnable steps every four seconds, wrapping to page 0
 * once the next index reaches currentPage. The companion's sharedBinding points at the binding of
 * whichever instance most recently finished inflating or attached, and every instance of the class
 * shares it.
 */
package com.ixnevex.drive.ui.solutions

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.databinding.SleepSmartsBinding
import com.ixnevex.drive.api.responses.SleepChallengeMetadata

class SleepSmartsView(context: Context, attrs: AttributeSet): LinearLayout(context, attrs) {

    companion object {
        /**
         * Lives in the companion, so it outlives any single view. Detaching clears it only while
         * it still holds that view's own binding, so detaching an older view leaves a newer one's
         * binding in place.
         */
        private var sharedBinding: SleepSmartsBinding? = null
    }

    private val binding = SleepSmartsBinding.inflate(LayoutInflater.from(context), this, true)
    private var currentPage = 0
    private val handler = Handler(Looper.getMainLooper())

    private val autoScroll = object : Runnable {
        override fun run() {
            // Move to the next page
            var nextItem = binding.sleepSmartsPager.currentItem + 1

            // If we are on the last page, reset to the first
            if (nextItem >= currentPage) {
                nextItem = 0
            }

            binding.sleepSmartsPager.currentItem = nextItem
            handler.postDelayed(this, 4000)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setChallengeList(list: List<SleepChallengeMetadata>) {
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        handler.removeCallbacks(autoScroll)
        if (sharedBinding === binding) {
            sharedBinding = null
        }
    }

    /**
     * Registers the binding again when a view is reattached after an earlier detach cleared it.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        sharedBinding = binding
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        sharedBinding = binding
    }

}
