/*
 * Holds a user's profile as a data class whose fields Gson maps to the capitalised JSON names,
 * including location, birth date, body measurements, settings flags, sleep and wake times and a
 * goal id. The companion object adds two overloads that decide whether a profile is valid. Each
 * one gets an age, passes it to setAge on a fresh UserProfile and treats only
 * ValidationStatus.USER_OK as valid. The fresh UserProfile is used only for its status result and
 * is then dropped.
 */
package com.ixnevex.drive.persistence.tables

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.dorvedor.drive.common.ValidationStatus
import com.dorvedor.drive.model.UserProfile
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import app.util.DateUtils2

data class Profile(
    var profileUid: Int = 0,
    @SerializedName("UserId")
    @Expose
    var userId: String = "",
    @SerializedName("Location")
    @Expose
    var driveLocation: DriveLocation? = null,
    @SerializedName("DateOfBirth")
    @Expose
    var dateOfBirth: String? = null,
    @SerializedName("Gender")
    @Expose
    var gender: String? = null,
    @SerializedName("Height")
    @Expose
    var height: Double? = null,
    @SerializedName("Weight")
    @Expose
    var weight: Double? = null,
    @SerializedName("LocationPermission")
    @Expose
    var isLocationPermission: Boolean = false,
    @SerializedName("PushNotifications")
    @Expose
    var isPushNotifications: Boolean = true,
    @SerializedName("UseMetricUnits")
    @Expose
    var isUseMetricUnits: Boolean = false,
    @SerializedName("Tac1")
    @Expose
    var isTac1: Boolean = false,
    @SerializedName("Tac2")
    @Expose
    var isTac2: Boolean = false,
    @SerializedName("Tac3")
    @Expose
    var isTac3: Boolean = false,
    @SerializedName("TimeToGoToSleep")
    @Expose
    var timeToGoToSleep: Long = 0,
    @SerializedName("TimeToWakeUp")
    @Expose
    var timeToWakeUp: Long = 0,
    @SerializedName("GoalId")
    @Expose
    var goalId: Int = 0
) {
    companion object {
        /**
         * Returns true only when the profile and its dateOfBirth are non-null and the age worked
         * out from that birth date gets USER_OK. Every other path falls through to false.
         */
        fun isProfileValid(profile: Profile?): Boolean {
            if (profile != null) {
                val profileMobile = UserProfile()
                val dateOfBirthCal = Calendar.getInstance(Locale.getDefault())
                val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())

                if (profile.dateOfBirth != null) {
                    // If parsing gives null, the calendar keeps the current time, so the birth
                    // date equals today and the age comes out as 0.
                    val dateBirth = DateUtils2.parseSafely(dateFormat, profile.dateOfBirth ?: "")
                    dateBirth?.let { dateOfBirthCal.setTime(it) }

                    val yearsOfBirth = dateOfBirthCal.get(Calendar.YEAR)
                    // Calendar.MONTH counts from zero, and both birth and current months get the
                    // same +1, so the comparison below is unchanged.
                    val monthOfBirth = dateOfBirthCal.get(Calendar.MONTH) + 1
                    val dayOfBirth = dateOfBirthCal.get(Calendar.DAY_OF_MONTH)

                    val currentDateCal = Calendar.getInstance(Locale.getDefault())
                    val currentYear = currentDateCal.get(Calendar.YEAR)
                    val currentMonth = currentDateCal.get(Calendar.MONTH) + 1
                    val currentDay = currentDateCal.get(Calendar.DAY_OF_MONTH)

                    // The year difference counts only once this year's birthday is reached. For
                    // example, with birth month 6 day 15 and a 24-year gap, today month 6 day 14
                    // gives 23, while day 15 gives 24.
                    val age: Int =
                        if (currentMonth > monthOfBirth || (currentMonth == monthOfBirth && currentDay >= dayOfBirth))
                            currentYear - yearsOfBirth
                        else
                            currentYear - yearsOfBirth - 1

                    val status = profileMobile.setAge(age)

                    if (status == ValidationStatus.USER_OK)
                        return true

                }

            }
            return false
        }

        /**
         * Trusts the age already stored in the UserProfile instead of a birth date. It also
         * requires a non-null gender, which the Profile overload does not check.
         */
        fun isProfileValid(profile: UserProfile?): Boolean {
            if(profile != null) {
                val profileMobile = UserProfile()
                val status = profileMobile.setAge(profile.age)
                return (status == ValidationStatus.USER_OK && profile.gender != null)
            }
            return false
        }
    }
}
