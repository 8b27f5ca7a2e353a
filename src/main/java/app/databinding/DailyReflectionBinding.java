/*
 * Abstract data-binding base for the fragment_daily_reflection layout. It holds typed, non-null
 * references to a back button, title text, content container and toggle switch. A concrete
 * subclass supplies these views through the protected constructor, and callers get an instance
 * from the static inflate methods, which inflate the layout and cast the binding it produces.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnevex.drive.R;

public abstract class DailyReflectionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final SwitchCompat toggleSwitch;

  protected DailyReflectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, AppCompatTextView titleText, ConstraintLayout contentContainer,
      SwitchCompat toggleSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.titleText = titleText;
    this.contentContainer = contentContainer;
    this.toggleSwitch = toggleSwitch;
  }

  @NonNull
  public static DailyReflectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, filling in the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DailyReflectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast succeeds only when the layout's generated binding is a DailyReflectionBinding
    // subclass. Otherwise it throws ClassCastException.
    return (DailyReflectionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_daily_reflection, root, attachToRoot, component);
  }
}
