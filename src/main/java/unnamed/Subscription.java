/*
 * Abstract base of a Cancellable subscription; listener receives what is delivered for it.
 */
package unnamed;

public abstract class Subscription implements Cancellable {
    /** Told the results delivered for this subscription while it is the registered one. */
    public ContactLoader listener;
}
