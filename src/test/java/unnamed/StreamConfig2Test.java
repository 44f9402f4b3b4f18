/*
 * StreamConfig2 is expected to accept output specs that share one image format and to throw
 * IllegalArgumentException as soon as two formats differ. The specs are otherwise identical
 * 640x480 outputs with id "0".
 */
package unnamed;

import static org.junit.Assert.assertThrows;

import android.util.Size;

import org.junit.Test;

import java.util.Arrays;

public class StreamConfig2Test {
    private static StreamSpec output(int format) {
        return new SizedStreamSpec(new Size(640, 480), format, "0", null, null, null, null, null);
    }

    @Test
    public void outputsOfDifferentFormatsAreRejected() {
        new StreamConfig2(Arrays.asList(output(35), output(35)));
        assertThrows(IllegalArgumentException.class, () -> new StreamConfig2(Arrays.asList(output(35), output(256))));
    }
}
