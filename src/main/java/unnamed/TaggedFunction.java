/*
 * A stream made from another. Kind 1: every value of source is handed to function, and the
 * stream it gives is followed until the next value of source replaces it (switchMap).
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.Function;

public final class TaggedFunction extends Observable<Object> {
    public final Observable source;
    public final Function function;
    public final byte kind;

    public TaggedFunction(Observable source, Function function, byte kind) {
        this.source = source;
        this.function = function;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        ((Observable<Object>) source).switchMap((Function<Object, ObservableSource<Object>>) function).subscribe(observer);
    }
}
