/*
 * A component in the dependency graph being checked: the components it depends on, and the
 * components that depend on it.
 */
package unnamed;

import java.util.HashSet;

public final class ComponentNode {
    public final ComponentDefinition component;
    public final HashSet dependencies = new HashSet();
    public final HashSet dependents = new HashSet();

    public ComponentNode(ComponentDefinition component) {
        this.component = component;
    }
}
