package app.byod

import android.app.Application
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Build
import androidx.health.connect.client.PermissionController
import androidx.health.connect.client.records.SleepSessionRecord
import androidx.health.connect.client.records.SleepStageRecord
import androidx.health.connect.client.records.metadata.DataOrigin
import androidx.health.connect.client.records.metadata.Device
import androidx.health.connect.client.records.metadata.Metadata
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import standin.HealthConnectProvider
import java.time.Instant
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime

/**
 * A night a watch wrote to Health Connect, read back through the app's Health Connect helpers as
 * the developer BYOD screen and the upload read it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HealthConnectNightTest {

    private val context: Application = RuntimeEnvironment.getApplication()
    private val provider = HealthConnectProvider.shared
    private val watch = Metadata(id = "night-1", dataOrigin = DataOrigin("com.example.watch"), device = Device("Acme", "Band 2"))
    private val plusOne = ZoneOffset.ofHours(1)

    @Before
    fun installProvider() {
        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            packageName = HealthConnectProvider.PACKAGE_NAME
            applicationInfo = ApplicationInfo().apply { packageName = HealthConnectProvider.PACKAGE_NAME }
        })
    }

    @After
    fun clearProvider() = provider.clear()

    private fun at(text: String) = Instant.parse(text)

    private fun stage(from: String, to: String, stage: Int) =
        SleepStageRecord(at(from), plusOne, at(to), plusOne, stage, watch)

    /** The user grants the app's request on the provider's permission screen. */
    private fun grantRequiredPermissions(grant: Boolean): Set<String> {
        val contract = PermissionController.createRequestPermissionResultContract()
        val request = contract.createIntent(context, HealthConnectUtils.requiredPermissions)
        val (code, result) = provider.answerPermissionRequest(context.packageName, request, grant)
        return contract.parseResult(code, result)
    }

    private fun writeNight() {
        // the night before ends before the query starts (12 hours before bedtime)
        provider.insert(SleepSessionRecord(at("2026-03-09T22:00:00Z"), plusOne, at("2026-03-10T06:00:00Z"), plusOne, metadata = watch))
        provider.insert(stage("2026-03-09T22:00:00Z", "2026-03-10T06:00:00Z", SleepStageType.STAGE_TYPE_LIGHT.value))
        // the watch lost the night for half an hour at 03:30: two sessions
        provider.insert(SleepSessionRecord(at("2026-03-10T23:00:00Z"), plusOne, at("2026-03-11T03:30:00Z"), plusOne, metadata = watch))
        provider.insert(SleepSessionRecord(at("2026-03-11T04:00:00Z"), plusOne, at("2026-03-11T07:00:00Z"), plusOne, metadata = watch))
        provider.insert(
            stage("2026-03-10T23:00:00Z", "2026-03-10T23:30:00Z", SleepStageType.STAGE_TYPE_AWAKE.value),
            stage("2026-03-10T23:30:00Z", "2026-03-11T02:00:00Z", SleepStageType.STAGE_TYPE_LIGHT.value),
            stage("2026-03-11T02:00:00Z", "2026-03-11T03:30:00Z", SleepStageType.STAGE_TYPE_DEEP.value),
            stage("2026-03-11T04:00:00Z", "2026-03-11T05:00:00Z", SleepStageType.STAGE_TYPE_REM.value),
            stage("2026-03-11T05:00:00Z", "2026-03-11T05:30:00Z", SleepStageType.STAGE_TYPE_AWAKE.value),
            stage("2026-03-11T05:30:00Z", "2026-03-11T07:00:00Z", SleepStageType.STAGE_TYPE_LIGHT.value),
        )
    }

    @Test
    fun aNightIsReadFromHealthConnectAndSummarised() = runBlocking {
        writeNight()
        assertFalse(HealthConnectUtils.checkPermissionsAreGranted(context))
        assertEquals(HealthConnectUtils.requiredPermissions, grantRequiredPermissions(true))
        assertTrue(HealthConnectUtils.checkPermissionsAreGranted(context))

        // the developer screen asks for the chosen day at noon, bedtime 23:00, wake-up 07:00
        val noon = ZonedDateTime.of(2026, 3, 10, 12, 0, 0, 0, ZoneId.of("UTC"))
        val record = Byod.getRecordByDisplayDate(context, noon, 420, 1380)

        // both sessions of the night, in order, in 30-second epochs, the half hour between them unknown
        val metrics = record.metrics!!
        assertEquals(960, metrics.numEpochs)
        assertEquals(480, metrics.lightEpochs)
        assertEquals(180, metrics.deepEpochs)
        assertEquals(120, metrics.remEpochs)
        assertEquals(780, metrics.sleepEpochs)
        assertEquals(at("2026-03-10T23:00:00Z"), metrics.startDate)
        assertEquals(at("2026-03-11T07:00:00Z"), metrics.endDate)
        // wake between the first and the last sleep epoch: the 30 minutes at 05:00
        assertEquals(60, metrics.wasoEpochs)
        // all wake: the half hours at 23:00 and at 05:00
        assertEquals(120, metrics.wakeEpochs)
        assertEquals(at("2026-03-10T23:30:00Z"), metrics.firstSleepEpochDate)
        assertEquals("com.example.watch", record.metaData!!.sourceAppId)
        assertEquals("Band 2", record.metaData!!.hostDevice)

        // a day with nothing recorded gives an empty record
        val empty = Byod.getRecordByDisplayDate(context, noon.plusDays(5), 420, 1380)
        assertNull(empty.metrics)
        assertEquals("", empty.metaData!!.sourceAppId)
    }

    @Test
    fun uploadRecordsCarryEachStageInTheSessionsOffset() = runBlocking {
        writeNight()
        grantRequiredPermissions(true)

        // since the start of 10 March: the night before ended in it, so it comes back too
        val since = at("2026-03-10T00:00:00Z").toEpochMilli()
        val sessions = Byod.getSleepSessionsOnDate(context, since)!!
        assertEquals(listOf("2026-03-11T04:00:00Z", "2026-03-10T23:00:00Z", "2026-03-09T22:00:00Z").map(::at), sessions.map { it.startTime })
        assertEquals(java.time.Duration.ofMinutes(270), sessions[1].duration)

        val records = Byod.toByodRecords(sessions)
        assertEquals(7, records.size)
        assertEquals("2026-03-11T00:00:00.000000+0100", records[3].startDate)
        assertEquals("2026-03-11T00:30:00.000000+0100", records[3].endDate)
        assertEquals(SleepStageType.STAGE_TYPE_AWAKE.value, records[3].stage)
        assertEquals("com.example.watch", records[3].sourceAppId)
    }

    @Test
    fun permissionsAndAvailabilityDecideWhetherHealthConnectIsRead() = runBlocking {
        writeNight()
        // a refused request grants nothing, and reading then fails
        assertEquals(emptySet<String>(), grantRequiredPermissions(false))
        assertFalse(HealthConnectUtils.checkPermissionsAreGranted(context))
        val refused = runCatching { Byod.getSleepSessionsOnDate(context, 0) }.exceptionOrNull()
        assertTrue(refused is SecurityException)

        // Android 14 and later are not supported; before that the provider app decides
        assertEquals(HealthConnectUtils.AvailabilityStatus.OS_NOT_SUPPORTED, HealthConnectUtils.getSdkStatus(context))
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 33)
        try {
            assertEquals(HealthConnectUtils.AvailabilityStatus.AVAILABLE, HealthConnectUtils.getSdkStatus(context))
            shadowOf(context.packageManager).removePackage(HealthConnectProvider.PACKAGE_NAME)
            assertEquals(HealthConnectUtils.AvailabilityStatus.UNAVAILABLE, HealthConnectUtils.getSdkStatus(context))
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 35)
        }
    }
}
