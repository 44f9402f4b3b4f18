/*
 * The coroutine dispatcher for CPU-bound work: it runs its work on the default pool of
 * DefaultDispatchers, as every Dispatcher does unless it dispatches otherwise.
 */
package unnamed;

public final class DefaultScheduler extends Dispatcher {
    public static final DefaultScheduler INSTANCE = new DefaultScheduler();

    private DefaultScheduler() {
    }
}
