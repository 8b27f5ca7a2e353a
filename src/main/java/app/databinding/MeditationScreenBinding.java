/*
 * Resolves seven views by id, plus the root ConstraintLayout, and passes all eight to
 * SleepScoreDetailBindingBase. The root is not kept in a field of its own here; it is reached
 * through the base's rootLayout. No data is bound, so the dirty flag only records a pending
 * refresh until executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.ixnevex.drive.R;

/**
 * Binds the meditation screen (activity_meditation); the screen fills in the score block and footer.
 */
public class MeditationScreenBinding extends SleepScoreDetailBindingBase {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The slot numbers do not follow the argument order below: the root in slot 0 is passed
        // fourth, between the info icon and the score container.
        sViewsWithIds.put(R.id.footer_icon, 1);
        sViewsWithIds.put(R.id.footer_text, 2);
        sViewsWithIds.put(R.id.info_icon, 3);
        sViewsWithIds.put(R.id.score_container, 4);
        sViewsWithIds.put(R.id.score_icon, 5);
        sViewsWithIds.put(R.id.score_text, 6);
        sViewsWithIds.put(R.id.score_title, 7);
    }

    private long mDirtyFlags = -1L;

    public MeditationScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the root plus the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private MeditationScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments must match the base constructor's parameter order. The casts also fix the
        // expected view types, so a type change in the layout fails here at construction.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]);
        // rootLayout is the bindings[0] view passed above.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // There are no views to write, so the pass ends once the flags are cleared.
            mDirtyFlags = 0;
        }
    }
}
