/*
 * Listens for bond-state broadcasts. When a device's bond reaches BOND_BONDED, it hands that
 * device to the BluetoothManager's connect; bonding in progress and unbonding are ignored.
 */
package com.ixnevex.maxsdk.library.bt.bluetooth.receivers;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import bluetooth.BluetoothManager;

/**
 * Connects to a supported device as soon as pairing with it completes.
 */
public class BluetoothDevicePairedReceiver extends BroadcastReceiver {
    private final BluetoothManager manager;

    public BluetoothDevicePairedReceiver(BluetoothManager manager) {
        this.manager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Drops any other action delivered to this receiver.
        if (!BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(intent.getAction())) return;
        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        // With ERROR as the default, a broadcast without the extra never counts as bonded.
        int bondState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.ERROR);
        if (device != null && bondState == BluetoothDevice.BOND_BONDED) {
            manager.connect(device);
        }
    }
}
