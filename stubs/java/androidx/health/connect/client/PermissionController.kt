// Stand-in for connect-client's PermissionController (not served); see HealthConnectClient.kt.
package androidx.health.connect.client

import androidx.activity.result.contract.ActivityResultContract
import androidx.health.connect.client.contracts.HealthPermissionsRequestContract

interface PermissionController {
    /** The permissions the provider has granted to this app. */
    suspend fun getGrantedPermissions(): Set<String>

    companion object {
        /** Asks the provider app to grant the given permissions; the result is the set it granted. */
        @JvmStatic
        @JvmOverloads
        fun createRequestPermissionResultContract(
            providerPackageName: String = HealthConnectClient.DEFAULT_PROVIDER_PACKAGE_NAME
        ): ActivityResultContract<Set<String>, Set<String>> = HealthPermissionsRequestContract(providerPackageName)
    }
}
