/*
 * Registers the observer through the repository's onStart as soon as it is constructed; the
 * observer field stays mutable afterwards.
 */
package unnamed;

import androidx.lifecycle.LifecycleObserver;

public final class ObserverRegistration {
    public final LifecycleCallbacks repository;
    public LifecycleObserver observer;

    public ObserverRegistration(LifecycleCallbacks repository, LifecycleObserver observer) {
        this.repository = repository;
        this.observer = observer;

        repository.onStart(observer);
    }
}
