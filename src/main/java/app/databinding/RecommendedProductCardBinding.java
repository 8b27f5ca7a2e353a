/*
 * Base binding for the recommended-product card layout. It exposes the card's image, tag,
 * container and text views as final fields, plus one product variable. The implementation of
 * setProduct stores the product and schedules a rebind that fills the views. The static inflate
 * methods create the concrete binding for the card layout using the default or a given component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnevex.drive.R;
import com.ixnevex.drive.persistence.tables.CombinedRecomendedProduct;

public abstract class RecommendedProductCardBinding extends ViewDataBinding {

  public final ImageView productImage;

  public final ImageView recommendedTag;

  public final RelativeLayout imageContainer;

  public final RelativeLayout parentImageLayout;

  public final RelativeLayout rootLayout;

  public final TextView actionText;

  public final TextView productNameText;

  /**
   * Written only by a subclass's setProduct; getProduct returns it unchanged, and it is null until
   * the first call.
   */
  protected CombinedRecomendedProduct product;

  protected RecommendedProductCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView productImage, ImageView recommendedTag,
      RelativeLayout imageContainer, RelativeLayout parentImageLayout, RelativeLayout rootLayout,
      TextView actionText, TextView productNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productImage = productImage;
    this.recommendedTag = recommendedTag;
    this.imageContainer = imageContainer;
    this.parentImageLayout = parentImageLayout;
    this.rootLayout = rootLayout;
    this.actionText = actionText;
    this.productNameText = productNameText;
  }

  /**
   * An implementation has to both store the value in product and schedule a rebind, because the
   * card's views are filled from product only during the binding pass.
   */
  public abstract void setProduct(CombinedRecomendedProduct product);


  public CombinedRecomendedProduct getProduct() {

      return product;

  }

  public static RecommendedProductCardBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the process-wide default DataBindingComponent; attachToRoot decides whether
    // the inflated card is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecommendedProductCardBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<RecommendedProductCardBinding>inflateInternal(inflater, R.layout.card_layout_recommended_product, root, attachToRoot, component);
  }
}
