/*
 * Shows a set of sleep tool cards and reports a tap on any wired card to one registered listener
 * as a SleepToolType. onFinishInflate links twelve cards in the binding to private handlers, and
 * each handler forwards a fixed type. Two setters show or hide the day zero report and experiment
 * cards. A tap made before setListener is called does nothing, because every handler checks for a
 * null listener.
 */
package com.ixnevex.drive.ui.solutions

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.databinding.SleepToolsBinding
import app.recommend.SleepToolType

class SleepToolsView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    private val binding = SleepToolsBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The host implements this to react to a chosen tool. Only the listener most recently passed
     * to setListener receives calls.
     */
    interface OnToolSelectedListener {
        fun onToolSelected(sleepToolType: SleepToolType)
    }

    private var listener: OnToolSelectedListener? = null

    fun setListener(listener: OnToolSelectedListener) {
        this.listener = listener
    }

    private fun onQuickTipsClicked() {
        listener?.onToolSelected(SleepToolType.QUICK_TIPS)
    }

    /**
     * This handler sends CHECK_BEDROOM and is attached to toolCard1.
     */
    private fun onMeldeVioClicked() {
        listener?.onToolSelected(SleepToolType.CHECK_BEDROOM)
    }

    private fun onSleepInsightsReportClicked() {
        listener?.onToolSelected(SleepToolType.SLEEP_INSIGHTS_REPORT)
    }

    private fun onDayZeroReportClicked() {
        listener?.onToolSelected(SleepToolType.DAY_ZERO_REPORT)
    }

    private fun onSleepScreenerClicked() {
        listener?.onToolSelected(SleepToolType.SLEEP_SCREENER)
    }

    private fun onSleepReportClicked() {
        listener?.onToolSelected(SleepToolType.SLEEP_REPORT)
    }

    private fun onDoISnoreClicked() {
        listener?.onToolSelected(SleepToolType.DO_I_SNORE)
    }

    private fun onProductFinderClicked() {
        listener?.onToolSelected(SleepToolType.PRODUCT_FINDER)
    }

    private fun onSleepCoachClicked() {
        listener?.onToolSelected(SleepToolType.SLEEP_COACH)
    }

    private fun onSleepLibraryClicked() {
        listener?.onToolSelected(SleepToolType.SLEEP_LIBRARY)
    }

    private fun onSleepwiseClicked() {
        listener?.onToolSelected(SleepToolType.SLEEPWISE)
    }

    private fun onExperimentClicked() {
        listener?.onToolSelected(SleepToolType.EXPERIMENT)
    }

    /**
     * Click listeners are attached here, after inflation completes. Card numbers do not follow
     * tool order: toolCard5 sends QUICK_TIPS and toolCard1 sends CHECK_BEDROOM. Check this mapping
     * whenever a card in the layout changes.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.apply {
            toolCard5.setOnClickListener {onQuickTipsClicked()}
            toolCard1.setOnClickListener {onMeldeVioClicked()}
            toolCard12.setOnClickListener {onSleepScreenerClicked()}
            toolCard11.setOnClickListener {onSleepReportClicked()}
            toolCard2.setOnClickListener {onDoISnoreClicked()}
            toolCard4.setOnClickListener {onProductFinderClicked()}
            toolCard7.setOnClickListener {onSleepCoachClicked()}
            toolCard10.setOnClickListener {onSleepLibraryClicked()}
            toolCard13.setOnClickListener {onSleepwiseClicked()}
            toolCard3.setOnClickListener {onExperimentClicked()}
            toolCard9.setOnClickListener {onSleepInsightsReportClicked()}
            toolCard8.setOnClickListener {onDayZeroReportClicked()}
        }
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden tile also gives up its space in the layout.
     */
    fun setDayZeroReportSeparateTileVisibilityState(visible: Boolean) {
        binding.toolCard8.visibility = if (visible) VISIBLE else GONE
    }

    fun setExperimentTileVisibilityState(visible: Boolean) {
        binding.toolCard3.visibility = if (visible) VISIBLE else GONE
    }
}
