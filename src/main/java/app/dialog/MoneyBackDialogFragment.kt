/*
 * Shows a full-screen, non-cancelable notice built by the base helper; its close button is the
 * only dismissal path wired up.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.widget.Button
import com.ixnevex.drive.R

class MoneyBackDialogFragment : BaseDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = createDialog(R.layout.dialog_getting_money_back)

        dialog.findViewById<Button>(R.id.btn_money_back_close).setOnClickListener { dialog.dismiss() }

        return dialog
    }

    companion object {}
}
