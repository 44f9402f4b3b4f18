/*
 * Drives one audio call between two local accounts through Android telecom under Robolectric and
 * checks that the app's connection objects track it. Both accounts run in this one process, so the
 * shadow telecom manager records both the caller's outgoing call and the callee's incoming call.
 * Allowing each recorded call hands back the connection made for it. User actions go through the
 * call screens' buttons, while hold, unhold and audio endpoints are pushed straight into the
 * connection as telecom itself would. Each step waits on the main looper for the state it expects
 * before going on.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.CallTestSupport.app;
import static unnamed.CallTestSupport.await;
import static unnamed.CallTestSupport.screen;

import android.os.ParcelUuid;
import android.telecom.CallEndpoint;
import android.telecom.Connection;
import android.telecom.TelecomManager;

import java.util.Arrays;
import java.util.UUID;

import cx.ring.client.CallActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowConnection;
import org.robolectric.shadows.ShadowTelecomManager;

/** Each call's telecom connection, made by the app's connection service when telecom allows the call. */
@RunWith(RobolectricTestRunner.class)
public class CallTelecomConnectionTest {
    /** The connections follow the call (ringing, active, held, disconnected, then released) and the speaker button's route reaches the caller's. */
    @Test
    public void connectionsFollowTheCallAndItsAudioRoute() {
        String alice = DaemonTestSupport.newAccount("alice-phone");
        String bob = CallTestSupport.newContactOf("bob-phone", alice);
        // screens[0] is the caller's call screen and screens[1] the callee's; false asks for an
        // audio call.
        CallActivity[] screens = CallTestSupport.ring(alice, bob, false);
        ShadowTelecomManager telecom = shadowOf(app().getSystemService(TelecomManager.class));
        await(() -> telecom.getAllOutgoingCalls().size() == 1 && telecom.getAllIncomingCalls().size() == 1);
        // The returned connections are cast to the app's class so that their pendingEndpointId and
        // connectionStates fields can be read later.
        CallConnection caller = (CallConnection) telecom.allowOutgoingCall(telecom.getOnlyOutgoingCall());
        CallConnection callee = (CallConnection) telecom.allowIncomingCall(telecom.getOnlyIncomingCall());
        await(() -> caller.getState() == Connection.STATE_DIALING && callee.getState() == Connection.STATE_RINGING);

        screen(screens[1]).binding.callAcceptBtn.performClick();
        await(() -> caller.getState() == Connection.STATE_ACTIVE && callee.getState() == Connection.STATE_ACTIVE);
        // Hold and unhold are called on the connection directly, as telecom would call them, not
        // through a button.
        callee.onHold();
        await(() -> callee.getState() == Connection.STATE_HOLDING);
        callee.onUnhold();
        await(() -> callee.getState() == Connection.STATE_ACTIVE);

        // Telecom offers the earpiece and the speaker; the speaker button asks for the speaker.
        CallEndpoint earpiece = new CallEndpoint("Earpiece", CallEndpoint.TYPE_EARPIECE, new ParcelUuid(UUID.randomUUID()));
        CallEndpoint speaker = new CallEndpoint("Speaker", CallEndpoint.TYPE_SPEAKER, new ParcelUuid(UUID.randomUUID()));
        caller.onAvailableCallEndpointsChanged(Arrays.asList(earpiece, speaker));
        caller.onCallEndpointChanged(earpiece);
        screen(screens[0]).binding.callSpeakerBtn.performClick();
        // The speaker request counts as made once the caller's connection holds the speaker
        // endpoint's UUID, in string form, in pendingEndpointId.
        await(() -> speaker.getIdentifier().toString().equals(caller.pendingEndpointId));

        screen(screens[0]).binding.callHangupBtn.performClick();
        await(() -> caller.getState() == Connection.STATE_DISCONNECTED && callee.getState() == Connection.STATE_DISCONNECTED);
        // Besides the telecom state, the callee connection's own connectionStates value must end
        // at DISCONNECTED; the cast unboxes it for the int overload of assertEquals.
        assertEquals(Connection.STATE_DISCONNECTED, (int) callee.connectionStates.getValue());
        // Release is read from each connection's Robolectric shadow, which records destroy; it can
        // follow the disconnect, hence a separate wait.
        await(() -> ((ShadowConnection) Shadow.extract(caller)).isDestroyed() && ((ShadowConnection) Shadow.extract(callee)).isDestroyed());
    }

    /**
     * JUnit runs this after each test, passed or failed, so the daemon the accounts used is
     * stopped before the next test starts.
     */
    @After
    public void stopDaemon() {
        app().mDaemonService.stopDaemon();
    }
}
