/*
 * Immutable description of a component: the interfaces it provides, the dependencies it needs, two
 * flags, the provider that yields its instance, and a set of exported classes. createComponent
 * builds one for an existing instance with no dependencies. The constructor wraps every set
 * read-only, so none can be changed through the definition.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ComponentDefinition {
    public final String name;
    public final Set interfaces;
    public final Set dependencies;
    public final boolean isRegistered;
    public final boolean isDirect;
    public final ComponentProvider factory;
    public final Set exportedInterfaces;

    public static ComponentDefinition createComponent(Object componentInstance, Class clazz, Class... extraInterfaces) {
        HashSet<QualifiedKey> interfaces = new HashSet<>();
        HashSet<Dependency> dependencies = new HashSet<>();
        HashSet<Class> classes = new HashSet<>();
        // The main class always goes in. Each extra interface is checked with the message Null
        // interface before it is added.
        interfaces.add(QualifiedKey.of(clazz));
        Class[] extras = extraInterfaces;
        int extraInterfacesLength = extraInterfaces.length;

        for (int i = 0; i < extraInterfacesLength; ++i) {
            Class inter = extras[i];
            Preconditions.checkNotNull(inter, "Null interface");
            interfaces.add(QualifiedKey.of(inter));
        }

        // The given instance goes into a ConstantValueProvider. Both flags are 0, and the
        // dependency and class sets stay empty.
        ConstantValueProvider factory = new ConstantValueProvider(componentInstance, (byte) 1);
        // Fresh HashSet copies keep the definition from sharing the local sets.
        return new ComponentDefinition((String) null, new HashSet<>(interfaces), new HashSet<>(dependencies), 0, 0, factory, classes);
    }

    public static ComponentBuilder2 dependencyBuilder(QualifiedKey anInterface) {
        return new ComponentBuilder2(anInterface);
    }

    public ComponentDefinition(String name, Set dependencies, Set componentDependencies, int isRegistered, int isDirect, ComponentProvider factory, Set exportedNames) {
        this.name = name;
        this.interfaces = Collections.unmodifiableSet(dependencies);
        this.dependencies = Collections.unmodifiableSet(componentDependencies);
        // Any nonzero int flag becomes true.
        this.isRegistered = isRegistered != 0;
        this.isDirect = isDirect != 0;
        this.factory = factory;
        this.exportedInterfaces = Collections.unmodifiableSet(exportedNames);
    }

    @Override
    public final String toString() {
        // A definition with unset flags and no dependencies prints as Component<[...]>{0, type=0,
        // deps=[]}.
        return "Component<" + Arrays.toString(this.interfaces.toArray()) + ">{" + (this.isRegistered ? 1 : 0) + ", type=" + (this.isDirect ? 1 : 0) + ", deps=" + Arrays.toString(this.dependencies.toArray()) + "}";
    }
}
