/*
 * Tests how HeadsetServiceListener keeps a BluetoothWrapper in step with profile-proxy callbacks.
 * A connected HEADSET proxy is stored on the wrapper at once, and the wrapper's active flag is set
 * only by a task posted to the main looper 5 s later. Disconnecting HEADSET clears the proxy,
 * while a disconnect for another profile leaves the stored proxy in place.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HeadsetServiceListenerTest {

    /** A headset proxy is kept, re-read 5 s later, and dropped when the profile disconnects. */
    @Test
    public void keepsTheHeadsetProxyWhileConnected() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothWrapper wrapper = new BluetoothWrapper(adapter);
        HeadsetServiceListener listener = new HeadsetServiceListener(wrapper);
        BluetoothHeadset headset = Shadow.newInstanceOf(BluetoothHeadset.class);
        // The shadow headset reports one connected device before the listener receives it.
        shadowOf(headset).addConnectedDevice(adapter.getRemoteDevice("00:11:22:33:44:55"));

        listener.onServiceConnected(BluetoothProfile.HEADSET, headset);
        assertSame(headset, wrapper.headset);
        // After 4999 ms of looper time the delayed task has not run; one more millisecond reaches
        // exactly 5000 ms and runs it, which pins the delay to the millisecond.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4999));
        assertFalse(wrapper.active);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(wrapper.active);

        listener.onServiceDisconnected(BluetoothProfile.HEADSET);
        assertNull(wrapper.headset);
    }

    /** Other profiles are only logged. */
    @Test
    public void ignoresOtherProfiles() {
        BluetoothWrapper wrapper = new BluetoothWrapper(BluetoothAdapter.getDefaultAdapter());
        BluetoothHeadset headset = Shadow.newInstanceOf(BluetoothHeadset.class);
        // The headset is set directly so the A2DP case can show the stored proxy is left
        // untouched.
        wrapper.headset = headset;
        new HeadsetServiceListener(wrapper).onServiceDisconnected(BluetoothProfile.A2DP);
        assertSame(headset, wrapper.headset);
    }
}
