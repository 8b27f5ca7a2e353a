package com.ixnevex.drive.ui.subscription;

import static account.SignedInUser.texts;
import static account.SignedInUser.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.ixnevex.drive.R;

import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import account.SignedInUser;

/**
 * The subscription screen with the plans the server offers and Play's details for them: unpaid
 * (the billing stand-in refuses purchases) premium stays locked; with the stand-in set to paid the
 * purchase reaches the server and premium is granted.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionActivityTest {

    private SignedInUser user;

    private static ProductDetails plan(String id, String price, long micros, String period) {
        ProductDetails.PricingPhase phase = new ProductDetails.PricingPhase(price, period, micros);
        return new ProductDetails(id, BillingClient.ProductType.SUBS, Collections.singletonList(
                new ProductDetails.SubscriptionOfferDetails("offer-" + id,
                        new ProductDetails.PricingPhases(Collections.singletonList(phase)))), null);
    }

    @Before
    public void start() throws Exception {
        user = SignedInUser.create();
        // the plan tokens the landing screen stores from the server's offers
        user.prefs.setMonthlySubscriptionId("drive_premium_monthly");
        user.prefs.setAnnualSubscriptionId("drive_premium_annual");
        BillingClient.setProductsForStandIn(Arrays.asList(
                plan("drive_premium_monthly", "$4.99", 4_990_000L, "P1M"),
                plan("drive_premium_annual", "$39.99", 39_990_000L, "P1Y")));
    }

    @After
    public void unpaid() {
        BillingClient.setPaidForTest(false);
    }

    /** The showing confirmation dialog, or null (another dialog may have opened after it). */
    private static Dialog confirmation() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.button_sub_confirmation_done) != null) return dialog;
        }
        return null;
    }

    private static boolean confirmationShown() {
        return confirmation() != null;
    }

    private SubscriptionActivity openWithPrices() throws Exception {
        SubscriptionActivity screen = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
        until(() -> texts(screen.getWindow().getDecorView()).contains("$39.99")
                && texts(screen.getWindow().getDecorView()).contains("$4.99"));
        return screen;
    }

    @Test
    public void unpaidTheScreenShowsThePlansAndPremiumStaysLocked() throws Exception {
        SubscriptionActivity screen = openWithPrices();

        screen.findViewById(R.id.rl_annual_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(confirmationShown());
        assertFalse(screen.isFinishing());
        assertFalse(user.prefs.isPremiumUser());
        assertFalse(user.get("api/user/subscriptions").contains("drive_premium"));
    }

    @Test
    public void paidThePurchaseReachesTheServerAndPremiumIsGranted() throws Exception {
        BillingClient.setPaidForTest(true);
        SubscriptionActivity screen = openWithPrices();

        screen.findViewById(R.id.rl_annual_container).performClick();
        until(SubscriptionActivityTest::confirmationShown);
        until(() -> {
            try { return user.get("api/user/subscriptions").contains("drive_premium_annual"); } catch (Exception e) { return false; }
        });
        assertTrue(user.prefs.isPremiumUser());
        confirmation().findViewById(R.id.button_sub_confirmation_done).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }
}
