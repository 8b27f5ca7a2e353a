/*
 * Binds a layout that holds a checkbox and an icon inside a ConstraintLayout root. The public
 * constructor has mapBindings collect the views into a three-slot array, and the private
 * constructor passes slots 1 and 2 to SleepSoundCheckboxBinding. Nothing is observed, so the dirty
 * flag only records whether executeBindings has run since the last invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnevex.drive.R;

public class CustomSleepSoundBinding extends SleepSoundCheckboxBinding{
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray idToIndexMap = new SparseIntArray();
    static {
        // Slot numbers must match the casts in the private constructor: slot 1 becomes the
        // checkbox and slot 2 the icon, while slot 0 holds the root.
        idToIndexMap.put(R.id.custom_sleep_sound_checkbox, 1);
        idToIndexMap.put(R.id.custom_sleep_sound_icon, 2);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;
    public CustomSleepSoundBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots cover the root at index 0 plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, idToIndexMap));
    }
    private CustomSleepSoundBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means no observables are registered, which is why
        // onFieldChange always answers false.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true until executeBindings resets the
            // flag to zero.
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
