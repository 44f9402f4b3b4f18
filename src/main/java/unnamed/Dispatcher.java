/*
 * Base for coroutine dispatchers that sit in a coroutine context under the interceptor key. get
 * and minusKey match either the plain interceptor key or an AbstractKey that is, or is based on,
 * this element's key. In the AbstractKey case, the key's safeCast decides whether this element
 * actually matches. dispatch hands work to the default dispatcher unless a subclass overrides it.
 * limitedParallelism wraps the dispatcher in a LimitedDispatcher.
 */
package unnamed;

public abstract class Dispatcher extends AbstractCoroutineContextElement implements ContinuationInterceptor {
    /**
     * The polymorphic key is based on the interceptor key. Its SafeCastFunction returns the
     * element only when it has the right type, and null otherwise.
     */
    public static final AbstractKey KEY = new AbstractKey(ContextKeys.INTERCEPTOR, new SafeCastFunction((byte) 10));

    public Dispatcher() {
        super(ContextKeys.INTERCEPTOR);
    }

    public void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        // Subclasses that don't override dispatch run their work on DefaultDispatchers.DEFAULT.
        DefaultDispatchers.DEFAULT.dispatch(coroutineContext, runnable);
    }

    @Override
    public final ContinuationInterceptor get(CoroutineContextKey key2) {
        if (key2 instanceof AbstractKey) {
            AbstractKey abstractKey = (AbstractKey) key2;
            CoroutineContextKey ownKey = this.key;
            // Only keys equal to ours or based on ours match
            if (ownKey != abstractKey && abstractKey.baseKey != ownKey) {
                return null;
            }
            // A key that matches by identity still returns null if safeCast rejects this element.
            ContinuationInterceptor element = (ContinuationInterceptor) abstractKey.safeCast.invoke(this);
            if (element != null) {
                return element;
            }
        } else if (ContextKeys.INTERCEPTOR == key2) {
            // A lookup by the plain interceptor key always finds this dispatcher.
            return this;
        }
        return null;
    }

    public boolean isDispatchNeeded(CoroutineContext coroutineContext) {
        // Unconfined dispatchers run work in place; every other dispatcher asks for a dispatch.
        return !(this instanceof Unconfined);
    }

    public Dispatcher limitedParallelism(int i) {
        // The count is checked before wrapping, so an invalid parallelism fails here rather than
        // inside LimitedDispatcher.
        CompatUtils.checkParallelism(i);
        return new LimitedDispatcher(this, i);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContextKey key2) {
        CoroutineContext coroutineContext = this;
        if (key2 instanceof AbstractKey) {
            AbstractKey abstractKey = (AbstractKey) key2;
            CoroutineContextKey ownKey = this.key;
            if (ownKey != abstractKey && abstractKey.baseKey != ownKey) {
                return this;
            }
            // A key that matches but is rejected by safeCast removes nothing.
            if ((ContinuationInterceptor) abstractKey.safeCast.invoke(this) == null) {
                return coroutineContext;
            }
        } else if (ContextKeys.INTERCEPTOR != key2) {
            return coroutineContext;
        }
        // This element is the whole context, so removing it leaves the empty context.
        coroutineContext = EmptyCoroutineContext.INSTANCE;
        return coroutineContext;
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder sb = new StringBuilder(getClass().getSimpleName());
        sb.append('@');
        sb.append(DebugStrings.hexAddress(this));
        return sb.toString();
    }
}
