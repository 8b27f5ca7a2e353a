/*
 * Holds the five views of the microphone permission dialog as final fields that a subclass
 * supplies through the constructor. These are a body text, close and accept buttons, an image and
 * a title. It declares no variables and no inflate method.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the microphone permission dialog (dialog_mic_permission).
 */
public abstract class MicPermissionContentBinding extends ViewDataBinding {

    @NonNull
    public final TextView body;

    @NonNull
    public final Button closeButton;

    @NonNull
    public final Button acceptButton;

    @NonNull
    public final ImageView lottieImageView;

    @NonNull
    public final TextView txtMicPermissionTitle;

    /**
     * Two Buttons and two TextViews appear among the parameters. Swapping closeButton and
     * acceptButton, or body and txtMicPermissionTitle, compiles but attaches work to the wrong
     * view.
     */
    protected MicPermissionContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView body,
            Button closeButton,
            Button acceptButton,
            ImageView lottieImageView,
            TextView txtMicPermissionTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.body = body;
        this.closeButton = closeButton;
        this.acceptButton = acceptButton;
        this.lottieImageView = lottieImageView;
        this.txtMicPermissionTitle = txtMicPermissionTitle;
    }
}
