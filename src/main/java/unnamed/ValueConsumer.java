/*
 * Takes in one value at a time.
 */
package unnamed;

public interface ValueConsumer {
    void accept(Object value);
}
