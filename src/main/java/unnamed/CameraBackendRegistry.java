/*
 * The camera backends the app knows, by id; a backend is shut down (TaskRunnable kind 9 waits
 * for that) when the registry is closed.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class CameraBackendRegistry {
    public final LinkedHashMap<String, Object> backends = new LinkedHashMap<>();
}
