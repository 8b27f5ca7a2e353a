/*
 * Concrete binding for a screen rooted in a ScrollView, holding a title, an image view, body text
 * and two buttons. Its constructor resolves these views by id into a six-slot array and passes
 * them to the parent fields. It then schedules a first rebind. The layout has no binding
 * expressions, so rebinding only clears the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.ixnevex.drive.R;

public class MicPermissionBinding2 extends MicPermissionContentBinding {
  private static final IncludedLayouts includes = null;

  private static final SparseIntArray viewIds = new SparseIntArray();

  private final ScrollView rootLayout;

  /**
   * Starts at -1 so every bit reads dirty until the constructor's invalidateAll call narrows the
   * value to the single bit 0x1.
   */
  private long dirtyFlags = -1L;

  static {
    viewIds.put(R.id.txtMicPermissionTitle, 1);
    viewIds.put(R.id.lottieImageView, 2);
    viewIds.put(R.id.body, 3);
    viewIds.put(R.id.btn_start_tracking, 4);
    viewIds.put(R.id.btnLater, 5);
  }

  public MicPermissionBinding2(DataBindingComponent _bindingComponent, View _root) {
    this(_bindingComponent, _root, MicPermissionBinding2.mapBindings(_bindingComponent, _root, 6, includes, viewIds));
  }

  private MicPermissionBinding2(DataBindingComponent _bindingComponent, View _root,
      Object[] bindings) {
    // Arguments follow the parent constructor's parameter order, not slot order: slot 3 (body)
    // goes first and slot 1 (title) goes last.
    super(_bindingComponent, _root, 0
        , (TextView) bindings[3], (Button) bindings[5], (Button) bindings[4], (ImageView) bindings[2], (TextView) bindings[1]
        );
    this.rootLayout = (ScrollView) bindings[0];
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
