/*
 * Drives whole calls between local accounts through CallTestSupport. ring creates alice's and
 * bob's accounts and opens both call screens. Each test then presses screen buttons, waits with
 * await for the daemon and services to react, and checks screen text, notifications, JamiService
 * call details, audio state or camera captures. stopDaemon runs after each test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.CallTestSupport.app;
import static unnamed.CallTestSupport.await;
import static unnamed.CallTestSupport.call;
import static unnamed.CallTestSupport.callFromConversation;
import static unnamed.CallTestSupport.callNotification;
import static unnamed.CallTestSupport.screen;

import android.content.Context;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import cx.ring.client.CallActivity;
import cx.ring.fragments.CallFragment;

import net.valdedor.daemon.JamiService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLog;

/** Calls as the users make them: from the launcher to the conversation's call button, and the call screens of both sides. */
@RunWith(RobolectricTestRunner.class)
public class CallScreenTest {
    /**
     * These are set by ring and stay null until it runs; later steps reuse the ids.
     */
    private String alice;
    private String bob;

    /** alice calls bob: bob's phone shows the incoming call; he opens it. */
    private CallActivity[] ring(boolean video) {
        alice = DaemonTestSupport.newAccount("alice-phone");
        bob = CallTestSupport.newContactOf("bob-phone", alice);
        // screens[0] is alice's caller screen and screens[1] is bob's.
        return CallTestSupport.ring(alice, bob, video);
    }

    @Test
    public void acceptedCallShowsElapsedTimeOnBothSidesAndHangUpClosesBoth() {
        // A bluetooth headset is there: the calls follow its profile.
        android.bluetooth.BluetoothHeadset headset = org.robolectric.shadow.api.Shadow.newInstanceOf(android.bluetooth.BluetoothHeadset.class);
        // Hands the adapter a headset proxy; after ring, the hardware service's wrapper holds this
        // same object.
        shadowOf(app().mHardwareService.bluetoothWrapper.adapter).setProfileProxy(android.bluetooth.BluetoothProfile.HEADSET, headset);
        CallActivity[] screens = ring(false);
        assertSame(headset, app().mHardwareService.bluetoothWrapper.headset);
        CallFragment caller = screen(screens[0]);
        CallFragment callee = screen(screens[1]);

        callee.binding.callAcceptBtn.performClick();
        await(() -> caller.call.session.isOngoing() && callee.call.session.isOngoing());
        // Both screens show 00:00 right after the call becomes current.
        await(() -> "00:00".contentEquals(caller.binding.callStatusTxt.getText()) && "00:00".contentEquals(callee.binding.callStatusTxt.getText()));
        // Backdating the start by 90.5 s makes the next tick show 90 whole seconds, which is
        // 01:30.
        caller.call.session.startTime = System.currentTimeMillis() - 90_500L;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("01:30", caller.binding.callStatusTxt.getText().toString());
        // Accepting replaces the incoming-call notification with the current-call one.
        await(() -> callNotification("current_call") != null && callNotification("incoming_call2") == null);

        callee.binding.callHangupBtn.performClick();
        await(() -> !app().mCallService.hasActiveCalls() && callNotification(null) == null);
        // The looper is advanced a second before the screens are checked for finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(screens[0].isFinishing());
        assertTrue(screens[1].isFinishing());
    }

    @Test
    public void refusedCallEndsOnBothSides() {
        CallActivity[] screens = ring(false);
        CallFragment caller = screen(screens[0]);

        screen(screens[1]).binding.callRefuseBtn.performClick();
        await(() -> !app().mCallService.hasActiveCalls() && callNotification(null) == null);
        // The refused caller shows the busy status string.
        assertEquals(app().getString(cx.ring.R.string.call_status_busy), caller.binding.callStatusTxt.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(screens[0].isFinishing());
        assertTrue(screens[1].isFinishing());
    }

    /** In the call, alice mutes her microphone, turns the speaker on and sends a dial pad key. */
    @Test
    public void controlsMuteSpeakerAndDialPad() {
        CallActivity[] screens = ring(false);
        CallFragment caller = screen(screens[0]);
        screen(screens[1]).binding.callAcceptBtn.performClick();
        // The controls are used only once their group is visible.
        await(() -> caller.binding.callControlGroup.getVisibility() == View.VISIBLE);
        String callId = caller.call.session.callId;

        caller.binding.callMicBtn.performClick();
        // Muting is checked in the daemon's call details, where AUDIO_MUTED is the string "true".
        await(() -> "true".equals(JamiService.getCallDetails(alice, callId).get("AUDIO_MUTED")));
        caller.binding.callSpeakerBtn.performClick();
        assertTrue(((AudioManager) app().getSystemService(Context.AUDIO_SERVICE)).isSpeakerphoneOn());
        // Clearing the log first means the match below can only come from this key press.
        ShadowLog.clear();
        caller.binding.dialpadEditText.append("5");
        // Typing 5 on the dial pad logs a line ending in " 5" under CallServiceConstants.TAG.
        await(() -> ShadowLog.getLogsForTag(CallServiceConstants.TAG).stream().anyMatch(log -> log.msg.endsWith(" 5")));

        caller.binding.callMicBtn.performClick();
        await(() -> "false".equals(JamiService.getCallDetails(alice, callId).get("AUDIO_MUTED")));
        // Unmuting also unchecks the mic button.
        assertFalse(caller.binding.callMicBtn.isChecked());
    }

    /** In her call with bob, alice calls carol from carol's conversation: carol joins, and alice's screen lists the three. */
    @Test
    public void callPlacedDuringACallJoinsItAsAConference() {
        CallActivity[] screens = ring(false);
        CallFragment caller = screen(screens[0]);
        screen(screens[1]).binding.callAcceptBtn.performClick();
        await(() -> caller.call.session.isOngoing());
        // carol is a third contact of alice, added while the call is running.
        String carol = CallTestSupport.newContactOf("carol-phone", alice);

        callFromConversation(alice, carol, false);
        await(() -> call(carol) != null && call(carol).state == CallState.RINGING);
        app().mCallService.accept(carol, call(carol).callId);
        ViewGroup participants = screens[0].findViewById(cx.ring.R.id.participants_container);
        // The first child of the participants container must list three entries.
        await(() -> participants.getVisibility() == View.VISIBLE && participants.getChildCount() > 0
                && ((ViewGroup) participants.getChildAt(0)).getChildCount() == 3);
        // alice's call reports the session's conference id under CONF_ID.
        assertEquals(caller.call.session.confId, JamiService.getCallDetails(alice, caller.call.session.callId).get("CONF_ID"));
    }

    /** A video call shows its video once current, and the caller switches its camera. */
    @Test
    public void videoCallShowsVideoAndSwitchesCamera() {
        CallActivity[] screens = ring(true);
        CallFragment caller = screen(screens[0]);
        screen(screens[1]).binding.callAcceptBtn.performClick();
        await(() -> caller.binding.videoSurface.getVisibility() == View.VISIBLE);

        caller.binding.callCameraFlipBtn.performClick();
        await(() -> "camera://1".equals(JamiService.getCallDetails(alice, caller.call.session.callId).get("VIDEO_SOURCE")));
    }

    /** In a current video call the camera's frames reach the daemon at the resolution chosen in the video settings; hanging up closes the camera. */
    @Test
    public void videoCallSendsTheCameraFramesAtTheChosenResolution() throws Exception {
        // Two cameras, with ids 0 and 1, give the flip somewhere to go.
        shadowOf((CameraManager) app().getSystemService(Context.CAMERA_SERVICE)).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        shadowOf((CameraManager) app().getSystemService(Context.CAMERA_SERVICE)).addCamera("1", ShadowCameraCharacteristics.newCameraCharacteristics());
        // commit writes the preference synchronously, before the call reads it.
        app().getSharedPreferences("videoPrefs", Context.MODE_PRIVATE).edit().putString("video_resolution", "480").commit();
        CallActivity[] screens = ring(true);
        screen(screens[1]).binding.callAcceptBtn.performClick();
        String callId = screen(screens[0]).call.session.callId;
        DeviceHardwareService hardware = app().mHardwareService;
        // Captures are keyed by call id, and the test waits until this one has a capture session.
        await(() -> hardware.captures.containsKey(callId) && hardware.captures.get(callId).captureSession != null);

        // The camera draws a frame into the capture's surface.
        android.view.Surface surface = hardware.captures.get(callId).previewSurface;
        // Posting one canvas stands for one camera frame.
        surface.unlockCanvasAndPost(surface.lockCanvas(null));
        await(() -> JamiService.capturedFrames.containsKey("camera://0"));
        int[] frames = JamiService.capturedFrames.get("camera://0");
        // The "480" setting yields 640x480 frames; entries 1 and 2 of the captured record are the
        // width and height.
        assertEquals(640, frames[1]);
        assertEquals(480, frames[2]);

        // The camera flip moves the capture to the other camera.
        VideoCaptureSession first = hardware.captures.get(callId);
        screen(screens[0]).binding.callCameraFlipBtn.performClick();
        // The old capture's camera is closed, and a new session opens under the same call id.
        await(() -> first.cameraDevice == null && hardware.captures.get(callId).captureSession != null);
        assertEquals("camera://0", first.nativeId);
        assertEquals("camera://1", hardware.captures.get(callId).nativeId);

        VideoCaptureSession capture = hardware.captures.get(callId);
        screen(screens[1]).binding.callHangupBtn.performClick();
        // Hanging up removes the capture and closes both its camera device and its session.
        await(() -> !hardware.captures.containsKey(callId) && capture.cameraDevice == null && capture.captureSession == null);
    }

    /** Leaves no account in the daemon stand-in for the tests that run after these. */
    @org.junit.After
    public void stopDaemon() {
        cx.ring.application.ApplicationHolder.instance.mDaemonService.stopDaemon();
    }
}
