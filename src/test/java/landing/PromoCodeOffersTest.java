package landing;

import static com.ixnevex.drive.activities.NewUser.signedIn;
import static com.ixnevex.drive.activities.NewUser.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.ixnevex.drive.AppParts;
import com.ixnevex.drive.DriveApplication;
import com.ixnevex.drive.R;
import com.ixnevex.drive.activities.NewUser;
import com.ixnevex.drive.activities.navigation.GoToSleepActivity;
import com.ixnevex.drive.ui.subscription.SubscriptionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import api.ApiClient;
import app.dalvinex.AppPreferences;

/**
 * Promo-code offers (issue 10, job 8): the code a Branch link carries is checked with the server;
 * a Google Play "Code" offer for new customers is exchanged for its redeem link, a "Plan" offer
 * keeps the plan to buy, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class PromoCodeOffersTest {

    private DriveApplication app;
    private AppPreferences preferences;

    @Before
    public void start() throws Exception {
        app = NewUser.start();
        preferences = AppParts.preferences(app);
        signedIn(app);
    }

    /** Runs the main looper until every backend call has been answered and its reply handled. */
    private static void settled() throws InterruptedException {
        until(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return ApiClient.getOkHttpClient().dispatcher().runningCallsCount() == 0
                    && ApiClient.getOkHttpClient().dispatcher().queuedCallsCount() == 0
                    && shadowOf(Looper.getMainLooper()).isIdle();
        });
    }

    @Test
    public void aCodeOfferIsExchangedForItsRedeemLink() throws Exception {
        new LandingViewModel().checkPromoCode("sleepwell");

        settled();
        assertEquals("https://play.google.com/redeem?code=SLEEPWELL", preferences.getPromoCodeRedemptionUrl());
        assertEquals("Three months free", preferences.getPromoCodeOfferName());
    }

    @Test
    public void aPlanOfferKeepsItsPlanAndUnknownOrUsedCodesChangeNothing() throws Exception {
        LandingViewModel model = new LandingViewModel();
        model.checkPromoCode("NIGHTOWL");
        settled();
        assertEquals("Half price year", preferences.getPromoCodeOfferName());
        assertEquals("drive_premium_annual", preferences.getAnnualSubscriptionId());
        assertTrue(preferences.shouldShowPlanPromoCodeDialog());
        assertEquals("", preferences.getPromoCodeRedemptionUrl());

        // an unknown code, and a code this user has already exchanged: nothing is stored
        model.exchangePromoCode("SLEEPWELL", 101, "Three months free");
        settled();
        preferences.setAppValueA("");
        preferences.setAppValueB("");
        model.checkPromoCode("NOSUCHCODE");
        model.exchangePromoCode("SLEEPWELL", 101, "Three months free");
        settled();
        assertEquals("", preferences.getPromoCodeOfferName());
        assertEquals("", preferences.getPromoCodeRedemptionUrl());
    }

    @Test
    public void theMainScreenOffersAStoredPromoOnceAndLeadsToItsRedeemLinkOrPlan() throws Exception {
        LandingViewModel model = new LandingViewModel();
        model.checkPromoCode("sleepwell");
        settled();
        GoToSleepActivity screen = Robolectric.buildActivity(GoToSleepActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("Three months free", ((TextView) offer.findViewById(R.id.dialog_promo_code_info_main_title)).getText().toString());
        offer.findViewById(R.id.dialog_promo_code_info_redeem_button).performClick();
        Intent redeem = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, redeem.getAction());
        assertEquals("https://play.google.com/redeem?code=SLEEPWELL", redeem.getDataString());
        assertEquals("", preferences.getPromoCodeOfferName());

        model.checkPromoCode("NIGHTOWL");
        settled();
        screen = Robolectric.buildActivity(GoToSleepActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_promo_code_info_redeem_button).performClick();
        assertEquals(SubscriptionActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertFalse(preferences.shouldShowPlanPromoCodeDialog());
    }
}
