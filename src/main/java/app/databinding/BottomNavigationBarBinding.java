/*
 * Holds the navigation bar's TextViews as final fields and offers inflate helpers that build a
 * binding for bottom_navigation_bar. The helpers delegate to ViewDataBinding.inflateInternal,
 * which inflates the layout and returns the concrete binding registered for it, typed as this
 * abstract class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixnevex.drive.R;

/**
 * Views of the bottom navigation bar (bottom_navigation_bar): five tabs and two badges.
 */
public abstract class BottomNavigationBarBinding extends ViewDataBinding {

    @NonNull
    public final TextView bottomNavigationGuideBadgeNotification;

    @NonNull
    public final TextView bottomNavigationSolutionsBadgeNotification;

    @NonNull
    public final TextView bottomNavigationTabFive;

    @NonNull
    public final TextView bottomNavigationTabFour;

    @NonNull
    public final TextView bottomNavigationTabOne;

    @NonNull
    public final TextView bottomNavigationTabThree;

    @NonNull
    public final TextView bottomNavigationTabTwo;

    /**
     * Parameters are positional and all TextView, so a subclass swapping two, such as tab one and
     * tab two, compiles but binds the wrong view.
     */
    protected BottomNavigationBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView bottomNavigationGuideBadgeNotification,
            TextView bottomNavigationSolutionsBadgeNotification,
            TextView bottomNavigationTabFive,
            TextView bottomNavigationTabFour,
            TextView bottomNavigationTabOne,
            TextView bottomNavigationTabThree,
            TextView bottomNavigationTabTwo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNavigationGuideBadgeNotification = bottomNavigationGuideBadgeNotification;
        this.bottomNavigationSolutionsBadgeNotification = bottomNavigationSolutionsBadgeNotification;
        this.bottomNavigationTabFive = bottomNavigationTabFive;
        this.bottomNavigationTabFour = bottomNavigationTabFour;
        this.bottomNavigationTabOne = bottomNavigationTabOne;
        this.bottomNavigationTabThree = bottomNavigationTabThree;
        this.bottomNavigationTabTwo = bottomNavigationTabTwo;
    }

    /**
     * Uses the default DataBindingComponent set through DataBindingUtil, which is null when none
     * was set.
     */
    @NonNull
    public static BottomNavigationBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the inflated bar is added to root; with false, root only supplies
     * layout parameters, and a null root supplies none.
     */
    @NonNull
    public static BottomNavigationBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BottomNavigationBarBinding>inflateInternal(inflater, R.layout.bottom_navigation_bar, root,
                attachToRoot, component);
    }
}
