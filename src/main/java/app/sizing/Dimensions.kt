package app.sizing

import coil.size.Dimension

/**
 * This many pixels as a [Dimension].
 */
public val Int.px: Dimension.Pixels
    get() = Dimension(this)
