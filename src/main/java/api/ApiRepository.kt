package api

import com.ixnevex.drive.api.requests.RegisterExternalRequestData
import com.ixnevex.drive.api.requests.RegisterExternaljOpenIdRequestData
import com.ixnevex.drive.api.requests.SleepScoreRequestBody
import com.ixnevex.drive.api.responses.ProvidersResponse
import com.ixnevex.drive.api.responses.RegisterExternalResponse
import retrofit2.Callback

/**
 * The repository the welcome screen and the messaging service use: the backend calls of
 * [SleepScoreRepository] plus the outside sign-in providers.
 */
class ApiRepository : SleepScoreRepository() {

    fun getProviders(callback: Callback<ProvidersResponse>) {
        api.getProviders().enqueue(callback)
    }

    /** Google or Facebook sign-in: the provider's access token buys the app's tokens. */
    fun registerExternal(provider: String, authToken: String, callback: Callback<RegisterExternalResponse>) {
        val data = RegisterExternalRequestData()
        data.provider = provider
        data.externalAccessToken = authToken
        api.registerExternal(SleepScoreRequestBody(data)).enqueue(callback)
    }

    /** OpenID Connect sign-in: the authorization code and its PKCE verifier. */
    fun registerExternalOpenId(provider: String, code: String, codeVerifier: String, callback: Callback<RegisterExternalResponse>) {
        val data = RegisterExternaljOpenIdRequestData()
        data.provider = provider
        data.code = code
        data.codeVerifier = codeVerifier
        api.registerExternalOpenId(SleepScoreRequestBody(data)).enqueue(callback)
    }
}
