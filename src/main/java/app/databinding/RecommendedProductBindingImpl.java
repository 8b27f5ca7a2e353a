/*
 * Maps a LinearLayout root and four views found by id into the fields of
 * RecommendedProductBinding, and tracks whether a rebind is pending with a single dirty flag. No
 * observable fields or variables are bound, so executeBindings only clears that flag and
 * onFieldChange always reports no change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ixnevex.drive.R;

public class RecommendedProductBindingImpl extends RecommendedProductBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 and 2 hold the textView9 and textView14 views; the base constructor receives slot 2
    // as titleText and slot 1 as subtitleText.
    sViewsWithIds.put(R.id.textView9, 1);
    sViewsWithIds.put(R.id.textView14, 2);
    sViewsWithIds.put(R.id.progress_bar_recommended_products, 3);
    sViewsWithIds.put(R.id.viewpager_recommended_products, 4);
  }

  private final LinearLayout root;

  private long mDirtyFlags;

  private RecommendedProductBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ProgressBar) bindings[3], (TextView) bindings[2], (TextView) bindings[1], (ViewPager2) bindings[4]);
    this.mDirtyFlags = -1L;
    this.root = (LinearLayout) bindings[0];
    // Clears the tag on the root view once mapping has read it.
    this.root.setTag(null);
    this.setRootTag(root);
    invalidateAll();
  }

  public RecommendedProductBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Array size 5 covers slot 0 for the root plus the four ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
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
