/*
 * A provider that always hands out the one instance it was built with.
 */
package unnamed;

public final class InstanceFactory implements DependencyProvider {
    public final Object instance;

    public InstanceFactory(Object instance) {
        this.instance = instance;
    }

    @Override
    public final Object get() {
        return this.instance;
    }
}
