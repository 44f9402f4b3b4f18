/*
 * Keeps the trackers of the photo captures not done yet; a done capture is forgotten
 * (TaskDispatcher2 kind 7).
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public final class CaptureCoordinator {
    public final Set<CaptureTracker> pendingTrackers = new HashSet<>();

    /** Aborts every capture not done yet and forgets it. */
    public void abortAll() {
        for (CaptureTracker tracker : pendingTrackers) {
            tracker.abort();
        }
        pendingTrackers.clear();
    }
}
