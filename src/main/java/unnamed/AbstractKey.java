/*
 * Polymorphic context key based on baseKey: an element found under baseKey matches when safeCast
 * returns it (not null).
 */
package unnamed;

public final class AbstractKey implements CoroutineContextKey {
    public final CoroutineContextKey baseKey;
    public final SafeCastFunction safeCast;

    public AbstractKey(CoroutineContextKey baseKey, SafeCastFunction safeCast) {
        this.baseKey = baseKey instanceof AbstractKey ? ((AbstractKey) baseKey).baseKey : baseKey;
        this.safeCast = safeCast;
    }
}
