/*
 * Holds typed references to the eight views of the meditation screen's score block, info icon and
 * footer, each final and assigned once by the protected constructor. It has no inflate method of
 * its own, so instances come only from subclass constructors.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the meditation screen (activity_meditation): a score block with icon, title and text, an info icon and a footer.
 */
public abstract class SleepScoreDetailBindingBase extends ViewDataBinding {

    @NonNull
    public final ImageView footerIcon;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final ImageView infoIcon;

    /**
     * The root ConstraintLayout is kept as a named field besides the _root view the base class
     * receives.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LinearLayout scoreContainer;

    @NonNull
    public final ImageView scoreIcon;

    @NonNull
    public final TextView scoreText;

    @NonNull
    public final TextView scoreTitle;

    /**
     * Arguments arrive in field order; footerText, scoreText and scoreTitle are all TextViews, so
     * swapping two of them compiles but shows text in the wrong place.
     */
    protected SleepScoreDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView footerIcon,
            TextView footerText,
            ImageView infoIcon,
            ConstraintLayout rootLayout,
            LinearLayout scoreContainer,
            ImageView scoreIcon,
            TextView scoreText,
            TextView scoreTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footerIcon = footerIcon;
        this.footerText = footerText;
        this.infoIcon = infoIcon;
        this.rootLayout = rootLayout;
        this.scoreContainer = scoreContainer;
        this.scoreIcon = scoreIcon;
        this.scoreText = scoreText;
        this.scoreTitle = scoreTitle;
    }
}
