/*
 * Takes the values of a stream one by one.
 */
package unnamed;

public interface iz {
    void onNext(Object value);
}
