/*
 * Listens for adapter power broadcasts and sets the BluetoothManager's connection state, passing
 * true in both cases.
 */
package com.ixnevex.maxsdk.library.bt.bluetooth.receivers;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import bluetooth.BluetoothManager;
import connection.ConnectionState;

/**
 * Reports the adapter being switched off as BLUETOOTH_OFF, and back on as not connected.
 */
public class BluetoothStateChangesReceiver extends BroadcastReceiver {
    private final BluetoothManager manager;

    public BluetoothStateChangesReceiver(BluetoothManager manager) {
        this.manager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) return;
        // With ERROR as the default, a missing extra matches neither branch; STATE_TURNING_ON and
        // STATE_TURNING_OFF fall through with no change.
        int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
        if (state == BluetoothAdapter.STATE_OFF) {
            manager.setConnectionStatus(ConnectionState.BLUETOOTH_OFF, true);
        } else if (state == BluetoothAdapter.STATE_ON) {
            manager.setConnectionStatus(ConnectionState.SOCKET_NOT_CONNECTED, true);
        }
    }
}
