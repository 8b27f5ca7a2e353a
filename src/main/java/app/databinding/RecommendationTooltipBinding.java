/*
 * Concrete binding for a comparison tooltip layout: guidelines, three containers with value texts,
 * a header with a title and info button, and a hint container, all passed to
 * SleepDataComparisonBinding. The layout has no binding expressions or observables, so the
 * dirty-flag cycle only clears state. The constructor calls invalidateAll, which sets bit 0x1 and
 * requests a rebind, and executeBindings resets the bits without writing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnevex.drive.R;

public class RecommendationTooltipBinding extends SleepDataComparisonBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 15 come from this id table. Slot 0 is the root container, kept in this class.
        sViewsWithIds.put(R.id.you_guideline, 1);
        sViewsWithIds.put(R.id.people_like_you_guideline, 2);
        sViewsWithIds.put(R.id.recommended_guideline, 3);
        sViewsWithIds.put(R.id.tooltip_horizontal_guideline, 4);
        sViewsWithIds.put(R.id.tooltip_vertical_guideline, 5);
        sViewsWithIds.put(R.id.header_container, 6);
        // This entry uses the Intercom library's R.id.header_title instead of the app's R, so slot
        // 7 is whichever view in this layout carries that id.
        sViewsWithIds.put(io.intercom.android.R.id.header_title, 7);
        sViewsWithIds.put(R.id.header_info_button, 8);
        sViewsWithIds.put(R.id.you_container, 9);
        sViewsWithIds.put(R.id.you_filed_value, 10);
        sViewsWithIds.put(R.id.people_like_you_container, 11);
        sViewsWithIds.put(R.id.others_filed_value, 12);
        sViewsWithIds.put(R.id.recommended_container, 13);
        sViewsWithIds.put(R.id.recommended_filed_value, 14);
        sViewsWithIds.put(R.id.tooltip_hint, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mBoundView0;

    public RecommendationTooltipBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots, indexed 0 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private RecommendationTooltipBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order rather than slot order, and each cast
        // must match the view class in the layout or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            );
        this.mBoundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mBoundView0.setTag(null);
        setRootTag(root);
        // Invalidate
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, and assigning it replaces the all-ones starting value.
                mDirtyFlags = 0x1L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local observable slots nothing is registered, so every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so the pass only clears the bits, after which hasPendingBindings
            // returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
