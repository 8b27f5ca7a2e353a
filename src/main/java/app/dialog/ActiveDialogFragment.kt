package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.widget.ProgressBar

/**
 * A dialog the screen keeps while it is shown, to close it later; by itself it shows a spinner
 * while work goes on.
 */
open class ActiveDialogFragment : BaseDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.setContentView(ProgressBar(requireContext()))
        dialog.setCancelable(false)
        return dialog
    }
}
