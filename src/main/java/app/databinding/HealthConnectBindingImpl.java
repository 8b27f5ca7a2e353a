/*
 * Concrete HealthConnectBinding2. The public constructor has mapBindings gather the root and eight
 * views by id into a nine-slot array, and the private constructor hands them to the superclass in
 * that class's parameter order. No variables or observed fields exist, so mDirtyFlags only shows
 * whether executeBindings has run since the last invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnevex.drive.R;

public class HealthConnectBindingImpl extends HealthConnectBinding2{
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray idToIndexMap = new SparseIntArray();

    static {
        // Values are positions in the array returned by mapBindings; slot 0 is kept for the root,
        // which needs no id entry.
        idToIndexMap.put(R.id.layout_healthconnect_header, 1);
        idToIndexMap.put(R.id.iv_healthconnect_back, 2);
        idToIndexMap.put(R.id.tv_healthconnect_header, 3);
        idToIndexMap.put(R.id.layout_healthconnect_body, 4);
        idToIndexMap.put(R.id.tv_healthconnect_body, 5);
        idToIndexMap.put(R.id.tv_healthconnect_sub_body, 6);
        idToIndexMap.put(R.id.btn_healthconnect_download_yes, 7);
        idToIndexMap.put(R.id.btn_healthconnect_download_no, 8);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public HealthConnectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, idToIndexMap));
    }

    private HealthConnectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass parameters, not the slot numbers. Slot 8
        // becomes downloadNoButton and slot 7 downloadYesButton, so swapping two lines would
        // silently swap the fields.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[8]
                , (android.widget.Button) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root gets the same tag reset as the other views before setRootTag registers this
        // binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value reports a pending binding until executeBindings zeroes it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that invalidateAll and executeBindings use to write the
            // flag.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
