/*
 * Converts a stored Profile into a UserProfile, or returns null for a profile that
 * Profile.isProfileValid rejects. Age comes from the date of birth compared with today, weight
 * goes through FormatUtils.kgToLbs, height is split from metres into feet and inches, and gender
 * becomes MALE or FEMALE.
 */
package app.util

import com.dorvedor.drive.model.UserProfile
import com.ixnevex.drive.persistence.tables.Profile
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object ProfileMapper {

    @JvmStatic
    fun toUserProfile(profile: Profile): UserProfile?  {
        if (!Profile.isProfileValid(profile)) return null

        val userProfile = UserProfile()
        val birthDay = Calendar.getInstance(Locale.getDefault())
        val simpleDateParser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())

        // A missing or unparsable date leaves birthDay at the current time, so the age comes out
        // as 0.
        val parseSafely = DateUtils2.parseSafely(simpleDateParser, profile.dateOfBirth ?: "")
        if (parseSafely != null) {
            birthDay.time = parseSafely
        }
        val birthYear = birthDay.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, and adding 1 to both the birth and current months keeps
        // the comparison consistent.
        val birthMonth = birthDay.get(Calendar.MONTH) + 1
        val birthDayOfMonth = birthDay.get(Calendar.DAY_OF_MONTH)
        val today = Calendar.getInstance(Locale.getDefault())
        val currentYear = today.get(Calendar.YEAR)
        val currentMonth = today.get(Calendar.MONTH) + 1
        val currentDay = today.get(Calendar.DAY_OF_MONTH)
        // If birth is month 6 day 15 and today is month 6 day 14, the birthday hasn't come yet and
        // age is the year difference minus 1; on day 15 it is the full difference.
        userProfile.age =
            if (currentMonth > birthMonth || (currentMonth == birthMonth && currentDay >= birthDayOfMonth))
                currentYear - birthYear
            else
                currentYear - birthYear - 1

        // A missing weight becomes 0.
        userProfile.weight = profile.weight?.let { FormatUtils.kgToLbs(it.toFloat()) }
            ?: 0.0.toFloat()
        // height is stored in metres and converted to inches
        val height = profile.height?.let { it * 39.3701 }
        // For example, 1.80 m gives 70.87 inches, which truncates to 70 and becomes 5 feet 10
        // inches, while a missing height gives 0 and 0.
        userProfile.setHeight((height?.toInt() ?: 0) / 12, (height?.toInt() ?: 0) % 12)
        // Any other value, including null, maps to FEMALE.
        if (profile.gender.equals("male", true) || profile.gender.equals("m", true)) {
            userProfile.gender = UserProfile.Gender.MALE
        } else {
            userProfile.gender = UserProfile.Gender.FEMALE
        }
        return userProfile
    }

}
