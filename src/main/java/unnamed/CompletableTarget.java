/*
 * A source that only completes or fails, subscribed under the name subscribe; it is a pi0, whose e
 * it calls.
 */
package unnamed;

public interface CompletableTarget extends pi0 {
    default void subscribe(SingleObserver observer) {
        e(observer);
    }
}
