/*
 * Draws a box through d0.a_2.b with the given back color, holding the given content or, when none
 * is given, a spacer that carries a rotated, tinted shadow image.
 */
package app.ui.shadow

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.unit.dp

private val shadowRadius = 25.dp

// 2.4142137 is 1 + sqrt(2)
private val shadowOffset = shadowRadius * 2f / 2.4142137f

@Composable
fun ShadowedBox(
    backColor: Long,
    modifier: Modifier,
    content: (@Composable () -> Unit)?
) {
    d0.a_2.b(backColor, d0.f_2.TopMiddle) {
        if (content != null) content() else ShadowLine(modifier = modifier)
    }
}

@Composable
fun ShadowLine(modifier: Modifier) {
    Spacer(
        modifier = modifier.size(shadowOffset, shadowRadius).shadowModifier()
    )
}

/**
 * Draws the content and then the cached image, moved right by half the width and
 * rotated 45 degrees, tinted with the current color.
 */
fun Modifier.shadowModifier() = composed {
    // The tint color is read during composition, outside the cached draw block.
    val backColor = d0.z_2.b().current.b()
    this.then(
        Modifier.drawWithCache {
            // drawWithCache builds the image and filter once and rebuilds them only when the size
            // or a state read in this block changes; e.g. a 60 px wide spacer shifts the image by
            // 30 px.
            val blurPart: Float = size.width / 2f
            val image = d0.a_2.e(this, blurPart)
            val colorFilter = ColorFilter.tint(backColor)
            onDrawWithContent {
                drawContent()
                withTransform({
                    translate(left = blurPart)
                    rotate(45f, Offset.Zero)
                }) {
                    drawImage(image, colorFilter = colorFilter)
                }
            }
        }
    )
}
