// Stand-in for Modifier.size in androidx.compose.foundation:foundation-layout, which the registry
// does not serve at the version of the Compose libraries this build uses: the content is measured
// at exactly the given width and height.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

fun Modifier.size(width: Dp, height: Dp): Modifier = this.then(SizeModifier(width, height))

private class SizeModifier(private val width: Dp, private val height: Dp) : LayoutModifier {
    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        val w = width.roundToPx().coerceAtLeast(0)
        val h = height.roundToPx().coerceAtLeast(0)
        val placeable = measurable.measure(Constraints.fixed(w, h))
        return layout(w, h) {
            placeable.place(0, 0)
        }
    }
}
