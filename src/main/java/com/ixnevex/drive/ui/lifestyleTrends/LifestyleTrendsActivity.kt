/*
 * Shows a weekly line chart of lifestyle trends and lets the user lay up to five question series
 * over the view model's base series. Questions come from dbHelper and fill five label slots. Each
 * slot index links the label in trendViews, the flag in selected, the matching seriesOne to
 * seriesFive field, and a color and background. When the view model publishes graph data, the
 * chart data is replaced by the base set and every selected slot is added again. Week navigation
 * moves the shared calendar by seven days and asks the view model for that week; onResume styles
 * the chart after onCreate has loaded data.
 */
package com.ixnevex.drive.ui.lifestyleTrends

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.ixnevex.drive.R
import com.ixnevex.drive.activities.navigation.GoToSleepActivity
import com.ixnevex.drive.persistence.tables.PreSleepQuestion
import com.ixnevex.drive.ui.DriveBaseActivity
import app.databinding.SubscriptionOfferBinding
import app.util.booleanOrFalse
import app.util.floatOrZero
import app.util.intOrZero
import app.lifestyle.trends.TrendMarkerView
import java.util.Calendar
import java.util.Locale

class LifestyleTrendsActivity :
    DriveBaseActivity(),
    OnChartValueSelectedListener {

    companion object {
        fun createIntent(context: Context): Intent = Intent(
            context,
            LifestyleTrendsActivity::class.java,
        )
    }

    private lateinit var binding: SubscriptionOfferBinding
    private val viewModel by viewModels<LifestyleTrendsViewModel>()
    /**
     * The week being shown. showPreviousWeek and showNextWeek move it by seven days and pass it to
     * viewModel.initWeek.
     */
    private val calendar = Calendar.getInstance(Locale.getDefault())
    private val currentYear = Calendar.getInstance().get(Calendar.YEAR)

    /**
     * Size of questions. updateTrendViews shows a label for each index below this value, up to
     * five.
     */
    private var questionCount = 0
    /**
     * Number of weeks back from the starting week. showPreviousWeek raises it by one and
     * showNextWeek lowers it by one, so the starting week is 0.
     */
    private var weekOffset = 0
    /**
     * Week of year of the calendar just after the first initWeek. showNextWeek never moves past
     * it.
     */
    private var currentWeek = 0
    /**
     * One flag per loaded question, indexed like trendViews. It is null until
     * loadSelectedQuestions succeeds, and toggleTrend then treats every slot as unselected.
     */
    private var selected: BooleanArray? = null
    private var questions: List<PreSleepQuestion> = mutableListOf()
    /**
     * Each of these five fields holds the set last built for its slot. toggleTrend removes that
     * set when the slot is switched off.
     */
    private var seriesOne: LineDataSet? = null
    private var seriesTwo: LineDataSet? = null
    private var seriesThree: LineDataSet? = null
    private var seriesFour: LineDataSet? = null
    private var seriesFive: LineDataSet? = null
    /**
     * The five trend labels in slot order 0 to 4, matching the toggleTrend indexes wired in
     * setupClickListeners.
     */
    private val trendViews = ArrayList<TextView>(5)
    /**
     * Sets this activity added to the chart. The view model's base set is not included, so
     * redrawAllSeries can remove exactly these.
     */
    private var dataSets: ArrayList<LineDataSet?> = ArrayList()

    /**
     * After the edit screen returns, every flag is cleared and the added series are removed.
     * Questions are then reloaded, because the selected question list may have changed.
     */
    private val editLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) {
        selected?.fill(false)
        redrawAllSeries()
        loadSelectedQuestions()
    }

    private fun createMarkerView(): TrendMarkerView {
        val markerView = TrendMarkerView(
            this,
            R.layout.lifestyle_marker,
            questions,
            binding.viewGraph,
            dbHelper,
        )
        // setOffset receives minus half the width and minus the full height. A 120 by 40 view gives -60
        // and -40.
        markerView.setOffset(-(markerView.getWidth() / 2f), -(markerView.getHeight().toFloat()))
        return markerView
    }

    /**
     * Blocks on the database future. On any exception, nothing after the failing line runs, so
     * questions, flags and labels keep their earlier state. Questions are assigned before the
     * marker is built, so the marker receives the new list, and the flags array is rebuilt to the
     * new size.
     */
    private fun loadSelectedQuestions() {
        try {
            questions = dbHelper.allSelectedPresleepQuestions.toFuture().get()
            questionCount = questions.size
            binding.viewGraph.setMarker(createMarkerView())
            selected = BooleanArray(questionCount).apply { fill(false) }
            updateTrendViews()
        } catch (e: Exception) {}
    }

    /**
     * Labels are collected on first use if configureChart has not run yet.
     */
    private fun updateTrendViews() {
        if (trendViews.isEmpty()) collectTrendViews()
        for (i in sequenceOf(0, 1, 2, 3, 4)) {
            // Questions past index 4 get no label. Slots without a question are hidden with GONE.
            if (i < questionCount) {
                setDefaultBackground(trendViews[i])
                trendViews[i].visibility = View.VISIBLE
                trendViews[i].setTextColor(resources.getColor(R.color.text_white, null))
                // The text is cut at the first "(" and trimmed. For example, "Coffee intake
                // (cups)" shows as "Coffee intake"; text with no "(" is shown unchanged.
                val cleanedTrendString = questions[i].displayText
                val index = cleanedTrendString.indexOf("(")
                if (index > -1) {
                    trendViews[i].text = cleanedTrendString.substring(0, index).trim { it <= ' ' }
                } else {
                    trendViews[i].text = cleanedTrendString
                }
                // toggleTrend reads this id back to ask the view model for that question's
                // entries.
                trendViews[i].tag = questions[i].id
            } else {
                trendViews[i].visibility = View.GONE
            }
        }
    }

    /**
     * The observers are registered before initWeek and setGraphData, so any value those calls
     * publish reaches showTrendData.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_lifestyle_trends)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        observeViewModel()
        setupClickListeners()

        viewModel.initWeek(calendar, weekOffset)
        // This is read after initWeek so it reflects the calendar as the view model set up the
        // first week.
        currentWeek = calendar[Calendar.WEEK_OF_YEAR]
        viewModel.setGraphData(getString(R.string.app_name), binding.viewGraph.data)

        if (preferencesRepository.shouldHideThirdStep()) {
            binding.stepperIconThree.visibility = View.GONE
        }

        setControlsVisibility(View.VISIBLE)
        // Questions load before setupWeekAxis, so the flags array exists when that method marks
        // slot 0 as selected.
        loadSelectedQuestions()

        // With fewer than two sleep sessions, the previous-week control is disabled, the offer
        // container and spacer are shown, and a placeholder series from the view model replaces
        // the real chart.
        if (preferencesRepository.sleepSessionCount() < 2) {
            binding.bottomSpacer.visibility = View.VISIBLE
            binding.bottomSpacer.setOnTouchListener(null)
            binding.bottomSpacer.setOnClickListener(null)
            binding.stepperIconFour.isEnabled = false
            binding.specialOfferContainer.visibility = View.VISIBLE
            binding.specialOfferContainer.visibility = View.VISIBLE
            setupWeekAxis()
        }
        // The starting week is the latest allowed week, so the next-week control starts inactive
        // and greyed.
        binding.closeIcon.isClickable = false
        binding.closeIcon.setColorFilter(ContextCompat.getColor(this, R.color.colorInactive))
    }

    private fun setupClickListeners() {
        binding.stepperIconTwo.setOnClickListener { openInfoScreen() }
        binding.stepperIconOne.setOnClickListener { openEditScreen() }
        // stepperIconFour steps back a week and closeIcon steps forward. The five label clicks
        // toggle slots 0 to 4 without forcing, so a second tap removes the series.
        binding.stepperIconFour.setOnClickListener { showPreviousWeek() }
        binding.closeIcon.setOnClickListener { showNextWeek() }
        binding.tvTrendOne.setOnClickListener { toggleTrend(0, false) }
        binding.offerDetailLabel.setOnClickListener { toggleTrend(1, false) }
        binding.offerPriceLabel.setOnClickListener { toggleTrend(2, false) }
        binding.offersTitle.setOnClickListener { toggleTrend(3, false) }
        binding.offerSubtitle.setOnClickListener { toggleTrend(4, false) }
        binding.primaryButton.setOnClickListener { openSleepScreen() }
    }

    private fun observeViewModel() {
        // showTrendData replaces all chart data with the base set, which drops every added trend.
        // restoreSelections then re-adds each selected slot with force set, so the slot is added
        // rather than toggled off.
        viewModel.graphData.observe(this) { sleepData ->
            sleepData?.let {
                showTrendData(it)
                restoreSelections()
            }
        }

        // On a day change, the chart is cleared and all tracked series are removed before the base
        // data is rebuilt.
        viewModel.dayOfMonthLiveData.observe(this) {
            clearChart()
            redrawAllSeries()
        }
    }

    /**
     * Runs on every resume. It styles the chart, turns off zoom and markers, and makes this
     * activity the value-selected listener.
     */
    private fun configureChart() {
        val layoutParams = binding.annualOfferText.layoutParams as ViewGroup.MarginLayoutParams
        // The side padding is one third of the width minus end margin in annualOfferText's layout
        // params. For example, width 90 and marginEnd 30 give 20 on each side.
        val extraOffset = (layoutParams.width - layoutParams.marginEnd) / 3f

        binding.viewGraph.legend.isEnabled = false
        binding.viewGraph.description = Description().apply { text = "" }
        binding.viewGraph.axisLeft.setDrawLabels(false)
        binding.viewGraph.axisRight.setDrawLabels(false)
        binding.viewGraph.xAxis.setDrawLabels(false)
        binding.viewGraph.isDoubleTapToZoomEnabled = false
        binding.viewGraph.setPinchZoom(false)
        binding.viewGraph.setMinOffset(0f)
        binding.viewGraph.extraLeftOffset = extraOffset
        binding.viewGraph.extraRightOffset = extraOffset
        binding.viewGraph.extraTopOffset = 25f
        binding.viewGraph.setOnChartValueSelectedListener(this)
        binding.viewGraph.setScaleEnabled(false)
        binding.viewGraph.setDrawMarkers(false)

        // The x axis spans 0 to 6 with seven forced labels at step 1, one per integer position.
        val xAxis = binding.viewGraph.xAxis
        with(xAxis) {
            axisMinimum = 0f
            axisMaximum = 6f
            textSize = 11f
            textColor = Color.WHITE
            isEnabled = true
            setAxisLineColor(Color.WHITE)
            setLabelCount(7, true)
            setDrawAxisLine(false)
            isGranularityEnabled = true
            granularity = 1f
            setDrawGridLines(false)
            position = XAxis.XAxisPosition.BOTTOM
        }

        // The left axis fixes the y range to 0 to 100, with ten labels and a translucent white
        // grid line every 10. Every trend set is bound to this axis.
        val yAxisLeft = binding.viewGraph.axisLeft
        with(yAxisLeft) {
            axisMaximum = 100f
            axisMinimum = 0f
            setLabelCount(10, true)
            setDrawGridLines(true)
            setGridColor(Color.parseColor("#20ffffff"))
            setDrawAxisLine(false)
            setDrawZeroLine(false)
            isGranularityEnabled = true
            granularity = 10f
        }

        // The right axis only has its line and grid hidden; the limits set just below repeat those
        // of the left axis.
        val yAxisRight = binding.viewGraph.axisRight
        yAxisLeft.axisMaximum = 100f
        yAxisLeft.axisMinimum = 0f
        yAxisRight.setDrawAxisLine(false)
        yAxisRight.setDrawGridLines(false)
        yAxisRight.setDrawZeroLine(false)
        yAxisRight.isGranularityEnabled = false

        collectTrendViews()
    }

    /**
     * Sets the x range from the first to the last value in viewModel.weekDays and builds seriesOne
     * from the view model's placeholder entries in the slot 0 color. The chart is cleared and
     * given an empty LineData, so addDataSetToChart finds non-null data and adds the set.
     */
    private fun setupWeekAxis() {
        val chart = binding.viewGraph
        with(chart.xAxis) {
            axisMinimum = viewModel.weekDays[0].toInt().toFloat()
            axisMaximum = viewModel.weekDays[viewModel.weekDays.size - 1].toInt().toFloat()
        }
        viewModel.setDummyGraphData(chart.data)
        // Marks slot 0 as selected only when at least one question loaded. Its label is styled as
        // selected either way.
        selected?.takeIf { it.isNotEmpty() }?.set(0, true)

        val entries = viewModel.getDummyEntries()
        seriesOne = LineDataSet(entries, "")
        with(seriesOne!!) {
            axisDependency = YAxis.AxisDependency.LEFT
            color = resources.getColor(R.color.trend_bg1, null)
            setCircleColor(resources.getColor(R.color.trend_bg1, null))
            lineWidth = 2f
            circleRadius = 3f
            setDrawCircleHole(false)
            setHighLightColor(Color.WHITE)
            setHighlightLineWidth(2f)
            setDrawHorizontalHighlightIndicator(false)
            setDrawVerticalHighlightIndicator(true)
        }
        clearChart()
        binding.viewGraph.data = LineData()
        seriesOne!!.values = entries
        dataSets.add(seriesOne)
        binding.tvTrendOne.setTextColor(resources.getColor(R.color.navy, null))
        val drawable =
            ResourcesCompat.getDrawable(resources, R.drawable.xml_trends_rounded_button_one, null)
        drawable?.let { applyBackground(binding.tvTrendOne, it) }
        addDataSetToChart(seriesOne!!)
    }

    /**
     * Each tracked series is taken off the chart and the list is emptied. The seriesOne to
     * seriesFive fields and the selected flags are left as they are.
     */
    private fun redrawAllSeries() {
        if (dataSets.size > 0) {
            for (series in dataSets) removeDataSet(series)
        }
        dataSets = ArrayList()
        // The base set is removed only when the view model holds one. The graph data is then set
        // up again from the chart's current data.
        if (viewModel.graphData.value?.lineDataSet != null) {
            removeDataSet(viewModel.graphData.value?.lineDataSet)
            viewModel.setGraphData(getString(R.string.app_name), binding.viewGraph.data)
        }
    }

    /**
     * Does nothing when the chart has no data. The current highlights are read before the refresh,
     * so the old x position is still known afterwards.
     */
    private fun removeDataSet(lineDataSet: LineDataSet?) {
        val data = binding.viewGraph.data as LineData? ?: return
        data.removeDataSet(lineDataSet)
        val highlighted = binding.viewGraph.highlighted
        with(binding.viewGraph) {
            (this.data as LineData).notifyDataChanged()
            notifyDataSetChanged()
            invalidate()
        }
        // With no earlier highlight, highlightValue gets null. Otherwise it gets the first entry of
        // data set 0 at the old x, or null if none exists. If the data holds no sets, it is not
        // called.
        if (highlighted.isNullOrEmpty()) {
            binding.viewGraph.highlightValue(null, true)
        } else if (data.dataSetCount.intOrZero() > 0) {
            val series = data.getDataSetByIndex(0) as ILineDataSet?
            val entries = series?.getEntriesForXValue(highlighted[0].x)
            if (entries?.size.intOrZero() > 0) {
                val x = floatOrZero(entries?.get(0)?.x)
                val y = floatOrZero(entries?.get(0)?.y)
                binding.viewGraph.highlightValue(Highlight(x, y, 0), true)
            } else {
                binding.viewGraph.highlightValue(null, true)
            }
        }
    }

    /**
     * Removes all data from the chart, so later calls that need chart data find none until new
     * data is set.
     */
    private fun clearChart() {
        binding.viewGraph.clear()
    }

    /**
     * Inserts the five labels at positions 0 to 4. updateTrendViews and configureChart both call
     * this.
     */
    private fun collectTrendViews() {
        trendViews.add(0, binding.tvTrendOne)
        trendViews.add(1, binding.offerDetailLabel)
        trendViews.add(2, binding.offerPriceLabel)
        trendViews.add(3, binding.offersTitle)
        trendViews.add(4, binding.offerSubtitle)
    }

    /**
     * Re-adds every selected slot in index order. This runs after the base data has replaced the
     * chart content.
     */
    private fun restoreSelections() {
        selected?.forEachIndexed { index, isSelected ->
            if (isSelected) toggleTrend(index, true)
        }
    }

    private fun openEditScreen() {
        editLauncher.launch(Intent(this, LifestyleTrendsEditActivity::class.java))
    }

    private fun openSleepScreen() {
        startActivity(Intent(this, GoToSleepActivity::class.java))
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    private fun openInfoScreen() {
        startActivity(LifestyleTrendsInfoActivity.createIntent(this))
    }

    /**
     * Controls are hidden while the view model loads the earlier week, then shown again. Since the
     * user is now behind the starting week, the next-week control becomes clickable and white. For
     * example, offset 0 becomes 1.
     */
    private fun showPreviousWeek() {
        setControlsVisibility(View.INVISIBLE)
        calendar.add(Calendar.DATE, -7)
        viewModel.initWeek(calendar, ++weekOffset)
        setControlsVisibility(View.VISIBLE)
        binding.closeIcon.isClickable = true
        binding.closeIcon.setColorFilter(ContextCompat.getColor(this, R.color.text_white))
    }

    private fun showNextWeek() {
        // Already at the starting week, so there is nothing later to show.
        if (calendar[Calendar.WEEK_OF_YEAR] == currentWeek) return
        setControlsVisibility(View.INVISIBLE)
        calendar.add(Calendar.DATE, 7)
        // Keeps the week within the current year
        if (calendar.weekYear > currentYear) {
            calendar.setWeekDate(currentYear, calendar[Calendar.WEEK_OF_YEAR], calendar[Calendar.DAY_OF_WEEK])
        }
        // The offset drops by one, for example from 1 to 0. When the calendar is back at the
        // starting week, the next-week control is made inactive again.
        viewModel.initWeek(calendar, --weekOffset)
        setControlsVisibility(View.VISIBLE)
        if (calendar[Calendar.WEEK_OF_YEAR] == currentWeek) {
            binding.closeIcon.isClickable = false
            binding.closeIcon.setColorFilter(ContextCompat.getColor(this, R.color.colorInactive))
        }
    }

    /**
     * The seven week-related views always share one visibility value.
     */
    private fun setControlsVisibility(visibility: Int) {
        binding.offerCaption.visibility = visibility
        binding.subtitleText2.visibility = visibility
        binding.offerFooterLabel.visibility = visibility
        binding.offerFinePrint.visibility = visibility
        binding.offerTitle.visibility = visibility
        binding.billingTermsLink.visibility = visibility
        binding.conditionsText.visibility = visibility
    }

    /**
     * Without force, a selected slot is switched off. Otherwise, including every forced call, a
     * new set is built and added even if the slot was already on. The index must be 0 to 4, and
     * the label must carry a question id tag from updateTrendViews.
     */
    private fun toggleTrend(index: Int, force: Boolean) {
        val currentSelected = booleanOrFalse(selected?.get(index))
        if (currentSelected && !force) {
            selected?.set(index, false)
            trendViews[index].setTextColor(resources.getColor(R.color.text_white, null))
            trendViews[index].isSelected = false
            setDefaultBackground(trendViews[index])
            val currentSeries = when (index) {
                0 -> seriesOne
                1 -> seriesTwo
                2 -> seriesThree
                3 -> seriesFour
                4 -> seriesFive
                else -> null
            }
            // The set is removed from the chart first, then from the tracked list. A null set
            // leaves the tracked list unchanged.
            removeDataSet(currentSeries)
            if (currentSeries != null) {
                dataSets.remove(currentSeries)
            }
        } else {
            val newSelected = true
            selected?.set(index, newSelected)

            // Entries come from the view model for the question id stored on the label.
            val entries = viewModel.getTrendEntries(trendViews[index].tag as Int)
            val trendColor = resources.getColor(trendColorRes(index), null)

            // The label joins the one-based slot and the shown text. For example, slot 2 with text
            // "Coffee" gives "Background_3 , Coffee".
            val lineDataSet = LineDataSet(entries, "Background_" + (index + 1) + " , " + trendViews[index].text).apply {
                axisDependency = YAxis.AxisDependency.LEFT
                color = trendColor
                setCircleColor(trendColor)
                lineWidth = 2f
                circleRadius = 4f
                setDrawCircleHole(false)
                setHighLightColor(Color.WHITE)
                setHighlightLineWidth(2f)
                setDrawHorizontalHighlightIndicator(false)
                setDrawVerticalHighlightIndicator(true)
            }
            lineDataSet.values = entries

            trendViews[index].setTextColor(resources.getColor(R.color.navy, null))
            trendViews[index].isSelected = newSelected
            // Index 4 and any other value fall back to the fifth background.
            val drawableRes = when (index) {
                0 -> R.drawable.xml_trends_rounded_button_one
                1 -> R.drawable.xml_trends_rounded_button_two
                2 -> R.drawable.xml_trends_rounded_button_three
                3 -> R.drawable.xml_trends_rounded_button_four
                else -> R.drawable.xml_trends_rounded_button_five
            }
            ResourcesCompat.getDrawable(resources, drawableRes, null)?.let {
                applyBackground(trendViews[index], it)
            }
            // The slot field is stored so a later toggle can find and remove this set.
            when (index) {
                0 -> seriesOne = lineDataSet
                1 -> seriesTwo = lineDataSet
                2 -> seriesThree = lineDataSet
                3 -> seriesFour = lineDataSet
                4 -> seriesFive = lineDataSet
                else -> {}
            }
            dataSets.add(lineDataSet)
            addDataSetToChart(lineDataSet)
        }
    }

    private fun setDefaultBackground(view: View) {
        view.background =
            ResourcesCompat.getDrawable(resources, R.drawable.xml_trends_rounded_button, null)
    }

    private fun applyBackground(view: View, drawable: Drawable) {
        view.background = drawable
    }

    /**
     * Maps slots 0 to 4 to their colors; any other index uses the slot 0 color.
     */
    private fun trendColorRes(index: Int): Int = when (index) {
        0 -> R.color.trend_bg1
        1 -> R.color.trend_bg2
        2 -> R.color.trend_bg3
        3 -> R.color.trend_bg4
        4 -> R.color.trend_bg5
        else -> R.color.trend_bg1
    }

    /**
     * Replaces the chart data with a LineData holding only the view model's set, with value labels
     * hidden. Sets added earlier by this activity are no longer on the chart.
     */
    private fun showTrendData(sleepData: LifestyleTrendsViewModel.SleepDataSet?) {
        val dataSets = arrayOfNulls<ILineDataSet>(1)
        dataSets[0] = sleepData?.lineDataSet

        val combinedData = LineData(*dataSets)
        combinedData.setValueTextColor(Color.WHITE)
        combinedData.setValueTextSize(11f)
        combinedData.setDrawValues(false)

        val chart = binding.viewGraph
        chart.data = combinedData

        (chart.data as LineData).notifyDataChanged()
        chart.notifyDataSetChanged()

        // The view model's highlight is applied only when its axis is not null.
        sleepData
            ?.highlight
            ?.takeIf { it.axis != null }
            ?.let {
                chart.highlightValues(arrayOf(it))
            }

        chart.invalidate()
    }

    /**
     * Does nothing if the chart has no data. The existing highlight is read before the set is
     * added, and after the refresh every set's non-zero entry at that x is highlighted. If none is
     * found, highlightValues is not called.
     */
    private fun addDataSetToChart(lineDataSet: LineDataSet) {
        val currentData = binding.viewGraph.data as LineData?
        if (currentData != null) {
            val currentHighlights = binding.viewGraph.highlighted
            currentData.addDataSet(lineDataSet)
            currentData.setDrawValues(false)
            (binding.viewGraph.data as LineData).notifyDataChanged()
            binding.viewGraph.notifyDataSetChanged()
            binding.viewGraph.invalidate()
            if (!currentHighlights.isNullOrEmpty()) {
                val updatedHighlights = findHighlightsAt(currentHighlights[0].x)
                    .toTypedArray()
                    updatedHighlights
                    .takeIf { it.isNotEmpty() }
                    ?.let { binding.viewGraph.highlightValues(it) }
            }
        }
    }

    /**
     * This returns one Highlight per entry at xPosition in every data set, tagged with that set's
     * index. Entries whose y is 0 are skipped, so the result may be empty.
     */
    private fun findHighlightsAt(xPosition: Float): ArrayList<Highlight> {
        val highlights = ArrayList<Highlight>()
        val data = binding.viewGraph.data as LineData?
        val dataSetCount = data?.dataSetCount.intOrZero()
        // A set with no entry at xPosition adds nothing. For example, three sets with y values 40,
        // 0 and none at that x give one Highlight with set index 0.
        for (setIndex in 0 until dataSetCount) {
            val dataSet = data?.getDataSetByIndex(setIndex) as ILineDataSet?
            val entries = dataSet?.getEntriesForXValue(xPosition)
            entries?.forEach { entry ->
                if (entry.y != 0f) {
                    highlights.add(Highlight(entry.x, entry.y, setIndex))
                }
            }
        }
        return highlights
    }

    /**
     * Styling runs here rather than in onCreate, so it is applied again after returning from the
     * edit, info or sleep screens.
     */
    override fun onResume() {
        super.onResume()
        configureChart()
    }

    /**
     * A tap on one point highlights the non-zero entries of all sets at that x. Markers are turned
     * on only when at least one such entry exists; configureChart turns them off on each resume.
     */
    override fun onValueSelected(entry: Entry, highlight: Highlight) {
        val highlights = findHighlightsAt(highlight.x).toTypedArray()
        highlights
            .takeIf { it.isNotEmpty() }
            ?.let {
                binding.viewGraph.setDrawMarkers(true)
                binding.viewGraph.highlightValues(it)
            }
    }

    /**
     * Markers stay in whatever state the last selection left them.
     */
    override fun onNothingSelected() {
    }
}
