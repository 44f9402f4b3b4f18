/*
 * Shared sources of at most one value: EMPTY completes at once without a value.
 */
package unnamed;

public final class DispatchDefaults {
    public static final DispatchBase EMPTY = new DispatchBase() {
        @Override
        public void subscribeActual(ResultObserver2 observer) {
            observer.onSubscribe(EmptyDisposable.INSTANCE);
            observer.onComplete();
        }
    };

    private DispatchDefaults() {
    }
}
