/*
 * Concrete binding for a bottom-sheet layout whose header, back icon, body container, body text
 * and two buttons are all found by id and handed to BottomSheetBinding. The layout has no binding
 * expressions and nothing is observed, so the dirty-flag cycle only clears state. The
 * constructor's invalidateAll sets one bit and requests a rebind, and executeBindings resets the
 * bits without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnevex.drive.R;

public class HealthConnectBinding extends BottomSheetBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 7 are filled by id. Slot 0, the root container, is the only view not in this
        // table.
        sViewsWithIds.put(R.id.layout_healthconnect_header, 1);
        sViewsWithIds.put(R.id.iv_healthconnect_back, 2);
        sViewsWithIds.put(R.id.tv_healthconnect_header, 3);
        sViewsWithIds.put(R.id.layout_healthconnect_body, 4);
        sViewsWithIds.put(R.id.tv_healthconnect_body, 5);
        sViewsWithIds.put(R.id.btn_healthconnect_sync_yes, 6);
        sViewsWithIds.put(R.id.btn_healthconnect_sync_no, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mBoundView0;

    public HealthConnectBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots, indexed 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HealthConnectBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable slots: nothing is ever registered, which is why onFieldChange has
        // no cases.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mBoundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mBoundView0.setTag(null);
        setRootTag(root);
        // Invalidate
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses, and assigning it replaces the all-ones
                // starting value.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view reads any data, so clearing the bits is the whole pass. hasPendingBindings
            // returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
