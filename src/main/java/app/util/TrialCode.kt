/*
 * Reads trial codes written as ISO-8601 periods such as P7D or P3M, tells month-only codes apart,
 * and extracts their day or month counts.
 */
package app.util

import java.time.Period
import java.time.format.DateTimeParseException

class TrialCode {
    companion object {
        fun isMonthCode(trialCode: String): Boolean {
            val regex = Regex("^P(\\d{1,2})M\$")
            return trialCode.matches(regex)
        }

        fun isEnabled(): Boolean {
            return true
        }

        fun isTrial() = isEnabled()

        fun toDays(trialCode: String) = parseTrialDays(trialCode)

        fun parseTrialDays(trialCode: String): Int {
            try {
                val duration = Period.parse(trialCode)
                // Only the days field is returned, so P7D and P1W give 7 while P1M gives 0. Text
                // that Period can't parse gives 7.
                return duration.days
            } catch (exc: DateTimeParseException) {
            }
            return 7
        }

        fun parseMonths(trialCode: String): Int {
            val regex = Regex("^P(\\d{1,2})M\$")
            // Codes other than P followed by one or two digits and M give 0.
            val matchResult = regex.find(trialCode)

            matchResult?.let {
                val monthStr = it.groupValues[1]
                return monthStr.toInt()
            }

            return 0
        }
    }
}
