/*
 * Takes values handed to it one at a time.
 */
package unnamed;

public interface ValueSink {
    void accept(Object value);
}
