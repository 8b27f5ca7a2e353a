package com.ixnevex.drive.activities;

import static app.recommend.ContentScreens.signIn;
import static app.recommend.ContentScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnevex.drive.DriveApplication;
import com.ixnevex.drive.R;
import com.ixnevex.drive.persistence.tables.Nugget;

import app.injection.AppModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A nugget's product recommendation, as the guide opens it: the server's recommendation and its shop page. */
@RunWith(RobolectricTestRunner.class)
public class RecommendationActivityTest {

    private static ActivityController<RecommendationActivity> open(String buttonAction) {
        DriveApplication app = (DriveApplication) RuntimeEnvironment.getApplication();
        Nugget nugget = new Nugget();
        nugget.setId(4711);
        nugget.setButtonAction(buttonAction);
        // the app's database, as the graph provides it
        new AppModule(app).provideDriveDatabase(app).nuggetDao().insert(nugget);
        Intent intent = new Intent(app, RecommendationActivity.class)
                .putExtra("KEY_BOOLEAN_IS_DEEPLINK", true).putExtra("NUGGET_ID", 4711);
        return Robolectric.buildActivity(RecommendationActivity.class, intent).setup();
    }

    @Test
    public void nuggetShowsTheServersRecommendationAndBuyNowOpensTheShop() throws Exception {
        signIn();
        RecommendationActivity activity = open("app/products/1/info").get();
        TextView intro = activity.findViewById(R.id.tv_intro_text);
        // the page waits for the server's answer (its button has nothing to open before it)
        View page = activity.findViewById(R.id.relative_layout_parent_container);
        assertEquals(View.GONE, LayoutInflater.from(activity).inflate(R.layout.activity_recommendation, null)
                .findViewById(R.id.relative_layout_parent_container).getVisibility());
        until(() -> "Blocks light for deeper sleep".equals(intro.getText().toString()));
        assertTrue(page.isShown());
        // the product's picture (the stand-in has none, so the placeholder) goes on the main thread
        ImageView picture = activity.findViewById(R.id.iv_image_link);
        until(() -> picture.getDrawable() != null);
        TextView buyNow = activity.findViewById(R.id.tv_action_button);
        assertEquals("Learn more", buyNow.getText().toString());

        buyNow.performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.relative_layout_web_view).getVisibility());
        WebView shop = activity.findViewById(R.id.web_container);
        assertEquals("https://vendor.example/shop/sleep-mask", shadowOf(shop).getLastLoadedUrl());
        // back closes the page first
        activity.onBackPressed();
        assertEquals(View.GONE, activity.findViewById(R.id.relative_layout_web_view).getVisibility());
    }

    @Test
    public void productTheServerDoesNotKnowOrALinkWithoutAnIdShowsNoData() throws Exception {
        signIn();
        // "products" as the link's last segment leaves no id to ask the server for
        for (String link : new String[] {"app/products/999", "app/products"}) {
            RecommendationActivity activity = open(link).get();
            TextView intro = activity.findViewById(R.id.tv_intro_text);
            until(() -> activity.getString(R.string.no_data_error).equals(intro.getText().toString()));
            assertTrue(!activity.findViewById(R.id.tv_action_button).isEnabled());
        }
    }
}
