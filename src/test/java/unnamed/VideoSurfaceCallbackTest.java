/*
 * Checks VideoSurfaceCallback, which moves video streams onto a new surface and off a destroyed
 * one through the screen's controller and media handler. With active streams, surfaceCreated goes
 * through the video streams in order, attaching each and detaching the one before. The last one
 * attached is remembered as current, and surfaceDestroyed detaches it and clears it. With inactive
 * streams neither call reaches the handler.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.SurfaceHolder;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.SingleSource;

import org.junit.Test;

public class VideoSurfaceCallbackTest {
    /** Records each surface change as "id->holder" or "id->null". */
    static class RecordingHandler extends MediaCallHandler {
        final List<String> calls = new ArrayList<>();

        RecordingHandler() {
            // Nulls go to the base constructor; the methods below are overridden to record or to
            // do nothing.
            super(null, null, null);
        }

        @Override public void setVideoSurface(String id, SurfaceHolder holder) { calls.add(id + "->" + (holder == null ? "null" : "holder")); }
        @Override public boolean isSpeakerOn() { return false; }
        @Override public boolean isBluetoothOn() { return false; }
        @Override public boolean isWiredConnected() { return false; }
        @Override public SingleSource createAudioObservable(boolean enabled) { return null; }
        @Override public void routeCall(String first, String second) { }
        @Override public void setInitialRoute(String id) { }
        @Override public void setSpeaker(boolean enabled) { }
        @Override public void release() { }
        @Override public void onCallAdded(String id) { }
        @Override public void onCallRemoved(String id) { }
        @Override public void onCallEnded() { }
    }

    /**
     * A dynamic proxy gives a SurfaceHolder without a real surface; its methods return null, and
     * only its identity is passed around.
     */
    private static final SurfaceHolder HOLDER = (SurfaceHolder) Proxy.newProxyInstance(
            SurfaceHolder.class.getClassLoader(), new Class<?>[]{SurfaceHolder.class}, (p, m, a) -> null);

    /**
     * Wires handler and streams into a controller, then the controller into the screen the
     * callback is built on.
     */
    private static VideoSurfaceCallback callback(RecordingHandler handler, MediaStreams streams) {
        VideoController controller = new VideoController();
        controller.mediaHandler = handler;
        controller.mediaStreams = streams;
        VideoScreen screen = new VideoScreen();
        screen.presenter = controller;
        return new VideoSurfaceCallback(screen);
    }

    @Test
    public void videoStreamsGoToTheNewSurfaceAndTheLastOneLeavesWhenItIsDestroyed() {
        RecordingHandler handler = new RecordingHandler();
        VideoSurfaceCallback callback = callback(handler, new MediaStreams(true, Arrays.asList(
                new StreamInfo("A", MediaType.VIDEO), new StreamInfo("mic", MediaType.AUDIO), new StreamInfo("B", MediaType.VIDEO))));

        callback.surfaceCreated(HOLDER);
        // The audio stream mic is skipped; A is attached, then detached when B takes the surface,
        // so only the last video stream keeps it.
        assertEquals(Arrays.asList("A->holder", "A->null", "B->holder"), handler.calls);
        assertEquals("B", callback.owner.getController().currentStreamId);

        callback.surfaceDestroyed(HOLDER);
        // Destroying the surface detaches only the current stream B.
        assertEquals("B->null", handler.calls.get(3));
        assertNull(callback.owner.getController().currentStreamId);
    }

    @Test
    public void inactiveStreamsOrNoCurrentStreamTouchNoSurface() {
        RecordingHandler handler = new RecordingHandler();
        // The false flag marks these streams inactive, so neither surface event touches the
        // handler.
        VideoSurfaceCallback callback = callback(handler, new MediaStreams(false, Arrays.asList(new StreamInfo("A", MediaType.VIDEO))));

        callback.surfaceCreated(HOLDER);
        callback.surfaceDestroyed(HOLDER);

        assertEquals(0, handler.calls.size());
    }
}
