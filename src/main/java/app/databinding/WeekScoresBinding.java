/*
 * Binds the weekly history graph by mapping 22 views into one array and passing 21 of them, a
 * divider plus four views for each of five weeks, to WeeklyGraphViewBinding in slot order. The
 * root ConstraintLayout at slot 0 stays private. The dirty flags are set on construction and
 * cleared by executeBindings without writing any view, so the scores and bars are changed through
 * the inherited fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.ixnevex.drive.R;

/**
 * Binds the weekly history graph (graph_weekly_view): five week rows of label, score and bar.
 */
public class WeekScoresBinding extends WeeklyGraphViewBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots follow a fixed pattern: week n has its day letter at 4n-2, root at 4n-1, score at 4n
     * and bar at 4n+1. For example, week three uses slots 10, 11, 12 and 13, and week five ends at
     * 21.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 1);
        sViewsWithIds.put(R.id.week_one_day_letter, 2);
        sViewsWithIds.put(R.id.week_one_root, 3);
        sViewsWithIds.put(R.id.week_one_score, 4);
        sViewsWithIds.put(R.id.week_one_vertical_progressbar, 5);
        sViewsWithIds.put(R.id.week_two_day_letter, 6);
        sViewsWithIds.put(R.id.week_two_root, 7);
        sViewsWithIds.put(R.id.week_two_score, 8);
        sViewsWithIds.put(R.id.week_two_vertical_progressbar, 9);
        sViewsWithIds.put(R.id.week_three_day_letter, 10);
        sViewsWithIds.put(R.id.week_three_root, 11);
        sViewsWithIds.put(R.id.week_three_score, 12);
        sViewsWithIds.put(R.id.week_three_vertical_progressbar, 13);
        sViewsWithIds.put(R.id.week_four_day_letter, 14);
        sViewsWithIds.put(R.id.week_four_root, 15);
        sViewsWithIds.put(R.id.week_four_score, 16);
        sViewsWithIds.put(R.id.week_four_vertical_progressbar, 17);
        sViewsWithIds.put(R.id.week_five_day_letter, 18);
        sViewsWithIds.put(R.id.week_five_root, 19);
        sViewsWithIds.put(R.id.week_five_score, 20);
        sViewsWithIds.put(R.id.week_five_vertical_progressbar, 21);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Every bit starts set, so the binding counts as pending until invalidateAll narrows the flags
     * to 0x1.
     */
    private long mDirtyFlags = -1L;

    public WeekScoresBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 = 1 root + 1 divider + 5 weeks × 4 views; adding a week means raising this count,
        // extending the id map and adding its casts in the same order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private WeekScoresBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in slot order, divider first and then each week's letter, root, score and
        // bar; the same types repeat every four, so an off-by-one in this list compiles but shifts
        // every later week into the wrong fields.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ProgressBar) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.ProgressBar) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.RelativeLayout) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.ProgressBar) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.RelativeLayout) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (android.widget.ProgressBar) bindings[17]
                , (android.widget.TextView) bindings[18]
                , (android.widget.RelativeLayout) bindings[19]
                , (android.widget.TextView) bindings[20]
                , (android.widget.ProgressBar) bindings[21]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping, before setRootTag stores this binding on the root.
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
        // True from construction or invalidateAll until the next executeBindings clears the flags.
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
            mDirtyFlags = 0;
        }
    }
}
