/*
 * An operator over one RxJava source; kind says which:
 * 1 - passes the source's values, errors and completion on unchanged, hiding the source itself
 *     (a subject behind it can't be reached through this stream).
 */
package unnamed;

import io.reactivex.ObservableSource;

public final class ObservableOperator extends HandlerObservable {
    public final ObservableSource<Object> source;
    public final byte kind;

    public ObservableOperator(ObservableSource source, byte kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(io.reactivex.Observer<? super Object> observer) {
        source.subscribe(observer);
    }
}
