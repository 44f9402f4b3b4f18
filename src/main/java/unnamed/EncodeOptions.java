/*
 * Named options of one encode, read by encoders that support them.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class EncodeOptions {
    public final Map<String, Object> values = new HashMap<>();

    public Object get(String key) {
        return values.get(key);
    }

    public EncodeOptions set(String key, Object value) {
        values.put(key, value);
        return this;
    }
}
