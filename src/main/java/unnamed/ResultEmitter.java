/*
 * Observable source whose mode byte picks how a subscriber is connected: modes 0 and 1 wrap the
 * observer with the payload operator and hand it to callback, mode 2 schedules a task, and any
 * other mode first gets a collection from a supplier.
 */
package unnamed;

import java.util.Collection;

public final class ResultEmitter extends DefaultObservable {

    public final Object payload;
    public final byte mode;

    public ResultEmitter(SubjectObservable callback, Object payload, byte mode) {
        super(callback);
        this.mode = mode;
        this.payload = payload;
    }

    @Override
    public final void subscribeActual(Observer observer) {
        switch (mode) {
            case 0:
                callback.onResult(new ForwardingObserver(observer, (OperatorFunction) payload, (byte) 1));
                break;
            case 1:
                callback.onResult(new ForwardingObserver(observer, (OperatorCallback) payload, (byte) 7));
                break;
            case 2: {
                DisposableSubscription disposable = new DisposableSubscription(observer);
                // The observer receives the subscription before the task is scheduled, and the
                // scheduled handle is then stored in its resource.
                observer.onSubscribe(disposable);
                DisposableHelper.set(disposable.resource, ((ExecutorFactory) payload).schedule(new DeferredTask(this, disposable, (byte) 13, false))
                );
                break;
            }
            default: {
                Collection values;

                try {
                    Object value = ((CollectionSupplier) payload).get();
                    DefaultFunction function = DefaultFunctions.defaultFunction;
                    values = (Collection) value;
                } catch (Throwable error) {
                    // A failing supplier is rethrown if fatal, otherwise sent to the observer as
                    // an error, and callback is never reached.
                    AppUtils.rethrowFatal(error);
                    EmptyDisposable.error(error, observer);
                    return;
                }

                callback.onResult(new ForwardingObserver(observer, values, (byte) 8));
            }
        }
    }
}
