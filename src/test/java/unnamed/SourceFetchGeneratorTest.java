/*
 * Drives a SourceFetchGenerator over a list of source keys, using a FetchHelper whose cache lookup
 * and loader lookup are lambdas, and logs each FetchResultCallback call as a string in events. The
 * first test expects the generator to skip a key with no cached file and walk the loaders of the
 * cached file. It passes over a null request and a fetcher whose data class has no load path, and
 * starts the first fetcher that can be decoded. After cancel, the next advance resumes with the
 * following loader. The second test expects the generator to run out of keys when nothing is
 * cached.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class SourceFetchGeneratorTest {
    /**
     * Fake fetcher that answers synchronously inside start: an Exception stored as data goes to
     * onLoadFailed and anything else goes to onDataReady, while cancel only sets a flag the tests
     * read.
     */
    static final class RecordingFetcher implements LoadRequest.Fetcher {
        final Class dataClass;
        final Object data;
        boolean cancelled;

        RecordingFetcher(Class dataClass, Object data) {
            this.dataClass = dataClass;
            this.data = data;
        }

        @Override
        public Class getDataClass() {
            return this.dataClass;
        }

        @Override
        public void start(int priority, FetchCallback callback) {
            if (this.data instanceof Exception) {
                callback.onLoadFailed((Exception) this.data);
            } else {
                callback.onDataReady(this.data);
            }
        }

        @Override
        public void cancel() {
            this.cancelled = true;
        }
    }

    /**
     * Each callback appends one line of the form "ready|failed model data-or-message dataSource",
     * so the assertions compare whole strings in the order they arrived.
     */
    final List<String> events = new ArrayList<>();
    final FetchResultCallback results = new FetchResultCallback() {
        @Override
        public void onFetcherReady(SourceKey key, Object data, LoadRequest.Fetcher fetcher, int dataSource, SourceKey attemptedKey) {
            events.add("ready " + key.model + " " + data + " " + dataSource);
        }

        @Override
        public void onFetcherFailed(SourceKey key, Exception e, LoadRequest.Fetcher fetcher, int dataSource) {
            events.add("failed " + key.model + " " + e.getMessage() + " " + dataSource);
        }
    };

    @Test
    public void startsTheFirstLoaderOfACachedSourceWhoseDataCanBeDecoded() {
        SourceKey missing = new SourceKey("missing");
        SourceKey cached = new SourceKey("cached");
        File file = new File("cached.bin");
        // Integer has no entry in helper.loadPaths, so this fetcher is expected to be passed over
        // without being started or cancelled.
        RecordingFetcher undecodable = new RecordingFetcher(Integer.class, 1);
        RecordingFetcher bytes = new RecordingFetcher(String.class, "data");
        // The order is what the test walks: a null request, the undecodable fetcher, the decodable
        // one, then one that fails.
        List<Loader> loaders = Arrays.asList(
                (model, w, h, o) -> null,
                (model, w, h, o) -> new LoadRequest(cached, undecodable),
                (model, w, h, o) -> new LoadRequest(cached, bytes),
                (model, w, h, o) -> new LoadRequest(cached, new RecordingFetcher(String.class, new Exception("broken"))));
        SourceKey signature = new SourceKey("v1");
        // The cache returns the file only for the key built from the cached source and this
        // signature, and the loader lookup answers only for that same File object.
        FetchHelper helper = new FetchHelper(signature,
                () -> key -> key.equals(new OriginalCacheKey(cached, signature)) ? file : null,
                () -> model -> model == file ? loaders : null);
        // Only String gets a load path, which makes bytes and the failing fetcher eligible.
        helper.loadPaths.put(String.class, "decoder");
        SourceFetchGenerator generator = new SourceFetchGenerator(Arrays.asList(missing, cached), helper, results);

        assertTrue(generator.advanceToNextSource());
        // The missing source produced no event, and the cached one reports data source value 3.
        assertEquals(Arrays.asList("ready cached data 3"), events);
        generator.cancel();
        assertTrue(bytes.cancelled);
        // the next call resumes with the following loader of the same file
        assertTrue(generator.advanceToNextSource());
        assertEquals("failed cached broken 3", events.get(1));
        // Once the last loader has failed, no loader or source remains, so advancing returns
        // false.
        assertFalse(generator.advanceToNextSource());
        // Cancel reached only the fetcher that was started, not the skipped one.
        assertFalse(undecodable.cancelled);
    }

    @Test
    public void sourcesWithoutCachedFilesAreSkipped() {
        FetchHelper helper = new FetchHelper(new SourceKey("v1"), () -> key -> null, () -> model -> null);
        SourceFetchGenerator generator = new SourceFetchGenerator(Arrays.asList(new SourceKey("a"), new SourceKey("b")), helper, results);
        assertFalse(generator.advanceToNextSource());
        // sourceIndex ends equal to the list size, 2, after both keys have been looked up and
        // skipped.
        assertEquals(2, generator.sourceIndex);
        // Cancelling after the sources are used up is expected not to throw.
        generator.cancel();
    }
}
