/*
 * Inflates its layout through data binding, makes the single button dismiss the sheet and returns
 * the root view. newInstance passes no arguments, so there is nothing to restore when the system
 * recreates the sheet.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.SingleButtonBinding
import com.ixnevex.drive.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * What the dream image maker does, in a bottom sheet closed by its one button.
 */
class DalvinexInfoBottomSheet : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the sheet
        // itself.
        val binding: SingleButtonBinding =
            DataBindingUtil.inflate(inflater, R.layout.dialog_dalvinex_info_bottom_sheet, container, false)
        binding.doneButton.setOnClickListener { dismiss() }
        return binding.root
    }

    companion object {
        @JvmStatic
        fun newInstance(): DalvinexInfoBottomSheet = DalvinexInfoBottomSheet()
    }
}
