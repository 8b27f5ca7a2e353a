/*
 * Fills FragmentMeldeVioDetailsBinding's view fields from the inflated layout and runs an empty
 * binding cycle. The constructor maps the views, clears the root tag, links the binding to the
 * root and calls invalidateAll(), which sets bit 0 and requests a rebind. executeBindings() then
 * only resets the flags, since the layout binds no values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentMeldeVioDetailsBindingImpl extends FragmentMeldeVioDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ScrollView mboundView0;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Ids map to slots 1 to 11, and the three icons sit at slots 3, 6 and 9 through the ids
        // imageView14, imageView15 and imageView16. Two ids are read from other packages' R
        // classes, so the layout must use those same ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(io.intercom.android.R.id.close_button, 1);
        sViewsWithIds.put(com.dorvedor.drive.R.id.title, 2);
        sViewsWithIds.put(com.ixnevex.drive.R.id.imageView14, 3);
        sViewsWithIds.put(com.ixnevex.drive.R.id.temperature_title, 4);
        sViewsWithIds.put(com.ixnevex.drive.R.id.temperature_description, 5);
        sViewsWithIds.put(com.ixnevex.drive.R.id.imageView15, 6);
        sViewsWithIds.put(com.ixnevex.drive.R.id.light_title, 7);
        sViewsWithIds.put(com.ixnevex.drive.R.id.light_description, 8);
        sViewsWithIds.put(com.ixnevex.drive.R.id.imageView16, 9);
        sViewsWithIds.put(com.ixnevex.drive.R.id.noise_title, 10);
        sViewsWithIds.put(com.ixnevex.drive.R.id.noise_description, 11);
    }

    public FragmentMeldeVioDetailsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: index 0 is the root ScrollView, and 1 to 11 come from the id map above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentMeldeVioDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes temperatureIcon, slot 6 lightIcon and slot 9 noiseIcon. Each text pair is
        // passed description first; for light, that is slot 8 and then slot 7.
        super(bindingComponent, root, 0
                    , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
        );
        // All bits stay set until invalidateAll() below narrows them to bit 0.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag((Object)null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 is the only flag, and it keeps hasPendingBindings() true until
            // executeBindings() runs.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable fields exist, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to bind, so clearing the flags makes hasPendingBindings() report false.
            this.mDirtyFlags = 0L;
        }
    }
}
