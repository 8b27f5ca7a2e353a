package core;

import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import bluetooth.LinkState;
import connection.BluetoothController;
import connection.ConnectionListener;
import protocol.LedColor;
import protocol.RequestFactory;

/**
 * Follows the link to the device and tells the link's client what it must know: devices found
 * by discovery (code 3) and a removed bond (code 4); on the smart alarm the device shows it.
 */
public class ConnectionController {
    private final BluetoothController link;
    private final ConnectionListener listener;
    private LinkState state = LinkState.DISCONNECTED;

    public ConnectionController(BluetoothController link, ConnectionListener listener) {
        this.link = link;
        this.listener = listener;
    }

    public synchronized void setState(LinkState state) {
        this.state = state;
    }

    public void onConnected() {
        setState(LinkState.CONNECTED);
    }

    public void onDisconnected() {
        setState(LinkState.DISCONNECTED);
    }

    public void onConnecting() {
        setState(LinkState.CONNECTING);
    }

    /**
     * The smart alarm fired: the device lights its LED green.
     */
    public void onSmartAlarm() {
        link.sendPacket(RequestFactory.getInstance().createLedRequest(LedColor.GREEN));
    }

    public void sendString(String stringData) {
        link.sendPacket(RequestFactory.getInstance().createSleepParametersRequest(stringData));
    }

    public void onBondNone() {
        setState(LinkState.DISCONNECTED);
        Message message = new Message();
        message.what = 4;
        listener.sendToClient(message);
    }

    public void onDiscoveryStarted() {
        setState(LinkState.CONNECTING);
    }

    public void onDevicesFound(List<BluetoothDevice> devices) {
        Message message = new Message();
        message.what = 3;
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("KEY_DISCOVERED_DEVICES", new ArrayList<>(devices));
        message.setData(bundle);
        listener.sendToClient(message);
    }
}
