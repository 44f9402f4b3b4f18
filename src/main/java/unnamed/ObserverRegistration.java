/*
 * Registers the observer through the repository's onStart as soon as it is constructed; the
 * observer field stays mutable afterwards.
 */
package unnamed;

public final class ObserverRegistration {
    public final LifecycleCallbacks repository;
    public RegistrationObserver observer;

    public ObserverRegistration(LifecycleCallbacks repository, RegistrationObserver observer) {
        this.repository = repository;
        this.observer = observer;

        repository.onStart(observer);
    }
}
