/*
 * Moves a label to the filled level of a progress bar by giving it a negative bottom margin equal
 * to the unfilled share of the bar's height. It replaces the TextView's layout params outright.
 * The bar's height reads 0 until the bar has been laid out, and then the margin is 0.
 */
package app.util

import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

object ProgressLabelPositioner {

    @JvmStatic
    fun setLabelBottomMargin(
        textView: TextView,
        targetProgressInt: Int,
        progressBar: ProgressBar,
    ) {
        // Calculate the gap between progress and max from bottom
        val barHeightPx = progressBar.height.toFloat()
        // The dp height is truncated to Int, then scaled: a 200 dp bar at progress 75 gives a 50
        // dp gap.
        var gapPx =
            (DisplayUtils.pxToDp(barHeightPx, textView.context).toInt()) *
                ((100 - targetProgressInt) / 100f)
        gapPx = DisplayUtils.dpToPx(gapPx, textView.context).toFloat()

        // Set the margin to bottom of the TextView
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.MATCH_PARENT,
        )
        layoutParams.bottomMargin = gapPx.toInt() * -1
        textView.layoutParams = layoutParams
    }
}
