/*
 * Handles Bluetooth profile proxy callbacks and keeps the owning HeadsetService's headset
 * reference up to date, for the headset profile only.
 */
package unnamed;

import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.util.Log;

public final class HeadsetServiceListener implements BluetoothProfile.ServiceListener {
    public final BluetoothWrapper owner;

    public HeadsetServiceListener(BluetoothWrapper owner) {
        this.owner = owner;
    }

    @Override
    public final void onServiceConnected(int profile, BluetoothProfile proxy) {
        proxy.getClass();
        String message = BluetoothWrapper.TAG;
        BluetoothWrapper headsetService = this.owner;
        boolean active = headsetService.active;
        Log.d(message, "onServiceConnected " + profile + " " + proxy + " " + active);

        // Profile 1 is BluetoothProfile.HEADSET; other profiles are only logged. After a connect,
        // a TaskRunnable for the service is posted on the main handler to run 5000 ms later.
        if (profile == 1) {
            headsetService.headset = (BluetoothHeadset) proxy;
            MainScheduler.handler.postDelayed(new TaskRunnable(headsetService, (byte) 4), 5000L);
        }

    }

    @Override
    public final void onServiceDisconnected(int profile) {
        LogUtils.debug("onServiceDisconnected ", profile, BluetoothWrapper.TAG);
        if (profile == 1) {
            this.owner.headset = null;
        }

    }
}
