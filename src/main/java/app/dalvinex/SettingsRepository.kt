/*
 * Wraps the backend calls for device registration, subscriptions and account deletion as cold
 * Flows, each doing its request only when collected. Most go through load, which emits Loading,
 * then Success with the response body or Error wrapping the HTTP failure, and turns any thrown
 * exception into Error. The active-subscription check instead reduces the reply to a single
 * Boolean and never emits Loading.
 */
package app.dalvinex

import android.content.Context
import api.ApiClient
import api.SleepScoreRepository
import app.data.Resource
import com.ixnevex.drive.api.requests.SleepScoreRequestBody
import com.ixnevex.drive.api.responses.DeleteResult
import com.ixnevex.drive.api.responses.RegisterResult
import com.ixnevex.drive.persistence.DriveDatabase
import com.ixnevex.drive.persistence.tables.Subscription
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.awaitResponse

/**
 * Account-level calls the settings screens and workers make: device registration, the user's
 * subscriptions and deleting the account.
 */
class SettingsRepository(
    private val context: Context,
    private val preferences: AppPreferences,
    private val database: DriveDatabase
) {
    private val api = ApiClient.sleepScoreApi

    /**
     * Reads the stored device id and FCM token inside the request lambda, at collection time, so a
     * token saved later is picked up by the next collection.
     */
    fun registerDevice(): Flow<Resource<RegisterResult>> = load {
        api.registerDevice(SleepScoreRequestBody(SleepScoreRepository.deviceRequestData(
            context, preferences.getDeviceId(), preferences.getFcmToken()))).awaitResponse()
    }

    fun getUserSubscriptions(): Flow<Resource<List<Subscription>>> = flow {
        emit(Resource.Loading())
        val response = api.getUserSubscriptions().awaitResponse()
        emit(if (response.isSuccessful) Resource.Success(response.body()?.result) else Resource.Error(HttpException(response)))
    }.catch { emit(Resource.Error(it)) }

    /** True while one of the user's subscriptions is active; false too when the server can't say. */
    fun isUserHavingActiveSubscription(): Flow<Boolean> = flow {
        val response = api.getUserSubscriptions().awaitResponse()
        // An empty or missing result list yields false, and the status match ignores case, so
        // "ACTIVE" counts as well.
        emit(response.isSuccessful && response.body()?.result.orEmpty().any { it.status.equals("Active", true) })
    }.catch { emit(false) }

    fun deleteUserAccount(): Flow<Resource<DeleteResult>> = load { api.deleteAccount().awaitResponse() }

    /**
     * Any non-2xx status becomes Error carrying an HttpException; a 2xx reply with no body still
     * emits Success with null data.
     */
    private fun <T> load(request: suspend () -> Response<T>): Flow<Resource<T>> = flow {
        emit(Resource.Loading())
        val response = request()
        emit(if (response.isSuccessful) Resource.Success(response.body()) else Resource.Error(HttpException(response)))
    }.catch { emit(Resource.Error(it)) }
}
