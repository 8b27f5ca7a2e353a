/*
 * Declares a suspending read of the granted health permission strings. It also builds the Health
 * Connect contract that maps a requested permission set to the set granted.
 */
package health.permissions

import androidx.activity.result.contract.ActivityResultContract
import androidx.health.connect.client.contracts.HealthPermissionsRequestContract

interface HealthPermissionsSource {
    suspend fun readGrantedPermissions(): Set<String>

    companion object {
        fun createContract(providerPackageName: String = "com.google.android.apps.healthdata"): ActivityResultContract<Set<String>, Set<String>> {
            return HealthPermissionsRequestContract(providerPackageName)
        }
    }
}
