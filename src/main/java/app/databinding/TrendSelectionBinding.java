/*
 * Binds the log-your-day screen: the constructor maps its ten views into an array, casts the nine
 * named ones for BaseRecyclerBinding and keeps the root ConstraintLayout privately. setAdapter
 * stores a LogYourDayViewModel in mAdapter, marks bit 0x1 dirty, notifies observers of
 * BR.viewModel and requests a rebind, while invalidateAll uses bit 0x2. executeBindings only
 * clears those bits, so neither path writes a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import app.ui.state.LogYourDayViewModel;
import com.ixnevex.drive.BR;
import com.ixnevex.drive.R;

/**
 * Binds the log-your-day list screen (activity_log_your_day); the list and its buttons are driven by the screen.
 */
public class TrendSelectionBinding extends BaseRecyclerBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Nine ids fill slots 1 through 9; for example item_list maps to 5, and bindings[5] is cast to
     * RecyclerView.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.close_icon, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.retry_button, 4);
        sViewsWithIds.put(R.id.item_list, 5);
        sViewsWithIds.put(R.id.subtitle_text, 6);
        sViewsWithIds.put(R.id.info_icon, 7);
        sViewsWithIds.put(R.id.activity_lyd_continue_button, 8);
        sViewsWithIds.put(R.id.activity_lyd_cross_close, 9);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public TrendSelectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0 plus the nine mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private TrendSelectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts mix Button, AppCompatImageView, AppCompatTextView and RecyclerView; each must
        // match the layout's view class for its slot, or construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (android.widget.Button) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (android.widget.Button) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[9]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the full-refresh bit, leaving 0x1 for adapter changes.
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
    public void setAdapter(@Nullable LogYourDayViewModel adapter) {
        this.mAdapter = adapter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
