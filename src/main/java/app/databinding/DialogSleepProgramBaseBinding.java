/*
 * Declares the views of the sleep program offer dialog and a BillingInfo slot that a concrete
 * subclass fills through setViewModel. The constructor only stores view references handed in by a
 * subclass. The inflate methods go through ViewDataBinding.inflateInternal with the
 * dialog_sleep_program_subscription layout, so the object returned is the concrete binding that
 * data binding maps to that layout. getViewModel returns whatever is currently held in
 * billingInfo.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixnevex.drive.R;
import com.ixnevex.drive.billing.BillingInfo;

/**
 * Views of the sleep program offer (dialog_sleep_program_subscription); the plan price is bound from the billing view model.
 */
public abstract class DialogSleepProgramBaseBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout dialogSleepProgramBottomContainer;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ImageView dialogSleepProgramDescriptionImage;

    @NonNull
    public final Button enrollNowButton;

    @NonNull
    public final AppCompatTextView seeHowItWorksButton;

    @NonNull
    public final ImageView dialogSleepProgramLogo;

    @NonNull
    public final AppCompatTextView dialogSleepProgramMainDescription;

    @NonNull
    public final LinearLayoutCompat dialogSleepProgramPlanPriceContainer;

    @NonNull
    public final TextView privacyPolicyButton;

    @NonNull
    public final TextView termsOfServiceButton;

    @NonNull
    public final ConstraintLayout dialogSleepProgramTopContainer;

    @NonNull
    public final AppCompatTextView priceText;

    /**
     * Protected so that a subclass's setViewModel can write it. It stays null until a model is
     * set.
     */
    @Nullable
    protected BillingInfo billingInfo;

    /**
     * The _localFieldCount goes straight to ViewDataBinding. It is the number of observable slots
     * the subclass tracks, and the twelve views follow in a fixed order the subclass has to match.
     */
    protected DialogSleepProgramBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout dialogSleepProgramBottomContainer,
            ImageView closeButton,
            ImageView dialogSleepProgramDescriptionImage,
            Button enrollNowButton,
            AppCompatTextView seeHowItWorksButton,
            ImageView dialogSleepProgramLogo,
            AppCompatTextView dialogSleepProgramMainDescription,
            LinearLayoutCompat dialogSleepProgramPlanPriceContainer,
            TextView privacyPolicyButton,
            TextView termsOfServiceButton,
            ConstraintLayout dialogSleepProgramTopContainer,
            AppCompatTextView priceText) {
        // Several parameters share a type (two ConstraintLayouts, three ImageViews, three
        // AppCompatTextViews, two TextViews). Swapping two of them compiles but stores the wrong
        // view in a field.
        super(_bindingComponent, _root, _localFieldCount);
        this.dialogSleepProgramBottomContainer = dialogSleepProgramBottomContainer;
        this.closeButton = closeButton;
        this.dialogSleepProgramDescriptionImage = dialogSleepProgramDescriptionImage;
        this.enrollNowButton = enrollNowButton;
        this.seeHowItWorksButton = seeHowItWorksButton;
        this.dialogSleepProgramLogo = dialogSleepProgramLogo;
        this.dialogSleepProgramMainDescription = dialogSleepProgramMainDescription;
        this.dialogSleepProgramPlanPriceContainer = dialogSleepProgramPlanPriceContainer;
        this.privacyPolicyButton = privacyPolicyButton;
        this.termsOfServiceButton = termsOfServiceButton;
        this.dialogSleepProgramTopContainer = dialogSleepProgramTopContainer;
        this.priceText = priceText;
    }

    /**
     * Only a subclass implements this. getViewModel reads billingInfo, so an implementation that
     * does not assign that field leaves the getter returning null.
     */
    public abstract void setViewModel(@Nullable BillingInfo billingInfo);

    @Nullable
    public BillingInfo getViewModel() {
        return billingInfo;
    }

    @NonNull
    public static DialogSleepProgramBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent from DataBindingUtil, which is null
        // unless the app set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSleepProgramBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // The layout id fixes which concrete binding is created. attachToRoot is passed on to the
        // inflater, so with false the root ViewGroup only supplies layout params.
        return ViewDataBinding.<DialogSleepProgramBaseBinding>inflateInternal(inflater, R.layout.dialog_sleep_program_subscription, root,
                attachToRoot, component);
    }
}
