/*
 * Opens the bedroom check from the first tool tile of SolutionsActivity, with a fake light sensor,
 * microphone and location permissions granted and a simulated GPS fix. It then waits until the
 * screen shows both the perfect-temperature and the rest-easy messages. The longitude is chosen
 * from the current UTC hour, so the server's weather comes out at a known 64°F, which the last
 * assertion checks.
 */
package meldevio;

import static app.recommend.ContentScreens.signIn;
import static app.recommend.ContentScreens.texts;
import static app.recommend.ContentScreens.tile;
import static app.recommend.ContentScreens.until;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import com.ixnevex.drive.R;
import com.ixnevex.drive.ui.solutions.SolutionsActivity;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

/** The bedroom check from the Solutions tab: light, noise and the local temperature. */
@RunWith(RobolectricTestRunner.class)
public class BedroomCheckTest {

    @Test
    public void darkQuietRoomAndTheLocalWeatherShowPerfect() throws Exception {
        signIn();
        Application app = RuntimeEnvironment.getApplication();
        // Both permissions are granted up front so the check can use the microphone and the
        // location.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_COARSE_LOCATION);
        SensorManager sensors = app.getSystemService(SensorManager.class);
        Sensor light = ShadowSensor.newInstance(Sensor.TYPE_LIGHT);
        // The light sensor is added to the shadow SensorManager so the screen can find it and
        // listen to it.
        shadowOf(sensors).addSensor(light);
        // The stand-in's weather is 30 - |lat|/2 °C plus a daily swing that is zero where the
        // local hour (UTC hour + lon/15) is 0 or 12: at 24° N there, 18 °C (64 °F).
        int hour = ZonedDateTime.now(ZoneOffset.UTC).getHour();
        LocationManager locations = app.getSystemService(LocationManager.class);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(24);
        // At 3 UTC, a longitude of -45 gives a local hour of 3 - 3 = 0. At 18 UTC, a longitude of
        // 90 gives 18 + 6 = 24, that is 0. At 24° N the temperature is then 30 - 12 = 18 °C, about
        // 64 °F.
        here.setLongitude(hour <= 12 ? -15 * hour : 15 * (24 - hour));
        // The fix is stamped with the current time so it reads as fresh.
        here.setTime(System.currentTimeMillis());
        shadowOf(locations).simulateLocation(here);

        ActivityController<SolutionsActivity> controller = Robolectric.buildActivity(SolutionsActivity.class).setup();
        SolutionsActivity activity = controller.get();
        tile(activity, "toolCard1").performClick();
        View screen = activity.getWindow().getDecorView();

        // 2 lux from the light sensor; the microphone's level comes from Robolectric's recorder
        SensorEvent dark = SensorEventBuilder.newBuilder(light, new float[] {2f}).build();
        // The expected line is the app's own string filled with the 60°F–68°F range; 64°F lies
        // inside it.
        String perfect = activity.getString(R.string.check_bedroom_local_temperature_perfect, "60°F–68°F");
        String restEasy = activity.getString(R.string.check_bedroom_rest_easy_message);
        // The dark reading is sent again on each pass, since the screen may start listening only
        // some time after the tile is clicked.
        until(() -> {
            shadowOf(sensors).sendSensorEventToListeners(dark);
            return texts(screen).contains(perfect) && texts(screen).contains(restEasy);
        });
        assertTrue(texts(screen).contains("64°F"));
        controller.pause().stop().destroy();
    }
}
