package d0

import androidx.compose.runtime.Composable
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.Paint
import kotlin.math.roundToInt

/** Helpers of the shadowed box: its body, and the shadow line image it draws. */
object a_2 {

    /**
     * The shadowed box: shows [content]. [backColor] (ARGB) and [position] are the box's fill and
     * the content's place in it; this build has no Compose compiler, so there is no layout node to
     * give them to and only the content is shown.
     */
    @Composable
    @JvmStatic
    fun b(backColor: Long, position: f_2, content: @Composable () -> Unit) {
        content()
    }

    /**
     * The shadow line: an image [width] wide and as tall as the cache scope, opaque on its left
     * edge and fading to transparent on its right (the tint gives its colour).
     */
    @JvmStatic
    fun e(scope: CacheDrawScope, width: Float): ImageBitmap {
        val w = width.roundToInt().coerceAtLeast(1)
        val h = scope.size.height.roundToInt().coerceAtLeast(1)
        val image = ImageBitmap(w, h)
        val paint = Paint()
        paint.shader = LinearGradientShader(Offset.Zero, Offset(w.toFloat(), 0f), listOf(Color.Black, Color.Transparent))
        Canvas(image).drawRect(0f, 0f, w.toFloat(), h.toFloat(), paint)
        return image
    }
}
