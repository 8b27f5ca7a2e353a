package app.sizing

import android.view.View
import coil.size.Dimension
import android.view.ViewGroup
import android.view.ViewTreeObserver
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * A [SizeResolver] for a [View].
 */
public interface ViewSizeResolver2<T : View> : SizeResolver {

    /** The backing [View]. */
    public val view: T

    /** If true, return the view's size with padding subtracted. */
    public val subtractPadding: Boolean

    override suspend fun size(): Size {
        // Fast path: return immediately if we know the size.
        getSize()?.let { return it }

        // Slow path: suspend until we know the size.
        return suspendCancellableCoroutine { continuation ->
            val viewTreeObserver = view.viewTreeObserver
            // Pre-draw runs after layout, so the size is usually known by then; the listener stays
            // until both dimensions resolve.
            val preDrawListener = object : ViewTreeObserver.OnPreDrawListener {

                // Guards against resuming the continuation twice if onPreDraw fires again before
                // removal takes effect.
                private var isResumed = false

                override fun onPreDraw(): Boolean {
                    getSize()?.let { size ->
                        removeListenerSafely(viewTreeObserver, this)
                        if (!isResumed) {
                            isResumed = true
                            continuation.resume(size)
                        }
                    }
                    // Always true so the pending draw goes ahead.
                    return true
                }
            }
            viewTreeObserver.addOnPreDrawListener(preDrawListener)

            // Also remove the listener if the coroutine is cancelled.
            continuation.invokeOnCancellation { removeListenerSafely(viewTreeObserver, preDrawListener) }
        }
    }

    private fun getSize(): Size? {
        // Null unless both dimensions resolve, which sends size() to the waiting path.
        val width = resolveWidth() ?: return null
        val height = resolveHeight() ?: return null
        return Size(width, height)
    }

    private fun resolveWidth(): Dimension? {
        return resolveDimension(
            param = view.layoutParams?.width ?: -1,
            value = view.width,
            padding = if (subtractPadding) view.paddingLeft + view.paddingRight else 0,
        )
    }

    private fun resolveHeight(): Dimension? {
        return resolveDimension(
            param = view.layoutParams?.height ?: -1,
            value = view.height,
            padding = if (subtractPadding) view.paddingTop + view.paddingBottom else 0,
        )
    }

    private fun resolveDimension(
        param: Int,
        value: Int,
        padding: Int,
    ): Dimension? {
        // WRAP_CONTENT has no fixed size, so the dimension is reported as undefined instead of
        // waiting.
        if (param == ViewGroup.LayoutParams.WRAP_CONTENT) return Dimension.Undefined
        // The layout param wins over the measured size; e.g. width 300 with padding 20 + 20 gives
        // 260. MATCH_PARENT or missing layoutParams (-1) falls through to the measured value.
        val insetParam = param - padding
        if (insetParam > 0) return insetParam.px
        val insetValue = value - padding
        if (insetValue > 0) return insetValue.px
        // Not laid out yet, or padding leaves nothing, so the caller keeps waiting.
        return null
    }

    // If the view's viewTreeObserver has been orphaned, try to remove the listener from the view's current viewTreeObserver.
    private fun removeListenerSafely(
        viewTreeObserver: ViewTreeObserver,
        listener: ViewTreeObserver.OnPreDrawListener,
    ) {
        if (viewTreeObserver.isAlive) {
            viewTreeObserver.removeOnPreDrawListener(listener)
        } else {
            view.viewTreeObserver.removeOnPreDrawListener(listener)
        }
    }
}
