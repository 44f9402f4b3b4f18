/*
 * Tests AnimatedDrawableResource over an AnimatedImageDrawable stub fixed at 100 by 50 pixels. The
 * stub logs its stop and clearAnimationCallbacks calls in order, so the test can see both the
 * computed size and what recycle does to the drawable.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnimatedDrawableResourceTest {
    @Test
    public void sizeCountsTwoArgbFramesAndRecycleStopsTheAnimationAndDropsItsCallbacks() {
        // Calls are appended in order, so "stop clear" shows that recycle stops the animation
        // before it drops the callbacks.
        StringBuilder calls = new StringBuilder();
        AnimatedImageDrawable drawable = new AnimatedImageDrawable() {
            @Override
            public void stop() {
                calls.append("stop ");
            }

            @Override
            public void clearAnimationCallbacks() {
                calls.append("clear");
            }

            @Override
            public int getIntrinsicWidth() {
                return 100;
            }

            @Override
            public int getIntrinsicHeight() {
                return 50;
            }
        };
        AnimatedDrawableResource resource = new AnimatedDrawableResource(drawable);
        assertSame(drawable, resource.get());
        assertEquals(Drawable.class, resource.getResourceClass());
        // Four bytes per ARGB pixel, two frames: 100 * 50 * 4 * 2 = 40000.
        assertEquals(100 * 50 * 4 * 2, resource.getSize());
        resource.recycle();
        assertEquals("stop clear", calls.toString());
    }
}
