/*
 * Returns the same stored size on every call; resolvers with equal sizes are equal and hash alike.
 */
package app.sizing

/**
 * A [SizeResolver] that returns the [size].
 */
public class FixedSizeResolver(private val size: Size) : SizeResolver {

    override suspend fun size() = size

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FixedSizeResolver) return false
        return size == other.size
    }

    override fun hashCode(): Int = size.hashCode()
}
