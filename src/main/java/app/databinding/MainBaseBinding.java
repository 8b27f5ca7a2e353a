/*
 * Holds typed references to a bottom navigation view, a fragment container and a progress bar. A
 * concrete subclass sets them once through the protected constructor; there are no layout
 * variables or binding logic here.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.ixnevex.drive.ui.BottomNavigationView;

public abstract class MainBaseBinding extends ViewDataBinding {
  public final BottomNavigationView bottomNavView;

  public final FrameLayout fragmentContainer;

  public final ProgressBar progressBar;

  protected MainBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavView, FrameLayout fragmentContainer,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavView = bottomNavView;
    this.fragmentContainer = fragmentContainer;
    this.progressBar = progressBar;
  }
}
