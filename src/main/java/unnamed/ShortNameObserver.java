/*
 * The Observer contract under its short method names: a is onComplete, c is onSubscribe and f is
 * onNext. Each name answers for the other, so a ShortNameObserver can be handed to any Observer source.
 */
package unnamed;

public interface ShortNameObserver extends Observer {
    void a();

    void c(Disposable2 disposable);

    void f(Object value);

    @Override
    default void onComplete() {
        a();
    }

    @Override
    default void onSubscribe(Disposable2 disposable) {
        c(disposable);
    }

    @Override
    default void onNext(Object value) {
        f(value);
    }
}
