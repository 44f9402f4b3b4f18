/*
 * The stream of an account service's transfer events: an EventSubject of its own type.
 */
package unnamed;

public final class TransferSource extends EventSubject {
}
