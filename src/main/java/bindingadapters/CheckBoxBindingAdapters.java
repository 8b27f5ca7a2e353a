package bindingadapters;

import android.widget.CheckBox;

/**
 * Checked-state setter the bindings call: it changes the box only when the state differs, so its
 * listeners are not told of a change that did not happen.
 */
public final class CheckBoxBindingAdapters {

    private CheckBoxBindingAdapters() {
    }

    public static void setChecked(CheckBox view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }
}
