/*
 * Short texts that name objects in debug output.
 */
package unnamed;

public abstract class DebugStrings {
    public static String hexAddress(Object object) {
        return Integer.toHexString(System.identityHashCode(object));
    }

    /** A DispatchedContinuation shows itself; anything else as class name @ address. */
    public static String toDebugString(Object continuation) {
        if (continuation instanceof DispatchedContinuation) {
            return continuation.toString();
        }
        return continuation.getClass().getName() + '@' + hexAddress(continuation);
    }
}
