/*
 * Concrete binding for a bottom navigation bar made of five tab text views and two badge text
 * views. It fills an eight-slot array from seven view ids plus the root and casts each slot into
 * the parent constructor. It then tags the root with this binding and requests a first rebind. The
 * rebind pass has nothing to bind and only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.ixnevex.drive.R;

public class NavigationTabsBinding extends BottomNavigationBarBinding {
  private static final IncludedLayouts includes = null;

  private static final SparseIntArray viewIds = new SparseIntArray();

  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1L;

  static {
    viewIds.put(R.id.bottom_navigation_tab_one, 1);
    viewIds.put(R.id.bottom_navigation_guide_badge_notification, 2);
    viewIds.put(R.id.bottom_navigation_tab_two, 3);
    viewIds.put(R.id.bottom_navigation_tab_three, 4);
    viewIds.put(R.id.bottom_navigation_solutions_badge_notification, 5);
    viewIds.put(R.id.bottom_navigation_tab_four, 6);
    viewIds.put(R.id.bottom_navigation_tab_five, 7);
  }

  public NavigationTabsBinding(DataBindingComponent _bindingComponent, View _root) {
    this(_bindingComponent, _root, NavigationTabsBinding.mapBindings(_bindingComponent, _root, 8, includes, viewIds));
  }

  private NavigationTabsBinding(DataBindingComponent _bindingComponent, View _root,
      Object[] bindings) {
    // Each cast picks a slot by its number in viewIds; for example, bindings[2] is the guide badge
    // and bindings[7] is the fifth tab. Renumbering the static map requires updating these indices
    // to match.
    super(_bindingComponent, _root, 0
        , (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[1], (TextView) bindings[4], (TextView) bindings[3]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // mapBindings reads the layout tags on the views, so the root's tag is cleared once it has
    // been read.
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
