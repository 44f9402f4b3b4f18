/*
 * Takes the values of a stream one by one.
 */
package unnamed;

public interface ValueReceiver {
    void onNext(Object value);
}
