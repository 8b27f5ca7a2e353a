/*
 * Declares the typed view handles and the single ContentItem variable for the
 * content_dashboard_trending layout, and inflates that layout. Callers inflate through the static
 * methods, which return the concrete subclass the binding runtime picks for this layout. That
 * subclass fills the four views and implements setTrendingItem().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnevex.drive.R;

import contentdashboard.ContentItem;

public abstract class ContentDashboardTrendingBinding extends ViewDataBinding {
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ImageView thumbnailImage;
    @NonNull
    public final TextView titleText;
    protected ContentItem trendingItem;

    /**
     * Parameters come in the order description, thumbnail, subtitle, title, which is not the field
     * order. A subclass must pass its views in this order or the fields get the wrong views.
     */
    protected ContentDashboardTrendingBinding(Object component, View root, int var, TextView descriptionText, ImageView thumbnailImage, TextView subtitleText, TextView titleText) {
        super(component, root, var);
        this.descriptionText  = descriptionText;
        this.subtitleText  = subtitleText;
        this.thumbnailImage  = thumbnailImage;
        this.titleText  = titleText;
    }

    @NonNull
    public static ContentDashboardTrendingBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // Passes the default binding component that DataBindingUtil holds. The parent must be
        // non-null here.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ContentDashboardTrendingBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object object) {
        return (ContentDashboardTrendingBinding)inflateInternal(inflater, R.layout.content_dashboard_trending, parent, attachToParent, object);
    }

    /**
     * Stores the item and schedules a rebind. A null item leaves every bound value null on the
     * next pass.
     */
    public abstract void setTrendingItem(@Nullable ContentItem item);

    public ContentItem getTrendingItem() {
        return trendingItem;
    }
}
