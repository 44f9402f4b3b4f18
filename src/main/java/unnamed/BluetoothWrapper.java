/*
 * Bluetooth headset state for audio routing: isConnected tells whether a headset is connected now.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;

public final class BluetoothWrapper {
    public final BluetoothAdapter adapter;

    public BluetoothWrapper(BluetoothAdapter adapter) {
        this.adapter = adapter;
    }

    public boolean isConnected() {
        return adapter != null && adapter.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_CONNECTED;
    }
}
