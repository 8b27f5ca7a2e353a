/*
 * A checkbox row inflated into itself, with helpers to clear the checkbox and set its icon. Any
 * other state is reached through the public binding.
 */
package com.ixnevex.drive.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.SleepSoundCheckboxBinding

class SleepSoundCheckBox(context: Context, attributeSet: AttributeSet) :
    ConstraintLayout(context, attributeSet) {
    val binding: SleepSoundCheckboxBinding =
        SleepSoundCheckboxBinding.inflate(LayoutInflater.from(context), this, true)

    fun uncheck() {
        binding.checkbox.isChecked = false
    }

    fun setImageResourceForCheckbox(@DrawableRes imageResource: Int) {
        binding.checkboxIcon.setImageResource(imageResource)
    }
}
