/*
 * Concrete binding for a solutions layout with a bottom navigation view, a button, a product
 * recommendations view, a sleep tools view and a header text, all passed to SleepSolutionsBinding.
 * Its only bindings are constant visibilities. The constructor's invalidateAll sets bit 0x2 and
 * requests a rebind, and executeBindings then sets the button and the recommendations view to
 * VISIBLE. Nothing is observed, so another write needs another invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnevex.drive.R;

public class SolutionsBinding extends SleepSolutionsBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 5 are found by id. Slots 0 to 2 are the tagged views, which is why the
        // constructor clears their tags.
        sViewsWithIds.put(R.id.txtRecommendedHeader, 3);
        sViewsWithIds.put(R.id.sleep_tools_view, 4);
        sViewsWithIds.put(R.id.bottom_nav_view, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mBoundView0;

    public SolutionsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots, indexed 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SolutionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ixnevex.drive.ui.BottomNavigationView) bindings[5]
            , (android.widget.Button) bindings[2]
            , (com.ixnevex.drive.ui.solutions.ProductRecommendationsView) bindings[1]
            , (com.ixnevex.drive.ui.solutions.SleepToolsView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.solutionsButton.setTag(null);
        this.mBoundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mBoundView0.setTag(null);
        this.productRecommendations.setTag(null);
        setRootTag(root);
        // Invalidate
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit executeBindings tests, and assigning it replaces the all-ones
                // starting value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so an invalidateAll during the pass
        // leaves a fresh bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            if ((dirtyFlags & 0x2L) != 0) {
                                dirtyFlags |= 0x10L;
            }
            if ((dirtyFlags & 0x2L) != 0) {
                                dirtyFlags |= 0x4L;
            }
        }
        // Example: right after construction dirtyFlags is 0x2, so both views are set VISIBLE. That
        // pass clears the bits, so a later pass with dirtyFlags 0 writes nothing.
        if ((dirtyFlags & 0x2L) != 0) {

            this.solutionsButton.setVisibility(android.view.View.VISIBLE);
            this.productRecommendations.setVisibility(android.view.View.VISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
