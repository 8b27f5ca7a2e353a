/*
 * Abstract base holding two AppCompatTextView fields and an AppCompatImageView as public final
 * fields. A subclass finds the views and passes them in, and no data variables are declared.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class BetaDeviceFailedBinding extends ViewDataBinding {

    public final AppCompatTextView failedDescriptionText;
    public final AppCompatImageView failedImage;
    public final AppCompatTextView failedTitleText;

    protected BetaDeviceFailedBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView failedDescriptionText, AppCompatImageView failedImage, AppCompatTextView failedTitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.failedDescriptionText = failedDescriptionText;
        this.failedImage = failedImage;
        this.failedTitleText = failedTitleText;
    }
}
