/*
 * Wraps a Throwable along with a handled flag, stored as a volatile int that is 1 or 0. The static
 * block finds the flag's field offset through Unsafe so the flag can be updated atomically.
 */
package unnamed;

public class CompletedExceptionally {
    public final Throwable exception;
    private volatile int _handled$volatile;
    // Offset of the handled flag, used for atomic updates
    public static final long HANDLED_OFFSET;

    static {
        try {
            HANDLED_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(CompletedExceptionally.class
                    .getDeclaredField("_handled$volatile"));
        } catch (Throwable thrown) {
            // Any failure here, checked or not, escapes class initialization unchanged.
            throw rethrow(thrown);
        }
    }

    public CompletedExceptionally(Throwable exception, boolean handled) {
        this.exception = exception;
        this._handled$volatile = handled ? 1 : 0;
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName() + '[' + exception + ']';
    }

    /**
     * The cast to T is erased, so a checked exception is thrown as-is without being wrapped or
     * declared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
