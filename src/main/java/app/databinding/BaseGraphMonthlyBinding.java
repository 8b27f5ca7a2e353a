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

/**
 * Binding for graph_monthly_view. It has six rows, each a RelativeLayout with a label, value and
 * progress bar, plus a divider.
 */
public abstract class BaseGraphMonthlyBinding extends ViewDataBinding {
    @NonNull
    public final TextView labelFiveText;
    @NonNull
    public final RelativeLayout rowFiveLayout;
    @NonNull
    public final ProgressBar progressFiveBar;
    @NonNull
    public final TextView valueFiveText;
    @NonNull
    public final TextView labelFourText;
    @NonNull
    public final RelativeLayout rowFourLayout;
    @NonNull
    public final ProgressBar progressFourBar;
    @NonNull
    public final TextView valueFourText;
    @NonNull
    public final TextView labelOneText;
    @NonNull
    public final RelativeLayout rowOneLayout;
    @NonNull
    public final ProgressBar progressOneBar;
    @NonNull
    public final TextView valueOneText;
    @NonNull
    public final TextView labelSixText;
    @NonNull
    public final RelativeLayout rowSixLayout;
    @NonNull
    public final ProgressBar progressSixBar;
    @NonNull
    public final TextView valueSixText;
    @NonNull
    public final TextView labelThreeText;
    @NonNull
    public final RelativeLayout rowThreeLayout;
    @NonNull
    public final ProgressBar progressThreeBar;
    @NonNull
    public final TextView valueThreeText;
    @NonNull
    public final TextView labelTwoText;
    @NonNull
    public final RelativeLayout rowTwoLayout;
    @NonNull
    public final ProgressBar progressTwoBar;
    @NonNull
    public final TextView valueTwoText;
    @NonNull
    public final View divider;

    /**
     * Each row's parameters come as label, layout, value, progress, while fields are assigned
     * label, layout, progress, value. Rows are passed five, four, one, six, three, two. Callers
     * must match this order, since same-typed neighbours swap without a compile error.
     */
    protected BaseGraphMonthlyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView labelFiveText, RelativeLayout rowFiveLayout, TextView valueFiveText,
        ProgressBar progressFiveBar, TextView labelFourText, RelativeLayout rowFourLayout,
        TextView valueFourText, ProgressBar progressFourBar, TextView labelOneText,
        RelativeLayout rowOneLayout, TextView valueOneText, ProgressBar progressOneBar,
        TextView labelSixText, RelativeLayout rowSixLayout, TextView valueSixText,
        ProgressBar progressSixBar, TextView labelThreeText, RelativeLayout rowThreeLayout,
        TextView valueThreeText, ProgressBar progressThreeBar, TextView labelTwoText,
        RelativeLayout rowTwoLayout, TextView valueTwoText, ProgressBar progressTwoBar, View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelFiveText = labelFiveText;
        this.rowFiveLayout = rowFiveLayout;
        this.progressFiveBar = progressFiveBar;
        this.valueFiveText = valueFiveText;
        this.labelFourText = labelFourText;
        this.rowFourLayout = rowFourLayout;
        this.progressFourBar = progressFourBar;
        this.valueFourText = valueFourText;
        this.labelOneText = labelOneText;
        this.rowOneLayout = rowOneLayout;
        this.progressOneBar = progressOneBar;
        this.valueOneText = valueOneText;
        this.labelSixText = labelSixText;
        this.rowSixLayout = rowSixLayout;
        this.progressSixBar = progressSixBar;
        this.valueSixText = valueSixText;
        this.labelThreeText = labelThreeText;
        this.rowThreeLayout = rowThreeLayout;
        this.progressThreeBar = progressThreeBar;
        this.valueThreeText = valueThreeText;
        this.labelTwoText = labelTwoText;
        this.rowTwoLayout = rowTwoLayout;
        this.progressTwoBar = progressTwoBar;
        this.valueTwoText = valueTwoText;
        this.divider = divider;
    }

    @NonNull
    public static BaseGraphMonthlyBinding inflateMonthlyView(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set on DataBindingUtil.
        return inflateMonthlyView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BaseGraphMonthlyBinding inflateMonthlyView(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id decides which binding inflateInternal builds. Changing it to another
        // layout breaks the cast to this type at run time.
        return ViewDataBinding.<BaseGraphMonthlyBinding>inflateInternal(inflater, R.layout.graph_monthly_view, root, attachToRoot, component);
    }
}
