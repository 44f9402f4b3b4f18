/*
 * Starts the log stream of a MediaCallHandler for one subscriber: the emitter it is handed becomes
 * the handler's log listener, which writeToLog feeds each logged line to.
 */
package unnamed;

public final class HardwareCallable implements Consumer3 {
    public final MediaCallHandler handler;
    public final byte kind;

    public HardwareCallable(MediaCallHandler handler, byte kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public final void accept(Object emitter) {
        // Under the handler's lock, as the listener is cleared there when logging stops.
        synchronized (this.handler) {
            this.handler.logListener = (ResultSubscriber2) emitter;
        }
    }
}
