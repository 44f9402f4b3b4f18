/*
 * Immutable value object that groups two surface edges with a list of output configs. The
 * constructor rejects null edges, and equality and hashing use all three fields, so equal objects
 * always hash alike.
 */
package unnamed;

import java.util.ArrayList;

public final class SurfaceInConfig {
    public final SurfaceEdge primarySurfaceEdge;
    public final SurfaceEdge secondarySurfaceEdge;
    public final ArrayList outConfigs;

    public SurfaceInConfig(SurfaceEdge primarySurfaceEdge, SurfaceEdge secondarySurfaceEdge, ArrayList outConfigs) {
        if (primarySurfaceEdge == null) {
            Preconditions2.throwNullPointer("Null primarySurfaceEdge");
            throw null;
        }
        this.primarySurfaceEdge = primarySurfaceEdge;
        if (secondarySurfaceEdge == null) {
            Preconditions2.throwNullPointer("Null secondarySurfaceEdge");
            throw null;
        }
        this.secondarySurfaceEdge = secondarySurfaceEdge;
        // outConfigs is not checked here, but equals and hashCode call methods on it, so it must
        // be non-null for them to work.
        this.outConfigs = outConfigs;
    }

    @Override
    public final boolean equals(Object o) {
        // Checks identity first; otherwise the other object must be a SurfaceInConfig with equal
        // edges and an equal list.
        if (o != this) {
            if (o instanceof SurfaceInConfig) {
                SurfaceInConfig other = (SurfaceInConfig) o;
                if (primarySurfaceEdge.equals(other.primarySurfaceEdge)
                        && secondarySurfaceEdge.equals(other.secondarySurfaceEdge)
                        && outConfigs.equals(other.outConfigs)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 0xf4243 equals the multiplier 1000003; each field is folded in with multiply then XOR,
        // and overflow simply wraps.
        return ((primarySurfaceEdge.hashCode() ^ 0xf4243) * 1000003 ^ secondarySurfaceEdge.hashCode()) * 1000003 ^ outConfigs.hashCode();
    }

    @Override
    public final String toString() {
        return "In{primarySurfaceEdge=" + primarySurfaceEdge + ", secondarySurfaceEdge=" + secondarySurfaceEdge + ", outConfigs=" + outConfigs + "}";
    }
}
