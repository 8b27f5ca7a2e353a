/*
 * Maps the aura tutorial layout's views into slots and hands them, typed, to BaseSolutionsBinding,
 * whose fields the screen then uses. The static table pairs each view id with a slot; mapBindings
 * fills an array of 33 entries, slot 0 being the root, and the constructor casts slots 1 to 32 in
 * order into the superclass constructor. The layout has no binding expressions, so the dirty flag
 * only tracks whether a rebind was requested, and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.ixnevex.drive.R;

/**
 * Binds the aura tutorial (activity_whats_an_aura); the screen steps through its texts, icons and web view.
 */
public class AuraScoreBinding extends BaseSolutionsBinding {

    /**
     * No included layouts, so mapBindings resolves views by id only.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers fix the argument position in the super call below: R.id.web_view maps to
        // 25, so bindings[25] is cast to WebView and passed 25th among the views. Changing a
        // number here without changing the cast list puts the wrong view into the superclass, or
        // throws a ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_end, 1);
        sViewsWithIds.put(R.id.guideline_start, 2);
        sViewsWithIds.put(R.id.icon_eight, 3);
        sViewsWithIds.put(R.id.icon_five, 4);
        sViewsWithIds.put(R.id.icon_four, 5);
        sViewsWithIds.put(R.id.icon_nine, 6);
        sViewsWithIds.put(R.id.icon_one, 7);
        sViewsWithIds.put(R.id.icon_seven, 8);
        sViewsWithIds.put(R.id.icon_six, 9);
        sViewsWithIds.put(R.id.icon_three, 10);
        sViewsWithIds.put(R.id.progress_bar, 11);
        sViewsWithIds.put(R.id.text_switcher_one, 12);
        sViewsWithIds.put(R.id.icon_two, 13);
        sViewsWithIds.put(R.id.text_five, 14);
        sViewsWithIds.put(R.id.text_four, 15);
        sViewsWithIds.put(R.id.text_one, 16);
        sViewsWithIds.put(R.id.text_switcher_two, 17);
        sViewsWithIds.put(R.id.text_six, 18);
        sViewsWithIds.put(R.id.text_three, 19);
        sViewsWithIds.put(R.id.text_two, 20);
        sViewsWithIds.put(R.id.subtitle_text, 21);
        sViewsWithIds.put(R.id.title_text, 22);
        sViewsWithIds.put(R.id.body_text, 23);
        sViewsWithIds.put(R.id.divider, 24);
        sViewsWithIds.put(R.id.web_view, 25);
        sViewsWithIds.put(R.id.iv_stepper1, 26);
        sViewsWithIds.put(R.id.iv_stepper2, 27);
        sViewsWithIds.put(R.id.iv_stepper3, 28);
        sViewsWithIds.put(R.id.iv_stepper4, 29);
        sViewsWithIds.put(R.id.iv_stepper5, 30);
        sViewsWithIds.put(R.id.iv_stepper6, 31);
        sViewsWithIds.put(R.id.iv_stepper7, 32);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public AuraScoreBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is one more than the highest slot, 32; the count has to exceed every slot in the
        // table so the array has room for it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }

    private AuraScoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed fields; each following cast must match both the slot's
        // view type in the layout and the parameter type the superclass declares at that position.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Guideline) bindings[1]
                , (androidx.constraintlayout.widget.Guideline) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ProgressBar) bindings[11]
                , (android.widget.TextSwitcher) bindings[12]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextSwitcher) bindings[17]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[23]
                , (android.view.View) bindings[24]
                , (android.webkit.WebView) bindings[25]
                , (android.widget.ImageView) bindings[26]
                , (android.widget.ImageView) bindings[27]
                , (android.widget.ImageView) bindings[28]
                , (android.widget.ImageView) bindings[29]
                , (android.widget.ImageView) bindings[30]
                , (android.widget.ImageView) bindings[31]
                , (android.widget.ImageView) bindings[32]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain view tag; setRootTag then stores this binding under the data
        // binding tag id on the root, so the binding can be fetched back from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the single bit this binding uses; any nonzero value keeps hasPendingBindings
            // true until executeBindings runs.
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
            // Resetting to 0 is the whole pass: it is what makes hasPendingBindings report false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
}
