package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holds a divider and five day rows, each with a label, a row container, a score text and a
 * progress bar.
 */
public abstract class WeeklyGraphViewBinding extends ViewDataBinding {

  public final View divider;

  public final TextView dayOneLabel;

  public final RelativeLayout dayOneRow;

  public final TextView dayOneScore;

  public final ProgressBar dayOneBar;

  public final TextView dayTwoLabel;

  public final RelativeLayout dayTwoRow;

  public final TextView dayTwoScore;

  public final ProgressBar dayTwoBar;

  public final TextView dayThreeLabel;

  public final RelativeLayout dayThreeRow;

  public final TextView dayThreeScore;

  public final ProgressBar dayThreeBar;

  public final TextView dayFourLabel;

  public final RelativeLayout dayFourRow;

  public final TextView dayFourScore;

  public final ProgressBar dayFourBar;

  public final TextView dayFiveLabel;

  public final RelativeLayout dayFiveRow;

  public final TextView dayFiveScore;

  public final ProgressBar dayFiveBar;

  /**
   * After the leading divider, parameters repeat in groups of four per day: label, row, score,
   * bar. Subclasses must keep this order, because a swap between views of the same type still
   * compiles.
   */
  protected WeeklyGraphViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, TextView dayOneLabel, RelativeLayout dayOneRow, TextView dayOneScore,
      ProgressBar dayOneBar, TextView dayTwoLabel, RelativeLayout dayTwoRow, TextView dayTwoScore,
      ProgressBar dayTwoBar, TextView dayThreeLabel, RelativeLayout dayThreeRow,
      TextView dayThreeScore, ProgressBar dayThreeBar, TextView dayFourLabel,
      RelativeLayout dayFourRow, TextView dayFourScore, ProgressBar dayFourBar,
      TextView dayFiveLabel, RelativeLayout dayFiveRow, TextView dayFiveScore,
      ProgressBar dayFiveBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.dayOneLabel = dayOneLabel;
    this.dayOneRow = dayOneRow;
    this.dayOneScore = dayOneScore;
    this.dayOneBar = dayOneBar;
    this.dayTwoLabel = dayTwoLabel;
    this.dayTwoRow = dayTwoRow;
    this.dayTwoScore = dayTwoScore;
    this.dayTwoBar = dayTwoBar;
    this.dayThreeLabel = dayThreeLabel;
    this.dayThreeRow = dayThreeRow;
    this.dayThreeScore = dayThreeScore;
    this.dayThreeBar = dayThreeBar;
    this.dayFourLabel = dayFourLabel;
    this.dayFourRow = dayFourRow;
    this.dayFourScore = dayFourScore;
    this.dayFourBar = dayFourBar;
    this.dayFiveLabel = dayFiveLabel;
    this.dayFiveRow = dayFiveRow;
    this.dayFiveScore = dayFiveScore;
    this.dayFiveBar = dayFiveBar;
  }

  /**
   * Uses the default binding component. Use this overload unless a specific component is needed.
   */
  public static WeeklyGraphViewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeeklyGraphViewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Always inflates graph_weekly_view. attachToRoot decides whether the inflated view is added
    // to root or only takes root's layout parameters.
    return ViewDataBinding.<WeeklyGraphViewBinding>inflateInternal(inflater, com.ixnevex.drive.R.layout.graph_weekly_view, root, attachToRoot, component);
  }
}
