/*
 * Builds a full-screen promo dialog from its layout and reports each user step to analytics.
 * Building the dialog logs a reached event. The try button logs its own event, starts
 * DalviNexActivity and dismisses the dialog. The skip button logs its event and only dismisses.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import com.ixnevex.drive.R
import com.ixnevex.drive.ui.dalvinex.DalviNexActivity
import analytics.AnalyticsEvent
import analytics.AnalyticsFacade

class DalviNexPromoDialog : BaseDialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogLayoutParams = RelativeLayout(activity).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        val dialog = createThemedDialog(R.layout.dialog_dalvinex_promo, R.style.GeneralFullScreenDialog)
        dialog.findViewById<Button>(R.id.dalvinex_promo_try_button).setOnClickListener {
            // The click is logged before the activity starts, so it is recorded even if the launch
            // fails.
            AnalyticsFacade.logEvent(AnalyticsEvent.DALVINEX_PROMO_MODAL_TRY_NOW_CLICKED)
            // Try now is the only path here that starts DalviNexActivity, and it always sets the
            // sound extra to true.
            val intent = Intent(activity as Context, DalviNexActivity::class.java)
            intent.putExtra("EXTRA_SHOULD_PLAY_SOUND", true)
            startActivity(intent)
            dialog.dismiss()
        }

        dialog.findViewById<Button>(R.id.dalvinex_promo_skip_button).setOnClickListener {
            AnalyticsFacade.logEvent(AnalyticsEvent.DALVINEX_PROMO_MODAL_SKIP_CLICKED)
            dialog.dismiss()
        }

        // Logged each time onCreateDialog builds the dialog, before either button can be pressed,
        // so a recreated dialog logs it again.
        AnalyticsFacade.logEvent(AnalyticsEvent.DALVINEX_PROMO_MODAL_REACHED)
        return dialog
    }
}
