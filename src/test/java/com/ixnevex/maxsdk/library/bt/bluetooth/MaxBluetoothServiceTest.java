/*
 * Drives MaxBluetoothService through its Messenger as a client would. Each request carries a
 * replyTo Messenger that copies every reply into a list. A BedsideHub is attached to the streams
 * of a shadow RFCOMM socket for the bonded hub device. The hub records the methods it receives and
 * can drop the link. Tests send numbered messages, then poll with waitFor for replies, for hub
 * methods, for values stored in the ValueItem table and for smart-alarm broadcasts. Between polls
 * the main looper is pumped, because the service's replies arrive through it.
 */
package com.ixnevex.maxsdk.library.bt.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import bedside.BedsideHub;
import core.AppHolder;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

/**
 * The bedside device link as its client uses it: bound through the Messenger service, with the
 * stand-in device at the far end of the Bluetooth socket.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MaxBluetoothServiceTest {
    /**
     * The same address identifies the bonded hub device and the saved device preference in the
     * restart test.
     */
    private static final String ADDRESS = "00:11:22:33:44:55";

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * reply and lastReply iterate this list while the handler may append to it, and a
     * copy-on-write list makes that iteration safe.
     */
    private final List<Message> replies = new CopyOnWriteArrayList<>();
    private final Messenger client = new Messenger(new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // The copy is needed because the looper recycles the original Message after
            // handleMessage returns, which would clear its what and data.
            Message copy = new Message();
            copy.copyFrom(msg);
            replies.add(copy);
        }
    });
    private BluetoothDevice hubDevice;
    private BedsideHub hub;

    @Before
    public void setUp() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        hubDevice = adapter.getRemoteDevice(ADDRESS);
        shadowOf(hubDevice).setName("Dozewell Hub 7");
        // Only the hub is bonded, so a paired-device lookup can find nothing else.
        shadowOf(adapter).setBondedDevices(Set.of(hubDevice));
        // The shadow socket's output sink and input feeder become the hub's streams, so bytes the
        // service writes reach the hub and the hub's answers reach the service.
        BluetoothSocket socket = hubDevice.createRfcommSocketToServiceRecord(
                UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
        hub = new BedsideHub(shadowOf(socket).getOutputStreamSink(), shadowOf(socket).getInputStreamFeeder(), 300);
        hub.start();
    }

    @After
    public void tearDown() throws Exception {
        // Dropping the link and waiting for a status reply saying it is down keeps a live reader
        // thread from reaching the next test. The wait also passes if no status reply was ever
        // sent.
        hub.dropLink();
        // the link's reader thread has seen the drop before the next test starts
        waitFor(() -> lastReply(51) == null || !linkUp());
    }

    /**
     * This reads the latest status reply (what 51). It throws a NullPointerException if there is
     * none, so callers check for null first.
     */
    private boolean linkUp() {
        return lastReply(51).getData().getBoolean("KEY_BLUETOOTH_CONNECTION_STATUS");
    }

    @Test
    public void clientFindsTheHubConnectsAndTracksANight() throws Exception {
        // The service is only created, so the binder comes straight from onBind without any
        // bindService call.
        MaxBluetoothService service = Robolectric.buildService(MaxBluetoothService.class).create().get();
        Messenger messenger = new Messenger(service.onBind(new Intent(app, MaxBluetoothService.class)));
        // The reply with the same what (6) is awaited before discovery begins.
        send(messenger, 6, null);
        waitFor(() -> reply(6) != null);

        send(messenger, 3, null);
        BluetoothDevice speaker = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("66:77:88:99:AA:BB");
        shadowOf(speaker).setName("Kitchen speaker");
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_STARTED));
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, speaker));
        // Both devices are reported as found, but the reply lists only the hub, so the speaker is
        // filtered out.
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, hubDevice));
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        waitFor(() -> reply(3) != null);
        ArrayList<BluetoothDevice> found = reply(3).getData().getParcelableArrayList("KEY_DISCOVERED_DEVICES");
        assertEquals(List.of(hubDevice), found);

        Bundle connect = new Bundle();
        connect.putParcelable("KEY_CONNECT_DEVICE", found.get(0));
        send(messenger, 2, connect);
        waitFor(() -> hub.receivedMethods().contains("session.open"));
        // The reply for what 2 reports status 2 once the hub has seen session.open.
        assertEquals(2, reply(2).getData().getInt("KEY_CONNECTANDPAIR_STATUS"));

        send(messenger, 11, null);
        // This advances the clock by one second between the start and stop requests, so anything
        // the start scheduled has time to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        send(messenger, 12, null);
        waitFor(() -> hub.receivedMethods().contains("sleep.stop"));
        // The hub's first three methods must arrive in exactly this order.
        assertEquals(List.of("session.open", "sleep.start", "sleep.stop"),
                hub.receivedMethods().subList(0, 3));
    }

    @Test
    public void restartedNightStoresReadingsAndRingsWhenTheLinkDrops() throws Exception {
        // These preferences describe a session already in progress. startCommand below picks it up
        // and reconnects to the saved address without a connect message.
        app.getSharedPreferences("com.ixnevex.maxsdk.app.preferences", Context.MODE_PRIVATE).edit()
                .putBoolean("PREF_SLEEPSESSION_ACTIVE", true)
                .putString("KEY_SAVED_BT_DEVICE_ADDRESS", ADDRESS)
                .putString("PREF_LAST_BeD_SESSION_ID", "night-7")
                .putLong("PREF_LAST_RECORD_ID", 7L).commit();
        // The values the hub will report: temperature 19.5, illuminance 40, and the two bio values
        // 1234 and 2345.
        hub.setRoom(19.5f, 40);
        hub.setBio(1234, 2345);
        MaxBluetoothService service = Robolectric.buildService(MaxBluetoothService.class).create().startCommand(0, 1).get();
        Messenger messenger = new Messenger(service.onBind(new Intent(app, MaxBluetoothService.class)));
        send(messenger, 6, null);
        waitFor(() -> hub.receivedMethods().contains("session.open"));

        send(messenger, 11, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> reply(20) != null);
        assertEquals(19.5f, reply(20).getData().getFloat("KEY_ENV_TEMP_DATA"), 0f);
        assertEquals(40, reply(20).getData().getInt("KEY_ENV_ILLUMINANCE_DATA"));
        // room readings and the bio sample fetched after the heartbeat
        waitFor(() -> storedValues().containsAll(List.of(40f, 19.5f, 1234f, 2345f)));

        // The alarm is set for one minute ahead, with a window value of 20.
        Bundle alarm = new Bundle();
        alarm.putLong("com.dorvedor.refresh.consts.smart_alarm_time_value", System.currentTimeMillis() + 60_000);
        alarm.putInt("com.dorvedor.refresh.consts.smart_alarm_window_value", 20);
        send(messenger, 30, alarm);
        hub.dropLink();
        // This waits until the newest status reply says the link is down.
        waitFor(() -> reply(51) != null && !linkUp());
        // The link is down but the alarm time is still in the future, so no alarm broadcast has
        // been sent yet.
        assertTrue(alarms().isEmpty());
        // Advancing 61 seconds passes the alarm time set 60 seconds ahead, and exactly one alarm
        // broadcast must follow.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(1, alarms().size());
    }

    /** The README's client example (Bedside device client), as an app that embeds the service runs it. */
    @Test
    public void readmeClientStartsAFreshNightAndItsReadingsAreStored() throws Exception {
        hub.setRoom(22.25f, 12);
        hub.setBio(3111, 4222);
        Context context = app;
        BluetoothDevice device = hubDevice;
        // Android's side: the service the client binds and starts
        ServiceController<MaxBluetoothService> android = Robolectric.buildService(MaxBluetoothService.class).create();
        // Registering the service's binder makes bindService below deliver it to the connection's
        // onServiceConnected.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MaxBluetoothService.class),
                android.get().onBind(new Intent(app, MaxBluetoothService.class)));
        Messenger[] bound = new Messenger[1];
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                bound[0] = new Messenger(binder);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };

        Intent service = new Intent(context, MaxBluetoothService.class);
        context.bindService(service, connection, Context.BIND_AUTO_CREATE);
        // Idling the main looper delivers onServiceConnected, so bound[0] is set before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Messenger messenger = bound[0];
        send(messenger, 6, null);
        Bundle connect = new Bundle();
        connect.putParcelable("KEY_CONNECT_DEVICE", device);
        send(messenger, 2, connect);
        waitFor(() -> hub.receivedMethods().contains("session.open"));
        // The session flag and record id are written after the connection opens and before the
        // start command reads them.
        context.getSharedPreferences("com.ixnevex.maxsdk.app.preferences", Context.MODE_PRIVATE).edit()
                .putBoolean("PREF_SLEEPSESSION_ACTIVE", true)
                .putLong("PREF_LAST_RECORD_ID", 8L).commit();
        context.startService(service);
        // Android runs the start command
        assertTrue(service.filterEquals(shadowOf(app).getNextStartedService()));
        // Under Robolectric, startService only records the intent, so the test runs the start
        // command itself.
        android.startCommand(0, 1);
        send(messenger, 11, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        waitFor(() -> hub.receivedMethods().contains("sleep.start"));
        // The room readings 12 and 22.25 and the bio values 3111 and 4222 must all reach the
        // ValueItem table.
        waitFor(() -> storedValues().containsAll(List.of(12f, 22.25f, 3111f, 4222f)));
    }

    /**
     * Collects every broadcast sent so far whose action is the smart-alarm receiver's.
     */
    private List<Intent> alarms() {
        List<Intent> alarms = new ArrayList<>();
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if ("com.ixnevex.maxsdk.SMART_ALARM_RECEIVER".equals(intent.getAction())) alarms.add(intent);
        }
        return alarms;
    }

    private List<Float> storedValues() {
        List<Float> values = new ArrayList<>();
        // Reads every value in the ValueItem table in id order, and try-with-resources closes the
        // cursor.
        try (Cursor cursor = AppHolder.database().query("SELECT value FROM ValueItem ORDER BY id", null)) {
            while (cursor.moveToNext()) values.add(cursor.getFloat(0));
        }
        return values;
    }

    /**
     * Each request names the collecting client as replyTo. Idling the main looper afterwards runs
     * whatever the send queued there.
     */
    private void send(Messenger messenger, int what, Bundle data) throws Exception {
        Message message = Message.obtain(null, what);
        message.replyTo = client;
        if (data != null) message.setData(data);
        messenger.send(message);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the first reply with that what, while lastReply returns the latest one.
     */
    private Message reply(int what) {
        for (Message message : replies) if (message.what == what) return message;
        return null;
    }

    private Message lastReply(int what) {
        Message last = null;
        for (Message message : replies) if (message.what == what) last = message;
        return last;
    }

    /**
     * Polls up to 400 times with 20 ms sleeps, about eight seconds, pumping the main looper each
     * round. The final assertTrue fails the test if the condition never became true.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
