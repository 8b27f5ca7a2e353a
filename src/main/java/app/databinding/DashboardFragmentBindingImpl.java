/*
 * Maps the dashboard layout's ConstraintLayout root and three views found by id into the base
 * fields, then tracks pending rebinds with one dirty flag. invalidateAll sets the flag and
 * requests a rebind, and executeBindings clears it without touching any view. setViewModel only
 * stores the reference.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnevex.drive.R;
import com.ixnevex.drive.ui.BottomNavigationView;

import contentdashboard.ContentViewModel;

public class DashboardFragmentBindingImpl extends DashboardFragmentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // mapBindings is sized 4: slot 0 for the root plus these three ids.
    sViewsWithIds.put(R.id.trending_recycler_view, 1);
    sViewsWithIds.put(R.id.bottom_nav_view, 2);
    sViewsWithIds.put(R.id.loading, 3);
  }

  private final ConstraintLayout root;

  private long mDirtyFlags;

  private DashboardFragmentBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Argument order follows the base constructor: the bottom nav is slot 2, loading is slot 3 and
    // the recycler view is slot 1.
    super(bindingComponent, root, 0, (BottomNavigationView) bindings[2], (ProgressBar) bindings[3], (RecyclerView) bindings[1]);
    this.mDirtyFlags = -1L;
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    this.setRootTag(root);
    invalidateAll();
  }

  public DashboardFragmentBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Uses bit 0x2 rather than 0x1; any nonzero value makes hasPendingBindings return true
        // until executeBindings clears it.
        mDirtyFlags = 0x2L;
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
  public void setViewModel(ContentViewModel viewModel) {
    // Stores the model without setting a dirty bit or calling requestRebind, so assigning it
    // schedules no rebind.
    this.viewModel = viewModel;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
