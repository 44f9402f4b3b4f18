/*
 * A source that ends with completion or an error and emits no values; e subscribes an observer.
 */
package unnamed;

public interface CompletionOnlySource {
    void e(SingleObserver observer);
}
