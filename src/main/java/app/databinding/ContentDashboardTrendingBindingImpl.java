/*
 * Fills the trending card's four views from a ContentItem. setTrendingItem() records the item and
 * sets bit 0 of mDirtyFlags, and invalidateAll() sets bit 1; either path asks the runtime for a
 * rebind. executeBindings() later snapshots and clears the flags under the object's lock, reads
 * the item's four strings and pushes them to the views. No field observers are registered, so
 * changes inside an item already set show up only after setTrendingItem() or invalidateAll() runs
 * again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingadapters.TextBindingAdapters;
import app.util.SleepViewBindings;
import contentdashboard.ContentItem;

public class ContentDashboardTrendingBindingImpl extends ContentDashboardTrendingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final CardView mboundView0;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ContentDashboardTrendingBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots. Index 0 is the root CardView, and because there is no id
        // map, indices 1 to 4 come from the views' binding tags in the layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ContentDashboardTrendingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 1, 2 and 4 go to descriptionText, thumbnailImage, subtitleText and titleText,
        // matching the parent constructor's parameter order.
        super(bindingComponent, root, 0
                    , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
        );
        // Starts with every bit set; invalidateAll() below narrows the flags to bit 1 and
        // schedules the first pass.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (CardView) bindings[0];
        // Clears the lookup tag now that each view is held in a field.
        this.mboundView0.setTag((Object)null);
        this.descriptionText.setTag((Object)null);
        this.thumbnailImage.setTag((Object)null);
        this.subtitleText.setTag((Object)null);
        this.titleText.setTag((Object)null);
        // Links the binding to its root view so the binding can later be fetched from that view.
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 alone passes the "& 3" test in executeBindings(), so every view is rebound.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll() call until executeBindings() has consumed
            // the flags.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable fields are registered, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    public void setTrendingItem(@Nullable ContentItem trendingItem) {

        this.trendingItem = trendingItem;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        // Notifies property-change observers of this binding before the rebind is queued.
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String trendingItemButtonText = null;
        String trendingItemImageUrl = null;
        long dirtyFlags = 0L;
        int androidxDatabindingViewDataBindingSafeUnboxTrendingItemImageUrl = 0;
        String trendingItemDescription = null;
        // Takes the snapshot and clears the flags under the lock. A setter that runs after this
        // point sets fresh bits and queues another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ContentItem trendingItem = this.trendingItem;
        String trendingItemTitle = null;
        // bit 0: trendingItem changed, bit 1: full rebind requested
        if ((dirtyFlags & 3L) != 0L) {
            // A null item leaves all four strings null, so the thumbnail is hidden below.
            if (trendingItem != null) {
                trendingItemButtonText = trendingItem.getButtonText();
                trendingItemImageUrl = trendingItem.getImageUrl();
                trendingItemTitle = trendingItem.getTitle();
                trendingItemDescription = trendingItem.getDescription();
            }

            boolean trendingItemImageUrlJavaLangObjectNull = trendingItemImageUrl == null;
            if ((dirtyFlags & 3L) != 0L) {
                if (trendingItemImageUrlJavaLangObjectNull) {
                    dirtyFlags |= 4L;
                } else {
                    dirtyFlags |= 8L;
                }
            }

            // Example: an item whose image URL is null gives View.GONE, and any non-null URL gives
            // View.VISIBLE.
            androidxDatabindingViewDataBindingSafeUnboxTrendingItemImageUrl = trendingItemImageUrlJavaLangObjectNull ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 3L) != 0L) {
            // descriptionText receives the item's button text, subtitleText receives its
            // description, and titleText receives its title.
            TextBindingAdapters.setText(this.descriptionText, trendingItemButtonText);
            // The image load runs before the visibility is set, whether or not the URL is null.
            SleepViewBindings.loadImage(this.thumbnailImage, trendingItemImageUrl);
            this.thumbnailImage.setVisibility(androidxDatabindingViewDataBindingSafeUnboxTrendingItemImageUrl);
            TextBindingAdapters.setText(this.subtitleText, trendingItemDescription);
            TextBindingAdapters.setText(this.titleText, trendingItemTitle);
        }

    }
}
