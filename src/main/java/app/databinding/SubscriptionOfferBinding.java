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
 * Holds direct references to the views of one layout plus the LifestyleTrendsViewModel bound to
 * it. Subclasses supply the views and implement setViewModel; this class only stores them.
 */
public abstract class SubscriptionOfferBinding extends ViewDataBinding {

    @NonNull
    public final Button button;

    @NonNull
    public final View view;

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
    public final ImageView imageView;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final ImageView imageView4;

    @NonNull
    public final ProgressBar loadingContainer;

    @NonNull
    public final View view2;

    @NonNull
    public final ImageView imageView5;

    @NonNull
    public final ImageView imageView6;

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
    public final TextView textView10;

    @NonNull
    public final TextView textView11;

    @NonNull
    public final TextView offerCaption;

    @NonNull
    public final TextView textView13;

    @NonNull
    public final TextView offerTitle;

    @NonNull
    public final TextView textView15;

    @NonNull
    public final TextView textView16;

    @NonNull
    public final TextView textView17;

    @NonNull
    public final TextView textView18;

    @NonNull
    public final TextView textView19;

    @NonNull
    public final TextView textView20;

    @NonNull
    public final TextView offerFooterLabel;

    @NonNull
    public final TextView textView22;

    @NonNull
    public final TextView offerFinePrint;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final LineChart lineChart;

    @NonNull
    public final View view3;

    @NonNull
    public final ConstraintLayout constraintLayout2;


    /**
     * Holds whatever was last passed to setViewModel. It starts null and may be set back to null,
     * so code reading it must allow for that.
     */
    protected LifestyleTrendsViewModel viewModel;



    /**
     * Many parameters share a type (nine Guideline, twenty-three TextView, several ImageView and
     * View), so a subclass passing two of them in swapped order still compiles. Each argument must
     * line up with its field by position. localFieldCount goes to ViewDataBinding unchanged and
     * sets how many observable slots may be registered.
     */
    protected SubscriptionOfferBinding(Object bindingComponent, View root, int localFieldCount,
                                   Button button, View view, Guideline guideline, Guideline guideline2, Guideline guideline3,
                                   Guideline guideline4, Guideline guideline5, Guideline guideline6, Guideline guideline7, Guideline guideline8,
                                   Guideline guideline9, ImageView imageView, ConstraintLayout constraintLayout, ImageView imageView2, ImageView imageView3,
                                   ImageView imageView4, ProgressBar loadingContainer, View view2, ImageView imageView5, ImageView imageView6,
                                   TextView titleLabel, TextView textView2, TextView textView3, TextView fridayLabel, TextView textView5,
                                   TextView textView6, TextView subtitleText2, TextView textView8, TextView conditionsText, TextView textView10,
                                   TextView textView11, TextView offerCaption, TextView textView13, TextView offerTitle, TextView textView15,
                                   TextView textView16, TextView textView17, TextView textView18, TextView textView19, TextView textView20,
                                   TextView offerFooterLabel, TextView textView22, TextView offerFinePrint, RelativeLayout relativeLayout, LineChart lineChart,
                                   View view3, ConstraintLayout constraintLayout2) {
        // The superclass must be constructed first; only then can the final fields below be
        // assigned.
        super(bindingComponent, root, localFieldCount);
        this.button = button;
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
        this.imageView = imageView;
        this.constraintLayout = constraintLayout;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.loadingContainer = loadingContainer;
        this.view2 = view2;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.titleLabel = titleLabel;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.fridayLabel = fridayLabel;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.subtitleText2 = subtitleText2;
        this.textView8 = textView8;
        this.conditionsText = conditionsText;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.offerCaption = offerCaption;
        this.textView13 = textView13;
        this.offerTitle = offerTitle;
        this.textView15 = textView15;
        this.textView16 = textView16;
        this.textView17 = textView17;
        this.textView18 = textView18;
        this.textView19 = textView19;
        this.textView20 = textView20;
        this.offerFooterLabel = offerFooterLabel;
        this.textView22 = textView22;
        this.offerFinePrint = offerFinePrint;
        this.relativeLayout = relativeLayout;
        this.lineChart = lineChart;
        this.view3 = view3;
        this.constraintLayout2 = constraintLayout2;
    }

    /**
     * Accepts null, so implementations must handle an absent model.
     */
    public abstract void setViewModel(@Nullable LifestyleTrendsViewModel viewModel);

    public LifestyleTrendsViewModel getViewModel() {
        return viewModel;
    }


}
