/*
 * Declares the views of the delete-account survey layout as public final fields and holds a
 * DeleteAccountViewModel reference for subclasses. Both static inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.fragment_delete_account_survey, which inflates the
 * layout and returns its binding; the shorter overload only supplies the default binding
 * component. The views are located and the view model is handled by a concrete subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnevex.drive.R;

import ui.deleteaccount.DeleteAccountViewModel;

public abstract class DeleteAccountSurveyBinding extends ViewDataBinding{
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final AppCompatImageView backImage;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final AppCompatEditText otherReasonEdit;
    @NonNull
    public final AppCompatTextView questionText;
    @NonNull
    public final ConstraintLayout questionLayout;
    @NonNull
    public final AppCompatTextView descriptionText;
    @NonNull
    public final ConstraintLayout optionsLayout;
    @NonNull
    public final RadioButton reasonRadio1;
    @NonNull
    public final RadioButton reasonRadio2;
    @NonNull
    public final RadioButton reasonRadio3;
    @NonNull
    public final RadioButton reasonRadio4;
    @NonNull
    public final RadioButton reasonRadio5;
    @NonNull
    public final RadioGroup optionGroup;
    /**
     * This class never assigns the field itself; it stays null until a subclass sets it, and
     * getViewModel returns it as is.
     */
    protected DeleteAccountViewModel mViewModel;

    /**
     * Views arrive already located by the subclass. After the base class is set up with the
     * component, root and local field count, each view is stored in the field of the same name, so
     * the argument order must match this parameter list.
     */
    protected DeleteAccountSurveyBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          Button primaryButton, AppCompatImageView backImage,
                                          Button secondaryButton, AppCompatEditText otherReasonEdit,
                                          AppCompatTextView questionText, ConstraintLayout questionLayout,
                                          AppCompatTextView descriptionText, ConstraintLayout optionsLayout,
                                          RadioButton reasonRadio1, RadioButton reasonRadio2,
                                          RadioButton reasonRadio3, RadioButton reasonRadio4,
                                          RadioButton reasonRadio5, RadioGroup optionGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.backImage = backImage;
        this.secondaryButton = secondaryButton;
        this.otherReasonEdit = otherReasonEdit;
        this.questionText = questionText;
        this.questionLayout = questionLayout;
        this.descriptionText = descriptionText;
        this.optionsLayout = optionsLayout;
        this.reasonRadio1 = reasonRadio1;
        this.reasonRadio2 = reasonRadio2;
        this.reasonRadio3 = reasonRadio3;
        this.reasonRadio4 = reasonRadio4;
        this.reasonRadio5 = reasonRadio5;
        this.optionGroup = optionGroup;
    }

    /**
     * Implemented by the concrete subclass; the base class has no logic for it.
     */
    public abstract void setViewModel(@Nullable DeleteAccountViewModel viewModel);

    public DeleteAccountViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DeleteAccountSurveyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil. With a null root nothing is attached,
        // and attachToRoot has no effect.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DeleteAccountSurveyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Deprecated overload that does the actual inflation; the component may be null.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_delete_account_survey, root, attachToRoot, component);
    }
}
