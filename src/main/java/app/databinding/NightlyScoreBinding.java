/*
 * Builds the history score view's binding by collecting its 24 views into one array and passing
 * them, cast to their exact types, to HistoryViewBinding's constructor. The static id map ties
 * each listed view id to a slot in that array, and slot 0 holds the root ConstraintLayout, which
 * is kept privately. One dirty-flag word holds all binding state: the constructor sets it through
 * invalidateAll, and executeBindings clears it without writing any view, so a rebind changes
 * nothing on screen.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.ixnevex.drive.R;

/**
 * Binds the history score view (fragment_history_view); the screen fills in its scores and graph.
 */
public class NightlyScoreBinding extends HistoryViewBinding {

    /**
     * No included layouts, so mapBindings has none to resolve for this view.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array; for example R.id.progress_bar maps to 12,
     * so bindings[12] is cast to ProgressBar and passed as the twelfth view argument.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_text, 1);
        sViewsWithIds.put(R.id.aura_sleepscore, 2);
        sViewsWithIds.put(R.id.separator, 3);
        sViewsWithIds.put(R.id.subtitle_text, 4);
        sViewsWithIds.put(R.id.left_icon, 5);
        sViewsWithIds.put(R.id.right_icon, 6);
        sViewsWithIds.put(R.id.header_row, 7);
        sViewsWithIds.put(R.id.nightly_date_range, 8);
        sViewsWithIds.put(R.id.nightly_graph_content, 9);
        sViewsWithIds.put(R.id.left_button, 10);
        sViewsWithIds.put(R.id.nightly_scroll_right, 11);
        sViewsWithIds.put(R.id.progress_bar, 12);
        sViewsWithIds.put(R.id.average_progress, 13);
        sViewsWithIds.put(R.id.average_text, 14);
        sViewsWithIds.put(R.id.content_row_one, 15);
        sViewsWithIds.put(R.id.content_row_two, 16);
        sViewsWithIds.put(R.id.content_row_three, 17);
        sViewsWithIds.put(R.id.content_row_four, 18);
        sViewsWithIds.put(R.id.aura_label, 19);
        sViewsWithIds.put(R.id.iv_premium_badge, 20);
        sViewsWithIds.put(R.id.layout_total_recording_time_progress_container, 21);
        sViewsWithIds.put(R.id.view_trends_badge, 22);
        sViewsWithIds.put(R.id.view_trends_button, 23);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with every bit set (-1L), so a binding counts as pending even before the
     * constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    /**
     * 24 is the array size: slot 0 for the root plus slots 1 through 23 from the id map. Adding a
     * view means raising this count and extending both the map and the cast list in step.
     */
    public NightlyScoreBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private NightlyScoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's class in the layout, or building the binding throws
        // ClassCastException. The 0 is the local field count, since nothing here is observed.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.webkit.WebView) bindings[2]
                , (android.view.View) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.FrameLayout) bindings[9]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ProgressBar) bindings[12]
                , (android.widget.ProgressBar) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.RelativeLayout) bindings[15]
                , (android.widget.RelativeLayout) bindings[16]
                , (android.widget.RelativeLayout) bindings[17]
                , (android.widget.RelativeLayout) bindings[18]
                , (android.widget.TextView) bindings[19]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.LinearLayout) bindings[21]
                , (android.widget.ImageView) bindings[22]
                , (android.view.View) bindings[23]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once mapping is done; setRootTag then stores this binding on the
        // root so DataBindingUtil can find it from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets a single bit rather than OR-ing, so any earlier flags are replaced by a plain
            // full refresh.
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
            mDirtyFlags = 0;
        }
    }
}
