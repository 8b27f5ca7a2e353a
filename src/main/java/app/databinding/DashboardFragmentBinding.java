/*
 * Exposes the bottom navigation view, progress bar and recycler view of the content dashboard
 * layout as fields, plus a view model slot whose setter a subclass defines. Both static inflate
 * methods go through ViewDataBinding.inflateInternal with that layout resource and cast the result
 * to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnevex.drive.R;
import com.ixnevex.drive.ui.BottomNavigationView;

import contentdashboard.ContentViewModel;

public abstract class DashboardFragmentBinding extends ViewDataBinding {
  public final BottomNavigationView bottomNavView;

  public final ProgressBar loading;

  public final RecyclerView trendingRecyclerView;

  /**
   * Read through getViewModel and written only by the subclass setter here; it stays null until
   * that setter is called.
   */
  protected ContentViewModel viewModel;

  protected DashboardFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavView, ProgressBar loading,
      RecyclerView trendingRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavView = bottomNavView;
    this.loading = loading;
    this.trendingRecyclerView = trendingRecyclerView;
  }

  public abstract void setViewModel(ContentViewModel viewModel);

  public ContentViewModel getViewModel() {
    return viewModel;
  }

  public static DashboardFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component taken from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DashboardFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // If the layout resource is bound to a different binding class, this cast throws
    // ClassCastException.
    return (DashboardFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_content_dashboard, root, attachToRoot, component);
  }
}
