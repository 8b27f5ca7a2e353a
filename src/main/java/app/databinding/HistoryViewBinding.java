/*
 * Declares typed fields for the views of the history screen layout and one untyped layout
 * variable. Static inflate methods create the concrete binding for that layout through
 * DataBindingUtil. A subclass resolves the views and passes them to the protected constructor,
 * which stores each one in the field of the same name. This class keeps no dirty state and
 * schedules no rebinds itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class HistoryViewBinding extends ViewDataBinding {

  public final TextView headerText;

  public final WebView auraSleepscore;

  public final View separator;

  public final AppCompatTextView subtitleText;

  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public final RelativeLayout headerRow;

  public final TextView nightlyDateRange;

  public final FrameLayout fragment;

  public final ImageView leftButton;

  public final ImageView nightlyScrollRight;

  public final ProgressBar progressBar;

  public final ProgressBar averageProgress;

  public final TextView averageText;

  public final RelativeLayout contentRowOne;

  public final RelativeLayout contentRowTwo;

  public final RelativeLayout contentRowThree;

  public final RelativeLayout contentRowFour;

  public final TextView auraLabel;

  public final ImageView ivPremiumBadge;

  public final LinearLayout layoutTotalRecordingTimeProgressContainer;

  public final ImageView viewTrendsBadge;

  public final View viewTrendsButton;

  /** The layout variable {@code fragment}: the screen whose arrows the layout's clicks call. */
  protected Object mFragment;

  /**
   * Only stores the variable; it neither marks the binding dirty nor requests a rebind.
   */
  public void setFragment(Object fragment) {
    mFragment = fragment;
  }

  /**
   * Views arrive in this parameter order and are stored by name. Two arguments of the same type,
   * such as the two ProgressBars or the four content rows, can therefore be swapped without a
   * compile error and bind the wrong view.
   */
  protected HistoryViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerText, WebView auraSleepscore, View separator, AppCompatTextView subtitleText,
      ImageView leftIcon, ImageView rightIcon, RelativeLayout headerRow, TextView nightlyDateRange,
      FrameLayout fragment, ImageView leftButton, ImageView nightlyScrollRight,
      ProgressBar progressBar, ProgressBar averageProgress, TextView averageText,
      RelativeLayout contentRowOne, RelativeLayout contentRowTwo, RelativeLayout contentRowThree,
      RelativeLayout contentRowFour, TextView auraLabel, ImageView ivPremiumBadge, LinearLayout layoutTotalRecordingTimeProgressContainer, ImageView viewTrendsBadge, View viewTrendsButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.auraLabel = auraLabel;
    this.ivPremiumBadge = ivPremiumBadge;
    this.layoutTotalRecordingTimeProgressContainer = layoutTotalRecordingTimeProgressContainer;
    this.viewTrendsBadge = viewTrendsBadge;
    this.viewTrendsButton = viewTrendsButton;
    this.headerText = headerText;
    this.auraSleepscore = auraSleepscore;
    this.separator = separator;
    this.subtitleText = subtitleText;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.headerRow = headerRow;
    this.nightlyDateRange = nightlyDateRange;
    // This field holds the FrameLayout view and is distinct from the layout variable mFragment,
    // which is set through setFragment.
    this.fragment = fragment;
    this.leftButton = leftButton;
    this.nightlyScrollRight = nightlyScrollRight;
    this.progressBar = progressBar;
    this.averageProgress = averageProgress;
    this.averageText = averageText;
    this.contentRowOne = contentRowOne;
    this.contentRowTwo = contentRowTwo;
    this.contentRowThree = contentRowThree;
    this.contentRowFour = contentRowFour;
  }

  /**
   * Delegates with the process-wide default DataBindingComponent; attachToRoot decides whether the
   * inflated tree is added to root.
   */
  public static HistoryViewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HistoryViewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // inflateInternal inflates the history layout and returns the binding created for it, cast to
    // this abstract type.
    return ViewDataBinding.<HistoryViewBinding>inflateInternal(inflater, com.ixnevex.drive.R.layout.fragment_history_view, root, attachToRoot, component);
  }
}
