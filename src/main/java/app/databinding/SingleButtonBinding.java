/*
 * Abstract data-binding base holding a single non-null done button, which a concrete subclass
 * supplies through the protected constructor along with its observable slot count.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleButtonBinding extends ViewDataBinding {
  @NonNull
  public final Button doneButton;

  protected SingleButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button doneButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.doneButton = doneButton;
  }
}
