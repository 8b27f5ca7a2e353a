package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnevex.drive.R;

/**
 * Holds the views of the wake sleep-summary screen, including its WebView. It binds no variables.
 */
public abstract class SleepSummaryWakeBinding extends ViewDataBinding {
  public final Button backButton;

  public final Button nextButton;

  public final LinearLayout buttonContainer;

  public final TextView titleText;

  public final TextView subtitleText;

  public final RelativeLayout contentContainer;

  public final TextView footerTitle;

  public final TextView footerSubtitle;

  public final WebView webView;

  /**
   * Arguments are positional. Buttons and text views share types, so a swapped pair compiles but
   * wires the wrong views.
   */
  protected SleepSummaryWakeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button backButton, Button nextButton, LinearLayout buttonContainer, TextView titleText,
      TextView subtitleText, RelativeLayout contentContainer, TextView footerTitle,
      TextView footerSubtitle, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.nextButton = nextButton;
    this.buttonContainer = buttonContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.contentContainer = contentContainer;
    this.footerTitle = footerTitle;
    this.footerSubtitle = footerSubtitle;
    this.webView = webView;
  }

  public static SleepSummaryWakeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.fragment_sleep_summary_wake. The cast fails if that layout's binding is of
   * another type.
   */
  @Deprecated
  public static SleepSummaryWakeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (SleepSummaryWakeBinding)inflateInternal(inflater, R.layout.fragment_sleep_summary_wake, root, attachToRoot, component);
  }
}
