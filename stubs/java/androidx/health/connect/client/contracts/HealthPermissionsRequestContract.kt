// Stand-in for connect-client's permission request contract (not served); see HealthConnectClient.kt.
package androidx.health.connect.client.contracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/**
 * Starts the provider app's permission screen with the permissions asked for; the provider
 * answers with the ones it granted (none when the screen is cancelled).
 */
class HealthPermissionsRequestContract(private val providerPackageName: String) :
    ActivityResultContract<Set<String>, Set<String>>() {

    override fun createIntent(context: Context, input: Set<String>): Intent =
        Intent(ACTION_REQUEST_PERMISSIONS)
            .setPackage(providerPackageName)
            .putExtra(EXTRA_PERMISSIONS, input.toTypedArray())

    override fun parseResult(resultCode: Int, intent: Intent?): Set<String> {
        if (resultCode != Activity.RESULT_OK) return emptySet()
        return intent?.getStringArrayExtra(EXTRA_GRANTED_PERMISSIONS)?.toSet() ?: emptySet()
    }

    companion object {
        const val ACTION_REQUEST_PERMISSIONS = "androidx.health.ACTION_REQUEST_PERMISSIONS"
        const val EXTRA_PERMISSIONS = "androidx.health.EXTRA_PERMISSIONS"
        const val EXTRA_GRANTED_PERMISSIONS = "androidx.health.EXTRA_GRANTED_PERMISSIONS"
    }
}
