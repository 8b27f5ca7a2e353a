package com.ixnevex.drive.ui.subscription;

import static account.SignedInUser.shown;
import static account.SignedInUser.tapDialogButton;
import static account.SignedInUser.texts;
import static account.SignedInUser.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.ixnevex.drive.R;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import account.SignedInUser;

/**
 * The subscription screen with the plans the server offers and Play's details for them: unpaid
 * (the billing stand-in refuses purchases) premium stays locked; when Play approves the purchase
 * (test code alone plays that part) it reaches the server and premium is granted.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionActivityTest {

    private static final String MONTHLY = "com.ixnevex.drive.android.subscription.monthly.autorenewing.trial";
    private static final String ANNUAL = "com.ixnevex.drive.android.subscription.annual.autorenewing.trial";

    private SignedInUser user;

    @Before
    public void start() throws Exception {
        user = SignedInUser.create();
    }

    /** Play approving the purchase of the product and telling the app's billing listener so. */
    private static void playApproves(SubscriptionActivity screen, String product) {
        screen.billingClientLifecycle.onPurchasesUpdated(new BillingResult(BillingClient.BillingResponseCode.OK, ""),
                new ArrayList<>(Collections.singletonList(new Purchase(Collections.singletonList(product),
                        "play-token-" + System.nanoTime(), Purchase.PurchaseState.PURCHASED, false))));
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

    /** Taps the word as a finger does: the shown view that reads it, or the row that holds it. */
    private static void tap(SubscriptionActivity screen, String word) {
        View view = shown(screen.getWindow().getDecorView(), word);
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private SubscriptionActivity openWithPrices() throws Exception {
        SubscriptionActivity screen = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
        until(() -> texts(screen.getWindow().getDecorView()).contains("$39.99")
                && texts(screen.getWindow().getDecorView()).contains("$4.99"));
        // a tap buys the plan that Play has answered with; the screen's first query can run before
        // its Play client exists (made when onCreate has returned) and then gets no answer: ask again
        if (screen.getBillingViewModel().getMonthlyProducts().getValue() == null) screen.getBillingViewModel().refresh();
        until(() -> screen.getBillingViewModel().getMonthlyProducts().getValue() != null
                && screen.getBillingViewModel().getAnnualProducts().getValue() != null);
        return screen;
    }

    @Test
    public void unpaidTheScreenShowsThePlansAndPremiumStaysLocked() throws Exception {
        SubscriptionActivity screen = openWithPrices();
        // the three-page carousel gives "Continue" nothing to do, so it does not show
        assertFalse(screen.findViewById(R.id.subscription_purchase_button).isShown());
        // one dot a page, in one row under the carousel
        android.view.ViewGroup dots = screen.findViewById(R.id.subscription_stepper_container);
        assertEquals(3, java.util.stream.IntStream.range(0, dots.getChildCount()).filter(i -> dots.getChildAt(i).isShown()).count());
        assertEquals(dots.getChildAt(0).getTop(), dots.getChildAt(2).getTop());
        // no plan offers a free trial, so the screen names the plans' conditions plainly
        assertTrue(texts(screen.getWindow().getDecorView()).contains("Choose your plan\nBoth plans give you Premium."));
        tap(screen, "See details");
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Both plans give you Premium"));
        tapDialogButton("Done");

        tap(screen, "$4.99");
        // Play is asked for the monthly plan and (the stand-in) refuses
        assertEquals(MONTHLY, screen.getBillingViewModel().buyEvent().getValue()
                .getProductDetailsParamsList().get(0).getProductDetails().getProductId());
        assertFalse(confirmationShown());
        assertFalse(screen.isFinishing());
        assertFalse(user.prefs.isPremiumUser());
        assertFalse(user.get("api/user/subscriptions").contains(MONTHLY));
    }

    @Test
    public void paidThePurchaseReachesTheServerAndPremiumIsGranted() throws Exception {
        SubscriptionActivity screen = openWithPrices();

        tap(screen, "$39.99");
        playApproves(screen, ANNUAL);
        until(SubscriptionActivityTest::confirmationShown);
        until(() -> {
            try { return user.get("api/user/subscriptions").contains(ANNUAL); } catch (Exception e) { return false; }
        });
        assertTrue(user.prefs.isPremiumUser());
        confirmation().findViewById(R.id.button_sub_confirmation_done).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }
}
