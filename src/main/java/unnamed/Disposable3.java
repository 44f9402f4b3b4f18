/*
 * Told when a piece of camera work it waits on (a restarted repeating request) is done.
 */
package unnamed;

public interface Disposable3 {
    void onDone();

    /** Disposing ends the wait: it counts as done. */
    default void dispose() {
        onDone();
    }
}
