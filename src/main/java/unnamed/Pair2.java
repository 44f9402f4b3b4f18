/*
 * Immutable pair of a ManagerContext and a ServiceConfig; the constructor rejects null for either.
 */
package unnamed;

import java.util.Objects;

public final class Pair2 {
    public final ManagerContext first;
    public final ServiceConfig second;

    public Pair2(ManagerContext managerContext, ServiceConfig serviceConfig) {
        Objects.requireNonNull(managerContext);
        this.first = managerContext;
        Objects.requireNonNull(serviceConfig);
        this.second = serviceConfig;
    }
}
