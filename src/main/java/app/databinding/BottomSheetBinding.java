/*
 * Declares the views of a bottom sheet with a title, body text, close icon and a footer that holds
 * positive and negative buttons. A subclass passes in the inflated views, and the constructor
 * stores them in final fields that callers read directly.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView bodyText;

  /**
   * Views are matched by position, so the subclass call must keep this argument order. The three
   * leading arguments go unchanged to ViewDataBinding.
   */
  protected BottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button negativeButton, Button positiveButton, AppCompatImageView closeIcon,
      ConstraintLayout contentLayout, ConstraintLayout footerLayout, AppCompatTextView titleText,
      AppCompatTextView bodyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.closeIcon = closeIcon;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.titleText = titleText;
    this.bodyText = bodyText;
  }
}
