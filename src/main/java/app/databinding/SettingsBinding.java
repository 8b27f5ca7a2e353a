/*
 * Holds typed references to the views of the fragment_settings layout, plus a bindable
 * SettingsViewModel slot. A generated subclass locates the views, passes them positionally to the
 * constructor and implements setViewModel. Callers get an instance through inflate. The class has
 * no binding logic of its own and only stores the views and model it is given.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnevex.drive.R;

import settings.SettingsViewModel;

public abstract class SettingsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView headerIcon;

  @NonNull
  public final ConstraintLayout profileRow;

  @NonNull
  public final AppCompatImageView manageMyDataIcon;

  /**
   * actionBar and the group fields are LinearLayoutCompat, while most rows are ConstraintLayout.
   * Code that casts these views or adds children to them must use the declared type.
   */
  @NonNull
  public final LinearLayoutCompat actionBar;

  @NonNull
  public final ConstraintLayout settingsPremiumButtonContainer;

  @NonNull
  public final ConstraintLayout rowTwo;

  @NonNull
  public final ConstraintLayout rowThree;

  @NonNull
  public final ConstraintLayout rowFour;

  @NonNull
  public final ConstraintLayout settingsDeveloperMenuButtonContainer;

  @NonNull
  public final ConstraintLayout settingsApi31ButtonContainer;

  @NonNull
  public final ConstraintLayout faqsButton;

  @NonNull
  public final LinearLayoutCompat groupOne;

  @NonNull
  public final LinearLayoutCompat groupTwo;

  @NonNull
  public final ConstraintLayout howToUseButton;

  @NonNull
  public final ConstraintLayout settingsManageMyDataContainer;

  @NonNull
  public final AppCompatTextView manageMyDataText;

  @NonNull
  public final ConstraintLayout myAccountButton;

  @NonNull
  public final ConstraintLayout rowNine;

  @NonNull
  public final ConstraintLayout rowTen;

  @NonNull
  public final ConstraintLayout settingsHiddenButtonContainer;

  @NonNull
  public final ConstraintLayout locationButton;

  @NonNull
  public final ConstraintLayout microphoneButton;

  @NonNull
  public final ConstraintLayout phoneStateButton;

  @NonNull
  public final ConstraintLayout settingsPlanExtraButtonContainer;

  @NonNull
  public final LinearLayoutCompat groupThree;

  /**
   * The plan badge, title, extra image and subtitle are AppCompat image and text views, so they
   * accept drawables and text directly, without the casts the ConstraintLayout rows would need.
   */
  @NonNull
  public final AppCompatImageView settingsPlanBadgeImage;

  @NonNull
  public final AppCompatTextView settingsPlanTitle;

  @NonNull
  public final AppCompatImageView settingsPlanExtraImage;

  @NonNull
  public final AppCompatTextView settingsPlanSubtitle;

  @NonNull
  public final ConstraintLayout privacyPolicyButton;

  @NonNull
  public final ConstraintLayout settingsPlanExtraContainer;

  @NonNull
  public final ConstraintLayout panelThree;

  @NonNull
  public final ConstraintLayout panelFour;

  @NonNull
  public final ConstraintLayout panelFive;

  @NonNull
  public final ConstraintLayout settingsPlanContainer;
  /**
   * The fields from here to the end have no nullness annotation, so tools give callers no non-null
   * guarantee for them.
   */
  public final ConstraintLayout audioButton;
  public final ConstraintLayout batteryButton;
  public final ConstraintLayout bluetoothButton;
  public final ConstraintLayout disclaimerButton;
  public final ConstraintLayout inactiveButton;
  public final ConstraintLayout pushNotificationsButton;
  public final ConstraintLayout reportBugButton;
  public final ConstraintLayout resetPasswordButton;
  public final ConstraintLayout resetSessionButton;
  public final ConstraintLayout resumeSessionButton;
  public final ConstraintLayout sessionErrorButton;
  public final ConstraintLayout settingsAppTourButtonContainer;
  /**
   * stopSessionButton is an AppCompatImageView, unlike the ConstraintLayout fields around it.
   * Click handling or casts must treat it as an image view.
   */
  public final AppCompatImageView stopSessionButton;
  public final ConstraintLayout subscriptionButton;
  public final ConstraintLayout unitsButton;

  @Bindable
  protected SettingsViewModel mViewModel;

  /**
   * The parameters list the annotated fields first, then the unannotated ones, each in declaration
   * order. Dozens of them share the ConstraintLayout type, so swapping two still compiles but
   * sends clicks or visibility changes to the wrong view.
   */
  protected SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView headerIcon, ConstraintLayout profileRow, AppCompatImageView manageMyDataIcon,
      LinearLayoutCompat actionBar, ConstraintLayout settingsPremiumButtonContainer, ConstraintLayout rowTwo,
      ConstraintLayout rowThree, ConstraintLayout rowFour, ConstraintLayout settingsDeveloperMenuButtonContainer,
      ConstraintLayout settingsApi31ButtonContainer, ConstraintLayout faqsButton, LinearLayoutCompat groupOne,
      LinearLayoutCompat groupTwo, ConstraintLayout howToUseButton, ConstraintLayout settingsManageMyDataContainer,
      AppCompatTextView manageMyDataText, ConstraintLayout myAccountButton, ConstraintLayout rowNine,
      ConstraintLayout rowTen, ConstraintLayout settingsHiddenButtonContainer, ConstraintLayout locationButton,
      ConstraintLayout microphoneButton, ConstraintLayout phoneStateButton, ConstraintLayout settingsPlanExtraButtonContainer,
      LinearLayoutCompat groupThree, AppCompatImageView settingsPlanBadgeImage, AppCompatTextView settingsPlanTitle,
      AppCompatImageView settingsPlanExtraImage, AppCompatTextView settingsPlanSubtitle, ConstraintLayout privacyPolicyButton,
      ConstraintLayout settingsPlanExtraContainer, ConstraintLayout panelThree, ConstraintLayout panelFour,
      ConstraintLayout panelFive, ConstraintLayout settingsPlanContainer, ConstraintLayout audioButton, ConstraintLayout batteryButton, ConstraintLayout bluetoothButton, ConstraintLayout disclaimerButton, ConstraintLayout inactiveButton, ConstraintLayout pushNotificationsButton, ConstraintLayout reportBugButton, ConstraintLayout resetPasswordButton, ConstraintLayout resetSessionButton, ConstraintLayout resumeSessionButton, ConstraintLayout sessionErrorButton, ConstraintLayout settingsAppTourButtonContainer, AppCompatImageView stopSessionButton, ConstraintLayout subscriptionButton, ConstraintLayout unitsButton) {
    // _localFieldCount sizes the base class's observer table, which must match the fields the
    // subclass observes.
    super(_bindingComponent, _root, _localFieldCount);
    // Assigning the trailing fields first does not change the result. Each final field is set once
    // before the constructor returns, and no assignment reads another field.
    this.audioButton = audioButton;
    this.batteryButton = batteryButton;
    this.bluetoothButton = bluetoothButton;
    this.disclaimerButton = disclaimerButton;
    this.inactiveButton = inactiveButton;
    this.pushNotificationsButton = pushNotificationsButton;
    this.reportBugButton = reportBugButton;
    this.resetPasswordButton = resetPasswordButton;
    this.resetSessionButton = resetSessionButton;
    this.resumeSessionButton = resumeSessionButton;
    this.sessionErrorButton = sessionErrorButton;
    this.settingsAppTourButtonContainer = settingsAppTourButtonContainer;
    this.stopSessionButton = stopSessionButton;
    this.subscriptionButton = subscriptionButton;
    this.unitsButton = unitsButton;
    // From here on, fields are assigned in the same order as their declarations and parameters,
    // which makes a missing or misplaced assignment easier to spot.
    this.headerIcon = headerIcon;
    this.profileRow = profileRow;
    this.manageMyDataIcon = manageMyDataIcon;
    this.actionBar = actionBar;
    this.settingsPremiumButtonContainer = settingsPremiumButtonContainer;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.settingsDeveloperMenuButtonContainer = settingsDeveloperMenuButtonContainer;
    this.settingsApi31ButtonContainer = settingsApi31ButtonContainer;
    this.faqsButton = faqsButton;
    this.groupOne = groupOne;
    this.groupTwo = groupTwo;
    this.howToUseButton = howToUseButton;
    this.settingsManageMyDataContainer = settingsManageMyDataContainer;
    this.manageMyDataText = manageMyDataText;
    this.myAccountButton = myAccountButton;
    this.rowNine = rowNine;
    this.rowTen = rowTen;
    this.settingsHiddenButtonContainer = settingsHiddenButtonContainer;
    this.locationButton = locationButton;
    this.microphoneButton = microphoneButton;
    this.phoneStateButton = phoneStateButton;
    this.settingsPlanExtraButtonContainer = settingsPlanExtraButtonContainer;
    this.groupThree = groupThree;
    this.settingsPlanBadgeImage = settingsPlanBadgeImage;
    this.settingsPlanTitle = settingsPlanTitle;
    this.settingsPlanExtraImage = settingsPlanExtraImage;
    this.settingsPlanSubtitle = settingsPlanSubtitle;
    this.privacyPolicyButton = privacyPolicyButton;
    this.settingsPlanExtraContainer = settingsPlanExtraContainer;
    this.panelThree = panelThree;
    this.panelFour = panelFour;
    this.panelFive = panelFive;
    this.settingsPlanContainer = settingsPlanContainer;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app has installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding generated for fragment_settings, cast to SettingsBinding. attachToRoot
    // decides whether the inflated tree is added to root or root only supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }

  /**
   * The subclass decides how a new model is stored and when the views refresh.
   */
  public abstract void setViewModel(@Nullable SettingsViewModel viewModel);
}
