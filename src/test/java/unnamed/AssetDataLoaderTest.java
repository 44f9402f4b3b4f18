/*
 * Drives AssetDataLoader with Robolectric's asset manager, a RecordingCallback and an executor
 * chosen by each test. RecordingCallback logs "compressed" when j() is called, and logs the code
 * and data on deliver. The tests can therefore see what reached the callback and when it arrived.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.res.AssetManager;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AssetDataLoaderTest {
    static final class RecordingCallback extends LoaderCallback {
        final List<Object> events = new ArrayList<>();

        @Override
        public void j() {
            events.add("compressed");
        }

        @Override
        public void deliver(int code, Serializable data) {
            events.add(code);
            events.add(data);
        }
    }

    @Test
    public void resultIsDeliveredOnlyWhenTheExecutorRunsIt() {
        AssetManager assets = RuntimeEnvironment.getApplication().getAssets();
        List<Runnable> queued = new ArrayList<>();
        RecordingCallback callback = new RecordingCallback();
        // queued::add as the executor stores tasks instead of running them, so postCallback can be
        // checked both before and after its task runs.
        AssetDataLoader loader = new AssetDataLoader(assets, queued::add, callback, "baseline.prof", new File("out"));
        // Platform level 31 and up reads the "015" table.
        assertArrayEquals(new byte[]{'0', '1', '5', 0}, loader.keyBytes);

        loader.postCallback(7, "payload");
        assertEquals(0, callback.events.size());
        assertEquals(1, queued.size());
        // Running the queued task delivers the code and then the same payload object.
        queued.get(0).run();
        assertEquals(2, callback.events.size());
        assertEquals(7, callback.events.get(0));
        assertSame("payload", callback.events.get(1));
    }

    @Test
    public void missingAssetGivesNullWithoutCompressedReport() throws Exception {
        AssetManager assets = RuntimeEnvironment.getApplication().getAssets();
        RecordingCallback callback = new RecordingCallback();
        // Runnable::run runs each task at once, so any callback would show immediately.
        AssetDataLoader loader = new AssetDataLoader(assets, Runnable::run, callback, "baseline.prof", new File("out"));
        // A missing asset gives null and reports nothing to the callback, not even the compressed
        // event.
        assertNull(loader.openAssetFd(assets, "no-such-asset.prof"));
        assertEquals(0, callback.events.size());
    }
}
