/*
 * Abstract base for a profile questions layout. It holds a back arrow, a linear progress
 * indicator, a header title, two header ConstraintLayouts and a ViewPager2 of questions as public
 * final fields, plus a protected ZenviMexViewModel. The static inflate methods build the layout
 * with ViewDataBinding.inflateInternal and cast the result. The concrete subclass reads viewModel
 * on each binding pass to drive the indicator and the loading bar.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ixnevex.drive.R;

import zenvimex.ZenviMexViewModel;

/**
 * Views of the profile questions screen. A ZenviMexViewModel feeds a progress indicator
 * and a loading bar.
 */
public abstract class ZenviMexBinding2 extends ViewDataBinding {

    public final AppCompatImageView backArrowImage;
    public final LinearProgressIndicator progressIndicator;
    public final AppCompatTextView headerTitleText;
    public final ConstraintLayout progressHeaderLayout;
    public final ConstraintLayout progressHeaderTitleLayout;
    public final ViewPager2 questionsPager;

    /**
     * A null model makes the subclass set the indicator to 0 and hide the loading bar, because
     * safeUnbox turns the missing values into 0 and false.
     */
    protected ZenviMexViewModel viewModel;

    protected ZenviMexBinding2(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView backArrowImage, LinearProgressIndicator progressIndicator, AppCompatTextView headerTitleText, ConstraintLayout progressHeaderLayout, ConstraintLayout progressHeaderTitleLayout, ViewPager2 questionsPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backArrowImage = backArrowImage;
        this.progressIndicator = progressIndicator;
        this.headerTitleText = headerTitleText;
        this.progressHeaderLayout = progressHeaderLayout;
        this.progressHeaderTitleLayout = progressHeaderTitleLayout;
        this.questionsPager = questionsPager;
    }

    /**
     * Passes DataBindingUtil's default component to the overload below.
     */
    public static ZenviMexBinding2 inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ZenviMexBinding2 inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        // The layout resource decides which concrete binding inflateInternal returns, and the cast
        // fails if that layout is bound to a different class.
        return (ZenviMexBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_profile_questions, root, attachToRoot, component);
    }
}
