/*
 * Binds a view and a padding flag to ViewSizeResolver2, which does the sizing; equality and
 * hashing use both values.
 */
package app.sizing

import android.view.View

public class ViewSizeResolver<T : View>(
    override val view: T,
    override val subtractPadding: Boolean,
) : ViewSizeResolver2<T> {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ViewSizeResolver<*> &&
            view == other.view &&
            subtractPadding == other.subtractPadding
    }

    override fun hashCode(): Int {
        return 31 * view.hashCode() + subtractPadding.hashCode()
    }
}
