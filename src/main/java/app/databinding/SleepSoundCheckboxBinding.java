/*
 * Holds the checkbox and its icon from the sleep-sound checkbox layout, and inflates that layout
 * into a binding of this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnevex.drive.R;

public abstract class SleepSoundCheckboxBinding extends ViewDataBinding {
  public final AppCompatCheckBox checkbox;

  public final AppCompatImageView checkboxIcon;

  protected SleepSoundCheckboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox checkbox, AppCompatImageView checkboxIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.checkboxIcon = checkboxIcon;
  }

  /**
   * Uses DataBindingUtil's default component. With attachToRoot true the new view is added to
   * root; with false, root only supplies layout parameters.
   */
  public static SleepSoundCheckboxBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SleepSoundCheckboxBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates R.layout.view_sleep_sound_checkbox. The cast holds only if the binding created for
    // that layout extends this class.
    return (SleepSoundCheckboxBinding)inflateInternal(inflater, R.layout.view_sleep_sound_checkbox, root, attachToRoot, component);
  }
}
