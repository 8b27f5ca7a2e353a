/*
 * Resolves the next button, three option texts and the goal list by id and passes them to
 * BaseGoalSelectionBinding. The root ConstraintLayout is kept in this class. setViewModel stores a
 * GoalSelectionViewModel in the base's mViewModel, sets dirty bit 0x1, notifies listeners for
 * BR.viewModel and requests a rebind. executeBindings then clears the flags without reading the
 * model or touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.ixnevex.drive.BR;
import com.ixnevex.drive.R;
import goalselection.GoalSelectionViewModel;

/**
 * Binds the goal selection screen (fragment_goal_selection); the list and next button are driven by the screen.
 */
public class GoalSelectionBinding extends BaseGoalSelectionBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 must follow the base constructor's parameter order: button, three option
        // texts, then the list.
        sViewsWithIds.put(R.id.next_button, 1);
        sViewsWithIds.put(R.id.option_one_text, 2);
        sViewsWithIds.put(R.id.option_two_text, 3);
        sViewsWithIds.put(R.id.option_three_text, 4);
        sViewsWithIds.put(R.id.goal_list, 5);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Bit 0x1 records a new view model and bit 0x2 a full refresh.
     */
    private long mDirtyFlags = -1L;

    public GoalSelectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the root plus five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private GoalSelectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable GoalSelectionViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // OR-ing keeps a pending 0x2 refresh alongside the new 0x1 bit.
            mDirtyFlags |= 0x1L;
        }
        // Property-change listeners registered on this binding learn of the new model before the
        // rebind is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Neither bit leads to any view update, so clearing them is the whole pass.
            mDirtyFlags = 0;
        }
    }
}
