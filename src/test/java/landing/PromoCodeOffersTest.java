package landing;

import static com.ixnevex.drive.activities.NewUser.signedIn;
import static com.ixnevex.drive.activities.NewUser.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.ixnevex.drive.AppParts;
import com.ixnevex.drive.DriveApplication;
import com.ixnevex.drive.activities.NewUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        assertEquals("com.ixnevex.drive.android.subscription.annual.autorenewing.trial", preferences.getAnnualSubscriptionId());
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
}
