/*
 * A pending result handed to a ResultCallback together with its result code.
 */
package unnamed;

public class ResultHolder {
    /** Where the result goes once it is known. */
    public ResultSource source;
    /** Told the outcome of the pending work: its value, or the error. */
    public SingleValueObserver callback;
}
