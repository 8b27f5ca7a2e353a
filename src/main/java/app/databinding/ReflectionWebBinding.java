/*
 * Abstract data-binding base holding typed, non-null references to a layout's title, subtitle,
 * description and five labels, two buttons, an icon, four containers, a BackgroundView and two
 * WebViews. It has no variables and no static inflate helper. A concrete subclass builds it by
 * passing each view to the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ixnevex.drive.views.BackgroundView;

/**
 * All fields are final, so the view set is fixed when construction finishes.
 */
public abstract class ReflectionWebBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final RelativeLayout topContainer;

  @NonNull
  public final RelativeLayout bottomContainer;

  @NonNull
  public final BackgroundView backgroundView;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final WebView firstWebView;

  @NonNull
  public final WebView secondWebView;

  /**
   * Parameters are assigned to the fields with the same names. With eight TextView parameters and
   * several same-typed containers, swapped arguments compile but wire the wrong views.
   */
  protected ReflectionWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, Button primaryButton, Button secondaryButton,
      TextView descriptionText, ImageView iconView, LinearLayout leftContainer,
      LinearLayout rightContainer, RelativeLayout topContainer, RelativeLayout bottomContainer,
      BackgroundView backgroundView, TextView labelOne, TextView labelTwo, TextView labelThree,
      TextView labelFour, TextView labelFive, WebView firstWebView, WebView secondWebView) {
    // _localFieldCount sizes ViewDataBinding's table of observable slots for the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.descriptionText = descriptionText;
    this.iconView = iconView;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.topContainer = topContainer;
    this.bottomContainer = bottomContainer;
    this.backgroundView = backgroundView;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.firstWebView = firstWebView;
    this.secondWebView = secondWebView;
  }
}
