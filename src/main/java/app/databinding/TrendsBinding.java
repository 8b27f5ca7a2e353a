/*
 * Concrete RecyclerViewBinding that hands a RecyclerView and two text views, found by id, to the
 * superclass and keeps the ConstraintLayout root at slot 0 in its own field. There are no
 * variables or observed fields, so the bit set in invalidateAll only records that an
 * executeBindings pass is due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnevex.drive.R;

public class TrendsBinding extends RecyclerViewBinding{
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray idToIndexMap = new SparseIntArray();
    static {
        // Ids take slots 1 to 3; slot 0 is the root.
        idToIndexMap.put(R.id.tv_header, 1);
        idToIndexMap.put(R.id.textView5, 2);
        idToIndexMap.put(R.id.rv_trends, 3);
    }
    // views
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;
    public TrendsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, idToIndexMap));
    }
    private TrendsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass expects the recycler first, then slot 2 and then slot 1, which is the
        // reverse of the slot numbering.
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This class uses 0x2 where the others use 0x1. Any nonzero value works, because
            // hasPendingBindings only compares with zero and executeBindings clears the whole
            // word.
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
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
