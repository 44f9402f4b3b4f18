/*
 * A snapshot of capture request options (CaptureRequest.Key to value).
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class CaptureOptions {
    public final Map options;

    public CaptureOptions(Map options) {
        this.options = Collections.unmodifiableMap(options);
    }
}
