package bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Message;

import bedside.BedsideHub;
import connection.BluetoothEvent;
import connection.ConnectionListener;
import connection.ConnectionState;
import protocol.RequestFactory;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothDevice;

/** The serial link to the bedside device, with the stand-in device at the far end of the socket. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BluetoothLinkTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ConnectionState> states = new CopyOnWriteArrayList<>();
    private final List<BluetoothEvent> events = new CopyOnWriteArrayList<>();
    private BedsideHub hub;
    private BluetoothDevice device;

    @Before
    public void setUp() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        device = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(device).setName("Dozewell Hub 7");
        BluetoothSocket socket = device.createRfcommSocketToServiceRecord(
                UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
        hub = new BedsideHub(shadowOf(socket).getOutputStreamSink(), shadowOf(socket).getInputStreamFeeder(), 200);
        hub.start();
    }

    @After
    public void tearDown() throws Exception {
        hub.dropLink();
    }

    @Test
    public void callsReachTheDeviceAndItsReadingsComeBack() throws Exception {
        BluetoothManager manager = new BluetoothManager(new ConnectionListener() {
            public void onConnectionStateChanged(ConnectionState state) { states.add(state); }
            public void onMessage(Message message) { }
            public void onConnectionFlags(boolean hasGattClient, boolean isLocal) { }
            public void sendToClient(Message message) { }
            public void onEvent(BluetoothEvent event) { events.add(event); }
            public Context getContext() { return app; }
        });
        manager.connect(device);
        waitFor(() -> states.contains(ConnectionState.SOCKET_CONNECTED));
        hub.setRoom(22.5f, 12);
        manager.sendPacket(RequestFactory.getInstance().createStartSleepRequest());
        waitFor(() -> events.stream().anyMatch(e -> e.getType() == 104));
        assertEquals(List.of("sleep.start"), hub.receivedMethods());
        BluetoothEvent env = events.stream().filter(e -> e.getType() == 104).findFirst().get();
        assertEquals(22.5f, env.getData().getFloatArray("KEY_ENV_TEMPERATURE")[0], 0f);
        assertEquals(12, env.getData().getIntArray("KEY_ENV_ILL_ARRAY")[0]);
        hub.dropLink();
        waitFor(() -> states.contains(ConnectionState.SOCKET_BROKEN));
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
