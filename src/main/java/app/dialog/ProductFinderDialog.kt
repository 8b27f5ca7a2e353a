/*
 * Shows a product finder dialog with a try-now button and a close button; both buttons dismiss it,
 * and try now first notifies an optional listener.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.widget.Button
import com.ixnevex.drive.R

class ProductFinderDialog : BaseDialogFragment() {

    /**
     * Set through setListener; while it is null, try now only dismisses the dialog.
     */
    private var listener: ProductFinderListener? = null

    interface ProductFinderListener {
        fun onTryNow()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = createDialog(R.layout.dialog_product_finder)
        dialog.findViewById<Button>(R.id.btn_product_finder_try_now).setOnClickListener {
            // The qualified this reads the fragment's listener field from inside the click lambda.
            this@ProductFinderDialog.listener?.run {
                onTryNow()
            }
            dialog.dismiss()
        }
        dialog.findViewById<Button>(R.id.btn_product_finder_close).setOnClickListener {
            dialog.dismiss()
        }
        return dialog
    }

    fun setListener(listener: ProductFinderListener?) {
        this.listener = listener
    }

    companion object {
    }
}
