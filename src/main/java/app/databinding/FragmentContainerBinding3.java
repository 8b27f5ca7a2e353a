/*
 * Resolves the fragment container and the progress bar by id and passes both to
 * ProgressContainerBinding. Only the root FrameLayout is kept in this class. No data is bound:
 * invalidateAll sets the single dirty bit, hasPendingBindings reports it, and executeBindings
 * clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.ixnevex.drive.R;

/**
 * Binds the settings host (activity_main_navigation_header): a fragment container with a progress bar over it.
 */
public class FragmentContainerBinding3 extends ProgressContainerBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 are passed to the base constructor in that order, container first and
        // progress bar second. Renumbering here means changing the casts in the constructor as
        // well.
        sViewsWithIds.put(R.id.fragment_container, 1);
        sViewsWithIds.put(R.id.progress_bar, 2);
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;

    private long mDirtyFlags = -1L;

    public FragmentContainerBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the root plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentContainerBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If the layout changes the type of either view, these casts throw ClassCastException when
        // the binding is constructed.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.ProgressBar) bindings[2]);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // No views are written here, so after this the binding reports no pending work.
            mDirtyFlags = 0;
        }
    }
}
