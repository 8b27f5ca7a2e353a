/*
 * Helpers to build a pixel size and test for UNSPECIFIED.
 */
package app.sizing

public fun create(width: Int, height: Int): Size {
    return Size(width.px, height.px)
}

public val Size.isUnspecified: Boolean
    get() = this == Size.UNSPECIFIED
