/*
 * Work that ends without a value (completes or fails), run when observed.
 */
package unnamed;

public abstract class AsyncOperation extends Observable {
    public final void observe(SingleObserver observer) {
        subscribeObserver(observer);
    }
}
