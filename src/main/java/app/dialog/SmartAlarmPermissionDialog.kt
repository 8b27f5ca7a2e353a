/*
 * Asks the user about a smart alarm permission in a dialog whose body text names the app, and
 * forwards the answer to an optional listener. Yes and no each call their listener method if one
 * is set, then dismiss the dialog.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.ixnevex.drive.R

class SmartAlarmPermissionDialog : BaseDialogFragment() {

    private var listener: SmartAlarmPermissionListener? = null

    interface SmartAlarmPermissionListener {
        fun onNo()
        fun onYes()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = createDialog(R.layout.dialog_smart_alarm_permission)

        // The app name fills the placeholder in the body string resource, so the message follows
        // whatever app_name holds.
        val appName = getString(R.string.app_name)
        (dialog.findViewById<View>(R.id.tv_smartalarm_message) as TextView).text = getString(R.string.smart_alarm_permission_body, appName)
        (dialog.findViewById<View>(R.id.btn_smartalarm_yes) as Button).setOnClickListener {
            // With no listener set, the answer is dropped and the dialog only closes.
            listener?.run {
                onYes()
            }
            dialog.dismiss()
        }
        (dialog.findViewById<View>(R.id.btn_smartalarm_no) as Button).setOnClickListener {
            listener?.run {
                onNo()
            }
            dialog.dismiss()
        }

        return dialog
    }

    fun setListener(listener: SmartAlarmPermissionListener?) {
        this.listener = listener
    }

    companion object {
    }
}
