/*
 * Binds the beta-join layout, which has no bound data. Eight slots are mapped from the inflated
 * root and all of them go to the ActivityBetaBinding constructor, including the root
 * ConstraintLayout at slot 0, which the base class holds as parent. invalidateAll sets a single
 * dirty bit, executeBindings only clears it, and hasPendingBindings reports whether that has
 * happened.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnevex.drive.R;

public class JoinBetaBinding extends ActivityBetaBinding {


    /**
     * Null because this layout has no included binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 1 to 7 come from these ids, and each must match the cast in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds;

    /**
     * Every bit starts set; the constructor's invalidateAll replaces it with 0x1.
     */
    private long mDirtyFlags = -1;

    public JoinBetaBinding(DataBindingComponent bindingComponent, View root) {
        // 8 slots: the root at 0 plus the seven ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private JoinBetaBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                // initialFields
                , (Button) bindings[6] // btn_join_beta
                , (ImageView) bindings[3] // iv_beta_image
                , (LinearLayout) bindings[5] // ll_bottom
                , (ConstraintLayout) bindings[0] // parent
                , (TextView) bindings[4] // tv_how_it_works_details
                , (TextView) bindings[7] // tv_join_agreement
                , (TextView) bindings[2] // tv_join_header_one
                , (TextView) bindings[1] // tv_join_user_name

        );
        // The root is stored by the base class as parent, so its tag is cleared through that
        // field.
        parent.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_join_user_name, 1);
        sViewsWithIds.put(R.id.tv_join_header_one, 2);
        sViewsWithIds.put(R.id.iv_beta_image, 3);
        sViewsWithIds.put(R.id.tv_how_it_works_details, 4);
        sViewsWithIds.put(R.id.ll_bottom, 5);
        sViewsWithIds.put(R.id.btn_join_beta, 6);
        sViewsWithIds.put(R.id.tv_join_agreement, 7);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }


    /**
     * Nothing is observed, so every field change is reported as unhandled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * An empty pass that only clears the flags, which turns hasPendingBindings false.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
}
