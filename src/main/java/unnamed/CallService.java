/*
 * Keeps the calls in progress, by call id; the background logic asks it whether any call is on.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class CallService {
    public final ConcurrentHashMap<String, Object> calls = new ConcurrentHashMap<>();

    public boolean hasActiveCalls() {
        return !calls.isEmpty();
    }
}
