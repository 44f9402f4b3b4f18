/*
 * Checks PostureUtils' accessors on the sidecar window types. A posture is stored and read back
 * raw, while the clamped read turns values outside the known range into 0. A layout info with no
 * display features reads as the shared EmptyItems.INSTANCE list.
 */
package unnamed;

import static org.junit.Assert.*;

import androidx.window.sidecar.SidecarDeviceState;
import androidx.window.sidecar.SidecarWindowLayoutInfo;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class PostureUtilsTest {
    @Test
    public void postureOutsideTheKnownRangeReadsAsUnknown() {
        SidecarDeviceState state = new SidecarDeviceState();
        PostureUtils.setPosture(state, 3);
        // 3 lies inside the range and comes back unchanged; 7 and -1 lie outside and clamp to 0,
        // while getPosture still returns the stored 7.
        assertEquals(3, PostureUtils.getClampedPosture(state));
        PostureUtils.setPosture(state, 7);
        assertEquals(7, PostureUtils.getPosture(state));
        assertEquals(0, PostureUtils.getClampedPosture(state));
        PostureUtils.setPosture(state, -1);
        assertEquals(0, PostureUtils.getClampedPosture(state));
    }

    @Test
    public void missingDisplayFeaturesReadAsTheSharedEmptyList() {
        SidecarWindowLayoutInfo info = new SidecarWindowLayoutInfo();
        List features = PostureUtils.getDisplayFeatures(info);
        // assertSame requires that very instance, not just some empty list.
        assertSame(EmptyItems.INSTANCE, features);
        assertTrue(features.isEmpty());
        assertEquals(Arrays.asList(), features);
        info.displayFeatures = Arrays.asList("fold");
        // Once displayFeatures is set, the accessor returns that list, here of size 1.
        assertEquals(1, PostureUtils.getDisplayFeatures(info).size());
    }
}
