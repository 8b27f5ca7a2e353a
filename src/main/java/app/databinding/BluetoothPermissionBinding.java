/*
 * Holds direct references to the laterButton and permissionButton views of a layout, so callers
 * can reach them without view lookups; a subclass supplies the views it finds in the inflated
 * layout.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class BluetoothPermissionBinding extends ViewDataBinding {
  public final Button laterButton;

  public final Button permissionButton;

  protected BluetoothPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button laterButton, Button permissionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.laterButton = laterButton;
    this.permissionButton = permissionButton;
  }
}
