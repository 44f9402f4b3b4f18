/*
 * Emits one fixed value. subscribeActual hands the observer a ScalarValueTask as its subscription
 * and runs it at once on the calling thread, and get returns the same value synchronously.
 */
package unnamed;

import java.util.function.Supplier;

public final class ScalarPublisher extends SubjectObservable implements Supplier {
    public final Object value;

    public ScalarPublisher(Object obj) {
        this.value = obj;
    }

    @Override
    public final Object get() {
        return this.value;
    }

    @Override
    public final void subscribeActual(Observer observer) {
        ScalarValueTask disposable = new ScalarValueTask(observer, this.value);
        observer.onSubscribe(disposable);
        disposable.run();
    }
}
