/*
 * The result listener of a provided surface: the result (a ReleaseResult) completes the waiting
 * completer, which gets it as its value and then completes. kind records the caller's role.
 */
package unnamed;

import androidx.core.util.Consumer;

public final class CompleterCallback implements Consumer {
    public final Observer completer;
    public final byte kind;

    public CompleterCallback(Observer completer, byte kind) {
        this.completer = completer;
        this.kind = kind;
    }

    @Override
    public void accept(Object result) {
        completer.onNext(result);
        completer.onComplete();
    }
}
