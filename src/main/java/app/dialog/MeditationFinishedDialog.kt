package app.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import com.ixnevex.drive.R

/**
 * Shown when a meditation ends: done leaves it, repeat starts another round.
 */
class MeditationFinishedDialog : BaseDialogFragment() {

    interface Listener {
        fun onDone()
        fun onRepeat()
    }

    private var listener: Listener? = null

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.meditation_finished_title)
            .setMessage(R.string.meditation_finished_body)
            .setPositiveButton(R.string.meditation_finished_done) { _, _ -> listener?.onDone() }
            .setNegativeButton(R.string.meditation_finished_repeat) { _, _ -> listener?.onRepeat() }
            .create()
    }
}
