/*
 * Gathers eight preference stores behind one class so the rest of the app reads and writes
 * settings through a single object. Most methods forward one value to or from one store. String
 * getters turn a missing value into an empty string, and the enum getters parse a stored name back
 * into a constant. A few methods hold logic of their own: saving a profile only when it passes
 * Profile.isProfileValid, the third-call and seventh-day review prompt counter, and the first-day
 * clock that getDaysSinceFirstDay starts on its first call and that shouldTriggerPrompt later
 * reads through the tracked day count. The members after the plain forwarders are further names
 * for the same keys, plus getters and setters that use a named key from the companion object
 * directly on a store's prefs and editor.
 */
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
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationServiceConfiguration
import org.json.JSONException
import java.util.Date

/**
 * Each constructor argument is a separate store, and a value lives in whichever store its
 * forwarder names. maxPreferences is used only by clearAll. nonClearablePreferences is used only
 * by setShouldShowDalvinexPromoDialog, and clearAll does not touch it.
 */
class AppPreferences(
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
     * Reads the id that setDeviceId writes. An unset id comes back as an empty string, as with
     * every String getter here that ends in ?: "", so a caller cannot tell an unset value from a
     * stored empty one.
     */
    fun getDeviceId(): String = appPreferences.getVisionIosId() ?: ""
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

    /**
     * Returns null when no profile has been kept. A value can get here only through
     * saveUserProfile, which skips null and invalid profiles.
     */
    fun getUserProfile(): UserProfile? = userPreferences.userProfile
    fun isAskLocation(): Boolean = appPreferences.isAskLocation()
    /**
     * Passes the request, null included, to the auth store. getAuthState reads it back and is
     * declared to throw JSONException, so reading can fail where writing did not.
     */
    fun setAuthState(state: AuthorizationRequest?) { authPreferences.setAuthRequest(state) }
    fun setLastWeekStartDate(date: String) { appPreferences.setLastWeekStartDate(date) }
    fun setTestPurchaseSkus(value: String?) { sessionPreferences.setTestPurchaseSKUs(value) }

    fun getFcmToken(): String = appPreferences.getFcmToken() ?: ""
    fun getSleepGuideLastFetchIndex(): Int = sessionPreferences.getSleepGuideLastFetchIndex()
    /**
     * Writes the frame straight to the app store's bedTimeFrame property, and getBedTimeFrame
     * reads the same property back. Null is passed through.
     */
    fun setBedTimeFrame(frame: TimeFrame?) { appPreferences.bedTimeFrame = frame }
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
     * Stores the enum's toString() text. getActiveBeta hands that text to valueOf without changing
     * case, so the round trip works only while toString() returns the constant's exact name.
     */
    fun setActiveBeta(status: BetaStatus) { appPreferences.setActiveBeta(status.toString()) }
    fun setPromoCodeRedemptionUrl(value: String?) { appPreferences.setPromoCodeRedemptionUrl(value) }
    fun setWakeTime(time: String) { alarmPreferences.setWakeTime(time) }

    fun getLastWeekStartDate(): String = appPreferences.getLastWeekStartDate() ?: ""
    fun isDayZeroReportAvailableOnSolutions(): Boolean = sessionPreferences.getDayZeroReportAvailableOnSolutions()
    fun setPremiumNuggetDismissed(value: Boolean) { sessionPreferences.setPremiumNuggetDismissed(value) }
    fun setLastTrackedSleepScore(value: Int) { sessionPreferences.setLastTrackedSleepScore(value) }
    fun setPresleepQuestionsTime(value: Long) { sessionPreferences.setPresleepQuestionsTime(value) }

    fun isGotoTrackingUsed(): Boolean = appPreferences.getIsGotoTrackingUsed()
    fun getAnnualSubscriptionId(): String = appPreferences.getAnnualSubscriptionId() ?: ""
    fun setDebugLightSleep(value: Boolean) { sessionPreferences.setDebugLightSleep(value) }
    fun setNightsTracked(value: Int) { userPreferences.nightsTracked = value }
    fun setShowSeventhDayReviewPopup(value: Boolean) { appPreferences.setShowSeventhDayReviewPopup(value) }

    fun isGenerateFakeRecords(): Boolean = appPreferences.isGenerateFakeRecords()
    fun isPremiumNuggetDismissed(): Boolean = sessionPreferences.getPremiumNuggetDismissed()
    /**
     * Hands the month-and-year pair, or null, to the session store. getDayZeroReportMonthAndYear
     * returns it in the same nullable form.
     */
    fun setDayZeroReportMonthAndYear(value: Pair<Int, Int>?) { sessionPreferences.setDayZeroReportMonthAndYearPair(value) }
    fun setAuthorizationCode(value: String?) { authPreferences.setAuthorizationCode(value) }
    fun setAlarmVolume(value: Float) { appPreferences.setAlarmVolume(value) }

    fun isUserAccessedLifestyleTrends(): Boolean = appPreferences.isUserAccessedLifestyleTrends()
    fun getStreakCounter(): Int = sessionPreferences.getStreakCounter()
    fun setLastTrackedTotalRecordingTime(value: Int) { sessionPreferences.setLastTrackedTotalRecordingTime(value) }
    fun setLastSavedAnswersUpdate(value: Long) { sessionPreferences.setLastSavedAnswersUpdate(value) }
    fun setAskLocation(value: Boolean) { appPreferences.setAskLocation(value) }

    fun isReviewPromptScheduled(): Boolean = sessionPreferences.isReviewPromptScheduled()
    fun getTestPurchaseToken(): String? = sessionPreferences.getTestPurchaseToken()
    fun setCurrentlyTracking(value: Boolean) { sessionPreferences.setCurrentlyTracking(value) }
    fun setLastHealthConnectSync(value: Long) { sessionPreferences.setLastHealthConnectSync(value) }
    fun setUserEmail(email: String) { userPreferences.userEmail = email }

    fun getLastSavedAnswersUpdate(): Long = sessionPreferences.getLastSavedAnswersUpdate()
    fun getTestPurchaseSkus(): String? = sessionPreferences.getTestPurchaseSKUs()
    fun setNuggetsCount(value: Int) { sessionPreferences.setNuggetsCount(value) }
    fun setShouldFetchDayZeroOnBackground(value: Boolean) { sessionPreferences.setShouldFetchDayZeroOnBackground(value) }
    fun setFirstName(firstName: String) { userPreferences.firstName = firstName }

    fun getLastPricing(): String = sessionPreferences.getLastPricing() ?: ""
    fun getBedMinutes(): Long = alarmPreferences.getBedMinutes()
    fun setTokenTtlMilliseconds(value: Long) { sessionPreferences.setTokenTtlMilliseconds(value) }
    fun setMonthlySubscriptionId(value: String) { appPreferences.setMonthlySubscriptionId(value) }
    fun setUserId(userId: String) { userPreferences.userId = userId }

    fun getLastTrackedSleepScore(): Int = sessionPreferences.getLastTrackedSleepScore()
    fun getWakeMinutes(): Long = alarmPreferences.getWakeMinutes()
    fun setLastHistoryUpdate(value: Long) { sessionPreferences.setLastHistoryUpdate(value) }
    fun setAnnualSubscriptionId(value: String) { appPreferences.setAnnualSubscriptionId(value) }
    fun setLastName(lastName: String) { userPreferences.lastName = lastName }

    fun getLastHealthConnectSync(): Long = sessionPreferences.getLastHealthConnectSync()
    fun getTokenTtlMilliseconds(): Long = sessionPreferences.getTokenTtlMilliseconds()
    fun setAskHealthConnectPermissionShown(value: Long) { sessionPreferences.setAskHealthConnectPermissionShown(value) }
    fun setDaysSinceTracked(value: Int) { appPreferences.setDaysSinceTracked(value) }
    fun setLoggedIn(value: Boolean) { userPreferences.loggedIn = value }

    fun getLastHistoryUpdate(): Long = sessionPreferences.getLastHistoryUpdate()
    fun isFirstDay(): Boolean = appPreferences.isFirstDay()
    fun setLatestPollId(value: Int) { appPreferences.setLatestPollId(value) }
    fun setRefreshToken(token: String) { userPreferences.refreshToken = token }
    fun setLoggedIntoIntercom(value: Boolean) { userPreferences.loggedIntoIntercom = value }

    fun getLastTrackedTotalRecordingTime(): Int = sessionPreferences.getLastTrackedTotalRecordingTime()
    fun getAlarmVolume(): Int = alarmPreferences.getForcedAlarmState()
    fun setTimesShown(value: Int) { appPreferences.setTimesShown(value) }
    fun setForceUpdateJson(json: String) { remoteConfigPreferences.setForceUpdateJson(json) }
    fun setGotoTrackingUsed(value: Boolean) { appPreferences.setGotoTrackingUsed(value) }

    fun getNuggetsCount(): Int = sessionPreferences.getNuggetsCount()
    fun getUserEmail(): String = userPreferences.userEmail ?: ""
    fun setShouldShowDayZeroStatusDialog(value: Boolean) { sessionPreferences.setShouldShowDayZeroStatusDialog(value) }
    fun setGenderTextJson(json: String) { remoteConfigPreferences.setGenderText(json) }
    /**
     * Stores toString() text. getValidationStatus upper-cases whatever it reads before the lookup,
     * so a lower-case or mixed-case stored name still resolves.
     */
    fun setValidationStatus(status: ValidationStatus2) { appPreferences.setValidationStatus(status.toString()) }

    fun getLatestPollId(): Int = appPreferences.getLatestPollId()
    fun getFirstName(): String = userPreferences.firstName ?: ""
    fun setDebugSleepScore(value: Int) { appPreferences.setDebugSleepScore(value) }
    fun setConfigToken(token: String) { remoteConfigPreferences.setConfigToken(token) }
    fun setWakeTimeFrame(frame: TimeFrame?) { appPreferences.wakeTimeFrame = frame }

    fun getMonthlySubscriptionId(): String = appPreferences.getMonthlySubscriptionId() ?: ""
    fun getLastName(): String = userPreferences.lastName ?: ""
    fun setDebugBodyScore(value: Int) { appPreferences.setDebugBodyScore(value) }
    fun setLoginButtonContainerJson(json: String) { remoteConfigPreferences.setLoginButtonContainer(json) }
    fun setSmartAlarmSounds(value: Int) { alarmPreferences.setSmartAlarmSounds(value) }

    fun getTimesShown(): Int = appPreferences.getTimesShown()
    fun getUserId(): String = userPreferences.userId ?: ""
    fun setDebugMindScore(value: Int) { appPreferences.setDebugMindScore(value) }
    fun setLoginCarouselJson(json: String) { remoteConfigPreferences.setLoginCarousel(json) }
    fun setGenerateFakeRecords(value: Boolean) { appPreferences.setGenerateFakeRecords(value) }

    fun isDebugLightSleep(): Boolean = sessionPreferences.getDebugLightSleep()
    /**
     * Upper-cases the stored text and passes it to valueOf. A stored "valid" becomes "VALID" and
     * resolves only if the enum has a constant of that name. A missing value becomes "", and
     * valueOf throws IllegalArgumentException for that and for any name that does not match.
     */
    fun getValidationStatus(): ValidationStatus2 =
        ValidationStatus2.valueOf((appPreferences.getValidationStatus() ?: "").uppercase())
    fun setPromoCodeOfferName(value: String) { appPreferences.setPromoCodeOfferName(value) }
    fun setUserAccessedLifestyleTrends(value: Boolean) { appPreferences.setUserAccessedLifestyleTrends(value) }
    fun setAlarmStartTimeInDay(value: Long) { alarmPreferences.setAlarmStartTimeInDay(value) }

    fun getSleepScheduleSetting(): String? = appPreferences.getSleepScheduleSetting()
    fun getWakeTimeFrame(): TimeFrame? = appPreferences.wakeTimeFrame
    fun setDeviceId(id: String) { appPreferences.setVisionIosId(id) }
    fun setPremiumNuggetDismissalTime(value: Long) { sessionPreferences.setPremiumNuggetDismissalTime(value) }

    fun getNumOfSleepRecords(): Int = sessionPreferences.getNumSleepRecords()
    fun getSmartAlarmSounds(): Int = alarmPreferences.getSmartAlarmSounds()
    fun setModelName(model: String) { appPreferences.setModelName(model) }
    /**
     * Hands the whole list to the app store. getSeenCloudSignalRecordIds and getAppTags read it
     * back, and getAppTags turns a missing list into an empty one.
     */
    fun setSeenCloudSignalRecordIds(list: ArrayList<String>) { appPreferences.setSeenCloudSignalRecordIds(list) }

    fun getNightsTracked(): Int = userPreferences.nightsTracked
    fun isShowUpgradeToPremiumPop(): Boolean = appPreferences.isShowUpgradeToPremiumPop()
    fun setFirstDay(value: Boolean) { appPreferences.setFirstDay(value) }
    /**
     * Writes the configuration through the auth store's setAuthConfiguration. setAuthRequest
     * further down forwards here as well, even though it takes the same configuration type.
     */
    fun setServiceConfiguration(configuration: AuthorizationServiceConfiguration?) { authPreferences.setAuthConfiguration(configuration) }

    // Remote config and non-clearable preferences are intentionally kept.
    fun clearAll() {
        // Six stores are wiped here. After this call the forwarders to those stores return their
        // stores' defaults, while getForceUpdateJson, getGenderTextJson,
        // getLoginButtonContainerJson, getLoginCarouselJson and the non-clearable promo flag keep
        // what they held.
        appPreferences.clear()
        userPreferences.clearAll()
        alarmPreferences.clear()
        sessionPreferences.clearAll()
        maxPreferences.clear()
        authPreferences.clear()
    }

    fun getAuthorizationCode(): String? = authPreferences.getAuthorizationCode()
    fun isCurrentlyTracking(): Boolean = sessionPreferences.getCurrentlyTracking()
    fun setShouldShowPlanPromoCodeDialog(value: Boolean) { appPreferences.setShouldShowPlanPromoCodeDialog(value) }
    fun setShowCoachFeature(value: Boolean) { sessionPreferences.setShowCoachFeature(value) }

    /**
     * The accessToken, userTokenB, userSalt and authToken members all read this value, and every
     * setter among them writes it. A write under any of those names is seen by all the others.
     */
    fun getAccessToken(): String = userPreferences.accessToken ?: ""
    fun getAskHealthConnectPermissionShown(): Long = sessionPreferences.getAskHealthConnectPermissionShown()
    fun shouldShowPlanPromoCodeDialog(): Boolean = appPreferences.isShouldShowPlanPromoCodeDialog()
    /**
     * Both checks must pass before anything is written. A null profile, or one that
     * Profile.isProfileValid rejects, is dropped without error and the previously kept profile
     * stays, so passing null cannot clear the stored profile.
     */
    fun saveUserProfile(profile: UserProfile?) {
        if (profile != null && Profile.isProfileValid(profile)) {
            userPreferences.userProfile = profile
        }
    }
    fun setNumOfSleepRecords(value: Int) { sessionPreferences.setNumSleepRecords(value) }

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

    fun shouldFetchDayZeroOnBackground(): Boolean = sessionPreferences.getShouldFetchDayZeroOnBackground()
    fun getPromoCodeRedemptionUrl(): String = appPreferences.getPromoCodeRedemptionUrl() ?: ""
    fun shouldShowDayZeroStatusDialog(): Boolean = sessionPreferences.getShouldShowDayZeroStatusDialog()
    fun setLatestPollEnabled(value: Boolean) { appPreferences.setLatestPollEnabled(value) }
    /**
     * Goes to the store that clearAll leaves alone, so this flag outlives a logout that calls
     * clearAll.
     */
    fun setShouldShowDalvinexPromoDialog(value: Boolean) { nonClearablePreferences.setShouldShowDalvinexPromoDialog(value) }

    fun isShowCoachFeature(): Boolean = sessionPreferences.getShowCoachFeature()
    fun getLastShownNotification(): Int = appPreferences.getLastShownNotification()
    fun isLoggedIn(): Boolean = userPreferences.loggedIn
    fun setFirstDayDate(value: Long) { appPreferences.setFirstDayDate(value) }
    fun setFirstTimeInScheduler(value: Boolean) { sessionPreferences.setFirstTimeInScheduler(value) }

    fun isShowSonarActivity(): Boolean = appPreferences.isToShowSonarActivity()
    fun getRefreshToken(): String = userPreferences.refreshToken ?: ""
    fun isResearchMode(): Boolean = appPreferences.isResearchMode()
    fun setLogYourDayEnabled(value: Boolean) { sessionPreferences.setLogYourDayEnabled(value) }
    fun setShowNoSignalNugget(value: Boolean) { appPreferences.setShowNoSignalNugget(value) }

    /**
     * The JSONException is declared so that Java callers must catch it. getAuthorizationRequest
     * forwards here and declares it too.
     */
    @Throws(JSONException::class)
    fun getAuthState(): AuthorizationRequest? = authPreferences.getAuthRequest()
    fun getForceUpdateJson(): String = remoteConfigPreferences.getForceUpdateJson() ?: ""
    fun isBetaNuggetHidePostUserFeedback(): Boolean = sessionPreferences.getBetaNuggetHidePostUserFeedback()
    fun setForcedAlarmState(value: Int) { alarmPreferences.setForcedAlarmState(value) }
    fun setChooseAGoalAccessed(value: Boolean) { sessionPreferences.setChooseAGoalAccessed(value) }

    fun getBedTimeFrame(): TimeFrame? = appPreferences.bedTimeFrame
    fun getGenderTextJson(): String = remoteConfigPreferences.getGenderText() ?: ""
    fun isPurchaseDialogShown(): Boolean = sessionPreferences.getPurchaseDialogShown()
    fun setFreeUser(value: Boolean) { userPreferences.freeUser = value }
    fun setResearchMode(value: Boolean) { appPreferences.setResearchMode(value) }

    fun getSessionCounter(): Int = sessionPreferences.getSessionCounter()
    fun getLoginButtonContainerJson(): String = remoteConfigPreferences.getLoginButtonContainer() ?: ""
    fun isFirstTimeInScheduler(): Boolean = sessionPreferences.getFirstTimeInScheduler()
    fun setGaTag(tag: String) { appPreferences.setGaTag(tag) }
    fun setGenerateFakeAbsenceRecords(value: Boolean) { appPreferences.setGenerateFakeAbsenceRecords(value) }

    /**
     * Looks up the stored name exactly as written, with no case change. A missing value becomes
     * "", and valueOf then throws IllegalArgumentException, as it does for any stored text that
     * names no constant.
     */
    fun getActiveBeta(): BetaStatus = BetaStatus.valueOf(appPreferences.getActiveBeta() ?: "")
    fun getLoginCarouselJson(): String = remoteConfigPreferences.getLoginCarousel() ?: ""
    fun isGenerateFakeAbsenceRecords(): Boolean = appPreferences.isGenerateFakeAbsenceRecords()
    fun setShowPollNotification(value: Boolean) { appPreferences.setShowPollNotification(value) }
    fun setShowPollResultNotification(value: Boolean) { appPreferences.setShowPollResultNotification(value) }

    fun isLogYourDayEnabled(): Boolean = sessionPreferences.getLogYourDayEnabled()
    fun getAskHealthConnectUpdateShown(): Long = sessionPreferences.getAskHealthConnectUpdateShown()
    fun isChooseAGoalAccessed(): Boolean = sessionPreferences.getChooseAGoalAccessed()
    fun setShowUpgradeToPremiumPop(value: Boolean) { appPreferences.setShowUpgradeToPremiumPop(value) }
    fun setShowSonarActivity(value: Boolean) { appPreferences.setToShowSonarActivity(value) }

    fun isSleepGuideFirstAccess(): Boolean = sessionPreferences.getIsSleepGuideFirstAccess()
    fun getSeenCloudSignalRecordIds(): ArrayList<String>? = appPreferences.getSeenCloudSignalRecordIds()
    fun isRecordedSleepLastNight(): Boolean = sessionPreferences.wasSleepTrackedLastNight()
    fun setShowPermissionUpgrade(value: Boolean) { appPreferences.setShowPermissionUpgrade(value) }
    fun setShowThirdDayReviewPopup(value: Boolean) { appPreferences.setShowThirdDayReviewPopup(value) }

    fun getDayZeroReportMonthAndYear(): Pair<Int, Int>? = sessionPreferences.getDayZeroReportMonthAndYearPair()
    fun getLastNuggetId(): Int = sessionPreferences.getLastNuggetId()

    fun isInternalUser(): Boolean {
        val isInternalAccount = userPreferences.userEmail?.lowercase()?.contains("@internal.example") == true
        return isInternalAccount
    }

    fun setDriftDebugAudioRecording(value: Boolean) { appPreferences.setDriftDebugAudioRecording(value) }
    fun setAppUpdated(value: Boolean) { appPreferences.setUpdatedApp(value) }

    fun getDayZeroReportAverageTimeInBed(): Int = sessionPreferences.getDayZeroReportAverageTimeInBed()
    fun isDayZeroReportShownOnce(): Boolean = sessionPreferences.getDayZeroReportShownOnce()
    fun isAlarmState(): Boolean = alarmPreferences.isAlarmState()
    fun setReviewPromptScheduled(value: Boolean) { sessionPreferences.setReviewPromptScheduled(value) }
    fun setPollDialogHidden(value: Boolean) { appPreferences.setPollDialogHidden(value) }

    fun isInvalidTrackingRecord(): Boolean = sessionPreferences.getIsInvalidTrackingRecord()

    // When scheduled, fires once the tracked day count reaches 7; otherwise fires on every third call.
    fun shouldTriggerPrompt(): Boolean {
        // While a prompt is scheduled, the session counter is neither read nor changed. Only the
        // day count decides, and the counter resumes where it stopped once the schedule is
        // cleared.
        if (isReviewPromptScheduled()) {
            // For example, a day count of 6 returns false and leaves the schedule set. At 7 the
            // schedule flag is cleared before returning true, so the next call falls through to
            // the counter path instead of firing again.
            if (getDaysSinceTracked() >= 7) {
                setReviewPromptScheduled(false)
                return true
            }
            return false
        }
        // The counter is checked before it is incremented. Starting at 0, the first call stores 1
        // and returns false, the second stores 2 and returns false, and the third sees 2 > 1,
        // resets to 0 and returns true.
        if (getSessionCounter() > 1) {
            setSessionCounter(0)
            return true
        }
        // The read and the write are separate store calls. Two callers racing here can both read
        // the same value and lose an increment.
        setSessionCounter(getSessionCounter() + 1)
        return false
    }

    fun isShowPollNotification(): Boolean = appPreferences.isShowPollNotification()
    fun setSleepGuideFirstAccess(value: Boolean) { sessionPreferences.setIsSleepGuideFirstAccess(value) }
    fun setDeviceRegistered(value: Boolean) { appPreferences.setDidRegisterDevice(value) }

    fun getBetaNuggetClosed(): Int = sessionPreferences.getBetaNuggetClosed()
    fun isJustSignedUp(): Boolean = sessionPreferences.isJustSignedUp()
    fun isLoggedIntoIntercom(): Boolean = userPreferences.loggedIntoIntercom
    fun setRecordedSleepLastNight(value: Boolean) { sessionPreferences.setSleepTrackedLastNight(value) }
    fun setUserConsentQuestionUploaded(value: Boolean) { appPreferences.setUserConsentQuestionUploaded(value) }

    fun getDateViewed(): Long = sessionPreferences.getDateViewed()
    fun isExperimentalFeatureEnabled(): Boolean = false
    fun isFreeUser(): Boolean = userPreferences.freeUser
    fun setAskHealthConnectUpdateShown(value: Long) { sessionPreferences.setAskHealthConnectUpdateShown(value) }
    fun setDayZeroReportShownOnce(value: Boolean) { sessionPreferences.setDayZeroReportShownOnce(value) }

    fun getSleepGuideLastUpdate(): Long = sessionPreferences.getSleepGuideLastUpdate()
    fun isAskHealthConnectPermission(): Boolean = sessionPreferences.getAskHealthConnectPermission()
    fun isShowPollResultNotification(): Boolean = appPreferences.isShowPollResultNotification()
    fun setDateViewed(value: Long) { sessionPreferences.setDateViewed(value) }
    fun setLastNuggetId(value: Int) { sessionPreferences.setLastNuggetId(value) }

    fun getDaysSinceTracked(): Int = appPreferences.getDaysSinceTracked()
    fun isShowPermissionUpgrade(): Boolean = appPreferences.isShowPermissionUpgrade()
    fun setAccessToken(token: String) { userPreferences.accessToken = token }
    fun setLastPricing(price: String) { sessionPreferences.setLastPricing(price) }
    fun setSleepGuideLastUpdate(value: Long) { sessionPreferences.setSleepGuideLastUpdate(value) }

    // Starts the first-day clock on first use and resets the tracked day count.
    fun getDaysSinceFirstDay(): Int {
        var firstDayDate = appPreferences.getFirstDayDate()
        // A stored 0L means the clock has not started. The first call stores the current time and
        // resets the tracked day count to 0, which the scheduled branch of shouldTriggerPrompt
        // compares against 7.
        if (firstDayDate == 0L) {
            firstDayDate = Date().time
            appPreferences.setFirstDayDate(firstDayDate)
            appPreferences.setDaysSinceTracked(0)
        }
        // 86400000 is the number of milliseconds in a day, and the Long division truncates. A
        // start 90,000,000 ms ago gives 1, and on the very first call the result is 0. A current
        // clock earlier than the stored start gives 0 or a negative number.
        return ((Date().time - firstDayDate) / 86400000).toInt()
    }

    fun isAppReviewed(): Boolean = sessionPreferences.getAppReviewed()
    fun setWakeWindow(value: Int) { alarmPreferences.setWakeWindow(value) }
    fun setInvalidTrackingRecord(value: Boolean) { sessionPreferences.setIsInvalidTrackingRecord(value) }
    fun setDayZeroReportAverageTimeInBed(value: Int) { sessionPreferences.setDayZeroReportAverageTimeInBed(value) }

    fun getDebugSleepScore(): Int = appPreferences.getDebugSleepScore()
    fun isShowThirdDayReviewPopup(): Boolean = appPreferences.isShowThirdDayReviewPopup()
    fun setLastAlarmTime(value: Long) { alarmPreferences.setLastAlarmTime(value) }
    fun setBetaNuggetClosed(value: Int) { sessionPreferences.setBetaNuggetClosed(value) }
    fun setJustSignedUp(value: Boolean) { sessionPreferences.setJustSignedUp(value) }

    fun isSleepScheduleSet(): Boolean = sessionPreferences.getSleepScheduleSet()
    fun isDriftDebugAudioRecording(): Boolean = appPreferences.isDriftDebugAudioRecording()
    fun setDeepLinkUrl(value: String?) { appPreferences.setDeepLinkUrl(value) }
    fun setBetaNuggetHideDate(value: Long) { sessionPreferences.setBetaNuggetHideDate(value) }
    fun setSleepScheduleSetting(setting: String) { appPreferences.setSleepScheduleSetting(setting) }

    fun getDebugBodyScore(): Int = appPreferences.getDebugBodyScore()
    fun isAppUpdated(): Boolean = appPreferences.isUpdatedApp()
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

    // The members below are the names callers use. A value one caller writes under one name and
    // another reads under another name is kept under one key, most of them the stores' own.

    // Account and tokens
    var accessToken: String
        @JvmName("accessTokenValue") get() = getAccessToken()
        @JvmName("accessTokenValue") set(value) = setAccessToken(value)
    /**
     * No rename is needed here because the JVM accessors become getUserTokenB() and
     * setUserTokenB(String), which clash with nothing.
     */
    var userTokenB: String
        get() = getAccessToken()
        set(value) = setAccessToken(value)
    val userSalt: String get() = getAccessToken()
    val authToken: String get() = getAccessToken()
    /**
     * Backed by the refresh token, not the access token. userGroup reads this same value.
     */
    var userToken: String
        get() = getRefreshToken()
        set(value) = setRefreshToken(value)
    val userGroup: String get() = getRefreshToken()
    /**
     * sessionDuration, sessionSaved, setTokenExpiry, setTokenExpiresAt and setInvalidateTokenTime
     * share this one TTL value, so whichever of them writes last sets what every reader sees.
     */
    var sessionDuration: Long
        get() = getTokenTtlMilliseconds()
        set(value) = setTokenTtlMilliseconds(value)
    val sessionSaved: Long get() = getTokenTtlMilliseconds()
    fun setTokenExpiry(value: Long) = setTokenTtlMilliseconds(value)
    fun setTokenExpiresAt(value: Long) = setTokenTtlMilliseconds(value)
    fun setInvalidateTokenTime(value: Long) = setTokenTtlMilliseconds(value)
    var userId: String
        /**
         * Renamed because getUserId() and setUserId(String) already exist as functions.
         * setSleepScoreUserId and the user name and referral getters below all share this id.
         */
        @JvmName("userIdValue") get() = getUserId()
        @JvmName("userIdValue") set(value) = setUserId(value)
    fun setSleepScoreUserId(value: String) = setUserId(value)
    /**
     * The property getter is renamed only because getUserName() is declared as a function on the
     * next line.
     */
    val userName: String @JvmName("userNameValue") get() = getUserId()
    fun getUserName(): String = getUserId()
    val username: String get() = getUserId()
    fun getUserIdentifier(): String = getUserId()
    fun getReferralId(): String = getUserId()
    /**
     * Backed by the same email that isInternalUser inspects, so writing an email here can change
     * that check's result.
     */
    var userEmail: String
        @JvmName("userEmailValue") get() = getUserEmail()
        @JvmName("userEmailValue") set(value) = setUserEmail(value)
    fun setEmail(email: String) = setUserEmail(email)
    val savedEmail: String get() = getUserEmail()
    /**
     * userLocale and name also read this first name.
     */
    var userFirstName: String
        get() = getFirstName()
        set(value) = setFirstName(value)
    fun saveFirstName(value: String) = setFirstName(value)
    val userLocale: String get() = getFirstName()
    val name: String get() = getFirstName()
    var userLastName: String
        get() = getLastName()
        set(value) = setLastName(value)
    fun saveLastName(value: String) = setLastName(value)
    /**
     * isUserFlagD and userFlagA read the same flag, and userFlagA also writes it.
     */
    var loggedIn: Boolean
        @JvmName("loggedInValue") get() = isLoggedIn()
        @JvmName("loggedInValue") set(value) = setLoggedIn(value)
    fun isUserFlagD(): Boolean = isLoggedIn()
    var userFlagA: Boolean
        get() = isLoggedIn()
        set(value) = setLoggedIn(value)
    /**
     * The getter reads KEY_AUTH_PROVIDER straight from the user store's prefs with a default of
     * "", while the setter goes through setAuthProvider. The two sides agree only while that
     * method writes the same key.
     */
    var provider: String
        get() = userPreferences.prefs.getString(KEY_AUTH_PROVIDER, "") ?: ""
        set(value) = setAuthProvider(value)
    /**
     * Reads and writes one key in the user store directly, and reads default to "". The setter
     * accepts null and passes it to the editor unchanged.
     */
    val resetUrl: String get() = userPreferences.prefs.getString(KEY_FORGOT_PASSWORD_URL, "") ?: ""
    fun setForgotPasswordUrl(value: String?) = userPreferences.editor.putString(KEY_FORGOT_PASSWORD_URL, value).apply()
    @Throws(JSONException::class)
    fun getAuthorizationRequest(): AuthorizationRequest? = getAuthState()
    fun setAuthRequest(configuration: AuthorizationServiceConfiguration?) = setServiceConfiguration(configuration)
    fun setAppToken(token: String) = setFcmToken(token)
    fun getInstallationToken(): String = getFirebaseAuthToken()
    /**
     * Comes from the remote-config store, so it survives clearAll. A missing value reads as "".
     */
    fun getFirebaseAbTestingValues(): String = remoteConfigPreferences.getTrackImproveTonight() ?: ""
    fun getLocale(): String = getModelName()

    // The device id: one key, kept once made, so every call returns the same id.
    var deviceModel: String
        /**
         * Renamed so the JVM accessors do not clash with getDeviceModel() below and
         * setDeviceId(String) above. appId reads and writes the same id.
         */
        @JvmName("deviceModelValue") get() = getDeviceId()
        @JvmName("deviceModelValue") set(value) = setDeviceId(value)
    fun getDeviceModel(): String = getDeviceId()
    var appId: String
        get() = getDeviceId()
        set(value) = setDeviceId(value)

    // Profile
    var userProfile: UserProfile?
        @JvmName("userProfileValue") get() = getUserProfile()
        /**
         * The setter goes through saveUserProfile, so assigning null or an invalid profile leaves
         * the old profile in place.
         */
        @JvmName("userProfileValue") set(value) = saveUserProfile(value)
    fun setUserProfile(profile: UserProfile?) = saveUserProfile(profile)
    fun getSavedProfile(): UserProfile? = getUserProfile()
    val currentProfile: UserProfile? get() = getUserProfile()
    val profile: UserProfile? get() = getUserProfile()
    fun getSexFieldLabel(): String = getGenderTextJson()

    // Plan. Callers store "not premium" (the plan name lacks "Premium"): the free-user flag.
    fun setUserFlagC(value: Boolean) = setFreeUser(value)
    /**
     * setUserFlagC, setNonPremiumUser, setBasicPlan and setFreeVersion all write the single
     * free-user flag, so one call changes what every plan reader in this group returns.
     */
    fun setNonPremiumUser(value: Boolean) = setFreeUser(value)
    fun setBasicPlan(value: Boolean) = setFreeUser(value)
    fun setFreeVersion(value: Boolean) = setFreeUser(value)
    fun isFreeVersion(): Boolean = isFreeUser()
    var hasPremium: Boolean
        get() = isFreeUser()
        set(value) = setFreeUser(value)
    fun hasPremium(): Boolean = isFreeUser()
    /**
     * Renamed because the property getter would compile to isUserOptedIn(), the same signature as
     * the function on the next line.
     */
    val isUserOptedIn: Boolean @JvmName("isUserOptedInValue") get() = isFreeUser()
    fun isUserOptedIn(): Boolean = isFreeUser()
    /**
     * Returns the negation of the stored flag, so after setFreeUser(false) this returns true.
     */
    fun isPremiumUser(): Boolean = !isFreeUser()
    val isPremium: Boolean @JvmName("isPremiumValue") get() = isFreeUser()
    fun isPremium(): Boolean = isFreeUser()
    fun isSubscribed(): Boolean = isFreeUser()
    fun hasActiveSubscription(): Boolean = isFreeUser()
    /**
     * Both flags are read directly from the user store with a default of false, so an absent key
     * reads as false.
     */
    fun isAcknowledged(): Boolean = userPreferences.prefs.getBoolean(KEY_ACKNOWLEDGED, false)
    fun isRestrictedAccount(): Boolean = userPreferences.prefs.getBoolean(KEY_RESTRICTED_ACCOUNT, false)
    /**
     * Both members come down to the email domain check in isInternalUser.
     */
    val isTestUser: Boolean get() = isInternalUser()
    fun isDeveloperMenuEnabled(): Boolean = isInternalUser()
    val appVersion: String get() = getMonthlySubscriptionId()
    val appTimezone: String get() = getAnnualSubscriptionId()
    fun setAppMode(value: String) = setMonthlySubscriptionId(value)
    fun setAppNameB(value: String) = setAnnualSubscriptionId(value)
    fun setAppValueA(value: String) = setPromoCodeOfferName(value)
    fun setAppValueB(value: String?) = setPromoCodeRedemptionUrl(value)
    fun setAppFlagK(value: Boolean) = setShouldShowPlanPromoCodeDialog(value)
    /**
     * Writes one boolean straight into the app store under its own key, apart from any
     * store-managed key.
     */
    fun setAppFlagT(value: Boolean) = appPreferences.editor.putBoolean(KEY_PROMO_PENDING, value).apply()
    fun getSessionTokenPreference(): String = getLastPricing()
    fun setPrice(price: String) = setLastPricing(price)
    fun setTestPurchaseId(value: String?) = setTestPurchaseSkus(value)
    fun getSubscriptionTestToken(): String? = getTestPurchaseToken()
    fun getSubscriptionTestId(): String? = getTestPurchaseSkus()
    fun setAppFlagG(value: Boolean) = setResearchMode(value)

    // Consent: one "done" flag.
    var isConsentAnswered: Boolean
        get() = appPreferences.isUserConsentQuestionUploaded()
        set(value) = setUserConsentQuestionUploaded(value)
    fun isAppFlagX(): Boolean = appPreferences.isUserConsentQuestionUploaded()
    fun setAppFlagD(value: Boolean) = setUserConsentQuestionUploaded(value)
    fun setConsentCompleted(value: Boolean) = setUserConsentQuestionUploaded(value)
    fun setConsentGiven(value: Boolean) = setUserConsentQuestionUploaded(value)
    fun setConsentSynced(value: Boolean) = setUserConsentQuestionUploaded(value)

    // Onboarding, launch and links
    fun setSonarSeen(value: Boolean) = setShowSonarActivity(value)
    fun shouldShowSonarExplanation(): Boolean = isShowSonarActivity()
    val sonarExplanationNeeded: Boolean get() = isShowSonarActivity()
    fun setSonarDemoShown(value: Boolean) = setSonarDemoAccessed(value)
    /**
     * Writes the session store's demo-on value, which is separate from the demo-accessed flag that
     * setSonarDemoShown, isSessionComplete and the isSessionComplete property use.
     */
    fun setSonarDemoActive(value: Boolean) = sessionPreferences.setIsSonarDemoOn(value)
    /**
     * The property getter would otherwise compile to isSessionComplete(), the same signature as
     * the function below it.
     */
    val isSessionComplete: Boolean @JvmName("isSessionCompleteValue") get() = sessionPreferences.getSonarDemoAccessed()
    fun isSessionComplete(): Boolean = sessionPreferences.getSonarDemoAccessed()
    var sessionRunning: Boolean
        /**
         * sessionRunning, setSessionRunning and the isSessionFlagP members all share the
         * choose-a-goal flag.
         */
        @JvmName("sessionRunningValue") get() = isChooseAGoalAccessed()
        @JvmName("sessionRunningValue") set(value) = setChooseAGoalAccessed(value)
    fun setSessionRunning(value: Boolean) = setChooseAGoalAccessed(value)
    val isSessionFlagP: Boolean @JvmName("isSessionFlagPValue") get() = isChooseAGoalAccessed()
    fun isSessionFlagP(): Boolean = isChooseAGoalAccessed()
    /**
     * Backed by the sleep-schedule-set flag, so it is true once setSleepScheduleSet(true) has been
     * stored.
     */
    val isSessionActive: Boolean @JvmName("isSessionActiveValue") get() = isSleepScheduleSet()
    fun isSessionActive(): Boolean = isSleepScheduleSet()
    fun setOnboardingInProgress(value: Boolean) = appPreferences.editor.putBoolean(KEY_ONBOARDING_IN_PROGRESS, value).apply()
    /**
     * Any non-zero timestamp counts as completed. A stored 1700000000000 returns true, and a
     * missing key reads as 0L and returns false.
     */
    fun hasCompletedOnboarding(): Boolean = getOnboardingCompletedAt() != 0L
    fun getOnboardingCompletedAt(): Long = appPreferences.prefs.getLong(KEY_ONBOARDING_COMPLETED_AT, 0L)
    /**
     * Defaults to true, so a fresh install reports a first launch until setFirstLaunch(false) is
     * written.
     */
    fun isFirstLaunch(): Boolean = appPreferences.prefs.getBoolean(KEY_FIRST_LAUNCH, true)
    fun setFirstLaunch(value: Boolean) = appPreferences.editor.putBoolean(KEY_FIRST_LAUNCH, value).apply()
    fun isBranchLinkHandled(): Boolean = appPreferences.prefs.getBoolean(KEY_BRANCH_LINK_HANDLED, false)
    fun isSessionFlagQ(): Boolean = isBranchLinkHandled()
    /**
     * setPendingNavigation and setAppKey both overwrite the deep-link URL, so whichever runs later
     * wins. Null is passed through.
     */
    fun setPendingNavigation(value: String?) = setDeepLinkUrl(value)
    fun setAppKey(value: String?) = setDeepLinkUrl(value)
    fun getLoginContainerVariant(): String = getLoginButtonContainerJson()
    fun getRemoteConfigA(): String = getForceUpdateJson()
    fun setAppFlagF(value: Boolean) = setAppUpdated(value)
    fun isUpdateRequired(): Boolean = isAppUpdated()
    fun setUpdateRequired(value: Boolean) = setAppUpdated(value)
    /**
     * Written directly into the app store. setAppFlagH forwards here, so both names write the same
     * key.
     */
    fun setUpdatePopupPending(value: Boolean) = appPreferences.editor.putBoolean(KEY_UPDATE_POPUP_PENDING, value).apply()
    fun setAppFlagH(value: Boolean) = setUpdatePopupPending(value)
    fun isGoToTrackingHandled(): Boolean = isGotoTrackingUsed()
    fun setGoToTrackingHandled(value: Boolean) = setGotoTrackingUsed(value)
    fun isNotificationsEnabled(): Boolean = isCurrentlyTracking()
    fun isAppFlagN(): Boolean = isCurrentlyTracking()
    fun isToggleEnabled(): Boolean = isLogYourDayEnabled()
    fun setToggleEnabled(value: Boolean) = setLogYourDayEnabled(value)
    fun setInstallDate(value: String) = appPreferences.editor.putString(KEY_INSTALL_DATE, value).apply()

    // Prompts
    fun getAppOpenCount(): Int = getTimesShown()
    /**
     * Read with a default of 0, so the count starts at 0 until setInviteDialogCount writes it.
     * Callers bump it by reading and then writing.
     */
    fun getInviteDialogCount(): Int = appPreferences.prefs.getInt(KEY_INVITE_DIALOG_COUNT, 0)
    fun setInviteDialogCount(value: Int) = appPreferences.editor.putInt(KEY_INVITE_DIALOG_COUNT, value).apply()
    /**
     * A missing time reads as 0L, which is earlier than any real epoch time.
     */
    fun getLastRatePromptTime(): Long = appPreferences.prefs.getLong(KEY_LAST_RATE_PROMPT_TIME, 0L)
    fun setLastRatePromptTime(value: Long) = appPreferences.editor.putLong(KEY_LAST_RATE_PROMPT_TIME, value).apply()
    fun hasRatedApp(): Boolean = isAppReviewed()
    fun setRatedApp(value: Boolean) = setAppReviewed(value)
    fun isRatePromptAt3Pending(): Boolean = isShowThirdDayReviewPopup()
    fun setRatePromptAt3Pending(value: Boolean) = setShowThirdDayReviewPopup(value)
    fun isRatePromptAt7Pending(): Boolean = isShowSeventhDayReviewPopup()
    fun setRatePromptAt7Pending(value: Boolean) = setShowSeventhDayReviewPopup(value)
    fun isRatePromptAfter3MonthsPending(): Boolean = isShowMonthReviewPopup()
    fun setRatePromptAfter3MonthsPending(value: Boolean) = setShowMonthReviewPopup(value)
    fun shouldShowLocationDialog(): Boolean = isAskLocation()
    fun setShowLocationDialog(value: Boolean) = setAskLocation(value)
    /**
     * Defaults to true, so the dialog counts as due until setShowDndUpdateDialog(false) is stored.
     */
    fun shouldShowDndUpdateDialog(): Boolean = appPreferences.prefs.getBoolean(KEY_SHOW_DND_UPDATE_DIALOG, true)
    fun setShowDndUpdateDialog(value: Boolean) = appPreferences.editor.putBoolean(KEY_SHOW_DND_UPDATE_DIALOG, value).apply()
    fun shouldShowPremiumUpgrade(): Boolean = isShowUpgradeToPremiumPop()
    fun setShowPremiumUpgrade(value: Boolean) = setShowUpgradeToPremiumPop(value)
    fun setShowPremiumPrompt(value: Boolean) = setShowUpgradeToPremiumPop(value)
    fun isUpgradePromptEnabled(): Boolean = isShowUpgradeToPremiumPop()
    fun getGuideBadgeCount(): Int = getNuggetsCount()
    /**
     * Defaults to true. The getter and setSolutionsBadgeVisible use the same key.
     */
    fun isSolutionsBadgeEnabled(): Boolean = appPreferences.prefs.getBoolean(KEY_SOLUTIONS_BADGE, true)
    fun setSolutionsBadgeVisible(value: Boolean) = appPreferences.editor.putBoolean(KEY_SOLUTIONS_BADGE, value).apply()
    fun isIntercomLoggedIn(): Boolean = isLoggedIntoIntercom()
    fun setIntercomLoggedIn(value: Boolean) = setLoggedIntoIntercom(value)
    fun isManageMyDataHidden(): Boolean = appPreferences.prefs.getBoolean(KEY_MANAGE_MY_DATA_HIDDEN, false)
    fun isSupportFeatureEnabled(): Boolean = isDayZeroReportAvailableOnSolutions()
    /**
     * Shares the Health Connect permission-shown time, so the getter and setter here read and
     * write that value.
     */
    fun getHealthConnectPermissionDeclinedAt(): Long = getAskHealthConnectPermissionShown()
    fun setHealthConnectPermissionDeclinedAt(value: Long) = setAskHealthConnectPermissionShown(value)
    fun hasPendingSleepReport(): Boolean = shouldFetchDayZeroOnBackground()
    fun getDayZeroNightsTracked(): Int = getDayZeroReportNightsTracked()
    fun getDayZeroSecondsSlept(): Int = getDayZeroReportAverageTimeInBed()

    // Smart alarm and schedule
    var alarmFlag: Boolean
        get() = isAlarmState()
        set(value) = setAlarmState(value)
    /**
     * Renamed because the property getter would compile to isAlarmFlag(), matching the function
     * below. isSmartAlarmEnabled and isAlarmEnabled read the same alarm state.
     */
    val isAlarmFlag: Boolean @JvmName("isAlarmFlagValue") get() = isAlarmState()
    fun isAlarmFlag(): Boolean = isAlarmState()
    fun isSmartAlarmEnabled(): Boolean = isAlarmState()
    fun isAlarmEnabled(): Boolean = isAlarmState()
    /**
     * alarmRecord and getAlarmRecord read the same smart-alarm sounds value that alarmScoreB reads
     * and writes.
     */
    var alarmScoreB: Int
        get() = getSmartAlarmSounds()
        set(value) = setSmartAlarmSounds(value)
    val alarmRecord: Int @JvmName("alarmRecordValue") get() = getSmartAlarmSounds()
    fun getAlarmRecord(): Int = getSmartAlarmSounds()
    /**
     * alarmCount, getAlarmCount and getSmartAlarmWindow all return this wake window.
     */
    var alarmLevel: Int
        get() = getWakeWindow()
        set(value) = setWakeWindow(value)
    val alarmCount: Int @JvmName("alarmCountValue") get() = getWakeWindow()
    fun getAlarmCount(): Int = getWakeWindow()
    fun getSmartAlarmWindow(): Int = getWakeWindow()
    /**
     * The getter reads "KEY_STRING_TIME_WAKE" directly from the alarm store, defaulting to "",
     * while the setter goes through setWakeTime. The two sides match only while setWakeTime writes
     * that key.
     */
    var alarmTime: String
        get() = alarmPreferences.prefs.getString("KEY_STRING_TIME_WAKE", "") ?: ""
        set(value) = setWakeTime(value)
    /**
     * The getter reads "alarm.start_time_in_day" directly with a default of 0L, and the setter
     * uses setAlarmStartTimeInDay. The same key-matching rule applies.
     */
    var alarmTimeA: Long
        get() = alarmPreferences.prefs.getLong("alarm.start_time_in_day", 0L)
        set(value) = setAlarmStartTimeInDay(value)
    /**
     * The getter reads "ALARM_WINDOW" directly, and the setter goes through setAlarmWindow.
     */
    var alarmDuration: Long
        get() = alarmPreferences.prefs.getLong("ALARM_WINDOW", 0L)
        set(value) = setAlarmWindow(value)
    /**
     * The getter reads "alarm.smart.window" directly, and the setter calls the alarm store's
     * setSmartWindow, which no other member here uses.
     */
    var alarmNext: Long
        get() = alarmPreferences.prefs.getLong("alarm.smart.window", 0L)
        set(value) = alarmPreferences.setSmartWindow(value)
    /**
     * alarmTimeC, getAlarmNextTime, getSmartAlarmTime and setTimeToWakeUp all share the
     * wake-minutes value.
     */
    var alarmTimeC: Long
        get() = getWakeMinutes()
        set(value) = setWakeMinutes(value)
    fun getAlarmNextTime(): Long = getWakeMinutes()
    fun getSmartAlarmTime(): Long = getWakeMinutes()
    fun setTimeToWakeUp(value: Long) = setWakeMinutes(value)
    fun setTimeToGoToSleep(value: Long) = setBedMinutes(value)
    /**
     * The getter reads the app store's getAlarmVolume directly as a Float, and the setter goes
     * through setAlarmVolume. Renamed because getAppScale() below would clash.
     */
    var appScale: Float
        @JvmName("appScaleValue") get() = appPreferences.getAlarmVolume()
        @JvmName("appScaleValue") set(value) = setAlarmVolume(value)
    fun getAppScale(): Float = appPreferences.getAlarmVolume()
    fun setAlarmScore(value: Int) = setForcedAlarmState(value)
    /**
     * A missing sleep-schedule setting reads as "". setSettingValue writes the same setting.
     */
    fun getAppPath(): String = getSleepScheduleSetting() ?: ""
    fun setSettingValue(value: String) = setSleepScheduleSetting(value)
    /**
     * bedTime, setAppTimeFrameB and getAppTimeFrameValue share the bed frame, while getWakeTime,
     * setWakeTime(TimeFrame?), setAppTimeFrame and getAppTimeFrameC share the wake frame.
     */
    var bedTime: TimeFrame?
        get() = getBedTimeFrame()
        set(value) = setBedTimeFrame(value)
    fun getWakeTime(): TimeFrame? = getWakeTimeFrame()
    /**
     * An overload of setWakeTime(String). A TimeFrame argument lands in the wake frame, while a
     * String lands in the alarm store's wake time.
     */
    fun setWakeTime(frame: TimeFrame?) = setWakeTimeFrame(frame)
    fun setAppTimeFrame(frame: TimeFrame?) = setWakeTimeFrame(frame)
    fun getAppTimeFrameC(): TimeFrame? = getWakeTimeFrame()
    fun setAppTimeFrameB(frame: TimeFrame?) = setBedTimeFrame(frame)
    fun getAppTimeFrameValue(): TimeFrame? = getBedTimeFrame()
    fun isSleepScheduleFirstTime(): Boolean = isFirstTimeInScheduler()
    fun setSleepScheduleFirstTime(value: Boolean) = setFirstTimeInScheduler(value)
    /**
     * Read and written directly on the app store with a default of 0L.
     */
    var lastPromptMillis: Long
        get() = appPreferences.prefs.getLong(KEY_LAST_PROMPT_MILLIS, 0L)
        set(value) = appPreferences.editor.putLong(KEY_LAST_PROMPT_MILLIS, value).apply()
    /**
     * Defaults to false until true is written through this property.
     */
    var setupComplete: Boolean
        get() = appPreferences.prefs.getBoolean(KEY_SETUP_COMPLETE, false)
        set(value) = appPreferences.editor.putBoolean(KEY_SETUP_COMPLETE, value).apply()

    // Bedtime reminders: the count of reminders since the last night tracked, and the last
    // good-night message shown.
    fun setAppLevel(value: Int) = appPreferences.editor.putInt(KEY_BEDTIME_REMINDER_COUNT, value).apply()
    fun getAppCounterB(): Int = appPreferences.prefs.getInt(KEY_BEDTIME_REMINDER_COUNT, 0)
    /**
     * Writes the last good-night message id, which getLastGoodNightMessageId and currentProfileUid
     * read back with a default of 0.
     */
    fun setAppVersionCode(value: Int) = appPreferences.editor.putInt(KEY_GOOD_NIGHT_MESSAGE_ID, value).apply()
    fun getLastGoodNightMessageId(): Int = appPreferences.prefs.getInt(KEY_GOOD_NIGHT_MESSAGE_ID, 0)
    val currentProfileUid: Int get() = getLastGoodNightMessageId()
    /**
     * isAppTrial and setAppFlagJ share the first-day flag, not the first-day date that
     * getDaysSinceFirstDay manages.
     */
    fun isAppTrial(): Boolean = isFirstDay()
    fun setAppFlagJ(value: Boolean) = setFirstDay(value)

    // Nights tracked
    var userLevel: Int
        get() = getNightsTracked()
        set(value) = setNightsTracked(value)
    /**
     * userLevel and userFlags both return the nights-tracked count kept in the user store.
     */
    val userFlags: Int get() = getNightsTracked()
    var sessionCount: Int
        /**
         * Renamed because getSessionCount() and setSessionCount(Int) are declared below. All four
         * names share the last tracked sleep score.
         */
        @JvmName("sessionCountValue") get() = getLastTrackedSleepScore()
        @JvmName("sessionCountValue") set(value) = setLastTrackedSleepScore(value)
    fun getSessionCount(): Int = getLastTrackedSleepScore()
    fun setSessionCount(value: Int) = setLastTrackedSleepScore(value)
    var sessionScore: Int
        get() = getLastTrackedTotalRecordingTime()
        set(value) = setLastTrackedTotalRecordingTime(value)
    /**
     * Widens the stored Int recording time to Long, so the value is unchanged.
     */
    val sessionSize: Long get() = getLastTrackedTotalRecordingTime().toLong()
    val sessionLevel: Int @JvmName("sessionLevelValue") get() = getNumOfSleepRecords()
    fun getSessionLevel(): Int = getNumOfSleepRecords()
    var sessionStepB: Int
        /**
         * Renamed because setSessionStepB(Int) is declared below. sessionLevel, getSessionLevel
         * and sleepSessionCount read the same record count.
         */
        @JvmName("sessionStepBValue") get() = getNumOfSleepRecords()
        @JvmName("sessionStepBValue") set(value) = setNumOfSleepRecords(value)
    fun setSessionStepB(value: Int) = setNumOfSleepRecords(value)
    fun sleepSessionCount(): Int = getNumOfSleepRecords()
    /**
     * Read and written directly on the session store, with a default of 0.
     */
    fun getCompletedSessionCount(): Int = sessionPreferences.prefs.getInt(KEY_COMPLETED_SESSION_COUNT, 0)
    fun setCompletedSessionCount(value: Int) = sessionPreferences.editor.putInt(KEY_COMPLETED_SESSION_COUNT, value).apply()
    fun setSessionFailed(value: Boolean) = setInvalidTrackingRecord(value)
    fun setSessionSpanB(value: Long) = setLastSleepTrackingEnd(value)
    fun setSessionSpanC(value: Long) = setLastSleepTracking(value)
    fun setSessionFlagF(value: Boolean) = setCurrentlyTracking(value)
    /**
     * Writes the value under KEY_LAST_DAY_LOGGED in the session store. No other member here reads
     * that key.
     */
    fun setSessionStart(value: Long) = sessionPreferences.editor.putLong(KEY_LAST_DAY_LOGGED, value).apply()
    var sessionLong: Long
        get() = getLastHistoryUpdate()
        set(value) = setLastHistoryUpdate(value)
    /**
     * Both write directly into the session store under their own keys.
     */
    fun setHistoryUpdateCount(value: Int) = sessionPreferences.editor.putInt(KEY_HISTORY_UPDATE_COUNT, value).apply()
    fun setHistoryUpdateRequired(value: Boolean) = sessionPreferences.editor.putBoolean(KEY_HISTORY_UPDATE_REQUIRED, value).apply()
    var sessionSpan: Long
        get() = getLastSavedAnswersUpdate()
        set(value) = setLastSavedAnswersUpdate(value)
    fun getSessionLength(): Long = getLastHealthConnectSync()
    fun setSessionFlagZ(value: Long) = setLastHealthConnectSync(value)
    /**
     * A missing date reads as "". The getter and setter use the same session-store key.
     */
    var historyDate: String
        get() = sessionPreferences.prefs.getString(KEY_HISTORY_DATE, "") ?: ""
        set(value) = sessionPreferences.editor.putString(KEY_HISTORY_DATE, value).apply()
    /**
     * hasSeenTrends, shouldHideThirdStep and isAppFlagC all return the lifestyle-trends flag that
     * trendsOpened reads and writes.
     */
    var trendsOpened: Boolean
        get() = isUserAccessedLifestyleTrends()
        set(value) = setUserAccessedLifestyleTrends(value)
    val hasSeenTrends: Boolean get() = isUserAccessedLifestyleTrends()
    fun shouldHideThirdStep(): Boolean = isUserAccessedLifestyleTrends()
    val isAppFlagC: Boolean get() = isUserAccessedLifestyleTrends()
    /**
     * Writes a session-store boolean directly under its own key.
     */
    fun setFalseAbsenceDetected(value: Boolean) = sessionPreferences.editor.putBoolean(KEY_FALSE_ABSENCE_DETECTED, value).apply()
    /**
     * Read directly with a default of false.
     */
    val isSkipSleepSummary: Boolean get() = sessionPreferences.prefs.getBoolean(KEY_SKIP_SLEEP_SUMMARY, false)
    val isDebugInfoEnabled: Boolean get() = isDebugAnalytics()

    // Sleep guide feed: nugget pages, streak, polls, premium and beta cards
    fun setSessionCode(value: Int) = setSleepGuideLastFetchIndex(value)
    fun getSessionPhase(): Int = getSleepGuideLastFetchIndex()
    fun setSessionAlarm(value: Long) = setSleepGuideLastUpdate(value)
    fun getSessionTimestamp(): Long = getSleepGuideLastUpdate()
    fun setSessionStepC(value: Int) = setLastNuggetId(value)
    val sessionVersion: Int get() = getLastNuggetId()
    fun setSessionIndex(value: Int) = setNuggetsCount(value)
    fun isSessionFlagS(): Boolean = isSleepGuideFirstAccess()
    fun setAppFlagZ(value: Boolean) = setSleepGuideFirstAccess(value)
    /**
     * setSessionLimit, getSessionTotal and streakCount share the streak counter, while the
     * last-update time is written through setLastStreakUpdateTime and read straight from the
     * session store.
     */
    fun setSessionLimit(value: Int) = setStreakCounter(value)
    fun getSessionTotal(): Int = getStreakCounter()
    val streakCount: Int get() = getStreakCounter()
    fun setSessionSpanD(value: Long) = setLastStreakUpdateTime(value)
    fun getSessionMark(): Long = sessionPreferences.getLastStreakUpdateTime()
    /**
     * The setter, isSessionFlagN and isAppReady all use KEY_STREAK_OUTDATED, and the flag reads
     * false until written.
     */
    fun setSessionFlagAD(value: Boolean) = sessionPreferences.editor.putBoolean(KEY_STREAK_OUTDATED, value).apply()
    fun isSessionFlagN(): Boolean = sessionPreferences.prefs.getBoolean(KEY_STREAK_OUTDATED, false)
    fun isAppReady(): Boolean = isSessionFlagN()
    /**
     * Reads KEY_LOG_ERROR with a default of false. setSessionFlagW writes the same key.
     */
    fun isSessionFlagL(): Boolean = sessionPreferences.prefs.getBoolean(KEY_LOG_ERROR, false)
    fun setSessionFlagW(value: Boolean) = sessionPreferences.editor.putBoolean(KEY_LOG_ERROR, value).apply()
    /**
     * sessionFlagC and isSessionFlagO share the premium-nugget-dismissed flag, and sessionEnd and
     * getSessionTimestampB share its dismissal time.
     */
    var sessionFlagC: Boolean
        get() = isPremiumNuggetDismissed()
        set(value) = setPremiumNuggetDismissed(value)
    fun isSessionFlagO(): Boolean = isPremiumNuggetDismissed()
    var sessionEnd: Long
        get() = getPremiumNuggetDismissalTime()
        set(value) = setPremiumNuggetDismissalTime(value)
    fun getSessionTimestampB(): Long = getPremiumNuggetDismissalTime()
    var sessionFlagU: Boolean
        get() = isBetaNuggetHidePostUserFeedback()
        set(value) = setBetaNuggetHidePostUserFeedback(value)
    /**
     * The getter reads "BETA_NUGGET_HIDE_DATE" directly with a default of 0L, and the setter uses
     * setBetaNuggetHideDate. They match only while that method writes this key.
     */
    var sessionExpiry: Long
        get() = sessionPreferences.prefs.getLong("BETA_NUGGET_HIDE_DATE", 0L)
        set(value) = setBetaNuggetHideDate(value)
    /**
     * Reads KEY_BETA_NUGGET_DAY with a default of false and changes nothing, even though the name
     * suggests otherwise.
     */
    fun rotateSessionDay(): Boolean = sessionPreferences.prefs.getBoolean(KEY_BETA_NUGGET_DAY, false)
    fun getAppStatus(): BetaStatus = getActiveBeta()
    var appStatus: BetaStatus
        /**
         * Renamed because getAppStatus() is declared above. Reads inherit getActiveBeta's
         * IllegalArgumentException when the stored name is missing or unknown.
         */
        @JvmName("appStatusValue") get() = getActiveBeta()
        @JvmName("appStatusValue") set(value) = setActiveBeta(value)
    /**
     * appCount and setAppCounter share the latest poll id.
     */
    val appCount: Int get() = getLatestPollId()
    fun setAppCounter(value: Int) = setLatestPollId(value)
    /**
     * The poll dialog-hidden, poll-notification, poll-result and no-signal flags each have aliases
     * here that write or read the same app-store key.
     */
    fun setAppFlagE(value: Boolean) = setPollDialogHidden(value)
    fun isAppFlagAA(): Boolean = isPollDialogHidden()
    fun setAppFlagP(value: Boolean) = setShowPollNotification(value)
    fun isAppFlagAE(): Boolean = isShowPollNotification()
    fun isAppFlagAF(): Boolean = isShowPollNotification()
    fun setAppFlagR(value: Boolean) = setShowPollResultNotification(value)
    fun setAppFlagM(value: Boolean) = setShowNoSignalNugget(value)
    fun isAppFlagAD(): Boolean = isShowNoSignalNugget()
    fun setAppList(list: ArrayList<String>) = setSeenCloudSignalRecordIds(list)
    /**
     * A missing list comes back as a new empty ArrayList. Changing that returned list does not
     * store anything until it is passed to setAppList.
     */
    fun getAppTags(): ArrayList<String> = getSeenCloudSignalRecordIds() ?: arrayListOf()

    // Developer settings and debug records
    fun getSleepScoreInput(): Int = getDebugSleepScore()
    fun setSleepScoreInput(value: Int) = setDebugSleepScore(value)
    fun getMindScoreInput(): Int = getDebugMindScore()
    fun setMindScoreInput(value: Int) = setDebugMindScore(value)
    fun getBodyScoreInput(): Int = getDebugBodyScore()
    fun setBodyScoreInput(value: Int) = setDebugBodyScore(value)
    fun getTrtInput(): Int = getDebugTrt()
    fun setTrtInput(value: Int) = setDebugTrt(value)
    fun getAppStepE(): Int = getDebugSleepScore()
    fun getAppCounterC(): Int = getDebugMindScore()
    fun getAppStepD(): Int = getDebugBodyScore()
    fun getFakeRstProfile(): Int = getDebugTrt()
    fun getDemoSleepScore(): Int = getDebugSleepScore()
    fun getDemoMindScore(): Int = getDebugMindScore()
    fun getDemoBodyScore(): Int = getDebugBodyScore()
    fun getDemoRecordId(): Int = getDebugTrt()
    /**
     * isSleepScoreEnabled, setSleepScoreEnabled, isAppFlagB and isDemoMode all share the
     * generate-fake-records flag.
     */
    fun isSleepScoreEnabled(): Boolean = isGenerateFakeRecords()
    fun setSleepScoreEnabled(value: Boolean) = setGenerateFakeRecords(value)
    fun isAppFlagB(): Boolean = isGenerateFakeRecords()
    fun isDemoMode(): Boolean = isGenerateFakeRecords()
    fun isFakeFalseAbsenceRecord(): Boolean = isGenerateFakeAbsenceRecords()
    fun setFakeFalseAbsenceRecord(value: Boolean) = setGenerateFakeAbsenceRecords(value)
    fun isDriftWavRecording(): Boolean = isDriftDebugAudioRecording()
    fun setDriftWavRecording(value: Boolean) = setDriftDebugAudioRecording(value)
    /**
     * Reads and writes the app store's audio-interrupted flag, which isAppOnboarded also returns.
     */
    fun isAudioInterruption(): Boolean = appPreferences.isAudioInterrupted()
    fun setAudioInterruption(value: Boolean) = appPreferences.setAudioInterrupted(value)
    fun isAppOnboarded(): Boolean = appPreferences.isAudioInterrupted()
    fun isUnsupportedSessionLightSleepTrigger(): Boolean = isDebugLightSleep()
    fun setUnsupportedSessionLightSleepTrigger(value: Boolean) = setDebugLightSleep(value)
    fun getAnalyticsTag(): String = getGaTag()
    fun setAnalyticsTag(tag: String) = setGaTag(tag)
    fun isAnalyticsTagEnabled(): Boolean = isDebugAnalytics()
    fun setAnalyticsTagEnabled(value: Boolean) = setDebugAnalytics(value)
    /**
     * isAppProfileSet mirrors the debug analytics flag, and appLanguage returns the stored GA tag.
     */
    val isAppProfileSet: Boolean get() = isDebugAnalytics()
    val appLanguage: String get() = getGaTag()

    /**
     * The keys that this class reads and writes itself on a store's prefs and editor, rather than
     * through a store method. Each one is private, so only the members above can touch these
     * entries.
     */
    companion object {
        private const val KEY_AUTH_PROVIDER = "KEY_AUTH_PROVIDER"
        private const val KEY_FORGOT_PASSWORD_URL = "KEY_FORGOT_PASSWORD_URL"
        private const val KEY_ACKNOWLEDGED = "KEY_BOOLEAN_ACKNOWLEDGED"
        private const val KEY_RESTRICTED_ACCOUNT = "KEY_BOOLEAN_RESTRICTED_ACCOUNT"
        private const val KEY_PROMO_PENDING = "KEY_BOOLEAN_PROMO_PENDING"
        private const val KEY_ONBOARDING_IN_PROGRESS = "KEY_BOOLEAN_ONBOARDING_IN_PROGRESS"
        private const val KEY_ONBOARDING_COMPLETED_AT = "KEY_LONG_ONBOARDING_COMPLETED_AT"
        private const val KEY_FIRST_LAUNCH = "KEY_BOOLEAN_FIRST_LAUNCH"
        private const val KEY_BRANCH_LINK_HANDLED = "KEY_BOOLEAN_BRANCH_LINK_HANDLED"
        private const val KEY_UPDATE_POPUP_PENDING = "KEY_BOOLEAN_UPDATE_POPUP_PENDING"
        private const val KEY_INSTALL_DATE = "KEY_STRING_INSTALL_DATE"
        private const val KEY_INVITE_DIALOG_COUNT = "KEY_INT_INVITE_DIALOG_COUNT"
        private const val KEY_LAST_RATE_PROMPT_TIME = "KEY_LONG_LAST_RATE_PROMPT_TIME"
        private const val KEY_SHOW_DND_UPDATE_DIALOG = "KEY_BOOLEAN_SHOW_DND_UPDATE_DIALOG"
        private const val KEY_SOLUTIONS_BADGE = "KEY_BOOLEAN_SOLUTIONS_BADGE"
        private const val KEY_MANAGE_MY_DATA_HIDDEN = "KEY_BOOLEAN_MANAGE_MY_DATA_HIDDEN"
        private const val KEY_LAST_PROMPT_MILLIS = "KEY_LONG_LAST_PROMPT_MILLIS"
        private const val KEY_SETUP_COMPLETE = "KEY_BOOLEAN_SETUP_COMPLETE"
        private const val KEY_BEDTIME_REMINDER_COUNT = "KEY_INT_BEDTIME_REMINDER_COUNT"
        private const val KEY_GOOD_NIGHT_MESSAGE_ID = "KEY_INT_GOOD_NIGHT_MESSAGE_ID"
        private const val KEY_COMPLETED_SESSION_COUNT = "KEY_INT_COMPLETED_SESSION_COUNT"
        private const val KEY_LAST_DAY_LOGGED = "KEY_LONG_LAST_DAY_LOGGED"
        private const val KEY_HISTORY_UPDATE_COUNT = "KEY_INT_HISTORY_UPDATE_COUNT"
        private const val KEY_HISTORY_UPDATE_REQUIRED = "KEY_BOOLEAN_HISTORY_UPDATE_REQUIRED"
        private const val KEY_HISTORY_DATE = "KEY_STRING_HISTORY_DATE"
        private const val KEY_FALSE_ABSENCE_DETECTED = "KEY_BOOLEAN_FALSE_ABSENCE_DETECTED"
        private const val KEY_SKIP_SLEEP_SUMMARY = "KEY_BOOLEAN_SKIP_SLEEP_SUMMARY"
        private const val KEY_STREAK_OUTDATED = "KEY_BOOLEAN_STREAK_OUTDATED"
        private const val KEY_LOG_ERROR = "KEY_BOOLEAN_LOG_ERROR"
        private const val KEY_BETA_NUGGET_DAY = "KEY_BOOLEAN_BETA_NUGGET_DAY"
    }
}
