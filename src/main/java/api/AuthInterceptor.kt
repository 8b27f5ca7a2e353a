package api

import app.dalvinex.AppPreferences
import com.ixnevex.drive.DriveApplication
import com.ixnevex.drive.persistence.DriveDatabase
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Signs each backend request with the stored access token and the headers the backend reads
 * (device, user, role, client type); headers a caller set itself are kept.
 */
class AuthInterceptor : Interceptor {

    init {
        DriveApplication.getAppComponentOf(DriveApplication.getInstance()).inject(this)
    }

    @Inject lateinit var preferencesRepository: AppPreferences
    @Inject lateinit var database: DriveDatabase

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        val accessToken = preferencesRepository.accessToken
        if (request.header("Authorization") == null && !accessToken.isNullOrEmpty()) {
            builder.header("Authorization", "Bearer $accessToken")
        }
        val headers = mapOf(
            "SleepScoreDeviceId" to preferencesRepository.getDeviceId(),
            "SleepScoreUserId" to preferencesRepository.userId,
            "SleepScoreUserRole" to "user",
            "ClientType" to "MobileApp")
        for ((name, value) in headers) {
            if (request.header(name) == null && !value.isNullOrEmpty()) builder.header(name, value)
        }
        return chain.proceed(builder.build())
    }
}
