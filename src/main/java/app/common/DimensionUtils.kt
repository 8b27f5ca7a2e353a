package app.common

/**
 * Turns a score into the value of a history bar, whose progress runs from 0 to 100.
 */
object DimensionUtils {

    @JvmStatic
    fun toProgress(score: Int): Int = score.coerceIn(0, 100)
}
