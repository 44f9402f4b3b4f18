/*
 * An entry registered under a key, within a scope and for an owner. The match predicate of
 * Scope2 (test) picks the entry whose key, scope and owner equal the ones it was built with.
 */
package unnamed;

public final class KeyedEntry {
    public final Object key;
    public final Object scope;
    public final Object owner;

    public KeyedEntry(Object key, Object scope, Object owner) {
        this.key = key;
        this.scope = scope;
        this.owner = owner;
    }
}
