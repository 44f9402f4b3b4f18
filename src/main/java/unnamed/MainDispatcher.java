/*
 * Dispatches work to the main thread: right away when already there, else through the main
 * Handler.
 */
package unnamed;

import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainDispatcher implements Executor {
    @Override
    public void execute(Runnable command) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            command.run();
        } else {
            Handlers.main().post(command);
        }
    }
}
