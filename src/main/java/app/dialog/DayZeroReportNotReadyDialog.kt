package app.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import com.ixnevex.drive.R

/**
 * Shown by the historical insights report when its data is not synced yet: confirming syncs it.
 */
class DayZeroReportNotReadyDialog : BaseDialogFragment() {

    interface Listener {
        fun onConfirmed()
        fun onCloseClicked()
    }

    var listener: Listener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.day_zero_report_not_ready_title)
            .setMessage(R.string.day_zero_report_not_ready_body)
            .setPositiveButton(R.string.day_zero_report_not_ready_confirm) { _, _ -> listener?.onConfirmed() }
            .setNegativeButton(R.string.close) { _, _ -> listener?.onCloseClicked() }
            .create()
}
