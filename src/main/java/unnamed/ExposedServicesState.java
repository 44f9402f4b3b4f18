/*
 * What the exposed-services screen shows: whether the list is loading, the services, and the last
 * error message (null when none).
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class ExposedServicesState {
    public final boolean loading;
    public final List services;
    public final String error;

    public ExposedServicesState(boolean loading, List services, String error) {
        this.loading = loading;
        this.services = services;
        this.error = error;
    }

    /**
     * A copy of state with the given values; each set bit of mask keeps state's own value
     * instead: 1 loading, 2 services, 4 error.
     */
    public static ExposedServicesState copy(ExposedServicesState state, boolean loading, List services, String error, int mask) {
        return new ExposedServicesState((mask & 1) != 0 ? state.loading : loading,
                (mask & 2) != 0 ? state.services : services,
                (mask & 4) != 0 ? state.error : error);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ExposedServicesState)) return false;
        ExposedServicesState other = (ExposedServicesState) o;
        return loading == other.loading && Objects.equals(services, other.services) && Objects.equals(error, other.error);
    }

    @Override
    public int hashCode() {
        return Objects.hash(loading, services, error);
    }
}
