/*
 * The outcome of a camera request that completes later.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface PendingResult extends ListenableFuture<Object> {
}
