/*
 * A source that delivers at most a few values to a ResultObserver2.
 */
package unnamed;

public interface EventSource {
    void subscribe(ResultObserver2 observer);
}
