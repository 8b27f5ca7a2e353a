/*
 * Builds a platform AlertDialog from fixed string resources with one close button. It takes no
 * arguments and no listener, so recreation needs nothing.
 */
package app.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import com.ixnevex.drive.R

/**
 * Explains the sleep dimensions the historical insights report shows.
 */
class SleepDimensionsDialog : BaseDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.sleep_dimensions_title)
            .setMessage(R.string.sleep_dimensions_body)
            .setPositiveButton(R.string.close) { dialog, _ -> dialog.dismiss() }
            .create()
}
