/*
 * Declares the binding for the sleep solutions fragment: a bottom navigation bar, a button, a
 * title and two custom views for product recommendations and sleep tools, stored in public final
 * fields. Callers get an instance from inflate, which inflates R.layout.fragment_sleep_solutions
 * through data binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnevex.drive.R;
import com.ixnevex.drive.ui.BottomNavigationView;
import com.ixnevex.drive.ui.solutions.ProductRecommendationsView;
import com.ixnevex.drive.ui.solutions.SleepToolsView;

public abstract class SleepSolutionsBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final Button solutionsButton;

  @NonNull
  public final ProductRecommendationsView productRecommendations;

  @NonNull
  public final SleepToolsView sleepTools;

  @NonNull
  public final TextView solutionsTitle;

  /**
   * Each argument fills the field of the same name; the three leading ones go to ViewDataBinding.
   */
  protected SleepSolutionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavigation, Button solutionsButton,
      ProductRecommendationsView productRecommendations, SleepToolsView sleepTools,
      TextView solutionsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.solutionsButton = solutionsButton;
    this.productRecommendations = productRecommendations;
    this.sleepTools = sleepTools;
    this.solutionsTitle = solutionsTitle;
  }

  /**
   * Delegates with the default DataBindingComponent, which is null unless the app registered one.
   */
  @NonNull
  public static SleepSolutionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The root lends layout parameters; when attachToRoot is true, the view is also added to it.
   */
  @Deprecated
  @NonNull
  public static SleepSolutionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sleep_solutions, root, attachToRoot, component);
  }
}
