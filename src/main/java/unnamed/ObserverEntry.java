/*
 * One registered observer in an ObserverRegistry.
 */
package unnamed;

public final class ObserverEntry {
    public final Object observer;

    public ObserverEntry(Object observer) {
        this.observer = observer;
    }
}
