// Stand-in for com.zj.btsdk.BluetoothService (the Bluetooth printer vendor SDK), which no Maven
// registry serves: only the members this app calls, handed on to the default BluetoothAdapter.
package com.zj.btsdk;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;

import java.util.Collections;
import java.util.Set;

/**
 * Paired devices and discovery of the device's Bluetooth adapter. Without an adapter there are no
 * paired devices and discovery does nothing.
 */
public class BluetoothService {
    private final BluetoothAdapter adapter;

    /** The handler would receive connection state messages; the stand-in makes no connections. */
    public BluetoothService(Context context, Handler handler) {
        adapter = BluetoothAdapter.getDefaultAdapter();
    }

    public Set<BluetoothDevice> getPairedDev() {
        if (adapter == null)
            return Collections.emptySet();
        return adapter.getBondedDevices();
    }

    public boolean isDiscovering() {
        return adapter != null && adapter.isDiscovering();
    }

    public boolean startDiscovery() {
        return adapter != null && adapter.startDiscovery();
    }

    public boolean cancelDiscovery() {
        return adapter != null && adapter.cancelDiscovery();
    }
}
