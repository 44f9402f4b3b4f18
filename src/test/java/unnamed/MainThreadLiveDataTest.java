/*
 * postValue from a background thread only queues a dispatch to the main looper. Posts made before
 * the looper runs collapse into a single delivery of the last value, and once that delivery has
 * run, the next post schedules a new one.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainThreadLiveDataTest {
    @Test
    public void postsFromAnotherThreadCollapseIntoOneMainThreadDispatchOfTheLatestValue() throws Exception {
        MainThreadLiveData data = new MainThreadLiveData("start");
        List<Object> seen = new ArrayList<>();
        // observeForever delivers the current value at once, which is why "start" is seen before
        // any post.
        data.observeForever(seen::add);

        Thread poster = new Thread(() -> {
            data.postValue("a");
            data.postValue("b");
        });
        poster.start();
        // join guarantees both posts have happened before anything is asserted.
        poster.join();
        // Nothing reaches the observer until the main looper runs the posted task.
        assertEquals(Arrays.asList("start"), seen);

        shadowOf(Looper.getMainLooper()).idle();
        // "a" was overwritten by "b" before the looper ran, so the observer sees only "b".
        assertEquals(Arrays.asList("start", "b"), seen);

        // Once delivered, the next post schedules a new dispatch.
        data.postValue("c");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("start", "b", "c"), seen);
    }
}
