/*
 * Binds the dalvinex screen's layout to ToggleStateBinding. mapBindings resolves thirty slots; the
 * view references go to the parent's constructor, and three views are kept privately.
 * setEnabledValue() and invalidateAll() mark bits in mDirtyFlags and request a rebind.
 * executeBindings() later takes and clears those bits under the object lock and applies the value.
 * Changes are picked up only through those two calls, because onFieldChange() ignores every field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnevex.drive.R;

import app.util.SleepViewBindings;

/**
 * Binds the dalvinex screen. Its only variable, enabledValue, drives the background of the inner
 * ConstraintLayout and the visibility of one text view. Every other view is only looked up by id
 * and handed to ToggleStateBinding.
 */
public class DalvinexBindingImpl extends ToggleStateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Maps layout ids to binding slots 3 to 29. Slots 1 and 2 have no id here and are found
        // through their binding tags, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_dalvinex_header, 3);
        sViewsWithIds.put(R.id.iv_dalvinex_back, 4);
        sViewsWithIds.put(R.id.tv_dalvinex_header, 5);
        sViewsWithIds.put(R.id.tv_dalvinex_sub_header, 6);
        sViewsWithIds.put(R.id.layout_dalvinex_image, 7);
        sViewsWithIds.put(R.id.iv_generated_dream, 8);
        sViewsWithIds.put(R.id.iv_generated_dream_overlay, 9);
        // This id is read from another package's R class, so the layout's progress bar must carry
        // that same id to land in slot 10.
        sViewsWithIds.put(io.intercom.android.R.id.progressBar, 10);
        sViewsWithIds.put(R.id.layout_dalvinex_visualizing, 11);
        sViewsWithIds.put(R.id.tv_dalvinex_visualizing, 12);
        sViewsWithIds.put(R.id.layout_dalvinex_try_again, 13);
        sViewsWithIds.put(R.id.btn_dalvinex_try_again, 14);
        sViewsWithIds.put(R.id.separator, 15);
        sViewsWithIds.put(R.id.btn_dalvinex_share, 16);
        sViewsWithIds.put(R.id.dalvinex_post_description_container, 17);
        sViewsWithIds.put(R.id.dalvinex_info_button, 18);
        sViewsWithIds.put(R.id.tv_image_post_description, 19);
        sViewsWithIds.put(R.id.layout_dalvinex_describe, 20);
        sViewsWithIds.put(R.id.tv_dalvinex_describe, 21);
        sViewsWithIds.put(R.id.et_dream_input, 22);
        sViewsWithIds.put(R.id.btn_dalvinex_reset, 23);
        sViewsWithIds.put(R.id.tv_dalvinex_character_count, 24);
        sViewsWithIds.put(R.id.layout_create_dream_btn, 25);
        sViewsWithIds.put(R.id.btn_create_dalvinex, 26);
        sViewsWithIds.put(R.id.layout_meditation_btns, 27);
        sViewsWithIds.put(R.id.btn_start_meditation, 28);
        sViewsWithIds.put(R.id.btn_meditation_close, 29);
    }

    public DalvinexBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates thirty slots: index 0 is the root ScrollView, 1 and 2 are the tagged inner
        // ConstraintLayout and text view, and 3 to 29 are the ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private DalvinexBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order here must follow ToggleStateBinding's constructor parameters. For example,
        // slot 26 (btn_create_dalvinex) is passed first and slot 19 (tv_image_post_description) is
        // passed last.
        super(bindingComponent, root, 0
                    , (androidx.appcompat.widget.AppCompatButton) bindings[26]
            , (androidx.appcompat.widget.AppCompatButton) bindings[23]
            , (androidx.appcompat.widget.AppCompatButton) bindings[16]
            , (androidx.appcompat.widget.AppCompatButton) bindings[14]
            , (androidx.appcompat.widget.AppCompatButton) bindings[29]
            , (androidx.appcompat.widget.AppCompatButton) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.ProgressBar) bindings[10]
            , (android.view.View) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
        );
        // All bits stay set until invalidateAll() below replaces them with bit 1.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag((Object)null);
        // The inner layout and text view are kept in this class because executeBindings() writes
        // to them, and the super call passes neither of them to the base class.
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag((Object)null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag((Object)null);
        // Links this binding to the root view so the binding can later be fetched from that view.
        setRootTag(root);
        // Runs after setRootTag(root) so the first pass sees a fully built binding.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. Bit 2 alone passes the "& 3" test in executeBindings(), so every view is
            // rebound and no pending bit needs keeping.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left over from a setter or invalidateAll() means a pass is still due.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable fields are registered, so field change callbacks never mark this binding
        // dirty.
        return false;
    }

    @Override
    public void setEnabledValue(@Nullable Boolean enabledValue) {

        // Stored on the parent's field; a null value here is read as false when bindings run.
        this.enabledValue = enabledValue;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        // Notifies property-change observers of this binding before the rebind is queued.
        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Takes the snapshot and clears the flags under the lock. A setter that runs during this
        // pass sets new bits and schedules a later pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Boolean enabledValue = this.enabledValue;
        int androidxDatabindingViewDataBindingSafeUnboxEnabledValue = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxEnabledValue1 = false;
        // bit 0: enabledValue changed, bit 1: full rebind requested
        if ((dirtyFlags & 3L) != 0L) {
            // safeUnbox turns a null Boolean into false, so null behaves exactly like false.
            androidxDatabindingViewDataBindingSafeUnboxEnabledValue1 = safeUnbox(enabledValue);
            if ((dirtyFlags & 3L) != 0L) {
                if (androidxDatabindingViewDataBindingSafeUnboxEnabledValue1) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }

            // Example: enabledValue true gives View.GONE, and false or null gives View.VISIBLE.
            androidxDatabindingViewDataBindingSafeUnboxEnabledValue = androidxDatabindingViewDataBindingSafeUnboxEnabledValue1 ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 3L) != 0L) {
            // The unboxed flag, not the raw Boolean, goes to the background helper, so the helper
            // never receives null. Trace: setEnabledValue(null) sets bit 0, the pass unboxes null
            // to false, the helper gets false and the text view is shown.
            SleepViewBindings.setDreamMakerBackground(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxEnabledValue1);
            this.mboundView2.setVisibility(androidxDatabindingViewDataBindingSafeUnboxEnabledValue);
        }

    }
}
