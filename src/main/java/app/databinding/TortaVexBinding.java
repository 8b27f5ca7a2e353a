/*
 * Declares typed view references and a bindable TortaVexViewModel for the
 * participation_report_fragment layout. A generated subclass supplies the views through the
 * constructor and implements setViewModel. Callers get an instance from inflate and read the model
 * back with getViewModel. The class holds no binding logic of its own.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ixnevex.drive.R;

import tortavex.TortaVexViewModel;

public abstract class TortaVexBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final AppCompatTextView textTwo;

  @NonNull
  public final AppCompatTextView textThree;

  @NonNull
  public final AppCompatTextView nightsProgressText;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ConstraintLayout cardOne;

  @NonNull
  public final AppCompatTextView textFive;

  @NonNull
  public final ConstraintLayout cardTwo;

  @NonNull
  public final AppCompatTextView textSix;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ImageView iconFour;

  /**
   * The divider and spacer fields are plain View, so only View methods such as setVisibility are
   * available without a cast.
   */
  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final ConstraintLayout cardThree;

  @NonNull
  public final ConstraintLayout cardFour;

  @NonNull
  public final ConstraintLayout cardFive;

  @NonNull
  public final ConstraintLayout cardSix;

  @NonNull
  public final AppCompatTextView textSeven;

  @NonNull
  public final AppCompatTextView textEight;

  @NonNull
  public final AppCompatTextView textNine;

  @NonNull
  public final AppCompatTextView textTen;

  @NonNull
  public final AppCompatTextView textEleven;

  @NonNull
  public final AppCompatTextView textTwelve;

  @NonNull
  public final AppCompatTextView tortaVexTitle;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatTextView headlineText;

  @NonNull
  public final LinearLayout progressContainer;

  /**
   * tortaVexProgressBar is a platform ProgressBar and tortaVexProgressIndicator is a Material
   * LinearProgressIndicator. Code that updates progress must address each one through its own
   * type.
   */
  @NonNull
  public final ProgressBar tortaVexProgressBar;

  @NonNull
  public final ConstraintLayout progressCard;

  @NonNull
  public final LinearProgressIndicator tortaVexProgressIndicator;

  @NonNull
  public final Button generateReportButton;

  @NonNull
  public final View spacerOne;

  @NonNull
  public final View spacerTwo;

  @NonNull
  public final View spacerThree;

  @NonNull
  public final View spacerFour;

  @NonNull
  public final AppCompatTextView footerTextOne;

  @NonNull
  public final AppCompatTextView footerTextTwo;
  public final android.widget.ImageView backButton;
  public final android.widget.Button zenviMexButton;
  public final android.view.View completedGroup;
  public final android.view.View progressGroup;

  /**
   * getViewModel reads this field, and it stays null until a model is set through the subclass.
   */
  @Bindable
  protected TortaVexViewModel mViewModel;

  /**
   * The arguments are positional, and many share AppCompatTextView, ConstraintLayout or View. The
   * four unannotated views come last, and a misplaced argument still compiles but binds the wrong
   * view.
   */
  protected TortaVexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, ImageView closeButton, AppCompatTextView textTwo,
      AppCompatTextView textThree, AppCompatTextView nightsProgressText, Button actionButton,
      ConstraintLayout cardOne, AppCompatTextView textFive, ConstraintLayout cardTwo,
      AppCompatTextView textSix, ImageView iconTwo, ImageView iconThree, ImageView iconFour,
      View dividerOne, View dividerTwo, ConstraintLayout cardThree, ConstraintLayout cardFour,
      ConstraintLayout cardFive, ConstraintLayout cardSix, AppCompatTextView textSeven,
      AppCompatTextView textEight, AppCompatTextView textNine, AppCompatTextView textTen,
      AppCompatTextView textEleven, AppCompatTextView textTwelve, AppCompatTextView tortaVexTitle,
      AppCompatTextView descriptionText, AppCompatTextView headlineText,
      LinearLayout progressContainer, ProgressBar tortaVexProgressBar, ConstraintLayout progressCard,
      LinearProgressIndicator tortaVexProgressIndicator, Button generateReportButton, View spacerOne,
      View spacerTwo, View spacerThree, View spacerFour, AppCompatTextView footerTextOne,
      AppCompatTextView footerTextTwo, android.widget.ImageView backButton, android.widget.Button zenviMexButton, android.view.View completedGroup, android.view.View progressGroup) {
    // _localFieldCount sizes the base class's observer table for the fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    // The trailing fields are assigned first, which does not change the result. Every final field
    // is set once and no assignment reads another.
    this.backButton = backButton;
    this.zenviMexButton = zenviMexButton;
    this.completedGroup = completedGroup;
    this.progressGroup = progressGroup;
    this.titleText = titleText;
    this.closeButton = closeButton;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.nightsProgressText = nightsProgressText;
    this.actionButton = actionButton;
    this.cardOne = cardOne;
    this.textFive = textFive;
    this.cardTwo = cardTwo;
    this.textSix = textSix;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.cardThree = cardThree;
    this.cardFour = cardFour;
    this.cardFive = cardFive;
    this.cardSix = cardSix;
    this.textSeven = textSeven;
    this.textEight = textEight;
    this.textNine = textNine;
    this.textTen = textTen;
    this.textEleven = textEleven;
    this.textTwelve = textTwelve;
    this.tortaVexTitle = tortaVexTitle;
    this.descriptionText = descriptionText;
    this.headlineText = headlineText;
    this.progressContainer = progressContainer;
    this.tortaVexProgressBar = tortaVexProgressBar;
    this.progressCard = progressCard;
    this.tortaVexProgressIndicator = tortaVexProgressIndicator;
    this.generateReportButton = generateReportButton;
    this.spacerOne = spacerOne;
    this.spacerTwo = spacerTwo;
    this.spacerThree = spacerThree;
    this.spacerFour = spacerFour;
    this.footerTextOne = footerTextOne;
    this.footerTextTwo = footerTextTwo;
  }

  @NonNull
  public static TortaVexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless the app has
    // installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TortaVexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates participation_report_fragment and returns its generated binding cast to
    // TortaVexBinding. With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.participation_report_fragment, root, attachToRoot, component);
  }

  /**
   * The subclass stores the model and arranges the rebind.
   */
  public abstract void setViewModel(@Nullable TortaVexViewModel viewModel);

  /**
   * Returns the stored model, which is null if none has been set.
   */
  public TortaVexViewModel getViewModel() {
      return mViewModel;
  }
}
