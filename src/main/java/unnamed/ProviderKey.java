/*
 * What a component provides in the dependency graph: an interface, and whether it is provided into
 * a set (any number of providers) or as a single value (one provider). Equal when both are.
 */
package unnamed;

public final class ProviderKey {
    public final QualifiedKey interfaceKey;
    public final boolean isSet;

    public ProviderKey(QualifiedKey interfaceKey, boolean isSet) {
        this.interfaceKey = interfaceKey;
        this.isSet = isSet;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof ProviderKey)) {
            return false;
        }
        ProviderKey key = (ProviderKey) other;
        return key.interfaceKey.equals(this.interfaceKey) && key.isSet == this.isSet;
    }

    @Override
    public final int hashCode() {
        return (this.interfaceKey.hashCode() ^ 1000003) * 1000003 ^ Boolean.hashCode(this.isSet);
    }
}
