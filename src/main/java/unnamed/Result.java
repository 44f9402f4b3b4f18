/*
 * The outcome a Caller produces: a value, or the error that stopped it.
 */
package unnamed;

public final class Result {
    public final Object value;
    public final Throwable error;

    public Result(Object value, Throwable error) {
        this.value = value;
        this.error = error;
    }
}
