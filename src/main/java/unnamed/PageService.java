/*
 * The event scheduler's registry of transport backends.
 */
package unnamed;

public class PageService {
    /** The backends, by name. */
    public final java.util.Map<String, TransportProvider> backends = new java.util.concurrent.ConcurrentHashMap<>();

    /** The backend registered under the name, or null. */
    public TransportProvider get(String name) {
        return backends.get(name);
    }
}
