/*
 * Holds the views of a sleep sounds screen: five sound checkboxes, an auto-track checkbox and its
 * text, close and play/pause image views, a circular timer with its labels, the sound containers
 * and a start tracking button. The constructor only copies each argument into its public final
 * field, so a subclass must locate the views and pass them in the declared order. It declares no
 * bindable variables and no inflate method.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixnevex.drive.views.CircleProgressBar;
import com.ixnevex.drive.views.SleepSoundCheckBox;

public abstract class SleepSoundsScreenBinding extends ViewDataBinding {
  /**
   * There are five numbered SleepSoundCheckBox fields rather than an array, so code that handles
   * every sound must list each one.
   */
  public final SleepSoundCheckBox soundCheckbox1;

  public final SleepSoundCheckBox soundCheckbox2;

  public final SleepSoundCheckBox soundCheckbox3;

  public final SleepSoundCheckBox soundCheckbox4;

  public final SleepSoundCheckBox soundCheckbox5;

  /**
   * A plain CheckBox, unlike the five SleepSoundCheckBox fields above.
   */
  public final CheckBox autoTrackCheckbox;

  public final AppCompatTextView autoTrackText;

  public final AppCompatImageView closeButton;

  public final AppCompatTextView descriptionText;

  public final AppCompatImageView playPauseButton;

  public final ConstraintLayout playerContainer;

  public final CircleProgressBar timerProgress;

  public final ConstraintLayout soundsContainer;

  public final Button startTrackingButton;

  public final AppCompatTextView timerAutoTrackLabel;

  public final AppCompatTextView timerText;

  public final AppCompatTextView titleText;

  public final AppCompatTextView selectSoundLabel;

  public final ConstraintLayout soundsContainerWithLabel;

  /**
   * Nineteen views follow the three base arguments. Several share a type, such as the
   * AppCompatTextView ones, so passing two in the wrong order still compiles and swaps them
   * without any error.
   */
  protected SleepSoundsScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SleepSoundCheckBox soundCheckbox1, SleepSoundCheckBox soundCheckbox2,
      SleepSoundCheckBox soundCheckbox3, SleepSoundCheckBox soundCheckbox4,
      SleepSoundCheckBox soundCheckbox5, CheckBox autoTrackCheckbox,
      AppCompatTextView autoTrackText, AppCompatImageView closeButton,
      AppCompatTextView descriptionText, AppCompatImageView playPauseButton,
      ConstraintLayout playerContainer, CircleProgressBar timerProgress,
      ConstraintLayout soundsContainer, Button startTrackingButton,
      AppCompatTextView timerAutoTrackLabel, AppCompatTextView timerText,
      AppCompatTextView titleText, AppCompatTextView selectSoundLabel,
      ConstraintLayout soundsContainerWithLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.soundCheckbox1 = soundCheckbox1;
    this.soundCheckbox2 = soundCheckbox2;
    this.soundCheckbox3 = soundCheckbox3;
    this.soundCheckbox4 = soundCheckbox4;
    this.soundCheckbox5 = soundCheckbox5;
    this.autoTrackCheckbox = autoTrackCheckbox;
    this.autoTrackText = autoTrackText;
    this.closeButton = closeButton;
    this.descriptionText = descriptionText;
    this.playPauseButton = playPauseButton;
    this.playerContainer = playerContainer;
    this.timerProgress = timerProgress;
    this.soundsContainer = soundsContainer;
    this.startTrackingButton = startTrackingButton;
    this.timerAutoTrackLabel = timerAutoTrackLabel;
    this.timerText = timerText;
    this.titleText = titleText;
    this.selectSoundLabel = selectSoundLabel;
    this.soundsContainerWithLabel = soundsContainerWithLabel;
  }
}
