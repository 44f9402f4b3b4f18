/*
 * A set of configuration options with their values.
 */
package unnamed;

import java.util.Set;

public interface OptionHolder {
    Set listOptions();

    Object retrieveOption(CaptureOption option);
}
