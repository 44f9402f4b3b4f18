/*
 * The empty coroutine context under the name some callers use; it is EmptyCoroutineContext.
 */
package unnamed;

public final class EmptyContext {
    public static final EmptyCoroutineContext INSTANCE = EmptyCoroutineContext.INSTANCE;

    private EmptyContext() {
    }
}
