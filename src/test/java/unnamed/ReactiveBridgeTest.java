/*
 * Subscribes through ReactiveBridge to a QR code for a ring URI and checks that exactly one
 * QrBitmap arrives and that the callback runs on the main looper's thread.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ReactiveBridgeTest {

    @Test
    public void theCodeIsMadeInTheBackgroundAndDeliveredOnTheMainThread() throws Exception {
        List<Object> results = new ArrayList<>();
        List<Thread> threads = new ArrayList<>();
        ReactiveBridge.subscribeRange("ring:abc", 0xFF000000, 0, value -> {
            results.add(value);
            threads.add(Thread.currentThread());
            return null;
        });
        // Robolectric's main looper runs only when idled, so each pass sleeps to let the
        // background work finish and then drains the main looper, for up to 500 passes, about five
        // seconds.
        for (int i = 0; i < 500 && results.isEmpty(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, results.size());
        assertTrue(results.get(0) instanceof QrBitmap);
        assertSame(Looper.getMainLooper().getThread(), threads.get(0));
    }
}
