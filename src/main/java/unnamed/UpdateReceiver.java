/*
 * Receives updates, one at a time.
 */
package unnamed;

public interface UpdateReceiver {
    void receive(UpdateItem item);
}
