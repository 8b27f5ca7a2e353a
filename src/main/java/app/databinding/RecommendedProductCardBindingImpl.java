/*
 * Fills the recommended-product card from one product object. setProduct stores it, sets dirty bit
 * 0x1 and schedules a rebind; executeBindings later reads the name, category id and image URL and
 * pushes them to the views. The URL goes to an image-loading adapter, the name to a text adapter,
 * and the category id decides whether the image container shows. No observable fields are tracked,
 * so only setProduct or invalidateAll bring in new values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.ixnevex.drive.R;
import com.ixnevex.drive.persistence.tables.CombinedRecomendedProduct;
import bindingadapters.TextBindingAdapters;
import app.util.SleepViewBindings;

public class RecommendedProductCardBindingImpl extends RecommendedProductCardBinding {
  private static final IncludedLayouts includes = null;

  private static final SparseIntArray viewIds = new SparseIntArray();

  // bit 0x1: product changed, bit 0x2: full rebind requested
  private long dirtyFlags = -1L;

  static {
    // Only views without binding expressions are mapped by id here. The root in slot 0 and slots 1
    // to 3 are found by mapBindings through the tags the layout puts on views that have
    // expressions.
    viewIds.put(R.id.parentImageLayout, 4);
    viewIds.put(R.id.imgRecommendedTag, 5);
    viewIds.put(R.id.txt_product_action, 6);
  }

  public RecommendedProductCardBindingImpl(DataBindingComponent _bindingComponent, View _root) {
    this(_bindingComponent, _root, RecommendedProductCardBindingImpl.mapBindings(_bindingComponent, _root, 7, includes, viewIds));
  }

  private RecommendedProductCardBindingImpl(DataBindingComponent _bindingComponent, View _root,
      Object[] bindings) {
    super(_bindingComponent, _root, 0
        , (ImageView) bindings[1], (ImageView) bindings[5], (RelativeLayout) bindings[3], (RelativeLayout) bindings[4], (RelativeLayout) bindings[0], (TextView) bindings[6], (TextView) bindings[2]
        );
    // The lookup tags that mapBindings used are cleared once the views are mapped.
    this.productImage.setTag(null);
    this.imageContainer.setTag(null);
    this.rootLayout.setTag(null);
    this.productNameText.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void setProduct(CombinedRecomendedProduct Product) {
    this.product = Product;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copying and zeroing the flags under the lock means a setProduct that arrives during this
    // pass sets a fresh bit for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    CombinedRecomendedProduct product = this.product;
      int productCategoryID = 0;
      java.lang.String productName = null;
      java.lang.String productImageURL = null;
      int imgCategoryVisibility = 0;

      // Both bits lead to the same work because the product is the only input. invalidateAll's 0x2
      // and setProduct's 0x1 each pass the 0x3 mask.
      if ((dirtyFlags & 0x3L) != 0) {
        if ((dirtyFlags & 0x3L) != 0) {
            // A null product keeps the defaults: the name and URL stay null for the adapters, and
            // category id 0 hides the image container.
            if(product != null) {
              // read product.productName
              productName = product.getProductName();
              // read product.productCategoryID
              productCategoryID = product.getProductCategoryID();
              // read product.productImageURL
              productImageURL = product.getProductImageURL();
            }

            // read product.productCategoryID == 0
            boolean productProductCategoryIDEquals0 = (productCategoryID) == (0);
          if((dirtyFlags & 0x3L) != 0) {
            if(productProductCategoryIDEquals0) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
          }

            // read product.productCategoryID == 0 ? View.GONE : View.VISIBLE
            imgCategoryVisibility = ((productProductCategoryIDEquals0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
      }
      if ((dirtyFlags & 0x3L) != 0) {
          SleepViewBindings.loadImageUrl(this.productImage, productImageURL);
          this.imageContainer.setVisibility(imgCategoryVisibility);
          TextBindingAdapters.setText(this.productNameText, productName);
      }
  }
}
