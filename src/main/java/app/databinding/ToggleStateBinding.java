package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Holder for twenty-seven views plus one Boolean variable. Unlike the other holders, this class
 * declares no inflate helpers.
 */
public abstract class ToggleStateBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton firstButton;

  @NonNull
  public final AppCompatButton secondButton;

  @NonNull
  public final AppCompatButton thirdButton;

  @NonNull
  public final AppCompatButton fourthButton;

  @NonNull
  public final AppCompatButton fifthButton;

  @NonNull
  public final AppCompatButton sixthButton;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final ConstraintLayout inputContainer;

  @NonNull
  public final AppCompatEditText inputField;

  @NonNull
  public final AppCompatImageView firstIcon;

  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final AppCompatImageView thirdIcon;

  @NonNull
  public final ConstraintLayout layoutOne;

  @NonNull
  public final ConstraintLayout layoutTwo;

  @NonNull
  public final ConstraintLayout layoutThree;

  @NonNull
  public final ConstraintLayout layoutFour;

  @NonNull
  public final ConstraintLayout layoutFive;

  @NonNull
  public final ConstraintLayout layoutSix;

  @NonNull
  public final ConstraintLayout layoutSeven;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView labelOne;

  @NonNull
  public final AppCompatTextView labelTwo;

  @NonNull
  public final AppCompatTextView labelThree;

  @NonNull
  public final AppCompatTextView labelFour;

  @NonNull
  public final AppCompatTextView labelFive;

  @NonNull
  public final AppCompatTextView labelSix;

  @Bindable
  protected Boolean enabledValue;

  /**
   * Views arrive by position. There are six AppCompatButtons, seven ConstraintLayouts and six
   * AppCompatTextViews in runs, so swapping two of the same type still compiles but wires the
   * wrong view. Keep this order in step with the subclass call.
   */
  protected ToggleStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton firstButton, AppCompatButton secondButton, AppCompatButton thirdButton,
      AppCompatButton fourthButton, AppCompatButton fifthButton, AppCompatButton sixthButton,
      AppCompatImageView closeIcon, ConstraintLayout inputContainer, AppCompatEditText inputField,
      AppCompatImageView firstIcon, AppCompatImageView secondIcon, AppCompatImageView thirdIcon,
      ConstraintLayout layoutOne, ConstraintLayout layoutTwo, ConstraintLayout layoutThree,
      ConstraintLayout layoutFour, ConstraintLayout layoutFive, ConstraintLayout layoutSix,
      ConstraintLayout layoutSeven, ProgressBar progressBar, View divider,
      AppCompatTextView labelOne, AppCompatTextView labelTwo, AppCompatTextView labelThree,
      AppCompatTextView labelFour, AppCompatTextView labelFive, AppCompatTextView labelSix) {
    // The superclass must be initialised before the final fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.fifthButton = fifthButton;
    this.sixthButton = sixthButton;
    this.closeIcon = closeIcon;
    this.inputContainer = inputContainer;
    this.inputField = inputField;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.layoutThree = layoutThree;
    this.layoutFour = layoutFour;
    this.layoutFive = layoutFive;
    this.layoutSix = layoutSix;
    this.layoutSeven = layoutSeven;
    this.progressBar = progressBar;
    this.divider = divider;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
  }

  /**
   * Implemented by the subclass, which decides how a change is propagated to the views.
   */
  public abstract void setEnabledValue(@Nullable Boolean enabledValue);

  public Boolean getEnabledValue() {
      return enabledValue;
  }
}
