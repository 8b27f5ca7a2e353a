/*
 * Declares typed view handles and a bindable view-model slot for the fragment_check_bedroom
 * layout. A generated subclass finds the views, passes them to the constructor and implements
 * setViewModel. Callers get an instance through inflate, which resolves the concrete class through
 * the data binding library. They then set a view model so the subclass can bind its data to the
 * views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import meldevio.MeldeVioViewModel;

import com.ixnevex.drive.R;
import com.ixnevex.drive.views.GlowingCircleView;

public abstract class MeldeVioBinding extends ViewDataBinding {
  @NonNull
  public final Button allowAccessButton;

  @NonNull
  public final TextView sleepStatusText;

  @NonNull
  public final Button allowLocationButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final ImageView infoButtonIcon;

  @NonNull
  public final GlowingCircleView lightLevelView;

  @NonNull
  public final TextView lightLevelLabel;

  @NonNull
  public final GlowingCircleView noiseLevelView;

  @NonNull
  public final Button settingsButton;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView lightLevelTitle;

  @NonNull
  public final TextView noiseLevelTitle;

  @NonNull
  public final TextView allowAccessTitle;

  @NonNull
  public final TextView screenTitle;

  /**
   * MeldeVioBindingImpl.setViewModel writes this field and getViewModel reads it back, so it stays
   * null until a model is set.
   */
  @Bindable
  protected MeldeVioViewModel viewModel;

  /**
   * The parameters are positional and many share a type. If two TextViews or ImageViews are passed
   * in swapped order, the code still compiles but wires each field to the wrong view.
   */
  protected MeldeVioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button allowAccessButton, TextView sleepStatusText, Button allowLocationButton,
      ImageView closeButton, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon,
      ImageView infoButtonIcon, GlowingCircleView lightLevelView, TextView lightLevelLabel,
      GlowingCircleView noiseLevelView, Button settingsButton, ImageView statusIcon,
      TextView titleText, TextView lightLevelTitle, TextView noiseLevelTitle,
      TextView allowAccessTitle, TextView screenTitle) {
    // _localFieldCount sizes the base class's table of observed fields, so the subclass must pass
    // the count its onFieldChange switch handles, which is 5 in MeldeVioBindingImpl.
    super(_bindingComponent, _root, _localFieldCount);
    this.allowAccessButton = allowAccessButton;
    this.sleepStatusText = sleepStatusText;
    this.allowLocationButton = allowLocationButton;
    this.closeButton = closeButton;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.infoButtonIcon = infoButtonIcon;
    this.lightLevelView = lightLevelView;
    this.lightLevelLabel = lightLevelLabel;
    this.noiseLevelView = noiseLevelView;
    this.settingsButton = settingsButton;
    this.statusIcon = statusIcon;
    this.titleText = titleText;
    this.lightLevelTitle = lightLevelTitle;
    this.noiseLevelTitle = noiseLevelTitle;
    this.allowAccessTitle = allowAccessTitle;
    this.screenTitle = screenTitle;
  }

  @NonNull
  public static MeldeVioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the library's default component, which is null unless the app has installed
    // one through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MeldeVioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_check_bedroom and returns the binding generated for it,
    // cast to this type. With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_check_bedroom, root, attachToRoot, component);
  }

  /**
   * MeldeVioBindingImpl stores the model, sets dirty bit 0x20, notifies the property change and
   * requests a rebind.
   */
  public abstract void setViewModel(@Nullable MeldeVioViewModel viewModel);


  /**
   * Returns the field exactly as stored, with no rebind and no lookup.
   */
  public MeldeVioViewModel getViewModel() {

      return viewModel;

  }
}
