/*
 * Turns each value of a stream into the value passed on in its place.
 */
package unnamed;

public interface OperatorFunction {
    Object apply(Object value) throws Exception;
}
