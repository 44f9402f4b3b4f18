/*
 * Gives out an optional extra object attached to an item presenter, or null when it has none.
 */
package unnamed;

public interface ViewHolderProvider {
    Object get();
}
