/*
 * Attaches the observer that is to receive a future's result; returns a description of the
 * future for debugging.
 */
package unnamed;

public interface FutureResultSetter {
    Object setFutureResult(Observer observer);
}
