/*
 * A source of one value or an error (an ImageLoader) with the chaining calls its users make:
 * subscribeOn and observeOn move the subscription or the delivery onto a scheduler, map turns the
 * value through a function, and subscribe hands value and error to two consumers and returns the
 * handle that stops it.
 */
package unnamed;

public abstract class SingleChain extends ImageLoader {

    @Override
    public final PriorityRunner subscribeOn(ExecutorFactory scheduler) {
        return new PriorityRunner(this, scheduler, (byte) 0);
    }

    @Override
    public final PriorityRunner observeOn(ExecutorFactory scheduler) {
        return new PriorityRunner(this, scheduler, (byte) 1);
    }

    /** A null result of the function ends the chain with an error. */
    public final ModeDispatchTask map(Consumer2 function) {
        return new ModeDispatchTask(this, function::apply, (byte) 1);
    }

    public final Disposable2 subscribe(Consumer3 onSuccess, io.reactivex.functions.Consumer onError) {
        SubscriptionObserver observer = new SubscriptionObserver(onSuccess, onError);
        subscribe(observer);
        return observer;
    }

    /** Subscribes and waits for the value, which it returns; the error is thrown, wrapped in a RuntimeException when checked. */
    public final Object blockingGet() {
        java.util.concurrent.CountDownLatch latch = new java.util.concurrent.CountDownLatch(1);
        Object[] result = new Object[2];
        subscribe(new SingleValueObserver() {
            @Override
            public void c(Disposable2 disposable) {
            }

            @Override
            public void onSuccess(Object value) {
                result[0] = value;
                latch.countDown();
            }

            @Override
            public void onError(Throwable error) {
                result[1] = error;
                latch.countDown();
            }
        });
        try {
            latch.await();
        } catch (InterruptedException interrupted) {
            Thread.currentThread().interrupt();
            throw new RuntimeException(interrupted);
        }
        if (result[1] != null) {
            Throwable error = (Throwable) result[1];
            if (error instanceof RuntimeException) {
                throw (RuntimeException) error;
            }
            if (error instanceof Error) {
                throw (Error) error;
            }
            throw new RuntimeException(error);
        }
        return result[0];
    }
}
