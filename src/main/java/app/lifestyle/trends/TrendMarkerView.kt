/*
 * Shows a highlighted chart point's value as a floating label and keeps labels at the same x from
 * covering each other. refreshContent turns the entry into text and a color and stores its label
 * and value in lastLabel and lastValue. The draw that follows places the marker, moves it if an
 * earlier marker at that x took its y, and records it in three parallel lists. refreshContent
 * empties those lists whenever x changes.
 */
package app.lifestyle.trends

import android.content.Context
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.highlight.Highlight
import com.ixnevex.drive.R
import com.ixnevex.drive.persistence.db.DbHelper
import com.ixnevex.drive.persistence.tables.PreSleepQuestion
import kotlin.math.roundToInt

class TrendMarkerView(context: Context?, layoutResource: Int, private val mQuestions: List<PreSleepQuestion>, private val mChart: LineChart, private val dbHelper: DbHelper) : MarkerView(context, layoutResource) {

    private val labelView: TextView = findViewById<View>(R.id.txtViewLable) as TextView
    private val screenWidth: Int = resources.displayMetrics.widthPixels

    //used for Y axis position
    private var yPositions: MutableList<Float> = arrayListOf()
    private var dataValues: MutableList<Int?> = arrayListOf()

    private var pointsArray: MutableList<String> = arrayListOf()
    private var lastPointX = 0
    private var lastLabel = ""
    private var lastValue: Int? = null

    /**
     * Functionality for drawing the marker onto the chart
     *
     * @param canvas Canvas object to draw onto
     * @param posX   current x position
     * @param posY   current y position
     */
    override fun draw(canvas: Canvas, posX: Float, posY: Float) {
        val currentWidth = width
        var xPos = posX
        var yPos = posY

        // Flip to the left of the point when under two marker widths remain on its right; e.g.
        // screen 1080, width 200, posX 800: 1080 - 800 - 200 = 80 < 200, so xPos becomes 600.
        xPos = if (screenWidth - posX - currentWidth < currentWidth) {
            posX - currentWidth

        } else posX
        yPos -= 60

        // Another label already landed on this y at the current x, so move this one: up 50 more if
        // that label showed 0, otherwise down 60, back to the point's own height.
        if (yPositions.contains(yPos)) {
            val index = yPositions.indexOf(yPos)

            if (pointsArray.contains(lastLabel)) {
                // A label seen before moves only if the slot it hit belongs to another label.
                if (!pointsArray[index].equals(lastLabel, true)) {
                    if (dataValues[index] != null && dataValues[index] == 0) {
                        yPos -= 50
                    } else {
                        yPos += 60
                    }

                }
            } else {
                if (dataValues[index] != null && dataValues[index] == 0) {
                    yPos -= 50
                } else {
                    yPos += 60
                }
            }
        }

        // Shift so the marker's layout draws at its origin, then shift back so later chart drawing
        // is not offset.
        canvas.translate(xPos, yPos)
        draw(canvas)
        canvas.translate(-xPos, -yPos)

        // Each label is recorded once per x, with the y it was drawn at.
        if (!pointsArray.contains(lastLabel)) {
            yPositions.add(yPos)
            pointsArray.add(lastLabel)
            dataValues.add(lastValue)
        }
    }

    override fun refreshContent(e: Entry, highlight: Highlight) {
        val setIndex = highlight.dataSetIndex
        val trendQuestionCodeSet =
            (mChart.data as LineData).getDataSetByIndex(setIndex).label
        var yVal = e.y.toInt()
        var displayValue: String
        var unit = ""
        if (lastPointX != e.x.toInt()) {
            lastPointX = e.x.toInt()
            yPositions = arrayListOf()
            pointsArray = arrayListOf()
            dataValues = arrayListOf()
            lastLabel = ""
            lastValue = 0
        }

        // Labels with a comma name a question series, and their second comma-separated part is the
        // question code; e.g. a label "X, Q" gives code "Q". All other labels are shown as the
        // sleep score.
        if (trendQuestionCodeSet.contains(",") &&
            !trendQuestionCodeSet.equals("SleepScore", true)
        ) {

            val strings = trendQuestionCodeSet.split(",").toTypedArray()

            var trendQuestionId = 0
            val trendQuestionCode = strings[1].trim()

            // The first question whose display text contains the code wins; with no match the id
            // stays 0 and the unit stays empty.
            for (item in mQuestions) {

                if (item.displayText.contains(trendQuestionCode)) {

                    unit = item.unit
                    trendQuestionId = item.id
                    lastLabel = item.displayText
                    break
                }
            }

            // Chart y values are percentages of the question's largest answer value; e.g. y 50
            // with a maximum of 5 gives 2.5, which roundToInt turns into 3.
            val maxCommonValue = (
                yVal.toFloat() / 100
                        * dbHelper.getMaxAnswerValueByQuesID(
                    trendQuestionId
                )).roundToInt()

            displayValue = "$maxCommonValue $unit"
            lastValue = maxCommonValue

            // An answer with exactly this value replaces the number when its text contains a
            // digit; if several do, the last one wins.
            for (item in mQuestions) {
                if (item.displayText.contains(trendQuestionCode)) {
                    for (displayAnswer in item.displayAnswers) {

                        if (displayAnswer.value == maxCommonValue) {

                            val display = displayAnswer.text
                            val containsDigit: Boolean = display.contains("[0-9]".toRegex())
                            if (containsDigit) {
                                displayValue = displayAnswer.text

                            }

                        }

                    }
                }
            }
            //display Sleep Score
        } else {

            // A plotted 1 for the sleep score is shown as 0.
            if (yVal == 1) {
                yVal = 0
            }

            displayValue = "$yVal"
            lastLabel = context.getString(R.string.sleep_label)
            lastValue = yVal

        }

        labelView.text = displayValue

        //Set Text Color as per background set

        if (trendQuestionCodeSet.contains("Background_1")) {
            labelView.setTextColor(resources.getColor(R.color.trend_bg1, null))
        } else if (trendQuestionCodeSet.contains("Background_2")) {
            labelView.setTextColor(resources.getColor(R.color.trend_bg2, null))
        } else if (trendQuestionCodeSet.contains("Background_3")) {
            labelView.setTextColor(resources.getColor(R.color.trend_bg3, null))
        } else if (trendQuestionCodeSet.contains("Background_4")) {
            labelView.setTextColor(resources.getColor(R.color.trend_bg4, null))
        } else if (trendQuestionCodeSet.contains("Background_5")) {
            labelView.setTextColor(resources.getColor(R.color.trend_bg5, null))
        } else {
            labelView.setTextColor(resources.getColor(R.color.text_white, null))
        }

        super.refreshContent(e, highlight)
    }

}
