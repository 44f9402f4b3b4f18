/*
 * A request to combine camera features: the features that must be in the group and the use cases
 * it is for.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public final class FeatureGroupRequest {
    public final Set features;
    public final List useCases;

    public FeatureGroupRequest(Set features, List useCases) {
        this.features = features;
        this.useCases = useCases;
    }
}
