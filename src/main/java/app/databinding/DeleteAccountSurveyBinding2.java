/*
 * Concrete binding for the delete-account survey layout. It locates fifteen views, passes fourteen
 * of them to its superclass and keeps the root ConstraintLayout itself. No expressions are bound,
 * so executeBindings only clears the dirty flags and setViewModel only stores the model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixnevex.drive.R;

import ui.deleteaccount.DeleteAccountViewModel;

public class DeleteAccountSurveyBinding2 extends DeleteAccountSurveyBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so
        // the ids use slots 1 to 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_delete_account_survey_header_container, 1);
        sViewsWithIds.put(R.id.btn_fragment_delete_account_survey_back, 2);
        sViewsWithIds.put(R.id.fragment_delete_account_survey_main_title, 3);
        sViewsWithIds.put(R.id.rg_delete_acct_survey, 4);
        sViewsWithIds.put(R.id.rb_delete_account_reason_one, 5);
        sViewsWithIds.put(R.id.rb_delete_account_reason_two, 6);
        sViewsWithIds.put(R.id.rb_delete_account_reason_three, 7);
        sViewsWithIds.put(R.id.rb_delete_account_reason_four, 8);
        sViewsWithIds.put(R.id.rb_delete_account_reason_five, 9);
        sViewsWithIds.put(R.id.fragment_delete_account_survey_middle_screen_container, 10);
        sViewsWithIds.put(R.id.fragment_delete_account_survey_feedback_title, 11);
        sViewsWithIds.put(R.id.et_delete_account_survey_feedback, 12);
        sViewsWithIds.put(R.id.btn_delete_account_survey_submit, 13);
        sViewsWithIds.put(R.id.btn_fragment_delete_account_survey_skip, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DeleteAccountSurveyBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 15 is one root slot plus the fourteen ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DeleteAccountSurveyBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order is not slot order. For example, bindings[13], the submit button,
        // comes first, and the radio buttons are passed as reasons five, four, one, three, two.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.Button) bindings[14]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioGroup) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag stores this binding on the root
        // view, so DataBindingUtil.getBinding can find it later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only one this class sets. hasPendingBindings stays true until
                // executeBindings resets the flags to 0.
                mDirtyFlags = 0x2L;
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
    public void setViewModel(@Nullable DeleteAccountViewModel ViewModel) {
        // Only stores the reference; no dirty bit is set and no rebind is requested, and
        // executeBindings never reads it.
        mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Reset under the same lock that invalidateAll uses, so a flag set after this point
            // survives for the next pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
