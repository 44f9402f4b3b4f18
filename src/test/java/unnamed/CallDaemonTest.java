package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static unnamed.CallTestSupport.app;
import static unnamed.CallTestSupport.await;
import static unnamed.CallTestSupport.call;

import android.content.Context;
import android.media.AudioManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A call between two local accounts, through the app's call service, daemon callbacks and audio handler. */
@RunWith(RobolectricTestRunner.class)
public class CallDaemonTest {
    @Test
    public void placedCallRingsAcceptedIsCurrentHungUpEndsOnBothSides() {
        String alice = DaemonTestSupport.newAccount("alice-phone");
        String bob = CallTestSupport.newContactOf("bob-phone", alice);
        AudioManager audio = (AudioManager) app().getSystemService(Context.AUDIO_SERVICE);
        CallService calls = app().mCallService;

        CallSession outgoing = calls.placeCall(ContactAccount.fromString(CallTestSupport.uri(bob)), alice, false);
        await(() -> call(bob) != null && call(bob).state == CallState.RINGING && outgoing.state == CallState.RINGING);
        // bob's phone rings: the handler routes the ringing call
        await(() -> audio.getMode() == AudioManager.MODE_RINGTONE);

        CallSession incoming = call(bob);
        calls.accept(bob, incoming.callId);
        await(() -> incoming.isOngoing() && outgoing.isOngoing() && audio.getMode() == AudioManager.MODE_IN_COMMUNICATION);
        assertTrue(outgoing.getStartTime() <= System.currentTimeMillis());

        calls.hangUp(bob, incoming.callId);
        await(() -> !calls.hasActiveCalls());
        assertTrue(outgoing.state.isOver());
        assertFalse(audio.isSpeakerphoneOn());
        await(() -> audio.getMode() == AudioManager.MODE_NORMAL);
    }

    /** Leaves no account in the daemon stand-in for the tests that run after these. */
    @org.junit.After
    public void stopDaemon() {
        cx.ring.application.ApplicationHolder.instance.mDaemonService.stopDaemon();
    }
}
