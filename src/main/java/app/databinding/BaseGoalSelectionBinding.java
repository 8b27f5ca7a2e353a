/*
 * Abstract binding for the goal-selection layout that holds its list, a next button and three
 * option texts, plus a GoalSelectionViewModel slot. Callers get an instance through
 * inflateGoalSelection, which inflates R.layout.fragment_goal_selection and returns the subclass
 * the data-binding library maps to that layout. That subclass implements setViewModel and can keep
 * the model in mViewModel, which getViewModel reads back.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnevex.drive.R;

import goalselection.GoalSelectionViewModel;

public abstract class BaseGoalSelectionBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView goalList;
    @NonNull
    public final Button nextButton;
    @NonNull
    public final AppCompatTextView optionOneText;
    @NonNull
    public final AppCompatTextView optionThreeText;
    @NonNull
    public final AppCompatTextView optionTwoText;
    /**
     * Null until something assigns it, usually the subclass's setViewModel; getViewModel returns
     * it as is.
     */
    protected GoalSelectionViewModel mViewModel;

    protected BaseGoalSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button nextButton, AppCompatTextView optionOneText, AppCompatTextView optionTwoText
        , AppCompatTextView optionThreeText, RecyclerView goalList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.goalList = goalList;
        this.nextButton = nextButton;
        this.optionOneText = optionOneText;
        this.optionTwoText = optionTwoText;
        this.optionThreeText = optionThreeText;
    }

    public abstract void setViewModel(@Nullable GoalSelectionViewModel viewModel);


    public GoalSelectionViewModel getViewModel() {

        return mViewModel;

    }

    @NonNull
    public static BaseGoalSelectionBinding inflateGoalSelection(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the library's default component, so any binding adapters registered there apply.
        // attachToRoot only adds the inflated view to root when root is non-null.
        return inflateGoalSelection(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BaseGoalSelectionBinding inflateGoalSelection(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Delegates to the library's inflateInternal with the fixed goal-selection layout id and
        // casts the result to this base type. Each call inflates a new view tree, so every call
        // returns a separate binding.
        return ViewDataBinding.<BaseGoalSelectionBinding>inflateInternal(inflater, R.layout.fragment_goal_selection, root, attachToRoot, component);
    }
}
