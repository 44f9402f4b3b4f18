/*
 * Runnable that passes a stored kind and payload to the loader's callback, so delivery happens on
 * whichever thread runs it.
 */
package unnamed;

import java.io.Serializable;

public final class DispatchRunnable2 implements Runnable {
    public final AssetDataLoader loader;
    public final byte kind;
    public final Serializable payload;

    public DispatchRunnable2(AssetDataLoader loader, int kind, Serializable payload) {
        this.loader = loader;
        this.kind = (byte) kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // The single-element array gives exactly one deliver call per run.
        for (final Serializable serializable : new Serializable[]{this.payload}) {
            this.loader.callback.deliver(this.kind, serializable);
        }
    }
}
