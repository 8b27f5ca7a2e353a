/*
 * Concrete binding for the alarm window layout. It maps twelve views with ids, plus the root, into
 * a 13-slot array and passes them to the base class. Because the layout binds no variables, its
 * only state is a dirty flag. The constructor's invalidateAll sets the flag to 1 and requests a
 * rebind, and executeBindings just clears it, so hasPendingBindings reports false after the first
 * pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnevex.drive.R;

public class AlarmWindowBindingImpl extends AlarmWindowBinding {

    private static final IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is left for the
     * root layout, which the constructor reads separately.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.linear_layout_header_container, 1);

        sViewsWithIds.put(R.id.alarm_window_layout_close, 2);

        sViewsWithIds.put(com.dorvedor.drive.R.id.title, 3);

        sViewsWithIds.put(R.id.ll_option_15, 4);

        sViewsWithIds.put(R.id.iv_wake_window_15, 5);

        sViewsWithIds.put(R.id.ll_option_20, 6);

        sViewsWithIds.put(R.id.iv_wake_window_20, 7);

        sViewsWithIds.put(R.id.ll_option_25, 8);

        sViewsWithIds.put(R.id.iv_wake_window_25, 9);

        sViewsWithIds.put(R.id.ll_option_30, 10);

        sViewsWithIds.put(R.id.iv_wake_window_30, 11);

        sViewsWithIds.put(R.id.btn_wake_window_done, 12);

    }

    private final RelativeLayout rootLayout;
    /**
     * Starts with all bits set (-1) and holds that value only until the constructor's
     * invalidateAll replaces it with 1.
     */
    private long dirtyFlags = -1L;

    public AlarmWindowBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 13 is the array length: slot 0 for the root plus slots 1 to 12 from the id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes,
                sViewsWithIds));
    }

    private AlarmWindowBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order; for example, slot 2
        // becomes the done image, slot 12 the confirm button and slot 1 the header layout. Each
        // cast throws at run time if the layout puts another view type at that slot.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[2],
                (Button) bindings[12], (ImageView) bindings[5],
                (ImageView) bindings[7], (ImageView) bindings[9],
                (ImageView) bindings[11], (RelativeLayout) bindings[1],
                (LinearLayout) bindings[4], (LinearLayout) bindings[6],
                (LinearLayout) bindings[8], (LinearLayout) bindings[10],
                (TextView) bindings[3]);

        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);

        // setRootTag attaches this binding to the root view so the framework can find it from that
        // view later.
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this layout uses; any non-zero value means a binding pass is
            // still due.
            dirtyFlags = 1;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }

            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {

        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view depends on a variable, so a binding pass consists only of resetting the flag
            // under the same lock that invalidateAll uses.
            this.dirtyFlags = 0;
        }

    }
}
