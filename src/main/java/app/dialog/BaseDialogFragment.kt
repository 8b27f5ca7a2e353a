/*
 * Two helpers that subclasses call from onCreateDialog to build a full-screen, titleless,
 * non-cancelable Dialog from a layout. One uses the activity's default theme and the other an
 * explicit theme.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatDialogFragment
import com.ixnevex.drive.R

open class BaseDialogFragment : AppCompatDialogFragment() {

    protected fun createDialog(layoutResId: Int): Dialog {
        val dialog = Dialog(activity as Context)
        // requestWindowFeature has to run before setContentView, because the platform rejects
        // window features once content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(layoutResId)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.decorView?.setBackgroundResource(R.drawable.background)
        // The size is set after the content so the window fills the screen. Subclasses may still
        // replace the size and background afterwards, as TortaVexDialogFragment does.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return dialog
    }

    protected fun createThemedDialog(layoutResId: Int, themeResId: Int): Dialog {
        val dialog = Dialog(activity as Context, themeResId)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(layoutResId)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.decorView?.setBackgroundResource(R.drawable.background)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return dialog
    }
}
