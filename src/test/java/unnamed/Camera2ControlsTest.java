/*
 * Unit tests for how Camera2Controls settles option updates. applyOptions hands the new options
 * and a set of tags to the given callback and returns a SparseTable, which completes once a
 * capture result carrying those same tags reaches onMediaItemChanged. A newer global update
 * cancels a pending one, while a non-global update is settled together with it.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertThrows;

import android.hardware.camera2.CaptureRequest;

import org.junit.Test;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;

public class Camera2ControlsTest {
    /**
     * A capture result with no options, whose tag bundle holds exactly the given tags.
     */
    private static CaptureRequest2 requestTagged(Map tags) {
        return new CaptureRequest2(Collections.emptyMap(), Collections.singletonMap(TagKeys.TAG_BUNDLE, new TagStore(tags)));
    }

    /** New options take effect once a capture result carries the tag of that update. */
    @Test
    public void updateCompletesWhenTaggedResultArrives() {
        Camera2Controls controls = new Camera2Controls();
        controls.optionsBuilder.options.put(CaptureRequest.CONTROL_AE_LOCK, true);
        Map[] sent = new Map[1];
        CaptureOptions[] applied = new CaptureOptions[1];
        // true marks the update as global; the callback runs before applyOptions returns, which
        // the next assertion relies on.
        SparseTable resolver = controls.applyOptions((options, tags) -> {
            applied[0] = options;
            sent[0] = tags;
        }, true);

        assertTrue(applied[0].options.containsKey(CaptureRequest.CONTROL_AE_LOCK));
        // A result tagged with a different value leaves the update pending; only the tags the
        // callback received complete it.
        controls.onMediaItemChanged(requestTagged(Collections.singletonMap("Camera2CameraControl.tag", 1)), 1, null);
        assertFalse(resolver.isDone());
        controls.onMediaItemChanged(requestTagged(sent[0]), 2, null);
        assertTrue(resolver.isDone());
    }

    @Test
    public void newerGlobalUpdateCancelsPendingOne() {
        Camera2Controls controls = new Camera2Controls();
        SparseTable first = controls.applyOptions((options, tags) -> { }, true);
        controls.applyOptions((options, tags) -> { }, true);
        // get does not block here: the first update has already failed, and get wraps its
        // UpdateCanceledException in an ExecutionException.
        ExecutionException e = assertThrows(ExecutionException.class, first::get);
        assertTrue(e.getCause() instanceof UpdateCanceledException);
    }

    @Test
    public void nonGlobalUpdateCompletesPendingOneWithIt() {
        Camera2Controls controls = new Camera2Controls();
        SparseTable first = controls.applyOptions((options, tags) -> { }, true);
        Map[] sent = new Map[1];
        SparseTable second = controls.applyOptions((options, tags) -> sent[0] = new HashMap(tags), false);
        assertFalse(first.isDone());
        // One result carrying the non-global update's tags completes both that update and the
        // earlier global one.
        controls.onMediaItemChanged(requestTagged(sent[0]), 3, null);
        assertTrue(second.isDone());
        assertTrue(first.isDone());
    }
}
