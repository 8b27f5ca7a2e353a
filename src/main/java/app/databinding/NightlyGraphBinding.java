/*
 * Gives callers typed references to every view of the weekday score graph, so code can write each
 * day's score, bar, badge and day letter without looking views up. Each view field is final and
 * set once by the protected constructor, which only a subclass can call because the class is
 * abstract. Instances come from the inflate overloads: the three-argument form supplies the
 * default binding component and forwards to the four-argument form, which has ViewDataBinding
 * inflate graph_nightly_view and build the binding. Nothing here reads data or updates a view; all
 * display changes go through the public fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixnevex.drive.R;

/**
 * Views of the nightly score graph (graph_nightly_view): one column per weekday with its score, bar, badge and date.
 */
public abstract class NightlyGraphBinding extends ViewDataBinding {

    /**
     * The Friday run of seven fields, from fridayBadge to fridayVerticalProgressbar with
     * nightlyText3 among them, forms one day column: badge, day letter, an extra text view, the
     * LinearLayout around the bar, the column's RelativeLayout root, the score text and the
     * vertical ProgressBar. Monday, Saturday, Sunday, Thursday, Tuesday and Wednesday repeat the
     * same seven-field shape below.
     */
    @NonNull
    public final TextView fridayBadge;

    @NonNull
    public final TextView fridayDayLetter;

    @NonNull
    public final TextView nightlyText3;

    /**
     * The bar's container is a separate LinearLayout from the ProgressBar it wraps, so hiding or
     * resizing one leaves the other as it was.
     */
    @NonNull
    public final LinearLayout fridayProgressbarContainer;

    @NonNull
    public final RelativeLayout fridayRoot;

    @NonNull
    public final TextView fridayScore;

    @NonNull
    public final ProgressBar fridayVerticalProgressbar;

    /**
     * Sits between the Friday and Monday runs but is not one of any day's seven fields.
     */
    @NonNull
    public final LinearLayout layoutContainer;

    /**
     * Monday run, same shape as Friday's, with nightlyText7 in the third place.
     */
    @NonNull
    public final TextView mondayBadge;

    @NonNull
    public final TextView mondayDayLetter;

    @NonNull
    public final TextView nightlyText7;

    @NonNull
    public final LinearLayout mondayProgressbarContainer;

    @NonNull
    public final RelativeLayout mondayRoot;

    @NonNull
    public final TextView mondayScore;

    @NonNull
    public final ProgressBar mondayVerticalProgressbar;

    /**
     * Not one of the seven per-day vertical bars; changing it leaves every day's bar untouched.
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Saturday run, with nightlyText11 in the third place.
     */
    @NonNull
    public final TextView saturdayBadge;

    @NonNull
    public final TextView saturdayDayLetter;

    @NonNull
    public final TextView nightlyText11;

    @NonNull
    public final LinearLayout saturdayProgressbarContainer;

    @NonNull
    public final RelativeLayout saturdayRoot;

    @NonNull
    public final TextView saturdayScore;

    @NonNull
    public final ProgressBar saturdayVerticalProgressbar;

    /**
     * Sunday run, with nightlyText15 in the third place.
     */
    @NonNull
    public final TextView sundayBadge;

    @NonNull
    public final TextView sundayDayLetter;

    @NonNull
    public final TextView nightlyText15;

    @NonNull
    public final LinearLayout sundayProgressbarContainer;

    @NonNull
    public final RelativeLayout sundayRoot;

    @NonNull
    public final TextView sundayScore;

    @NonNull
    public final ProgressBar sundayVerticalProgressbar;

    /**
     * Lies between the Sunday and Thursday runs and belongs to neither; it is a RelativeLayout
     * like the day roots but is not one of them.
     */
    @NonNull
    public final RelativeLayout nightlyRelativeLayout5;

    /**
     * Thursday run, with nightlyText19 in the third place.
     */
    @NonNull
    public final TextView thursdayBadge;

    @NonNull
    public final TextView thursdayDayLetter;

    @NonNull
    public final TextView nightlyText19;

    @NonNull
    public final LinearLayout thursdayProgressbarContainer;

    @NonNull
    public final RelativeLayout thursdayRoot;

    @NonNull
    public final TextView thursdayScore;

    @NonNull
    public final ProgressBar thursdayVerticalProgressbar;

    /**
     * Tuesday run, with nightlyText23 in the third place; the numbered text fields step by four
     * per day, from 3 up to 27.
     */
    @NonNull
    public final TextView tuesdayBadge;

    @NonNull
    public final TextView tuesdayDayLetter;

    @NonNull
    public final TextView nightlyText23;

    @NonNull
    public final LinearLayout tuesdayProgressbarContainer;

    @NonNull
    public final RelativeLayout tuesdayRoot;

    @NonNull
    public final TextView tuesdayScore;

    @NonNull
    public final ProgressBar tuesdayVerticalProgressbar;

    /**
     * Wednesday run, with nightlyText27 in the third place.
     */
    @NonNull
    public final TextView wednesdayBadge;

    @NonNull
    public final TextView wednesdayDayLetter;

    @NonNull
    public final TextView nightlyText27;

    @NonNull
    public final LinearLayout wednesdayProgressbarContainer;

    @NonNull
    public final RelativeLayout wednesdayRoot;

    @NonNull
    public final TextView wednesdayScore;

    @NonNull
    public final ProgressBar wednesdayVerticalProgressbar;

    /**
     * Parameters come in the same order as the fields, and each is assigned to the field of the
     * same name. Many share a type (TextView, LinearLayout, RelativeLayout, ProgressBar), so a
     * caller that swaps two of them still compiles but puts a view into the wrong field; keep the
     * argument order matched to the fields. _localFieldCount goes to ViewDataBinding as the number
     * of observable fields the binding tracks.
     */
    protected NightlyGraphBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView fridayBadge,
            TextView fridayDayLetter,
            TextView nightlyText3,
            LinearLayout fridayProgressbarContainer,
            RelativeLayout fridayRoot,
            TextView fridayScore,
            ProgressBar fridayVerticalProgressbar,
            LinearLayout layoutContainer,
            TextView mondayBadge,
            TextView mondayDayLetter,
            TextView nightlyText7,
            LinearLayout mondayProgressbarContainer,
            RelativeLayout mondayRoot,
            TextView mondayScore,
            ProgressBar mondayVerticalProgressbar,
            ProgressBar progressBar,
            TextView saturdayBadge,
            TextView saturdayDayLetter,
            TextView nightlyText11,
            LinearLayout saturdayProgressbarContainer,
            RelativeLayout saturdayRoot,
            TextView saturdayScore,
            ProgressBar saturdayVerticalProgressbar,
            TextView sundayBadge,
            TextView sundayDayLetter,
            TextView nightlyText15,
            LinearLayout sundayProgressbarContainer,
            RelativeLayout sundayRoot,
            TextView sundayScore,
            ProgressBar sundayVerticalProgressbar,
            RelativeLayout nightlyRelativeLayout5,
            TextView thursdayBadge,
            TextView thursdayDayLetter,
            TextView nightlyText19,
            LinearLayout thursdayProgressbarContainer,
            RelativeLayout thursdayRoot,
            TextView thursdayScore,
            ProgressBar thursdayVerticalProgressbar,
            TextView tuesdayBadge,
            TextView tuesdayDayLetter,
            TextView nightlyText23,
            LinearLayout tuesdayProgressbarContainer,
            RelativeLayout tuesdayRoot,
            TextView tuesdayScore,
            ProgressBar tuesdayVerticalProgressbar,
            TextView wednesdayBadge,
            TextView wednesdayDayLetter,
            TextView nightlyText27,
            LinearLayout wednesdayProgressbarContainer,
            RelativeLayout wednesdayRoot,
            TextView wednesdayScore,
            ProgressBar wednesdayVerticalProgressbar) {
        // The base class receives the component, the root view and the field count before any view
        // field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.fridayBadge = fridayBadge;
        this.fridayDayLetter = fridayDayLetter;
        this.nightlyText3 = nightlyText3;
        this.fridayProgressbarContainer = fridayProgressbarContainer;
        this.fridayRoot = fridayRoot;
        this.fridayScore = fridayScore;
        this.fridayVerticalProgressbar = fridayVerticalProgressbar;
        this.layoutContainer = layoutContainer;
        this.mondayBadge = mondayBadge;
        this.mondayDayLetter = mondayDayLetter;
        this.nightlyText7 = nightlyText7;
        this.mondayProgressbarContainer = mondayProgressbarContainer;
        this.mondayRoot = mondayRoot;
        this.mondayScore = mondayScore;
        this.mondayVerticalProgressbar = mondayVerticalProgressbar;
        this.progressBar = progressBar;
        this.saturdayBadge = saturdayBadge;
        this.saturdayDayLetter = saturdayDayLetter;
        this.nightlyText11 = nightlyText11;
        this.saturdayProgressbarContainer = saturdayProgressbarContainer;
        this.saturdayRoot = saturdayRoot;
        this.saturdayScore = saturdayScore;
        this.saturdayVerticalProgressbar = saturdayVerticalProgressbar;
        this.sundayBadge = sundayBadge;
        this.sundayDayLetter = sundayDayLetter;
        this.nightlyText15 = nightlyText15;
        this.sundayProgressbarContainer = sundayProgressbarContainer;
        this.sundayRoot = sundayRoot;
        this.sundayScore = sundayScore;
        this.sundayVerticalProgressbar = sundayVerticalProgressbar;
        this.nightlyRelativeLayout5 = nightlyRelativeLayout5;
        this.thursdayBadge = thursdayBadge;
        this.thursdayDayLetter = thursdayDayLetter;
        this.nightlyText19 = nightlyText19;
        this.thursdayProgressbarContainer = thursdayProgressbarContainer;
        this.thursdayRoot = thursdayRoot;
        this.thursdayScore = thursdayScore;
        this.thursdayVerticalProgressbar = thursdayVerticalProgressbar;
        this.tuesdayBadge = tuesdayBadge;
        this.tuesdayDayLetter = tuesdayDayLetter;
        this.nightlyText23 = nightlyText23;
        this.tuesdayProgressbarContainer = tuesdayProgressbarContainer;
        this.tuesdayRoot = tuesdayRoot;
        this.tuesdayScore = tuesdayScore;
        this.tuesdayVerticalProgressbar = tuesdayVerticalProgressbar;
        this.wednesdayBadge = wednesdayBadge;
        this.wednesdayDayLetter = wednesdayDayLetter;
        this.nightlyText27 = nightlyText27;
        this.wednesdayProgressbarContainer = wednesdayProgressbarContainer;
        this.wednesdayRoot = wednesdayRoot;
        this.wednesdayScore = wednesdayScore;
        this.wednesdayVerticalProgressbar = wednesdayVerticalProgressbar;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the caller must add the
     * returned binding's root view itself; with true, the inflated layout is added to root at
     * once.
     */
    @NonNull
    public static NightlyGraphBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // For example, inflate(inflater, parent, false) becomes inflate(inflater, parent, false,
        // DataBindingUtil.getDefaultComponent()). The default component may be null, which is why
        // the four-argument form accepts a null component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NightlyGraphBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // The type argument only fixes the return type; the concrete binding object comes from the
        // library's mapping for graph_nightly_view and is returned cast to NightlyGraphBinding.
        return ViewDataBinding.<NightlyGraphBinding>inflateInternal(inflater, R.layout.graph_nightly_view, root,
                attachToRoot, component);
    }
}
