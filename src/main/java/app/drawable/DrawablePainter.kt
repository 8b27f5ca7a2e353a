package app.drawable

import android.annotation.SuppressLint
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

/**
 * Compose Painter that draws a platform Drawable. It hooks the drawable's callback and animation
 * only while it is remembered in composition.
 */
internal class DrawablePainter(val drawable: Drawable) : Painter(), RememberObserver {
    /**
     * Each drawable invalidation increments this state. onDraw reads it, so every increment
     * schedules a redraw.
     */
    private var invalidateCount by mutableStateOf(0)

    private val callback: Drawable.Callback by lazy {
        object : Drawable.Callback {
            override fun invalidateDrawable(d: Drawable) {
                invalidateCount++
            }

            override fun scheduleDrawable(d: Drawable, what: Runnable, time: Long) {
                // Scheduled drawable frames, such as animation steps, run on the main looper at
                // the uptime the drawable requested.
                MainThreadHandler.getMainHandler().postAtTime(what, time)
            }

            override fun unscheduleDrawable(d: Drawable, what: Runnable) {
                MainThreadHandler.getMainHandler().removeCallbacks(what)
            }
        }
    }

    init {
        // When the drawable has an intrinsic size, initialize the drawable's bounds to it.
        // If we don't, the bounds will default to Rect(0, 0, 0, 0), leading to an empty canvas.
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }


    override fun applyAlpha(alpha: Float): Boolean {
        // Compose alpha in 0..1 becomes 0..255, e.g. 0.5 gives 127.5, which rounds to 128.
        drawable.setAlpha((alpha * 255).roundToInt().coerceIn(0, 255))
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {

        // A null filter clears any filter already set on the drawable.
        drawable.colorFilter = colorFilter?.asAndroidColorFilter()
        return true
    }

    override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean {
        // Returns the drawable's own result, which is true only when the direction change affects
        // how it looks.
        return drawable.setLayoutDirection(
            when (layoutDirection) {
                LayoutDirection.Ltr -> View.LAYOUT_DIRECTION_LTR
                LayoutDirection.Rtl -> View.LAYOUT_DIRECTION_RTL
            }
        )
    }

    override val intrinsicSize: Size
        get() =
            with(drawable) {
                if (intrinsicWidth >= 0 && intrinsicHeight >= 0) {
                    Size(intrinsicWidth.toFloat(), intrinsicHeight.toFloat())
                } else {
                    // Unspecified is used when the drawable has an indeterminate intrinsic size.
                    Size.Unspecified
                }
            }

    @SuppressLint("WrongCall")
    override fun DrawScope.onDraw() {
        drawIntoCanvas { canvas ->
            // Reading the count makes this draw observe the drawable's invalidations
            val currentInvalidateCount = invalidateCount
            // Bounds track the draw size on every frame and replace the intrinsic bounds set in
            // init. E.g. 99.6 x 40.4 becomes 100 x 40.
            drawable.setBounds(0, 0, size.width.roundToInt(), size.height.roundToInt())

            try {
                // Make sure canvas is saved before calling draw()
                canvas.save()
                drawable.draw(canvas.nativeCanvas)
            } finally {
                canvas.restore()
            }
        }


    }

    override fun onRemembered() {
        // The callback is attached before starting, so the first invalidations and scheduled
        // frames already reach this painter.
        drawable.callback = callback
        drawable.setVisible(true, true)
        // If the drawable is animatable, start the animation.
        (drawable as? Animatable)?.start()
    }

    override fun onAbandoned() {
        // Stop any ongoing animations and make sure animations can't be triggered after this point.
        onForgotten()
    }

    override fun onForgotten() {
        // Stop any ongoing animations and make sure animations can't be triggered after this point.
        (drawable as? Animatable)?.stop()
        drawable.setVisible(false, false)
        // After detaching, further invalidate or schedule calls from the drawable no longer reach
        // this painter or the main handler.
        drawable.callback = null
    }
}
