/*
 * Holds the icon, label, value and unit views of one insight item as public final fields passed in
 * by a subclass constructor; there are no variables, inflate methods or binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SleepInsightBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView unitText;

  protected SleepInsightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, TextView labelText, TextView valueText, TextView unitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.labelText = labelText;
    this.valueText = valueText;
    this.unitText = unitText;
  }
}
