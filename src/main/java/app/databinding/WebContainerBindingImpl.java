/*
 * Concrete WebContainerBinding. mapBindings fills a five-slot array from four ids, and the private
 * constructor passes slots 1 to 4 to the superclass while keeping the RelativeLayout root of slot
 * 0 in its own field. Nothing is observed, so invalidateAll and executeBindings only set and clear
 * a single dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnevex.drive.R;

public class WebContainerBindingImpl extends WebContainerBinding{
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray idToIndexMap = new SparseIntArray();

    static {
        // Slot 1 becomes webContainerLayout, a RelativeLayout separate from the root at slot 0.
        idToIndexMap.put(R.id.linear_layout_web_container, 1);
        idToIndexMap.put(R.id.header_left_button, 2);
        idToIndexMap.put(R.id.web_container_title, 3);
        idToIndexMap.put(R.id.web_container, 4);
    }

    // views
    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1L;

    public WebContainerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, idToIndexMap));
    }

    private WebContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass parameters: slot 2, then 1, 4 and 3.
        super(bindingComponent, root, 0
                , (android.widget.ImageButton) bindings[2]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.webkit.WebView) bindings[4]
                , (android.widget.TextView) bindings[3]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's tag is reset before setRootTag registers this binding on it.
        this.rootLayout.setTag(null);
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
            // Read under the same lock that invalidateAll and executeBindings use to write the
            // flag.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
