package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.widget.Button
import com.ixnevex.drive.R

/**
 * Tells the user that a request to the server failed. The dialog is not cancelable, so its OK
 * button is the only way to close it.
 */
class ErrorDialogFragment : BaseDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = createDialog(R.layout.dialog_error)
        dialog.findViewById<Button>(R.id.error_dialog_ok_button).setOnClickListener { dialog.dismiss() }
        return dialog
    }

    companion object {
        fun newInstance() = ErrorDialogFragment()
    }
}
