/*
 * Resolves a square size from the display metrics; two resolvers are equal when their contexts are
 * equal.
 */
package app.sizing

import android.content.Context
import kotlin.math.max

public class DisplaySizeResolver(private val context: Context) : SizeResolver {

    override suspend fun size(): Size {
        val displayMetrics = context.resources.displayMetrics
        // The longer side is used for both dimensions, so a 1080x2400 display gives 2400x2400 in
        // either orientation.
        val maxSize = max(displayMetrics.widthPixels, displayMetrics.heightPixels).px
        return Size(maxSize, maxSize)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DisplaySizeResolver) return false
        return context == other.context
    }

    override fun hashCode(): Int = context.hashCode()
}
