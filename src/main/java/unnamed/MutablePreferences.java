/*
 * Preferences that can still be changed (the preference store's mutable preferences under their
 * short name): values kept by PreferenceKey in a. a() gives a read-only copy, so callers may change the
 * preferences while going through it; b() fails once the preferences were frozen; c(key, value)
 * stores one value.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MutablePreferences {
    public final Map a = new LinkedHashMap();
    public boolean frozen;

    public final Map a() {
        return Collections.unmodifiableMap(new LinkedHashMap(a));
    }

    public final void b() {
        if (frozen) {
            throw new IllegalStateException("Do mutate preferences once returned to DataStore.");
        }
    }

    public final void c(PreferenceKey key, Object value) {
        b();
        a.put(key, value);
    }
}
