/*
 * A circular progress view. It draws a full circle, white once progress is above zero and gray at
 * zero, with a gray arc on top whose sweep follows progress. onSizeChanged computes the center,
 * radius and arc bounds that onDraw uses, and setting progress triggers a redraw.
 */
package com.ixnevex.drive.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class CircleProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private var centerX = 0f
    private var centerY = 0f
    private var radius = 0f
    private val borderWidth = 10f
    private val arcPadding = 10f

    private val trackPaint : Paint = Paint().also {
        it.color = Color.GRAY
        it.style = Paint.Style.STROKE
        it.strokeWidth = borderWidth
        it.isAntiAlias = true
    }

    private val progressPaint: Paint = Paint().also {
        it.color = Color.WHITE
        it.style = Paint.Style.STROKE
        it.strokeWidth = borderWidth
        it.isAntiAlias = true
    }

    private val arcBounds = RectF()

    var progress: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        if (progress > 0f) {
            canvas?.drawCircle(centerX, centerY, radius, progressPaint)
        } else {
            canvas?.drawCircle(centerX, centerY, radius, trackPaint)
        }

        // The arc starts at 270 degrees (the top), and a negative sweep runs counter-clockwise.
        // Progress 0.25 sweeps -90 degrees, so progress is read as a fraction from 0 to 1.
        canvas?.drawArc(arcBounds, 270f, (-360 * progress), false, trackPaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        centerX = w / 2f
        centerY = h / 2f
        // The radius comes from the width only. A 200 px wide view gets center 100 and radius 90,
        // which keeps the 10 px stroke (5 px on each side of the path) inside the edge.
        radius = centerX - arcPadding
        arcBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius)
        super.onSizeChanged(w, h, oldw, oldh)
    }
}
