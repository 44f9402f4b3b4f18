/*
 * Connects a bluetooth headset profile on the app's adapter and sets up an accepted call between
 * two local accounts through CallTestSupport. It then toggles the caller's speaker button while
 * reading AudioManager. stopDaemon runs after each test.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.CallTestSupport.app;
import static unnamed.CallTestSupport.await;
import static unnamed.CallTestSupport.screen;

import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.media.AudioManager;

import cx.ring.client.CallActivity;
import cx.ring.fragments.CallFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Where a call's audio goes as the call screen's speaker button is used. */
@RunWith(RobolectricTestRunner.class)
public class CallAudioRouteTest {
    /** With a bluetooth headset connected, turning the speaker on then off brings the call back to the headset. */
    @Test
    public void speakerOffReturnsToTheBluetoothHeadset() {
        // Marks HEADSET as connected on the adapter that the hardware service wraps, before the
        // call is placed.
        shadowOf(app().mHardwareService.bluetoothWrapper.adapter).setProfileConnectionState(BluetoothProfile.HEADSET, BluetoothProfile.STATE_CONNECTED);
        String alice = DaemonTestSupport.newAccount("alice-phone");
        String bob = CallTestSupport.newContactOf("bob-phone", alice);
        CallActivity[] screens = CallTestSupport.ring(alice, bob, false);
        CallFragment caller = screen(screens[0]);
        screen(screens[1]).binding.callAcceptBtn.performClick();
        // The speaker is toggled only once the caller's session is ongoing.
        await(() -> caller.call.session.isOngoing());
        AudioManager audio = (AudioManager) app().getSystemService(Context.AUDIO_SERVICE);

        caller.binding.callSpeakerBtn.performClick();
        assertTrue(audio.isSpeakerphoneOn());
        assertFalse(audio.isBluetoothScoOn());
        caller.binding.callSpeakerBtn.performClick();
        assertFalse(audio.isSpeakerphoneOn());
        // Turning the speaker off brings bluetooth SCO back on.
        assertTrue(audio.isBluetoothScoOn());
    }

    @After
    public void stopDaemon() {
        // Stops the daemon service so that accounts do not carry over into later tests.
        app().mDaemonService.stopDaemon();
    }
}
