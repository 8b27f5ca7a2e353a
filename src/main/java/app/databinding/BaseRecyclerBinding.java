/*
 * Abstract binding for a screen built around a RecyclerView, with back, retry and continue
 * buttons, close and info icons, and title and subtitle text. Subclasses implement setAdapter to
 * receive a LogYourDayViewModel; the protected mAdapter field is there to hold it.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.state.LogYourDayViewModel;

public abstract class BaseRecyclerBinding extends ViewDataBinding {
    @NonNull
    public final Button backButton;
    @NonNull
    public final AppCompatImageView closeIcon;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final Button retryButton;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatImageView infoIcon;
    public final Button activityLydContinueButton;
    public final AppCompatImageView activityLydCrossClose;
    protected LogYourDayViewModel mAdapter;

    /**
     * Arguments are matched by position. Several neighbours share a type (three Buttons, three
     * AppCompatImageViews, two AppCompatTextViews), so a reordered call still compiles but binds
     * views to the wrong fields.
     */
    protected BaseRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button backButton, AppCompatImageView closeIcon, AppCompatTextView titleText,
        Button retryButton, RecyclerView itemList, AppCompatTextView subtitleText,
        AppCompatImageView infoIcon, Button activityLydContinueButton, AppCompatImageView activityLydCrossClose
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityLydContinueButton = activityLydContinueButton;
        this.activityLydCrossClose = activityLydCrossClose;
        this.backButton = backButton;
        this.closeIcon = closeIcon;
        this.titleText = titleText;
        this.retryButton = retryButton;
        this.itemList = itemList;
        this.subtitleText = subtitleText;
        this.infoIcon = infoIcon;
    }

    public abstract void setAdapter(@Nullable LogYourDayViewModel adapter);

}
