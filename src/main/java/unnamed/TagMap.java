/*
 * Tags attached to a capture session's requests, by key; the camera reports them back with each
 * capture result.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class TagMap {
    public final ConcurrentHashMap<String, Object> values = new ConcurrentHashMap<>();
}
