/*
 * Holds the consent screen's views as public final fields, filled once by the subclass constructor
 * from the array that mapBindings collects.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ConsentBindingBase extends ViewDataBinding {

    /**
     * The continue button.
     */
    @NonNull
    public final Button  continueButton;

    /**
     * The recycler view to show consent items.
     */
    @NonNull
    public final RecyclerView  consentRecyclerView;

    /**
     * The progress indicator.
     */
    @NonNull
    public final ProgressBar  progressIndicator;

    /**
     * The consent header text.
     */
    @NonNull
    public final TextView  consentHeaderText;

    /**
     * Views arrive by position, so ConsentBinding must pass them in this order: continue button
     * (slot 3), recycler (slot 2), progress bar (slot 4), header (slot 1).
     */
    protected ConsentBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        Button continueButton, RecyclerView consentRecyclerView, ProgressBar progressIndicator,
        TextView consentHeaderText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.continueButton = continueButton;
        this.consentRecyclerView = consentRecyclerView;
        this.progressIndicator = progressIndicator;
        this.consentHeaderText = consentHeaderText;
    }
}
