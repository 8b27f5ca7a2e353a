/*
 * Draws a filled dark-blue circle with a white shadow glow whose blur radius animates. setGlow
 * caps the target at 100 and runs a 500 ms animator from the current glowRadius to that target. On
 * each frame, updateGlow stores the value and invalidates. onDraw then applies glowRadius as the
 * shadow layer before drawing the circle centered in the padded content area.
 */
package com.ixnevex.drive.views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.annotation.FloatRange
import com.ixnevex.drive.R
import kotlin.math.min

class GlowingCircleView : View {
    private var glowAnimator: ValueAnimator? = null

    /**
     * Update listener for glowAnimator. The cast to Float holds because the animator is built with
     * ofFloat.
     */
    private fun updateGlow(animator: ValueAnimator) {
        val value = animator.animatedValue as Float
        glowRadius = value
        invalidate()
    }

    private var minSize: Float = 0f

    private val glowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = resources.getColor(R.color.dark_blue, null)
        style = Paint.Style.FILL
    }

    @FloatRange(from = 0.0, to = 100.0)
    private var glowRadius = 100f

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onDraw(canvas: Canvas) {
        glowPaint.setShadowLayer(glowRadius, 0f, 0f, Color.WHITE)
        val width = this.width
        val height = this.height
        val paddingLeft = this.paddingLeft
        val paddingRight = this.paddingRight
        val paddingTop = this.paddingTop
        val paddingBottom = this.paddingBottom
        val contentWidth = width - paddingRight - paddingLeft
        val contentHeight = height - paddingBottom - paddingTop
        // The radius is half the smaller padded dimension. A 300x200 view with 10 px padding on
        // every side has 280x180 of content and radius 90.
        val radius: Int = min(contentWidth, contentHeight) / 2
        canvas.drawCircle(
            (paddingLeft + contentWidth / 2).toFloat(),
            (paddingTop + contentHeight / 2).toFloat(),
            radius.toFloat(), glowPaint
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        minSize = min(w, h).toFloat()
    }

    fun setGlow(@FloatRange(from = 0.0, to = 100.0) radius: Float) {
        var radius = radius
        // Only values above 100 are capped. Values below 0 pass through unchanged.
        if (radius > 100) {
            radius = 100f
        }
        // Cancelling the running animation first means the new one starts from the radius
        // currently shown, so calls made in quick succession never animate glowRadius at the same
        // time.
        glowAnimator?.cancel()
        val animator = ValueAnimator.ofFloat(glowRadius, radius)
        animator.duration = 500
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.addUpdateListener(::updateGlow)
        animator.start()
        glowAnimator = animator
    }
}
