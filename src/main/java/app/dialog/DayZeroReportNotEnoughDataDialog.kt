/*
 * Builds a platform AlertDialog whose confirm and close buttons each call the optional listener.
 * AlertDialog then dismisses itself after either button.
 */
package app.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import com.ixnevex.drive.R

/**
 * Shown by the historical insights report when too few nights are tracked: confirming goes to tracking.
 */
class DayZeroReportNotEnoughDataDialog : BaseDialogFragment() {

    interface Listener {
        fun onConfirmed()
        fun onCloseClicked()
    }

    /**
     * Kept only in memory, not in the arguments, so after recreation it is null until the host
     * sets it again; taps then only close the dialog.
     */
    var listener: Listener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.day_zero_report_not_enough_data_title)
            .setMessage(R.string.day_zero_report_not_enough_data_body)
            .setPositiveButton(R.string.day_zero_report_not_enough_data_confirm) { _, _ -> listener?.onConfirmed() }
            .setNegativeButton(R.string.close) { _, _ -> listener?.onCloseClicked() }
            .create()
}
