/*
 * Metadata of one request sent to the camera: the streams it draws into (stream Id to Surface)
 * and the tagged values it was built with.
 */
package unnamed;

import java.util.Map;

public class CaptureRequest2 {
    public final Map streams;
    public final Map values;

    public CaptureRequest2(Map streams, Map values) {
        this.streams = streams;
        this.values = values;
    }

    public final Map getStreams() {
        return streams;
    }

    /** The value tagged under key, or defaultValue when the request has none. */
    public final Object getOrDefault(Object key, Object defaultValue) {
        Object value = values.get(key);
        return value == null ? defaultValue : value;
    }
}
