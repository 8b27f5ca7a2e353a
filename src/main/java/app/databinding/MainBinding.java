/*
 * Concrete binding for the main layout. It maps three view ids to slots, lets mapBindings fill the
 * slot array from the inflated tree, and passes those views to the base fields. The layout has no
 * binding expressions, so the dirty flag only records that a rebind was requested and
 * executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.facebook.login.R;
import com.ixnevex.drive.ui.BottomNavigationView;

public class MainBinding extends MainBaseBinding {
  private static final IncludedLayouts includes = null;

  private static final SparseIntArray viewIds = new SparseIntArray();

  private final RelativeLayout rootLayout;

  private long dirtyFlags = -1L;

  static {
    // Numbering starts at 1 because slot 0 is kept for the root view. If a view is not found under
    // its id, its slot stays null and that null flows into the base field through the cast below.
    viewIds.put(R.id.progress_bar, 1);
    viewIds.put(io.intercom.android.R.id.fragment_container, 2);
    viewIds.put(com.ixnevex.drive.R.id.bottom_nav_view, 3);
  }

  public MainBinding(DataBindingComponent _bindingComponent, View _root) {
    this(_bindingComponent, _root, MainBinding.mapBindings(_bindingComponent, _root, 4, includes, viewIds));
  }

  private MainBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
    super(_bindingComponent, _root, 0
        , (BottomNavigationView) bindings[3], (FrameLayout) bindings[2], (ProgressBar) bindings[1]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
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
