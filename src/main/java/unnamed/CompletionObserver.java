/*
 * Job completion node that resumes the held ViewController with Unit.INSTANCE when onError is
 * called and reports itself as not retryable.
 */
package unnamed;

public final class CompletionObserver extends JobCompletionNode {
    public final ViewController callback;

    public CompletionObserver(final ViewController callback) {
        this.callback = callback;
    }

    @Override
    public void onError(Throwable e) {
        callback.resume(kotlin.Unit.INSTANCE);
    }

    @Override
    public boolean isRetryable() {
        return false;
    }
}
