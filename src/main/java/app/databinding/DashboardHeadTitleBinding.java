/*
 * Abstract base for a layout whose one text view shows the title of a ContentItem. The static
 * inflate methods build that layout with ViewDataBinding.inflateInternal and cast the result to
 * this type. setHeadModel is left to the subclass, which stores the item in headModel and
 * schedules a rebind; getHeadModel returns the stored field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnevex.drive.R;

import contentdashboard.ContentItem;

public abstract class DashboardHeadTitleBinding extends ViewDataBinding {

    /**
     * Protected so the subclass setter can write it; it stays null until a model is set.
     */
    protected ContentItem headModel;
    public final TextView headTitleText;

    protected DashboardHeadTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView headTitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headTitleText = headTitleText;
    }

    /**
     * Passes DataBindingUtil's default component to the overload below.
     */
    public static DashboardHeadTitleBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout resource decides which concrete binding inflateInternal returns, and the cast
     * fails if that layout is bound to a different class.
     */
    @Deprecated
    public static DashboardHeadTitleBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        return (DashboardHeadTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.content_dashboard_head_title, root, attachToRoot, component);
    }

    public abstract void setHeadModel(ContentItem headModel);

    public ContentItem getHeadModel() {
        return headModel;
    }
}
