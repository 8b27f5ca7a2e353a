/*
 * Declares the binding for the current-plan fragment layout: final fields for its icons, texts,
 * dividers and containers, plus a CurrentPlanModel slot that a subclass fills through
 * setViewModel. Callers create it with inflate, which inflates the layout and returns the binding
 * that data binding builds for it. They then read the views directly or hand over a model for the
 * layout to use.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnevex.drive.R;

import app.session.CurrentPlanModel;

public abstract class CurrentPlanBinding extends ViewDataBinding {
  /**
   * Null until a subclass's setViewModel stores a model; getViewModel returns it as is.
   */
  protected CurrentPlanModel mViewModel;

  @NonNull
  public final ImageView planIcon;

  @NonNull
  public final ConstraintLayout planRoot;

  @NonNull
  public final ImageView planBadge;

  @NonNull
  public final LinearLayoutCompat planStatsContainer;

  @NonNull
  public final Button planActionButton;

  @NonNull
  public final AppCompatTextView planTitleText;

  @NonNull
  public final AppCompatTextView planSubtitleText;

  @NonNull
  public final LinearLayoutCompat planDetailsContainer;

  @NonNull
  public final AppCompatTextView planValueText;

  @NonNull
  public final AppCompatTextView planUnitText;

  @NonNull
  public final View planDividerOne;

  @NonNull
  public final View planDividerTwo;

  @NonNull
  public final View planDividerThree;

  @NonNull
  public final View planDividerFour;

  @NonNull
  public final View planDividerFive;

  @NonNull
  public final AppCompatTextView planFooterText;

  @NonNull
  public final AppCompatTextView planFooterSecondaryText;

  @NonNull
  public final LinearLayoutCompat planFooterContainer;

  /**
   * Every view argument lands in the field of the same name. Five arguments are plain Views and
   * six are AppCompatTextViews, so a swapped pair in the subclass call would compile yet bind the
   * wrong view.
   */
  protected CurrentPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView planIcon, ConstraintLayout planRoot, ImageView planBadge,
      LinearLayoutCompat planStatsContainer, Button planActionButton,
      AppCompatTextView planTitleText, AppCompatTextView planSubtitleText,
      LinearLayoutCompat planDetailsContainer, AppCompatTextView planValueText,
      AppCompatTextView planUnitText, View planDividerOne, View planDividerTwo,
      View planDividerThree, View planDividerFour, View planDividerFive,
      AppCompatTextView planFooterText, AppCompatTextView planFooterSecondaryText,
      LinearLayoutCompat planFooterContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.planIcon = planIcon;
    this.planRoot = planRoot;
    this.planBadge = planBadge;
    this.planStatsContainer = planStatsContainer;
    this.planActionButton = planActionButton;
    this.planTitleText = planTitleText;
    this.planSubtitleText = planSubtitleText;
    this.planDetailsContainer = planDetailsContainer;
    this.planValueText = planValueText;
    this.planUnitText = planUnitText;
    this.planDividerOne = planDividerOne;
    this.planDividerTwo = planDividerTwo;
    this.planDividerThree = planDividerThree;
    this.planDividerFour = planDividerFour;
    this.planDividerFive = planDividerFive;
    this.planFooterText = planFooterText;
    this.planFooterSecondaryText = planFooterSecondaryText;
    this.planFooterContainer = planFooterContainer;
  }

  /**
   * Abstract: storing the model and scheduling a rebind are left to the subclass; null is allowed.
   */
  public abstract void setViewModel(@Nullable CurrentPlanModel viewModel);

  public CurrentPlanModel getViewModel() {
      return mViewModel;
  }

  /**
   * Uses the application's default DataBindingComponent, which is null unless one was set through
   * DataBindingUtil.
   */
  @NonNull
  public static CurrentPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.fragment_current_plan. The root supplies layout parameters and, when
   * attachToRoot is true, becomes the parent the view is added to.
   */
  @Deprecated
  @NonNull
  public static CurrentPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_current_plan, root, attachToRoot, component);
  }
}
