/*
 * Replaces the paint's typeface during both measuring and drawing, so measured widths match the
 * drawn text. Both paths go through applyTypefaceStyle and need typeface to be non-null, or the !!
 * throws.
 */
package com.ixnevex.drive.utils

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypefaceSpan protected constructor() : TypefaceSpan(null as String?) {
    private var typeface: Typeface? = null

    override fun updateDrawState(drawState: TextPaint) {
        applyTypefaceStyle(drawState, typeface!!)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyTypefaceStyle(paint, typeface!!)
    }

    companion object {
        private fun applyTypefaceStyle(paint: Paint, tf: Typeface) {
            val oldStyle = paint.typeface?.style ?: 0
            // fake keeps the style bits the old typeface had but tf lacks. For example, an old
            // BOLD_ITALIC (3) with a plain tf (0) gives 3, so both fake bold and a -0.25 skew are
            // applied.
            val fake = oldStyle and tf.style.inv()
            if (fake and Typeface.BOLD != 0) {
                paint.isFakeBoldText = true
            }
            if (fake and Typeface.ITALIC != 0) {
                paint.textSkewX = -0.25f
            }
            paint.typeface = tf
        }
    }
}
