/*
 * The handler a SessionCallback's work runs on, on the looper given.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class CallbackHandler extends Handler {
    public final SessionCallback callback;
    public final byte kind;

    public CallbackHandler(SessionCallback callback, Looper looper, byte kind) {
        super(looper);
        this.callback = callback;
        this.kind = kind;
    }
}
