/*
 * Maps a ConstraintLayout root and six views found by id into the SleepReportPdfBinding fields,
 * then keeps one dirty flag for pending rebinds. invalidateAll sets the flag and requests a
 * rebind. executeBindings clears it and writes nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnevex.drive.R;

public class SleepReportPdfBindingImpl extends SleepReportPdfBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fragment_sleep_report_action_bar_view, 1);
    sViewsWithIds.put(R.id.fragment_sleep_report_back_button, 2);
    sViewsWithIds.put(R.id.fragment_sleep_report_download_button, 3);
    sViewsWithIds.put(R.id.fragment_sleep_report_title, 4);
    sViewsWithIds.put(R.id.fragment_sleep_report_web_view, 5);
    // The progress bar sits in slot 6, but the base constructor takes it before the title and the
    // web view, so the super call passes slots 1, 2, 3, 6, 4, 5 in that order.
    sViewsWithIds.put(R.id.fragment_sleep_report_progress_bar, 6);
  }

  private final ConstraintLayout root;

  private long mDirtyFlags;

  private SleepReportPdfBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0, (View) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3], (ProgressBar) bindings[6], (TextView) bindings[4], (WebView) bindings[5]);
    this.mDirtyFlags = -1L;
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    this.setRootTag(root);
    invalidateAll();
  }

  public SleepReportPdfBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Size 7 is slot 0 for the root plus the six ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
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
      // This is true from construction until the first executeBindings, since the constructor sets
      // the flag to -1 and then to 0x1.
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
