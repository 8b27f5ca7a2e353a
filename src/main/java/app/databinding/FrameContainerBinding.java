/*
 * Base binding that exposes one FrameLayout of its layout, container; a subclass passes that view
 * to the constructor, which stores it.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameContainerBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;

    protected FrameContainerBinding(Object component, View root, int var, FrameLayout container) {
        super(component, root, var);
        this.container = container;
    }
}
