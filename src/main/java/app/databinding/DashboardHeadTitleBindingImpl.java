/*
 * Concrete binding that copies the title of the current ContentItem into the title text view.
 * setHeadModel stores the item, sets bit 1 and requests a rebind, while invalidateAll sets bit 2.
 * executeBindings takes and clears the flags under the lock, then writes the title through
 * TextBindingAdapters whenever either bit was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingadapters.TextBindingAdapters;
import contentdashboard.ContentItem;

public class DashboardHeadTitleBindingImpl extends DashboardHeadTitleBinding {

    private static final IncludedLayouts sIncludes = null;

    /**
     * No ids are mapped; mapBindings still fills slot 0 with the root and slot 1 with the title
     * view.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public DashboardHeadTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes,
                sViewsWithIds));
    }

    private DashboardHeadTitleBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);

        // Clears the tag on the title view after mapping, as the constructor does for the root.
        headTitleText.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 stands for a full rebind and is kept apart from the model's bit 1, so mask 3
            // in executeBindings catches both.
            dirtyFlags = 2;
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
    public void setHeadModel(ContentItem headModel) {

        this.headModel = headModel;

        synchronized (this) {
            // OR keeps any bit already pending, such as 2 from an invalidateAll that has not run
            // yet.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {
            // Copies and clears the flags inside the lock, so a setHeadModel that arrives during
            // the pass sets a fresh bit and is bound on the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;

        }
        ContentItem headModel = this.headModel;
        String headTitleM = null;

        // Mask 3 tests bits 1 and 2. For example, after setHeadModel alone the flags are 1, and 1
        // & 3 = 1, so the title is read.
        if ((dirtyFlags & 3) != 0) {

            // A null model leaves headTitleM null, and null is still passed to the adapter below.
            if (headModel != null) {

                headTitleM = headModel.getTitle();
            }
        }
        if ((dirtyFlags & 3) != 0) {

            TextBindingAdapters.setText(this.headTitleText, headTitleM);
        }
    }
}
