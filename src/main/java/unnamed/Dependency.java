/*
 * What a component needs from the graph: the key of the interface, its type (0 optional,
 * 1 required, 2 a set of all providers) and how it is injected (0 directly, 1 as a provider,
 * 2 deferred). Equal when all three are.
 */
package unnamed;

public final class Dependency {
    public final QualifiedKey interfaceKey;
    public final int type;
    public final int injection;

    public Dependency(QualifiedKey interfaceKey, int type, int injection) {
        this.interfaceKey = interfaceKey;
        this.type = type;
        this.injection = injection;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof Dependency)) {
            return false;
        }
        Dependency dependency = (Dependency) other;
        return this.interfaceKey.equals(dependency.interfaceKey) && this.type == dependency.type && this.injection == dependency.injection;
    }

    @Override
    public final int hashCode() {
        return ((this.interfaceKey.hashCode() * 31) + this.type) * 31 + this.injection;
    }

    @Override
    public final String toString() {
        String kind = this.type == 1 ? "required" : this.type == 0 ? "optional" : "set";
        String injection = this.injection == 0 ? "direct" : this.injection == 1 ? "provider" : "deferred";
        return "Dependency{anInterface=" + this.interfaceKey + ", type=" + kind + ", injection=" + injection + "}";
    }
}
