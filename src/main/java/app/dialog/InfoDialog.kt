/*
 * Replaces the parent's spinner dialog with an AlertDialog. The title, message and button label
 * are read from the arguments newInstance stores, so they survive recreation.
 */
package app.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle

/**
 * A message with a title and one button that closes it.
 */
class InfoDialog : ActiveDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws IllegalStateException when the fragment was made without newInstance and so has
        // no arguments.
        val args = requireArguments()
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getString(ARG_TITLE))
            .setMessage(args.getString(ARG_BODY))
            .setPositiveButton(args.getString(ARG_BUTTON)) { dialog, _ -> dialog.dismiss() }
            .create()
    }

    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_BODY = "body"
        private const val ARG_BUTTON = "button"

        @JvmStatic
        fun newInstance(title: String, body: String, buttonText: String): InfoDialog =
            InfoDialog().apply {
                arguments = Bundle().apply {
                    putString(ARG_TITLE, title)
                    putString(ARG_BODY, body)
                    putString(ARG_BUTTON, buttonText)
                }
            }
    }
}
