/*
 * Runs DispatchRunnable with several codes, each pairing a target with an argument. Code 23
 * completes a future from a mapper's current value, 8 hands an event to a listener, and 21 writes
 * a share entry as JSON into the cache directory. Code 17 releases one or two Releasables, and 40
 * passes a surface request to a MessageListener.
 */
package unnamed;

import static org.junit.Assert.*;

import android.util.Size;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Wraps code 23 in a ListenableFuture; the string returned from the callback is only the
     * future's debug label.
     */
    private static ListenableFuture<Object> fetch(DeviceDetailsMapper mapper) {
        return CallbackToFutureAdapter.getFuture(completer -> {
            new DispatchRunnable(mapper, completer, (byte) 23).run();
            return "fetch";
        });
    }

    @Test
    public void fetchCompletesWithTheSourcesCurrentValue() throws Exception {
        DeviceDetailsMapper mapper = new DeviceDetailsMapper();
        ValueHolder holder = new ValueHolder();
        holder.value = "details";
        mapper.source.setValue(holder);
        assertEquals("details", fetch(mapper).get());
    }

    @Test
    public void fetchBeforeAnyValueFailsWithIllegalState() {
        // With no value set on the mapper's source, the future fails, and get wraps that
        // IllegalStateException in an ExecutionException.
        ExecutionException e = assertThrows(ExecutionException.class, () -> fetch(new DeviceDetailsMapper()).get());
        assertTrue(e.getCause() instanceof IllegalStateException);
    }

    @Test
    public void eventGoesToTheListener() {
        List<Object> received = new ArrayList<>();
        Event event = new Event() {
        };
        new DispatchRunnable((ValueListener) received::add, event, (byte) 8).run();
        assertEquals(List.of(event), received);
    }

    @Test
    public void cacheEntryIsWrittenAsJsonWithoutLeavingTheTemporaryFile() throws Exception {
        File dir = folder.newFolder();
        // cacheDir is static, so it is reset in finally to keep later tests from writing into this
        // folder.
        CacheLocator.cacheDir = dir;
        try {
            new DispatchRunnable("abc", new ShareData("Title", "Text", "", "https://example.org"), (byte) 21).run();
        } finally {
            CacheLocator.cacheDir = null;
        }
        JSONObject json = new JSONObject(new String(Files.readAllBytes(new File(dir, "abc").toPath()), StandardCharsets.UTF_8));
        assertEquals("Title", json.getString("title"));
        assertEquals("https://example.org", json.getString("baseUrl"));
        // The entry is expected under the key "abc" alone, with no "abc.tmp" left beside it.
        assertFalse(new File(dir, "abc.tmp").exists());
    }

    @Test
    public void releaseAlwaysReleasesTheTargetAndTheArgumentOnlyWhenGiven() {
        List<String> released = new ArrayList<>();
        // A null argument releases only the target; a given argument is released after the target,
        // as the expected order shows.
        new DispatchRunnable((Releasable) () -> released.add("target"), null, (byte) 17).run();
        new DispatchRunnable((Releasable) () -> released.add("first"), (Releasable) () -> released.add("second"), (byte) 17).run();
        assertEquals(List.of("target", "first", "second"), released);
    }

    @Test
    public void unknownOpcodeHandsTheRequestToAMessageListener() {
        List<Object> received = new ArrayList<>();
        SurfaceRequest request = new SurfaceRequest(new Size(1, 1));
        new DispatchRunnable((MessageListener) received::add, request, (byte) 40).run();
        assertEquals(List.of(request), received);
    }
}
