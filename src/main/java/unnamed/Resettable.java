/*
 * A step that turns a value into a future of the next value; chained after a future by
 * AppUtils.chain. A thrown exception fails the chained future.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface Resettable {
    ListenableFuture apply(Object input) throws Exception;
}
