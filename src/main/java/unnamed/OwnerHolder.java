/*
 * Holds the owner that the match predicate of Scope2 (test) compares a KeyedEntry's owner with.
 */
package unnamed;

public final class OwnerHolder {
    public final Object owner;

    public OwnerHolder(Object owner) {
        this.owner = owner;
    }
}
