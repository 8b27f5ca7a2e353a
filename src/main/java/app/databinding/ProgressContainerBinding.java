/*
 * Holds typed references to a frame container and a progress bar. A concrete subclass assigns them
 * once through the protected constructor; no variables or binding logic live here.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressContainerBinding extends ViewDataBinding {

  public final FrameLayout frameContainer;

  public final ProgressBar progressBar;

  protected ProgressContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameContainer, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.progressBar = progressBar;
  }
}
