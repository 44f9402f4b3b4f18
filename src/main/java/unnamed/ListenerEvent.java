/*
 * An event handed to a MessageListener.
 */
package unnamed;

public interface ListenerEvent {
}
