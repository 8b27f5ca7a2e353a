/*
 * Exposes the action bar, back and download image views, progress bar, title and WebView of the
 * sleep report PDF layout, and inflates that layout through ViewDataBinding.inflateInternal. Both
 * inflate overloads end in the same call; the shorter one only supplies DataBindingUtil's default
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnevex.drive.R;

public abstract class SleepReportPdfBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so callers get only View methods on the action bar unless they cast.
   */
  public final View actionBarView;

  public final ImageView backButton;

  public final ImageView downloadButton;

  public final ProgressBar progressBar;

  public final TextView titleText;

  /**
   * The WebView is only exposed here; this class does no loading or settings on it.
   */
  public final WebView webView;

  protected SleepReportPdfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View actionBarView, ImageView backButton, ImageView downloadButton, ProgressBar progressBar,
      TextView titleText, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBarView = actionBarView;
    this.backButton = backButton;
    this.downloadButton = downloadButton;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.webView = webView;
  }

  public static SleepReportPdfBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SleepReportPdfBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (SleepReportPdfBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sleep_report_pdf_view, root, attachToRoot, component);
  }
}
