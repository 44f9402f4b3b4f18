/*
 * Runs its action each time it is fired.
 */
package unnamed;

public final class Trigger {
    public final Runnable action;

    public Trigger(Runnable action) {
        this.action = action;
    }

    public final void fire() {
        action.run();
    }
}
