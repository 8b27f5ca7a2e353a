/*
 * Declares what callers need from the device link: discovery and pairing, connecting, sending RPC
 * requests or raw strings, the smart-alarm trigger, and reading or setting the connection state.
 */
package connection;

import android.bluetooth.BluetoothDevice;

import app.rpc.RpcRequest;

/**
 * The serial link to the bedside device.
 */
public interface BluetoothController {
    void connect(BluetoothDevice device);

    void disable();

    void registerReceivers();

    void restartDiscovery();

    boolean cancelDiscovery();

    void pairDevice(BluetoothDevice device);

    boolean isBonded(BluetoothDevice device);

    BluetoothDevice getRemoteDevice(String address);

    void sendPacket(RpcRequest request);

    void sendString(String stringData);

    void onSmartAlarm();

    ConnectionState getConnectionState();

    void setConnectionStatus(ConnectionState connectionState, boolean notifyCallbacks);

    void disableAdapter();
}
