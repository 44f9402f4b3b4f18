/*
 * Factory of atomic values.
 */
package unnamed;

public class ArrayPools {
    /** A new atomic int holding initial. */
    public static Mask create(int initial) {
        return new Mask(initial);
    }

    /** A new atomic reference to the list initial. */
    public static CallbackRef create(java.util.List initial) {
        return new CallbackRef(initial);
    }

    /**
     * The context of a new coroutine: the scope's context with context added on top (its elements
     * replace those of the scope under the same keys). No element here needs copying, so
     * isNewCoroutine changes nothing.
     */
    public static Combinator combineContexts(Combinator scopeContext, Combinator context, boolean isNewCoroutine) {
        return scopeContext.compose(context);
    }
}
