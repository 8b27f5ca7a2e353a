package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * The wake-window picker: four options, each with a layout and an image, plus close and done
 * controls.
 */
public abstract class AlarmWindowBinding extends ViewDataBinding {

    public final AppCompatImageView closeImage;
    public final Button doneButton;
    /**
     * Each image pairs with the option layout that has the same numeric suffix; keep the pairs
     * matched.
     */
    public final ImageView wakeWindowImage15;
    public final ImageView wakeWindowImage20;
    public final ImageView wakeWindowImage25;
    public final ImageView wakeWindowImage30;
    /**
     * This is not the root view. The root is held separately by the subclass.
     */
    public final RelativeLayout alarmWindowLayout;
    public final LinearLayout option15Layout;
    public final LinearLayout option20Layout;
    public final LinearLayout option25Layout;
    public final LinearLayout option30Layout;
    public final TextView titleText;

    /**
     * Eleven views come in positionally. Swapping two arguments of the same type still compiles
     * but binds the wrong views.
     */
    protected AlarmWindowBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView closeImage, Button doneButton, ImageView wakeWindowImage15, ImageView wakeWindowImage20, ImageView wakeWindowImage25, ImageView wakeWindowImage30, RelativeLayout alarmWindowLayout, LinearLayout option15Layout, LinearLayout option20Layout, LinearLayout option25Layout, LinearLayout option30Layout, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeImage = closeImage;
        this.doneButton = doneButton;
        this.wakeWindowImage15 = wakeWindowImage15;
        this.wakeWindowImage20 = wakeWindowImage20;
        this.wakeWindowImage25 = wakeWindowImage25;
        this.wakeWindowImage30 = wakeWindowImage30;
        this.alarmWindowLayout = alarmWindowLayout;
        this.option15Layout = option15Layout;
        this.option20Layout = option20Layout;
        this.option25Layout = option25Layout;
        this.option30Layout = option30Layout;
        this.titleText = titleText;
    }
}
