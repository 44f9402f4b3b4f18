/*
 * A result waiting to be handed to a screen once it can take it: deliver runs action.
 */
package unnamed;

public final class PendingCallback {
    public final Runnable action;

    public PendingCallback(Runnable action) {
        this.action = action;
    }
}
