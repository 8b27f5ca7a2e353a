/*
 * Declares typed fields for a weekly graph layout made of five matching columns plus one divider
 * view. Each column has a root layout, a score text, a vertical progress bar and a day-letter
 * text. A concrete subclass passes the resolved views to the protected constructor. The static
 * inflate methods create that subclass for the weekly graph layout. No variables, dirty state or
 * binding logic are declared here.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class WeeklyGraphViewBinding extends ViewDataBinding {

  public final View divider;

  public final TextView weekOneDayLetter;

  public final RelativeLayout weekOneRoot;

  public final TextView weekOneScore;

  public final ProgressBar weekOneVerticalProgressbar;

  public final TextView weekTwoDayLetter;

  public final RelativeLayout weekTwoRoot;

  public final TextView weekTwoScore;

  public final ProgressBar weekTwoVerticalProgressbar;

  public final TextView weekThreeDayLetter;

  public final RelativeLayout weekThreeRoot;

  public final TextView weekThreeScore;

  public final ProgressBar weekThreeVerticalProgressbar;

  public final TextView weekFourDayLetter;

  public final RelativeLayout weekFourRoot;

  public final TextView weekFourScore;

  public final ProgressBar weekFourVerticalProgressbar;

  public final TextView weekFiveDayLetter;

  public final RelativeLayout weekFiveRoot;

  public final TextView weekFiveScore;

  public final ProgressBar weekFiveVerticalProgressbar;

  /**
   * Parameters are grouped per column in the order day letter, root, score, progress bar, repeated
   * for columns one to five. The body assigns them field by field in the same order. A misplaced
   * argument of the same type therefore compiles and silently binds the wrong column.
   */
  protected WeeklyGraphViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, TextView weekOneDayLetter, RelativeLayout weekOneRoot, TextView weekOneScore,
      ProgressBar weekOneVerticalProgressbar, TextView weekTwoDayLetter, RelativeLayout weekTwoRoot, TextView weekTwoScore,
      ProgressBar weekTwoVerticalProgressbar, TextView weekThreeDayLetter, RelativeLayout weekThreeRoot,
      TextView weekThreeScore, ProgressBar weekThreeVerticalProgressbar, TextView weekFourDayLetter,
      RelativeLayout weekFourRoot, TextView weekFourScore, ProgressBar weekFourVerticalProgressbar,
      TextView weekFiveDayLetter, RelativeLayout weekFiveRoot, TextView weekFiveScore,
      ProgressBar weekFiveVerticalProgressbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.weekOneDayLetter = weekOneDayLetter;
    this.weekOneRoot = weekOneRoot;
    this.weekOneScore = weekOneScore;
    this.weekOneVerticalProgressbar = weekOneVerticalProgressbar;
    this.weekTwoDayLetter = weekTwoDayLetter;
    this.weekTwoRoot = weekTwoRoot;
    this.weekTwoScore = weekTwoScore;
    this.weekTwoVerticalProgressbar = weekTwoVerticalProgressbar;
    this.weekThreeDayLetter = weekThreeDayLetter;
    this.weekThreeRoot = weekThreeRoot;
    this.weekThreeScore = weekThreeScore;
    this.weekThreeVerticalProgressbar = weekThreeVerticalProgressbar;
    this.weekFourDayLetter = weekFourDayLetter;
    this.weekFourRoot = weekFourRoot;
    this.weekFourScore = weekFourScore;
    this.weekFourVerticalProgressbar = weekFourVerticalProgressbar;
    this.weekFiveDayLetter = weekFiveDayLetter;
    this.weekFiveRoot = weekFiveRoot;
    this.weekFiveScore = weekFiveScore;
    this.weekFiveVerticalProgressbar = weekFiveVerticalProgressbar;
  }

  /**
   * Uses the default component from DataBindingUtil, so any binding adapters it supplies apply to
   * this layout.
   */
  public static WeeklyGraphViewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeeklyGraphViewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // inflateInternal inflates the weekly graph layout and returns its binding; attachToRoot
    // decides whether the new tree is added to root.
    return ViewDataBinding.<WeeklyGraphViewBinding>inflateInternal(inflater, com.ixnevex.drive.R.layout.graph_weekly_view, root, attachToRoot, component);
  }
}
