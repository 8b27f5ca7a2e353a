/*
 * Shows a small non-cancelable notice built by the base helper, which either its OK button or its
 * close icon dismisses.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import com.ixnevex.drive.R

class TortaVexDialogFragment : BaseDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = createDialog(R.layout.dialog_request_participation_report)
        // Replaces the helper's full-screen size and background after creation, so the dialog
        // wraps its content over a transparent window.
        dialog.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window?.decorView?.setBackgroundResource(R.color.transparent)

        dialog.findViewById<Button>(R.id.participation_report_ok_button).setOnClickListener { dialog.dismiss() }

        dialog.findViewById<ImageView>(R.id.participation_report_dialog_close).setOnClickListener { dialog.dismiss() }

        return dialog
    }

    companion object {}
}
