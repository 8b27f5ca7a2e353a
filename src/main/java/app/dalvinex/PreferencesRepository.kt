package app.dalvinex

import app.models.BetaStatus
import app.models.ValidationStatus2
import app.preferences.AlarmPreferences
import app.preferences.AppPreferences
import app.preferences.AuthPreferences
import app.preferences.MaxPreferences
import app.preferences.NonClearablePreferences
import app.preferences.RemoteConfigPreferences
import app.preferences.SessionPreferences
import app.preferences.UserPreferences
import com.dorvedor.drive.model.UserProfile
import com.ixnevex.drive.models.TimeFrame
import com.ixnevex.drive.persistence.tables.Profile
import org.json.JSONException
import java.util.Date

/**
 * Single entry point over eight preference stores. Most String getters turn a missing value into
 * "", so callers cannot tell an unset value from a stored empty one. The nullable getters (test
 * purchase token and SKUs, deep link, sleep schedule setting, authorization code, seen record ids)
 * pass null through instead.
 */
class PreferencesRepository(
    private val appPreferences: AppPreferences,
    private val userPreferences: UserPreferences,
    private val alarmPreferences: AlarmPreferences,
    private val sessionPreferences: SessionPreferences,
    private val maxPreferences: MaxPreferences,
    private val authPreferences: AuthPreferences,
    private val remoteConfigPreferences: RemoteConfigPreferences,
    private val nonClearablePreferences: NonClearablePreferences,
) {

    /**
     * "" stands for a missing id. Callers comparing against it cannot distinguish that case from
     * an id that was explicitly stored empty.
     */
    fun getDeviceId(): String = appPreferences.getDeviceId() ?: ""
    fun isShowMonthReviewPopup(): Boolean = appPreferences.isShowMonthReviewPopup()
    fun setShowMonthReviewPopup(value: Boolean) { appPreferences.setShowMonthReviewPopup(value) }
    fun setSleepGuideLastFetchIndex(value: Int) { sessionPreferences.setSleepGuideLastFetchIndex(value) }
    fun setBedMinutes(value: Long) { alarmPreferences.setBedMinutes(value) }

    fun getModelName(): String = appPreferences.getModelName() ?: ""
    fun isDebugAnalytics(): Boolean = appPreferences.isDebugAnalytics()
    fun setDebugAnalytics(value: Boolean) { appPreferences.setDebugAnalytics(value) }
    fun setDayZeroReportNightsTracked(value: Int) { sessionPreferences.setDayZeroReportNightsTracked(value) }
    fun setStreakCounter(value: Int) { sessionPreferences.setStreakCounter(value) }

    fun getGaTag(): String = appPreferences.getGaTag() ?: ""
    fun isShowSeventhDayReviewPopup(): Boolean = appPreferences.isShowSeventhDayReviewPopup()
    fun setAuthProvider(provider: String) { userPreferences.setAuthProvider(provider) }
    fun setLastShownNotification(value: Int) { appPreferences.setLastShownNotification(value) }
    fun setTestPurchaseToken(value: String?) { sessionPreferences.setTestPurchaseToken(value) }

    fun getUserProfile(): UserProfile? = userPreferences.getUserProfile()
    fun isAskLocation(): Boolean = appPreferences.isAskLocation()
    /**
     * Accepts null, which is passed through to authPreferences unchanged.
     */
    fun setAuthState(state: net.openid.appauth.d_2?) { authPreferences.setAuthState(state) }
    fun setLastWeekStartDate(date: String) { appPreferences.setLastWeekStartDate(date) }
    fun setTestPurchaseSkus(value: String?) { sessionPreferences.setTestPurchaseSkus(value) }

    fun getFcmToken(): String = appPreferences.getFcmToken() ?: ""
    fun getSleepGuideLastFetchIndex(): Int = sessionPreferences.getSleepGuideLastFetchIndex()
    fun setBedTimeFrame(frame: TimeFrame?) { appPreferences.setBedTimeFrame(frame) }
    fun setDebugTrt(value: Int) { appPreferences.setDebugTrt(value) }
    fun setWakeMinutes(value: Long) { alarmPreferences.setWakeMinutes(value) }

    fun getFirebaseAuthToken(): String = appPreferences.getFirebaseAuthToken() ?: ""
    fun getPresleepQuestionsTime(): Long = sessionPreferences.getPresleepQuestionsTime()
    fun setSessionCounter(value: Int) { sessionPreferences.setSessionCounter(value) }
    fun setDayZeroReportAvailableOnSolutions(value: Boolean) { sessionPreferences.setDayZeroReportAvailableOnSolutions(value) }
    fun setAlarmWindow(value: Long) { alarmPreferences.setAlarmWindow(value) }

    fun getForcedAlarmState(): Int = alarmPreferences.getForcedAlarmState()
    fun getDayZeroReportNightsTracked(): Int = sessionPreferences.getDayZeroReportNightsTracked()
    /**
     * Stored as toString() and read back through BetaStatus.valueOf without case folding, so
     * toString() must return exactly the constant name.
     */
    fun setActiveBeta(status: BetaStatus) { appPreferences.setActiveBeta(status.toString()) }
    fun setPromoCodeRedemptionUrl(value: String?) { appPreferences.setPromoCodeRedemptionUrl(value) }
    fun setWakeTime(time: String) { alarmPreferences.setWakeTime(time) }

    fun getLastWeekStartDate(): String = appPreferences.getLastWeekStartDate() ?: ""
    fun isDayZeroReportAvailableOnSolutions(): Boolean = sessionPreferences.isDayZeroReportAvailableOnSolutions()
    fun setPremiumNuggetDismissed(value: Boolean) { sessionPreferences.setPremiumNuggetDismissed(value) }
    fun setLastTrackedSleepScore(value: Int) { sessionPreferences.setLastTrackedSleepScore(value) }
    fun setPresleepQuestionsTime(value: Long) { sessionPreferences.setPresleepQuestionsTime(value) }

    fun isGotoTrackingUsed(): Boolean = appPreferences.isGotoTrackingUsed()
    fun getAnnualSubscriptionId(): String = appPreferences.getAnnualSubscriptionId() ?: ""
    fun setDebugLightSleep(value: Boolean) { sessionPreferences.setDebugLightSleep(value) }
    fun setNightsTracked(value: Int) { userPreferences.setNightsTracked(value) }
    fun setShowSeventhDayReviewPopup(value: Boolean) { appPreferences.setShowSeventhDayReviewPopup(value) }

    fun isGenerateFakeRecords(): Boolean = appPreferences.isGenerateFakeRecords()
    fun isPremiumNuggetDismissed(): Boolean = sessionPreferences.isPremiumNuggetDismissed()
    fun setDayZeroReportMonthAndYear(value: Pair<Int, Int>?) { sessionPreferences.setDayZeroReportMonthAndYear(value) }
    fun setAuthorizationCode(value: String?) { authPreferences.setAuthorizationCode(value) }
    fun setAlarmVolume(value: Float) { appPreferences.setAlarmVolume(value) }

    fun isUserAccessedLifestyleTrends(): Boolean = appPreferences.isUserAccessedLifestyleTrends()
    fun getStreakCounter(): Int = sessionPreferences.getStreakCounter()
    fun setLastTrackedTotalRecordingTime(value: Int) { sessionPreferences.setLastTrackedTotalRecordingTime(value) }
    fun setLastSavedAnswersUpdate(value: Long) { sessionPreferences.setLastSavedAnswersUpdate(value) }
    fun setAskLocation(value: Boolean) { appPreferences.setAskLocation(value) }

    fun isReviewPromptScheduled(): Boolean = sessionPreferences.isReviewPromptScheduled()
    /**
     * Unlike most String getters here, this returns null when unset rather than "".
     */
    fun getTestPurchaseToken(): String? = sessionPreferences.getTestPurchaseToken()
    fun setCurrentlyTracking(value: Boolean) { sessionPreferences.setCurrentlyTracking(value) }
    fun setLastHealthConnectSync(value: Long) { sessionPreferences.setLastHealthConnectSync(value) }
    fun setUserEmail(email: String) { userPreferences.setUserEmail(email) }

    fun getLastSavedAnswersUpdate(): Long = sessionPreferences.getLastSavedAnswersUpdate()
    fun getTestPurchaseSkus(): String? = sessionPreferences.getTestPurchaseSkus()
    fun setNuggetsCount(value: Int) { sessionPreferences.setNuggetsCount(value) }
    fun setShouldFetchDayZeroOnBackground(value: Boolean) { sessionPreferences.setShouldFetchDayZeroOnBackground(value) }
    fun setFirstName(firstName: String) { userPreferences.setFirstName(firstName) }

    fun getLastPricing(): String = sessionPreferences.getLastPricing() ?: ""
    fun getBedMinutes(): Long = alarmPreferences.getBedMinutes()
    fun setTokenTtlMilliseconds(value: Long) { sessionPreferences.setTokenTtlMilliseconds(value) }
    fun setMonthlySubscriptionId(value: String) { appPreferences.setMonthlySubscriptionId(value) }
    fun setUserId(userId: String) { userPreferences.setUserId(userId) }

    fun getLastTrackedSleepScore(): Int = sessionPreferences.getLastTrackedSleepScore()
    fun getWakeMinutes(): Long = alarmPreferences.getWakeMinutes()
    fun setLastHistoryUpdate(value: Long) { sessionPreferences.setLastHistoryUpdate(value) }
    fun setAnnualSubscriptionId(value: String) { appPreferences.setAnnualSubscriptionId(value) }
    fun setLastName(lastName: String) { userPreferences.setLastName(lastName) }

    fun getLastHealthConnectSync(): Long = sessionPreferences.getLastHealthConnectSync()
    fun getTokenTtlMilliseconds(): Long = sessionPreferences.getTokenTtlMilliseconds()
    fun setAskHealthConnectPermissionShown(value: Long) { sessionPreferences.setAskHealthConnectPermissionShown(value) }
    fun setDaysSinceTracked(value: Int) { appPreferences.setDaysSinceTracked(value) }
    fun setLoggedIn(value: Boolean) { userPreferences.setLoggedIn(value) }

    fun getLastHistoryUpdate(): Long = sessionPreferences.getLastHistoryUpdate()
    fun isFirstDay(): Boolean = appPreferences.isFirstDay()
    fun setLatestPollId(value: Int) { appPreferences.setLatestPollId(value) }
    fun setRefreshToken(token: String) { userPreferences.setRefreshToken(token) }
    fun setLoggedIntoIntercom(value: Boolean) { userPreferences.setLoggedIntoIntercom(value) }

    fun getLastTrackedTotalRecordingTime(): Int = sessionPreferences.getLastTrackedTotalRecordingTime()
    fun getAlarmVolume(): Float = appPreferences.getAlarmVolume()
    fun setTimesShown(value: Int) { appPreferences.setTimesShown(value) }
    /**
     * Remote config values live in remoteConfigPreferences, which clearAll() skips. This JSON and
     * its siblings (gender text, login button container, login carousel, config token) persist
     * across a clear.
     */
    fun setForceUpdateJson(json: String) { remoteConfigPreferences.setForceUpdateJson(json) }
    fun setGotoTrackingUsed(value: Boolean) { appPreferences.setGotoTrackingUsed(value) }

    fun getNuggetsCount(): Int = sessionPreferences.getNuggetsCount()
    fun getUserEmail(): String = userPreferences.getUserEmail() ?: ""
    fun setShouldShowDayZeroStatusDialog(value: Boolean) { sessionPreferences.setShouldShowDayZeroStatusDialog(value) }
    fun setGenderTextJson(json: String) { remoteConfigPreferences.setGenderTextJson(json) }
    /**
     * Stored as toString() and read back by name after uppercasing. The value only round-trips if
     * toString() yields the constant name in some letter case.
     */
    fun setValidationStatus(status: ValidationStatus2) { appPreferences.setValidationStatus(status.toString()) }

    fun getLatestPollId(): Int = appPreferences.getLatestPollId()
    fun getFirstName(): String = userPreferences.getFirstName() ?: ""
    fun setDebugSleepScore(value: Int) { appPreferences.setDebugSleepScore(value) }
    fun setConfigToken(token: String) { remoteConfigPreferences.setConfigToken(token) }
    fun setWakeTimeFrame(frame: TimeFrame?) { appPreferences.setWakeTimeFrame(frame) }

    fun getMonthlySubscriptionId(): String = appPreferences.getMonthlySubscriptionId() ?: ""
    fun getLastName(): String = userPreferences.getLastName() ?: ""
    fun setDebugBodyScore(value: Int) { appPreferences.setDebugBodyScore(value) }
    fun setLoginButtonContainerJson(json: String) { remoteConfigPreferences.setLoginButtonContainerJson(json) }
    fun setSmartAlarmSounds(value: Int) { alarmPreferences.setSmartAlarmSounds(value) }

    fun getTimesShown(): Int = appPreferences.getTimesShown()
    fun getUserId(): String = userPreferences.getUserId() ?: ""
    fun setDebugMindScore(value: Int) { appPreferences.setDebugMindScore(value) }
    fun setLoginCarouselJson(json: String) { remoteConfigPreferences.setLoginCarouselJson(json) }
    fun setGenerateFakeRecords(value: Boolean) { appPreferences.setGenerateFakeRecords(value) }

    fun isDebugLightSleep(): Boolean = sessionPreferences.isDebugLightSleep()
    /**
     * The stored text is uppercased before the lookup, so a name saved in any letter case resolves
     * to its constant. When nothing is stored, the lookup runs on "", and Enum.valueOf throws
     * IllegalArgumentException for any string that is not a constant name. Calling this before
     * setValidationStatus has run therefore throws.
     */
    fun getValidationStatus(): ValidationStatus2 =
        ValidationStatus2.valueOf((appPreferences.getValidationStatus() ?: "").uppercase())
    fun setPromoCodeOfferName(value: String) { appPreferences.setPromoCodeOfferName(value) }
    fun setUserAccessedLifestyleTrends(value: Boolean) { appPreferences.setUserAccessedLifestyleTrends(value) }
    fun setAlarmStartTimeInDay(value: Long) { alarmPreferences.setAlarmStartTimeInDay(value) }

    fun getSleepScheduleSetting(): String? = appPreferences.getSleepScheduleSetting()
    fun getWakeTimeFrame(): TimeFrame? = appPreferences.getWakeTimeFrame()
    fun setDeviceId(id: String) { appPreferences.setDeviceId(id) }
    fun setPremiumNuggetDismissalTime(value: Long) { sessionPreferences.setPremiumNuggetDismissalTime(value) }

    fun getNumOfSleepRecords(): Int = sessionPreferences.getNumOfSleepRecords()
    fun getSmartAlarmSounds(): Int = alarmPreferences.getSmartAlarmSounds()
    fun setModelName(model: String) { appPreferences.setModelName(model) }
    fun setSeenCloudSignalRecordIds(list: ArrayList<String>) { appPreferences.setSeenCloudSignalRecordIds(list) }

    fun getNightsTracked(): Int = userPreferences.getNightsTracked()
    fun isShowUpgradeToPremiumPop(): Boolean = appPreferences.isShowUpgradeToPremiumPop()
    fun setFirstDay(value: Boolean) { appPreferences.setFirstDay(value) }
    fun setServiceConfiguration(configuration: net.openid.appauth.f_2?) { authPreferences.setServiceConfiguration(configuration) }

    // Remote config and non-clearable preferences are intentionally kept.
    fun clearAll() {
        appPreferences.clear()
        userPreferences.clear()
        alarmPreferences.clear()
        sessionPreferences.clear()
        maxPreferences.clear()
        authPreferences.clear()
    }

    fun getAuthorizationCode(): String? = authPreferences.getAuthorizationCode()
    fun isCurrentlyTracking(): Boolean = sessionPreferences.isCurrentlyTracking()
    fun setShouldShowPlanPromoCodeDialog(value: Boolean) { appPreferences.setShouldShowPlanPromoCodeDialog(value) }
    fun setShowCoachFeature(value: Boolean) { sessionPreferences.setShowCoachFeature(value) }

    fun getAccessToken(): String = userPreferences.getAccessToken() ?: ""
    fun getAskHealthConnectPermissionShown(): Long = sessionPreferences.getAskHealthConnectPermissionShown()
    fun shouldShowPlanPromoCodeDialog(): Boolean = appPreferences.shouldShowPlanPromoCodeDialog()
    /**
     * Null or invalid profiles are dropped without any error, and the previously stored profile
     * stays in place. After a rejected save, getUserProfile() still returns the older data.
     */
    fun saveUserProfile(profile: UserProfile?) {
        if (profile != null && Profile.isProfileValid(profile)) {
            userPreferences.setUserProfile(profile)
        }
    }
    fun setNumOfSleepRecords(value: Int) { sessionPreferences.setNumOfSleepRecords(value) }

    fun getWakeWindow(): Int = alarmPreferences.getWakeWindow()
    fun getPremiumNuggetDismissalTime(): Long = sessionPreferences.getPremiumNuggetDismissalTime()
    fun isLatestPollEnabled(): Boolean = appPreferences.isLatestPollEnabled()
    fun setFcmToken(token: String) { appPreferences.setFcmToken(token) }
    fun setBetaNuggetHidePostUserFeedback(value: Boolean) { sessionPreferences.setBetaNuggetHidePostUserFeedback(value) }

    fun getDeepLinkUrl(): String? = appPreferences.getDeepLinkUrl()
    fun getPromoCodeOfferName(): String = appPreferences.getPromoCodeOfferName() ?: ""
    fun isShowNoSignalNugget(): Boolean = appPreferences.isShowNoSignalNugget()
    fun setFirebaseAuthToken(token: String) { appPreferences.setFirebaseAuthToken(token) }
    fun setPurchaseDialogShown(value: Boolean) { sessionPreferences.setPurchaseDialogShown(value) }

    fun shouldFetchDayZeroOnBackground(): Boolean = sessionPreferences.shouldFetchDayZeroOnBackground()
    fun getPromoCodeRedemptionUrl(): String = appPreferences.getPromoCodeRedemptionUrl() ?: ""
    fun shouldShowDayZeroStatusDialog(): Boolean = sessionPreferences.shouldShowDayZeroStatusDialog()
    fun setLatestPollEnabled(value: Boolean) { appPreferences.setLatestPollEnabled(value) }
    /**
     * Routed to nonClearablePreferences rather than appPreferences, so this flag survives
     * clearAll().
     */
    fun setShouldShowDalvinexPromoDialog(value: Boolean) { nonClearablePreferences.setShouldShowDalvinexPromoDialog(value) }

    fun isShowCoachFeature(): Boolean = sessionPreferences.isShowCoachFeature()
    fun getLastShownNotification(): Int = appPreferences.getLastShownNotification()
    fun isLoggedIn(): Boolean = userPreferences.isLoggedIn()
    fun setFirstDayDate(value: Long) { appPreferences.setFirstDayDate(value) }
    fun setFirstTimeInScheduler(value: Boolean) { sessionPreferences.setFirstTimeInScheduler(value) }

    fun isShowSonarActivity(): Boolean = appPreferences.isShowSonarActivity()
    fun getRefreshToken(): String = userPreferences.getRefreshToken() ?: ""
    fun isResearchMode(): Boolean = appPreferences.isResearchMode()
    fun setLogYourDayEnabled(value: Boolean) { sessionPreferences.setLogYourDayEnabled(value) }
    fun setShowNoSignalNugget(value: Boolean) { appPreferences.setShowNoSignalNugget(value) }

    @Throws(JSONException::class)
    fun getAuthState(): net.openid.appauth.d_2? = authPreferences.getAuthState()
    fun getForceUpdateJson(): String = remoteConfigPreferences.getForceUpdateJson() ?: ""
    fun isBetaNuggetHidePostUserFeedback(): Boolean = sessionPreferences.isBetaNuggetHidePostUserFeedback()
    fun setForcedAlarmState(value: Int) { alarmPreferences.setForcedAlarmState(value) }
    fun setChooseAGoalAccessed(value: Boolean) { sessionPreferences.setChooseAGoalAccessed(value) }

    fun getBedTimeFrame(): TimeFrame? = appPreferences.getBedTimeFrame()
    fun getGenderTextJson(): String = remoteConfigPreferences.getGenderTextJson() ?: ""
    fun isPurchaseDialogShown(): Boolean = sessionPreferences.isPurchaseDialogShown()
    fun setFreeUser(value: Boolean) { userPreferences.setFreeUser(value) }
    fun setResearchMode(value: Boolean) { appPreferences.setResearchMode(value) }

    fun getSessionCounter(): Int = sessionPreferences.getSessionCounter()
    fun getLoginButtonContainerJson(): String = remoteConfigPreferences.getLoginButtonContainerJson() ?: ""
    fun isFirstTimeInScheduler(): Boolean = sessionPreferences.isFirstTimeInScheduler()
    fun setGaTag(tag: String) { appPreferences.setGaTag(tag) }
    fun setGenerateFakeAbsenceRecords(value: Boolean) { appPreferences.setGenerateFakeAbsenceRecords(value) }

    /**
     * Unlike getValidationStatus, there is no case folding here, so the stored text must match a
     * constant name exactly. An unset value becomes "", and valueOf throws
     * IllegalArgumentException for it.
     */
    fun getActiveBeta(): BetaStatus = BetaStatus.valueOf(appPreferences.getActiveBeta() ?: "")
    fun getLoginCarouselJson(): String = remoteConfigPreferences.getLoginCarouselJson() ?: ""
    fun isGenerateFakeAbsenceRecords(): Boolean = appPreferences.isGenerateFakeAbsenceRecords()
    fun setShowPollNotification(value: Boolean) { appPreferences.setShowPollNotification(value) }
    fun setShowPollResultNotification(value: Boolean) { appPreferences.setShowPollResultNotification(value) }

    fun isLogYourDayEnabled(): Boolean = sessionPreferences.isLogYourDayEnabled()
    fun getAskHealthConnectUpdateShown(): Long = sessionPreferences.getAskHealthConnectUpdateShown()
    fun isChooseAGoalAccessed(): Boolean = sessionPreferences.isChooseAGoalAccessed()
    fun setShowUpgradeToPremiumPop(value: Boolean) { appPreferences.setShowUpgradeToPremiumPop(value) }
    fun setShowSonarActivity(value: Boolean) { appPreferences.setShowSonarActivity(value) }

    fun isSleepGuideFirstAccess(): Boolean = sessionPreferences.isSleepGuideFirstAccess()
    /**
     * Returns null when nothing is stored, so callers must handle null as well as an empty list.
     */
    fun getSeenCloudSignalRecordIds(): ArrayList<String>? = appPreferences.getSeenCloudSignalRecordIds()
    fun isRecordedSleepLastNight(): Boolean = sessionPreferences.isRecordedSleepLastNight()
    fun setShowPermissionUpgrade(value: Boolean) { appPreferences.setShowPermissionUpgrade(value) }
    fun setShowThirdDayReviewPopup(value: Boolean) { appPreferences.setShowThirdDayReviewPopup(value) }

    fun getDayZeroReportMonthAndYear(): Pair<Int, Int>? = sessionPreferences.getDayZeroReportMonthAndYear()
    fun getLastNuggetId(): Int = sessionPreferences.getLastNuggetId()

    fun isInternalUser(): Boolean {
        val isInternalAccount = userPreferences.getUserEmail()?.lowercase()?.contains("@internal.example") == true
        return isInternalAccount
    }

    fun setDriftDebugAudioRecording(value: Boolean) { appPreferences.setDriftDebugAudioRecording(value) }
    fun setAppUpdated(value: Boolean) { appPreferences.setAppUpdated(value) }

    fun getDayZeroReportAverageTimeInBed(): Int = sessionPreferences.getDayZeroReportAverageTimeInBed()
    fun isDayZeroReportShownOnce(): Boolean = sessionPreferences.isDayZeroReportShownOnce()
    fun isAlarmState(): Boolean = alarmPreferences.isAlarmState()
    fun setReviewPromptScheduled(value: Boolean) { sessionPreferences.setReviewPromptScheduled(value) }
    fun setPollDialogHidden(value: Boolean) { appPreferences.setPollDialogHidden(value) }

    fun isInvalidTrackingRecord(): Boolean = sessionPreferences.isInvalidTrackingRecord()

    // When scheduled, fires once the tracked day count reaches 7; otherwise fires on every third call.
    fun shouldTriggerPrompt(): Boolean {
        // While a prompt is scheduled, the session counter is neither read nor changed, so the
        // every-third-call cadence pauses and resumes from its old value afterwards.
        if (isReviewPromptScheduled()) {
            // The day count comes from getDaysSinceTracked, which getDaysSinceFirstDay zeroes only
            // when it first initializes the first-day date. Any other change goes through
            // setDaysSinceTracked.
            if (getDaysSinceTracked() >= 7) {
                // The flag is cleared before returning true so the scheduled prompt fires once.
                // Later calls fall back to the session counter.
                setReviewPromptScheduled(false)
                return true
            }
            return false
        }
        // Counter walk from 0: the first call stores 1, the second stores 2, and the third sees 2
        // > 1, resets to 0 and returns true. Because the test is > rather than ==, a counter
        // pushed higher through setSessionCounter fires on the very next call.
        if (getSessionCounter() > 1) {
            setSessionCounter(0)
            return true
        }
        setSessionCounter(getSessionCounter() + 1)
        return false
    }

    fun isShowPollNotification(): Boolean = appPreferences.isShowPollNotification()
    fun setSleepGuideFirstAccess(value: Boolean) { sessionPreferences.setSleepGuideFirstAccess(value) }
    fun setDeviceRegistered(value: Boolean) { appPreferences.setDeviceRegistered(value) }

    fun getBetaNuggetClosed(): Int = sessionPreferences.getBetaNuggetClosed()
    fun isJustSignedUp(): Boolean = sessionPreferences.isJustSignedUp()
    fun isLoggedIntoIntercom(): Boolean = userPreferences.isLoggedIntoIntercom()
    fun setRecordedSleepLastNight(value: Boolean) { sessionPreferences.setRecordedSleepLastNight(value) }
    fun setUserConsentQuestionUploaded(value: Boolean) { appPreferences.setUserConsentQuestionUploaded(value) }

    fun getDateViewed(): Long = sessionPreferences.getDateViewed()
    fun isExperimentalFeatureEnabled(): Boolean = false
    fun isFreeUser(): Boolean = userPreferences.isFreeUser()
    fun setAskHealthConnectUpdateShown(value: Long) { sessionPreferences.setAskHealthConnectUpdateShown(value) }
    fun setDayZeroReportShownOnce(value: Boolean) { sessionPreferences.setDayZeroReportShownOnce(value) }

    fun getSleepGuideLastUpdate(): Long = sessionPreferences.getSleepGuideLastUpdate()
    fun isAskHealthConnectPermission(): Boolean = sessionPreferences.isAskHealthConnectPermission()
    fun isShowPollResultNotification(): Boolean = appPreferences.isShowPollResultNotification()
    fun setDateViewed(value: Long) { sessionPreferences.setDateViewed(value) }
    fun setLastNuggetId(value: Int) { sessionPreferences.setLastNuggetId(value) }

    fun getDaysSinceTracked(): Int = appPreferences.getDaysSinceTracked()
    fun isShowPermissionUpgrade(): Boolean = appPreferences.isShowPermissionUpgrade()
    fun setAccessToken(token: String) { userPreferences.setAccessToken(token) }
    fun setLastPricing(price: String) { sessionPreferences.setLastPricing(price) }
    fun setSleepGuideLastUpdate(value: Long) { sessionPreferences.setSleepGuideLastUpdate(value) }

    // Starts the first-day clock on first use and resets the tracked day count.
    fun getDaysSinceFirstDay(): Int {
        var firstDayDate = appPreferences.getFirstDayDate()
        // 0L is taken as "never set". On this path the current time is stored, the tracked day
        // count is zeroed, and the function returns 0. Later calls reuse the stored date and leave
        // the tracked day count alone.
        if (firstDayDate == 0L) {
            firstDayDate = Date().time
            appPreferences.setFirstDayDate(firstDayDate)
            appPreferences.setDaysSinceTracked(0)
        }
        // Wall-clock milliseconds are divided by 86,400,000 (one day) and truncated. For example,
        // 36 hours after the first day gives 1, and 47 hours still gives 1. This counts elapsed
        // 24-hour spans, not calendar dates, so 23:00 to 01:00 the next day gives 0. A device
        // clock set back before firstDayDate yields a negative result.
        return ((Date().time - firstDayDate) / 86400000).toInt()
    }

    fun isAppReviewed(): Boolean = sessionPreferences.isAppReviewed()
    fun setWakeWindow(value: Int) { alarmPreferences.setWakeWindow(value) }
    fun setInvalidTrackingRecord(value: Boolean) { sessionPreferences.setInvalidTrackingRecord(value) }
    fun setDayZeroReportAverageTimeInBed(value: Int) { sessionPreferences.setDayZeroReportAverageTimeInBed(value) }

    fun getDebugSleepScore(): Int = appPreferences.getDebugSleepScore()
    fun isShowThirdDayReviewPopup(): Boolean = appPreferences.isShowThirdDayReviewPopup()
    fun setLastAlarmTime(value: Long) { alarmPreferences.setLastAlarmTime(value) }
    fun setBetaNuggetClosed(value: Int) { sessionPreferences.setBetaNuggetClosed(value) }
    fun setJustSignedUp(value: Boolean) { sessionPreferences.setJustSignedUp(value) }

    fun isSleepScheduleSet(): Boolean = sessionPreferences.isSleepScheduleSet()
    fun isDriftDebugAudioRecording(): Boolean = appPreferences.isDriftDebugAudioRecording()
    fun setDeepLinkUrl(value: String?) { appPreferences.setDeepLinkUrl(value) }
    fun setBetaNuggetHideDate(value: Long) { sessionPreferences.setBetaNuggetHideDate(value) }
    fun setSleepScheduleSetting(setting: String) { appPreferences.setSleepScheduleSetting(setting) }

    fun getDebugBodyScore(): Int = appPreferences.getDebugBodyScore()
    fun isAppUpdated(): Boolean = appPreferences.isAppUpdated()
    fun setAskHealthConnectPermission(value: Boolean) { sessionPreferences.setAskHealthConnectPermission(value) }
    fun setLastSleepTracking(value: Long) { sessionPreferences.setLastSleepTracking(value) }
    fun setAlarmState(value: Boolean) { alarmPreferences.setAlarmState(value) }

    fun getDebugMindScore(): Int = appPreferences.getDebugMindScore()
    fun isPollDialogHidden(): Boolean = appPreferences.isPollDialogHidden()
    fun setAppReviewed(value: Boolean) { sessionPreferences.setAppReviewed(value) }
    fun setLastSleepTrackingEnd(value: Long) { sessionPreferences.setLastSleepTrackingEnd(value) }
    fun setSleepScheduleSet(value: Boolean) { sessionPreferences.setSleepScheduleSet(value) }

    fun getDebugTrt(): Int = appPreferences.getDebugTrt()
    fun isDeviceRegistered(): Boolean = appPreferences.isDeviceRegistered()
    fun setSonarDemoAccessed(value: Boolean) { sessionPreferences.setSonarDemoAccessed(value) }
    fun setLastStreakUpdateTime(value: Long) { sessionPreferences.setLastStreakUpdateTime(value) }
    fun setAskHealthConnectUpdate(value: Boolean) { sessionPreferences.setAskHealthConnectUpdate(value) }
}
