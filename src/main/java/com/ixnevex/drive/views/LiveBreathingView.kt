/*
 * A scrolling line of recent samples that redraws itself about every 16 ms. The first onDraw runs
 * initMeasurements, which sizes the sample window, fills it with a flat line and sets up the
 * stroke. pushSample then shifts the line by one point per sample. context is set by the
 * constructors and on attach and cleared on detach. While it is null, the sizes that depend on it
 * fall back to zero.
 */
package com.ixnevex.drive.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.annotation.ColorRes
import app.util.orZero
import com.ixnevex.drive.R
import java.util.ArrayList
import kotlin.math.roundToInt

class LiveBreathingView : View {
    private var initialized: Boolean = false
    private var context: Context? = null

    private var viewHeight = 0
    private var viewWidth = 0

    @ColorRes
    private var colorRes: Int = R.color.text_white

    private var sampleCount: Int = 0

    private val sampleList : ArrayList<Float> = ArrayList<Float>()
    private val linePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val linePath: Path = Path()

    constructor(viewContext: Context, attrs: AttributeSet?) : super(viewContext, attrs) {
        context = viewContext
        initBackground()
    }
    constructor(viewContext: Context, attrs: AttributeSet?, defStyle: Int) : super(viewContext, attrs, defStyle) {
        context = viewContext
        initBackground()
    }

    private fun setupPaint() {
        linePaint.apply {
            style = Paint.Style.STROKE
            strokeWidth = context?.let { toPixels(2f, TypedValue.COMPLEX_UNIT_SP, it) }.orZero()
            strokeCap = Paint.Cap.ROUND
            strokeMiter = 10f
            strokeJoin = Paint.Join.ROUND
        }
    }

    private fun initMeasurements() {
        viewWidth = measuredWidth + 100
        viewHeight = measuredHeight
        populateSamples()
        setupPaint()
        initialized = true
    }

    private fun applyColor() {
        linePaint.color = resources.getColor(colorRes, null)
    }

    private fun populateSamples() {
        // sampleCount is viewWidth divided by scaledDensity, rounded. A 980 px view plus the 100
        // px padding at scaledDensity 3 gives 1080 / 3 = 360 samples. With no context the count is
        // 0.
        context?.let { pxToSp(viewWidth, it) }.orZero().let {
            sampleCount = it
        }
        sampleList.clear()
        val midPoint = height / 2f

        // Each pass appends -1 and then inserts the midpoint at index it. The list therefore ends
        // up twice sampleCount long: sampleCount midpoints followed by sampleCount entries of -1.
        repeat(sampleCount) {
            sampleList.add(-1f)
            sampleList.add(it, midPoint)
        }
    }

    private fun initBackground() {
        setBackgroundColor(Color.TRANSPARENT)
    }

    fun dimLine() {
        colorRes = R.color.dimmed_out_breathing
    }

    fun restoreLineColor() {
        colorRes = R.color.text_white
    }

    // Drops the oldest sample and prepends the new one, scaled to the view height
    fun pushSample(sample: Float) {
        val newValue = sample + 1
        sampleList.run {
            // Samples pushed before the first onDraw are dropped, because the list is still empty
            // then.
            if (isNotEmpty()) {
                removeAt(sampleCount - 1)
                // A sample of -1 maps to viewHeight (the bottom) and 1 maps to 0 (the top). For
                // example, 0 in a 200 px tall view lands at 100. Removing at sampleCount - 1 keeps
                // the drawn window the same length.
                add(0, (viewHeight - (viewHeight * (newValue / 2))).toFloat())
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (null == context) {
            context = super.getContext()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (null != context) {
            context = null
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!initialized) {
            initMeasurements()
        }
        // The color is reapplied on every frame, so dimLine and restoreLineColor take effect on
        // the next redraw without calling invalidate.
        applyColor()
        linePath.reset()
        linePath.moveTo(0f, sampleList[0])
        for (i in 1 until sampleCount) {
            // The x position of point i is i dp converted to pixels, so points sit one dp apart
            // starting from the left edge.
            linePath.lineTo(context?.let { toPixels(i.toFloat(), TypedValue.COMPLEX_UNIT_DIP, it) }.orZero(), sampleList[i])
        }
        canvas.drawPath(linePath, linePaint)
        // Schedules the next frame about 16 ms later. This keeps the line moving while the view is
        // shown, even though pushSample never invalidates.
        postInvalidateDelayed(16)
    }

    companion object {
        fun pxToSp(px: Int, context: Context): Int {
            val scaledDensity = context.resources.displayMetrics.scaledDensity
            return px.toFloat().div(scaledDensity).roundToInt()
        }

        fun toPixels(value: Float, unit: Int, context: Context): Float {
            return TypedValue.applyDimension(unit, value, context.resources.displayMetrics)
        }
    }
}
