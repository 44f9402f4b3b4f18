/*
 * Subscriber that requests every value and hands each to its consumer (a Consumer3 or an RxJava
 * Consumer). Errors, also those the consumer throws, are logged by ErrorConsumer; disposing it
 * cancels the subscription.
 */
package unnamed;

import io.reactivex.subscribers.DisposableSubscriber;

public final class ConsumerSubscriber extends DisposableSubscriber<Object> {
    public final Object consumer;

    public ConsumerSubscriber(Object consumer) {
        this.consumer = consumer;
    }

    @Override
    public void onNext(Object value) {
        try {
            if (consumer instanceof Consumer3) {
                ((Consumer3) consumer).accept(value);
            } else {
                ((io.reactivex.functions.Consumer<Object>) consumer).accept(value);
            }
        } catch (Throwable error) {
            io.reactivex.exceptions.Exceptions.throwIfFatal(error);
            dispose();
            onError(error);
        }
    }

    @Override
    public void onError(Throwable error) {
        ErrorConsumer.INSTANCE.accept(error);
    }

    @Override
    public void onComplete() {
    }
}
