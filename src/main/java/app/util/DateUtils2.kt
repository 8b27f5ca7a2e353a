/*
 * Formats and parses dates and times for display, mostly by choosing a pattern from the default
 * locale. Locale branches compare Locale.getDefault() for exact equality with Locale.US or
 * Locale.GERMANY, so other variants such as en-GB or de-AT take the fallback branch. Each call
 * builds its own SimpleDateFormat. Parsing goes through parseSafely, which turns any failure into
 * null, and callers then return either the input or an empty string. The timeFields order drives
 * clearFieldsUpTo and startOfToday.
 */
package app.util

import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateUtils2 {
    val instance: DateUtils2 get() = this

    /**
     * Listed from the smallest unit upwards, because clearFieldsUpTo relies on this order to know
     * where to stop.
     */
    private val timeFields = listOf(
        Calendar.MILLISECOND, Calendar.SECOND, Calendar.MINUTE, Calendar.HOUR_OF_DAY
    ).toIntArray()

    @JvmStatic
    fun formatMonthDay(date: Date): String {
        val locale = Locale.getDefault()
        // The German and fallback branches give the same day-first pattern, so only an exact US
        // locale puts the month first.
        val pattern = when(locale){
            Locale.US ->  "MMM d"
            Locale.GERMANY -> {
                "d MMM"
            }
            else -> "d MMM"
        }
        return SimpleDateFormat(pattern, Locale.getDefault()).format(date)
    }

    @JvmStatic
    fun localizeMonthName(value: String?): String? {
        val lang = Locale.getDefault().toLanguageTag()

        // Acts only when the language tag is exactly "de-DE"; for every other locale the value is
        // returned unchanged.
        if (lang != "de-DE") {
            return value
        }

        if (value.isNullOrEmpty()) {
            return value
        }

        // Replace long month names
        return when {
            value.startsWith("January", ignoreCase = true) -> value.replace("January", "Jan.")
            value.startsWith("February", ignoreCase = true) -> value.replace("February", "Feb.")
            value.startsWith("March", ignoreCase = true) -> value.replace("March", "März.")
            value.startsWith("April", ignoreCase = true) -> value.replace("April", "Apr.")
            value.startsWith("May", ignoreCase = true) -> value.replace("May", "Mai.")
            value.startsWith("June", ignoreCase = true) -> value.replace("June", "Juni.")
            value.startsWith("July", ignoreCase = true) -> value.replace("July", "Juli.")
            value.startsWith("August", ignoreCase = true) -> value.replace("August", "Aug.")
            value.startsWith("September", ignoreCase = true) ->
                value.replace("September", "Sept.")

            value.startsWith("October", ignoreCase = true) -> value.replace("October", "Okt.")
            value.startsWith("November", ignoreCase = true) -> value.replace("November", "Nov.")
            value.startsWith("December", ignoreCase = true) -> value.replace("December", "Dez.")
            else -> value
        }
    }

    @JvmStatic
    fun localizeMonthAbbrev(value: String?): String? {
        val lang = Locale.getDefault().toLanguageTag()

        if (lang != "de-DE" || value == null) {
            return value
        }

        // Needs an exact, case-sensitive three-letter English abbreviation, so "Oct" gives "Okt"
        // while "OCT" or "October" are returned unchanged.
        return when (value) {
            "Jan" -> "Jan"
            "Feb" -> "Feb"
            "Mar" -> "Mär"
            "Apr" -> "Apr"
            "May" -> "Mai"
            "Jun" -> "Jun"
            "Jul" -> "Jul"
            "Aug" -> "Aug"
            "Sep" -> "Sep"
            "Oct" -> "Okt"
            "Nov" -> "Nov"
            "Dec" -> "Dez"
            else -> value
        }
    }

    @JvmStatic
    fun formatIsoDate(value: String?): String? {
        if (!value.hasText()){
            return value
        }
        // Parsing with Locale.ENGLISH keeps the ISO digits independent of the device locale. A
        // value with month 03 and day 05 prints as 03/05/yyyy under the US locale and as
        // 05.03.yyyy under any other.
        val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
        val formatter = when (Locale.getDefault()) {
            Locale.US -> SimpleDateFormat("MM/dd/yyyy", Locale.getDefault())
            else -> SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
        }
        // An unparsable value is returned unchanged rather than as an empty string.
        val date = parser.parseSafely(value!!) ?: return value
        return formatter.format(date).orEmpty()
    }

    @JvmStatic
    fun normalizeIsoTimestamp(value: String?): String {
        if (value == null) return ""

        // The value is read as UTC and then formatted in the default time zone, so 10:00 UTC
        // becomes 12:00 on a device at UTC+2. Any text after the seconds is ignored by parse.
        val firstFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        firstFormat.timeZone = TimeZone.getTimeZone("UTC")

        val parsed = firstFormat.parseSafely(value) ?: return ""

        val secondFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        return secondFormat.format(parsed).orEmpty()

    }

    @JvmStatic
    fun formatCurrentTime(use24Hour: Boolean): String {
        val calendar = Calendar.getInstance(Locale.getDefault())
       return if (use24Hour) {
            SimpleDateFormat("H:mm", Locale.getDefault()).format(calendar.time)
        } else {
            SimpleDateFormat("h:mm a", Locale.getDefault()).format(calendar.time)
        }
    }

    @JvmStatic
    fun formatDateLong(date: Date): String {
        val locale = Locale.getDefault()
        val pattern = when (locale) {
            Locale.US -> "MMM d, yyyy"
            Locale.GERMANY -> "d. MMM yyyy"
            else -> "d MMM yyyy"
        }
        return SimpleDateFormat(pattern, Locale.getDefault())
            .format(date)
    }

    @JvmStatic
    fun currentDateString(): String {
        // Builds the full localized month name, then the day and year without padding, all joined
        // by slashes, for example "March/5/yyyy".
        val calendar = Calendar.getInstance(Locale.getDefault())
        return "${monthName(calendar.get(Calendar.MONTH))}/" +
                "${calendar.get(Calendar.DAY_OF_MONTH)}/" +
                "${calendar.get(Calendar.YEAR)}"
    }

    @JvmStatic
    fun currentYearMonth(): Pair<Int, Int> {
        val calendar = Calendar.getInstance()
        // Calendar months are zero-based, so adding 1 gives 1 to 12.
        return (calendar.get(Calendar.YEAR) to (calendar.get(Calendar.MONTH) + 1))
    }

    @JvmStatic
    fun lastThirtyDaysRangeText(): String {
        val calendar = Calendar.getInstance()
        // Calendar.time returns a separate Date, so the end date keeps the current instant after
        // the calendar is moved back 30 days.
        val endDate = calendar.time
        calendar.add(Calendar.DAY_OF_MONTH, -30)
        val startDate = calendar.time
        val formatter = SimpleDateFormat("MMMM d, yyyy", Locale.getDefault())
        return "${formatter.format(startDate)} - ${formatter.format(endDate)}"
    }

    @JvmStatic
    fun lastThirtyDaysRange(): Pair<String, String> {
        val calendar = Calendar.getInstance()
        val endDate = calendar.time
        calendar.add(Calendar.DAY_OF_MONTH, -30)
        val startDate = calendar.time
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return formatter.format(startDate) to formatter.format(endDate)
    }

    @JvmStatic
    fun previousMonthYearMonth(): Pair<String, String> {
        // Moving to day 1 and then back one day lands on the last day of the previous month. In
        // January this rolls the year back as well and gives month "12".
        val calendar = Calendar.getInstance().apply {
            set(Calendar.DAY_OF_MONTH, 1)
            add(Calendar.DAY_OF_MONTH, -1)
        }
        return calendar.get(Calendar.YEAR).toString() to (calendar.get(Calendar.MONTH) + 1).toString()
    }

    @JvmStatic
    fun monthName(month: Int?): String {
        // DateFormatSymbols().months is indexed the same way as the zero-based Calendar.MONTH. A
        // null month or an index outside the array gives an empty string.
        val months = DateFormatSymbols().months
        return month?.let {
            if (it in months.indices) months[it] else ""
        } ?: ""
    }

    @JvmStatic
    fun lastMonthRangeText(): String {
        // The day is set to 1 before going back a month, so a date like the 31st cannot overflow
        // into the wrong month. getActualMaximum then gives that month's length (28 to 31) as the
        // end day.
        val calendar = Calendar.getInstance().apply {
            set(Calendar.DAY_OF_MONTH, 1)
            add(Calendar.MONTH, -1)
        }
        val startDate = calendar.time
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
        val endDate = calendar.time
        val formatter = SimpleDateFormat("MMMM d, yyyy", Locale.getDefault())
        return "${formatter.format(startDate)} - ${formatter.format(endDate)}"
    }

    @JvmStatic
    fun startOfToday(): Calendar {
        // Clearing up to HOUR_OF_DAY zeroes milliseconds, seconds, minutes and hours, which gives
        // local midnight.
        return clearFieldsUpTo(Calendar.getInstance(), Calendar.HOUR_OF_DAY)
    }

    /**
     * Returns true as soon as parse succeeds with the default lenient parser and no exception is
     * thrown. parse needs only a prefix of the value to match, so trailing text is ignored.
     */
    private fun matchesPattern(value: String, pattern: String): Boolean {
        return try {
            SimpleDateFormat(pattern, Locale.ENGLISH).parse(value)
            true
        } catch (e: Exception) {
            false
        }
    }

    @JvmStatic
    fun formatTime(date: Date?, twentyFour: Boolean): String {
        if (date == null) return ""
        val pattern = if (twentyFour) {
            if (Locale.getDefault() == Locale.GERMANY)
                "HH:mm 'Uhr'"
            else
                "HH:mm"
        } else {
            "h:mm a"
        }
        // Formatting with Locale.ENGLISH gives English AM/PM markers in every locale. The German
        // 24-hour pattern adds the literal word "Uhr".
        return SimpleDateFormat(pattern, Locale.ENGLISH).format(date)
    }

    @JvmStatic
    fun formatClockTime(date: Date?, twentyFour: Boolean): String {
        if (date == null) return ""
        val pattern = if(twentyFour){
            if (Locale.getDefault() == Locale.GERMANY) {
                "HH:mm 'Uhr'"
            } else {
                "HH:mm"
            }
        } else {
            "h:mm a"
        }
        return SimpleDateFormat(
            pattern,
            Locale.ENGLISH
        ).format(date)
    }

    /**
     * Plain wrapper so callers can use the member extension below without a receiver.
     */
    @JvmName("reformatTimeOf")
    fun reformatTime(value: String, use24Hour: Boolean) = value.reformatTime(use24Hour)

    fun String.reformatTime(use24Hour: Boolean): String {
        // In the German locale use24Hour is ignored and the output is always 24-hour with "Uhr".
        // Elsewhere "3:05 PM" becomes "15:05" when use24Hour is set. Input that does not parse as
        // "h:mm a" in the default locale is returned unchanged.
        return if(Locale.getDefault() == Locale.GERMANY){
            val inputFormat = SimpleDateFormat("h:mm a", Locale.getDefault())
            val outputFormat = SimpleDateFormat("H:mm 'Uhr'", Locale.getDefault())
            val date = inputFormat.parseSafely(this) ?: return this
            return outputFormat.format(date).orEmpty()
        } else {
            val inputFormat = SimpleDateFormat("h:mm a", Locale.getDefault())
            val outputFormat = if (use24Hour) {
                SimpleDateFormat("H:mm", Locale.getDefault())
            } else {
                SimpleDateFormat("h:mm a", Locale.getDefault())
            }

            val date = inputFormat.parseSafely(this) ?: return this
            return outputFormat.format(date).orEmpty()
        }
    }

    @JvmStatic
    fun normalizeDateString(nuggetReceivedStringDate: String): String {
        // Values already day-first are kept as they are. English month-first values are rewritten,
        // so "Mar. 05 yyyy" becomes "05. Mar. yyyy". Anything that matches neither pattern passes
        // through unchanged.
        if (matchesPattern(nuggetReceivedStringDate, "dd. MMM. yyyy")) {
            return nuggetReceivedStringDate
        }
        if (matchesPattern(nuggetReceivedStringDate, "MMM. dd yyyy")){
            val inputFormat = SimpleDateFormat("MMM. dd yyyy", Locale.ENGLISH)
            val outputFormat = SimpleDateFormat("dd. MMM. yyyy", Locale.ENGLISH).apply {
                isLenient = false
            }
            val date = inputFormat.parseSafely(nuggetReceivedStringDate) ?: return nuggetReceivedStringDate
            return outputFormat.format(date)
        }
        return nuggetReceivedStringDate
    }

    // Zeroes the time fields from milliseconds upwards, stopping after the given field
    @JvmStatic
    fun clearFieldsUpTo(calendar: Calendar, field: Int): Calendar {
        // If field is not one of timeFields, the loop never breaks and all four fields are
        // cleared. Passing MINUTE clears milliseconds, seconds and minutes but keeps the hour.
        for (timeField in timeFields) {
            calendar.set(timeField, 0)
            if (timeField == field) {
                break
            }
        }
        // forces the calendar to recompute its fields
        calendar.timeInMillis
        return calendar
    }

    @JvmStatic
    fun parseSafely(format: SimpleDateFormat, source: String) = format.parseSafely(source)

    @JvmStatic
    fun formatDateMedium(date: Date): String{
        val locale = Locale.getDefault()
        val pattern = when(locale){
            // dd pads the day to two digits, unlike the d patterns above.
            Locale.US -> "MMM dd, yyyy"
            Locale.GERMANY -> "dd MMM, yyyy"
             else -> "dd MMM, yyyy"
        }
        return SimpleDateFormat(pattern, Locale.getDefault()).format(date)
    }

    @JvmStatic
    fun formatWeekdayDate(date: Date): String {
        // The German pattern writes out the weekday and month in full, while every other locale
        // gets abbreviated names.
        val pattern = if (Locale.getDefault() == Locale.GERMANY) {
            "EEEE, d MMMM, yyyy"
        } else {
            "EEE, MMM d, yyyy"
        }
        return SimpleDateFormat(pattern, Locale.getDefault()).format(date)
    }

    @JvmStatic
    fun formatWeekdayLong(date: Date?): String {
        if (date == null) return ""
        val pattern = if(Locale.getDefault() == Locale.GERMANY) {
            "EEEE, d MMMM yyyy"
        } else "EEE, MMM d, yyyy"
        return SimpleDateFormat(
            pattern,
            Locale.getDefault()
        ).format(date)
    }

    @JvmStatic
    fun formatIsoAsDate(value: String?): String {
        if (value == null) return ""
        // The ISO value is read in the default time zone, not UTC, and then shown through
        // formatDateMedium.
        val isoParser = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss",
            Locale.getDefault()
        )
        val date = isoParser.parseSafely(value) ?: return ""
        return formatDateMedium(date)
    }

    @JvmStatic
    fun formatIsoAsTime12(value: String?): String {
        if (value == null) return ""
        val isoParser = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss",
            Locale.getDefault()
        )
        val outputFormatter =
            SimpleDateFormat("h:mm a", Locale.getDefault())

        val date = isoParser.parseSafely(value) ?: return ""
        return outputFormatter.format(date).orEmpty()
    }
}

/**
 * Returns the parsed Date, or null on any exception, so callers can fall back with the elvis
 * operator.
 */
fun SimpleDateFormat.parseSafely(source: String) = try {
    parse(source)
} catch (e: Exception) {
    "safeParse error: ${e.message}"
    null
}
