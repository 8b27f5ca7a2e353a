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
import retrofit2.Response
import retrofit2.awaitResponse

/**
 * The day-zero (first month) sleep report: sends the Health Connect sessions to the server so it
 * generates the report, reads the report and its progress, and keeps the time of the last upload.
 */
class DayZeroReportRepository(private val preferences: AppPreferences) : SleepReportWorkflow {
    private val api = ApiClient.sleepScoreApi

    /** Epoch milliseconds of the last successful upload; 0 when nothing was sent yet. */
    val lastSyncTime: Long
        get() = preferences.getLastHealthConnectSync()

    /** The next upload starts again from the default range, so the report is built anew. */
    fun markSyncPending() {
        preferences.setLastHealthConnectSync(0L)
    }

    /** Keeps the tracked nights and their total time asleep (seconds) from the report status. */
    fun saveReportPeriod(totalSleepTime: Int, days: Int) {
        preferences.setDayZeroReportNightsTracked(days)
        preferences.setDayZeroReportAverageTimeInBed(totalSleepTime)
    }

    fun getDayZeroReportStatus(): Flow<Resource<DayZeroReportStatus>> =
        load { api.getDayZeroReportStatus().awaitResponse() }.result { it.result }

    fun getDayZeroReport(): Flow<Resource<DayZeroReport>?> =
        load { api.getDayZeroReport().awaitResponse() }.result { it.result }

    fun getMonthlyReport(year: String, month: String): Flow<Resource<DayZeroReport>?> =
        load { api.getMonthlyDayZeroReport(year, month).awaitResponse() }.result { it.result }

    /**
     * Sends every session with its stages; on success the upload time is kept and, when a report
     * is requested, the day-zero status dialog is shown on the next visit.
     */
    fun triggerSleepReportGeneration(sessions: List<SleepSessionData>, requestReport: Boolean = false): Flow<Resource<Unit>> = flow {
        emit(Resource.Loading())
        val request = mapOf(
            "UtcFromDateTime" to sessions.minOfOrNull { it.startTime }?.toString(),
            "UtcToDateTime" to sessions.maxOfOrNull { it.endTime }?.toString(),
            "GenerateReport" to requestReport,
            "Sessions" to sessions.map { session ->
                mapOf(
                    "Id" to session.uid,
                    "StartDate" to session.startTime.toString(),
                    "EndDate" to session.endTime.toString(),
                    "Stages" to session.stages.map { stage ->
                        mapOf("Stage" to stage.stage, "StartDate" to stage.startTime.toString(), "EndDate" to stage.endTime.toString())
                    }
                )
            }
        )
        val response = api.triggerDayZeroReport(request).awaitResponse()
        if (response.isSuccessful) {
            preferences.setLastHealthConnectSync(System.currentTimeMillis())
            if (requestReport) {
                preferences.setShouldShowDayZeroStatusDialog(true)
            }
            emit(Resource.Success(Unit))
        } else {
            emit(Resource.Error(HttpException(response)))
        }
    }.catch { emit(Resource.Error(it)) }

    override fun triggerSleepReportGenerationWorkflow(sessions: List<SleepSessionData>, generateAll: Boolean?): Flow<Resource<Unit>> =
        triggerSleepReportGeneration(sessions, generateAll ?: false)

    private fun <T> load(request: suspend () -> Response<T>): Flow<Resource<T>> = flow {
        emit(Resource.Loading())
        val response = request()
        emit(if (response.isSuccessful) Resource.Success(response.body()) else Resource.Error(HttpException(response)))
    }.catch { emit(Resource.Error(it)) }

    private fun <T, R> Flow<Resource<T>>.result(pick: (T) -> R?): Flow<Resource<R>> = flow {
        collect {
            emit(when (it) {
                is Resource.Loading -> Resource.Loading()
                is Resource.Success -> Resource.Success(it.data?.let(pick))
                is Resource.Error -> Resource.Error(it.error)
            })
        }
    }
}
