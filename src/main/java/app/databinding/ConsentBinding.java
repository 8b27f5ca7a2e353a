/*
 * Binds the consent screen layout, whose root is a ScrollView holding a header, a RecyclerView of
 * items, a continue button and a progress bar. The public constructor has mapBindings collect the
 * views into a five-slot array using sViewsWithIds, and the private one hands slots 1 to 4 to
 * ConsentBindingBase. There are no binding expressions or observed fields, so the dirty flag only
 * records whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ixnevex.drive.R;

public class ConsentBinding extends ConsentBindingBase {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ScrollView mboundView0;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root, and the
        // progress bar's id comes from another package's R class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtConsentHeader, 1);
        sViewsWithIds.put(R.id.consentRecyclerView, 2);
        sViewsWithIds.put(R.id.btnConsentQuestionContinue, 3);
        sViewsWithIds.put(io.intercom.android.R.id.progressBar, 4);
    }

    public ConsentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5,
                sIncludes, sViewsWithIds));
    }

    private ConsentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.Button) bindings[3], (androidx.recyclerview.widget.RecyclerView) bindings[2], (android.widget.ProgressBar) bindings[4], (android.widget.TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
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

    /**
     * There is nothing to apply: the pass only clears the bit set by invalidateAll, so
     * hasPendingBindings turns false.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
