/*
 * A comparison panel inflated into itself. Its setters place two markers by guideline percent and
 * fill in the labels, and tapping the icon toggles a tooltip. expanded tracks the tooltip's state
 * and starts false, so the first tap shows the tooltip.
 */
package com.ixnevex.drive.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.SleepDataComparisonBinding
import app.util.setGone
import app.util.setVisible

class SleepDataComparisonView(context: Context, attributeSet: AttributeSet) :
    ConstraintLayout(context, attributeSet) {
    private var expanded: Boolean = false
    val binding: SleepDataComparisonBinding =
        SleepDataComparisonBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.comparisonIcon.setOnClickListener {
            if (expanded) {
                binding.tooltipHint.setGone()
            } else {
                binding.tooltipHint.setVisible()
            }
            expanded = !expanded
        }
    }

    fun setRecommendedText(recommendedValue: String) {
        binding.comparisonLabel.text = recommendedValue
    }

    fun setYouDataPercent(percent: Float) {
        // Guideline percents are fractions of the layout from 0 to 1, so 0.4 puts this marker 40%
        // of the way along the guideline's axis.
        binding.comparisonGuidelineFive.setGuidelinePercent(percent)
    }

    fun setYouDisplayText(youDisplayValue: String) {
        binding.comparisonFooterText.text = youDisplayValue
    }

    fun setOtherPeopleLikeYouPercent(percent: Float) {
        binding.comparisonGuidelineOne.setGuidelinePercent(percent)
    }

    fun setOtherPeopleLikeYouText(peopleLikeYouValue: String) {
        binding.comparisonValueTwo.text = peopleLikeYouValue
    }
}
