/*
 * Inflates its layout via createDialog and gives each of the two buttons a handler. The handler
 * calls the matching listener method first and dismisses afterwards.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.ixnevex.drive.R

/**
 * Shown when a guided meditation ends: "done" and "repeat" go to the listener and close the
 * dialog.
 */
class MeditationFinishedDialog : BaseDialogFragment() {

    /**
     * Not saved with the fragment, so after recreation buttons only dismiss until the host sets it
     * again.
     */
    private var listener: Listener? = null

    interface Listener {
        fun onDone()
        fun onRepeat()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = createDialog(R.layout.dialog_meditation_finished)
        dialog.findViewById<View>(R.id.btn_meditation_done).setOnClickListener {
            listener?.onDone()
            dialog.dismiss()
        }
        dialog.findViewById<View>(R.id.btn_meditation_repeat).setOnClickListener {
            listener?.onRepeat()
            dialog.dismiss()
        }
        return dialog
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }
}
