/*
 * Adapts a stream to one of two downstream types, with the kind fixed by the constructor. Kind 0
 * turns the stream into a single result: the first item goes out through onNext and upstream is
 * disposed, while completion without an item becomes onComplete. Kind 1 starts with requested at
 * 1, so it forwards one item, then disposes upstream and completes. done makes each terminal event
 * happen at most once, and later errors go to ErrorLogger.onError. upstream is set only in c, so
 * dispose and isDisposed need c to have run first. The three-argument constructor makes kind 2,
 * whose mode maps, peeks at or collects the items (see there).
 */
package unnamed;

/**
 * Sits between an upstream source and a downstream observer. Kind 0 delivers the first item to a
 * {@link ResultObserver2}; kind 1 passes items to a {@link ShortNameObserver} while {@link #requested} allows it,
 * then completes.
 */
public final class ForwardingObserver implements ShortNameObserver, Disposable2 {

    /** The downstream observer. */
    public final Object delegate;

    /** The upstream Disposable. */
    public Disposable2 upstream;

    /** Counter checked on each item: kind 0 delivers when it is zero, kind 1 while it is positive. */
    public long requested;

    /**
     * 0 for the ResultObserver2 form and 1 for the ShortNameObserver form; every method branches on it.
     */
    public final byte kind;

    /** Whether a terminal event was already delivered. */
    public boolean done;

    /** Three-argument form only: what mode works with (a function, a callback or a collection). */
    public Object argument;

    /** Three-argument form only: picks how items are handled; see the three-argument constructor. */
    public byte mode;

    public ForwardingObserver(ResultObserver2 observer) {
        this.kind = 0;
        this.delegate = observer;
    }

    /**
     * Starting at 1 limits this form to a single forwarded item.
     */
    public ForwardingObserver(ShortNameObserver observer) {
        this.kind = 1;
        this.delegate = observer;
        this.requested = 1L;
    }

    /**
     * The three-argument form (kind 2) hands the stream on to the ResultObserver2 in observer,
     * and mode decides what happens to each item on its way, using argument:
     * 1 - it is mapped through the OperatorFunction; a null result or a failure ends with onError;
     * 4 - it is mapped in the same way through the Consumer2;
     * 7 - it is first handed to the OperatorCallback; a failure ends with onError;
     * 8 - it is added to the Collection, which goes out as the only item on completion.
     * A failure disposes upstream before onError.
     */
    public ForwardingObserver(Object observer, Object argument, byte mode) {
        this.kind = 2;
        this.delegate = observer;
        this.argument = argument;
        this.mode = mode;
    }

    /**
     * Handles completion from upstream. Kind 0 forwards onComplete without disposing upstream.
     * Kind 1 disposes upstream first, because f also calls this after its last allowed item, when
     * upstream may still be emitting. done blocks a second terminal event.
     */
    @Override
    public final void a() {
        if (this.kind == 2) {
            if (this.done) {
                return;
            }
            this.done = true;
            ResultObserver2 downstream = (ResultObserver2) this.delegate;
            if (this.mode == 8) {
                Object collection = this.argument;
                this.argument = null;
                downstream.onNext(collection);
            }
            downstream.onComplete();
            return;
        }
        switch (this.kind) {
            case 0:
                if (this.done) {
                    return;
                }
                this.done = true;
                ((ResultObserver2) this.delegate).onComplete();
                return;
            default:
                if (!this.done) {
                    this.done = true;
                    this.upstream.dispose();
                    ((ShortNameObserver) this.delegate).a();
                    return;
                }
                return;
        }
    }

    /**
     * Accepts s only when DisposableHelper.validate allows it for the current upstream, then hands this object
     * downstream as its Disposable. In kind 1, a counter already at zero means nothing may pass,
     * so s is disposed and EmptyDisposable.complete is called with the downstream instead of subscribing it.
     */
    @Override
    public final void c(Disposable2 s) {
        Object obj = this.delegate;
        if (this.kind == 2) {
            if (DisposableHelper.validate(this.upstream, s)) {
                this.upstream = s;
                ((ResultObserver2) obj).onSubscribe(this);
            }
            return;
        }
        switch (this.kind) {
            case 0:
                if (DisposableHelper.validate(this.upstream, s)) {
                    this.upstream = s;
                    ((ResultObserver2) obj).onSubscribe(this);
                }
                return;
            default:
                ShortNameObserver downstream = (ShortNameObserver) obj;
                if (DisposableHelper.validate(this.upstream, s)) {
                    this.upstream = s;
                    long r = this.requested;
                    if (r == 0) {
                        this.done = true;
                        s.dispose();
                        EmptyDisposable.complete(downstream);
                        return;
                    }
                    downstream.c(this);
                    return;
                }
                return;
        }
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                this.upstream.dispose();
                return;
            default:
                this.upstream.dispose();
                return;
        }
    }

    @Override
    public final void f(Object o) {
        Object obj = this.delegate;
        if (this.kind == 2) {
            if (this.done) {
                return;
            }
            Object value = o;
            try {
                switch (this.mode) {
                    case 1:
                        value = java.util.Objects.requireNonNull(((OperatorFunction) this.argument).apply(o), "The mapper function returned a null value.");
                        break;
                    case 4:
                        value = java.util.Objects.requireNonNull(((Consumer2) this.argument).apply(o), "The mapper function returned a null value.");
                        break;
                    case 7:
                        ((OperatorCallback) this.argument).accept(o);
                        break;
                    case 8:
                        ((java.util.Collection) this.argument).add(o);
                        return;
                    default:
                        break;
                }
            } catch (Throwable error) {
                Exceptions.rethrowFatal(error);
                this.upstream.dispose();
                onError(error);
                return;
            }
            ((ResultObserver2) obj).onNext(value);
            return;
        }
        switch (this.kind) {
            case 0:
                if (this.done) {
                    return;
                }
                long r = this.requested;
                if (r != 0) {
                    this.requested = r + 1;
                    return;
                }
                // done is set before dispose and onNext, so any item or terminal event that
                // arrives during these calls is ignored.
                this.done = true;
                this.upstream.dispose();
                ((ResultObserver2) obj).onNext(o);
                return;
            default:
                if (!this.done) {
                    // Post-decrement: the old value decides whether the item passes. Example with
                    // requested 1: the item is forwarded, requested becomes 0, complete is true,
                    // and a() disposes upstream and sends completion; any later item finds done
                    // set. complete is computed before forwarding.
                    long j = this.requested;
                    this.requested = j - 1;
                    if (j > 0) {
                        boolean complete = this.requested == 0;
                        ((ShortNameObserver) obj).f(o);
                        if (complete) {
                            a();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final boolean isDisposed() {
        switch (this.kind) {
            case 0:
                return this.upstream.isDisposed();
            default:
                return this.upstream.isDisposed();
        }
    }

    /**
     * An error after a terminal event cannot reach downstream, so it is reported to ErrorLogger
     * instead of being dropped.
     */
    @Override
    public final void onError(Throwable t) {
        Object obj = this.delegate;
        if (this.kind == 2) {
            if (this.done) {
                ErrorLogger.onError(t);
                return;
            }
            this.done = true;
            if (this.mode == 8) {
                this.argument = null;
            }
            ((ResultObserver2) obj).onError(t);
            return;
        }
        switch (this.kind) {
            case 0:
                if (this.done) {
                    ErrorLogger.onError(t);
                    return;
                } else {
                    this.done = true;
                    ((ResultObserver2) obj).onError(t);
                    return;
                }
            default:
                if (!this.done) {
                    this.done = true;
                    this.upstream.dispose();
                    ((ShortNameObserver) obj).onError(t);
                    return;
                }
                ErrorLogger.onError(t);
                return;
        }
    }
}
