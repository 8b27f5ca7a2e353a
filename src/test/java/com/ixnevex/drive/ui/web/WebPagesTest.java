/*
 * Checks two in-app web screens under Robolectric by reading the URL each WebView last loaded from
 * its shadow. The first test opens WebDisplayActivity with a "url" extra and follows its cover
 * view from creation until it is hidden. The second signs a user in, then opens
 * WebViewClinicalActivity twice: once from a tile click on SolutionsActivity and once from an
 * explicit "experiment_url" intent. In both cases it checks that the user id and access token from
 * the stored preferences are appended to the loaded URL.
 */
package com.ixnevex.drive.ui.web;

import static app.recommend.ContentScreens.signIn;
import static app.recommend.ContentScreens.tile;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixnevex.drive.R;
import com.ixnevex.drive.ui.solutions.SolutionsActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.dalvinex.AppPreferences;

/** The in-app web pages: a page by its URL behind a short cover, and the clinical pages that carry the user. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @Test
    public void pageLoadsItsUrlBehindACoverThatLiftsAfterThreeSeconds() throws Exception {
        String url = "https://nightwell.example/help-a-child/?utm_source=nw-app";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebDisplayActivity.class).putExtra("url", url);
        // Only create() runs here, so the cover's visibility can be checked before start, resume
        // and the page load happen.
        ActivityController<WebDisplayActivity> controller = Robolectric.buildActivity(WebDisplayActivity.class, intent).create();
        View cover = controller.get().findViewById(R.id.rl_web_cover);
        assertEquals(View.VISIBLE, cover.getVisibility());
        WebDisplayActivity activity = controller.start().resume().visible().get();
        WebView page = activity.findViewById(R.id.web_container);
        // The WebView loads the exact extra it was given, query string included, with nothing
        // appended.
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
        assertEquals(true, page.getSettings().getJavaScriptEnabled());

        // the cover lifts three seconds after the page opens
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // idleFor moves the main looper's clock forward, so anything posted with a delay of up to
        // three seconds runs without real waiting.
        assertEquals(View.GONE, cover.getVisibility());
    }

    @Test
    public void clinicalPagesCarryTheSignedInUser() throws Exception {
        AppPreferences prefs = signIn();
        // Both values come from the preferences signIn filled, so the expected query string
        // matches whatever token that sign-in produced.
        String user = "userId=" + prefs.getUserId() + "&authToken=" + prefs.getAccessToken();

        // the sleep screener tile: the page goes through the portal's transition page
        SolutionsActivity solutions = Robolectric.buildActivity(SolutionsActivity.class).setup().get();
        // The click only records the next activity intent on the shadow; the clinical screen is
        // then built from that captured intent.
        tile(solutions, "toolCard12").performClick();
        WebViewClinicalActivity screener = Robolectric.buildActivity(WebViewClinicalActivity.class,
                shadowOf(solutions).getNextStartedActivity()).setup().get();
        assertEquals(screener.getString(R.string.sleep_checkup), ((TextView) screener.findViewById(R.id.web_container_title)).getText().toString());
        // The user parameters follow the final URL with "&", because the transition URL already
        // has its own "?" query.
        assertEquals("https://portal.vendor.example/webviewtransition?finalURL=https://portal.vendor.example/questionnaire/clinicalscreener&" + user,
                shadowOf((WebView) screener.findViewById(R.id.web_container)).getLastLoadedUrl());

        // an experiment's page gets the user straight on its own URL
        Intent experiment = new Intent(solutions, WebViewClinicalActivity.class)
                .putExtra("experiment_url", "https://portal.vendor.example/sleep-experiments");
        WebViewClinicalActivity lab = Robolectric.buildActivity(WebViewClinicalActivity.class, experiment).setup().get();
        // The experiment URL has no query of its own, so the user parameters are joined with "?".
        assertEquals("https://portal.vendor.example/sleep-experiments?" + user,
                shadowOf((WebView) lab.findViewById(R.id.web_container)).getLastLoadedUrl());
    }
}
