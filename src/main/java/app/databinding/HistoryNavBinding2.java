/*
 * Concrete binding for a layout with three text buttons and a fragment container. It resolves the
 * views from the inflated tree through a fixed id-to-slot table and hands them to the parent
 * fields. It then keeps a dirty flag that only signals whether a rebind pass is pending. The
 * layout has no binding expressions, so a rebind pass just clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.ixnevex.drive.R;

public class HistoryNavBinding2 extends HistoryNavBinding {
  private static final IncludedLayouts includes = null;

  private static final SparseIntArray viewIds = new SparseIntArray();

  private final FrameLayout rootLayout;

  private long dirtyFlags = -1L;

  static {
    // Slot numbers index the array that mapBindings builds. Slot 0 is reserved for the root, so
    // the ids start at 1 and the array size passed below is 5.
    viewIds.put(R.id.history_left_button, 1);
    viewIds.put(R.id.history_center_button, 2);
    viewIds.put(R.id.history_right_button, 3);
    viewIds.put(R.id.history_fragment_container, 4);
  }

  public HistoryNavBinding2(DataBindingComponent _bindingComponent, View _root) {
    this(_bindingComponent, _root, HistoryNavBinding2.mapBindings(_bindingComponent, _root, 5, includes, viewIds));
  }

  private HistoryNavBinding2(DataBindingComponent _bindingComponent, View _root,
      Object[] bindings) {
    super(_bindingComponent, _root, 0
        , (TextView) bindings[2], (FrameLayout) bindings[4], (TextView) bindings[1], (TextView) bindings[3]
        );
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
