/*
 * Supplies FragmentSleepZenviMexBinding's three views from the inflated layout and runs an empty
 * binding cycle. invalidateAll() sets bit 0 and requests a rebind, and executeBindings() only
 * clears that bit, because nothing is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnevex.drive.R;

public class FragmentSleepZenviMexBindingImpl extends FragmentSleepZenviMexBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // The description, recycler and action button ids map to slots 1, 2 and 3; slot 0 is the
        // root ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sleep_profile_questions_description, 1);
        sViewsWithIds.put(R.id.sleep_profile_questions_recycler_view, 2);
        sViewsWithIds.put(R.id.sleep_profile_questions_action_button, 3);
    }

    public FragmentSleepZenviMexBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSleepZenviMexBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 comes first because the parent constructor takes the action button before the
        // description and the list.
        super(bindingComponent, root, 0
                    , (android.widget.Button) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
        // All bits stay set until invalidateAll() below narrows them to bit 0.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object)null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The single flag keeps hasPendingBindings() true until the next executeBindings()
            // pass.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable fields are registered, so field changes never mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to bind, so clearing the flags makes hasPendingBindings() report false.
            this.mDirtyFlags = 0L;
        }
    }
}
