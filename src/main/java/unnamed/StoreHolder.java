/*
 * StoreBase whose getStore always returns the one PlaceholderSubclass created along with the
 * holder.
 */
package unnamed;

public final class StoreHolder extends StoreBase {
    public final PlaceholderSubclass state = new PlaceholderSubclass();
    /** The event store whose tables maintenance runs on (a BackgroundPool). */
    public Object store;

    @Override
    public final Element2 getStore() {
        return state;
    }
}
