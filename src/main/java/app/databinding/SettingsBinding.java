package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnevex.drive.R;

import settings.SettingsViewModel;

/**
 * Holder for the views of fragment_settings. Every view field is final and set exactly once, in
 * the constructor.
 */
public abstract class SettingsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView headerIcon;

  @NonNull
  public final ConstraintLayout profileRow;

  @NonNull
  public final AppCompatImageView avatarIcon;

  @NonNull
  public final LinearLayoutCompat actionBar;

  @NonNull
  public final ConstraintLayout rowOne;

  @NonNull
  public final ConstraintLayout rowTwo;

  @NonNull
  public final ConstraintLayout rowThree;

  @NonNull
  public final ConstraintLayout rowFour;

  @NonNull
  public final ConstraintLayout rowFive;

  @NonNull
  public final ConstraintLayout rowSix;

  @NonNull
  public final ConstraintLayout rowSeven;

  @NonNull
  public final LinearLayoutCompat groupOne;

  @NonNull
  public final LinearLayoutCompat groupTwo;

  @NonNull
  public final ConstraintLayout cardOne;

  @NonNull
  public final ConstraintLayout cardTwo;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ConstraintLayout rowEight;

  @NonNull
  public final ConstraintLayout rowNine;

  @NonNull
  public final ConstraintLayout rowTen;

  @NonNull
  public final ConstraintLayout rowEleven;

  @NonNull
  public final ConstraintLayout rowTwelve;

  @NonNull
  public final ConstraintLayout rowThirteen;

  @NonNull
  public final ConstraintLayout rowFourteen;

  @NonNull
  public final ConstraintLayout rowFifteen;

  @NonNull
  public final LinearLayoutCompat groupThree;

  @NonNull
  public final AppCompatImageView footerIcon;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final AppCompatImageView footerLogo;

  @NonNull
  public final AppCompatTextView versionText;

  @NonNull
  public final ConstraintLayout panelOne;

  @NonNull
  public final ConstraintLayout panelTwo;

  @NonNull
  public final ConstraintLayout panelThree;

  @NonNull
  public final ConstraintLayout panelFour;

  @NonNull
  public final ConstraintLayout panelFive;

  @NonNull
  public final ConstraintLayout panelSix;

  /**
   * The only mutable state here. It is protected so the subclass can read it during binding, and
   * it is written through setViewModel.
   */
  @Bindable
  protected SettingsViewModel viewModel;

  /**
   * Thirty-five views arrive in a fixed order. Most are ConstraintLayout, so swapping two rows or
   * panels still compiles but binds the wrong layout to a field. Any change to this list must
   * match the argument order of the subclass call.
   */
  protected SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView headerIcon, ConstraintLayout profileRow, AppCompatImageView avatarIcon,
      LinearLayoutCompat actionBar, ConstraintLayout rowOne, ConstraintLayout rowTwo,
      ConstraintLayout rowThree, ConstraintLayout rowFour, ConstraintLayout rowFive,
      ConstraintLayout rowSix, ConstraintLayout rowSeven, LinearLayoutCompat groupOne,
      LinearLayoutCompat groupTwo, ConstraintLayout cardOne, ConstraintLayout cardTwo,
      AppCompatTextView titleText, ConstraintLayout rowEight, ConstraintLayout rowNine,
      ConstraintLayout rowTen, ConstraintLayout rowEleven, ConstraintLayout rowTwelve,
      ConstraintLayout rowThirteen, ConstraintLayout rowFourteen, ConstraintLayout rowFifteen,
      LinearLayoutCompat groupThree, AppCompatImageView footerIcon, AppCompatTextView footerText,
      AppCompatImageView footerLogo, AppCompatTextView versionText, ConstraintLayout panelOne,
      ConstraintLayout panelTwo, ConstraintLayout panelThree, ConstraintLayout panelFour,
      ConstraintLayout panelFive, ConstraintLayout panelSix) {
    // The superclass has to be initialised before any field is assigned. _localFieldCount counts
    // observable slots, not views.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerIcon = headerIcon;
    this.profileRow = profileRow;
    this.avatarIcon = avatarIcon;
    this.actionBar = actionBar;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.rowFive = rowFive;
    this.rowSix = rowSix;
    this.rowSeven = rowSeven;
    this.groupOne = groupOne;
    this.groupTwo = groupTwo;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.titleText = titleText;
    this.rowEight = rowEight;
    this.rowNine = rowNine;
    this.rowTen = rowTen;
    this.rowEleven = rowEleven;
    this.rowTwelve = rowTwelve;
    this.rowThirteen = rowThirteen;
    this.rowFourteen = rowFourteen;
    this.rowFifteen = rowFifteen;
    this.groupThree = groupThree;
    this.footerIcon = footerIcon;
    this.footerText = footerText;
    this.footerLogo = footerLogo;
    this.versionText = versionText;
    this.panelOne = panelOne;
    this.panelTwo = panelTwo;
    this.panelThree = panelThree;
    this.panelFour = panelFour;
    this.panelFive = panelFive;
    this.panelSix = panelSix;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Short form that passes DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload for callers that supply their own binding component. The component may be null.
   */
  @NonNull
  @Deprecated
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_settings and returns the result as this type. With attachToRoot false, a
    // given root only supplies layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }

  /**
   * Null is accepted, so bindings that read the view model must allow for its absence.
   */
  public abstract void setViewModel(@Nullable SettingsViewModel viewModel);
}
