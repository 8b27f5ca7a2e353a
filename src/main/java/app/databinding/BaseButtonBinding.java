/*
 * Abstract binding that holds one non-null Button from its layout; subclasses pass in the root
 * view and that button through this constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseButtonBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;

    protected BaseButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button actionButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
    }

}
