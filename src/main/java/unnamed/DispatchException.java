/*
 * Thrown when a dispatcher fails while deciding on or performing a dispatch; wrapped is the
 * dispatcher's own failure.
 */
package unnamed;

public final class DispatchException extends RuntimeException {
    public final Throwable wrapped;

    public DispatchException(Throwable wrapped, Dispatcher dispatcher, Combinator context) {
        super("Coroutine dispatcher " + dispatcher + " threw an exception, context = " + context, wrapped);
        this.wrapped = wrapped;
    }
}
