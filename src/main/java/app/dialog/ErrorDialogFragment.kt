package app.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import com.ixnevex.drive.R

/**
 * Tells that a request to the server failed.
 */
class ErrorDialogFragment : BaseDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.error_dialog_title)
            .setMessage(R.string.error_dialog_body)
            .setPositiveButton(R.string.close) { dialog, _ -> dialog.dismiss() }
            .create()

    companion object {
        @JvmStatic
        fun newInstance(): ErrorDialogFragment = ErrorDialogFragment()
    }
}
