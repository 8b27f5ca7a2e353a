/*
 * Declares four views of the history host, a title text, a content frame and left and right texts,
 * for a concrete binding to supply. It also offers inflate entry points that go through
 * ViewDataBinding.inflateInternal with the fragment_history_nav layout. No variables are declared,
 * so nothing beyond the view references is bound.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixnevex.drive.R;

/**
 * Views of the history host (fragment_history_nav): the left, centre and right tabs over the page container.
 */
public abstract class HistoryNavBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final FrameLayout contentLayout;

    @NonNull
    public final TextView leftText;

    @NonNull
    public final TextView rightText;

    /**
     * Three of the four parameters are TextViews, so passing titleText, leftText and rightText in
     * the wrong order compiles but stores the wrong views.
     */
    protected HistoryNavBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleText,
            FrameLayout contentLayout,
            TextView leftText,
            TextView rightText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    @NonNull
    public static HistoryNavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Falls back to the default component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HistoryNavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HistoryNavBinding>inflateInternal(inflater, R.layout.fragment_history_nav, root,
                attachToRoot, component);
    }
}
