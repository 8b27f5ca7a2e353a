/*
 * Holds a width and height as Dimension values, with destructuring and value-based equality;
 * UNSPECIFIED has both sides undefined.
 */
package app.sizing

import coil.size.Dimension

public class Size(
    public val width: Dimension,
    public val height: Dimension,
) {
    public operator fun component1(): Dimension = width

    public operator fun component2(): Dimension = height

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Size) return false
        return width == other.width && height == other.height
    }

    /**
     * Mixing both hashes makes Size(a, b) and Size(b, a) usually hash differently.
     */
    override fun hashCode(): Int = 31 * width.hashCode() + height.hashCode()

    public override fun toString(): String = "Size(width=$width, height=$height)"

    public companion object {

        @JvmField
        public val UNSPECIFIED: Size = Size(Dimension.Undefined, Dimension.Undefined)
    }
}
