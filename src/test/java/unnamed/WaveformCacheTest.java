/*
 * Checks WaveformCache's two static helpers. cacheFile maps a key to a file under waveform_cache,
 * with spaces and slashes replaced by underscores and .wf appended. extractWaveform returns an
 * empty array instead of throwing for a missing, empty or undecodable file.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WaveformCacheTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void cacheFileSanitisesTheKeyUnderWaveformCache() {
        File dir = new File("/data/app");
        // "a b/c-1.mp3" becomes "a_b_c-1.mp3.wf": the dash and the dot survive, so not every
        // non-letter is replaced.
        assertEquals(new File("/data/app/waveform_cache/a_b_c-1.mp3.wf"), WaveformCache.cacheFile(dir, "a b/c-1.mp3"));
    }

    @Test
    public void filesWithoutDecodableAudioGiveAnEmptyWaveform() throws Exception {
        File empty = folder.newFile("empty.ogg");
        File junk = folder.newFile("junk.ogg");
        // Four arbitrary bytes that are not audio.
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        // A file that does not exist gives length 0 rather than an exception.
        assertEquals(0, WaveformCache.extractWaveform(new File(folder.getRoot(), "missing.ogg")).length);
        assertEquals(0, WaveformCache.extractWaveform(empty).length);
        assertEquals(0, WaveformCache.extractWaveform(junk).length);
    }
}
