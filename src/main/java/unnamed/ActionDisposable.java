/*
 * A Disposable2 that runs its action once, on the first dispose; later disposes do nothing.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ActionDisposable extends AtomicReference<Runnable> implements Disposable2 {
    public final byte kind;

    public ActionDisposable(Runnable action, byte kind) {
        super(action);
        this.kind = kind;
    }

    @Override
    public final void dispose() {
        Runnable action = getAndSet(null);
        if (action != null) {
            action.run();
        }
    }

    @Override
    public final boolean isDisposed() {
        return get() == null;
    }
}
