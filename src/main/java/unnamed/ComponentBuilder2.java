/*
 * Collects what a component provides and needs, then build turns it into a ComponentDefinition.
 * The constructors seed the provided interfaces, addDependency adds required ones while rejecting
 * the builder's own interfaces, and build requires a factory. The interface and dependency sets
 * are copied into the definition, while exported is passed as is.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;

public final class ComponentBuilder2 {
    public ComponentProvider factory;
    public String name = null;
    public final HashSet interfaces = new HashSet();
    public final HashSet dependencies = new HashSet();
    public boolean eager = false;
    /**
     * Always false, so every definition from this builder has singleton 0.
     */
    public final boolean singleton = false;
    public final HashSet exported = new HashSet();

    public ComponentBuilder2(QualifiedKey primary, QualifiedKey... others) {
        this.interfaces.add(primary);
        // Every extra interface is checked non-null before any is added; the primary key is added
        // without a check.
        for (QualifiedKey interfaceKey : others) {
            Preconditions.checkNotNull(interfaceKey, "Null interface");
        }
        Collections.addAll(this.interfaces, others);
    }

    public final void addDependency(Dependency dependency) {
        QualifiedKey key = dependency.interfaceKey;
        // A dependency on an interface this component itself provides is rejected, because it
        // would make the component depend on itself.
        if (!this.interfaces.contains(key)) {
            this.dependencies.add(dependency);
        } else {
            InteractionRowMapper.throwIllegalArgument("Components are not allowed to depend on interfaces they themselves provide.");
        }
    }

    public final ComponentDefinition build() {
        String message;
        // Without a factory, an error is logged and null is returned, so callers must set factory
        // before calling build.
        if ((this.factory != null ? 1 : 0) != 0) {
            String componentName = this.name;
            // The copies keep the definition unaffected by later changes to this builder's
            // interfaces and dependencies; exported is shared.
            HashSet interfacesCopy = new HashSet(this.interfaces);
            HashSet dependenciesCopy = new HashSet(this.dependencies);
            boolean eager = this.eager;
            boolean singleton = this.singleton;
            ComponentProvider componentProvider = this.factory;
            // The eager and singleton flags are passed as 1 for true and 0 for false.
            return new ComponentDefinition(componentName, interfacesCopy, dependenciesCopy, eager ? 1 : 0, singleton ? 1 : 0, componentProvider, this.exported);
        }
        message = "Missing required property: factory.";
        ErrorLogger2.error(message);
        return null;
    }

    public ComponentBuilder2(Class primary, Class... others) {
        // Each Class is wrapped with QualifiedKey.of. Extra classes are checked non-null one at a
        // time, so a null partway stops after the earlier ones were added.
        this.interfaces.add(QualifiedKey.of(primary));
        for (Class other : others) {
            Preconditions.checkNotNull(other, "Null interface");
            this.interfaces.add(QualifiedKey.of(other));
        }
    }
}
