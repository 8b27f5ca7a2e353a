/*
 * Checks whether Health Connect can be used on this device, checks that sleep read permissions are
 * granted, and reads sleep sessions into SleepSessionData objects. getSdkStatus and
 * checkPermissionsAreGranted only report whether reading can go ahead; getSleepSamples checks
 * neither. Each function gets its client through getHealthConnectClient, so the object holds no
 * client state.
 */
package app.byod

import android.content.Context
import android.os.Build
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.SleepSessionRecord
import androidx.health.connect.client.records.SleepStageRecord
import androidx.health.connect.client.request.AggregateRequest
import androidx.health.connect.client.request.ReadRecordsRequest
import androidx.health.connect.client.time.TimeRangeFilter
import app.util.SleepLogWriter
import com.ixnevex.drive.models.SleepSessionData

object HealthConnectUtils {
    /**
     * Maps the client's integer status codes to named cases; OS_NOT_SUPPORTED comes only from the
     * API-level check in getSdkStatus, never from the client.
     */
    enum class AvailabilityStatus {
        AVAILABLE,
        UNAVAILABLE,
        UPDATE_REQUIRED,
        UNKNOWN,
        OS_NOT_SUPPORTED,
    }

    fun getHealthConnectClient(context: Context): HealthConnectClient {
        return HealthConnectClient.getOrCreate(context)
    }

    fun getSdkStatus(context: Context): AvailabilityStatus {
        // Above API 33 the provider is never queried: the level is logged and OS_NOT_SUPPORTED is
        // returned, so an API 34 device gets this result even with Health Connect installed.
        if (Build.VERSION.SDK_INT > 33) {
            SleepLogWriter.logMessage(
                context,
                "HealthConnect - App does not support device OS version of ${Build.VERSION.SDK_INT}"
            )
            return AvailabilityStatus.OS_NOT_SUPPORTED
        }

        return when (HealthConnectClient.getSdkStatus(context, "com.google.android.apps.healthdata")) {
            HealthConnectClient.SDK_UNAVAILABLE -> AvailabilityStatus.UNAVAILABLE
            HealthConnectClient.SDK_UNAVAILABLE_PROVIDER_UPDATE_REQUIRED -> AvailabilityStatus.UPDATE_REQUIRED
            HealthConnectClient.SDK_AVAILABLE -> AvailabilityStatus.AVAILABLE
            else -> AvailabilityStatus.UNKNOWN
        }
    }

    /**
     * Read access to sleep sessions and sleep stages, which are the two record types
     * getSleepSamples reads.
     */
    val requiredPermissions = setOf(
        HealthPermission.getReadPermission(SleepSessionRecord::class),
        HealthPermission.getReadPermission(SleepStageRecord::class),
    )

    suspend fun checkPermissionsAreGranted(context: Context): Boolean {
        val healthConnectClient = getHealthConnectClient(context)
        val granted =
            healthConnectClient.permissionController.getGrantedPermissions()
        // True only when every required permission is granted; extra grants do not matter, and a
        // missing stage permission alone makes this false.
        return granted.containsAll(requiredPermissions)
    }

    /**
     * Returns one entry per session in timerange, newest first, or an empty list if none are
     * found. Each session adds two more client calls, so N sessions take 1 + 2N calls.
     */
    suspend fun getSleepSamples(
        context: Context,
        timerange: TimeRangeFilter
    ): MutableList<SleepSessionData> {
        val client = getHealthConnectClient(context)

        val sleepSessions: MutableList<SleepSessionData> = mutableListOf()
        val healthSessions = client.readRecords(
            ReadRecordsRequest(
                recordType = SleepSessionRecord::class,
                timeRangeFilter = timerange,
                ascendingOrder = false
            )
        )

        for (sleepSession in healthSessions.records) {
            // Duration and stages are looked up by the session's own start and end, so stage
            // records are matched by time overlap, not by session id.
            val range = TimeRangeFilter.between(
                startTime = sleepSession.startTime,
                endTime = sleepSession.endTime
            )

            // If no total is present for this range, the lookup below yields null for duration.
            val aggregationResult = client.aggregate(
                AggregateRequest(
                    setOf(SleepSessionRecord.SLEEP_DURATION_TOTAL),
                    timeRangeFilter = range
                )
            )

            val stageSessions = client.readRecords(
                ReadRecordsRequest(
                    recordType = SleepStageRecord::class,
                    timeRangeFilter = range
                )
            )

            val sleepSessionData = SleepSessionData(
                uid = sleepSession.metadata.id,
                title = sleepSession.title,
                notes = sleepSession.notes,
                startTime = sleepSession.startTime,
                startZoneOffset = sleepSession.startZoneOffset,
                endTime = sleepSession.endTime,
                endZoneOffset = sleepSession.endZoneOffset,
                duration = aggregationResult[SleepSessionRecord.SLEEP_DURATION_TOTAL],
                stages = stageSessions.records,
                metadata = sleepSession.metadata
            )

            sleepSessions.add(sleepSessionData)
        }

        return sleepSessions
    }
}
