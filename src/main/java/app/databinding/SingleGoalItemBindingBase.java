/*
 * Declares the goal row's shared surface: the goalContainer view, the goal last passed to setGoal,
 * and inflate overloads that build the row from item_single_goal. Subclasses supply setGoal, and
 * getGoal returns whatever they stored in mGoal, which is null until one is stored.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixnevex.drive.R;
import com.ixnevex.drive.models.SelectableGoal;

/**
 * Views of one goal row (item_single_goal); the row shows whether its goal is selected.
 */
public abstract class SingleGoalItemBindingBase extends ViewDataBinding {

    @NonNull
    public final LinearLayout goalContainer;

    /**
     * Protected so a subclass's setGoal can store the goal; its bindings read from here.
     */
    @Nullable
    protected SelectableGoal mGoal;

    protected SingleGoalItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout goalContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.goalContainer = goalContainer;
    }

    public abstract void setGoal(@Nullable SelectableGoal goal);

    @Nullable
    public SelectableGoal getGoal() {
        // Returns the stored reference as is, with no rebind or copy.
        return mGoal;
    }

    @NonNull
    public static SingleGoalItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the default binding component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SingleGoalItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Inflates item_single_goal; the returned object is the concrete binding the library maps
        // to that layout, typed as this base class.
        return ViewDataBinding.<SingleGoalItemBindingBase>inflateInternal(inflater, R.layout.item_single_goal, root,
                attachToRoot, component);
    }
}
