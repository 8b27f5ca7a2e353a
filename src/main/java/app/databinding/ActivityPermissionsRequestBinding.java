/*
 * Maps the root and three container FrameLayouts of the permissions layout, each with one included
 * dialog layout, into a binding whose only work is keeping the three include bindings in step. The
 * static tables tell mapBindings which slot each view and include lands in; the constructor reads
 * those slots, registers the includes as contained bindings, then marks everything dirty.
 * invalidateAll, hasPendingBindings and executeBindings each forward to the three includes, so one
 * pass on this binding refreshes all of them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnevex.drive.R;

/**
 * Binds the tracking permissions screen (activity_permissions_request): three containers, each
 * holding one included permission dialog (microphone, phone calls, Bluetooth), of which the
 * screen shows one at a time. It has no expressions of its own and only drives the includes.
 */
public class ActivityPermissionsRequestBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout layoutMicPermission;
    @NonNull
    public final FrameLayout layoutCallPermission;
    @NonNull
    public final FrameLayout layoutBluetoothPermission;
    @NonNull
    public final MicPermissionContentBinding includeMic;
    @NonNull
    public final ButtonRowBinding includeCall;
    @NonNull
    public final BluetoothPermissionBinding includeBluetooth;

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each container, slots 1 to 3, holds one include, stored in slots 4 to 6.
        sIncludes = new IncludedLayouts(7);
        // Arguments: the container's slot, the include's tag name, the slot that receives the
        // include's binding, and its layout; here slot 1's include lands at bindings[4], which the
        // constructor reads as includeMic.
        sIncludes.setIncludes(1,
                new String[]{"dialog_mic_permission"},
                new int[]{4},
                new int[]{R.layout.dialog_mic_permission});
        sIncludes.setIncludes(2,
                new String[]{"dialog_phone_call_management"},
                new int[]{5},
                new int[]{R.layout.dialog_phone_call_management});
        sIncludes.setIncludes(3,
                new String[]{"dialog_bluetooth_permission"},
                new int[]{6},
                new int[]{R.layout.dialog_bluetooth_permission});
        // Null means no ids are looked up by view id; every view this class reads is reached
        // through the include table or as the root.
        sViewsWithIds = null;
    }

    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Starts at -1 so every bit reads dirty until the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public ActivityPermissionsRequestBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityPermissionsRequestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.layoutMicPermission = (FrameLayout) bindings[1];
        this.layoutMicPermission.setTag(null);
        this.layoutCallPermission = (FrameLayout) bindings[2];
        this.layoutCallPermission.setTag(null);
        this.layoutBluetoothPermission = (FrameLayout) bindings[3];
        this.layoutBluetoothPermission.setTag(null);
        this.includeMic = (MicPermissionContentBinding) bindings[4];
        // Records this binding as the include's container, so a rebind the include requests is
        // routed through this binding.
        setContainedBinding(this.includeMic);
        this.includeCall = (ButtonRowBinding) bindings[5];
        setContainedBinding(this.includeCall);
        this.includeBluetooth = (BluetoothPermissionBinding) bindings[6];
        setContainedBinding(this.includeBluetooth);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        includeMic.invalidateAll();
        includeCall.invalidateAll();
        includeBluetooth.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are clean, so the answer comes from the includes: any one with pending work
        // makes this report true.
        return includeMic.hasPendingBindings() || includeCall.hasPendingBindings()
                || includeBluetooth.hasPendingBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound here, so no change notification asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the includes run, so an invalidate arriving during the pass
            // marks this binding dirty again rather than being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeMic);
        executeBindingsOn(includeCall);
        executeBindingsOn(includeBluetooth);
    }
}
