/*
 * Appends a code point through the builder's own method, because Kotlin prefers members over
 * extensions.
 */
package app.ui.shadow

fun StringBuilder.appendCodePoint(codePoint: Int): java.lang.StringBuilder {
    return appendCodePoint(codePoint)
}
