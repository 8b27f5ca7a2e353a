/*
 * Abstract base holding typed references to the views of a layout with a done image, a confirm
 * button, four option rows that each pair a LinearLayout with an ImageView, a header
 * RelativeLayout and a title text. A subclass finds these views in the inflated hierarchy and
 * passes them to the constructor, which keeps them in public final fields for the binding's holder
 * to read directly. No data variables are declared, so nothing here binds values to the views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class AlarmWindowBinding extends ViewDataBinding {

    public final AppCompatImageView wakeWindowDoneButton;
    public final Button wakeWindowConfirmButton;
    public final ImageView ivWakeWindow15;
    public final ImageView ivWakeWindow20;
    public final ImageView ivWakeWindow25;
    public final ImageView ivWakeWindow30;
    public final RelativeLayout alarmWindowLayout;
    public final LinearLayout wakeWindow15Row;
    public final LinearLayout wakeWindow20Row;
    public final LinearLayout wakeWindow25Row;
    public final LinearLayout wakeWindow30Row;
    public final TextView titleText;

    /**
     * Hands the binding component, root view and observed local field count to ViewDataBinding,
     * then stores each view. Callers must keep this exact parameter order: four ImageView and four
     * LinearLayout parameters sit side by side, so a swap still compiles and only attaches the
     * wrong view to a field.
     */
    protected AlarmWindowBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView wakeWindowDoneButton, Button wakeWindowConfirmButton, ImageView ivWakeWindow15, ImageView ivWakeWindow20, ImageView ivWakeWindow25, ImageView ivWakeWindow30, RelativeLayout alarmWindowLayout, LinearLayout wakeWindow15Row, LinearLayout wakeWindow20Row, LinearLayout wakeWindow25Row, LinearLayout wakeWindow30Row, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.wakeWindowDoneButton = wakeWindowDoneButton;
        this.wakeWindowConfirmButton = wakeWindowConfirmButton;
        this.ivWakeWindow15 = ivWakeWindow15;
        this.ivWakeWindow20 = ivWakeWindow20;
        this.ivWakeWindow25 = ivWakeWindow25;
        this.ivWakeWindow30 = ivWakeWindow30;
        this.alarmWindowLayout = alarmWindowLayout;
        this.wakeWindow15Row = wakeWindow15Row;
        this.wakeWindow20Row = wakeWindow20Row;
        this.wakeWindow25Row = wakeWindow25Row;
        this.wakeWindow30Row = wakeWindow30Row;
        this.titleText = titleText;
    }
}
