/*
 * Shows a full-screen, non-cancelable update notice. A notice type passed through newInstance
 * chooses its title and description, and its button opens the store listing held as a URL string.
 * Both values live in the fragment arguments, so they survive recreation. The button dismisses the
 * dialog only when the URL has no text; otherwise it launches the store and the dialog stays open.
 */
package app.dialog

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import com.ixnevex.drive.R
import app.util.hasText

/**
 * Dialog for forcing the a newer version of the app to be download from the Google Play store
 */
class ForceUpdateDialogFragment : BaseDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val frame = RelativeLayout(activity)
        frame.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val dialog = createThemedDialog(R.layout.dialog_force_update, R.style.GeneralFullScreenDialog)
        // getInt returns 0 when the key is missing. A missing type or any value other than 2 or 3
        // therefore falls to the else branch and shows the 01 title and description.
        val noticeType: Int? = arguments?.getInt("FORCE_UPDATE_NOTICE_TYPE_ARGUMENT_KEY")
        when (noticeType) {
            3 -> {
                (dialog.findViewById<View>(R.id.dialog_force_update_title) as AppCompatTextView).text = getString(
                    R.string.force_update_dialog_03_title
                )
                (dialog.findViewById<View>(R.id.dialog_force_update_description) as AppCompatTextView).text = getString(
                    R.string.force_update_dialog_03_description
                )
            }

            2 -> {
                (dialog.findViewById<View>(R.id.dialog_force_update_title) as AppCompatTextView).text = getString(
                    R.string.force_update_dialog_02_title
                )
                (dialog.findViewById<View>(R.id.dialog_force_update_description) as AppCompatTextView).text = getString(
                    R.string.force_update_dialog_02_description
                )
            }

            else -> {
                (dialog.findViewById<View>(R.id.dialog_force_update_title) as AppCompatTextView).text = getString(
                    R.string.force_update_dialog_01_title
                )
                (dialog.findViewById<View>(R.id.dialog_force_update_description) as AppCompatTextView).text = getString(
                    R.string.force_update_dialog_01_description
                )
            }
        }
        (dialog.findViewById<View>(R.id.dialog_force_update_button) as Button).setOnClickListener(View.OnClickListener { v: View? ->
            val playStoreUrl: String? = arguments?.getString("FORCE_UPDATE_PLAY_STORE_URL")
            // When hasText rejects the stored URL, the button just closes the dialog instead of
            // launching anything.
            if (hasText(playStoreUrl)) {
                val intent: Intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://" + playStoreUrl))
                try {
                    startActivity(intent)
                } catch (ignored: Exception) {
                    val playStoreOpen: Intent? = Intent(Intent.ACTION_VIEW, Uri.parse("${playStoreUrl}"))
                    startActivity(playStoreOpen)
                }
            } else {
                dialog.dismiss()
            }
        })
        return dialog
    }

    companion object {
        fun newInstance(forceUpdateNoticeType: Int, playStoreUrl: String): ForceUpdateDialogFragment {
            val dialogFragment = ForceUpdateDialogFragment()
            val args = Bundle()
            args.putInt(
                "FORCE_UPDATE_NOTICE_TYPE_ARGUMENT_KEY",
                forceUpdateNoticeType
            )
            // This key must match the one read in the button listener, or the button will always
            // take the dismiss branch.
            args.putString("FORCE_UPDATE_PLAY_STORE_URL", playStoreUrl)
            dialogFragment.arguments = args
            return dialogFragment
        }
    }
}
