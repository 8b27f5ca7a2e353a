/*
 * Drives AnalyticsFacade through its three entry points, the companion, INSTANCE and instance,
 * then reads the events recorded by each of the application's two AnalyticsClient objects. Both
 * clients must hold the same two events in order, carry the user id only as a fixed hash, and keep
 * the event property. Only one client also receives user properties.
 */
package analytics;

import static org.junit.Assert.assertEquals;

import com.ixnevex.drive.DriveApplication;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The analytics fan-out: each event reaches both of the application's clients. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsFacadeTest {

    @Test
    public void eventsReachBothClientsWithTheHashedUser() throws Exception {
        AnalyticsFacade.Companion.identifyUser("user-42");
        AnalyticsFacade.INSTANCE.logEvent(AnalyticsEvent.SUBSCRIPTION_EVT, "Annual");
        // identifyUser records no event of its own, so each client ends with exactly the two
        // events logged after it.
        AnalyticsFacade.instance.trackWithProperties(AnalyticsEvent.BEDTIME_SCREEN, "Flow", "Solutions");

        String hashed = "6d894aa3ee802549d7f340e7c1cf0d1c1cb14cd84f768d92ffaa6785337c4997";
        for (AnalyticsClient client : new AnalyticsClient[] {
                DriveApplication.getInstance().getTelemetry(), DriveApplication.getInstance().getAmplitude()}) {
            List<JSONObject> events = client.getEvents();
            assertEquals(2, events.size());
            // logEvent joins the event name and its argument into one string with no separator.
            assertEquals("Subscription EvtAnnual", events.get(0).getString("event"));
            assertEquals(hashed, events.get(0).getString("userId"));
            assertEquals("Bedtime Screen", events.get(1).getString("event"));
            assertEquals("Solutions", events.get(1).getJSONObject("properties").getString("Flow"));
        }
        JSONObject user = DriveApplication.getInstance().getAmplitude().getEvents().get(0).getJSONObject("userProperties");
        assertEquals(hashed, user.getString("HashedUserId"));
        // The other client gets an empty userProperties object on that same event.
        assertEquals(0, DriveApplication.getInstance().getTelemetry().getEvents().get(0).getJSONObject("userProperties").length());
    }
}
