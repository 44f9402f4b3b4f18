/*
 * Lets fatal errors (VirtualMachineError, ThreadDeath, LinkageError) through a catch that would
 * otherwise hand them to an observer.
 */
package unnamed;

public final class Exceptions {
    public static void rethrowFatal(Throwable error) {
        io.reactivex.exceptions.Exceptions.throwIfFatal(error);
    }
}
