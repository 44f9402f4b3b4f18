/*
 * Completes one future from the outside: set, setException or setCancelled complete
 * resolvableFuture, the future the callers got is future (a CompleterFuture over it), and tag
 * names the work in toString.
 */
package unnamed;

import androidx.concurrent.futures.ResolvableFuture;

public final class FutureCompleter {
    public Object tag;
    public ResolvableFuture resolvableFuture;
    public CompleterFuture future;

    public boolean set(Object value) {
        return resolvableFuture.set(value);
    }

    public boolean setException(Throwable error) {
        return resolvableFuture.setException(error);
    }

    public boolean setCancelled() {
        return resolvableFuture.cancel(true);
    }

    @Override
    public String toString() {
        return "Completer(" + tag + ")";
    }
}
