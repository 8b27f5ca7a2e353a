/*
 * Abstract dialog binding that holds five non-null views, fixed at construction: title and message
 * text, a close icon, and cancel and submit buttons.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseDialogBinding extends ViewDataBinding {
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView titleText;

    /**
     * Arguments are matched by position, with the title first. Cancel and submit are both Buttons,
     * so swapping them still compiles but wires each button to the wrong field.
     */
    protected BaseDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText, Button cancelButton, Button submitButton, ImageView closeIcon
        , TextView messageText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.submitButton = submitButton;
        this.closeIcon = closeIcon;
        this.messageText = messageText;
        this.titleText = titleText;
    }

}
