/*
 * Holds the progress bar, two text views and ViewPager2 of the recommended products layout, and
 * inflates that layout through ViewDataBinding.inflateInternal. The three-argument inflate fills
 * in DataBindingUtil's default component and delegates to the four-argument form, which casts the
 * returned binding to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ixnevex.drive.R;

public abstract class RecommendedProductBinding extends ViewDataBinding {
  public final ProgressBar progressBarRecommendedProducts;

  public final TextView titleText;

  public final TextView subtitleText;

  public final ViewPager2 recommendedPager;

  /**
   * Arguments are stored in the order given; the subclass decides which mapped slot feeds each
   * one.
   */
  protected RecommendedProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBarRecommendedProducts, TextView titleText, TextView subtitleText,
      ViewPager2 recommendedPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBarRecommendedProducts = progressBarRecommendedProducts;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.recommendedPager = recommendedPager;
  }

  public static RecommendedProductBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecommendedProductBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // If the layout resource is bound to a different binding class, this cast throws
    // ClassCastException.
    return (RecommendedProductBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_recommended_product, root, attachToRoot, component);
  }
}
