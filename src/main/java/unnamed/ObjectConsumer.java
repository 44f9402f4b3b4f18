/*
 * Takes a value (the consumer of androidx.core).
 */
package unnamed;

public interface ObjectConsumer extends androidx.core.util.Consumer {
}
