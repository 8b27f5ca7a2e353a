package app.sizing

/**
 * Gives the [Size] an image is to be loaded at.
 */
public fun interface SizeResolver {
    public suspend fun size(): Size
}
