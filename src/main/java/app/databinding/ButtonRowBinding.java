/*
 * Holds typed references to a row of two buttons, their container and a title text. A concrete
 * subclass hands these views in once after inflation; this class declares no layout variables and
 * no binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonRowBinding extends ViewDataBinding {

  public final Button primaryButton;

  public final Button secondaryButton;

  public final LinearLayout buttonContainer;

  public final TextView titleText;

  protected ButtonRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button primaryButton, Button secondaryButton, LinearLayout buttonContainer,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.buttonContainer = buttonContainer;
    this.titleText = titleText;
  }
}
