/*
 * Thread pool helpers. newScheduledPool requires a positive thread count and hands the error to
 * ArgumentChecks otherwise. newNamedThreadFactory wraps a base factory together with a name and
 * ArrayPools.create(0).
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

import kotlin.coroutines.CoroutineContext;

public abstract class ThreadPools {
	public static final int[] DELAYS = {19, 16, 13, 10, 0, -2, -4, -5, -6, -8};
	public static final ThreadFactory DEFAULT_FACTORY = Executors.defaultThreadFactory();
	/** Where background camera work runs. */
	public final CoroutineContext backgroundContext;

	public ThreadPools(CoroutineContext backgroundContext) {
		this.backgroundContext = backgroundContext;
	}

	public static ScheduledExecutorService newScheduledPool(PoolThreadFactory factory, int i) {
		if (i <= 0) {
			// For example, i = 0 produces the message "Threads (0) must be > 0", and null is
			// returned if the helper does not throw.
			ArgumentChecks.throwIllegalArgument(StringBuilders.joinWithInt("Threads (", i, ") must be > 0"));
			return null;
		}
		return Executors.newScheduledThreadPool(i, factory);
	}

	public static NamedThreadFactory newNamedThreadFactory(ThreadFactory threadFactory, String str) {
		return new NamedThreadFactory(threadFactory, str, ArrayPools.create(0));
	}
}
