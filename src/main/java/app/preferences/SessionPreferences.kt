/*
 * Keeps per-install session state, such as counters, timestamps and flags, in one private
 * SharedPreferences file, with typed getters and setters around fixed keys. Every setter writes
 * through one Editor created at construction, so all calls share its pending edits. Most setters
 * end with apply(), which commits every edit staged so far, not just their own. Getters read prefs
 * directly and return a fixed default when a key is absent, including right after clearAll(). Each
 * key in the companion object is the stored name and must keep one value type across its getter
 * and setter.
 */
package app.preferences

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Any Context works, because getSharedPreferences returns one shared instance per file name within
 * a process, so separate SessionPreferences objects read and write the same values.
 */
class SessionPreferences(context: Context) {
    internal val prefs: SharedPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
    /**
     * Created once and reused by every setter. Puts from different setters collect here, and each
     * apply() commits everything collected so far, so a put left without apply() is written by
     * whichever setter runs next.
     */
    internal val editor = prefs.edit()

    /**
     * clear() erases every key in this file on the next commit. The platform runs the clear before
     * any puts staged in the same edit, so a value staged but not yet applied, such as the one
     * from setDayZeroReportMonthAndYearPair, survives the clear.
     */
    fun clearAll() = editor.clear().apply()

    /**
     * Session Counter
     */
    fun getSessionCounter(): Int {
        // Reads 0 before the first write and after clearAll(). Nothing here increments the
        // counter; it only changes to whatever value setSessionCounter is given.
        return prefs.getInt(KEY_INT_SESSION_COUNTER, 0)
    }

    fun setSessionCounter(value: Int) {
        editor.putInt(KEY_INT_SESSION_COUNTER, value).apply()
    }

    /**
     * Preference of Last Time of Viewing Pre-sleep Questionnaire
     */
    fun getPresleepQuestionsTime(): Long {
        // Returns 0L when no time has been written.
        return prefs.getLong(PRESLEEP_QUESTIONS_TIME, 0L)
    }

    fun setPresleepQuestionsTime(value: Long) {
        editor.putLong(PRESLEEP_QUESTIONS_TIME, value).apply()
    }

    /**
     * SHOULD FETCH DAY ZERO ON BACKGROUND
     */
    fun getShouldFetchDayZeroOnBackground(): Boolean {
        // Defaults to false, so background fetching reads as off until
        // setShouldFetchDayZeroOnBackground(true) is stored.
        return prefs.getBoolean(KEY_SHOULD_FETCH_DAY_ZERO_ON_BACKGROUND, false)
    }

    fun setShouldFetchDayZeroOnBackground(shouldFetchDayZeroOnBackground: Boolean) {
        editor.putBoolean(KEY_SHOULD_FETCH_DAY_ZERO_ON_BACKGROUND, shouldFetchDayZeroOnBackground).apply()
    }

    /**
     * Premium Nugget Dismissal Time
     */
    fun getPremiumNuggetDismissalTime(): Long
        = prefs.getLong(KEY_LONG_PREMIUM_NUGGET_DISMISSAL_TIME, 0)

    fun setPremiumNuggetDismissalTime(value: Long) {
        editor.putLong(KEY_LONG_PREMIUM_NUGGET_DISMISSAL_TIME, value).apply()
    }

    /**
     * Flag for whether or not we NEED to show dialog about day zero fetch status
     */
    fun getShouldShowDayZeroStatusDialog(): Boolean {
        // Like the fetch flag above, this reads false until it is explicitly set to true.
        return prefs.getBoolean(KEY_SHOULD_SHOW_DAY_ZERO_STATUS_DIALOG, false)
    }

    fun setShouldShowDayZeroStatusDialog(shouldShowDayZeroStatusDialog: Boolean) {
        editor.putBoolean(KEY_SHOULD_SHOW_DAY_ZERO_STATUS_DIALOG, shouldShowDayZeroStatusDialog).apply()
    }

    /**
     * PREMIUM NUGGET DISMISSAL
     */
    fun getPremiumNuggetDismissed(): Boolean {
        // Kept under a separate key from the dismissal time, so changing one does not reset the
        // other.
        return prefs.getBoolean(BOOLEAN_IS_PREMIUM_NUGGET_DISMISSED, false)
    }

    fun setPremiumNuggetDismissed(nuggetDismissed: Boolean) {
        editor.putBoolean(BOOLEAN_IS_PREMIUM_NUGGET_DISMISSED, nuggetDismissed).apply()
    }

    /**
     * SHOW COACH FEATURE
     */
    fun getShowCoachFeature(): Boolean {
        // Defaults to true, so a fresh install or a cleared file reads the coach feature as shown
        // until setShowCoachFeature(false) is stored.
        return prefs.getBoolean(BOOLEAN_SHOW_COACH_FEATURE, true)
    }

    fun setShowCoachFeature(showCoachFeature: Boolean) {
        editor.putBoolean(BOOLEAN_SHOW_COACH_FEATURE, showCoachFeature).apply()
    }

    /**
     * DATE_VIEWED
     */
    fun getDateViewed(): Long {
        // Returns 0 when no viewing time has been stored.
        return prefs.getLong(DATE_VIEWED, 0)
    }

    fun setDateViewed(value: Long) {
        editor.putLong(DATE_VIEWED, value).apply()
    }

    /**
     * Purchase Dialog Shown
     */
    fun getPurchaseDialogShown(): Boolean {
        // Defaults to true, so before any write the dialog reads as already shown. It reads false
        // only after setPurchaseDialogShown(false) has been stored.
        return prefs.getBoolean(BOOLEAN_PURCHASE_DIALOG_SHOWN, true)
    }

    fun setPurchaseDialogShown(value: Boolean) {
        editor.putBoolean(BOOLEAN_PURCHASE_DIALOG_SHOWN, value).apply()
    }

    /**
     * Currently Tracking
     *
     * @return Boolean
     */
    fun getCurrentlyTracking(): Boolean {
        // Defaults to false. Only setCurrentlyTracking changes the flag, so a stored true lasts
        // across restarts until it is reset or cleared.
        return prefs.getBoolean(PREFRENCE_CURRENTLY_TRACKING, false)
    }

    fun setCurrentlyTracking(value: Boolean) {
        editor.putBoolean(PREFRENCE_CURRENTLY_TRACKING, value).apply()
    }

    /**
     * Sleep Guide Last Fetch index
     */
    fun getSleepGuideLastFetchIndex(): Int {
        // An unset index reads as 0, the same as an explicitly stored 0, so the two cases cannot
        // be told apart here.
        return prefs.getInt(KEY_INT_SLEEP_GUIDE_LAST_FETCH_INDEX, 0)
    }

    fun setSleepGuideLastFetchIndex(value: Int) {
        editor.putInt(KEY_INT_SLEEP_GUIDE_LAST_FETCH_INDEX, value).apply()
    }

    /**
     * Sleep Guide Last Update
     */
    fun getSleepGuideLastUpdate(): Long {
        // Returns 0 when no update time has been stored.
        return prefs.getLong(KEY_LONG_SLEEP_GUIDE_LAST_UPDATE, 0)
    }

    fun setSleepGuideLastUpdate(value: Long) {
        editor.putLong(KEY_LONG_SLEEP_GUIDE_LAST_UPDATE, value).apply()
    }

    /**
     * Number of sleep records
     */
    fun getNumSleepRecords(): Int {
        // The count is whatever setNumSleepRecords last stored; nothing here derives it from
        // actual records.
        return prefs.getInt(KEY_INT_NUM_OF_SLEEP_RECORDS, 0)
    }

    fun setNumSleepRecords(value: Int) {
        editor.putInt(KEY_INT_NUM_OF_SLEEP_RECORDS, value).apply()
    }

    /**
     * Sleep schedule set
     */
    fun getSleepScheduleSet(): Boolean {
        return prefs.getBoolean(BOOLEAN_SLEEP_SCHEDULE_SET, false)
    }

    fun setSleepScheduleSet(value: Boolean) {
        editor.putBoolean(BOOLEAN_SLEEP_SCHEDULE_SET, value).apply()
    }

    /**
     * Sonar Demo Accessed
     */
    fun getSonarDemoAccessed(): Boolean
        = prefs.getBoolean(BOOLEAN_SONAR_DEMO_ACCESSED, false)

    fun setSonarDemoAccessed(value: Boolean) =
        editor.putBoolean(BOOLEAN_SONAR_DEMO_ACCESSED, value).apply()

    /**
     * Sonar Demo On
     */
    fun setIsSonarDemoOn(value: Boolean) =
        editor.putBoolean(BOOLEAN_IS_SONAR_DEMO_ON, value).apply()

    /**
     * Streak Counter
     */
    fun getStreakCounter(): Int {
        // Returns 0 when unset, and setStreakCounter overwrites the value rather than adding to
        // it.
        return prefs.getInt(KEY_INT_STREAK_COUNTER, 0)
    }

    fun setStreakCounter(value: Int) {
        editor.putInt(KEY_INT_STREAK_COUNTER, value).apply()
    }

    /**
     * Sleep Guide first access
     */
    fun getIsSleepGuideFirstAccess(): Boolean {
        // Defaults to true, so the first read on a fresh or cleared file reports a first access.
        return prefs.getBoolean(BOOLEAN_IS_SLEEPGUIDE_FIRST_ACCESS, true)
    }

    fun setIsSleepGuideFirstAccess(value: Boolean) {
        editor.putBoolean(BOOLEAN_IS_SLEEPGUIDE_FIRST_ACCESS, value).apply()
    }

    /**
     * test purchase skus
     */
    fun getTestPurchaseSKUs(): String? {
        // With a non-null default this reads "" both before any write and after
        // setTestPurchaseSKUs(null), because putString with a null value removes the key.
        return prefs.getString(TEST_PURCHASE_SKUS, "")
    }
    fun setTestPurchaseSKUs(value: String?) {
        editor.putString(TEST_PURCHASE_SKUS, value).apply()
    }
    /**
     * Test purchase token
     */
    fun getTestPurchaseToken(): String? {
        // Same defaults as the SKU string: it reads "" when absent or after a null write.
        return prefs.getString(TEST_PURCHASE_TOKEN, "")
    }

    fun setTestPurchaseToken(value: String?) {
        editor.putString(TEST_PURCHASE_TOKEN, value).apply()
    }
    /**
     * Time-to-live for token, milliseconds
     */
    fun getTokenTtlMilliseconds(): Long {
        return prefs.getLong(KEY_LONG_TOKEN_TTL_MILLISECONDS, 0L)
    }

    fun setTokenTtlMilliseconds(value: Long) {
        editor.putLong(KEY_LONG_TOKEN_TTL_MILLISECONDS, value).apply()
    }
    /**
     * App reviewed
     */
    fun getAppReviewed(): Boolean {
        return prefs.getBoolean(APP_REVIEWED, false)
    }

    fun setAppReviewed(value: Boolean) {
        editor.putBoolean(APP_REVIEWED, value).apply()
    }
    /**
     * first time in scheduler
     */
    fun getFirstTimeInScheduler(): Boolean {
        // Defaults to true until setFirstTimeInScheduler(false) is stored.
        return prefs.getBoolean(PREFRENCE_FIRST_TIME_IN_SCHEDULER, true)
    }

    fun setFirstTimeInScheduler(value: Boolean) {
        editor.putBoolean(PREFRENCE_FIRST_TIME_IN_SCHEDULER, value).apply()
    }
    /**
     * Is invalid tracking record
     */
    fun getIsInvalidTrackingRecord(): Boolean {
        return prefs.getBoolean(KEY_BOOLEAN_IS_INVALID_TRACKING_RECORD, false)
    }

    fun setIsInvalidTrackingRecord(value: Boolean) {
        editor.putBoolean(KEY_BOOLEAN_IS_INVALID_TRACKING_RECORD, value).apply()
    }
    /**
     * last night tracked
     */
    fun wasSleepTrackedLastNight(): Boolean
        = prefs.getBoolean(BOOLEAN_RECORDED_SLEEP_LASTNIGHT, false)

    fun setSleepTrackedLastNight(value: Boolean) =
        editor.putBoolean(BOOLEAN_RECORDED_SLEEP_LASTNIGHT, value).apply()
    /**
     * Pref health connect permission
     */
    fun getAskHealthConnectPermission(): Boolean {
        // Both health connect ask flags default to true, so a fresh install reads as needing to
        // ask for both permission and update.
        return prefs.getBoolean(PREFERENCE_ASK_HEALTH_CONNECT_PERMISSION, true)
    }

    fun setAskHealthConnectPermission(value: Boolean) {
        editor.putBoolean(PREFERENCE_ASK_HEALTH_CONNECT_PERMISSION, value).apply()
    }
    /**
     * Pref health connect update
     */
    fun getAskHealthConnectUpdate(): Boolean {
        return prefs.getBoolean(PREFERENCE_ASK_HEALTH_CONNECT_UPDATE, true)
    }

    fun setAskHealthConnectUpdate(value: Boolean) {
        editor.putBoolean(PREFERENCE_ASK_HEALTH_CONNECT_UPDATE, value).apply()
    }
    /**
     * Beta nugget closed
     */
    fun getBetaNuggetClosed(): Int
        = prefs.getInt(BETA_NUGGET_CLOSED, 0)
    fun setBetaNuggetClosed(value: Int) =
        editor.putInt(BETA_NUGGET_CLOSED, value).apply()
    /**
     * Choose a goal accessed
     */
    fun getChooseAGoalAccessed(): Boolean
        = prefs.getBoolean(BOOLEAN_CHOOSE_A_GOAL_ACCESSED, false)
    fun setChooseAGoalAccessed(value: Boolean)
        = editor.putBoolean(BOOLEAN_CHOOSE_A_GOAL_ACCESSED, value).apply()
    /**
     * Day Zero Report Shown Once
     * Signifies whether or not we've shown the report once to this user
     */
    fun getDayZeroReportShownOnce(): Boolean
        = prefs.getBoolean(KEY_DAY_ZERO_REPORT_HAS_BEEN_SHOWN_ONCE, false)

    /**
     * Block-bodied, but it still puts the value and then calls apply() like the expression-bodied
     * setters.
     */
    fun setDayZeroReportShownOnce(value: Boolean) {
        editor.putBoolean(KEY_DAY_ZERO_REPORT_HAS_BEEN_SHOWN_ONCE, value).apply()
    }
    /**
     * Day Zero Report Pair Storage
     * Stores a Pair<Int, Int> of month and year as JSON
     */
    class PairTypeToken: TypeToken<Pair<Int, Int>>()
    /**
     * Decodes the JSON written by setDayZeroReportMonthAndYearPair. For example, stored
     * {"first":6,"second":9} becomes Pair(6, 9). An absent key returns null, and the string
     * "null", which is written for a null pair, also decodes to null.
     */
    fun getDayZeroReportMonthAndYearPair(): Pair<Int, Int>? {
        val gson = Gson()
        /**
         * The null default keeps "never written" distinct from any stored JSON.
         */
        val json = prefs.getString(KEY_DAY_ZERO_REPORT_MONTH_AND_YEAR_PAIR, null)
        json?.let {
            // The subclass token keeps the <Int, Int> type arguments at runtime. Without it Gson
            // would only see the erased Pair type.
            return gson.fromJson(json, PairTypeToken().type)
        }
        return null
    }
    /**
     * Day Zero Report Pair Write Storage
     *
     * Do not use this without completing the edit()
     *
     * @param pair
     */
    fun setDayZeroReportMonthAndYearPair(pair: Pair<Int, Int>?) {
        // Gson serializes the Pair through its first and second fields, so Pair(6, 9) becomes
        // {"first":6,"second":9}, and a null pair becomes the string "null".
        val gson = Gson()
        val json = gson.toJson(pair)
        // No apply() follows here. The string stays staged in the shared editor and reaches the
        // file only when a later apply() on that editor runs, for example from any other setter in
        // this class.
        editor.putString(KEY_DAY_ZERO_REPORT_MONTH_AND_YEAR_PAIR, json)
    }
    /**
     * Day Zero Report Nights Tracked
     */
    fun getDayZeroReportNightsTracked(): Int
        = prefs.getInt(KEY_DAY_ZERO_REPORT_NIGHTS_TRACKED, 0)

    fun setDayZeroReportNightsTracked(value: Int) {
        editor.putInt(KEY_DAY_ZERO_REPORT_NIGHTS_TRACKED, value).apply()
    }
    /**
     * Day Zero Report Available on Solutions
     */
    fun getDayZeroReportAvailableOnSolutions(): Boolean
        = prefs.getBoolean(KEY_DAY_ZERO_REPORT_IS_AVAILABLE_ON_SOLUTIONS, false)

    fun setDayZeroReportAvailableOnSolutions(value: Boolean) {
        editor.putBoolean(KEY_DAY_ZERO_REPORT_IS_AVAILABLE_ON_SOLUTIONS, value).apply()
    }
    /**
     * Day Zero Report Average Time in Bed
     */
    fun getDayZeroReportAverageTimeInBed(): Int
        = prefs.getInt(KEY_DAY_ZERO_REPORT_AVERAGE_TIME_IN_BED, 0)
    fun setDayZeroReportAverageTimeInBed(value: Int) {
        editor.putInt(KEY_DAY_ZERO_REPORT_AVERAGE_TIME_IN_BED, value).apply()
    }
    /**
     * beta nugget hide
     */
    fun setBetaNuggetHideDate(value: Long) =
        editor.putLong(BETA_NUGGET_HIDE_DATE, value).apply()
    /**
     *  nugget hide post user feedback
     */
    fun getBetaNuggetHidePostUserFeedback(): Boolean
        = prefs.getBoolean(BETA_NUGGET_HIDE_POST_USER_FEEDBACK, false)

    fun setBetaNuggetHidePostUserFeedback(value: Boolean) =
        editor.putBoolean(BETA_NUGGET_HIDE_POST_USER_FEEDBACK, value).apply()

    /** * Pref health connect permission shown */
    fun getAskHealthConnectPermissionShown(): Long
        = prefs.getLong(PREFERENCE_ASK_HEALTH_CONNECT_PERMISSION_SHOWN, 0)
    /**
     * Unlike the two ask flags, these shown values are Longs and default to 0.
     */
    fun setAskHealthConnectPermissionShown(value: Long)
        = editor.putLong(PREFERENCE_ASK_HEALTH_CONNECT_PERMISSION_SHOWN, value).apply()
    /**
     * Pref health connect update shown
     */
    fun getAskHealthConnectUpdateShown(): Long
        = prefs.getLong(PREFERENCE_ASK_HEALTH_CONNECT_UPDATE_SHOWN, 0)
    fun setAskHealthConnectUpdateShown(value: Long)
        = editor.putLong(PREFERENCE_ASK_HEALTH_CONNECT_UPDATE_SHOWN, value).apply()

    /**
     * DEBUG light sleep
     */
    fun getDebugLightSleep(): Boolean
        = prefs.getBoolean(DEBUG_LIGHT_SLEEP, false)
    fun setDebugLightSleep(value: Boolean) =
        editor.putBoolean(DEBUG_LIGHT_SLEEP, value).apply()

    /**
     * Preference for if device just signed up
     */
    fun setJustSignedUp(value: Boolean) =
        editor.putBoolean(PREFRENCE_JUST_SIGNED_UP, value).apply()
    /**
     * Defaults to false when the key is absent.
     */
    fun isJustSignedUp(): Boolean = prefs.getBoolean(PREFRENCE_JUST_SIGNED_UP, false)

    /**
     * Review prompt scheduled
     */
    fun isReviewPromptScheduled(): Boolean = prefs.getBoolean(BOOLEAN_REVIEW_PROMPT_SCHEDULED, false)
    fun setReviewPromptScheduled(value: Boolean) =
        editor.putBoolean(BOOLEAN_REVIEW_PROMPT_SCHEDULED, value).apply()

    /** * Last Health Connect sync */
    fun getLastHealthConnectSync(): Long
        = prefs.getLong(KEY_LAST_HEALTH_CONNECT_SYNC,0)

    fun setLastHealthConnectSync(value: Long)
        = editor.putLong(KEY_LAST_HEALTH_CONNECT_SYNC, value).apply()

    /**
     * Preference for last history update
     */
    fun setLastHistoryUpdate(value: Long) =
        editor.putLong(KEY_LONG_LAST_HISTORY_UPDATE, value).apply()
    /**
     * Returns 0L until setLastHistoryUpdate stores a value.
     */
    fun getLastHistoryUpdate(): Long = prefs.getLong(KEY_LONG_LAST_HISTORY_UPDATE, 0L)

    /**
     * Preference for last pricing
     */
    fun getLastPricing(): String? =
        prefs.getString(PREFERENCE_LAST_PRICING, "")
    /**
     * Passing null removes the key, so getLastPricing then returns "" again.
     */
    fun setLastPricing(value: String?) =
        editor.putString(PREFERENCE_LAST_PRICING, value).apply()

    /**
     * Returns 0 when no nugget id has been stored.
     */
    fun getLastNuggetId(): Int = prefs.getInt(KEY_LAST_NUGGET_ID, 0)
    fun setLastNuggetId(value: Int) = editor.putInt(KEY_LAST_NUGGET_ID, value).apply()

    /**
     * Preference for last saved answers update
     */
    fun getLastSavedAnswersUpdate(): Long =
        prefs.getLong(KEY_LONG_LAST_GET_SAVED_ANSWERS_UPDATE, 0L)
    fun setLastSavedAnswersUpdate(value: Long) =
        editor.putLong(KEY_LONG_LAST_GET_SAVED_ANSWERS_UPDATE, value).apply()

    /**
     * Preference for last sleep tracking end
     */
    fun setLastSleepTrackingEnd(value: Long) =
        editor.putLong(KEY_LONG_LAST_SLEEP_TRACKING_END, value).apply()

    /**
     * Preference for last sleep tracking
     */
    fun setLastSleepTracking(value: Long) =
        editor.putLong(KEY_LONG_LAST_SLEEP_TRACKING, value).apply()

    /**
     * Preference for last streak update time in millliseconds
     */
    fun getLastStreakUpdateTime(): Long
        = prefs.getLong(KEY_LONG_LAST_STREAK_UPDATE_TIME_MILLISECONDS, 0L)
    /**
     * Stores whatever value the caller passes, with no check that it is later than the stored one.
     */
    fun setLastStreakUpdateTime(value: Long)
        = editor.putLong(KEY_LONG_LAST_STREAK_UPDATE_TIME_MILLISECONDS,value).apply()

    /**
     * Preference for last tracked sleep score
     */
    fun getLastTrackedSleepScore(): Int
        = prefs.getInt(KEY_INT_LAST_TRACKED_SLEEPSCORE,0)
    fun setLastTrackedSleepScore(value: Int)
        = editor.putInt(KEY_INT_LAST_TRACKED_SLEEPSCORE,value).apply()

    /**
     * Preference for last tracked total recording time
     */
    fun getLastTrackedTotalRecordingTime(): Int
        = prefs.getInt(KEY_LONG_LAST_TRACKED_TOTAL_RECORDING_TIME,0)
    fun setLastTrackedTotalRecordingTime(value: Int)
        = editor.putInt(KEY_LONG_LAST_TRACKED_TOTAL_RECORDING_TIME,value).apply()
        
    /**
     * Preference for Log Your Day functionality
    */
    fun getLogYourDayEnabled(): Boolean
        = prefs.getBoolean(KEY_LOG_YOUR_DAY_ENABLED,true)
    /**
     * Defaults to true, so the feature reads as enabled until it is turned off.
     */
    fun setLogYourDayEnabled(value: Boolean)
        = editor.putBoolean(KEY_LOG_YOUR_DAY_ENABLED, value).apply()

    /**
     * Preference for nuggets count
     */
    fun getNuggetsCount(): Int
        = prefs.getInt(KEY_NUGGETS_COUNT,0)
    /**
     * Returns 0 when unset, and setNuggetsCount overwrites the value rather than adding to it.
     */
    fun setNuggetsCount(value: Int)
        = editor.putInt(KEY_NUGGETS_COUNT,value).apply()

    /**
     * These strings are the names stored in the file. Changing a value here makes existing
     * installs read the default for that setting. Reusing a name with a different type makes the
     * typed getter throw ClassCastException.
     */
    companion object {
        // The file name passed to getSharedPreferences; every instance of this class opens the
        // same file.
        private const val PREFERENCES_NAME: String = "com.ixnevex.session_preferences"
        private const val KEY_INT_SESSION_COUNTER: String = "KEY_INT_SESSION_COUNTER"
        private const val PRESLEEP_QUESTIONS_TIME: String = "PRESLEEP_QUESTIONS_TIME"
        private const val KEY_SHOULD_FETCH_DAY_ZERO_ON_BACKGROUND: String = "KEY_SHOULD_FETCH_DAY_ZERO_ON_BACKGROUND"
        // This is a long to track when we've last dismssed the premium nugget
        private const val KEY_LONG_PREMIUM_NUGGET_DISMISSAL_TIME: String = "KEY_LONG_PREMIUM_NUGGET_DISMISSAL_TIME"
        private const val KEY_SHOULD_SHOW_DAY_ZERO_STATUS_DIALOG: String = "KEY_SHOULD_SHOW_DAY_ZERO_STATUS_DIALOG"
        private const val BOOLEAN_IS_PREMIUM_NUGGET_DISMISSED = "BOOLEAN_IS_PREMIUM_NUGGET_DISMISSED"
        private const val BOOLEAN_SHOW_COACH_FEATURE = "BOOLEAN_SHOW_COACH_FEATURE"
        private const val DATE_VIEWED: String = "DATE_VIEWED"
        private const val BOOLEAN_PURCHASE_DIALOG_SHOWN: String = "BOOLEAN_PURCHASE_DIALOG_SHOWN"
        private const val PREFRENCE_CURRENTLY_TRACKING: String = "PREFRENCE_CURRENTLY_TRACKING"
        private const val KEY_INT_SLEEP_GUIDE_LAST_FETCH_INDEX: String = "KEY_INT_SLEEP_GUIDE_LAST_FETCH_INDEX"
        private const val KEY_LONG_SLEEP_GUIDE_LAST_UPDATE: String = "KEY_LONG_SLEEP_GUIDE_LAST_UPDATE"
        private const val KEY_INT_NUM_OF_SLEEP_RECORDS: String = "KEY_INT_NUM_OF_SLEEP_RECORDS"
        private const val BOOLEAN_SLEEP_SCHEDULE_SET: String = "BOOLEAN_SLEEP_SCHEDULE_SET"
        private const val BOOLEAN_SONAR_DEMO_ACCESSED: String = "BOOLEAN_SONAR_DEMO_ACCESSED"
        private const val BOOLEAN_IS_SONAR_DEMO_ON: String = "BOOLEAN_IS_SONAR_DEMO_ON"
        private const val KEY_INT_STREAK_COUNTER: String = "KEY_INT_STREAK_COUNTER"
        private const val BOOLEAN_IS_SLEEPGUIDE_FIRST_ACCESS: String = "BOOLEAN_IS_SLEEPGUIDE_FIRST_ACCESS"
        // Unlike most keys, the stored name here is camelCase rather than matching the constant.
        // Keep it as is so that values already stored still match.
        private const val TEST_PURCHASE_SKUS: String = "testPurchaseSKUs"
        private const val TEST_PURCHASE_TOKEN: String = "testPurchaseToken"
        private const val KEY_LONG_TOKEN_TTL_MILLISECONDS = "KEY_LONG_TOKEN_TTL_MILLISECONDS"
        private const val APP_REVIEWED = "APP_REVIEWED"
        private const val PREFRENCE_FIRST_TIME_IN_SCHEDULER = "PREFRENCE_FIRST_TIME_IN_SCHEDULER"
        private const val KEY_BOOLEAN_IS_INVALID_TRACKING_RECORD = "KEY_BOOLEAN_IS_INVALID_TRACKING_RECORD"
        private const val BOOLEAN_RECORDED_SLEEP_LASTNIGHT = "BOOLEAN_RECORDED_SLEEP_LASTNIGHT"
        private const val PREFERENCE_ASK_HEALTH_CONNECT_PERMISSION = "PREFERENCE_ASK_HEALTH_CONNECT_PERMISSION"
        private const val PREFERENCE_ASK_HEALTH_CONNECT_UPDATE = "PREFERENCE_ASK_HEALTH_CONNECT_UPDATE"
        private const val BETA_NUGGET_CLOSED = "BETA_NUGGET_CLOSED"
        private const val BOOLEAN_CHOOSE_A_GOAL_ACCESSED = "BOOLEAN_CHOOSE_A_GOAL_ACCESSED"
        private const val KEY_DAY_ZERO_REPORT_HAS_BEEN_SHOWN_ONCE = "KEY_DAY_ZERO_REPORT_HAS_BEEN_SHOWN_ONCE"
        private const val KEY_DAY_ZERO_REPORT_MONTH_AND_YEAR_PAIR = "KEY_DAY_ZERO_REPORT_MONTH_AND_YEAR_PAIR"
        private const val KEY_DAY_ZERO_REPORT_NIGHTS_TRACKED = "KEY_DAY_ZERO_REPORT_NIGHTS_TRACKED"
        private const val KEY_DAY_ZERO_REPORT_IS_AVAILABLE_ON_SOLUTIONS = "KEY_DAY_ZERO_REPORT_IS_AVAILABLE_ON_SOLUTIONS"
        private const val KEY_DAY_ZERO_REPORT_AVERAGE_TIME_IN_BED = "KEY_DAY_ZERO_REPORT_AVERAGE_TIME_IN_BED"
        private const val BETA_NUGGET_HIDE_DATE = "BETA_NUGGET_HIDE_DATE"
        private const val BETA_NUGGET_HIDE_POST_USER_FEEDBACK = "BETA_NUGGET_HIDE_POST_USER_FEEDBACK"
        private const val PREFERENCE_ASK_HEALTH_CONNECT_PERMISSION_SHOWN = "PREFERENCE_ASK_HEALTH_CONNECT_PERMISSION_SHOWN"
        private const val PREFERENCE_ASK_HEALTH_CONNECT_UPDATE_SHOWN = "PREFERENCE_ASK_HEALTH_CONNECT_UPDATE_SHOWN"
        private const val DEBUG_LIGHT_SLEEP = "DEBUG_LIGHT_SLEEP"
        private const val PREFRENCE_JUST_SIGNED_UP = "PREFRENCE_JUST_SIGNED_UP"
        private const val KEY_LAST_HEALTH_CONNECT_SYNC = "KEY_LAST_HEALTH_CONNECT_SYNC"
        private const val KEY_LONG_LAST_HISTORY_UPDATE = "KEY_LONG_LAST_HISTORY_UPDATE"
        private const val PREFERENCE_LAST_PRICING = "PREFERENCE_LAST_PRICING"
        private const val KEY_LAST_NUGGET_ID = "KEY_LAST_NUGGET_ID"
        private const val KEY_LONG_LAST_GET_SAVED_ANSWERS_UPDATE = "KEY_LONG_LAST_GET_SAVED_ANSWERS_UPDATE"
        private const val KEY_LONG_LAST_SLEEP_TRACKING_END = "KEY_LONG_LAST_SLEEP_TRACKING_END"
        private const val KEY_LONG_LAST_SLEEP_TRACKING = "KEY_LONG_LAST_SLEEP_TRACKING"
        private const val KEY_LONG_LAST_STREAK_UPDATE_TIME_MILLISECONDS = "KEY_LONG_LAST_STREAK_UPDATE_TIME_MILLISECONDS"
        private const val KEY_INT_LAST_TRACKED_SLEEPSCORE = "KEY_INT_LAST_TRACKED_SLEEPSCORE"
        private const val KEY_LONG_LAST_TRACKED_TOTAL_RECORDING_TIME = "KEY_LONG_LAST_TRACKED_TOTAL_RECORDING_TIME"
        private const val KEY_LOG_YOUR_DAY_ENABLED = "KEY_LOG_YOUR_DAY_ENABLED"
        private const val KEY_NUGGETS_COUNT = "KEY_NUGGETS_COUNT"
        private const val BOOLEAN_REVIEW_PROMPT_SCHEDULED = "BOOLEAN_REVIEW_PROMPT_SCHEDULED"
    }
}
