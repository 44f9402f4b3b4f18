/*
 * A source that ends with completion or an error and emits no values; e subscribes an observer.
 */
package unnamed;

public interface pi0 {
    void e(SingleObserver observer);
}
