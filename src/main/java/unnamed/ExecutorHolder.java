/*
 * Builds one shared ExecutorQueue when the class initializes, backed by a Handler on the main
 * Looper and created with kind byte 1.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public abstract class ExecutorHolder {

    public static final ExecutorQueue mainThreadExecutor;

    static {
        Looper mainLooper = Looper.getMainLooper();
        // Reading the field makes MainDispatcherHolder initialize first.
        MainDispatcher dispatcher = MainDispatcherHolder.instance;
        mainThreadExecutor = new ExecutorQueue(new Handler(mainLooper), (byte) 1);
    }
}
