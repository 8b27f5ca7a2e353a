/*
 * Holds an image button, a RelativeLayout, a WebView and a title text view as public final fields
 * set once by a subclass constructor; there is no binding logic here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WebContainerBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.ImageButton headerBackButton;
    @NonNull
    public final android.widget.RelativeLayout webContainerLayout;
    @NonNull
    public final android.webkit.WebView webView;
    @NonNull
    public final android.widget.TextView titleText;

    protected WebContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageButton headerBackButton,
        android.widget.RelativeLayout webContainerLayout,
        android.webkit.WebView webView,
        android.widget.TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerBackButton = headerBackButton;
        this.webContainerLayout = webContainerLayout;
        this.webView = webView;
        this.titleText = titleText;
    }

}
