/*
 * Abstract binding that holds the views of a solutions layout and nothing else. These are start
 * and end guidelines, nine icons, six texts, two text switchers, title, subtitle and body text, a
 * progress bar, a divider, a WebView and seven stepper images. Every field is final and set once
 * in the constructor, and all but the seven ivStepper fields are marked non-null.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class BaseSolutionsBinding extends ViewDataBinding {
    @NonNull
    public final Guideline guidelineEnd;
    @NonNull
    public final Guideline guidelineStart;
    @NonNull
    public final ImageView iconEight;
    @NonNull
    public final ImageView iconFive;
    @NonNull
    public final ImageView iconFour;
    @NonNull
    public final ImageView iconNine;
    @NonNull
    public final ImageView iconOne;
    @NonNull
    public final ImageView iconSeven;
    @NonNull
    public final ImageView iconSix;
    @NonNull
    public final ImageView iconThree;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * The two TextSwitchers are kept apart from the plain TextViews. In the constructor they come
     * right after the progress bar and right after textOne.
     */
    @NonNull
    public final TextSwitcher textSwitcherOne;
    @NonNull
    public final ImageView iconTwo;
    @NonNull
    public final TextView textFive;
    @NonNull
    public final TextView textFour;
    @NonNull
    public final TextView textOne;
    @NonNull
    public final TextSwitcher textSwitcherTwo;
    @NonNull
    public final TextView textSix;
    @NonNull
    public final TextView textThree;
    @NonNull
    public final TextView textTwo;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView bodyText;
    @NonNull
    public final View divider;
    @NonNull
    public final WebView webView;
    public final ImageView ivStepper1;
    public final ImageView ivStepper2;
    public final ImageView ivStepper3;
    public final ImageView ivStepper4;
    public final ImageView ivStepper5;
    public final ImageView ivStepper6;
    public final ImageView ivStepper7;

    /**
     * Arguments bind by position. The icons come in the order eight, five, four, nine, one, seven,
     * six, three, with iconTwo placed after textSwitcherOne, and the steppers come last.
     * Same-typed neighbours can be swapped without a compile error, so keep every caller's order
     * matched to this list.
     */
    protected BaseSolutionsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Guideline guidelineEnd, Guideline guidelineStart, ImageView iconEight
        , ImageView iconFive, ImageView iconFour, ImageView iconNine, ImageView iconOne
        , ImageView iconSeven, ImageView iconSix, ImageView iconThree
        , ProgressBar progressBar, TextSwitcher textSwitcherOne, ImageView iconTwo, TextView textFive
        , TextView textFour, TextView textOne, TextSwitcher textSwitcherTwo, TextView textSix, TextView textThree
        , TextView textTwo, TextView subtitleText, TextView titleText, TextView bodyText, View divider
        , WebView webView, ImageView ivStepper1, ImageView ivStepper2, ImageView ivStepper3, ImageView ivStepper4, ImageView ivStepper5, ImageView ivStepper6, ImageView ivStepper7
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The stepper images are assigned first. This order has no effect, because each final
        // field is written once and nothing here reads them.
        this.ivStepper1 = ivStepper1;
        this.ivStepper2 = ivStepper2;
        this.ivStepper3 = ivStepper3;
        this.ivStepper4 = ivStepper4;
        this.ivStepper5 = ivStepper5;
        this.ivStepper6 = ivStepper6;
        this.ivStepper7 = ivStepper7;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.iconEight = iconEight;
        this.iconFive = iconFive;
        this.iconFour = iconFour;
        this.iconNine = iconNine;
        this.iconOne = iconOne;
        this.iconSeven = iconSeven;
        this.iconSix = iconSix;
        this.iconThree = iconThree;
        this.progressBar = progressBar;
        this.textSwitcherOne = textSwitcherOne;
        this.iconTwo = iconTwo;
        this.textFive = textFive;
        this.textFour = textFour;
        this.textOne = textOne;
        this.textSwitcherTwo = textSwitcherTwo;
        this.textSix = textSix;
        this.textThree = textThree;
        this.textTwo = textTwo;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.divider = divider;
        this.webView = webView;
    }

}
