/*
 * Provides null-safe defaults and emptiness checks as top-level functions. The ValueHelper object
 * re-exposes some of them as static methods for Java callers.
 */
package app.util

import java.util.Locale
import kotlin.math.roundToInt
import java.util.Random

fun isNullOrBlankString(str: String?): Boolean {
    // The text null is also treated as blank, in any letter case and with surrounding whitespace.
    return str.isNullOrBlank() || normalizeText(str) == "null"
}
fun <T : Any?> isNotEmptyCollection(collection: Collection<T>?): Boolean {
    return !collection.isNullOrEmpty()
}
fun booleanOrFalse(value: Boolean?): Boolean = value ?: false
fun floatOrZero(value: Float?): Float = value ?: 0.0F
fun intOrZero(value: Int?): Int = value ?: 0
fun longOrZero(value: Long?): Long = value ?: 0
/**
 * Both bounds are inclusive, so the defaults give 0 to 9999, and a max below min makes nextInt
 * throw.
 */
fun randomInt(min: Int = 0, max: Int = 9999) = Random().nextInt(max - min + 1) + min

private fun normalizeText(str: String?): String? = str?.trim()?.lowercase(Locale.ROOT)

/**
 * JvmName keeps this extension apart from the top-level intOrZero(Int?), which would otherwise
 * compile to the same JVM signature.
 */
@JvmName("intOrZeroOf")
fun Int?.intOrZero(): Int = this ?: 0
val Int?.intOrZero: Int get() = this ?: 0
fun hasText(text: CharSequence?): Boolean = text.hasText()
/**
 * The value is only rounded, not scaled, so 0.5f gives 1 and 42.5f gives 43.
 */
fun Float.toPercent(): Int = roundToInt()

/**
 * The helpers above, as callers reach them through the file's name.
 */
object ValueHelper {
    @JvmStatic fun <T : Any?> isNotEmptyCollection(collection: Collection<T>?) = app.util.isNotEmptyCollection(collection)
    @JvmStatic fun <T : Any?> isNotEmpty(collection: Collection<T>?) = app.util.isNotEmptyCollection(collection)
    @JvmStatic fun booleanOrFalse(value: Boolean?) = app.util.booleanOrFalse(value)
    @JvmStatic fun floatOrZero(value: Float?) = app.util.floatOrZero(value)
    @JvmStatic fun intOrZero(value: Int?) = app.util.intOrZero(value)
    @JvmStatic fun longOrZero(value: Long?) = app.util.longOrZero(value)
    // Always returns 0.
    @JvmStatic fun defaultInt() = app.util.intOrZero(null)
}
