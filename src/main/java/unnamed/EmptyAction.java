/*
 * An action that does nothing, for the callbacks of a stream that need no work.
 */
package unnamed;

public final class EmptyAction implements io.reactivex.functions.Action, Runnable {
    public static final EmptyAction INSTANCE = new EmptyAction();

    private EmptyAction() {
    }

    @Override
    public void run() {
    }
}
