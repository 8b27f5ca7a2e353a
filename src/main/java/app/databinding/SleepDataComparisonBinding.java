/*
 * Declares the binding for the sleep data comparison view: public final fields for its icon, value
 * and label texts, columns, row, tooltip hint and five guidelines, stored once by the constructor.
 * The two static inflate methods inflate R.layout.view_sleep_data_comparison and return the
 * binding that data binding creates for it. This class declares no variables or setters, so
 * callers only read the view fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnevex.drive.R;

public abstract class SleepDataComparisonBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat comparisonRow;

  @NonNull
  public final AppCompatImageView comparisonIcon;

  @NonNull
  public final AppCompatTextView comparisonValueOne;

  @NonNull
  public final AppCompatTextView comparisonValueTwo;

  @NonNull
  public final LinearLayoutCompat comparisonColumnOne;

  @NonNull
  public final Guideline comparisonGuidelineOne;

  @NonNull
  public final LinearLayoutCompat comparisonColumnTwo;

  @NonNull
  public final AppCompatTextView comparisonLabel;

  @NonNull
  public final Guideline comparisonGuidelineTwo;

  @NonNull
  public final LinearLayoutCompat tooltipHint;

  @NonNull
  public final Guideline comparisonGuidelineThree;

  @NonNull
  public final Guideline comparisonGuidelineFour;

  @NonNull
  public final LinearLayoutCompat comparisonColumnFour;

  @NonNull
  public final AppCompatTextView comparisonFooterText;

  @NonNull
  public final Guideline comparisonGuidelineFive;

  /**
   * Views are assigned by position. Five Guidelines, five LinearLayoutCompats and four text views
   * share types, so a swapped argument in a subclass call would still compile but fill the wrong
   * field.
   */
  protected SleepDataComparisonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat comparisonRow, AppCompatImageView comparisonIcon,
      AppCompatTextView comparisonValueOne, AppCompatTextView comparisonValueTwo,
      LinearLayoutCompat comparisonColumnOne, Guideline comparisonGuidelineOne,
      LinearLayoutCompat comparisonColumnTwo, AppCompatTextView comparisonLabel,
      Guideline comparisonGuidelineTwo, LinearLayoutCompat tooltipHint,
      Guideline comparisonGuidelineThree, Guideline comparisonGuidelineFour,
      LinearLayoutCompat comparisonColumnFour, AppCompatTextView comparisonFooterText,
      Guideline comparisonGuidelineFive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comparisonRow = comparisonRow;
    this.comparisonIcon = comparisonIcon;
    this.comparisonValueOne = comparisonValueOne;
    this.comparisonValueTwo = comparisonValueTwo;
    this.comparisonColumnOne = comparisonColumnOne;
    this.comparisonGuidelineOne = comparisonGuidelineOne;
    this.comparisonColumnTwo = comparisonColumnTwo;
    this.comparisonLabel = comparisonLabel;
    this.comparisonGuidelineTwo = comparisonGuidelineTwo;
    this.tooltipHint = tooltipHint;
    this.comparisonGuidelineThree = comparisonGuidelineThree;
    this.comparisonGuidelineFour = comparisonGuidelineFour;
    this.comparisonColumnFour = comparisonColumnFour;
    this.comparisonFooterText = comparisonFooterText;
    this.comparisonGuidelineFive = comparisonGuidelineFive;
  }

  /**
   * Convenience overload that uses the default DataBindingComponent from DataBindingUtil, which is
   * null unless the app set one.
   */
  @NonNull
  public static SleepDataComparisonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The root provides layout parameters; when attachToRoot is true and root is non-null, the
   * inflated view is also added to root.
   */
  @Deprecated
  @NonNull
  public static SleepDataComparisonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is passed as given, and inflateInternal picks the binding class
    // registered for this layout id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_sleep_data_comparison, root, attachToRoot, component);
  }
}
