/*
 * Concrete binding for a layout with a title, an image and a description. It maps three views with
 * ids, plus the root, into a four-slot array and stores them through the base constructor. With no
 * bound variables, its only state is a dirty flag: invalidateAll sets it to 1 and requests a
 * rebind, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnevex.drive.R;

public class BetaDeviceFailedBindingImpl extends BetaDeviceFailedBinding {

    private static final IncludedLayouts sIncludes = null;

    /**
     * Slots 1, 2 and 3 hold the title, the image and the description; slot 0 is kept for the root
     * ConstraintLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.fragment_beta_device_failed_title_tv, 1);

        sViewsWithIds.put(R.id.fragment_beta_device_failed_image_view, 2);

        sViewsWithIds.put(R.id.fragment_beta_device_failed_description_tv, 3);

    }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public BetaDeviceFailedBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The length 4 covers the root at slot 0 plus the three mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes,
                sViewsWithIds));
    }

    private BetaDeviceFailedBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slots are passed in reverse of the id map: slot 3 becomes the description field, slot 2
        // the image and slot 1 the title.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[3],
                (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[1]);

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A value of 1 makes hasPendingBindings true until the next executeBindings resets it.
            dirtyFlags = 1;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }

            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {

        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing to bind, clearing the flag is the whole pass.
            this.dirtyFlags = 0;
        }

    }
}
