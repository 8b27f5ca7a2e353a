/*
 * Exposes the action button, description text and questions RecyclerView of the
 * fragment_sleep_profile_questions layout, and inflates that layout. There are no binding
 * variables, so callers fill the views themselves.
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

public abstract class FragmentSleepZenviMexBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final AppCompatTextView descriptionText;
    @NonNull
    public final RecyclerView questionsRecycler;

    /**
     * Views are taken in the order button, description, list, and a subclass must pass them in
     * that order.
     */
    protected FragmentSleepZenviMexBinding(Object component, View root, int var, Button actionButton, AppCompatTextView descriptionText, RecyclerView questionsRecycler) {
        super(component, root, var);
        this.actionButton = actionButton;
        this.descriptionText = descriptionText;
        this.questionsRecycler = questionsRecycler;
    }

    @NonNull
    public static FragmentSleepZenviMexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the default binding component. With a null parent, the root is returned unattached.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSleepZenviMexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object object) {
        // The cast holds because the binding runtime creates this type's subclass for this layout.
        return (FragmentSleepZenviMexBinding)inflateInternal(inflater, R.layout.fragment_sleep_profile_questions, parent, attachToParent, object);
    }
}
