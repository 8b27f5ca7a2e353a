/*
 * Shows a non-cancelable notice that the account was deleted. The boolean given to newInstance
 * travels through the fragment arguments under IS_SUBSCRIPTION_ACTIVE. When it is true, the dialog
 * reveals an extra message and a button that opens the store's subscription management page; the
 * OK button only dismisses.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.appcompat.widget.AppCompatTextView
import com.ixnevex.drive.R

class AccountDeletedDialogFragment : AppCompatDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(activity as Context)
        dialog.setContentView(R.layout.dialog_account_deleted)
        // Cancel and outside-touch dismissal are both turned off, so the OK button is the only
        // close path wired up here.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.decorView?.setBackgroundResource(R.drawable.bg_dialog)
        val manageSubscriptionsBtn = dialog.findViewById<Button>(R.id.dialog_account_deleted_cancel_subscription_button)

        // Defaults to false when the key is absent, which leaves the subscription text and button
        // as the layout declares them. requireArguments throws if no arguments were set, so create
        // the fragment through newInstance.
        val isActiveSubscription = requireArguments().getBoolean("IS_SUBSCRIPTION_ACTIVE", false)
        if (isActiveSubscription) {
            dialog.findViewById<AppCompatTextView>(R.id.dialog_account_deleted_subscription_active_text).visibility = View.VISIBLE
            manageSubscriptionsBtn.visibility = View.VISIBLE
        }
        // The listener is attached even when the button stays in its layout-defined visibility, so
        // clicks work whenever the layout shows it.
        manageSubscriptionsBtn.setOnClickListener { v: View -> this.openSubscriptionsPage() }

        dialog.findViewById<Button>(R.id.dialog_account_deleted_ok_button).setOnClickListener { v: View ->
            dialog.dismiss()
        }
        return dialog
    }

    private fun openSubscriptionsPage() {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/account/subscriptions")
            )
        )
    }

    companion object {
        fun newInstance(isSubscriptionActive: Boolean): AccountDeletedDialogFragment {
            val dialogFragment = AccountDeletedDialogFragment()
            val args = Bundle()
            args.putBoolean("IS_SUBSCRIPTION_ACTIVE", isSubscriptionActive)
            dialogFragment.arguments = args
            return dialogFragment
        }
    }
}
