/*
 * Shows a product recommendation tied to a content nugget. onCreate reads NUGGET_ID from the
 * extras. On the background executor it then loads the nugget, takes the product id from the
 * nugget's button action and asks the server for that product's recommendation. The callback
 * stores the response in recommendation and posts either the details or a no-data message to the
 * main executor. The buy button opens the product's call-to-action link in an embedded web view
 * that covers the screen. Back hides that overlay first, before leaving the screen.
 */
package com.ixnevex.drive.activities;

import app.util.AppExecutors;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixnevex.drive.R;
import com.ixnevex.drive.api.responses.ProductRecommendationResponse;
import com.ixnevex.drive.persistence.tables.Nugget;
import com.ixnevex.drive.ui.BaseActivity;

import app.util.AnalyticsLogger;

import api.SleepScoreRepository;

import logging.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecommendationActivity extends BaseActivity {
    private static final String LOG_TAG = "DRIVE_APP " + RecommendationActivity.class.getSimpleName();
    private Nugget nugget;
    /**
     * Stays 0 when the intent carries no extras or no NUGGET_ID.
     */
    private int nuggetId;
    private View webViewLayout;
    private View parentContainer;
    private WebView webView;

    private TextView actionButton;
    private ImageView productImage;
    private TextView introText;
    private TextView endBody;
    private TextView reasonTitle;
    private TextView reasonBody;
    private ProgressBar progressBar;

    private ProductRecommendationResponse recommendation;
    protected AnalyticsLogger tracker;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommendation);
        introText = findViewById(R.id.tv_intro_text);
        productImage = findViewById(R.id.iv_image_link);
        actionButton = findViewById(R.id.tv_action_button);
        endBody = findViewById(R.id.tv_end_body);
        webViewLayout = findViewById(R.id.relative_layout_web_view);
        webView = findViewById(R.id.web_container);
        TextView webviewBack = findViewById(R.id.tv_webview_back);
        parentContainer = findViewById(R.id.relative_layout_parent_container);
        reasonTitle = findViewById(R.id.tv_recommendation_reason_title);
        reasonBody = findViewById(R.id.tv_recommendation_reason_body);
        progressBar = findViewById(R.id.progress_bar);

        Bundle extra = getIntent().getExtras();
        if(extra != null) {
            nuggetId = extra.getInt("NUGGET_ID", 0);
        }

        // The database read runs off the main thread. fetchRecommendation is then called from that
        // background thread, which is why its UI changes go through runOnUiThread or the main
        // executor.
        AppExecutors.getBackgroundExecutor().execute(this::loadNugget);

        actionButton.setOnClickListener(this::onBuyNowClicked);
        webviewBack.setOnClickListener(this::onWebViewBackClicked);
    }

    private void loadNugget() {
        nugget = driveDatabase.nuggetDao().getNuggetById(nuggetId);
        fetchRecommendation();
    }

    /**
     * Open up a web view within the app to the given url.
     *
     * @param url web as string
     */
    private void openWebView(String url) {
        webViewLayout.setVisibility(View.VISIBLE);

        // Compatibility mode lets an HTTPS page load some HTTP content, such as images, which the
        // strict mode would block.
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false keeps link navigation inside this web view instead of handing
                // the link to another app.
                return false;
            }
        });
        // An empty link leaves the web view showing whatever it last loaded.
        if (!url.isEmpty()) {
            webView.loadUrl(url);
        }
    }

    private void onBuyNowClicked(View view) {
        tracker.logEvent("Product Recommendation Buy Now: " + recommendation.getResult().getProduct().getName(), "Recommendation", "ButtonPress");
        openWebView(recommendation.getResult().getProduct().getCtaLink());
    }

    private void onWebViewBackClicked(View view) {
        webViewLayout.setVisibility(View.GONE);
    }

    private void showProgressBar() {
        progressBar.setVisibility(View.VISIBLE);
    }

    private void hideProgressBar() {
        progressBar.setVisibility(View.GONE);
    }

    private void showError() {
        AppExecutors.getMainExecutor().execute(this::showNoDataError);
    }

    private void showNoDataError() {
        parentContainer.setVisibility(View.VISIBLE);
        actionButton.setEnabled(false);
        // The button is disabled and its text cleared, so nothing can be opened when no
        // recommendation exists.
        actionButton.setText("");
        introText.setText(R.string.no_data_error);
    }

    private void showRecommendation() {
        AppExecutors.getMainExecutor().execute(this::showRecommendationDetails);
    }

    private void showRecommendationDetails() {
        parentContainer.setVisibility(View.VISIBLE);
        actionButton.setText(recommendation.getResult().getProduct().getCtaText());

        introText.setText(recommendation.getResult().getIntroText());

        endBody.setText(recommendation.getResult().getProduct().getDescription());

        if (recommendation.getResult().getReason().getIntroText() != null) {
            // Replaces each literal four-character sequence of backslash, r, backslash, n with a
            // real newline. Actual carriage-return and line-feed characters are left as they are.
            String reasonBodyText = recommendation.getResult().getReason().getIntroText().replace("\\r\\n", "\n");
            reasonBody.setText(reasonBodyText);
        } else {
            // Without reason text, both the reason title and the reason body are hidden.
            reasonTitle.setVisibility(View.GONE);
            reasonBody.setVisibility(View.GONE);
        }

        // The placeholder shows while the image loads and also when loading fails.
        Glide.with(this)
                .load(recommendation.getResult().getProduct().getImage())
                .placeholder(R.drawable.placeholder_image)
                .error(R.drawable.placeholder_image)
                .centerCrop()
                .into(productImage);
        tracker.logEvent("Product Recommendation: " + recommendation.getResult().getProduct().getName(), "Recommendation", "ButtonPress");
    }

    /**
     * Fetches the recommendation for the product the nugget links to
     * and shows it, or an error when none is available.
     */
    public void fetchRecommendation() {
        int productId;
        try {
            productId = parseProductId(nugget);
        } catch (NumberFormatException e) {
            showError();
            return;
        }

        new SleepScoreRepository().getProductRecommendation(productId, new Callback<ProductRecommendationResponse>() {
            @Override
            public void onResponse(Call<ProductRecommendationResponse> call,
                                   Response<ProductRecommendationResponse> response) {
                hideProgress();
                // Stored even for error replies, so it may be null afterwards. onBackPressed
                // checks for null before logging.
                recommendation = response.body();

                // Both checks are needed: a 200 reply with an empty body still shows the error.
                if (response.body() != null && response.code() == 200) {
                    showRecommendation();
                } else {
                    showError();
                }
            }

            @Override
            public void onFailure(Call<ProductRecommendationResponse> call, Throwable t) {
                Logger.error("getProductRecommendation onFailure err=%s", t.getMessage());
                hideProgress();
                showError();
            }
        });
        showProgress();
    }

    private void showProgress() {
        // The null check covers calls made before the views are bound. The view change is posted
        // to the UI thread because callers may be on a background thread.
        if (progressBar != null) {
            runOnUiThread(this::showProgressBar);
        }
    }

    private void hideProgress() {
        if (progressBar != null) {
            runOnUiThread(this::hideProgressBar);
        }
    }

    /**
     * Takes the segment after the first "products" segment, matched case-insensitively. For
     * example, "app/products/42/info" gives 42. If "products" is the last segment, no segment
     * matches or the nugget is null, parseInt(null) throws
     * NumberFormatException.
     */
    private int parseProductId(Nugget nugget) {
        String productId = null;
        if(nugget != null) {
            String link = nugget.getButtonAction();
            // The button action must be non-null here, or split throws NullPointerException.
            String[] linkPath = link.split("/");
            for (int i = 0; i < linkPath.length; i++) {
                // split drops trailing empty strings, so "x/Products/" gives only two segments and
                // no id. "x/products//7" picks the empty segment, and parseInt("") throws.
                if(linkPath[i].equalsIgnoreCase("products") && i + 1 < linkPath.length) {
                    productId = linkPath[i + 1];
                    break;
                }
            }
        }

        return Integer.parseInt(productId);
    }

    @Override
    public void onBackPressed() {
        // The first back press closes the web view overlay. A later press leaves the screen,
        // logging a done event when a recommendation was received.
        if (webViewLayout.getVisibility() == View.VISIBLE) {
            webViewLayout.setVisibility(View.GONE);
        } else {
            if (recommendation != null) {
                tracker.logEvent("Product RecommendationDone: " + recommendation.getResult().getProduct().getName(), "Recommendation", "Done");
            }
            super.onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        tracker = new AnalyticsLogger(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The activity is registered on the bus only while it is started.
        bus.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        bus.unregister(this);
    }

}
