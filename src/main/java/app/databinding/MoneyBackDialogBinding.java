/*
 * Holds the two views of the money-back dialog layout, a button and a title text, which a subclass
 * passes in through the constructor. It declares no layout variables.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class MoneyBackDialogBinding extends ViewDataBinding {
  public final Button moneyBackButton;

  public final AppCompatTextView dialogTitle;

  protected MoneyBackDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button moneyBackButton, AppCompatTextView dialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moneyBackButton = moneyBackButton;
    this.dialogTitle = dialogTitle;
  }
}
