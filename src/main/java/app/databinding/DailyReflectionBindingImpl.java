/*
 * Binds a layout with a header title, a close image, a switch and an inner container under a
 * ConstraintLayout root, and binds no data. The constructor has mapBindings fill a five-slot array
 * once. Slots 1–4 go to the superclass, slot 0 is kept as the root, and then the binding is marked
 * dirty. invalidateAll, hasPendingBindings and executeBindings share dirtyFlags under the instance
 * lock: invalidation makes it nonzero and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnevex.drive.R;

public class DailyReflectionBindingImpl extends DailyReflectionBinding {

    @Nullable
    private static final IncludedLayouts includes = null;

    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is not listed
     * because it is the root.
     */
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.layout_daily_reflection, 1);
        viewIdMap.put(R.id.daily_reflection_header_title, 2);
        viewIdMap.put(R.id.daily_reflection_close, 3);
        viewIdMap.put(R.id.sw_daily_reflection, 4);
    }

    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1, all bits set, so hasPendingBindings reports true even before the constructor
     * calls invalidateAll.
     */
    private long dirtyFlags = -1L;


    public DailyReflectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 is the slot count: the root plus the four mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(
            bindingComponent, root,
            5,
            includes,
            viewIdMap
        ));
    }
    private DailyReflectionBindingImpl(
        DataBindingComponent bindingComponent,
        View root,
        Object[] bindings
    ) {
        // Arguments follow the superclass constructor's parameter order, not slot order: slot 3,
        // the close image, is passed before slot 2.
        super(
            bindingComponent, root, 0,
            (ImageView) bindings[3],
            (AppCompatTextView) bindings[2],
            (ConstraintLayout) bindings[1],
            (SwitchCompat) bindings[4]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root view's tag; setRootTag then attaches this binding to the root view.
        this.rootLayout.setTag(null);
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
        // No observable fields exist, because the superclass was given 0 local fields, so a field
        // change never requests a rebind.
        return false;
    }



    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
