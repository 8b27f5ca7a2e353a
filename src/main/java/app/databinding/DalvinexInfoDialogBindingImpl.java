/*
 * Binds a dialog layout that has a ConstraintLayout root and a single OK button, hands the button
 * to SingleButtonBinding, and binds no data. mapBindings fills two slots: the root at 0 and the
 * button at 1. dirtyFlags is read and written only under the instance lock. invalidateAll sets it
 * to 1 and requests a rebind, and executeBindings resets it to 0 without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnevex.drive.R;

public class DalvinexInfoDialogBindingImpl extends SingleButtonBinding {

    @Nullable
    private static final IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.dialog_dalvinex_info_ok_button, 1);
    }

    private final ConstraintLayout dialogLayout;

    /**
     * All bits are set at the start, so a pending binding is reported until the first
     * executeBindings runs.
     */
    private long dirtyFlags = -1L;


    public DalvinexInfoDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 2 slots: the root plus the one mapped button id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(
            bindingComponent, root,
            2,
            includes,
            viewIdMap
        ));
    }
    private DalvinexInfoDialogBindingImpl(
        DataBindingComponent bindingComponent,
        View root,
        Object[] bindings
    ) {
        super(
            bindingComponent, root, 0,
            (Button) bindings[1]
        );
        // Slot 0 is the root view; this cast throws ClassCastException unless the root is a
        // ConstraintLayout.
        this.dialogLayout = (ConstraintLayout) bindings[0];
        this.dialogLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(
        int localVariableId,
        @Nullable Object object,
        int fieldId
    ) {
        // Always false: the superclass was given 0 local fields, so nothing is observed and no
        // change can trigger a rebind.
        return false;
    }



    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
