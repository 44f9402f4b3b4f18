/*
 * One update handed to an UpdateReceiver.
 */
package unnamed;

public interface UpdateItem {
}
