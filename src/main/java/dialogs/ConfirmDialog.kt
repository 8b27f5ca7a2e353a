/*
 * A plain Android dialog, built in code rather than from a layout: a vertical column holds the
 * title, the message and a right-aligned row with the negative and positive buttons. Both buttons
 * start out dismissing the dialog. Every public listener setter funnels into onPositive or
 * onNegative, which swap that button's click action. A null context fails at once on the `!!` in
 * the superclass call.
 */
package dialogs

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.ixnevex.drive.R

/**
 * A dialog with an optional title, a message and one or two buttons. A button without a click
 * listener dismisses the dialog; the negative button shows only when it has a label.
 */
open class ConfirmDialog(
    context: Context?,
    title: String?,
    message: String?,
    positiveButton: String?,
    negativeButton: String?
) : Dialog(context!!) {

    /**
     * Kotlin runs property initializers and init blocks in the order they are written, so these
     * views must stay above init, which reads them.
     */
    private val titleView = TextView(context)
    private val messageView = TextView(context)
    private val positiveView = Button(context)
    private val negativeView = Button(context)

    init {
        // 24 dp turned into pixels: at density 2.0 this is 48 px on three sides and 24 px at the
        // bottom.
        val padding = (24 * context!!.resources.displayMetrics.density).toInt()
        titleView.textSize = 18f
        titleView.text = title
        titleView.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        messageView.text = message
        positiveView.text = positiveButton
        negativeView.text = negativeButton
        // Only null hides the button; an empty label still shows an empty button.
        negativeView.visibility = if (negativeButton == null) View.GONE else View.VISIBLE
        // Default actions, kept until a setter below replaces them.
        positiveView.setOnClickListener { dismiss() }
        negativeView.setOnClickListener { dismiss() }

        val buttons = LinearLayout(context)
        buttons.gravity = Gravity.END
        // The row's gravity is END and the negative button is added first, so it sits to the left
        // of the positive one.
        buttons.addView(negativeView)
        buttons.addView(positiveView)
        val content = LinearLayout(context)
        content.orientation = LinearLayout.VERTICAL
        content.setPadding(padding, padding, padding, padding / 2)
        content.addView(titleView)
        content.addView(messageView)
        content.addView(buttons)
        setContentView(content)
    }

    fun setMessage(message: String?) {
        messageView.text = message
    }

    /**
     * All of these are aliases; setOnButtonClick also targets the positive button.
     */
    fun setPositiveClickListener(listener: View.OnClickListener?) = onPositive(listener)
    fun setNegativeClickListener(listener: View.OnClickListener?) = onNegative(listener)
    fun setOnPositiveClickListener(listener: View.OnClickListener?) = onPositive(listener)
    fun setOnNegativeClickListener(listener: View.OnClickListener?) = onNegative(listener)
    fun setPositiveListener(listener: View.OnClickListener?) = onPositive(listener)
    fun setNegativeListener(listener: View.OnClickListener?) = onNegative(listener)
    fun setOnButtonClick(listener: View.OnClickListener?) = onPositive(listener)
    fun setPositiveClick(onClick: ((View) -> Unit)?) = onPositive(onClick?.let { View.OnClickListener(it) })
    fun setNegativeClick(onClick: ((View) -> Unit)?) = onNegative(onClick?.let { View.OnClickListener(it) })
    fun onOkClick(onClick: () -> Unit) = onPositive { onClick() }
    fun onCancelClick(onClick: () -> Unit) = onNegative { onClick() }

    /**
     * A given listener replaces dismissal entirely, so it must call dismiss itself to close the
     * dialog; passing null restores plain dismissal.
     */
    private fun onPositive(listener: View.OnClickListener?) {
        positiveView.setOnClickListener(listener ?: View.OnClickListener { dismiss() })
    }

    private fun onNegative(listener: View.OnClickListener?) {
        negativeView.setOnClickListener(listener ?: View.OnClickListener { dismiss() })
    }

    /**
     * create passes a null negative label, so that dialog shows a single OK button.
     */
    companion object {
        /** The dialog shown when the tracking permissions are skipped or refused (its only callers). */
        @JvmStatic
        fun create(context: Context): ConfirmDialog = ConfirmDialog(
            context,
            context.getString(R.string.permissions_skipped_title),
            context.getString(R.string.permissions_skipped_message),
            context.getString(android.R.string.ok),
            null
        )
    }
}
