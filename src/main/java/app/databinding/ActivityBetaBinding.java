/*
 * Holds the beta sign-up screen's views as final fields for code that sets the greeting and reacts
 * to the join button; the class is abstract, so a concrete subclass supplies the views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the beta sign-up screen (activity_beta); the screen sets the greeting and handles the join button.
 */
public abstract class ActivityBetaBinding extends ViewDataBinding {

    @NonNull
    public final Button joinButton;

    @NonNull
    public final ImageView ivBetaImage;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final ConstraintLayout parent;

    @NonNull
    public final TextView tvHowItWorksDetails;

    @NonNull
    public final TextView tvJoinAgreement;

    @NonNull
    public final TextView tvJoinHeaderOne;

    @NonNull
    public final TextView greetingText;

    /**
     * Parameters are positional: a subclass must pass the views in this order, and swapping two of
     * one type, such as two TextViews, compiles but wires the wrong view. The super call hands
     * over the root and the count of observed fields.
     */
    protected ActivityBetaBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button joinButton,
            ImageView ivBetaImage,
            LinearLayout llBottom,
            ConstraintLayout parent,
            TextView tvHowItWorksDetails,
            TextView tvJoinAgreement,
            TextView tvJoinHeaderOne,
            TextView greetingText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.joinButton = joinButton;
        this.ivBetaImage = ivBetaImage;
        this.llBottom = llBottom;
        this.parent = parent;
        this.tvHowItWorksDetails = tvHowItWorksDetails;
        this.tvJoinAgreement = tvJoinAgreement;
        this.tvJoinHeaderOne = tvJoinHeaderOne;
        this.greetingText = greetingText;
    }
}
