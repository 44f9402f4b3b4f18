/*
 * A source that only completes or fails, subscribed under the name subscribe; it is a CompletionOnlySource, whose e
 * it calls.
 */
package unnamed;

public interface CompletableTarget extends CompletionOnlySource {
    default void subscribe(SingleObserver observer) {
        e(observer);
    }
}
