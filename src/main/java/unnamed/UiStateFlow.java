/*
 * The current UI state of a screen as a flow that never ends: collect hands the current state to
 * the collector at once and then every later state that differs from the one before; it returns
 * COROUTINE_SUSPENDED, as collection only stops when the collecting coroutine is cancelled.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public final class UiStateFlow implements DistinctUntilChangedCollector {
    private final CopyOnWriteArrayList<Subscriber> subscribers = new CopyOnWriteArrayList<>();
    private volatile Object value;

    public UiStateFlow(Object initial) {
        this.value = initial;
    }

    public Object getValue() {
        return value;
    }

    /** Sets the state; an equal state is not sent again. */
    public void setValue(Object newValue) {
        synchronized (this) {
            if (Objects.equals(value, newValue)) {
                return;
            }
            value = newValue;
        }
        for (Subscriber subscriber : subscribers) {
            subscriber.collector.invoke(newValue, subscriber.continuation);
        }
    }

    @Override
    public Object collect(Object collector, Continuation continuation) {
        // A handler that suspends resumes this continuation when done; the next state is then
        // delivered by setValue, so only a failure is passed on, ending the collection.
        Continuation emitContinuation = new Continuation() {
            @Override
            public Combinator getContext() {
                return continuation.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                if (result instanceof FailureHolder) {
                    subscribers.removeIf(s -> s.continuation == this);
                    continuation.resumeWith(result);
                }
            }
        };
        Subscriber subscriber = new Subscriber((ContinuationData) collector, emitContinuation);
        subscribers.add(subscriber);
        subscriber.collector.invoke(value, emitContinuation);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    private static final class Subscriber {
        final ContinuationData collector;
        final Continuation continuation;

        Subscriber(ContinuationData collector, Continuation continuation) {
            this.collector = collector;
            this.continuation = continuation;
        }
    }
}
