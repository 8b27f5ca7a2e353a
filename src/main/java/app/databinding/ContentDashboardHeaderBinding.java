/*
 * Abstract binding for the content_dashboard_header layout that exposes its one ImageView and
 * builds instances through ViewDataBinding.inflateInternal. The three-argument inflate fills in
 * DataBindingUtil's default component and delegates to the four-argument one, which inflates the
 * layout and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnevex.drive.R;

public abstract class ContentDashboardHeaderBinding extends ViewDataBinding {

    /**
     * Set once by the constructor from the view that the inflated layout supplies.
     */
    public final ImageView imageView;

    protected ContentDashboardHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

    @NonNull
    public static ContentDashboardHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ContentDashboardHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only when the binding created for this layout id is a subclass of this
        // type.
        return (ContentDashboardHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.content_dashboard_header, root, attachToRoot, bindingComponent);
    }

}
