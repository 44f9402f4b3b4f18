/*
 * The values (CaptureResult key to value) that the camera reported for a frame.
 */
package unnamed;

import java.util.Map;

public final class ResultMetadata {
    public final Map values;

    public ResultMetadata(Map values) {
        this.values = values;
    }
}
