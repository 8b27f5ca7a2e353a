/*
 * Shows one recommended product full-screen, using the name, description, image URL and buy link
 * passed in the intent. Nothing is loaded from the database or network here except the image,
 * which Glide fetches. The buy button passes the link and a title to SettingsExtraActivity, and
 * the close button finishes this screen.
 */
package com.ixnevex.drive.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixnevex.drive.R;
import com.ixnevex.drive.ui.BaseActivity;

public class RecommendedProductDetails extends BaseActivity {
    Button buyButton;
    ImageView closeButton;
    ImageView productImage;
    TextView productNameView;
    TextView descriptionView;
    String buttonAction;
    String productName;
    String description;
    String imageUrl;
    String buyLink;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must be called before setContentView, or Android throws
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_recommended_product_details);

        // Without extras all five strings stay null. The text views then show empty text, and
        // Glide falls back to the placeholder drawable for the null URL.
        if(getIntent().getExtras() != null) {
            buttonAction = getIntent().getStringExtra("ProductButtonAction");
            productName = getIntent().getStringExtra("ProductName");
            description = getIntent().getStringExtra("ProductDescription");
            imageUrl = getIntent().getStringExtra("ProductImageURL");
            buyLink = getIntent().getStringExtra("ProductButtonLink");
        }

        buyButton = findViewById(R.id.btnDetailProduct);
        buyButton.setText(R.string.buy_now);
        buyButton.setOnClickListener(this::openBuyLink);

        closeButton = findViewById(R.id.btnClose);
        closeButton.setOnClickListener(this::onCloseClicked);

        productImage = findViewById(R.id.imgDetailProduct);
        Glide.with(this)
                .load(imageUrl)
                .placeholder(R.drawable.placeholder_image)
                .error(R.drawable.placeholder_image)
                .centerCrop()
                .into(productImage);

        productNameView = findViewById(R.id.txtDetailProductName);
        productNameView.setText(productName);

        descriptionView = findViewById(R.id.txtDetailDescription);
        // ScrollingMovementMethod lets a long description scroll inside its own TextView.
        descriptionView.setMovementMethod(new ScrollingMovementMethod());
        descriptionView.setText(description);
    }

    private void onCloseClicked(View view) {
        finish();
    }

    private void openBuyLink(View view) {
        // The page opens in SettingsExtraActivity under the web_url and title extras. This
        // activity is not finished, so it stays on the back stack beneath that screen.
        Intent extras = new Intent(this, SettingsExtraActivity.class);
        extras.putExtra("web_url", buyLink);
        extras.putExtra("title", getString(R.string.web_title_solution));
        startActivity(extras);
    }
}
