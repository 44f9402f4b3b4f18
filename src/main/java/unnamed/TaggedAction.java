/*
 * An action on a session listener. Kind 1 (made by TaggedDelegate's default apply when there is
 * no session) runs the listener.
 */
package unnamed;

import io.reactivex.functions.Action;

public final class TaggedAction implements Action {
    public final Runnable listener;
    public final byte kind;

    public TaggedAction(Runnable listener, byte kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.listener.run();
    }
}
