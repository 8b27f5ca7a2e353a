/*
 * Binds a LinearLayout root holding a progress bar and a ViewPager2, and passes both to
 * SleepSmartsBinding without any data expressions. mapBindings fills three slots: the root at 0,
 * the progress bar at 1 and the pager at 2. The dirty state lives in one long guarded by the
 * instance lock. invalidateAll sets it, and executeBindings clears it without updating any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ixnevex.drive.R;

public class SleepSmartsBindingImpl extends SleepSmartsBinding {

    @Nullable
    private static final IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.progress_bar_sleep_smarts, 1);
        viewIdMap.put(R.id.viewpager_sleep_smarts, 2);
    }

    private final LinearLayout rootLayout;

    /**
     * -1 means every bit is set until the constructor's invalidateAll replaces it.
     */
    private long dirtyFlags = -1L;


    public SleepSmartsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root plus the two mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(
            bindingComponent, root,
            3,
            includes,
            viewIdMap
        ));
    }

    private SleepSmartsBindingImpl(
        DataBindingComponent bindingComponent,
        View root,
        Object[] bindings
    ) {
        super(
            bindingComponent, root, 0,
            (ProgressBar) bindings[1],
            (ViewPager2) bindings[2]
        );
        // The root in slot 0 must be a LinearLayout, or this cast throws ClassCastException.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses bit 0x2 rather than 0x1. Any nonzero value works here, since hasPendingBindings
            // only tests for nonzero and executeBindings reads no bits.
            dirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any invalidateAll until the next executeBindings clears the flags.
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(
        int localVariableId,
        @Nullable Object object,
        int fieldId
    ) {
        // No local fields were registered (count 0), so changes never mark the binding dirty.
        return false;
    }



    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
