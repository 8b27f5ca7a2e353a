/*
 * Abstract data-binding base for the view_sleep_smarts layout, holding its ProgressBar and
 * ViewPager2. The three-argument inflate fills in the default binding component and delegates to
 * the four-argument form, which inflates the layout and casts the resulting binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ixnevex.drive.R;

public abstract class SleepSmartsBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ViewPager2 sleepSmartsPager;

  protected SleepSmartsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, ViewPager2 sleepSmartsPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.sleepSmartsPager = sleepSmartsPager;
  }

  @NonNull
  public static SleepSmartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SleepSmartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Throws ClassCastException if the layout's generated binding is not a SleepSmartsBinding.
    return (SleepSmartsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_sleep_smarts, root, attachToRoot, component);
  }
}
