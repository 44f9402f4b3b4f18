/*
 * The container that component providers take their dependencies from: a single instance by
 * class or by qualified key, a provider of one, or the set of every instance provided under a key.
 */
package unnamed;

import java.util.Set;

public interface DependencyHolder {
    Object get(Class type);

    Object getQualified(QualifiedKey key);

    Provider getProvider(Class type);

    Set setOf(QualifiedKey key);

    /** Waits until the container can hand out its dependencies; a plain container is ready at once. */
    default Object awaitReady(Continuation continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
