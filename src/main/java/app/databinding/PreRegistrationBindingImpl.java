/*
 * Concrete binding that maps the pager, the next button, the stepper row and four stepper images
 * into an eight-slot array and passes them to the base class. It binds no variables, so its only
 * state is the dirty flag. The constructor's invalidateAll sets the flag to 1, and the first
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ixnevex.drive.R;

public class PreRegistrationBindingImpl extends PreRegistrationBinding {

    private static final IncludedLayouts sIncludes = null;

    /**
     * Slot order is pager 1, next button 2, stepper row 3, then stepper images 1 to 4 at slots 4
     * to 7; slot 0 is kept for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.view_pager_pre_registration, 1);

        sViewsWithIds.put(R.id.btn_pre_reg_next, 2);

        sViewsWithIds.put(R.id.ll_steppers, 3);

        sViewsWithIds.put(R.id.iv_stepper_registration_1, 4);

        sViewsWithIds.put(R.id.iv_stepper_registration_2, 5);

        sViewsWithIds.put(R.id.iv_stepper_registration_3, 6);

        sViewsWithIds.put(R.id.iv_stepper_registration_4, 7);

    }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public PreRegistrationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 is the root at slot 0 plus the seven mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes,
                sViewsWithIds));
    }

    private PreRegistrationBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: the button from slot 2
        // comes first and the pager from slot 1 comes last.
        super(bindingComponent, root, 0, (Button) bindings[2],
                (ImageView) bindings[4], (ImageView) bindings[5], (ImageView) bindings[6],
                (ImageView) bindings[7], (LinearLayout) bindings[3],
                (ViewPager2) bindings[1]);

        // The cast requires the layout's root to be a ConstraintLayout.
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings return true.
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
            // No view depends on a variable, so a pass only resets the flag, after which
            // hasPendingBindings reports false.
            this.dirtyFlags = 0;
        }

    }
}
