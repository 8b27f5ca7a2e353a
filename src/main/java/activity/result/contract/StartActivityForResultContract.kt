/*
 * Passes the intent the caller built through unchanged, and wraps whatever result code and data
 * come back in an ActivityResult, without checking the code.
 */
package activity.result.contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract

class StartActivityForResultContract : ActivityResultContract<Intent, ActivityResult>() {

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
        return ActivityResult(resultCode, intent)
    }

    override fun createIntent(context: Context, input: Intent): Intent {
        return input
    }

    companion object
}
