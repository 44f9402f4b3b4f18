/*
 * A source that only completes or fails: an RxJava Completable, the base of the app's own
 * completion-only sources.
 */
package unnamed;

public abstract class CompletableTask extends io.reactivex.Completable {
}
