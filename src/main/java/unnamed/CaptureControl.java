/*
 * Sets or removes capture-request parameters of a camera, at the given scope.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public interface CaptureControl {
    PendingResult setParameters(Map parameters, ParameterScope scope);

    PendingResult removeParameters(List keys);
}
