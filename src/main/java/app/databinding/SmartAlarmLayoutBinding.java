/*
 * Declares the smart alarm screen's binding fields: two included child bindings, alarmSounds and
 * wakeWindow, plus buttons, a switch, a time picker, a volume seek bar, texts and containers, each
 * stored once by the constructor. SmartAlarmBinding supplies them by position from its bindings
 * array, so each field holds the view from the slot at the same argument position.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.ixnevex.drive.views.LocaleTimePicker;

public abstract class SmartAlarmLayoutBinding extends ViewDataBinding {
  /**
   * Binding of the included alarm-sounds layout; SmartAlarmBinding forwards invalidation and
   * execution to it.
   */
  @NonNull
  public final AlarmSoundsBinding alarmSounds;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final FrameLayout alarmContainer;

  @NonNull
  public final TextView alarmTitle;

  @NonNull
  public final LinearLayout alarmRowStart;

  @NonNull
  public final LinearLayout llAlarmSounds;

  @NonNull
  public final RelativeLayout llHelp;

  @NonNull
  public final LinearLayout llSmartAlarmRoot;

  @NonNull
  public final LinearLayout alarmRowFourth;

  @NonNull
  public final LinearLayout alarmRowFifth;

  @NonNull
  public final LinearLayout llWakeWindowsContainer;

  @NonNull
  public final SeekBar alarmVolumeSeekBar;

  @NonNull
  public final FrameLayout timePickerContainer;

  @NonNull
  public final ImageView alarmIcon;

  @NonNull
  public final SwitchCompat alarmSwitch;

  @NonNull
  public final TextView alarmInfoText;

  @NonNull
  public final LocaleTimePicker timePicker;

  @NonNull
  public final TextView soundSelectionText;

  @NonNull
  public final TextView wakeWindowText;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final AlarmWindowBinding wakeWindow;

  /**
   * From SmartAlarmBinding's call, btnConfirm gets the btn_confirm view and confirmButton gets
   * btn_got_it. alarmContainer gets container_bottom_sheet, alarmTitle gets header, alarmInfoText
   * gets textview1 and alarmIcon gets smart_alarm_window_close. alarmRowStart gets the volume row,
   * alarmRowFourth the wake-up sounds row and alarmRowFifth the wake-window row.
   * soundSelectionText, wakeWindowText and headerText receive tv_alarm_switch_status,
   * tv_sound_selection and tv_wake_window_selection, so match by position, not by name, when
   * editing.
   */
  protected SmartAlarmLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlarmSoundsBinding alarmSounds, Button btnConfirm, Button confirmButton,
      FrameLayout alarmContainer, TextView alarmTitle, LinearLayout alarmRowStart,
      LinearLayout llAlarmSounds, RelativeLayout llHelp, LinearLayout llSmartAlarmRoot,
      LinearLayout alarmRowFourth, LinearLayout alarmRowFifth, LinearLayout llWakeWindowsContainer,
      SeekBar alarmVolumeSeekBar, FrameLayout timePickerContainer, ImageView alarmIcon,
      SwitchCompat alarmSwitch, TextView alarmInfoText, LocaleTimePicker timePicker,
      TextView soundSelectionText, TextView wakeWindowText, TextView headerText,
      AlarmWindowBinding wakeWindow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alarmSounds = alarmSounds;
    this.btnConfirm = btnConfirm;
    this.confirmButton = confirmButton;
    this.alarmContainer = alarmContainer;
    this.alarmTitle = alarmTitle;
    this.alarmRowStart = alarmRowStart;
    this.llAlarmSounds = llAlarmSounds;
    this.llHelp = llHelp;
    this.llSmartAlarmRoot = llSmartAlarmRoot;
    this.alarmRowFourth = alarmRowFourth;
    this.alarmRowFifth = alarmRowFifth;
    this.llWakeWindowsContainer = llWakeWindowsContainer;
    this.alarmVolumeSeekBar = alarmVolumeSeekBar;
    this.timePickerContainer = timePickerContainer;
    this.alarmIcon = alarmIcon;
    this.alarmSwitch = alarmSwitch;
    this.alarmInfoText = alarmInfoText;
    this.timePicker = timePicker;
    this.soundSelectionText = soundSelectionText;
    this.wakeWindowText = wakeWindowText;
    this.headerText = headerText;
    this.wakeWindow = wakeWindow;
  }
}
