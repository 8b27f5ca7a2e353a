/*
 * Declares the views of the sleep-tools layout: thirteen SleepToolCardView fields and two
 * LinearLayout rows, each stored once by the constructor. The static inflate methods build the
 * binding from R.layout.view_sleep_tools. The three-argument form supplies the default binding
 * component and calls the four-argument form, which passes everything to
 * ViewDataBinding.inflateInternal. Locating the individual views is left to the concrete subclass
 * that calls the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnevex.drive.R;
import com.ixnevex.drive.ui.solutions.SleepToolCardView;

public abstract class SleepToolsBinding extends ViewDataBinding{
    // views
    @NonNull
    public final SleepToolCardView toolCard1;
    @NonNull
    public final SleepToolCardView toolCard2;
    @NonNull
    public final SleepToolCardView toolCard3;
    @NonNull
    public final SleepToolCardView toolCard4;
    @NonNull
    public final SleepToolCardView toolCard5;
    @NonNull
    public final SleepToolCardView toolCard6;
    @NonNull
    public final SleepToolCardView toolCard7;
    @NonNull
    public final SleepToolCardView toolCard8;
    @NonNull
    public final SleepToolCardView toolCard9;
    @NonNull
    public final SleepToolCardView toolCard10;
    @NonNull
    public final SleepToolCardView toolCard11;
    @NonNull
    public final SleepToolCardView toolCard12;
    @NonNull
    public final SleepToolCardView toolCard13;
    @NonNull
    public final LinearLayout firstRow;
    @NonNull
    public final LinearLayout secondRow;

    /**
     * Each parameter is stored in the field of the same name, so a caller must pass the cards in
     * numeric order followed by the two rows; swapping two arguments swaps the fields with no
     * error.
     */
    protected SleepToolsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SleepToolCardView toolCard1,
        SleepToolCardView toolCard2,
        SleepToolCardView toolCard3,
        SleepToolCardView toolCard4,
        SleepToolCardView toolCard5,
        SleepToolCardView toolCard6,
        SleepToolCardView toolCard7,
        SleepToolCardView toolCard8,
        SleepToolCardView toolCard9,
        SleepToolCardView toolCard10,
        SleepToolCardView toolCard11,
        SleepToolCardView toolCard12,
        SleepToolCardView toolCard13,
        LinearLayout firstRow,
        LinearLayout secondRow
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolCard1 = toolCard1;
        this.toolCard2 = toolCard2;
        this.toolCard3 = toolCard3;
        this.toolCard4 = toolCard4;
        this.toolCard5 = toolCard5;
        this.toolCard6 = toolCard6;
        this.toolCard7 = toolCard7;
        this.toolCard8 = toolCard8;
        this.toolCard9 = toolCard9;
        this.toolCard10 = toolCard10;
        this.toolCard11 = toolCard11;
        this.toolCard12 = toolCard12;
        this.toolCard13 = toolCard13;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
    }

    @NonNull
    public static SleepToolsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component. When root is null, nothing is attached and
        // attachToRoot has no effect.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SleepToolsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Deprecated overload that performs the inflation; component may be null.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_sleep_tools, root, attachToRoot, component);
    }

}
