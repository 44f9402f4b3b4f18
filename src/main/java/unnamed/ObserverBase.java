/*
 * Base of an observer that can stop its own subscription: BaseObserver's upstream handle, which
 * finish disposes, so no further values arrive. Completion does nothing unless a subclass
 * overrides it.
 */
package unnamed;

public abstract class ObserverBase extends BaseObserver {

    @Override
    public void onComplete() {
    }

    /** Ends the subscription; later values and errors are no longer delivered by the source. */
    public final void finish() {
        dispose();
    }
}
