/*
 * Binds a layout whose root is a LinearLayout holding one FrameLayout found by the
 * fragment_container id, and hands that frame to the superclass constructor. Pending-rebind state
 * is one dirty flag: invalidateAll sets it, hasPendingBindings reports it and executeBindings
 * clears it without changing any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import io.intercom.android.R;

public class FragmentContainerBinding2 extends FrameContainerBinding {
    
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The frame layout goes in slot 1 and the root in slot 0, which is why mapBindings is
        // sized 2.
        sparseIntArray.put(R.id.fragment_container, 1);
    }
    
    private final LinearLayout container2;
    /**
     * Starts at -1, so bindings count as pending before the constructor's invalidateAll narrows
     * the flag to 0x1.
     */
    private long mDirtyFlags = -1;
    
    public FragmentContainerBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root
    ) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentContainerBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            );
        
        this.container2 = (LinearLayout) bindings[0];
        this.container2.setTag(null);
        
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
        return false;
    }
    
    @Override
    protected void executeBindings(
    ) {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
