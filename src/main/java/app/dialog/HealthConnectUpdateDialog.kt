/*
 * Inflates its layout through createDialog and wires three controls. The yes button calls
 * onConfirmed; the no button and the back icon share one handler that calls onCloseClicked. Each
 * path tells the listener before it dismisses.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import com.ixnevex.drive.R

/**
 * Offers the Health Connect download: "yes" and "no" (or back) go to the listener and close the
 * dialog.
 */
class HealthConnectUpdateDialog : BaseDialogFragment() {

    /**
     * Held only in memory, so set it before showing and again after recreation; otherwise taps
     * just dismiss.
     */
    private var listener: Listener? = null

    interface Listener {
        fun onConfirmed()
        fun onCloseClicked()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = createDialog(R.layout.dialog_health_connect_update)
        (dialog.findViewById<View>(R.id.btn_healthconnect_download_yes) as Button).setOnClickListener {
            listener?.onConfirmed()
            dialog.dismiss()
        }
        // One handler object serves both closing views, so they cannot drift apart in behavior.
        val close = View.OnClickListener {
            listener?.onCloseClicked()
            dialog.dismiss()
        }
        (dialog.findViewById<View>(R.id.btn_healthconnect_download_no) as Button).setOnClickListener(close)
        (dialog.findViewById<View>(R.id.iv_healthconnect_back) as View).setOnClickListener(close)
        return dialog
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }
}
