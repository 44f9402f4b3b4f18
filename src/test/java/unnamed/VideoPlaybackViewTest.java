/*
 * Checks how VideoPlaybackView picks its itemView from three candidate roots using an int mask.
 * With mask 0 the primary root wins, mask 1 leaves the primary out so the secondary root is used,
 * and mask 3 leaves both out so the fallback is used. Holders of left-out candidates stay null, as
 * does the media player in the fallback-only case.
 */
package unnamed;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoPlaybackViewTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** The row's view is the first root left after masking: primary, then secondary, then fallback. */
    @Test
    public void takesTheFirstRootLeftAfterMasking() {
        TaggedDelegate primary = new TaggedDelegate((byte) 0);
        primary.root = new FrameLayout(context);
        DeviceDetailsMapper secondary = new DeviceDetailsMapper();
        secondary.root = new FrameLayout(context);
        DeviceDetailsMapper fallback = new DeviceDetailsMapper();
        fallback.root = new RelativeLayout(context);

        // Mask 0 keeps all three, so the primary, being first, is taken.
        assertSame(primary.root, new VideoPlaybackView(primary, secondary, fallback, 0).itemView);

        VideoPlaybackView noPrimary = new VideoPlaybackView(primary, secondary, fallback, 1);
        assertSame(secondary.root, noPrimary.itemView);
        assertNull(noPrimary.primaryHolder);

        // 3 is 1 plus 2: the primary and the secondary are both left out.
        VideoPlaybackView onlyFallback = new VideoPlaybackView(primary, secondary, fallback, 3);
        assertSame(fallback.root, onlyFallback.itemView);
        assertNull(onlyFallback.secondaryHolder);
        assertNull(onlyFallback.mediaPlayer);
    }
}
