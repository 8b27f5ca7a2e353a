/*
 * Converts epoch milliseconds to local date-time text and back, and strips price text down to
 * digits and separators behind the default locale's currency symbol. It also counts whole years
 * since a calendar date, converts weights and seconds, and Base64-encodes text without surrounding
 * whitespace. The methods share no state, and the date methods use one pattern in the device's
 * default time zone and locale.
 */
package app.util

import java.nio.charset.StandardCharsets
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Currency
import java.util.Date
import java.util.Locale

object FormatUtils {
    @JvmStatic
    fun formatEndDate(time: Long): String {
        // A new formatter on each call avoids sharing a SimpleDateFormat, which is not
        // thread-safe.
        val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        val date = Calendar.getInstance(Locale.getDefault())
        date.time = Date(time)
        // Times before noon go to midnight of the previous day and later times to midnight of the
        // same day, so 09:30 on the 5th gives the 4th at 00:00:00 and 15:00 on the 5th gives the
        // 5th at 00:00:00.
        val mathOffset = if (date[Calendar.HOUR_OF_DAY] < 12) -1 else 0
        date[Calendar.HOUR_OF_DAY] = 0
        date[Calendar.MINUTE] = 0
        date[Calendar.SECOND] = 0
        if (mathOffset != 0) date.add(Calendar.DAY_OF_MONTH, mathOffset)
        return format.format(date.time)
    }

    @JvmStatic
    fun parseDate(dateStr: String?): Long {
        // Null, blank and unparseable text all give -1, so callers can't tell these cases apart.
        if (dateStr.isNullOrBlank()) return -1
        val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        return try {
            // DateFormat.parse may stop before the end of the text, so text after a matching
            // prefix is ignored.
            format.parse(dateStr)?.time ?: -1
        } catch (e: ParseException) {
            -1
        }
    }

    @JvmStatic
    fun convertToMills(dateStr: String?) = parseDate(dateStr)

    @JvmStatic
    fun formatCurrency(priceStr: String?): String {
        if (priceStr == null) return ""
        val builder = StringBuilder()
        for (i in priceStr.indices) {
            val c = priceStr[i]
            val isDigit = Character.isDigit(c)
            // Keeps digits, commas and the character with this code and drops everything else,
            // including spaces and signs, so "USD 1,234" becomes the symbol followed by "1,234".
            if (isDigit || 0x2E.toChar() == c) {
                builder.append(c)
                continue
            }
            if (',' == c) builder.append(c)
        }
        // Currency.getInstance throws if the default locale has no country.
        return Currency.getInstance(Locale.getDefault()).symbol + builder.toString()
    }

    @JvmStatic
    fun yearsSince(year: Int, month: Int, day: Int): Int {
        val birthday = Calendar.getInstance(Locale.getDefault())
        // Sets year, zero-based Calendar month and day of month.
        birthday[year, month] = day
        val now = Calendar.getInstance(Locale.getDefault())
        var diff = now[Calendar.YEAR] - birthday[Calendar.YEAR]
        // If the year difference is 10 but today's day of year is before the date's, the result is
        // 9.
        if (now[Calendar.DAY_OF_YEAR] < birthday[Calendar.DAY_OF_YEAR]) diff--
        return diff
    }

    fun kgToLbs(kg: Float): Float {
        // For example, 10 kg gives about 22.046 lbs.
        return (kg * 2.2046226218).toFloat()
    }

    @JvmStatic
    fun lbsToKg(lbs: Float): Float {
        return lbs / 2.2046f
    }

    @JvmStatic
    fun minutesFromSeconds(seconds: Int): Int {
        // Integer division truncates toward zero, so 119 gives 1 and -90 gives -1.
        return seconds / 60
    }

    /**
     * Base 64 encodes the specified string and trims any whitespace (like new line) in the result.
     */
    @JvmStatic
    fun encodeBase64Trimmed(str: String): String {
        // DEFAULT adds a line break after every 76 output characters and at the end, and the loop
        // below removes only the breaks at the ends.
        val base = android.util.Base64.encodeToString(str.toByteArray(StandardCharsets.UTF_8), android.util.Base64.DEFAULT)
        var start = 0
        var end = base.length - 1
        var startChecked = false
        // The loop first moves start past characters at or below a space, then moves end back the
        // same way. Empty output leaves start 0 and end -1, which gives an empty result.
        while (start <= end) {
            val toCheck = if (!startChecked) start else end
            val isWhitespace = base[toCheck] <= ' '
            if (!startChecked) {
                if (!isWhitespace) startChecked = true else start++
            } else if (!isWhitespace) break else end--
        }

        return base.subSequence(start, end + 1).toString()
    }
}
