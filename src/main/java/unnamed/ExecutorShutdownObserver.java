/*
 * Decorator that forwards each onSuccess and onError to a delegate and then shuts down the given
 * thread pool. The shutdown runs in a finally block, so the pool is shut down even if the delegate
 * throws. Whichever callback arrives first starts the shutdown, after which the pool accepts no
 * new tasks.
 */
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

public final class ExecutorShutdownObserver extends CoroutineUtils {
  public final CoroutineUtils delegate;
  public final ThreadPoolExecutor executor;

  public ExecutorShutdownObserver(CoroutineUtils delegate, ThreadPoolExecutor executor) {
    this.delegate = delegate;
    this.executor = executor;
  }

  @Override
  public final void onSuccess(MetadataRepo response) {
    ThreadPoolExecutor executor = this.executor;
    try {
      this.delegate.onSuccess(response);
    } finally {
      // shutdown lets queued tasks finish but rejects new submissions.
      executor.shutdown();
    }
  }

  @Override
  public final void onError(Throwable e) {
    ThreadPoolExecutor executor = this.executor;
    try {
      this.delegate.onError(e);
    } finally {
      executor.shutdown();
    }
  }
}
