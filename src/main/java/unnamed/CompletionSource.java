/*
 * A source that ends with completion or an error and emits no values.
 */
package unnamed;

public interface CompletionSource {
    void subscribe(SingleObserver observer);
}
