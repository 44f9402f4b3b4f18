/*
 * A call from the car host to dispatch to the app; dispatch runs it and returns its result.
 */
package unnamed;

public interface Dispatchable {
    Object dispatch() throws StackFramesException;
}
