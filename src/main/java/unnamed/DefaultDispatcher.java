/*
 * Executor that runs each task at once on the calling thread; one shared instance.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class DefaultDispatcher implements Executor {
    public static final DefaultDispatcher INSTANCE = new DefaultDispatcher();

    public static DefaultDispatcher getInstance() {
        return INSTANCE;
    }

    @Override
    public void execute(Runnable runnable) {
        runnable.run();
    }
}
