/*
 * Holds a message text view and an image view as public final fields set by the constructor. It
 * inflates R.layout.fragment_subscription_carousel through two static methods, the shorter of
 * which supplies DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnevex.drive.R;

public abstract class SubscriptionCarouselBinding extends ViewDataBinding {
  @NonNull
  public final TextView messageText;

  @NonNull
  public final ImageView carouselImage;

  protected SubscriptionCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView messageText, ImageView carouselImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
    this.carouselImage = carouselImage;
  }

  @NonNull
  public static SubscriptionCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; a null root means nothing is attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SubscriptionCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload that performs the inflation through ViewDataBinding.inflateInternal.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_subscription_carousel, root, attachToRoot, component);
  }

}
