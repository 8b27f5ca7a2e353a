package api

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.ixnevex.drive.DriveApplication
import com.ixnevex.drive.api.requests.ProfileUpdateRequest
import com.ixnevex.drive.api.requests.UserUpdateRequest
import com.ixnevex.drive.persistence.tables.LoginResponse
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT

/**
 * Token refresh and the profile/user updates sent with explicit headers, plus the shared
 * Retrofit set-up: [retrofit] is the plain client (the token refresh goes through it), [okHttpClient]
 * carries AuthInterceptor and TokenRefreshAuthenticator and serves [authorizedRetrofit]. Callbacks
 * run on the main thread, as Retrofit runs them on Android.
 */
interface ApiClient {

    @FormUrlEncoded
    @POST("token")
    fun refreshToken(@FieldMap fields: Map<String, String>, @HeaderMap headers: Map<String, String>): Call<LoginResponse>

    @PUT("api/user/profile")
    fun updateProfile(@HeaderMap headers: Map<String, String>, @Body request: ProfileUpdateRequest): Call<Void>

    @PUT("api/user")
    fun updateUser(@HeaderMap headers: Map<String, String>, @Body request: UserUpdateRequest): Call<Void>

    companion object {
        /**
         * The one setting for the outside servers' base URL (backend, Doorbell, OpenWeatherMap,
         * Loggly, each under its own path): the stand-in server on this machine.
         */
        const val SERVER_URL_SETTING = "drive.server.url"
        const val DEFAULT_SERVER_URL = "http://127.0.0.1:8411/"

        @JvmStatic
        val serverUrl: String
            get() = System.getProperty(SERVER_URL_SETTING, DEFAULT_SERVER_URL)
        @JvmStatic
        val doorbellUrl: String
            get() = serverUrl + "doorbell/"
        @JvmStatic
        val weatherUrl: String
            get() = serverUrl + "weather/"
        @JvmStatic
        val logglyUrl: String
            get() = serverUrl + "loggly/"

        @JvmStatic
        val gson: Gson = GsonBuilder().create()

        private var plain: Retrofit? = null
        private var authorized: Retrofit? = null
        private var authorizedFor: DriveApplication? = null

        /** The plain client, on the server the setting names now. */
        @JvmStatic
        val retrofit: Retrofit
            get() = synchronized(this) {
                if (plain?.baseUrl()?.toString() != serverUrl) {
                    plain = Retrofit.Builder()
                        .baseUrl(serverUrl)
                        .client(OkHttpClient())
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
                        .build()
                }
                plain!!
            }

        /**
         * AuthInterceptor and TokenRefreshAuthenticator take their members from the running
         * application's graph, so the client that carries them is that application's.
         */
        @JvmStatic
        val authorizedRetrofit: Retrofit
            get() = synchronized(this) {
                val app = DriveApplication.getInstance()
                val base = retrofit
                if (authorizedFor !== app || authorized?.baseUrl() != base.baseUrl()) {
                    val client = OkHttpClient.Builder()
                        .addInterceptor(AuthInterceptor())
                        .addInterceptor(TokenRefreshAuthenticator())
                        .build()
                    authorized = base.newBuilder().client(client).build()
                    authorizedFor = app
                }
                authorized!!
            }

        @JvmStatic
        val okHttpClient: OkHttpClient
            get() = authorizedRetrofit.callFactory() as OkHttpClient

        @JvmStatic
        val sleepScoreApi: SleepScoreApi
            get() = authorizedRetrofit.create(SleepScoreApi::class.java)

        @JvmStatic
        fun <T> create(service: Class<T>): T = retrofit.create(service)
    }
}
