/*
 * Binds a layout with a RelativeLayout root, a WebView, several text views and two buttons.
 * mapBindings fills a nine-slot array, and the private constructor passes all nine views, the root
 * included, to SleepSummaryWakeBinding. Nothing is observed, so executeBindings only clears the
 * flag set by invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnevex.drive.R;

public class SleepScoreDialogBinding extends SleepSummaryWakeBinding{
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray idToIndexMap = new SparseIntArray();
    static {
        // Ids fill slots 1 to 8; slot 0 is the root and has no id entry.
        idToIndexMap.put(R.id.wv_aura, 1);
        idToIndexMap.put(R.id.sleep_summary_wake_message, 2);
        idToIndexMap.put(R.id.btnShowSleepDetails, 3);
        idToIndexMap.put(R.id.btnClose, 4);
        idToIndexMap.put(R.id.debug_screen_info, 5);
        idToIndexMap.put(R.id.sleep_score_background, 6);
        idToIndexMap.put(R.id.message_from, 7);
        idToIndexMap.put(R.id.message_random, 8);
    }
    private long mDirtyFlags = -1L;
    public SleepScoreDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, idToIndexMap));
    }
    private SleepScoreDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 goes to the superclass along with the other views, so this class
        // keeps no root field of its own.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[4]
                , (android.widget.Button) bindings[3]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.webkit.WebView) bindings[1]
        );
        // summaryBackground is an inherited field; its tag is reset before setRootTag registers
        // this binding on the root.
        this.summaryBackground.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A nonzero flag keeps hasPendingBindings true until executeBindings runs.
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
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
