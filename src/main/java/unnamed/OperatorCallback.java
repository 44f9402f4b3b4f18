/*
 * Called with each value of a stream before the value is passed on.
 */
package unnamed;

public interface OperatorCallback {
    void accept(Object value) throws Exception;
}
