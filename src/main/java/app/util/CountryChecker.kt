/*
 * Tells whether the first configured locale's country is outside a fixed set of six letter and
 * numeric region codes. The codes are compared ignoring case, and any other country, including an
 * empty one, gives true.
 */
package app.util

import android.content.Context

object CountryChecker {

    @JvmStatic
    fun isOutsideUs(context: Context): Boolean {
        val country = context.resources.configuration.locales[0].country
        return !country.equals("US", ignoreCase = true) &&
                !country.equals("840", ignoreCase = true) &&
                !country.equals("LR", ignoreCase = true) &&
                !country.equals("430", ignoreCase = true) &&
                !country.equals("MM", ignoreCase = true) &&
                !country.equals("104", ignoreCase = true)
    }
}
