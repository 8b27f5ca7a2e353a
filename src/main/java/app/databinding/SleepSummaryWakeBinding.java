/*
 * Holds the views of the wake-up sleep summary layout and inflates that layout into a binding of
 * this type. The views include two buttons, a background container, score and debug text views, a
 * debug container and a web view. Every field is final and set once from the constructor's
 * parameter of the same name.
 */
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

public abstract class SleepSummaryWakeBinding extends ViewDataBinding {
  public final Button btnClose;

  public final Button btnShowSleepDetails;

  public final LinearLayout debugScreenInfo;

  public final TextView tvDebugMessageFrom;

  public final TextView tvDebugMessage;

  public final RelativeLayout summaryBackground;

  public final TextView tvDebugBackground;

  public final TextView tvScoreMessage;

  public final WebView wvAura;

  /**
   * Each argument is stored unchanged, so a null passed for a view stays null in its field.
   */
  protected SleepSummaryWakeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnClose, Button btnShowSleepDetails, LinearLayout debugScreenInfo, TextView tvDebugMessageFrom,
      TextView tvDebugMessage, RelativeLayout summaryBackground, TextView tvDebugBackground,
      TextView tvScoreMessage, WebView wvAura) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnShowSleepDetails = btnShowSleepDetails;
    this.debugScreenInfo = debugScreenInfo;
    this.tvDebugMessageFrom = tvDebugMessageFrom;
    this.tvDebugMessage = tvDebugMessage;
    this.summaryBackground = summaryBackground;
    this.tvDebugBackground = tvDebugBackground;
    this.tvScoreMessage = tvScoreMessage;
    this.wvAura = wvAura;
  }

  /**
   * Falls back to DataBindingUtil's default component. With attachToRoot false, root only supplies
   * layout parameters and the view is not added to it.
   */
  public static SleepSummaryWakeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SleepSummaryWakeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Casts the binding that inflateInternal creates for R.layout.fragment_sleep_summary_wake. The
    // cast holds only if that binding extends this class.
    return (SleepSummaryWakeBinding)inflateInternal(inflater, R.layout.fragment_sleep_summary_wake, root, attachToRoot, component);
  }
}
