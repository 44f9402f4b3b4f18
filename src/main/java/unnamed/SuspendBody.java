/*
 * Owner of the nine-argument suspending invoke that SuspendContinuation re-enters; the int is the
 * seventh argument and the continuation comes last.
 */
package unnamed;

public interface SuspendBody {
    Object invoke(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth,
            int flags, Object eighth, Object ninth, Continuation continuation);
}
