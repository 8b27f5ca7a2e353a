/*
 * Keeps one goal row in step with a SelectableGoal. setGoal stores the goal, marks it dirty and
 * asks for a rebind; executeBindings then copies the goal's selected state onto goalContainer and
 * its display text into the row's text view. Bit 0x1 marks a goal change and bit 0x2 a full
 * invalidation, and either one makes a pass rewrite both views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.ixnevex.drive.BR;
import com.ixnevex.drive.R;
import com.ixnevex.drive.models.SelectableGoal;

/**
 * Binds one goal row (item_single_goal): the row shows its goal's title and is marked selected
 * when its goal is.
 */
public class SelectableGoalItemBinding extends SingleGoalItemBindingBase {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Only goal_container has an id entry; the text view in slot 2 is not listed here, so
     * mapBindings fills that slot from the view's own tag instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.goal_container, 1);
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    private long mDirtyFlags = -1L;

    public SelectableGoalItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root FrameLayout at 0, goal_container at 1 and the text view at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SelectableGoalItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // This text view receives the goal's display text; its tag is cleared once it has been
        // mapped.
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses bit 0x2 so it never collides with the goal bit 0x1 that setGoal sets.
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
    public void setGoal(@Nullable SelectableGoal goal) {
        this.mGoal = goal;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.goal);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the goal into a local, so a setGoal call during the pass cannot change it
        // halfway.
        com.ixnevex.drive.models.SelectableGoal goal = mGoal;
        boolean goalSelected = false;
        java.lang.String goalDisplayText = null;
        // Masks both bits: after setGoal alone the flags are 0x1, and 0x1 & 0x3 = 1; after the
        // constructor plus setGoal they are 0x3. Both cases update both views.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null goal, goalSelected stays false and the text stays null, so the row shows
            // unselected with its text set from null.
            if (goal != null) {
                goalSelected = goal.isSelected();
                goalDisplayText = goal.getDisplayText();
            }
            this.goalContainer.setSelected(goalSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, goalDisplayText);
        }
    }
}
