// Stand-in for com.tsongkha.spinnerdatepicker.DatePicker (SpinnerDatePicker, not served by Maven
// Central): a frame holding the platform's date picker, which keeps the chosen day.
package com.tsongkha.spinnerdatepicker;

import android.content.Context;
import android.widget.FrameLayout;

public class DatePicker extends FrameLayout {
    private final android.widget.DatePicker picker;

    public DatePicker(Context context) {
        super(context);
        picker = new android.widget.DatePicker(context);
        addView(picker);
    }

    /** Month is 0-based, as in Calendar. */
    public void updateDate(int year, int month, int dayOfMonth) {
        picker.updateDate(year, month, dayOfMonth);
    }

    public int getYear() {
        return picker.getYear();
    }

    public int getMonth() {
        return picker.getMonth();
    }

    public int getDayOfMonth() {
        return picker.getDayOfMonth();
    }
}
