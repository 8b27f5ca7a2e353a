/*
 * Shows a platform date picker opened on today's date and forwards the chosen date to a
 * DateSelectionListener. onAttach looks for that listener first on the parent fragment and then on
 * the hosting context. If neither implements the interface, the selection is dropped.
 */
package app.dialog

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Locale

class DatePickerFragment : DialogFragment(), DatePickerDialog.OnDateSetListener {

    //Initialize Date Selected Listener
    private var mListener: DateSelectionListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mListener = parentFragment as? DateSelectionListener ?: context as? DateSelectionListener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        //Calendar object to get system's default values for current date
        val calendar = Calendar.getInstance(Locale.getDefault())

        //Use current date of system as base date for date picker dialog
        val year = calendar[Calendar.YEAR]
        // Calendar.MONTH is zero-based (January is 0), and DatePickerDialog expects the same
        // convention, so the value is passed through unchanged.
        val month = calendar[Calendar.MONTH]
        val day = calendar[Calendar.DAY_OF_MONTH]
        return DatePickerDialog(requireActivity(), this, year, month, day)
    }

    override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
        // The month is still zero-based here, so it can be handed straight to getShortMonthName.
        mListener?.onDateSelected(year, month, day)
    }

    //Date Selected Listener
    interface DateSelectionListener {
        fun onDateSelected(year: Int, month: Int, day: Int)
    }

    companion object {
        @JvmStatic
        fun getShortMonthName(monthZeroIndexed: Int): String {
            val dfs = DateFormatSymbols()
            return dfs.shortMonths[monthZeroIndexed]
        }
    }
}
