/*
 * Bluetooth headset state for audio routing: isConnected tells whether a headset is connected now.
 * headset is the headset profile proxy (kept by HeadsetServiceListener), and refresh re-reads from
 * it whether a headset is active.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;

public final class BluetoothWrapper implements RefreshTarget {
    public static final String TAG = "BluetoothWrapper";
    public final BluetoothAdapter adapter;
    /** The headset profile proxy while connected to it, else null. */
    public BluetoothHeadset headset;
    /** Whether the proxy reported a connected headset at the last refresh. */
    public boolean active;

    public BluetoothWrapper(BluetoothAdapter adapter) {
        this.adapter = adapter;
    }

    public boolean isConnected() {
        return adapter != null && adapter.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_CONNECTED;
    }

    /** Re-reads active from the headset proxy; without force an active headset is kept as it is. */
    @Override
    public void refresh(boolean force) {
        if (active && !force) {
            return;
        }
        BluetoothHeadset headset = this.headset;
        active = headset != null && !headset.getConnectedDevices().isEmpty();
    }
}
