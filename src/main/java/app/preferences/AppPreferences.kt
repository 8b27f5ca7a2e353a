/*
 * Stores app-wide flags, counters, identifiers and settings in a private SharedPreferences file,
 * mostly as getter/setter pairs keyed by companion constants, with inline literal keys for the
 * sleep schedule hour and minute values. As in the other preference classes, one Editor made at
 * construction is shared by all writes and each setter applies at once. The bed and wake TimeFrame
 * properties depend on the NEW_SLEEP_SCHEDULE flag: writing either turns the flag on, and reading
 * returns null while it is off. The seen record ids are stored as text and parsed back into a list
 * with Gson.
 */
package app.preferences

import android.content.Context
import android.os.Build
import app.models.BetaStatus
import app.models.ValidationStatus2
import app.util.putListAsJson
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixnevex.drive.models.TimeFrame

/**
 * A class to get/set App SharedPreferences
 */
class AppPreferences(
    context: Context
) {

    /**
     * Internal rather than private, so other classes in the same module can read this file
     * directly.
     */
    internal val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    /**
     * Single Editor shared by every setter and by the TimeFrame property setters, which stage
     * several puts before one apply.
     */
    internal val editor = prefs.edit()

    fun clear() {
        // Removes only this file's keys; the other preference classes use different file names and
        // keep their values.
        editor.clear().apply()
    }

    companion object {
        private const val PREF_NAME = "com.ixnevex.app_preferences"
        private const val KEY_BOOLEAN_AUDIO_INTERRUPTED ="KEY_BOOLEAN_AUDIO_INTERRUPTED"
        private const val KEY_BOOLEAN_DRIFT_DEBUG_AUDIO_RECORDING ="KEY_BOOLEAN_DRIFT_DEBUG_AUDIO_RECORDING"
        private const val KEY_PROMO_CODE_OFFER_NAME = "KEY_PROMO_CODE_OFFER_NAME"
        private const val KEY_SHOULD_SHOW_PLAN_PROMO_CODE_DIALOG = "KEY_SHOULD_SHOW_PLAN_PROMO_CODE_DIALOG"
        private const val KEY_PROMO_CODE_REDEMPTION_URL = "KEY_PROMO_CODE_REDEMPTION_URL"
        private const val STRING_DEVICE_ID = "STRING_DEVICE_ID"
        private const val VALIDATION_STATUS = "VALIDATION_STATUS"
        private const val ACTIVE_BETA = "ACTIVE_BETA"
        private const val PREFRENCE_FIRST_DAY = "PREFRENCE_FIRST_DAY"

        private const val KEY_BOOLEAN_DID_REGISTER_DEVICE = "KEY_BOOLEAN_DID_REGISTER_DEVICE"
        private const val KEY_BOOLEAN_POLL_DIALOG_HIDDEN = "KEY_BOOLEAN_POLL_DIALOG_HIDDEN"
        private const val KEY_LATEST_POLL_ID = "KEY_LATEST_POLL_ID"
        /**
         * This key holds the Boolean read by isLatestPollEnabled, while the Int poll id lives
         * under KEY_LATEST_POLL_ID, so the two must not be swapped.
         */
        private const val LATEST_POLL_ID = "LATEST_POLL_ID"
        private const val BOOLEAN_SHOW_POLL_RESULT_NOTIFICATION = "BOOLEAN_SHOW_POLL_RESULT_NOTIFICATION"
        private const val BOOLEAN_SHOW_POLL_NOTIFICATION = "BOOLEAN_SHOW_POLL_NOTIFICATION"
        private const val SLEEP_SCHEDULE_SETTING = "SLEEP_SCHEDULE_SETTING"
        private const val KEY_STRING_MODEL_NAME = "KEY_STRING_MODEL_NAME"
        private const val KEY_STRING_FCM_TOKEN = "KEY_STRING_FCM_TOKEN"
        private const val KEY_STRING_FIREBASE_INSTALATION_AUTH_TOKEN = "KEY_STRING_FIREBASE_INSTALATION_AUTH_TOKEN"
        private const val PREFRENCE_NUMBER_OF_TIMES_SHOWN = "PREFRENCE_NUMBER_OF_TIMES_SHOWN"
        private const val PREFRENCE_DEBUG_SLEEP_SCORE = "PREFRENCE_DEBUG_SLEEP_SCORE"
        private const val PREFRENCE_DEBUG_MIND_SCORE = "PREFRENCE_DEBUG_MIND_SCORE"
        private const val PREFRENCE_DEBUG_BODY_SCORE = "PREFRENCE_DEBUG_BODY_SCORE"
        private const val PREFRENCE_DEBUG_TRT = "PREFRENCE_DEBUG_TRT"
        private const val KEY_USER_ACCESSED_LIFESTYLE_TRENDS = "KEY_USER_ACCESSED_LIFESTYLE_TRENDS"

        private const val KEY_SHOW_PERMISSION_UPGRADE = "KEY_SHOW_PERMISSION_UPGRADE"
        private const val KEY_SHOW_SEVENTHDAY_REVIEW_POPUP = "KEY_SHOW_SEVENTHDAY_REVIEW_POPUP"
        private const val KEY_SHOW_THIRDDAY_REVIEW_POPUP = "KEY_SHOW_THIRDDAY_REVIEW_POPUP"
        private const val KEY_SHOW_MONTH_REVIEW_POPUP = "KEY_SHOW_MONTH_REVIEW_POPUP"
        private const val KEY_SHOW_UPGRADETO_PREMIUM_POP ="KEY_SHOW_UPGRADETO_PREMIUM_POP"
        private const val PREFRENCE_DAYS_SINCE_TRACKED = "PREFRENCE_DAYS_SINCE_TRACKED"
        private const val KEY_DEEP_LINK_URL = "KEY_DEEP_LINK_URL"
        private const val KEY_STRING_LAST_WEEK_START_DATE = "KEY_STRING_LAST_WEEK_START_DATE"
        private const val KEY_FLOAT_ALARM_VOLUME = "KEY_FLOAT_ALARM_VOLUME"
        private const val PREFERENCE_GENERATE_FAKE_FALSE_ABSENCE_RECORDS = "PREFERENCE_GENERATE_FAKE_FALSE_ABSENCE_RECORDS"
        /**
         * The stored key is the string value, not the constant name; renaming the constant is
         * harmless, but changing the string would leave previously saved values unread.
         */
        private const val PREFERENCE_GENERATE_FAKE_RECORDS = "PREFRENCE_GENERATE_FAKE_RECORDS"
        private const val PREFRENCE_SET_FIRST_DAY_DATE = "PREFRENCE_SET_FIRST_DAY_DATE"
        private const val PREFRENCE_LAST_SHOWN_NOTIFICATION = "PREFRENCE_LAST_SHOWN_NOTIFICATION"
        private const val BOOLEAN_GOTO_TRACKING_USED = "BOOLEAN_GOTO_TRACKING_USED"
        private const val PREFRENCE_UPDATED_APP = "PREFRENCE_UPDATED_APP"
        private const val PREFRENCE_GA_TAG = "PREFRENCE_GA_TAG"
        private const val PREFRENCE_DEBUG_ANALYTICS = "PREFRENCE_DEBUG_ANALYTICS"
        private const val KEY_SHOW_NO_SIGNAL_NUGGET = "KEY_SHOW_NO_SIGNAL_NUGGET"

        private const val KEY_TO_SHOW_SONAR_ACTIVITY = "KEY_TO_SHOW_SONAR_ACTIVITY"
        private const val KEY_SEEN_CLOUD_SIGNAL_RECORD_ID = "KEY_SEEN_CLOUD_SIGNAL_RECORD_ID"
        private const val ASK_LOCATION = "ASK_LOCATION"
        private const val KEY_USER_CONSENT_QUESTION_UPLOADED = "KEY_USER_CONSENT_QUESTION_UPLOADED"
        private const val KEY_RESEARCH_MODE = "KEY_RESEARCH_MODE"
        private const val NEW_SLEEP_SCHEDULE = "NEW_SLEEP_SCHEDULE"

        private const val MONTHLY_SUBSCRIPTION_ID_KEY  = "MONTHLY_SUBSCRIPTION_ID_KEY"
        /**
         * Also the default that getMonthlySubscriptionId returns when no id was stored.
         */
        const val CURRENT_SUBSCRIPTION_ID_MONTHLY = "com.ixnevex.drive.android.subscription.monthly.autorenewing.trial"

        private const val ANNUAL_SUBSCRIPTION_ID_KEY = "ANNUAL_SUBSCRIPTION_ID_KEY"
        /**
         * Also the default that getAnnualSubscriptionId returns when no id was stored.
         */
        const val  CURRENT_SUBSCRIPTION_ID_ANNUAL = "com.ixnevex.drive.android.subscription.annual.autorenewing.trial"
    }

    fun setMonthlySubscriptionId(subscriptionId: String?) {
        // A null id removes the key, so the next getMonthlySubscriptionId call returns
        // CURRENT_SUBSCRIPTION_ID_MONTHLY again.
        editor.putString(MONTHLY_SUBSCRIPTION_ID_KEY, subscriptionId).apply()
    }

    fun setAnnualSubscriptionId(subscriptionId: String?) {
        editor.putString(ANNUAL_SUBSCRIPTION_ID_KEY, subscriptionId).apply()
    }

    fun getMonthlySubscriptionId() : String? {
        // Returns the stored id, or CURRENT_SUBSCRIPTION_ID_MONTHLY when the key is absent, for
        // example after clear.
        return prefs.getString(MONTHLY_SUBSCRIPTION_ID_KEY, CURRENT_SUBSCRIPTION_ID_MONTHLY)
    }

    fun getAnnualSubscriptionId() : String? {
        // Same fallback rule as the monthly getter, using CURRENT_SUBSCRIPTION_ID_ANNUAL.
        return prefs.getString(ANNUAL_SUBSCRIPTION_ID_KEY, CURRENT_SUBSCRIPTION_ID_ANNUAL)
    }

    fun setUpdatedApp(updateApp: Boolean) {
        editor.putBoolean(PREFRENCE_UPDATED_APP, updateApp).apply()
    }

    fun isUpdatedApp() : Boolean {
        // False until setUpdatedApp(true) has been stored.
        return prefs.getBoolean(PREFRENCE_UPDATED_APP, false)
    }

    fun setAskLocation(askLocation: Boolean) {
        editor.putBoolean(ASK_LOCATION, askLocation).apply()
    }

    fun isAskLocation(): Boolean {
        // Defaults to true, so this reads true until setAskLocation(false) is stored.
        return prefs.getBoolean(ASK_LOCATION, true)
    }
    
    fun setSeenCloudSignalRecordIds(list: ArrayList<String>) {
        // putListAsJson is an app.util extension on the Editor; getSeenCloudSignalRecordIds reads
        // whatever it stores back as a JSON array of strings.
        editor.putListAsJson(KEY_SEEN_CLOUD_SIGNAL_RECORD_ID, list).apply()
    }

    fun getSeenCloudSignalRecordIds() : ArrayList<String> {
        // The empty default marks a list that was never stored.
        val jsonListString = prefs.getString(KEY_SEEN_CLOUD_SIGNAL_RECORD_ID, "")
        // Null, empty or whitespace-only text yields a new empty list without calling Gson.
        return if (!jsonListString.isNullOrBlank()) {
            // The anonymous TypeToken subclass keeps the ArrayList<String> type argument that
            // erasure would otherwise drop, so Gson knows to build a list of strings.
            val type = object : TypeToken<ArrayList<String>>() {}.type
            // Text that is not valid JSON makes Gson throw JsonSyntaxException, which propagates
            // to the caller.
            Gson().fromJson(jsonListString, type)
        } else {
            arrayListOf()
        }
    }

    fun setToShowSonarActivity(toShowSonarActivity: Boolean) {
        editor.putBoolean(KEY_TO_SHOW_SONAR_ACTIVITY, toShowSonarActivity).apply()
    }

    fun isToShowSonarActivity(): Boolean {
        // Defaults to true, so this reads true until setToShowSonarActivity(false) is stored.
        return prefs.getBoolean(KEY_TO_SHOW_SONAR_ACTIVITY, true)
    }

    fun setShowNoSignalNugget(show: Boolean) {
        editor.putBoolean(KEY_SHOW_NO_SIGNAL_NUGGET, show).apply()
    }


    fun isShowNoSignalNugget(): Boolean {
        // False until setShowNoSignalNugget(true) is stored.
        return prefs.getBoolean(KEY_SHOW_NO_SIGNAL_NUGGET, false)
    }

    fun setDebugAnalytics(debugAnalytics: Boolean) {
        editor.putBoolean(PREFRENCE_DEBUG_ANALYTICS, debugAnalytics).apply()
    }

    fun setGaTag(tag: String?) {
        editor.putString(PREFRENCE_GA_TAG, tag).apply()
    }

    fun isDebugAnalytics(): Boolean {
        // Defaults to false, so the debug analytics flag stays off until enabled.
        return prefs.getBoolean(PREFRENCE_DEBUG_ANALYTICS, false)
    }


    fun getGaTag(): String? {
        // Returns the literal default tag when none was stored or after setGaTag(null) removed the
        // key.
        return prefs.getString(PREFRENCE_GA_TAG, "2.42.0")
    }


    fun getLastShownNotification() : Int {
        // Returns 0 when no index was stored, the same value as a stored index of 0.
        return prefs.getInt(PREFRENCE_LAST_SHOWN_NOTIFICATION, 0)
    }

    fun setLastShownNotification(lastShowNotificationIndex: Int) {
        editor.putInt(PREFRENCE_LAST_SHOWN_NOTIFICATION, lastShowNotificationIndex).apply()
    }

    fun getFirstDayDate() : Long {
        // Returns 0 when no first-day date was stored.
        return prefs.getLong(PREFRENCE_SET_FIRST_DAY_DATE, 0L)!!
    }

    fun setFirstDayDate(firstDayDate: Long) {
        editor.putLong(PREFRENCE_SET_FIRST_DAY_DATE, firstDayDate).apply()
    }

    fun setGenerateFakeRecords(generateFalseRecord: Boolean) {
        editor.putBoolean(PREFERENCE_GENERATE_FAKE_RECORDS, generateFalseRecord).apply()
    }

    fun isGenerateFakeRecords(): Boolean {
        // Both fake-record flags default to false and are stored under separate keys.
        return prefs.getBoolean(PREFERENCE_GENERATE_FAKE_RECORDS, false)
    }

    fun setGenerateFakeAbsenceRecords(generateFalseRecord: Boolean) {
        editor.putBoolean(PREFERENCE_GENERATE_FAKE_FALSE_ABSENCE_RECORDS, generateFalseRecord).apply()
    }

    fun isGenerateFakeAbsenceRecords(): Boolean {
        return prefs.getBoolean(PREFERENCE_GENERATE_FAKE_FALSE_ABSENCE_RECORDS, false)
    }

    fun setAlarmVolume(value: Float) {
        editor.putFloat(KEY_FLOAT_ALARM_VOLUME, value).apply()
    }

    fun getAlarmVolume(): Float {
        // Returns 14 when no volume was stored.
        return prefs.getFloat(KEY_FLOAT_ALARM_VOLUME, 14f)
    }

    /**
     * Whether the user has accessed the lifestyle trends
     */
    fun setUserAccessedLifestyleTrends(accessed: Boolean) {
        editor.putBoolean(KEY_USER_ACCESSED_LIFESTYLE_TRENDS, accessed).apply()
    }

    fun isUserAccessedLifestyleTrends() : Boolean {
        return prefs.getBoolean(KEY_USER_ACCESSED_LIFESTYLE_TRENDS, false)
    }


    fun getDaysSinceTracked(): Int {
        // Returns 0 when nothing was stored, indistinguishable from a stored 0.
        return prefs.getInt(PREFRENCE_DAYS_SINCE_TRACKED, 0)
    }

    fun setDaysSinceTracked(date: Int) {
        editor.putInt(PREFRENCE_DAYS_SINCE_TRACKED, date).apply()
    }

    fun getDebugTrt(): Int {
        // The debug TRT and score getters all return 0 when unset, so a stored 0 and an unset
        // value read the same.
        return prefs.getInt(PREFRENCE_DEBUG_TRT, 0)
    }

    fun setDebugTrt(date: Int) {
        editor.putInt(PREFRENCE_DEBUG_TRT, date).apply()
    }

    fun setDebugSleepScore(date: Int) {
        editor.putInt(PREFRENCE_DEBUG_SLEEP_SCORE, date).apply()
    }

    fun getDebugSleepScore(): Int {
        return prefs.getInt(PREFRENCE_DEBUG_SLEEP_SCORE, 0)
    }

    fun setDebugMindScore(date: Int) {
        editor.putInt(PREFRENCE_DEBUG_MIND_SCORE, date).apply()
    }

    fun getDebugMindScore(): Int {
        return prefs.getInt(PREFRENCE_DEBUG_MIND_SCORE, 0)
    }

    fun setDebugBodyScore(date: Int) {
        editor.putInt(PREFRENCE_DEBUG_BODY_SCORE, date).apply()
    }

    fun getDebugBodyScore(): Int {
        return prefs.getInt(PREFRENCE_DEBUG_BODY_SCORE, 0)
    }




    /**
     * Reads bedHour and bedMinute only while isNewSleepSchedule is true, otherwise returns null
     * even if hour and minute are stored; a missing part reads as 0, so with the flag on and only
     * bedHour 22 stored the result is TimeFrame(22, 0).
     */
    var bedTimeFrame: TimeFrame?
        get() = if (isNewSleepSchedule()) {
            TimeFrame(prefs.getInt("bedHour", 0), prefs.getInt("bedMinute", 0))
        } else {
            null
        }

        set(value) {
            // A null value skips this block, leaving the stored hour, minute and flag unchanged.
            value?.apply {
                // setNewSleepSchedule applies on its own, so the flag is committed first; the hour
                // and minute puts below stay staged on the shared editor until the apply after
                // this block.
                setNewSleepSchedule(true)
                editor.putInt("bedHour", value.hour)
                editor.putInt("bedMinute", value.minute)
            }
            // Commits the staged hour and minute together with anything else pending on the shared
            // editor; it runs for null too.
            editor.apply()
        }


    /**
     * Same flag gate and commit order as bedTimeFrame, using wakeHour and wakeMinute; because one
     * flag covers both, after only bedTimeFrame is set this returns TimeFrame(0, 0).
     */
    var wakeTimeFrame: TimeFrame?
        get() = if (isNewSleepSchedule()) {
            TimeFrame(prefs.getInt("wakeHour", 0), prefs.getInt("wakeMinute", 0))
        } else {
            null
        }
        set(value) {
            value?.apply {
                setNewSleepSchedule(true)
                editor.putInt("wakeHour", value.hour)
                editor.putInt("wakeMinute", value.minute)
            }
            editor.apply()
        }

    fun getLastWeekStartDate(): String? {
        // Both the never-set case and setLastWeekStartDate(null), which removes the key, read back
        // as an empty string.
        return prefs.getString(KEY_STRING_LAST_WEEK_START_DATE, "")
    }

    fun setLastWeekStartDate(date: String?) {
        editor.putString(KEY_STRING_LAST_WEEK_START_DATE, date).apply()
    }

    fun setDeepLinkUrl(date: String?) {
        editor.putString(KEY_DEEP_LINK_URL, date).apply()
    }

    fun getDeepLinkUrl(): String? {
        // Returns an empty string when no deep link was stored.
        return prefs.getString(KEY_DEEP_LINK_URL, "")

    }

    fun setSleepScheduleSetting(sleepScheduleSetting: String?) {
        editor.putString(SLEEP_SCHEDULE_SETTING, sleepScheduleSetting).apply()
    }

    fun getSleepScheduleSetting(): String? {
        // Returns the literal default text when no schedule setting was stored.
        return prefs.getString(SLEEP_SCHEDULE_SETTING, "['OFF']")
    }

    fun setVisionIosId(phoneId: String?) {
        editor.putString(STRING_DEVICE_ID, phoneId).apply()
    }

    fun getVisionIosId(): String? {
        // Reads STRING_DEVICE_ID and returns an empty string until setVisionIosId has stored a
        // value.
        return prefs.getString(STRING_DEVICE_ID, "")
    }

    fun setValidationStatus(validationStatus: String?) {
        editor.putString(VALIDATION_STATUS, validationStatus).apply()
    }

    fun getValidationStatus(): String? {
        // Defaults to the string form of ValidationStatus2.VALIDATIONPENDING, so callers comparing
        // against enum toString values see that status before any is saved.
        return prefs.getString(VALIDATION_STATUS, ValidationStatus2.VALIDATIONPENDING.toString())
    }

    fun setActiveBeta(activeBeta: String?) {
        editor.putString(ACTIVE_BETA, activeBeta).apply()
    }

    fun getActiveBeta(): String? {
        // Defaults to the string form of BetaStatus.UNKNOWN when no beta value was stored.
        return prefs.getString(ACTIVE_BETA, BetaStatus.UNKNOWN.toString())
    }

    /**
     * False until setFirstDay(true) is stored.
     */
    fun isFirstDay(): Boolean = prefs.getBoolean(PREFRENCE_FIRST_DAY, false)
    fun setFirstDay(firstDay: Boolean) {
        editor.putBoolean(PREFRENCE_FIRST_DAY, firstDay).apply()
    }


    fun isAudioInterrupted(): Boolean {
        return prefs.getBoolean(KEY_BOOLEAN_AUDIO_INTERRUPTED, false)
    }

    fun setAudioInterrupted(value: Boolean) {
        editor.putBoolean(KEY_BOOLEAN_AUDIO_INTERRUPTED, value).apply()
    }

    fun isDriftDebugAudioRecording(): Boolean {
        return prefs.getBoolean(KEY_BOOLEAN_DRIFT_DEBUG_AUDIO_RECORDING, false)
    }

    fun setDriftDebugAudioRecording(value: Boolean) {
        editor.putBoolean(KEY_BOOLEAN_DRIFT_DEBUG_AUDIO_RECORDING, value).apply()
    }


    fun setDidRegisterDevice(value: Boolean) {
        editor.putBoolean(KEY_BOOLEAN_DID_REGISTER_DEVICE, value).apply()
    }

    /**
     * Reads the key that setDidRegisterDevice writes, so false means the registration flag was
     * never stored as true.
     */
    fun isDeviceRegistered(): Boolean = prefs.getBoolean(KEY_BOOLEAN_DID_REGISTER_DEVICE, false)

    fun isPollDialogHidden(): Boolean = prefs.getBoolean(KEY_BOOLEAN_POLL_DIALOG_HIDDEN, false)

    fun setPollDialogHidden(value: Boolean) {
        editor.putBoolean(KEY_BOOLEAN_POLL_DIALOG_HIDDEN, value).apply()
    }

    fun getLatestPollId(): Int {
        return prefs.getInt(KEY_LATEST_POLL_ID, 0)
    }

    fun setLatestPollId(pollId: Int) {
        editor.putInt(KEY_LATEST_POLL_ID, pollId).apply()
    }

    fun isLatestPollEnabled(): Boolean {
        // Defaults to true, so the latest poll counts as enabled until setLatestPollEnabled(false)
        // is stored.
        return prefs.getBoolean(LATEST_POLL_ID, true)
    }

    fun setLatestPollEnabled(isEnabled: Boolean) {
        editor.putBoolean(LATEST_POLL_ID, isEnabled).apply()
    }

    fun setShowPollResultNotification(isEnabled: Boolean) {
        editor.putBoolean(BOOLEAN_SHOW_POLL_RESULT_NOTIFICATION, isEnabled).apply()
    }

    fun isShowPollResultNotification(): Boolean {
        // Defaults to true, unlike isShowPollNotification below, which defaults to false.
        return prefs.getBoolean(BOOLEAN_SHOW_POLL_RESULT_NOTIFICATION, true)
    }

    fun setShowPollNotification(isEnabled: Boolean) {
        editor.putBoolean(BOOLEAN_SHOW_POLL_NOTIFICATION, isEnabled).apply()
    }

    fun isShowPollNotification(): Boolean {
        return prefs.getBoolean(BOOLEAN_SHOW_POLL_NOTIFICATION, false)
    }

    fun setNewSleepSchedule(newSleepSchedule: Boolean) {
        // Gates both TimeFrame property getters; storing false makes both return null while their
        // hour and minute values stay stored.
        editor.putBoolean(NEW_SLEEP_SCHEDULE, newSleepSchedule).apply()
    }

    fun isNewSleepSchedule(): Boolean {
        return prefs.getBoolean(NEW_SLEEP_SCHEDULE, false)
    }

    fun getFcmToken(): String? {
        // Returns an empty string when no token was stored or after a null was saved.
        return prefs.getString(KEY_STRING_FCM_TOKEN, "")
    }

    fun setFcmToken(value: String?) {
        editor.putString(KEY_STRING_FCM_TOKEN, value).apply()
    }

    fun getFirebaseAuthToken(): String? {
        return prefs.getString(KEY_STRING_FIREBASE_INSTALATION_AUTH_TOKEN, "")
    }

    fun setFirebaseAuthToken(value: String?) {
        editor.putString(KEY_STRING_FIREBASE_INSTALATION_AUTH_TOKEN, value).apply()
    }

    fun getModelName(): String? {
        // Falls back to the device's Build.MODEL when no name was stored, so the result tracks the
        // current hardware until a value is saved.
        return prefs.getString(KEY_STRING_MODEL_NAME, Build.MODEL)
    }

    fun setModelName(value: String?) {
        editor.putString(KEY_STRING_MODEL_NAME, value).apply()
    }

    fun getTimesShown(): Int {
        // Returns 0 until a count has been stored.
        return prefs.getInt(PREFRENCE_NUMBER_OF_TIMES_SHOWN, 0)
    }

    fun setTimesShown(value: Int) {
        editor.putInt(PREFRENCE_NUMBER_OF_TIMES_SHOWN, value).apply()
    }

    fun setGotoTrackingUsed(value: Boolean) {
        editor.putBoolean(BOOLEAN_GOTO_TRACKING_USED, value).apply()
    }

    fun getIsGotoTrackingUsed() : Boolean {
        return prefs.getBoolean(BOOLEAN_GOTO_TRACKING_USED, false)
    }

    fun setPromoCodeOfferName(value: String?) {
        editor.putString(KEY_PROMO_CODE_OFFER_NAME, value).apply()
    }

    fun getPromoCodeOfferName(): String? {
        return prefs.getString(KEY_PROMO_CODE_OFFER_NAME, "")
    }

    fun setPromoCodeRedemptionUrl(value: String?) {
        editor.putString(KEY_PROMO_CODE_REDEMPTION_URL, value).apply()
    }

    fun getPromoCodeRedemptionUrl(): String? {
        return prefs.getString(KEY_PROMO_CODE_REDEMPTION_URL, "")
    }

    fun setShouldShowPlanPromoCodeDialog(value: Boolean) {
        editor.putBoolean(KEY_SHOULD_SHOW_PLAN_PROMO_CODE_DIALOG, value).apply()
    }


    fun isShouldShowPlanPromoCodeDialog() = prefs.getBoolean(KEY_SHOULD_SHOW_PLAN_PROMO_CODE_DIALOG, false)


    /**
     * Whether the permission upgrade popup should be shown.
     */
    fun isShowPermissionUpgrade() : Boolean {
        // Like the review and premium popup flags below, this defaults to true, so the popup stays
        // due until its setter stores false.
        return prefs.getBoolean(KEY_SHOW_PERMISSION_UPGRADE, true)
    }

    fun setShowPermissionUpgrade(showPermissionUpgrade : Boolean) {
        editor.putBoolean(KEY_SHOW_PERMISSION_UPGRADE, showPermissionUpgrade).apply()
    }

    fun isShowThirdDayReviewPopup(): Boolean {
        return prefs.getBoolean(KEY_SHOW_THIRDDAY_REVIEW_POPUP, true)
    }

    fun setShowThirdDayReviewPopup(showPopup: Boolean) {
        editor.putBoolean(KEY_SHOW_THIRDDAY_REVIEW_POPUP, showPopup).apply()
    }

    fun isShowSeventhDayReviewPopup(): Boolean {
        return prefs.getBoolean(KEY_SHOW_SEVENTHDAY_REVIEW_POPUP, true)
    }

    fun setShowSeventhDayReviewPopup(showPopup: Boolean) {
        editor.putBoolean(KEY_SHOW_SEVENTHDAY_REVIEW_POPUP, showPopup).apply()
    }

    fun isShowMonthReviewPopup(): Boolean {
        return prefs.getBoolean(KEY_SHOW_MONTH_REVIEW_POPUP, true)
    }

    fun setShowMonthReviewPopup(showPopup: Boolean) {
        editor.putBoolean(KEY_SHOW_MONTH_REVIEW_POPUP, showPopup).apply()
    }

    fun isShowUpgradeToPremiumPop(): Boolean {
        return prefs.getBoolean(KEY_SHOW_UPGRADETO_PREMIUM_POP, true)
    }

    fun setShowUpgradeToPremiumPop(showPopup: Boolean) {
        editor.putBoolean(KEY_SHOW_UPGRADETO_PREMIUM_POP, showPopup).apply()
    }

    /**
     * User consent questionnaire is uploaded.
     */
    fun isUserConsentQuestionUploaded(): Boolean {
        // False until setUserConsentQuestionUploaded(true) is stored.
        return prefs.getBoolean(KEY_USER_CONSENT_QUESTION_UPLOADED, false)
    }

    fun setUserConsentQuestionUploaded(isUserCO2: Boolean) {
        editor.putBoolean(KEY_USER_CONSENT_QUESTION_UPLOADED, isUserCO2).apply()
    }

    /**
     * Research mode has been enabled.
     */
    fun isResearchMode(): Boolean {
        // False until setResearchMode(true) is stored.
        return prefs.getBoolean(KEY_RESEARCH_MODE, false)
    }

    fun setResearchMode(isResearchMode: Boolean) {
        editor.putBoolean(KEY_RESEARCH_MODE, isResearchMode).apply()
    }

}
