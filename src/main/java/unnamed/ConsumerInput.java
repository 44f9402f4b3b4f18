/*
 * The process-wide provider of the device's cameras, as handed to camera controllers once it has
 * been set up.
 */
package unnamed;

public interface ConsumerInput {
}
