/*
 * Declares the abstract binding for a layout that combines offer texts, a close icon, four stepper
 * icons, a loading ProgressBar, nine ConstraintLayout guidelines and a LineChart, all held as
 * final view references. The protected constructor receives every view already located by a
 * subclass, passes the root and observer count to ViewDataBinding, and stores each view in its
 * matching field. The bound model is a LifestyleTrendsViewModel: subclasses implement setViewModel
 * and may fill the protected viewModel field, which getViewModel returns as is.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.ixnevex.drive.ui.lifestyleTrends.LifestyleTrendsViewModel;

/**
 * Holds the views only; setViewModel and the ViewDataBinding callbacks are left to a subclass.
 */
public abstract class SubscriptionOfferBinding extends ViewDataBinding {

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final View view;

    /**
     * The nine Guideline fields are ConstraintLayout positioning helpers; they are exposed like
     * the other views but draw nothing themselves.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final Guideline guideline2;

    @NonNull
    public final Guideline guideline3;

    @NonNull
    public final Guideline guideline4;

    @NonNull
    public final Guideline guideline5;

    @NonNull
    public final Guideline guideline6;

    @NonNull
    public final Guideline guideline7;

    @NonNull
    public final Guideline guideline8;

    @NonNull
    public final Guideline guideline9;

    @NonNull
    public final ImageView billingTermsLink;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final ImageView stepperIconOne;

    @NonNull
    public final ImageView stepperIconTwo;

    @NonNull
    public final ImageView stepperIconThree;

    @NonNull
    public final ProgressBar loadingContainer;

    @NonNull
    public final View view2;

    @NonNull
    public final ImageView stepperIconFour;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final TextView titleLabel;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView fridayLabel;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final TextView textView6;

    @NonNull
    public final TextView subtitleText2;

    @NonNull
    public final TextView textView8;

    @NonNull
    public final TextView conditionsText;

    @NonNull
    public final TextView annualOfferText;

    @NonNull
    public final TextView textView11;

    @NonNull
    public final TextView offerCaption;

    @NonNull
    public final TextView textView13;

    @NonNull
    public final TextView offerTitle;

    @NonNull
    public final TextView offerSubtitle;

    @NonNull
    public final TextView offersTitle;

    @NonNull
    public final TextView tvTrendOne;

    @NonNull
    public final TextView offerPriceLabel;

    @NonNull
    public final TextView offerDetailLabel;

    @NonNull
    public final TextView textView20;

    @NonNull
    public final TextView offerFooterLabel;

    @NonNull
    public final TextView textView22;

    @NonNull
    public final TextView offerFinePrint;

    @NonNull
    public final RelativeLayout specialOfferContainer;

    /**
     * A LineChart from the charting library; it is stored like the other views, and nothing in
     * this class gives it data.
     */
    @NonNull
    public final LineChart viewGraph;

    /**
     * bottomSpacer, view and view2 are typed as plain View, so only View methods are available on
     * them without a cast.
     */
    @NonNull
    public final View bottomSpacer;

    @NonNull
    public final ConstraintLayout constraintLayout2;


    /**
     * Null until a subclass stores a model. It is protected so the subclass's setViewModel can
     * write it and its binding code can read it.
     */
    protected LifestyleTrendsViewModel viewModel;



    /**
     * The parameter order is the contract a subclass follows when it turns its slot array into
     * arguments. Passing views in a different order stores them under the wrong names, or fails at
     * the subclass's casts.
     */
    protected SubscriptionOfferBinding(Object bindingComponent, View root, int localFieldCount,
                                   Button primaryButton, View view, Guideline guideline, Guideline guideline2, Guideline guideline3,
                                   Guideline guideline4, Guideline guideline5, Guideline guideline6, Guideline guideline7, Guideline guideline8,
                                   Guideline guideline9, ImageView billingTermsLink, ConstraintLayout constraintLayout, ImageView stepperIconOne, ImageView stepperIconTwo,
                                   ImageView stepperIconThree, ProgressBar loadingContainer, View view2, ImageView stepperIconFour, ImageView closeIcon,
                                   TextView titleLabel, TextView textView2, TextView textView3, TextView fridayLabel, TextView textView5,
                                   TextView textView6, TextView subtitleText2, TextView textView8, TextView conditionsText, TextView annualOfferText,
                                   TextView textView11, TextView offerCaption, TextView textView13, TextView offerTitle, TextView offerSubtitle,
                                   TextView offersTitle, TextView tvTrendOne, TextView offerPriceLabel, TextView offerDetailLabel, TextView textView20,
                                   TextView offerFooterLabel, TextView textView22, TextView offerFinePrint, RelativeLayout specialOfferContainer, LineChart viewGraph,
                                   View bottomSpacer, ConstraintLayout constraintLayout2) {
        // localFieldCount sets how many observable objects the subclass may register; root is
        // passed through for the base class to manage.
        super(bindingComponent, root, localFieldCount);
        // The assignments only copy references; the views are owned by the inflated layout under
        // root.
        this.primaryButton = primaryButton;
        this.view = view;
        this.guideline = guideline;
        this.guideline2 = guideline2;
        this.guideline3 = guideline3;
        this.guideline4 = guideline4;
        this.guideline5 = guideline5;
        this.guideline6 = guideline6;
        this.guideline7 = guideline7;
        this.guideline8 = guideline8;
        this.guideline9 = guideline9;
        this.billingTermsLink = billingTermsLink;
        this.constraintLayout = constraintLayout;
        this.stepperIconOne = stepperIconOne;
        this.stepperIconTwo = stepperIconTwo;
        this.stepperIconThree = stepperIconThree;
        this.loadingContainer = loadingContainer;
        this.view2 = view2;
        this.stepperIconFour = stepperIconFour;
        this.closeIcon = closeIcon;
        this.titleLabel = titleLabel;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.fridayLabel = fridayLabel;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.subtitleText2 = subtitleText2;
        this.textView8 = textView8;
        this.conditionsText = conditionsText;
        this.annualOfferText = annualOfferText;
        this.textView11 = textView11;
        this.offerCaption = offerCaption;
        this.textView13 = textView13;
        this.offerTitle = offerTitle;
        this.offerSubtitle = offerSubtitle;
        this.offersTitle = offersTitle;
        this.tvTrendOne = tvTrendOne;
        this.offerPriceLabel = offerPriceLabel;
        this.offerDetailLabel = offerDetailLabel;
        this.textView20 = textView20;
        this.offerFooterLabel = offerFooterLabel;
        this.textView22 = textView22;
        this.offerFinePrint = offerFinePrint;
        this.specialOfferContainer = specialOfferContainer;
        this.viewGraph = viewGraph;
        this.bottomSpacer = bottomSpacer;
        this.constraintLayout2 = constraintLayout2;
    }

    /**
     * Contract for attaching the model; what a subclass observes and when it rebinds is decided
     * there, and null is permitted by the annotation.
     */
    public abstract void setViewModel(@Nullable LifestyleTrendsViewModel viewModel);

    /**
     * Returns the field directly, so it is null until a setViewModel implementation stores a
     * model.
     */
    public LifestyleTrendsViewModel getViewModel() {
        return viewModel;
    }


}
