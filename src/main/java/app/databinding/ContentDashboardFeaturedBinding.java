/*
 * Binds one featured dashboard card: the title and description of a ContentItem are copied into
 * two text views. setFeaturedItem stores the item, sets a dirty bit and requests a rebind. The
 * later executeBindings pass reads the item and writes both texts through
 * TextBindingAdapters.setText. mDirtyFlags is shared by the setter, invalidateAll,
 * hasPendingBindings and executeBindings, and each of them touches it only inside a block
 * synchronized on the binding. Views come from mapBindings, which fills an array indexed by the
 * numbers in sViewsWithIds.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixnevex.drive.BR;
import bindingadapters.TextBindingAdapters;
import com.ixnevex.drive.R;
import contentdashboard.ContentItem;

/**
 * Binds a featured card of the content dashboard (content_dashboard_featured): the item's title and description.
 */
public class ContentDashboardFeaturedBinding extends ViewDataBinding {

    @NonNull
    public final androidx.cardview.widget.CardView featuredCard;

    @NonNull
    public final android.widget.TextView featuredTitle;

    @NonNull
    public final android.widget.TextView featuredDescription;

    /**
     * Null means the layout includes no other layouts, so mapBindings resolves only plain views.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id is mapped to its slot in the bindings array. Slot 0 is reserved for the root,
        // which is why the ids start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.featured_card, 1);
        sViewsWithIds.put(R.id.featured_title, 2);
        sViewsWithIds.put(R.id.featured_description, 3);
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;

    @Nullable
    private ContentItem mFeaturedItem;

    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x2. Bit
     * 0x1 means the featured item changed and 0x2 means a full refresh.
     */
    private long mDirtyFlags = -1L;

    public ContentDashboardFeaturedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the array size: the root plus the three mapped ids. It must stay one above the
        // highest index in sViewsWithIds, or a mapped view has no slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ContentDashboardFeaturedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is registered, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0);
        this.featuredCard = (androidx.cardview.widget.CardView) bindings[1];
        this.featuredTitle = (android.widget.TextView) bindings[2];
        this.featuredDescription = (android.widget.TextView) bindings[3];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass with bit 0x2, so the texts are written even if setFeaturedItem
        // is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setFeaturedItem(@Nullable ContentItem featuredItem) {
        this.mFeaturedItem = featuredItem;
        synchronized (this) {
            // OR-ing keeps a pending 0x2 refresh instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.featuredItem);
        super.requestRebind();
    }

    @Nullable
    public ContentItem getFeaturedItem() {
        return mFeaturedItem;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a setter call made during this pass sets
            // fresh bits and gets its own pass instead of being lost.
            mDirtyFlags = 0;
        }
        ContentItem featuredItem = mFeaturedItem;
        String featuredItemTitle = null;
        String featuredItemDescription = null;
        // The mask 0x3 covers both bits. After only setFeaturedItem the flags are 0x1, 0x1 & 0x3 =
        // 1, and both texts are rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item both strings stay null and are still passed to setText, so the
            // previous item's text is replaced rather than left on screen.
            if (featuredItem != null) {
                featuredItemTitle = featuredItem.getTitle();
                featuredItemDescription = featuredItem.getDescription();
            }
            TextBindingAdapters.setText(this.featuredTitle, featuredItemTitle);
            TextBindingAdapters.setText(this.featuredDescription, featuredItemDescription);
        }
    }

    @NonNull
    public static ContentDashboardFeaturedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContentDashboardFeaturedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ContentDashboardFeaturedBinding>inflateInternal(inflater, R.layout.content_dashboard_featured, root,
                attachToRoot, component);
    }
}
