/*
 * Binds a sleep-summary screen: a ScrollView root holding buttons, text views, a gear image,
 * linear and relative layouts, a BackgroundView and two WebViews, all handed to
 * ReflectionWebBinding. The constructor has mapBindings fill nineteen slots, with slot 0 as the
 * root and slots 1–18 taken from viewIdMap. It then passes those views to the superclass in that
 * class's parameter order and clears the root tag. No data is bound: dirtyFlags, guarded by the
 * instance lock, only records whether invalidateAll has run since the last executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnevex.drive.R;
import com.ixnevex.drive.views.BackgroundView;

public class SleepSummaryBindingImpl extends ReflectionWebBinding {

    /**
     * Null because this layout includes no nested binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Each id maps to the slot where mapBindings stores that view; slot 0 is reserved for the
     * root.
     */
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includes = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.btnClose, 1);
        viewIdMap.put(R.id.tv_name_greeting, 2);
        viewIdMap.put(R.id.webview_aura, 3);
        viewIdMap.put(R.id.tv_sleep_summary_message_greeting, 4);
        viewIdMap.put(R.id.btnShowSleepDetails, 5);
        viewIdMap.put(R.id.tv_sleep_summary_message, 6);
        viewIdMap.put(R.id.relative_absence_information_view_container, 7);
        viewIdMap.put(R.id.ic_gear, 8);
        viewIdMap.put(R.id.linearlayoutOne, 9);
        viewIdMap.put(R.id.linearlayoutOnetwo, 10);
        viewIdMap.put(R.id.btnDone, 11);
        viewIdMap.put(R.id.tv_absence_body_one_secondary, 12);
        viewIdMap.put(R.id.absence_body, 13);
        viewIdMap.put(R.id.tv_bottom_header, 14);
        viewIdMap.put(R.id.absence_header, 15);
        viewIdMap.put(R.id.rl_web_view, 16);
        viewIdMap.put(R.id.web_container, 17);
        viewIdMap.put(R.id.transition_background, 18);
    }

    private final ScrollView scrollContainer;
    private long dirtyFlags = -1L;

    public SleepSummaryBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        this(
            bindingComponent,
            root,
            mapBindings(bindingComponent, root, 19, includes, viewIdMap)
        );
    }

    private SleepSummaryBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Arguments follow the superclass parameter order, so slots appear out of sequence (13,
        // 15, 1, 11, 5, ...). If either order is changed without the other, a view is stored in
        // the wrong field or the cast throws ClassCastException.
        super(
            bindingComponent,
            root,
            0,
            (TextView) bindings[13],
            (TextView) bindings[15],
            (Button) bindings[1],
            (Button) bindings[11],
            (TextView) bindings[5],
            (ImageView) bindings[8],
            (LinearLayout) bindings[9],
            (LinearLayout) bindings[10],
            (RelativeLayout) bindings[7],
            (RelativeLayout) bindings[16],
            (BackgroundView) bindings[18],
            (TextView) bindings[12],
            (TextView) bindings[14],
            (TextView) bindings[2],
            (TextView) bindings[6],
            (TextView) bindings[4],
            (WebView) bindings[17],
            (WebView) bindings[3]
        );
        // Slot 0 is the root and must be a ScrollView.
        scrollContainer = (ScrollView) bindings[0];
        scrollContainer.setTag(null);
        // Attaches this binding to the root view after the root's own tag has been cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localVariableId, @Nullable final Object obj, final int i) {
        // Local field count is 0, so no object is observed and a field change never causes a
        // rebind.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; any nonzero value is enough for hasPendingBindings to
            // report pending work.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the flags only; there are no expressions, so no view is written.
            this.dirtyFlags = 0;
        }
    }
}
