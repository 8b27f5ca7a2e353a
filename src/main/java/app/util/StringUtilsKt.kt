/*
 * These are String extensions that do UTF-8 Base64, turn ISO-style duration text into seconds, and
 * turn dotted versions into one integer. Others find regex match positions, check for blank text,
 * give SHA-256 hex digests and change case by the default locale. The top-level functions at the
 * end take plain, possibly null arguments and call the extensions. Their JvmName annotations keep
 * their JVM signatures from clashing with those of the extensions.
 */
@file:JvmName("StringUtilsKt")

package app.util

import android.util.Base64
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.util.Locale
import kotlin.math.pow

fun String.decodeBase64(): String {
    // Empty input gives empty output, and malformed Base64 makes Base64.decode throw
    // IllegalArgumentException.
    if (isEmpty()) return ""
    return String(Base64.decode(this, Base64.DEFAULT), StandardCharsets.UTF_8)
}

fun String.encodeBase64(): String {
    if (isEmpty()) return ""
    // The result keeps the line breaks that DEFAULT adds, unlike encodeBase64Trimmed.
    return Base64.encodeToString(this.toByteArray(StandardCharsets.UTF_8), Base64.DEFAULT)
}

fun String.parseDurationSeconds(): Int {
    var factor = 1
    // A minus sign anywhere negates the whole sum.
    if (this.contains("-")) factor = -1
    var numberStr = ""
    var isTime = false
    var sum = 0
    for (i in indices) {
        val c = this[i]
        if (c == 'T') isTime = true
        if (Character.isDigit(c)) {
            numberStr += c
            continue
        }

        // Digits build up until a designator letter ends the number. A letter with no digits
        // before it, such as the leading P, adds nothing.
        val number = numberStr.toIntOrNull()
        numberStr = ""
        if (number == null) continue

        sum += when {
            c == 'Y' -> number * 365 * 24 * 60 * 60
            // M means 30-day months before T and minutes after it, so "P1DT2H30M" gives 86400 +
            // 7200 + 1800 = 95400.
            c == 'M' && !isTime -> number * 30 * 24 * 60 * 60
            c == 'D' -> number * 24 * 60 * 60
            c == 'H' -> number * 60 * 60
            c == 'M' -> number * 60
            c == 'S' -> number
            else -> 0
        }
    }
    return sum * factor
}

/**
 * Parses a dotted version string into a comparable integer.
 */
fun String.parseVersionNumber(): Int {
    var sum = 0
    // Removes letters and the character with this code, so text suffixes drop out before
    // splitting.
    val filteredString = substring(0).filter { c -> !Character.isLetter(c) && c != 0x2D.toChar() }
    val parts = filteredString.split(Regex("""\."""))
            .let {
                val idx = it.indexOfLast { s -> s.isNotEmpty() }
                // Cuts trailing empty parts left by a final dot. Text without non-empty parts
                // gives an empty list and a result of 0.
                if (idx >= 0) it.take(idx + 1) else listOf()
            }

    // The last part weighs least
    parts.reversed().forEachIndexed { idx, s ->
        val multiple = if (idx > 0) 10.0.pow((idx + idx).toDouble()).toInt() else 1
        // A part idx places from the end is weighted by 100 to the power idx, so "1.2.3" gives 3 +
        // 200 + 10000 = 10203. Parts that aren't numbers add 0.
        val additional = try {
            if (s.isEmpty()) 0 else s.toInt() * multiple
        } catch (e: NumberFormatException) {
            0
        }

        sum += additional
    }
    return sum
}

fun String.indicesOf(substring: String, ignoreCase: Boolean): List<Int> {
    // The substring is compiled as a regex pattern, so characters such as . or ( keep their regex
    // meaning. Matches don't overlap, so "aaa" with "aa" gives [0].
    val regex = if (ignoreCase) Regex(substring, RegexOption.IGNORE_CASE) else Regex(substring)
    return regex.findAll(this).map { it.range.first }.toList()
}

fun CharSequence?.hasText(): Boolean = !isNullOrBlank()

/**
 * Hashes the UTF-8 bytes and writes each of the 32 digest bytes as two lowercase hex digits, which
 * gives 64 characters.
 */
fun String.sha256Hex(): String = MessageDigest.getInstance("SHA-256")
        .digest(toByteArray())
        .fold("", { str, it -> str + "%02x".format(it) })

/**
 * Uses the device locale, so results for letters such as i can differ between locales.
 */
fun String.lowercaseDefault(): String = lowercase(Locale.getDefault())
fun String.uppercaseDefault(): String = uppercase(Locale.getDefault())

@JvmName("decodeBase64Of")
fun decodeBase64(value: String?): String = (value ?: "").decodeBase64()
@JvmName("encodeBase64Of")
fun encodeBase64(value: String?): String = (value ?: "").encodeBase64()
@JvmName("sha256HexOf")
fun sha256Hex(value: String): String = value.sha256Hex()
