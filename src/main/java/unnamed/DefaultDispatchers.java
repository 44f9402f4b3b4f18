/*
 * The shared dispatcher that work goes to when a dispatcher doesn't run it itself: the common
 * fork-join pool of the JVM.
 */
package unnamed;

import java.util.concurrent.ForkJoinPool;

public abstract class DefaultDispatchers {
    public static final Dispatcher DEFAULT = new Dispatcher() {
        @Override
        public void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
            ForkJoinPool.commonPool().execute(runnable);
        }

        @Override
        public String toString() {
            return "Dispatchers.Default";
        }
    };
}
