/*
 * Checks the Solutions tab against the server that signIn connects to. A sign-in runs before each
 * test, which then builds SolutionsActivity and usually waits with until for the server's
 * recommended products before asserting. Tool tiles are looked up by name with tile. Clicks are
 * checked through the next activity the activity's shadow reports as started. The preferences
 * returned by signIn let a test flip the paid flag and the solutions badge while the screen stays
 * open.
 */
package com.ixnevex.drive.ui.solutions;

import static account.SignedInUser.shown;
import static app.recommend.ContentScreens.dialogTexts;
import static app.recommend.ContentScreens.tile;
import static app.recommend.ContentScreens.signIn;
import static app.recommend.ContentScreens.texts;
import static app.recommend.ContentScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ScrollView;

import androidx.viewpager2.widget.ViewPager2;
import androidx.work.Data;
import androidx.work.WorkerParameters;

import com.ixnevex.drive.R;
import com.ixnevex.drive.activities.RecommendedProductDetails;
import com.ixnevex.drive.ui.subscription.SubscriptionActivity;
import com.ixnevex.drive.workers.MetaDataDownloadWorkManager;

import java.util.Collections;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.dalvinex.AppPreferences;

/** The Solutions tab: the server's product recommendations, the snore check and sleep report for a doctor (paid), fresh metadata. */
@RunWith(RobolectricTestRunner.class)
public class SolutionsTabTest {

    private AppPreferences prefs;

    @Before
    public void signedIn() throws Exception {
        // Keeps the preferences from signing in so that tests can change stored flags mid-test.
        prefs = signIn();
    }

    @Test
    public void productRecommendationsListTheServersProducts() throws Exception {
        SolutionsActivity activity = Robolectric.buildActivity(SolutionsActivity.class).setup().get();
        ViewPager2 pager = activity.findViewById(R.id.viewpager_recommended_products);
        // the first of the recommended ids (9, 5, 23, 6) is the server's sleep mask
        until(() -> pager.getAdapter().getItemCount() == 4 && texts(pager).contains("Sleep mask"));
        // The section's text must begin with its heading, followed by a newline.
        assertTrue(texts(activity.findViewById(R.id.fragment_sleep_solutions_part_1)).startsWith("Recommended products\n"));
    }

    @Test
    public void buyNowOpensTheProductsPage() throws Exception {
        SolutionsActivity activity = Robolectric.buildActivity(SolutionsActivity.class).setup().get();
        ViewPager2 pager = activity.findViewById(R.id.viewpager_recommended_products);
        until(() -> pager.getAdapter().getItemCount() == 4 && texts(pager).contains("Sleep mask"));
        // the card's word opens the product's details
        shown(pager, activity.getString(R.string.recommended_product_action)).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();

        // Builds the details screen from that intent so that it receives the product extras.
        RecommendedProductDetails product = Robolectric.buildActivity(RecommendedProductDetails.class, details).setup().get();
        product.findViewById(R.id.btnDetailProduct).performClick();
        String page = shadowOf(product).getNextStartedActivity().getStringExtra("web_url");
        // the server's page for the product the card shows
        assertEquals("https://vendor.example/products/" + details.getStringExtra("ProductName").toLowerCase().replace(' ', '-'), page);
    }

    @Test
    public void snoreCheckAndSleepReportOfferUnpaidUsersTheSubscriptionAndOpenForPaidOnes() throws Exception {
        SolutionsActivity activity = Robolectric.buildActivity(SolutionsActivity.class).setup().get();
        // a new account is unpaid
        tile(activity, "toolCard2").performClick();
        assertEquals(SubscriptionActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        tile(activity, "toolCard11").performClick();
        assertEquals(SubscriptionActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The flag is read again on the next click, so the same open activity now treats the user
        // as paid.
        prefs.setFreeUser(false);
        tile(activity, "toolCard2").performClick();
        assertTrue(shadowOf(activity).getNextStartedActivity().getStringExtra("web_url").startsWith("https://vendor.example/snoring-quiz"));
        tile(activity, "toolCard11").performClick();
        // a new account has no nights for the report yet: the server does not accept it
        until(() -> dialogTexts().contains(activity.getString(R.string.we_need_to_know_more)));
    }

    @Test
    public void downloadedMetadataRefreshesTheOpenTab() throws Exception {
        SolutionsActivity activity = Robolectric.buildActivity(SolutionsActivity.class).setup().get();
        prefs.setSolutionsBadgeVisible(true);

        // Parameters built by hand with a run attempt count of 1 and Runnable::run as the
        // executor, so the worker can be run directly on this thread.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 1, Runnable::run, null, null, null, null);
        // doWork is called directly rather than being scheduled through WorkManager, so the
        // download runs before the wait below.
        new MetaDataDownloadWorkManager(RuntimeEnvironment.getApplication(), params).doWork();

        // the open tab hears the worker's response and clears its new-solutions badge
        until(() -> !prefs.isSolutionsBadgeEnabled());
        assertTrue(activity.findViewById(R.id.viewpager_recommended_products).isShown());
    }

    @Test
    public void onASmallPhoneTheLastTileScrollsAboveTheBar() throws Exception {
        // Robolectric's default screen: 320 x 470 dp
        SolutionsActivity activity = Robolectric.buildActivity(SolutionsActivity.class).setup().visible().get();
        // the page settles first: the products arriving after the scroll would move the tiles
        ViewPager2 pager = activity.findViewById(R.id.viewpager_recommended_products);
        until(() -> pager.getAdapter().getItemCount() == 4 && texts(pager).contains("Sleep mask"));
        View library = tile(activity, "toolCard10");
        View bar = activity.findViewById(R.id.bottom_nav_view);
        ((ScrollView) activity.findViewById(R.id.sleep_tools_view).getParent().getParent()).fullScroll(View.FOCUS_DOWN);
        shadowOf(Looper.getMainLooper()).idle();
        int[] tileAt = new int[2];
        int[] barAt = new int[2];
        library.getLocationInWindow(tileAt);
        bar.getLocationInWindow(barAt);
        // The tile's bottom edge must not pass the bar's top; for example, a tile at y 400 that is
        // 60 high needs the bar at y 460 or lower.
        assertTrue(tileAt[1] + library.getHeight() <= barAt[1]);
    }
}
