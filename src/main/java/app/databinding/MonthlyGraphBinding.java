/*
 * Finds 25 views by id and passes them to BaseGraphMonthlyBinding: for each of six months a label,
 * a row root, a score text and a vertical progress bar, plus a divider. The root ConstraintLayout
 * is kept in this class. No data is bound. invalidateAll sets the only dirty bit,
 * hasPendingBindings reports it, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.ixnevex.drive.R;

/**
 * Binds the monthly history graph (graph_monthly_view): six month rows of label, score and bar.
 */
public class MonthlyGraphBinding extends BaseGraphMonthlyBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The month groups are numbered in the order five, four, one, six, three, two, not in
        // calendar order. For example month_one_score is slot 11 and month_two_score is slot 23.
        sViewsWithIds.put(R.id.month_five_label, 1);
        sViewsWithIds.put(R.id.month_five_root, 2);
        sViewsWithIds.put(R.id.month_five_score, 3);
        sViewsWithIds.put(R.id.month_five_vertical_progressbar, 4);
        sViewsWithIds.put(R.id.month_four_label, 5);
        sViewsWithIds.put(R.id.month_four_root, 6);
        sViewsWithIds.put(R.id.month_four_score, 7);
        sViewsWithIds.put(R.id.month_four_vertical_progressbar, 8);
        sViewsWithIds.put(R.id.month_one_label, 9);
        sViewsWithIds.put(R.id.month_one_root, 10);
        sViewsWithIds.put(R.id.month_one_score, 11);
        sViewsWithIds.put(R.id.month_one_vertical_progressbar, 12);
        sViewsWithIds.put(R.id.month_six_label, 13);
        sViewsWithIds.put(R.id.month_six_root, 14);
        sViewsWithIds.put(R.id.month_six_score, 15);
        sViewsWithIds.put(R.id.month_six_vertical_progressbar, 16);
        sViewsWithIds.put(R.id.month_three_label, 17);
        sViewsWithIds.put(R.id.month_three_root, 18);
        sViewsWithIds.put(R.id.month_three_score, 19);
        sViewsWithIds.put(R.id.month_three_vertical_progressbar, 20);
        sViewsWithIds.put(R.id.month_two_label, 21);
        sViewsWithIds.put(R.id.month_two_root, 22);
        sViewsWithIds.put(R.id.month_two_score, 23);
        sViewsWithIds.put(R.id.month_two_vertical_progressbar, 24);
        // The divider takes the last slot and is passed as a plain View.
        sViewsWithIds.put(R.id.divider, 25);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public MonthlyGraphBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 26 is the root plus the 25 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private MonthlyGraphBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments come in groups of four per month (label TextView, row RelativeLayout,
        // score TextView, ProgressBar), in the same month order as the static block. Adding a row
        // means renumbering every later slot both there and here.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ProgressBar) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.ProgressBar) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.RelativeLayout) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.ProgressBar) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.RelativeLayout) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.ProgressBar) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (android.widget.RelativeLayout) bindings[18]
                , (android.widget.TextView) bindings[19]
                , (android.widget.ProgressBar) bindings[20]
                , (android.widget.TextView) bindings[21]
                , (android.widget.RelativeLayout) bindings[22]
                , (android.widget.TextView) bindings[23]
                , (android.widget.ProgressBar) bindings[24]
                , (android.view.View) bindings[25]);
        // The root in slot 0 stays in this class rather than going to the base.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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
            // No views are written, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
}
