package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.widget.Button
import com.ixnevex.drive.R

/**
 * Tells a user whose plan is reimbursed that older history is part of premium. History shows it
 * in place of the subscription screen when the reimbursable flag is on.
 */
class MoreHistoryPremiumDialog : BaseDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = createDialog(R.layout.dialog_more_history_premium)

        // The dialog is not cancelable, so this button is its only way to close.
        dialog.findViewById<Button>(R.id.btn_more_history_close).setOnClickListener { dialog.dismiss() }

        return dialog
    }
}
