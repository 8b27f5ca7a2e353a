/*
 * Treats one permission as an activity-result contract. A permission already held resolves at
 * once, with no launch. Otherwise the request goes out as a one-element multiple-permissions
 * intent, and parseResult reads the grant array it returns.
 */
package activity.result.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContract.SynchronousResult
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.core.content.ContextCompat

class RequestPermissionContract : ActivityResultContract<String, Boolean>() {
    override fun createIntent(context: Context, input: String): Intent {
        return RequestMultiplePermissions().createIntent(context, arrayOf(input))
    }

    override fun getSynchronousResult(context: Context, input: String): SynchronousResult<Boolean>? {
        return if (ContextCompat.checkSelfPermission(context, input) == PackageManager.PERMISSION_GRANTED) {
            SynchronousResult(true)
        } else {
            // Null tells the launcher to start the intent built by createIntent.
            null
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        // A cancelled result or one with no data counts as not granted.
        if (intent == null || resultCode != Activity.RESULT_OK) return false

        val grantResults = intent.getIntArrayExtra(
            RequestMultiplePermissions.EXTRA_PERMISSION_GRANT_RESULTS
        ) ?: return false

        // Only one permission was requested, so any() comes down to whether that single entry was
        // granted.
        return grantResults.any { it == PackageManager.PERMISSION_GRANTED }
    }
}
