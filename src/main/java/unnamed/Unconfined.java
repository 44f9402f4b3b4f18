/*
 * Dispatcher that never dispatches: a continuation resumed with it runs at once in the resuming
 * thread.
 */
package unnamed;

public final class Unconfined extends Dispatcher {
    public static final Unconfined INSTANCE = new Unconfined();

    private Unconfined() {
    }

    @Override
    public String toString() {
        return "Dispatchers.Unconfined";
    }
}
