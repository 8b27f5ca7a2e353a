/*
 * Builds the binding for a layout whose root is a ScrollView by mapping its views in one pass,
 * then keeps a single dirty flag that marks whether a rebind is pending. The public constructor
 * runs ViewDataBinding.mapBindings, and the private one casts the returned array into the base
 * class fields. invalidateAll schedules executeBindings, which binds no data and only clears the
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnevex.drive.R;

public class BluetoothPermissionBindingImpl extends BluetoothPermissionBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers are indices into the array that mapBindings returns; slot 0 is the root, so the
    // permission button lands at 1 and the later button at 2.
    sViewsWithIds.put(R.id.btnBluetoothPermission, 1);
    sViewsWithIds.put(R.id.btnBluetoothLater, 2);
  }

  private final ScrollView root;

  private long mDirtyFlags;

  private BluetoothPermissionBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The base constructor takes laterButton first, so slot 2 is passed before slot 1.
    super(bindingComponent, root, 0, (Button) bindings[2], (Button) bindings[1]);
    this.mDirtyFlags = -1L;
    this.root = (ScrollView) bindings[0];
    this.root.setTag(null);
    this.setRootTag(root);
    invalidateAll();
  }

  public BluetoothPermissionBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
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
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
