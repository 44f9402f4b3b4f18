/*
 * Stateless singleton that creates back-invoked callbacks and registers or unregisters them with
 * an OnBackInvokedDispatcher, taking Object parameters and casting them to the platform types.
 */
package unnamed;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public final class BackCallbackHelper {
    public static final BackCallbackHelper INSTANCE = new BackCallbackHelper();

    public final OnBackInvokedCallback createCallback(ValueSupplier valueSupplier2) {
        // getClass acts as a null check, throwing before the adapter is built.
        valueSupplier2.getClass();
        BackCallbackAdapter callback = new BackCallbackAdapter(valueSupplier2, (byte) 4);
        return callback;
    }

    /**
     * i is passed unchanged as the registration priority; both objects must be non-null and of the
     * platform types, or an exception is thrown.
     */
    public final void registerCallback(Object dispatcher, int i, Object callback) {
        dispatcher.getClass();
        callback.getClass();
        OnBackInvokedDispatcher onBackInvokedDispatcher = (OnBackInvokedDispatcher) dispatcher;
        OnBackInvokedCallback onBackInvokedCallback2 = (OnBackInvokedCallback) callback;
        onBackInvokedDispatcher.registerOnBackInvokedCallback(i, onBackInvokedCallback2);
    }

    public final void unregisterCallback(Object dispatcher, Object callback) {
        dispatcher.getClass();
        callback.getClass();
        OnBackInvokedDispatcher onBackInvokedDispatcher = (OnBackInvokedDispatcher) dispatcher;
        OnBackInvokedCallback onBackInvokedCallback2 = (OnBackInvokedCallback) callback;
        onBackInvokedDispatcher.unregisterOnBackInvokedCallback(onBackInvokedCallback2);
    }
}
