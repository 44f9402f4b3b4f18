/*
 * Context element that intercepts continuations (a dispatcher). get and minusKey look it up or
 * remove it by a plain or polymorphic key.
 */
package unnamed;

public interface ContinuationInterceptor extends CombinatorElement {
    ContinuationInterceptor get(CoroutineContextKey key);

    CoroutineContext minusKey(CoroutineContextKey key);
}
