/*
 * One capture request's settings with the tags attached to it (e.g. "CAPTURE_CONFIG_ID_KEY").
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class CaptureSettings {
    public final Tags tagBundle = new Tags();

    public static final class Tags {
        public final Map<String, Object> tags = new HashMap<>();
    }
}
