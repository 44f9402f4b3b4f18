/*
 * A test on one value: the filter of a stream keeps the values it accepts.
 */
package unnamed;

public interface Handler3 {
    boolean test(Object value);
}
