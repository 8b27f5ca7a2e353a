/*
 * Starts an authorization-code login for a chosen provider using AppAuth. startLogin passes the
 * provider's issuer to fetchConfiguration, which discovers that issuer's endpoints asynchronously
 * and hands the result to launchAuthRequest in its callback. launchAuthRequest saves the
 * discovered configuration and the built request through AppPreferences, then launches the request
 * with a PendingIntent that opens WelcomeActivity when the flow completes.
 */
package app.util

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.net.toUri
import app.dalvinex.AppPreferences
import logging.Logger
import com.ixnevex.drive.activities.WelcomeActivity
import com.ixnevex.drive.api.responses.ProvidersResponse
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ResponseTypeValues

class AuthLauncher {

    companion object {
        private fun fetchConfiguration(
            activityContext: Context,
            result: ProvidersResponse.Result,
            appPreferences: AppPreferences,
            authorizationEndpoint: String
        ) {

            // fetchFromIssuer loads the issuer's OpenID discovery document off the calling thread,
            // and the callback gets either a configuration or an exception.
            AuthorizationServiceConfiguration.fetchFromIssuer( authorizationEndpoint.toUri()) { serviceConfiguration, ex ->
               launchAuthRequest(appPreferences, result, activityContext, serviceConfiguration, ex)
            }
        }


        private fun launchAuthRequest(
            appPreferences: AppPreferences,
            result: ProvidersResponse.Result,
            activityContext: Context,
            serviceConfiguration: AuthorizationServiceConfiguration?,
            ex: AuthorizationException?
        ) {
            // A discovery failure is only logged, so nothing is stored or launched and the caller
            // gets no signal.
            if (ex != null) {
                Logger.log("failed to fetch configuration")
                return
            }

            appPreferences.setAuthRequest(serviceConfiguration)

            // When the local-auth flag is on, a fixed custom-scheme redirect replaces the
            // provider's redirectUrl, so the authorization server must accept that URI for this
            // client.
            val redirect = if (FeatureFlags.isLocalAuthEnabled()) "exampleapp-auth://redirect.example/" else result.redirectUrl

            // CODE asks for an authorization code rather than tokens, and Prompt.LOGIN asks the
            // server to make the user sign in again even if a session already exists.
            val builder = AuthorizationRequest.Builder(
                serviceConfiguration!!,
                result.clientId,
                ResponseTypeValues.CODE,
                redirect.toUri()
            ).setScope(result.scope)
                .setPrompt(AuthorizationRequest.Prompt.LOGIN)

            val request = builder.build()

            appPreferences.setAuthState(request)
            val requestLauncher = AuthorizationService(activityContext)
            // The completion intent opens WelcomeActivity with request code 0, and FLAG_IMMUTABLE
            // satisfies the rule on newer Android versions that every PendingIntent declares its
            // mutability.
            val completeIntent = PendingIntent.getActivity(
                activityContext, 0,
                Intent(activityContext, WelcomeActivity::class.java), PendingIntent.FLAG_IMMUTABLE
            )
            requestLauncher.performAuthorizationRequest(request, completeIntent)
            requestLauncher.dispose()
        }

        /**
         * Public entry point, which uses the provider's issuer as the base for endpoint discovery.
         */
        fun startLogin(
            activityContext: Context,
            provider: ProvidersResponse.Result,
            preferencesRepository: AppPreferences
        ) {
            fetchConfiguration(
                activityContext,
                provider,
                preferencesRepository,
                provider.issuer
            )
        }
    }
}
