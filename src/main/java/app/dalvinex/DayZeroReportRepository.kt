package app.dalvinex

import api.ApiClient
import app.data.Resource
import com.ixnevex.drive.api.objects.DayZeroReport
import com.ixnevex.drive.api.objects.DayZeroReportStatus
import com.ixnevex.drive.models.SleepSessionData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import retrofit2.awaitResponse
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit

/**
 * The day-zero (historical insights) report: sends the nights read from Health Connect to the
 * server to have the report made, reads its progress and the report itself, and keeps the time of
 * the last successful upload.
 */
class DayZeroReportRepository(private val preferences: AppPreferences) {

    private val api = ApiClient.sleepScoreApi

    /** Epoch millis of the last upload the server took, 0 before the first one. */
    val lastSyncTime: Long
        get() = preferences.getLastHealthConnectSync()

    fun getDayZeroReportStatus(): Flow<Resource<DayZeroReportStatus>> = flow {
        emit(Resource.Loading())
        val response = api.getDayZeroReportStatus().awaitResponse()
        emit(if (response.isSuccessful) Resource.Success(response.body()?.result) else Resource.Error(HttpException(response)))
    }.catch { emit(Resource.Error(it)) }

    /** Keeps the nights tracked and the average time in bed (seconds) the progress reported. */
    fun saveReportPeriod(totalSeconds: Int, nights: Int) {
        preferences.setDayZeroReportNightsTracked(nights)
        preferences.setDayZeroReportAverageTimeInBed(if (nights > 0) totalSeconds / nights else 0)
    }

    /** Asks for the report to be made again with the next upload. */
    fun markSyncPending() {
        preferences.setShouldFetchDayZeroOnBackground(true)
    }

    /**
     * Sends the sessions' period and nights to the server. With requestReport the server also
     * makes the report. Success stores the upload time and clears the pending flag.
     */
    fun triggerSleepReportGeneration(
        sessions: List<SleepSessionData>,
        requestReport: Boolean = true
    ): Flow<Resource<Unit>> = flow {
        emit(Resource.Loading())
        val now = Instant.now()
        val from = sessions.minOfOrNull { it.startTime } ?: now.minus(30, ChronoUnit.DAYS)
        val to = sessions.maxOfOrNull { it.endTime } ?: now
        val body = mapOf<String, Any?>(
            "UtcFromDateTime" to from.toString(),
            "UtcToDateTime" to to.toString(),
            "GenerateReport" to requestReport,
            "Sessions" to sessions.map {
                mapOf(
                    "Id" to it.uid,
                    "StartTime" to it.startTime.toString(),
                    "EndTime" to it.endTime.toString(),
                    "Duration" to (it.duration?.seconds ?: ChronoUnit.SECONDS.between(it.startTime, it.endTime))
                )
            }
        )
        val response = api.triggerDayZeroReport(body).awaitResponse()
        if (response.isSuccessful) {
            preferences.setLastHealthConnectSync(now.toEpochMilli())
            preferences.setShouldFetchDayZeroOnBackground(false)
            emit(Resource.Success(Unit))
        } else {
            emit(Resource.Error(HttpException(response)))
        }
    }.catch { emit(Resource.Error(it)) }

    fun getDayZeroReport(): Flow<Resource<DayZeroReport>> = flow {
        emit(Resource.Loading())
        val response = api.getDayZeroReport().awaitResponse()
        emit(if (response.isSuccessful) Resource.Success(response.body()?.result) else Resource.Error(HttpException(response)))
    }.catch { emit(Resource.Error(it)) }

    /** The report over one calendar month, month 1 to 12. */
    fun getMonthlyReport(year: String, month: String): Flow<Resource<DayZeroReport>> = flow {
        emit(Resource.Loading())
        val first = LocalDate.of(year.toInt(), month.toInt(), 1)
        val range = mapOf<String, Any?>(
            "UtcFromDateTime" to first.atStartOfDay().toInstant(ZoneOffset.UTC).toString(),
            "UtcToDateTime" to first.plusMonths(1).atStartOfDay().minusSeconds(1).toInstant(ZoneOffset.UTC).toString(),
            "GenerateReport" to true
        )
        val trigger = api.triggerDayZeroReport(range).awaitResponse()
        if (!trigger.isSuccessful) {
            emit(Resource.Error(HttpException(trigger)))
            return@flow
        }
        val response = api.getDayZeroReport().awaitResponse()
        emit(if (response.isSuccessful) Resource.Success(response.body()?.result) else Resource.Error(HttpException(response)))
    }.catch { emit(Resource.Error(it)) }
}
