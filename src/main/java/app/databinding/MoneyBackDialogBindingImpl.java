/*
 * Builds the money-back dialog binding by locating its two views by ID and handing them to
 * MoneyBackDialogBinding. The layout has no variables or observables, so the dirty flag only
 * records that a bind is pending, and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnevex.drive.R;

public class MoneyBackDialogBindingImpl extends MoneyBackDialogBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes =
      null;

  private static final SparseIntArray sViewsWithIds =
      new SparseIntArray();

  static {
    // Index 1 becomes dialogTitle and index 2 becomes moneyBackButton in the constructor below.
    // Index 0 is the root, which gives mapBindings its array size of 3.
    sViewsWithIds.put(R.id.dialog_one_year_info_main_title, 1);
    sViewsWithIds.put(R.id.btn_money_back_close, 2);
  }
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;
  public MoneyBackDialogBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private MoneyBackDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count is 0 because no observable is ever registered, which is why
    // onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
