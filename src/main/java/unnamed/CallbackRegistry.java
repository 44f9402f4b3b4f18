/*
 * Lets ValueListener instances be added with an executor or removed, and exposes a
 * ListenableFuture.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public interface CallbackRegistry {

    void addListener(Executor executor, ValueListener listener);

    ListenableFuture getFuture();

    void removeListener(ValueListener listener);

}
