package app.util

import java.util.Random

fun isNullOrBlankString(str: String?): Boolean {
    // Also true when normalizeText turns str into the text "null".
    return str.isNullOrEmpty() || normalizeText(str) == "null"
}
fun <T : Any?> isNotEmptyCollection(collection: Collection<T>?): Boolean {
    return !collection.isNullOrEmpty()
}
fun booleanOrFalse(value: Boolean?): Boolean = value ?: false
fun floatOrZero(value: Float?): Float = value ?: 0.0F
fun intOrZero(value: Int?): Int = value ?: 0
fun longOrZero(value: Long?): Long = value ?: 0
/**
 * Both bounds are inclusive (default 0..9999). If max is below min, nextInt throws.
 */
fun randomInt(min: Int = 0, max: Int = 9999) = Random().nextInt(max - min + 1) + min
