/*
 * Pairs a binder with its interface descriptor; all behavior comes from BaseBinderProxy.
 */
package unnamed;

import android.os.IBinder;

/**
 * Proxy to service binder.
 */
public final class ServiceBinderProxy extends BaseBinderProxy {

    public ServiceBinderProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
