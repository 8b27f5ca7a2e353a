package api

import android.os.ConditionVariable
import app.dalvinex.AppPreferences
import app.util.decodeBase64
import app.util.encodeBase64
import app.util.intOrZero
import com.ixnevex.drive.DriveApplication
import com.ixnevex.drive.persistence.DriveDatabase
import com.ixnevex.drive.persistence.tables.LoginResponse
import java.io.IOException
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import analytics.AnalyticsFacade
import timber.log.Timber

/**
 *  Intercepts requests with immediate check that refreshes access token if necessary
 *
 */
class TokenRefreshAuthenticator : Interceptor
{
    // Injection must finish before intercept runs, because the lateinit fields are read on every
    // request.
    init {
        val daggerComponent = DriveApplication.getAppComponentOf(DriveApplication.getInstance())
        daggerComponent.inject(this)
    }
    @Inject lateinit var preferencesRepository: AppPreferences
    @Inject lateinit var database: DriveDatabase

    // Starts open, so block() returns at once when no refresh is in progress.
    private val refreshLock = ConditionVariable(true)
    // True while one thread owns the refresh; compareAndSet lets only one thread in.
    private val refreshing = AtomicBoolean(false)
    // 5 minutes, or 300000 ms.
    private val refreshMarginMillis = TimeUnit.MINUTES.toMillis(5)

    // Built locally and never sent; callers see code 500 with this message instead of a network
    // reply.
    private fun unavailableResponse(chain: Interceptor.Chain): Response
    {
        return Response.Builder()
            .code(500)
            .protocol(Protocol.HTTP_2)
            .message("Refresh Token Not Available")
            .body("".toResponseBody(null)) // OkHttp refuses an interceptor's response without a body
            .request(chain.request())
            .build()
    }

    // Opens the refresh lock and clears the flag so waiting threads can continue.
    private fun releaseRefresh()
    {
        refreshLock.open()
        refreshing.set(false)
    }

    // Epoch millis do not depend on locale; e.g. seconds = 3600 gives now + 3600000 ms.
    private fun expiryTimeFromNow(seconds: Int) : Long
    {
        val cal = Calendar.getInstance(Locale.getDefault())
        cal.add(Calendar.SECOND, seconds)
        return cal.timeInMillis
    }

    /*
     *  Returns false if the access token expires within the defined refresh margin
     */
    private fun isAccessTokenValid(): Boolean
    {
        val now = System.currentTimeMillis()
        val expiresAt = preferencesRepository.sessionSaved
        val expiresIn =  expiresAt - now

        // Checked before the margin test, so a zero value never triggers a refresh.
        if (expiresAt == 0L) return true // no expiry saved, treat as valid

        // E.g. 240000 ms left is under 300000, so it refreshes; an already expired token has
        // negative expiresIn and also fails.
        if ( expiresIn < refreshMarginMillis) // rather do not cross margin line
        {
            Timber.tag("DriveAPI").d("Access Token Requires Refresh")

            return false // access token requires refresh
        }
        Timber.tag("DriveAPI").d("Access Token still Valid")

        return true // token still valid
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val initialRequest: Request = chain.request()

        val refreshToken = decodeBase64(preferencesRepository.userGroup)
        val endpoint = initialRequest.url.encodedPath
        // Registration calls are compared case-insensitively and skip any refresh.
        if (endpoint.equals("/api/account/RegisterExternal", true)
            || endpoint.equals("/api/account/register", true))
        {
            return chain.proceed(initialRequest)
        }
        // Kotlin keeps empty segments, e.g. "/api/launch/x" splits into ["", "api", "launch",
        // "x"], so index size-2 is "launch".
        val elements = endpoint.split("/".toRegex()).toTypedArray()

        if (elements[elements.size-2].equals("launch", true))
            return chain.proceed(initialRequest)

        // proactive way, check to see if current access token is still valid, if not, get a new one
        if (!isAccessTokenValid())
        {
            // Only refresh token in one thread
            if (refreshing.compareAndSet(false, true))
            {
                // first thread in will close refresh lock
                refreshLock.close()
                // this lock will be opened by the single owner thread upon completion
                Timber.tag("DriveAPI").d("LOCKING CLOSED")
                Timber.tag("DriveAPI").d("Refreshing token...")

                val headers = HashMap<String, String>()
                headers["SleepScoreDeviceId"] = preferencesRepository.deviceModel
                headers["Content-Type"] = "application/x-www-form-urlencoded"
                headers["ClientId"] = "CLIENT_ID_PLACEHOLDER"

                val forms = HashMap<String, String>()
                forms["grant_type"] = "refresh_token"
                forms["client_id"] = "CLIENT_ID_PLACEHOLDER"
                forms["client_secret"] = "CLIENT_SECRET_PLACEHOLDER"
                forms["refresh_token"] = refreshToken

                // Trims every char up to ' ' (spaces and control chars), so a blank token logs the
                // user out before any network call.
                if (refreshToken.trim({ it <= ' ' }).equals("", true))
                {
                    Timber.tag("DriveAPI").d("token is empty")
                    DriveApplication.getInstance().logEvent("TokenRefreshAuthenticator","Token no longer valid - kicking user out")
                    DriveApplication.getInstance().logOutUser(false, false)
                    releaseRefresh()
                    return unavailableResponse(chain)
                }

                val refreshResponse: retrofit2.Response<LoginResponse>
                // execute() is synchronous and blocks this interceptor thread until the refresh
                // call returns.
                refreshResponse = try {
                    ApiClient.retrofit.create(ApiClient::class.java).refreshToken(forms, headers).execute()
                } catch (e: IOException) {
                    releaseRefresh()
                    throw e
                }
                // A 200 with a null body stores nothing.
                if (refreshResponse.code() == 200) {
                    DriveApplication.getInstance().logEvent("TokenRefreshAuthenticator","Got a new token")

                    val loginResponse = refreshResponse.body()

                    loginResponse?.let {
                        preferencesRepository.userTokenB = it.accessToken ?: ""
                        preferencesRepository.userToken = encodeBase64(it.refreshToken)
                        // A missing expiresIn becomes 0, setting the expiry to the current time.
                        preferencesRepository.sessionDuration = expiryTimeFromNow(it.expiresIn.intOrZero())
                        preferencesRepository.userFlagA = true
                        preferencesRepository.userId = it.userId ?: ""
                        preferencesRepository.userEmail = it.email ?: ""

                        // Update user id for analytics services
                        AnalyticsFacade.identifyUser(it.userId)

                    }
                }
                else if (refreshResponse.code() == 400) // token no longer valid, deauthenticate
                {
                    DriveApplication.getInstance().logEvent("TokenRefreshAuthenticator","received_400 - kicking user out")
                    DriveApplication.getInstance().logOutUser(false, false)
                    releaseRefresh()
                    return unavailableResponse(chain)
                }
                else if (refreshResponse.code() == 500) // something is wrong
                {
                    DriveApplication.getInstance().logEvent("TokenRefreshAuthenticator","received_500 - with message: " + refreshResponse.message().orEmpty())
                    releaseRefresh()
                    return unavailableResponse(chain)
                }
                // unblock all the other waiting threads
                // other threads will then proceed with a value that is hopefully valid
                refreshLock.open()
                refreshing.set(false)
            }
            else // other threads can wait for rest to catch up
            {
                // Waits at most 60000 ms; on timeout block() returns false and the request still
                // proceeds with the stored value.
                if (refreshLock.block(TimeUnit.SECONDS.toMillis(60)))
                {
                    // single lock thread completed
                    refreshing.set(false)
                }

            }

            Timber.tag("DriveAPI").d("proceeding outer")
            // header() replaces any Authorization header already on the request.
            val authorizedRequest: Request = initialRequest.newBuilder()
                    .header("Authorization",  "Bearer " + preferencesRepository.userSalt)
                    .build()

            refreshing.set(false)
            return chain.proceed(authorizedRequest)
        }

        val response = chain.proceed(initialRequest) // intercept to check response, if any

        if (response.code == 500) // pass server errors through unchanged
        {
            return response
        }

        Timber.tag("DriveAPI").d("proceeding else()")
        // unblock all the other waiting threads
        refreshing.set(false)
        // Token still valid: the first response is returned as is.
        return response

    }
}
