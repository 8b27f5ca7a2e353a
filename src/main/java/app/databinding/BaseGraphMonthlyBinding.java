/*
 * Abstract binding for a monthly graph made of six month columns and one divider view. Each column
 * is a RelativeLayout root with a label, a score text and a vertical ProgressBar. All 25 views are
 * final, marked non-null and set once in the constructor. Callers get an instance through inflate,
 * which inflates R.layout.graph_monthly_view and returns the subclass bound to that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnevex.drive.R;

public abstract class BaseGraphMonthlyBinding extends ViewDataBinding {
    /**
     * Fields are grouped by month name in alphabetical order (five, four, one, six, three, two),
     * not calendar order. When wiring a column, check the month word rather than the field's
     * position.
     */
    @NonNull
    public final TextView monthFiveLabel;
    @NonNull
    public final RelativeLayout monthFiveRoot;
    @NonNull
    public final ProgressBar monthFiveVerticalProgressbar;
    @NonNull
    public final TextView monthFiveScore;
    @NonNull
    public final TextView monthFourLabel;
    @NonNull
    public final RelativeLayout monthFourRoot;
    @NonNull
    public final ProgressBar monthFourVerticalProgressbar;
    @NonNull
    public final TextView monthFourScore;
    @NonNull
    public final TextView monthOneLabel;
    @NonNull
    public final RelativeLayout monthOneRoot;
    @NonNull
    public final ProgressBar monthOneVerticalProgressbar;
    @NonNull
    public final TextView monthOneScore;
    @NonNull
    public final TextView monthSixLabel;
    @NonNull
    public final RelativeLayout monthSixRoot;
    @NonNull
    public final ProgressBar monthSixVerticalProgressbar;
    @NonNull
    public final TextView monthSixScore;
    @NonNull
    public final TextView monthThreeLabel;
    @NonNull
    public final RelativeLayout monthThreeRoot;
    @NonNull
    public final ProgressBar monthThreeVerticalProgressbar;
    @NonNull
    public final TextView monthThreeScore;
    @NonNull
    public final TextView monthTwoLabel;
    @NonNull
    public final RelativeLayout monthTwoRoot;
    @NonNull
    public final ProgressBar monthTwoVerticalProgressbar;
    @NonNull
    public final TextView monthTwoScore;
    /**
     * The only view not tied to a month; it is passed as the last constructor argument.
     */
    @NonNull
    public final View divider;

    /**
     * For each month the parameters run label, root, score, progress bar, which differs from the
     * field order. Label and score are both TextViews, so swapping them still compiles but puts
     * labels where scores belong.
     */
    protected BaseGraphMonthlyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView monthFiveLabel, RelativeLayout monthFiveRoot, TextView monthFiveScore,
        ProgressBar monthFiveVerticalProgressbar, TextView monthFourLabel, RelativeLayout monthFourRoot,
        TextView monthFourScore, ProgressBar monthFourVerticalProgressbar, TextView monthOneLabel,
        RelativeLayout monthOneRoot, TextView monthOneScore, ProgressBar monthOneVerticalProgressbar,
        TextView monthSixLabel, RelativeLayout monthSixRoot, TextView monthSixScore,
        ProgressBar monthSixVerticalProgressbar, TextView monthThreeLabel, RelativeLayout monthThreeRoot,
        TextView monthThreeScore, ProgressBar monthThreeVerticalProgressbar, TextView monthTwoLabel,
        RelativeLayout monthTwoRoot, TextView monthTwoScore, ProgressBar monthTwoVerticalProgressbar, View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.monthFiveLabel = monthFiveLabel;
        this.monthFiveRoot = monthFiveRoot;
        this.monthFiveVerticalProgressbar = monthFiveVerticalProgressbar;
        this.monthFiveScore = monthFiveScore;
        this.monthFourLabel = monthFourLabel;
        this.monthFourRoot = monthFourRoot;
        this.monthFourVerticalProgressbar = monthFourVerticalProgressbar;
        this.monthFourScore = monthFourScore;
        this.monthOneLabel = monthOneLabel;
        this.monthOneRoot = monthOneRoot;
        this.monthOneVerticalProgressbar = monthOneVerticalProgressbar;
        this.monthOneScore = monthOneScore;
        this.monthSixLabel = monthSixLabel;
        this.monthSixRoot = monthSixRoot;
        this.monthSixVerticalProgressbar = monthSixVerticalProgressbar;
        this.monthSixScore = monthSixScore;
        this.monthThreeLabel = monthThreeLabel;
        this.monthThreeRoot = monthThreeRoot;
        this.monthThreeVerticalProgressbar = monthThreeVerticalProgressbar;
        this.monthThreeScore = monthThreeScore;
        this.monthTwoLabel = monthTwoLabel;
        this.monthTwoRoot = monthTwoRoot;
        this.monthTwoVerticalProgressbar = monthTwoVerticalProgressbar;
        this.monthTwoScore = monthTwoScore;
        this.divider = divider;
    }

    @NonNull
    public static BaseGraphMonthlyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true and a non-null root, the inflated layout is added to root. With a
        // null root the flag has no effect, and the layout params from the XML root are not
        // applied.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BaseGraphMonthlyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed, so each call inflates a fresh, independent view tree; nothing is
        // cached between calls.
        return ViewDataBinding.<BaseGraphMonthlyBinding>inflateInternal(inflater, R.layout.graph_monthly_view, root, attachToRoot, component);
    }
}
