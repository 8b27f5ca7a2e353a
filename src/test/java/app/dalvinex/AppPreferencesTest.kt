/*
 * Checks, under Robolectric, that the app's preference facade keeps paired accessors in step: a
 * value set through one name on one instance is read back through another name on a second
 * instance. Both instances come from facade(), which builds a fresh component from preference
 * objects bound to the same test application, so a read can only succeed through storage the two
 * share. The first test walks the pairs in order, and each assertion sees only the latest write to
 * its value, so the order of the writes matters. The second test checks that a device id, once
 * created, is returned by later calls and by three read-side accessors.
 */
package app.dalvinex

import android.app.Application
import android.net.Uri
import app.preferences.AlarmPreferences
import app.preferences.AuthPreferences
import app.preferences.MaxPreferences
import app.preferences.NonClearablePreferencesFactory
import app.preferences.RemoteConfigPreferencesFactory
import app.preferences.SessionPreferences
import app.preferences.UserPreferences
import app.util.getOrCreateDeviceId
import com.ixnevex.drive.models.TimeFrame
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ResponseTypeValues
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import javax.inject.Provider

/**
 * Each value one step writes under one name and the next step reads under another: the reader,
 * a facade built afresh by the component's factory, gets what the writer stored.
 */
@RunWith(RobolectricTestRunner::class)
class AppPreferencesTest {

    private val context: Application = RuntimeEnvironment.getApplication()
    /**
     * The two factories take a javax.inject.Provider of Context, so the application is wrapped in
     * one and cast to Context to fit that type.
     */
    private val contextProvider = Provider { context as android.content.Context }

    /**
     * Each call builds a new component from new preference objects and returns its AppPreferences,
     * so a writer and a reader never share fields in memory.
     */
    private fun facade(): AppPreferences = DriveComponentFactory.create(
        { app.preferences.AppPreferences(context) }, { UserPreferences(context) },
        { AlarmPreferences(context) }, { SessionPreferences(context) }, { MaxPreferences(context) },
        { AuthPreferences(context) }, RemoteConfigPreferencesFactory.create(contextProvider),
        NonClearablePreferencesFactory.create(contextProvider)
    ).get()

    @Test
    fun eachPairReadsBackWhatItsPartnerWrote() {
        val writer = facade()
        val reader = facade()

        // Token refresh
        writer.sessionDuration = 1_000L
        // Three writers feed sessionSaved, and each write replaces the one before: 1000, then
        // 2000, then 3000.
        assertEquals(1_000L, reader.sessionSaved)
        writer.setTokenExpiry(2_000L)
        assertEquals(2_000L, reader.sessionSaved)
        writer.setTokenExpiresAt(3_000L)
        assertEquals(3_000L, reader.sessionSaved)
        // The string is read back exactly as written, so nothing on the path between userToken and
        // userGroup encodes or decodes it.
        writer.userToken = "cmVmcmVzaA=="
        assertEquals("cmVmcmVzaA==", reader.userGroup)
        writer.userTokenB = "access-1"
        assertEquals("access-1", reader.userSalt)

        // Smart alarm
        writer.alarmScoreB = 7
        // The property and its getter must give the same value.
        assertEquals(7, reader.alarmRecord)
        assertEquals(7, reader.getAlarmRecord())
        writer.alarmLevel = 20
        assertEquals(20, reader.alarmCount)
        assertEquals(20, reader.getAlarmCount())
        // The flag is set both ways so a reader that always answered true would still fail on the
        // second check.
        writer.alarmFlag = true
        assertTrue(reader.isAlarmFlag)
        writer.alarmFlag = false
        assertFalse(reader.isAlarmFlag())

        // LandingActivity: the schedule text and the alarm value are each consumed once
        writer.setSleepScheduleSetting("[\"Monday\"]")
        // Both setters land on getAppPath, and an empty string overwrites the earlier text rather
        // than being ignored.
        assertEquals("[\"Monday\"]", reader.getAppPath())
        writer.setSettingValue("")
        assertEquals("", reader.getAppPath())
        // Both setters land on getAlarmVolume, and a negative value such as -1 is stored and
        // returned unchanged.
        writer.setForcedAlarmState(1)
        assertEquals(1, reader.getAlarmVolume())
        writer.setAlarmScore(-1)
        assertEquals(-1, reader.getAlarmVolume())

        // GuideActivity: wake-up and bedtime frames
        writer.setAppTimeFrame(TimeFrame(6, 30))
        // Both frames are written before either is read, so the reads prove that the wake-up and
        // bedtime frames are kept apart: 6:30 stays with getAppTimeFrameC and 22:15 with
        // getAppTimeFrameValue.
        writer.setAppTimeFrameB(TimeFrame(22, 15))
        assertEquals(6, reader.getAppTimeFrameC()!!.hour)
        assertEquals(30, reader.getAppTimeFrameC()!!.minute)
        assertEquals(22, reader.getAppTimeFrameValue()!!.hour)
        assertEquals(15, reader.getAppTimeFrameValue()!!.minute)

        // AuthLauncher stores the request, WelcomeActivity reads it
        val configuration = AuthorizationServiceConfiguration(
            Uri.parse("http://127.0.0.1/authorize"), Uri.parse("http://127.0.0.1/token"))
        writer.setAuthState(AuthorizationRequest.Builder(configuration, "client-7",
            ResponseTypeValues.CODE, Uri.parse("exampleapp-auth://redirect.example/")).build())
        // Only the client id is compared, which is enough to show that a stored
        // AuthorizationRequest can be read back as an AuthorizationRequest.
        assertEquals("client-7", reader.getAuthorizationRequest()!!.clientId)

        // Premium: three writers, one reader
        writer.setUserFlagC(false)
        // Each writer stores the opposite of what isPremiumUser reports: false gives premium, true
        // gives not premium, and the latest write decides.
        assertTrue(reader.isPremiumUser())
        writer.setNonPremiumUser(true)
        assertFalse(reader.isPremiumUser())
        writer.setBasicPlan(false)
        assertTrue(reader.isPremiumUser())

        // Consent done
        writer.setAppFlagD(true)
        // setAppFlagD, setConsentGiven and isConsentAnswered all feed isAppFlagX, while
        // setConsentCompleted feeds isConsentAnswered, so every step here reads the value the step
        // before left.
        assertTrue(reader.isAppFlagX())
        writer.setConsentCompleted(false)
        assertFalse(reader.isConsentAnswered)
        writer.setConsentGiven(true)
        assertTrue(reader.isAppFlagX())
        writer.isConsentAnswered = false
        assertFalse(reader.isAppFlagX())

        // Signed in, sonar seen, first name
        writer.setLoggedIn(true)
        assertTrue(reader.isUserFlagD())
        // Both sonar readers must agree with the value setSonarSeen wrote.
        writer.setSonarSeen(false)
        assertFalse(reader.shouldShowSonarExplanation())
        assertFalse(reader.sonarExplanationNeeded)
        // Three writers feed getFirstName, and each later write replaces the earlier one: Ann,
        // then Bea, then Cleo.
        writer.setFirstName("Ann")
        assertEquals("Ann", reader.getFirstName())
        writer.userFirstName = "Bea"
        assertEquals("Bea", reader.getFirstName())
        writer.saveFirstName("Cleo")
        assertEquals("Cleo", reader.getFirstName())

        // Bedtime reminders and TortaVex nights
        writer.setAppLevel(reader.getAppCounterB() + 1)
        writer.setAppLevel(reader.getAppCounterB() + 1)
        assertEquals(2, reader.getAppCounterB())
        writer.setAppVersionCode(4)
        assertEquals(4, reader.getLastGoodNightMessageId())
        writer.userLevel = 36
        assertEquals(36, reader.userFlags)
    }

    @Test
    fun theDeviceIdIsMadeOnceAndKept() {
        // The first call finds no id and creates one; the second call, on a new facade, must find
        // and return that same id instead of creating another.
        val first = getOrCreateDeviceId(facade())
        assertTrue(first.isNotEmpty())
        assertEquals(first, getOrCreateDeviceId(facade()))
        val reader = facade()
        // All three read-side accessors return the id getOrCreateDeviceId stored.
        assertEquals(first, reader.deviceModel)
        assertEquals(first, reader.getDeviceId())
        assertEquals(first, reader.getDeviceModel())
    }
}
