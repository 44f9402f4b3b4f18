/*
 * Marker for lifecycle observers, as AndroidX's LifecycleObserver.
 */
package unnamed;

import androidx.lifecycle.LifecycleObserver;

public interface LifecycleListener extends LifecycleObserver {
}
