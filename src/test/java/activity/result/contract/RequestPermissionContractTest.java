/*
 * Checks both ways RequestPermissionContract can answer. getSynchronousResult gives a result only
 * when the permission is already held, so nothing needs launching. parseResult turns an activity
 * result into true only for an OK result whose grant array says granted. Robolectric's shadow
 * application grants the permission partway through a test. The result intents are built by hand
 * with the grant-results extra of the multiple-permissions contract.
 */
package activity.result.contract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The single-permission contract the bedroom (location) check launches. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RequestPermissionContractTest {

    private final RequestPermissionContract contract = new RequestPermissionContract();
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void grantedPermissionAnswersWithoutADialog() {
        String permission = Manifest.permission.ACCESS_FINE_LOCATION;
        // Before the grant there is no synchronous answer, so a caller would have to launch the
        // intent built next.
        assertNull(contract.getSynchronousResult(app, permission));
        Intent intent = contract.createIntent(app, permission);
        assertEquals(RequestMultiplePermissions.ACTION_REQUEST_PERMISSIONS, intent.getAction());
        // Granting through the shadow changes what the context's permission check reports, so the
        // same call now returns a non-null result holding true.
        shadowOf(app).grantPermissions(permission);
        assertTrue(contract.getSynchronousResult(app, permission).getValue());
    }

    @Test
    public void onlyAGrantInAnOkResultCounts() {
        Intent granted = new Intent().putExtra(RequestMultiplePermissions.EXTRA_PERMISSION_GRANT_RESULTS,
                new int[] {PackageManager.PERMISSION_GRANTED});
        Intent denied = new Intent().putExtra(RequestMultiplePermissions.EXTRA_PERMISSION_GRANT_RESULTS,
                new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals(true, contract.parseResult(Activity.RESULT_OK, granted));
        assertEquals(false, contract.parseResult(Activity.RESULT_OK, denied));
        // A cancelled result counts as refused even when its extra says granted. A null intent, or
        // one without the extra, also yields false instead of throwing.
        assertEquals(false, contract.parseResult(Activity.RESULT_CANCELED, granted));
        assertEquals(false, contract.parseResult(Activity.RESULT_OK, null));
        assertEquals(false, contract.parseResult(Activity.RESULT_OK, new Intent()));
    }
}
